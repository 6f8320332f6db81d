/*
 * Supports the order extension screen. updateTimeInterval turns a start time and a chosen duration
 * in hours into an "HH:mm-HH:mm" style range, with the start rounded up to the next ten minutes.
 * getPriceList builds the list of selectable prices from a starting value, a limit and a step. The
 * list is never refreshed automatically.
 */
package com.torlenor.xiaoju.order.viewmodel;

import android.text.TextUtils;

import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.customer.common.utils.DateUtils;
import com.torlenor.xiaoju.order.model.OrderLongerInfo;
import com.torlenor.xiaoju.order.model.OrderLongerRequest;
import com.torlenor.xiaoju.order.view.OrderLongerView;
import com.torlenor.xiaoju.utils.TimeHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderLongerViewModel extends BasePagingListViewModel<OrderLongerRequest, OrderLongerView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    /**
     * Empty body: nothing is sent for a payment here.
     */
    public void payOrderLonger(OrderLongerInfo orderLongerInfo){}

    /**
     * 时间格式化
     *
     * @param orderLongerInfo
     * @param mSelectCountResult
     * @return
     */
    public String updateTimeInterval(OrderLongerInfo orderLongerInfo, float mSelectCountResult) {
        String timeInterval;
        // Hours become seconds, e.g. 1.5 gives 5400, and that value is what is passed to
        // dateAfterHours below.
        int seconds = (int) (mSelectCountResult * 60 * 60);
        StringBuilder timeInervalBuilder = new StringBuilder();
        if (null != orderLongerInfo && !TextUtils.isEmpty(orderLongerInfo.beginTime)) {

            Date date;
            Calendar calender;
            int minute;

            calender = Calendar.getInstance();
            date = TimeHelper.dateFromString(orderLongerInfo.beginTime, "yyyy-MM-dd HH:mm:ss");
            calender.setTime(date);

            //startTime
            minute = calender.get(Calendar.MINUTE) % 10;
            if (minute != 0)
                calender.add(Calendar.MINUTE, 10 - minute);
            timeInervalBuilder.append(DateUtils.getHHDD(calender));

            timeInervalBuilder.append("-");

            //endTime
            date = DateUtils.dateAfterHours(calender.getTime(), seconds);
            calender.setTime(date);
            timeInervalBuilder.append(DateUtils.getHHDD(calender));
        }

        timeInterval = timeInervalBuilder.toString();
        return timeInterval;
    }

    public static ArrayList<String> getPriceList(Float orderLongerPriceIncr, Float orderLongerPriceLimit, int orderLongerPriceStep) {

        ArrayList<String> priceList = new ArrayList<>();
        // If any of limit, start or step is zero, a default of 100, 200, …, 1000 is returned.
        if (orderLongerPriceLimit == 0 || orderLongerPriceIncr == 0 || orderLongerPriceStep == 0) {
            for (int index = 0; index < 10; index++) {
                priceList.add(String.valueOf((index + 1) * 100));
            }
            return priceList;
        }

        try {
            // Example: start 50, limit 300, step 50 gives max 5, so the prices are 50, 100, 150,
            // 200, 250 and 300, including the limit.
            int max = (int) ((orderLongerPriceLimit - orderLongerPriceIncr) / orderLongerPriceStep);
            for (int index = 0; index <= max; index++) {
                priceList.add(String.valueOf((int) (index * orderLongerPriceStep + orderLongerPriceIncr)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceList;
    }

}
