package com.torlenor.xiaoju.order.view;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.order.model.OrderInfo;
import com.torlenor.xiaoju.order.model.OrderListRequest;

/**
 * Paged order list view; besides paging it can refresh one status, the whole list, or open the
 * rating page.
 */
public interface OrderListView extends BasePagingListView<OrderListRequest> {

    /**
     * 刷新列表数据
     *
     * @param orderInfo 订单数据
     */
    void refreshOrderList(OrderInfo orderInfo);

    /**
     * 返回指定的订单状态
     *
     * @param status 状态
     */
    void refreshOneOrderList(String status);

    /**
     * 跳转到星级评价页面
     *
     * @param orderNo 订单号
     */
    void goToWebRatePage(String orderNo);
}
