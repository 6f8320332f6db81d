/*
 * Wraps an OrderDetailInfo as a CellModel by passing it straight to the superclass constructor.
 */
package com.torlenor.xiaoju.order.model;

import com.solnevel.beyond.model.CellModel;

public class OrderDetailCellModel extends CellModel<OrderDetailInfo> {

    public OrderDetailCellModel(OrderDetailInfo data) {
        super(data);
    }
}
