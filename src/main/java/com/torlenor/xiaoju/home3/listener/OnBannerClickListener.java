package com.torlenor.xiaoju.home3.listener;

import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.home3.model.HomeCategoryInfo;

/***
 *         通用UI监听 Banner点击 图标点击
 *
 */
public interface OnBannerClickListener {

    /**
     * banner点击
     *
     * @param info banner
     * @param position position
     */
    void onBannerClicked(BannerInfo info, int position);

    /**
     * 快速导航点击  急速导航
     *
     * @param info home category info
     * @param position position
     */
    void onIconClick(HomeCategoryInfo info, int position);

    /**
     * 去发布需求
     */
    void onEnterPublishHome();
}
