/*
 * View contract for the home list, adding callbacks for the banner configuration request's result.
 */
package com.torlenor.xiaoju.home.home;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.customer.model.BannerBlock;

public interface HomeListView extends BasePagingListView<HomeListRequest> {

    void onBannerConfigSuccess(BannerBlock bannerBlock);

    void onBannerConfigFail(Exception error);
}
