/*
 * Order tab screen contract: an MvvmBaseView bound to OrderListInfo, adding nothing.
 */
package com.torlenor.xiaoju.order.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.order.model.OrderListInfo;

public interface OrderTabView extends MvvmBaseView<OrderListInfo> {
}
