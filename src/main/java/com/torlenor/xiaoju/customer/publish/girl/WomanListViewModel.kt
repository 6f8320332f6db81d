/*
 * Paging list view model for WomanListRequest pages. Both of its hooks return false, so it turns
 * down refresh and state clearing.
 */
package com.torlenor.xiaoju.customer.publish.girl

import com.solnevel.beyond.viewmodel.BasePagingListViewModel

class WomanListViewModel: BasePagingListViewModel<WomanListRequest, WomanListView>() {
    override fun needsToRefresh(): Boolean {
        return false
    }

    override fun needsClearState(): Boolean {
        return false
    }
}
