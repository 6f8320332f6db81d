/*
 * Time picker for an order's start, with linked day, hour and minute wheels. It builds on
 * BaseTimeDialogFragment and reads that class's lists, positions and flags. createInstance packs a
 * TimeConfig into the fragment arguments. setLinkage swaps the hour and minute lists as the user
 * moves the wheels. Confirm joins the chosen day, hour and minute into one string and posts it on
 * RxBus under the inherited requestCode.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.torlenor.xiaoju.R;
import com.wx.wheelview.widget.WheelView;

public class SimpleTimeDialogFragment extends BaseTimeDialogFragment implements View.OnClickListener {

    private final static String TAG = "SimpleTimeDialogFragment";
    public static SimpleTimeDialogFragment createInstance(TimeConfig config) {
        SimpleTimeDialogFragment fragment = new SimpleTimeDialogFragment();

        // Values go into arguments rather than fields, so they come back when the framework
        // recreates the fragment. config must not be null, since its fields are read directly.
        Bundle args = new Bundle();
        args.putString("begin_time", config.beginTime);
        args.putString("selectedTime", config.selectedTime);
        args.putInt("max_begin_day", config.max_day);
        args.putInt("limitStart", config.limitStart);
        args.putInt("limitEnd", config.limitEnd);
        MLog.i(TAG, "begin_time: " + config.beginTime);
        MLog.i(TAG, "selectedTime: " + config.selectedTime);
        MLog.i(TAG, "max_begin_day: " + config.max_day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_dialog_choose_time, container, false);
        mDayWheelView = (WheelView) view.findViewById(R.id.wheelview_day);
        mHoursWheelView = (WheelView) view.findViewById(R.id.wheelview_hours);
        mMinutesWheelView = (WheelView) view.findViewById(R.id.wheelview_minutes);
        TextView tvLabel = (TextView) view.findViewById(R.id.tv_date);
        tvLabel.setText("订单开始时间");
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            Bundle data = new Bundle();
            // Values are joined as they appear, so day entry D, hour "9" and minute "30" give "D
            // 9:30:00". The day text comes from mDateList at the current day position, not from
            // the wheel item.
            String dateStr = mDateList.get(mCurrentDayPosition) + " " + mHourValue + ":" + mMinValue + ":00";
            data.putString("beginTime", dateStr);
            RxBus.get().post(requestCode, data);
            dismiss();
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 设置联动
     */
    @Override
    protected void setLinkage() {
        mDayWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                MLog.i(TAG, "mDayWheelView onItemSelected position: " + position);
                mCurrentDayPosition = position;
                // The first selection comes from the wheel's initial load: it flips the flag to
                // false and keeps the hour list already shown. Later changes reset the hour wheel
                // to the top, with the partial list for day 0 and the full list for other days.
                if (mFirstDayLoad) {
                    // 首次加载时不重置数据
                    mFirstDayLoad = !mFirstDayLoad;
                    return;
                }
                mHoursWheelView.resetDataFromTop(mCurrentDayPosition == 0 ? mHourListPart : mHourList);
            }
        });

        mHoursWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                mHourValue = s;
                mCurrentHourPosition = position;
                MLog.i(TAG, "mHoursWheelView onItemSelected position: " + position);
                if (mFirstHourLoad) {
                    // 首次加载时不重置数据
                    mFirstHourLoad = !mFirstHourLoad;
                    return;
                }
                // After skipping the first load, an hour equal to limitEnd gets the one-entry
                // minute list on any day. The first hour of day 0 gets the partial list, and all
                // other hours get the full list. The match is on text, so limitEnd 22 matches "22"
                // but 9 would not match "09".
                if (mCurrentDayPosition == 0 && mCurrentHourPosition == 0 && !TextUtils.equals(mHourValue, String.valueOf(limitEnd))) {// 当天的第一个小时
                    mMinutesWheelView.resetDataFromTop(mMinListPart);
                } else if (TextUtils.equals(mHourValue, String.valueOf(limitEnd))) {
                    mMinutesWheelView.resetDataFromTop(mMinOnlyOneListPart);
                } else {
                    mMinutesWheelView.resetDataFromTop(mMinList);
                }
            }
        });

        mMinutesWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                // Only records the minute; no other wheel depends on it.
                mCurrentMinPosition = position;
                mMinValue = o;
            }
        });
    }
}
