/*
 * Adds feed-specific calls to the paging view model, each forwarding to the list request when one
 * is set: a gender filter, cached loading, and data checks that report false without a list. Both
 * base hooks return false.
 */
package com.torlenor.xiaoju.status.tab;

import com.solnevel.beyond.viewmodel.BasePagingListViewModel;

public class DiscoverViewModel extends BasePagingListViewModel<DiscoverListRequest , DiscoverView> {

    public void setSex(int sex){
        if(mList != null){
            mList.setSex(sex);
        }
    }

    public void loadCacheData(){
        if(mList != null){
            mList.loadCacheData();
        }
    }

    public boolean hasData(){
        return mList != null && mList.hasData();
    }

    public boolean hasLocalData(){
        return mList != null && mList.hasLocalData();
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
