package com.torlenor.xiaoju.customer.home.event;

import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.customer.model.CoachInfo;
import com.torlenor.xiaoju.customer.model.NearbyCoachBlock;

/**
 * Callbacks for the client home page: banners, history, category icons and nearby coaches.
 */
public interface ClientHomeEventHandler
{
    /**
     * Handler for banner click event
     * @param bannerInfo info attached to this banner
     * @param position position of this banner
     */
    void onBannerClicked(BannerInfo bannerInfo, int position);

    /**
     * 历史记录
     *
     * @param info
     * @param index
     */
    void onHistoryItemClick(CategoryInfo info, int index);

    /**
     * 品类图标 点击
     *
     * @param info
     * @param index
     */
    void onIconClick(CategoryInfo info, int index);

    /**
     * 附近 更多
     */
    void OnNearByMoreClick(NearbyCoachBlock coachBlock);

    /**
     * 附近 教练点击
     */
    void OnNearByInnerPicClick(CoachInfo coachInfo);
}
