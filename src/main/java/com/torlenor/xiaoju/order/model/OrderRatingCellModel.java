/*
 * List cell wrapping one OrderInfo; it adds nothing to CellModel.
 */
package com.torlenor.xiaoju.order.model;

import com.solnevel.beyond.model.CellModel;

public class OrderRatingCellModel extends CellModel<OrderInfo> {

    public OrderRatingCellModel(OrderInfo data) {
        super(data);
    }
}
