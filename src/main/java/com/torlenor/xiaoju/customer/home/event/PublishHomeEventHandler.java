package com.torlenor.xiaoju.customer.home.event;

import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.home.model.CarefullyInfo;
import com.torlenor.xiaoju.customer.model.BannerInfo;

/**
 * Callbacks for the publish home page; note the banner callback takes the index before the info,
 * unlike ClientHomeEventHandler.
 */
public interface PublishHomeEventHandler
{

    /**
     * 历史记录
     *
     * @param info
     * @param index
     */
    void onHistoryItemClick(CategoryInfo info, int index);
    /**
     * Banner 点击
     * @param index
     * @param info
     */
    void onBannerClicked(int index,BannerInfo info);

    /**
     * 微末 点击
     * @param info
     * @param index
     */
    void onCarefullyItemClick(CarefullyInfo info, int index);
}
