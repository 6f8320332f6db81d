/*
 * Loads the home list through its HomeListRequest (mList) and reports to the attached
 * HomeListView. needsToRefresh returns false, so data that is already loaded is shown again
 * without a network call unless the load is a pull-to-refresh.
 */
package com.torlenor.xiaoju.home3;

import com.solnevel.beyond.viewmodel.BasePagingListViewModel;

public class HomeListViewModel extends BasePagingListViewModel<HomeListRequest, HomeListView> {

    @Override
    public boolean needsClearState() {
        return false;
    }

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public void loadListData(boolean isPullToRefresh) {
        // Example: the data is ready and isPullToRefresh is false, so the cached list is shown and
        // nothing is fetched. With true, the cached list is shown first, then a refresh starts and
        // the pull-to-refresh loading state is shown.
        if (isDataReady()) {
            if (isViewAttached()) {
                getView().setData(mList);
                getView().showContent();
            }
            if (needsToRefresh() || isPullToRefresh) {
                mList.pullToRefreshItems();
                if (isViewAttached()) {
                    getView().showLoading(true);
                }
            }
        } else {
            // Without data, a first load uses loadItems and a pull uses pullToRefreshItems. In
            // both cases the loading indicator gets the same flag.
            if (isPullToRefresh) {
                mList.pullToRefreshItems();
            } else {
                mList.loadItems();
            }
            if (isViewAttached()) {
                getView().showLoading(isPullToRefresh);
            }
        }
    }

    public void loadMore() {
        if (mList != null) {
            mList.loadMore();
        }
    }

    /**
     * Called by the tab's retry button 300 ms after it switches to the loading view.
     */
    public void retryLoadingItems() {
        if (mList != null) {
            mList.retryLoadItems();
        }
    }
}
