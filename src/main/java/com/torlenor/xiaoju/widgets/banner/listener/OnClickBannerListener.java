/*
 * Callback that gets the tapped BannerInfo together with its position.
 */
package com.torlenor.xiaoju.widgets.banner.listener;

import com.torlenor.xiaoju.customer.model.BannerInfo;

/**
 * 点击广告图片监听类
 */

public interface OnClickBannerListener {
    void onClickBanner(BannerInfo item, int position);
}
