/*
 * Lets the user extend an order. The list built for order_no holds an OrderLongerInfo in its first
 * item, and the user picks a price and an extra duration from wheel dialogs opened by
 * ORDER_LONGER_ITEM_SELECTED_CODE bus events. Each choice is written back into that first item's
 * OrderLongerInfo and the adapter is refreshed; a chosen duration also gets a time range text from
 * the view model. setData stores the request and applies the initial duration, and the pay button
 * sends the request's OrderLongerInfo to the view model after checking its price.
 */
package com.torlenor.xiaoju.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.solnevel.beyond.fragment.BaseListFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.common.dialog.TimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.order.model.OrderLongerCellModel;
import com.torlenor.xiaoju.order.model.OrderLongerInfo;
import com.torlenor.xiaoju.order.model.OrderLongerRequest;
import com.torlenor.xiaoju.order.view.OrderLongerView;
import com.torlenor.xiaoju.order.viewmodel.OrderLongerViewModel;

import java.util.ArrayList;

public class OrderLongerFragment extends BaseListFragment<OrderLongerRequest, OrderLongerView, OrderLongerViewModel>
        implements OrderLongerView {

    /**
     * Both views are looked up in onActivityCreated and stay null before that.
     */
    private TextView order_longer_pay_des;
    private TextView order_longer_pay ;
    /**
     * Read from the bundle in newInstance and passed to the OrderLongerRequest that getList
     * builds.
     */
    private String order_no;
    /**
     * Stays null until the first setData. A pay click before then is ignored.
     */
    private OrderLongerRequest data;

    public static OrderLongerFragment newInstance(Bundle bundle) {
        OrderLongerFragment fragment = new OrderLongerFragment();
        fragment.order_no = bundle.getString("order_no");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string._order_longer_title));
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected OrderLongerRequest getList() {
        return new OrderLongerRequest(order_no);
    }

    @Override
    protected OrderLongerViewModel createViewModel() {
        return new OrderLongerViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_longer_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        order_longer_pay_des = (TextView) findViewById(R.id.order_longer_pay_des);
        order_longer_pay = (TextView) findViewById(R.id.order_longer_pay);
        order_longer_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the request's info exists but its price is empty, a banner tip is posted
                // through RxBus and the click ends without paying.
                if (data == null) return;
                OrderLongerInfo longerInfo = data.getOrderLongerInfo();
                if (longerInfo != null) {
                    if (TextUtils.isEmpty(longerInfo.price)) {
                        RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "请输入价格");
                        return;
                    }
                }

                viewModel.payOrderLonger(data.getOrderLongerInfo());
            }
        });
    }

    @Override
    public void setData(OrderLongerRequest data) {
        super.setData(data);
        // Must be stored before the setLongerTime calls below, because setLongerTime reads
        // this.data. Without it the first call would fail inside its try block and no duration
        // text would be set.
        this.data = data;
        OrderLongerInfo longerInfo = data.getOrderLongerInfo();
        // Falls back to "1" when there is no info or no saved duration string, so the first
        // display then uses a duration of 1.
        if (longerInfo != null && !TextUtils.isEmpty(longerInfo.defineDurationStr)) {
            setLongerTime(longerInfo.defineDurationStr);
        } else {
            setLongerTime("1");
        }
    }

    @Subscribe(code = EventType.ORDER_LONGER_ITEM_SELECTED_CODE, threadMode = ThreadMode.MAIN)
    public void event(OrderLongerInfo info) {
        // Item type 11 opens the price wheel and 12 the duration wheel; any other type is ignored.
        if (info.typeOfItem == 11) {//点击了价格
            String currentValue = !TextUtils.isEmpty(info.price) ? info.price : "";
            int selectedIndex = 0;
            if (info.price_list != null && info.price_list.size() > 0) {
                // indexOf preselects the current price, and a price not in the list gives -1,
                // which is reset to 0 below. Example: price_list "50","100" with price "100"
                // selects index 1, while price "80" selects index 0.
                selectedIndex = info.price_list.indexOf(currentValue);
            }
            if (selectedIndex == -1) selectedIndex = 0;
            WheelDialogFragment wheelDialogFragment = WheelDialogFragment.createInstance(info.price_list, "元", selectedIndex);
            wheelDialogFragment.show(getChildFragmentManager(), "WheelDialogFragment");
            wheelDialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {

                @Override
                public void onCanceled() {

                }

                @Override
                public void onItemSelected(Object value) {
                    // instanceof is already false for null, so only string values reach
                    // setLongerPrice.
                    if (value != null && value instanceof String) {
                        String newValue = (String) value;
                        MLog.i("value : " + newValue);
                        setLongerPrice(newValue);
                    }

                }
            });
        } else if (info.typeOfItem == 12) {//点击了加长时间
            // Defaults to "1" as setData does, so the wheel opens on the "1" step when the step
            // list contains it and on the first step otherwise.
            String currentValue = !TextUtils.isEmpty(info.defineDurationStr) ? info.defineDurationStr : "1";
            int selectedIndex = 0;
            ArrayList<String> list = TimeDialogFragment.getStepList(Float.valueOf(info.defineDuration), info.duration);
            if (list != null && list.size() > 0) {
                selectedIndex = list.indexOf(currentValue);
            }

            if (selectedIndex == -1) selectedIndex = 0;

            WheelDialogFragment wheelDialogFragment = WheelDialogFragment.createInstance(list, "小时", selectedIndex);
            wheelDialogFragment.show(getChildFragmentManager(), "WheelDialogFragment");
            wheelDialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                @Override
                public void onCanceled() {

                }

                @Override
                public void onItemSelected(Object value) {
                    if (value != null && value instanceof String) {
                        String newValue = (String) value;
                        MLog.i("value : " + newValue);
                        setLongerTime(newValue);
                    }

                }
            });
        }
    }

    @Override
    public void setLongerPrice(String value) {

        // Item 0 is taken to be an OrderLongerCellModel. The price is written into its
        // OrderLongerInfo, the adapter refresh shows it in the list, and the pay description is
        // updated directly.
        OrderLongerCellModel priceModel = (OrderLongerCellModel) mList.getItem(0);
        OrderLongerInfo info = priceModel.getData();
        info.price = value;

        order_longer_pay_des.setText(String.format(mContext.getResources().getString(R.string._order_longer_price_chip_str), value));
        mAdapter.notifyDataSetChanged();

    }

    @Subscribe(code = EventType.ORDER_ORDER_LONGER_PRICE_DES_CODE, threadMode = ThreadMode.MAIN)
    public void longerPriceShowDes(String str) {
        // The bus event can arrive before onActivityCreated has found the view; the text is then
        // dropped.
        if (order_longer_pay_des != null)
            order_longer_pay_des.setText(String.format(mContext.getResources().getString(R.string._order_longer_price_chip_str), str));
    }

    @Override
    public void setLongerTime(String value) {
        String timeInterval = "";
        try {
            // Float.valueOf parses the chosen step, e.g. "1.5" gives 1.5f, which the view model
            // turns into the interval text formatted on the next line.
            timeInterval = viewModel.updateTimeInterval(this.data.getOrderLongerInfo(), Float.valueOf(value));
            timeInterval = String.format(mContext.getResources().getString(R.string._order_longer_description_str), timeInterval);
            OrderLongerCellModel data = (OrderLongerCellModel) mList.getItem(0);
            OrderLongerInfo localOldValue = data.getData();
            localOldValue.defineDurationStr = value;
            localOldValue.beginTimeStr = timeInterval;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
}
