/*
 * View contract for the discover list, adding nothing to the paging view.
 */
package com.torlenor.xiaoju.servicer.home;

import com.solnevel.beyond.view.BasePagingListView;

public interface DiscoverListView extends BasePagingListView<DiscoverListRequest> {

}
