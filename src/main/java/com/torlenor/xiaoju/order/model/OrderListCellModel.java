/*
 * Wraps one OrderInfo as a list cell and exposes its order number.
 */
package com.torlenor.xiaoju.order.model;

import com.solnevel.beyond.model.CellModel;

public class OrderListCellModel extends CellModel<OrderInfo> {

    public OrderListCellModel(OrderInfo data) {
        super(data);
    }

    public String getOrderNo() {
        return data.order_no;
    }
}
