/*
 * Order cell that OrderListRequest creates for orders whose category_type is "3".
 */
package com.torlenor.xiaoju.order.model;

public class OrderOnLineListCellModel extends OrderListCellModel {

    public OrderOnLineListCellModel(OrderInfo data) {
        super(data);
    }
}
