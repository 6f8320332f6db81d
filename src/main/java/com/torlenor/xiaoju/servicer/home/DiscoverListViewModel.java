/*
 * Paging list view model for discover requests and views that reports it never needs a refresh or
 * a state clear.
 */
package com.torlenor.xiaoju.servicer.home;

import com.solnevel.beyond.viewmodel.BasePagingListViewModel;

public class DiscoverListViewModel extends BasePagingListViewModel<DiscoverListRequest, DiscoverListView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

}
