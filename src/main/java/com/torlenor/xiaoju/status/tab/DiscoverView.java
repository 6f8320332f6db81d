/*
 * Declares the paging list view contract that DiscoverTab implements.
 */
package com.torlenor.xiaoju.status.tab;

import com.solnevel.beyond.view.BasePagingListView;

public interface DiscoverView extends BasePagingListView<DiscoverListRequest> {

}
