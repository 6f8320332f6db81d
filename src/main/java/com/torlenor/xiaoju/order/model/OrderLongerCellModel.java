/*
 * List cell that wraps one OrderLongerInfo for display.
 */
package com.torlenor.xiaoju.order.model;

import com.solnevel.beyond.model.CellModel;

public class OrderLongerCellModel extends CellModel<OrderLongerInfo> {

    public OrderLongerCellModel(OrderLongerInfo data) {
        super(data);
    }
}
