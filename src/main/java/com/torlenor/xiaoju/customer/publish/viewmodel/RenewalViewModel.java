/*
 * Fetches an order's extension details for the view, submits the extension payment, and formats
 * the start-to-end time window for a chosen extra duration. loadData and payOrderLonger each make
 * one API call and report errors only while the view is attached. updateTimeInterval needs no
 * network and returns the window as text.
 */
package com.torlenor.xiaoju.customer.publish.viewmodel;

import android.text.TextUtils;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.customer.common.utils.DateUtils;
import com.torlenor.xiaoju.customer.publish.view.RenewalView;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.OrderLongerInfo;
import com.torlenor.xiaoju.utils.TimeHelper;

import java.util.Calendar;
import java.util.Date;

public class RenewalViewModel extends MvvmBaseViewModel<OrderLongerInfo, RenewalView> {
    private static final String TAG = "RenewalViewModel";

    public void loadData(String orderNo) {
        Apis.getOrderLonger(new ResponseListener<OrderLongerInfo>() {
            @Override
            public void onResponse(OrderLongerInfo orderLongerInfo) {
                if (isViewAttached()) {
                    getView().setData(orderLongerInfo);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showError(error);
                }
            }
        }, orderNo);
    }

    /**
     * 续单
     */
    public void payOrderLonger(OrderLongerInfo orderLongerInfo) {
        // Sends orderNo, price, defineDurationStr and carefully_id from the given info; a
        // successful answer is ignored.
        Apis.payOrderLonger(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        }, orderLongerInfo.orderNo, orderLongerInfo.price, orderLongerInfo.defineDurationStr, orderLongerInfo.carefully_id);
    }

    /**
     * 获取时间范围
     */
    public String updateTimeInterval(OrderLongerInfo entity, float duration) {
        // Converts hours to seconds, so 1.5 hours gives 5400; the cast drops any fraction of a
        // second.
        int diff = (int) (duration * 60 * 60);
        StringBuilder builder = new StringBuilder();
        // A null entity or empty beginTime returns an empty string.
        if (entity != null && !TextUtils.isEmpty(entity.beginTime)) {
            Calendar calendar = Calendar.getInstance();
            Date date = TimeHelper.dateFromString(entity.beginTime, "yyyy-MM-dd HH:mm:ss");
            calendar.setTime(date);
            // Rounds the start up to the next ten-minute mark: 14:23 gives intercept 3, adds 7 and
            // shows 14:30, while 14:20 is left as is.
            int minute = calendar.get(Calendar.MINUTE);
            int intercept = minute % 10;
            if (intercept != 0) {
                calendar.add(Calendar.MINUTE, 10 - intercept);
            }
            builder.append(DateUtils.getHHDD(calendar));
            builder.append("-");
            // The end time is counted from the rounded start, not from the raw beginTime.
            date = DateUtils.dateAfterHours(calendar.getTime(), diff);
            calendar.setTime(date);
            builder.append(DateUtils.getHHDD(calendar));
        }
        return builder.toString();
    }
}
