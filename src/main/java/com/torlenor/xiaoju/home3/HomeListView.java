/*
 * Ties the paging list view contract to HomeListRequest data.
 */
package com.torlenor.xiaoju.home3;

import com.solnevel.beyond.view.BasePagingListView;

public interface HomeListView extends BasePagingListView<HomeListRequest> {
}
