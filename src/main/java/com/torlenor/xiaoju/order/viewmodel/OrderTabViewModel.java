/*
 * Loads the order list for the tab screen and keeps the last reply in memory. A call that the user
 * did not start is answered from that cache while a view is attached; every other call fetches
 * from the order_list endpoint and shows content or an error. removeModel drops the cache, which
 * makes the next load go to the network.
 */
package com.torlenor.xiaoju.order.viewmodel;

import android.net.Uri;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.order.model.OrderListInfo;
import com.torlenor.xiaoju.order.view.OrderTabView;

public class OrderTabViewModel extends MvvmBaseViewModel<OrderListInfo, OrderTabView> {

    private OrderListInfo mOrderListInfo;

    public void loadData(boolean initiative) {
        // The network is used when the user started the request, when nothing is cached, or when
        // no view is attached.
        if (!initiative && mOrderListInfo != null && isViewAttached()) {
            // 不是由用户主动发起的请求且已经存在缓存数据
            getView().setData(mOrderListInfo);
        } else {
            // 调用订单列表接口
            Apis.grabOrderList(
                    Uri.withAppendedPath(Uri.parse("https://mapi.example/"), "order/order_list").buildUpon().toString(),
                    0,
                    "",
                    0,
                    0,
                    0,
                    new ResponseListener<OrderListInfo>() {

                        @Override
                        public void onResponse(OrderListInfo response) {
                            // The reply is cached even if the view has gone, so a later passive
                            // load can use it.
                            mOrderListInfo = response;

                            if (isViewAttached()) {
                                getView().setData(mOrderListInfo);
                                getView().showContent();
                            }
                        }

                        @Override
                        public void onErrorResponse(Exception ex) {
                            if (isViewAttached()) {
                                getView().showError(ex);
                            }
                        }
                    });
        }
    }

    @Override
    public void removeModel() {
        // Clearing the cache makes the next loadData fetch again.
        if (mOrderListInfo != null) {
            mOrderListInfo = null;
        }
    }
}
