/*
 * Paging list view contract typed on StoreHistoryRequest; it adds no methods of its own.
 */
package com.torlenor.xiaoju.customer.view;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.customer.model.StoreHistoryRequest;

public interface StoreHistoryView extends BasePagingListView<StoreHistoryRequest> {
}
