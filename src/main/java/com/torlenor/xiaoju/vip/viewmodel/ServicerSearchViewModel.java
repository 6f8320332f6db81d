/*
 * Backs a paged search list whose request carries a search text and a sid, each set through its
 * own setter. isEmpty reports whether the request's servicerBlock list is null or empty. Refresh
 * and state clearing are turned off.
 */
package com.torlenor.xiaoju.vip.viewmodel;

import com.solnevel.beyond.view.BasePagingListView;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.vip.model.ServicerSearchRequest;

public class ServicerSearchViewModel extends BasePagingListViewModel<ServicerSearchRequest,
        BasePagingListView<ServicerSearchRequest>> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public void setSearchFilter(String searchInfo) {
        mList.searchInfo = searchInfo;
    }

    public void setSearchSid(String searchSid) {
        // The sid is kept as a string in the request's _sid field.
        mList._sid = searchSid;
    }

    public boolean isEmpty() {
        if (mList.servicerBlock.list == null
                || (mList.servicerBlock != null && mList.servicerBlock.list != null && mList.servicerBlock.list.size() == 0)) {
            return true;
        }

        return false;
    }

}
