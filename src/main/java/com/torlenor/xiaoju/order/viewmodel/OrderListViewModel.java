/*
 * Backs the paged order list. It sends delete, call and finish requests and, on success, asks the
 * view to update; it also changes cached OrderInfo rows in place after the user acts: new buttons
 * after finishing, hidden buttons, fields copied from a detail screen, removal. Like the detail
 * model, it keeps one timer ticking every second and a per-order timestamp store. Here, though,
 * getSharpCountDownTimer also starts the timer on demand. Row edits change mList directly, so the
 * view must redraw afterwards to show them.
 */
package com.torlenor.xiaoju.order.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.order.model.ButtonInfo;
import com.torlenor.xiaoju.order.model.OrderBlock;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.order.model.OrderInfo;
import com.torlenor.xiaoju.order.model.OrderListCellModel;
import com.torlenor.xiaoju.order.model.OrderListRequest;
import com.torlenor.xiaoju.order.model.UserBadComment;
import com.torlenor.xiaoju.order.view.OrderListView;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;

import java.util.List;

/**
 * 订单列表ViewModel
 *
 */
public class OrderListViewModel extends BasePagingListViewModel<OrderListRequest, OrderListView> {
    private static final String TAG = "OrderListViewModel";

    //timer setting
    private SharpCountDownTimer mSharpCountDownTimer;
    //timestamp per order number
    public Bundle mListCounters = new Bundle();

    @Override
    public boolean needsToRefresh() {
        return true;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    /**
     * Bundle.getString returns null when the order has no entry.
     */
    public String getTimeStamp(String orderNo) {
        return mListCounters.getString(orderNo);
    }

    public void putTimeStamp(String orderNo, String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            mListCounters.remove(orderNo);
        } else {
            mListCounters.putString(orderNo, timeStamp);
        }
    }

    public void stopCountDownTimer() {
        if (null != mSharpCountDownTimer) {
            mSharpCountDownTimer.cancel();
            mSharpCountDownTimer = null;
        }
    }

    /**
     * 删除指定订单（更新本地）
     */
    public void delOneOrder(final OrderInfo targetOrderInfo) {
        Apis.delOneOrder(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // The view is told only on an OK response with an attached view and a non-empty
                // order_no; failures are only printed.
                if (response.ok == HttpRespondCode.OK) {
                    if (isViewAttached()) {
                        if ((!TextUtils.isEmpty(targetOrderInfo.order_no))) {
                            getView().refreshOrderList(targetOrderInfo);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                e.printStackTrace();
            }
        }, targetOrderInfo.delete_url);
    }

    /**
     * 拨打电话请求
     */
    public void callPhoneRequest(final OrderInfo orderInfo) {
        Apis.callPhoneRequest(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // A banner is shown only for an OK response that carries a message.
                if (null != response && response.ok == HttpRespondCode.OK) {
                    if (!TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {

            }
        }, orderInfo.order_no, orderInfo.is_self == 1 ? orderInfo.coach_uid : orderInfo.uid);
    }

    @Override
    public void onDataChanged() {
        MLog.i(TAG, "Request Log onDataChanged mSharpCountDownTimer value: " + mSharpCountDownTimer);
        setSharpCountDownTimer();
        super.onDataChanged();
    }

    @Override
    public void removeModel() {
    }

    /**
     * Every item is read as an OrderListCellModel, and the scan stops at the first order with a
     * nonzero wait_time. An existing timer is left running even when no order is waiting.
     */
    public void setSharpCountDownTimer() {
        boolean isCounter = false;
        OrderInfo orderInfo = null;

        for (int i = 0; i < mList.size(); i++) {
            orderInfo = mList.getItems().get(i).getData();
            if (orderInfo.wait_time != 0) {
                isCounter = true;
                break;
            }
            MLog.i(TAG, "orderInfo.wait_time: " + orderInfo.wait_time);
        }

        MLog.i(TAG, "isCounter: " + isCounter);

        if (isCounter) {
            if (mSharpCountDownTimer == null) {
                mSharpCountDownTimer = new SharpCountDownTimer(Long.MAX_VALUE, 1000);
                mSharpCountDownTimer.start();
            }
        }

    }

    /**
     * Unlike the detail model, this getter starts the shared timer if none is running, so it never
     * returns null.
     */
    public SharpCountDownTimer getSharpCountDownTimer() {
        MLog.i("mSharpCountDownTimer: " + mSharpCountDownTimer);
        if (mSharpCountDownTimer == null) {
            mSharpCountDownTimer = new SharpCountDownTimer(Long.MAX_VALUE, 1000);
            mSharpCountDownTimer.start();
        }
        return mSharpCountDownTimer;
    }

    /**
     * 完成订单请求
     */
    public void completeOrder(final String order_no) {
        Apis.finishOrder(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // On OK the row is updated to its finished state before the rating page opens.
                if (null != response && response.ok == HttpRespondCode.OK) {
                    //更新此订单
                    if (isViewAttached()) {
                        getView().refreshOneOrderList(order_no);
                        getView().goToWebRatePage(order_no);
                    }
                }

                // The server's message is posted whether or not the request succeeded.
                if (null != response && !TextUtils.isEmpty(response.msg)) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showBannerTips(e.getMessage());
                }

            }
        }, order_no);
    }

    /**
     * True when the request has set an empty-list message; the number of items is not checked.
     */
    public boolean isEmpty() {
        return !TextUtils.isEmpty(mList.emptyMessage);
    }


    /**
     * 订单完成后，将按钮更新为评价和再来一单，状态置为已完成
     *
     * @param orderNo
     */
    public void refreshOneOrderList(String orderNo) {

        // For the first order whose order_no matches, a non-null button_list is replaced by a red
        // "评价" (show_rate) button and a "再来一单" (show_new_order) button. The status becomes
        // FINISH_CODE and "已完成" even when button_list is null.
        OrderInfo orderInfo;
        OrderListCellModel orderListCellModel;

        for (int i = 0; i < mList.getItems().size(); i++) {
            orderListCellModel = mList.getItems().get(i);
            orderInfo = orderListCellModel.getData();

            if (TextUtils.equals(orderInfo.order_no, orderNo)) {
                if (orderInfo.button_list != null) {
                    orderInfo.button_list.clear();
                    ButtonInfo buttonInfo = new ButtonInfo();
                    buttonInfo.action = "show_rate";
                    buttonInfo.title = "评价";
                    buttonInfo.is_red = 1;
                    orderInfo.button_list.add(buttonInfo);

                    buttonInfo = new ButtonInfo();
                    buttonInfo.action = "show_new_order";
                    buttonInfo.title = "再来一单";
                    orderInfo.button_list.add(buttonInfo);
                }
                orderInfo.status = OrderBlock.FINISH_CODE;
                orderInfo.status_tip = "已完成";
                break;
            }
        }

    }

    public OrderListRequest getListRequest() {
        return mList;
    }

    /**
     * 从列表中移除指定订单
     *
     * @param targetOrderInfo
     */
    public OrderListRequest refreshOrderList(OrderInfo targetOrderInfo) {
        // A null target returns the list unchanged. A row is removed when OrderInfo.equals
        // matches, and the loop breaks right away so the shifted indices are never used.
        OrderListCellModel orderListCellModel;
        OrderInfo orderInfo;
        for (int i = 0; i < mList.getItems().size(); i++) {
            orderListCellModel = mList.getItems().get(i);
            orderInfo = orderListCellModel.getData();
            if (null == targetOrderInfo) {
                return mList;
            }
            if (targetOrderInfo.equals(orderInfo)) {
                //删除订单
                mList.getItems().remove(orderListCellModel);
                break;
            }
        }
        return mList;
    }

    public UserBadComment getUserBadComment() {
        return mList.getUserBadComment();
    }

    /**
     * 隐藏指定订单的再来一单按钮
     *
     * @param orderNo
     */
    public void hideNextOrderButton(String orderNo) {
        // Only the first matching order is changed; its show_new_order becomes 0.
        OrderListCellModel orderListCellModel;
        OrderInfo orderInfo;

        for (int i = 0; i < mList.getItems().size(); i++) {
            orderListCellModel = mList.getItems().get(i);
            orderInfo = orderListCellModel.getData();

            if (TextUtils.equals(orderInfo.order_no, orderNo)) {
                orderInfo.show_new_order = 0;

                MLog.i(TAG, "add_create_order orderInfo.show_new_order: " + orderInfo.show_new_order);
                MLog.i(TAG, "add_create_order orderInfo.order_no: " + orderInfo.order_no);
                break;
            }
        }
    }


    /**
     * Removes the first button whose action matches on the first order that has one, then returns.
     * If a matching order has no such button, the scan goes on through later orders.
     */
    public void hideCommentButton(String orderNo, String action) {
        OrderListCellModel orderListCellModel;
        OrderInfo orderInfo;

        for (int i = 0; i < mList.getItems().size(); i++) {
            orderListCellModel = mList.getItems().get(i);
            orderInfo = orderListCellModel.getData();

            if (TextUtils.equals(orderInfo.order_no, orderNo)) {
                if (null != orderInfo.button_list && orderInfo.button_list.size() > 0) {
                    for (int j = 0; j < orderInfo.button_list.size(); j++) {
                        if (TextUtils.equals(orderInfo.button_list.get(j).action, action)) {
                            orderInfo.button_list.remove(j);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新唯一一条
     *
     * @param orderDetailInfo
     */
    public void refreshOrderListByCell(OrderDetailInfo orderDetailInfo) {
        // Copies the visibility flags, status, status_tip and time from the detail onto the first
        // list row with the same order_no; other fields keep their list values.
        MLog.i(TAG, "refreshOrderListByCell");
        OrderListCellModel orderListCellModel;
        OrderInfo orderInfo;

        for (int i = 0; i < mList.getItems().size(); i++) {
            orderListCellModel = mList.getItems().get(i);
            orderInfo = orderListCellModel.getData();

            if (TextUtils.equals(orderInfo.order_no, orderDetailInfo.order_no)) {
                orderInfo.show_finish = orderDetailInfo.show_finish;
                orderInfo.show_phone = orderDetailInfo.show_phone;
                orderInfo.show_chat = orderDetailInfo.show_chat;

                orderInfo.show_new_order = orderDetailInfo.show_new_order;

                orderInfo.status = orderDetailInfo.status;
                orderInfo.status_tip = orderDetailInfo.status_tip;

                orderInfo.time = orderDetailInfo.time;
                break;
            }
        }
    }

    /**
     * 某订单是否存在于列表中，并返回索引
     *
     * @return 索引，不存在时为-1
     */
    public int getOrderIndex(String orderNo) {
        // Returns the first matching position. For example, with rows A, B, C, asking for B gives
        // 1 and an unknown number gives -1.
        List<OrderListCellModel> list = mList.getItems();
        int size = list.size();
        for (int index = 0; index < size; index++) {
            if (list.get(index).getOrderNo().equals(orderNo)) {
                return index;
            }
        }
        return -1;
    }

}
