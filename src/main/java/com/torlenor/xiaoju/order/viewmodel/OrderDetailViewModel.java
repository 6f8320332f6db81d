/*
 * Backs the order detail screen. It sends finish-order and phone-call requests and reports the
 * server's message through the view, or through the RxBus banner channel on errors. When any
 * detail cell has a nonzero wait_time, onDataChanged starts one timer that ticks every second and
 * is shared by all cells; it keeps running until stopCountDownTimer cancels it. A map from order
 * number to timestamp string lets cells keep countdown state across rebinds.
 */
package com.torlenor.xiaoju.order.viewmodel;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BaseListViewModel;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.OrderDetailCellModel;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.order.model.OrderDetailRequest;
import com.torlenor.xiaoju.order.view.OrderDetailView;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;

import java.util.HashMap;

public class OrderDetailViewModel extends
        BaseListViewModel<OrderDetailRequest, OrderDetailView> {
    private static final String TAG = "OrderDetailViewModel";
    //timer setting
    private SharpCountDownTimer mSharpCountDownTimer;
    //timestamp per order number
    private HashMap<String, String> mListCounters = new HashMap<>();

    @Override
    public boolean needsToRefresh() {
        return true;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public void completeOrder(String order_no) {
        Apis.finishOrder(new ResponseListener<BaseInfo>() {

            @Override
            public void onResponse(BaseInfo response) {
                // The request is asynchronous, so the view may have gone by the time the reply
                // arrives.
                if (!isViewAttached()) {
                    return;
                }

                if (!TextUtils.isEmpty(response.msg)) {
                    getView().showBannerTips(response.msg);
                }

                getView().onCompleteOrder();
            }

            @Override
            public void onErrorResponse(Exception e) {
                // Null exceptions and empty messages are dropped; any other error text goes out as
                // a banner event.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, e.getMessage());
                }
            }
        }, order_no);
    }

    public void callPhoneRequest(OrderDetailInfo orderDetailInfo) {
        Apis.callPhoneRequest(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (!isViewAttached()) {
                    return;
                }
                if (!TextUtils.isEmpty(response.msg)) {
                    getView().showBannerTips(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {

            }
        }, orderDetailInfo.order_no, orderDetailInfo.is_self == 1 ? orderDetailInfo.coach_uid : orderDetailInfo.uid);


    }

    public void stopCountDownTimer() {
        // Safe to call repeatedly; nulling the field lets setSharpCountDownTimer create a new
        // timer later.
        if (null!=mSharpCountDownTimer){
            mSharpCountDownTimer.cancel();
            mSharpCountDownTimer=null;
        }
    }

    @Override
    public void onDataChanged() {
        MLog.i(TAG, "mSharpCountDownTimer: " + mSharpCountDownTimer);
        // The timer is set up before the base class handles the change.
        setSharpCountDownTimer();
        super.onDataChanged();
    }

    public void setSharpCountDownTimer() {
        boolean isCounter = false;
        OrderDetailCellModel orderDetailCellModel;
        OrderDetailInfo orderInfo = null;
        IModel iModel;

        // Only OrderDetailCellModel items are checked; the loop stops at the first one with a
        // nonzero wait_time.
        for (int i = 0; i < mList.size(); i++) {
            iModel = mList.getItem(i);
            if (iModel instanceof OrderDetailCellModel) {
                orderDetailCellModel = (OrderDetailCellModel) iModel;

                orderInfo = orderDetailCellModel.getData();

                if (orderInfo.wait_time != 0) {
                    isCounter = true;
                    break;
                }
                MLog.i("OrderDetailInfo.wait_time: " + orderInfo.wait_time);
            }
        }

        MLog.i("isCounter: " + isCounter);

        if (isCounter) {
            if (mSharpCountDownTimer == null) {
                // A Long.MAX_VALUE duration with a 1000 ms interval gives a timer that ticks every
                // second and does not run out. It is created only when none exists, so repeated
                // data changes never start a second timer.
                mSharpCountDownTimer = new SharpCountDownTimer(Long.MAX_VALUE, 1000);
                mSharpCountDownTimer.start();
            }
        }

    }

    /**
     * Returns null until setSharpCountDownTimer has found a waiting cell.
     */
    public SharpCountDownTimer getSharpCountDownTimer() {
        MLog.i("mSharpCountDownTimer: " + mSharpCountDownTimer);
        return mSharpCountDownTimer;
    }

    /**
     * Returns null for an order with no stored timestamp.
     */
    public String getTimeStamp(String orderNo) {
        if (mListCounters.containsKey(orderNo)) {
            return mListCounters.get(orderNo);
        }
        return null;
    }

    /**
     * A null or empty timestamp clears the entry for that order.
     */
    public void putTimeStamp(String orderNo, String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            mListCounters.remove(orderNo);
        } else {
            mListCounters.put(orderNo, timestamp);
        }
    }
}
