/*
 * Forwards paging calls to the HomeListRequest held in mList and does nothing while it is null. It
 * also loads the banner configuration and caches it, and reports both the clearing and refreshing
 * flags as false.
 */
package com.torlenor.xiaoju.home.home;

import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.network.Apis;

public class HomeListViewModel extends BasePagingListViewModel<HomeListRequest, HomeListView> {

    private BannerBlock mBannerBlock;

    public void setParameter(int type, int sex, String city) {
        if (mList != null) {
            mList.setParameter(type, sex, city);
        }
    }

    public void loadMore() {
        if (mList != null) {
            mList.loadMore();
        }
    }

    public void retryLoadingItems() {
        if (mList != null) {
            mList.retryLoadItems();
        }
    }

    public void loadBannerData() {
        // A cached banner block is delivered at once only while a view is attached; otherwise the
        // request is sent again.
        if (mBannerBlock != null && isViewAttached()) {
            getView().onBannerConfigSuccess(mBannerBlock);
            return;
        }

        Apis.getBannerConfig(new ResponseListener<BannerBlock>() {
            @Override
            public void onResponse(BannerBlock response) {

                // Cached even when no view is attached, so a later call can deliver it without a
                // network request. A failure caches nothing, so the next call retries.
                mBannerBlock = response;

                if (isViewAttached()) {
                    getView().onBannerConfigSuccess(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().onBannerConfigFail(error);
                }
            }
        });
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    @Override
    public boolean needsToRefresh() {
        return false;
    }
}
