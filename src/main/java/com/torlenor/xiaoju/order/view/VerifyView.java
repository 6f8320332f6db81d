/*
 * Paging list screen contract for VerifyRequest, adding no methods of its own.
 */
package com.torlenor.xiaoju.order.view;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.order.model.VerifyRequest;

public interface VerifyView extends BasePagingListView<VerifyRequest> {
}
