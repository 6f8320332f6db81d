/*
 * Order-detail list screen contract over OrderDetailRequest, adding a completion callback that the
 * list uses to refresh.
 */
package com.torlenor.xiaoju.order.view;

import com.solnevel.beyond.view.BaseListView;
import com.torlenor.xiaoju.order.model.OrderDetailRequest;

public interface OrderDetailView extends BaseListView<OrderDetailRequest> {

    /**
     * 订单完成（用于刷新列表）
     */
    void onCompleteOrder();
}
