/*
 * Paging list view model for statuses that reports no need to refresh or to clear state.
 */
package com.torlenor.xiaoju.servicer.servicespace.tab;

import com.solnevel.beyond.viewmodel.BasePagingListViewModel;

public class StatusViewModel extends BasePagingListViewModel<StatusListRequest, StatusView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

}
