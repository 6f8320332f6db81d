package com.torlenor.xiaoju.order.view;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.order.model.OrderLongerRequest;

/**
 * Paged view for order extension; duration and price are passed as display strings.
 */
public interface OrderLongerView extends BasePagingListView<OrderLongerRequest> {
    /**
     * 设置续时长
     *
     * @param longer 文本
     */
    void setLongerTime(String longer);

    /**
     * 设置续时价格
     *
     * @param price 价钱
     */
    void setLongerPrice(String price);
}
