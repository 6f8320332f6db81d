/*
 * Typed view contract for the status paging list, with no added methods.
 */
package com.torlenor.xiaoju.servicer.servicespace.tab;

import com.solnevel.beyond.view.BasePagingListView;

public interface StatusView extends BasePagingListView<StatusListRequest> {

}
