/*
 * Lets the user pick a start day, hour and minute plus a duration in half-hour steps, then shows
 * the resulting time range and end time. createInstance packs the settings into the fragment
 * arguments, receiveIntent reads them back, initData builds the duration list and
 * initDurationWheelView puts it on its wheel with a preselected item. setLinkage wires the wheels
 * so that a change can reload the hour or minute list and then calls updateEndText. updateEndText
 * recomputes the start and end timestamps and the range text mReleaseShow. On confirm that state
 * is sent as a Bundle over RxBus, under an event chosen by requestCode.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 包含 时间戳
 */
public class TimeDialogFragment extends BaseTimeDialogFragment implements View.OnClickListener {

    private static final String TAG = "TimeDialogFragment";

    private WheelView<String> mDurationWheelView;
    private TextView mTvEndTime;
    /**
     * Index into mDurationLists of the chosen duration. initDurationWheelView sets it from the
     * preselected value and each duration wheel change updates it; updateEndText and onClick read
     * it.
     */
    private int mCurrentDurationPosition = 0;
    protected String mSelectDuration;
    /**
     * Upper and lower duration bounds in hours, filled by receiveIntent from the arguments with
     * defaults 8 and 1.
     */
    protected float mMaxDuration;
    protected float mMinDuration;
    /**
     * Duration labels such as "1", "1.5", "2"; the wheel shows these and onClick sends the
     * selected one unchanged.
     */
    private ArrayList<String> mDurationLists;

    /**
     * Epoch milliseconds of the chosen start and of start plus duration, refreshed by each
     * updateEndText that gets past the parse; onClick formats startTimeStamp as beginTime.
     */
    public long startTimeStamp;
    public long endtimeStamp;

    /**
     * Range text built by updateEndText; it stays null until a start time has been computed, and
     * onClick uses that to tell whether anything was chosen.
     */
    private String mReleaseShow;


    /**
     * The keys and value types here must match what receiveIntent and the base class read back,
     * because a Bundle getter of a different type returns its default.
     */
    public static TimeDialogFragment createInstance(TimeConfig config,
                                                    int maxDuration,
                                                    float minDuration,
                                                    String duration) {
        TimeDialogFragment fragment = new TimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("begin_time", config.beginTime);
        bundle.putString("selectedTime", config.selectedTime);
        bundle.putInt("max_begin_day", config.max_day);
        // Stored as an int, so a fractional maximum cannot be passed; receiveIntent reads it back
        // with getInt.
        bundle.putInt("mMaxDuration", maxDuration);
        bundle.putFloat("mMinDuration", minDuration);
        bundle.putString("select_duration", duration);

        bundle.putInt("limitStart", config.limitStart);
        bundle.putInt("limitEnd", config.limitEnd);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 以半小时为步长生成时长列表
     */
    public static ArrayList<String> initDurationLists(float minNum, float maxNum) {
        ArrayList<String> lists = new ArrayList<>();
        // Works in tenths of an hour so the half-hour step stays an exact integer: min 1 and max 3
        // give i = 10, 15, 20, 25, 30 and the labels "1", "1.5", "2", "2.5", "3". Whole hours get
        // no decimal point, and the start is truncated to a tenth, so 1.25 starts at 12 ("1.2").
        // If min is above max the list is empty.
        int start = (int) (minNum * 10);
        for (int i = start; i <= maxNum * 10; i = i + 5) {
            if (i % 10 == 0) {
                lists.add(String.valueOf(i / 10));
            } else {
                lists.add(String.valueOf(i * 1.0 / 10));
            }
        }
        return lists;
    }


    /**
     * 获取动态化的时长列表
     */
    public static ArrayList<String> getStepList(Float minDuration, Float maxDuration) {
        // Non-positive bounds fall back to 1 and 8 hours, and the list is then built the same way
        // as in initDurationLists; for example (0, 0) yields "1" through "8" in half-hour steps.
        if (minDuration <= 0) {
            minDuration = 1F;
        }
        if (maxDuration <= 0) {
            maxDuration = 8F;
        }
        ArrayList<String> lists = new ArrayList<>();
        int start = (int) (minDuration * 10);
        for (int i = start; i <= maxDuration * 10; i = i + 5) {
            if (i % 10 == 0) {
                lists.add("" + (i / 10));
            } else {
                lists.add("" + (i * 1.0 / 10));
            }
        }
        return lists;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only looks up the views: the day, hour and minute wheels go into fields the base class
        // declares, and the duration wheel and end label go into this class's fields. Data and
        // listeners are attached in initTimePickerData, initDurationWheelView and setLinkage.
        View view = inflater.inflate(R.layout.dialog_choose_time, container, false);
        mDayWheelView = (WheelView) view.findViewById(R.id.wheelview_day);
        mHoursWheelView = (WheelView) view.findViewById(R.id.wheelview_hours);
        mMinutesWheelView = (WheelView) view.findViewById(R.id.wheelview_minutes);
        mDurationWheelView = (WheelView) view.findViewById(R.id.wheelview_duration);
        mTvEndTime = (TextView) view.findViewById(R.id.tv_end_time);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View view) {
        // Confirm reads the state that updateEndText left behind: the start stamp, mReleaseShow
        // and the current duration index.
        if (view.getId() == R.id.tv_confirm) {
           Bundle bundle = new Bundle();
            bundle.putString("beginTime",
                    TimeHelper.convertMilliSeconds2TimeStr(startTimeStamp, "yyyy-MM-dd HH:mm:ss"));
            // Nothing is posted while no start time has been shown yet (an empty duration list
            // shows none either); only the prompt event goes out.
            if (TextUtils.isEmpty(mReleaseShow)) {
                RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "请选择时间");
                return;
            }
            // The duration goes out as shown on the wheel. showDateStr joins the range text, a
            // full-width comma, the duration and the hour suffix, ending for example in "，2.5小时".
            bundle.putString("duration", mDurationLists.get(mCurrentDurationPosition));
            bundle.putString("showDateStr", mReleaseShow + "，"+mDurationLists.get(mCurrentDurationPosition)+"小时");
            // The result event depends on requestCode; a code outside these four posts nothing,
            // yet the dialog is still dismissed below.
            if (requestCode == EventType.FROM_ORDER_AGAIN_CODE) {
                RxBus.get().post(EventType.ORDER_AGAIN_TIME_RESULT_CODE, bundle);
            } else if (requestCode == EventType.FROM_ORDER_PUBLISH_CODE) {
                RxBus.get().post(EventType.PUBLISH_TIME_RESULT_CODE, bundle);
            } else if (requestCode == EventType.FROM_VIDEO_CHAT_PUBLISH_CODE) {
                RxBus.get().post(EventType.FROM_VIDEO_CHAT_PUBLISH_CODE, bundle);
            } else if (requestCode == 4) {
                RxBus.get().post(EventType.CHOOSE_SERVICER_REQUEST_CODE, bundle);
            }
            dismiss();
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void initData() {
        // The duration list needs mMinDuration and mMaxDuration to already hold the values that
        // receiveIntent read.
        super.initData();
        mDurationLists = new ArrayList<>();
        mDurationLists = initDurationLists(mMinDuration, mMaxDuration);
    }

    @Override
    protected void initTimePickerData() {
        // The duration wheel is set up after the base pickers and needs mDurationLists, built in
        // initData, to be non-null.
        super.initTimePickerData();
        initDurationWheelView();
    }

    @Override
    protected void receiveIntent() {
        super.receiveIntent();
        // getInt matches the putInt in createInstance and the value widens to float, while
        // getFloat matches putFloat. The selected duration may be null; initDurationWheelView then
        // replaces it with "2".
        mMaxDuration = bundle.getInt("mMaxDuration", 8);
        mMinDuration = bundle.getFloat("mMinDuration", 1);
        mSelectDuration = bundle.getString("select_duration");
    }

    @Override
    protected void setLinkage() {
        //天联动
        mDayWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                mCurrentDayPosition = position;
                // The first selection event only clears mFirstDayLoad, so initial setup does not
                // reset the hour wheel. Each later change reloads the hours, using the partial
                // list for the first day (position 0) and the full list otherwise, then recomputes
                // the text.
                if (mFirstDayLoad) {
                    mFirstDayLoad = !mFirstDayLoad;
                } else {
                    MLog.i(TAG, "mCurrentDayPosition: " + mCurrentDayPosition);
                    mHoursWheelView.resetDataFromTop(mCurrentDayPosition == 0 ? mHourListPart : mHourList);
                    updateEndText();
                }
            }
        });
        //小时联动
        mHoursWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String hour) {
                mCurrentHourPosition = position;
                mHourValue = hour;
                // As with days, the first event only clears the flag. Later ones reload the minute
                // list before recomputing, so the minute selection starts again from the top.
                if (mFirstHourLoad) {
                    mFirstHourLoad = !mFirstHourLoad;
                } else {
                    MLog.i(TAG, "mCurrentDayPosition: " + mCurrentDayPosition);
                    MLog.i(TAG, "mCurrentHourPosition: " + mCurrentHourPosition);
                    MLog.i(TAG, "mHoursWheelView.getWheelCount(): " + mHoursWheelView.getWheelCount());
                    // 首日首个小时用部分分钟列表，结束小时只保留一个分钟选项
                    if (mCurrentDayPosition == 0 && mCurrentHourPosition == 0 && !TextUtils.equals(mHourValue,
                            String.valueOf(limitEnd))) {
                        mMinutesWheelView.resetDataFromTop(mMinListPart);
                    } else if (TextUtils.equals(mHourValue, String.valueOf(limitEnd))) {
                        mMinutesWheelView.resetDataFromTop(mMinOnlyOneListPart);
                    } else {
                        mMinutesWheelView.resetDataFromTop(mMinList);
                    }
                    updateEndText();
                }
            }
        });
        //分钟联动
        mMinutesWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                // Minute and duration changes reload no other wheel; they store the selection and
                // recompute the end text.
                mCurrentMinPosition = position;
                mMinValue = s;
                updateEndText();
            }
        });

        mDurationWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                mCurrentDurationPosition = position;
                updateEndText();
            }
        });
    }

    /**
     * 时长
     */
    private void initDurationWheelView() {
        mDurationWheelView.setWheelAdapter(new ArrayWheelAdapter<String>(getContext()));
        mDurationWheelView.setWheelSize(3);
        mDurationWheelView.setWheelData(mDurationLists);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderWidth = 1;
        style.holoBorderColor = Color.parseColor("#9C9CAA");
        style.selectedTextColor = Color.parseColor("#000016");
        style.textColor = Color.parseColor("#888888");
        style.textSize = 15;
        style.selectedTextSize = 20;
        mDurationWheelView.setSkin(WheelView.Skin.Holo);
        mDurationWheelView.setStyle(style);
        mDurationWheelView.setExtraText("   小时", Color.parseColor("#000016"),
                DensityUtil.dipToPixels(DatingApp.get(), 20), DensityUtil.dipToPixels(DatingApp.get(), 40));


        // With no preselected duration the wheel defaults to 2 hours. The value must match a label
        // exactly, so "2.0" is not found and index 0, the minimum, is used.
        if (TextUtils.isEmpty(mSelectDuration)) {
            mSelectDuration = "2";
        }

        int defIndex = 0;
        if (mDurationLists.indexOf(mSelectDuration) != -1) {
            defIndex = mDurationLists.indexOf(mSelectDuration);
            defIndex = defIndex == -1 ? 0 : defIndex;
        }

        mCurrentDurationPosition = defIndex;
        // setSelection runs only when the index is within the wheel's items; with an empty list
        // nothing is selected and mCurrentDurationPosition stays 0.
        if (mDurationWheelView.getCount() > defIndex) {
            mDurationWheelView.setSelection(defIndex);
        }
    }


    private void updateEndText() {
        try {
            // Hour and minute fall back to the wheels' current items when no selection event has
            // stored them yet.
            if (TextUtils.isEmpty(mHourValue)) {
                mHourValue = mHoursWheelView.getSelectionItem();
            }
            if (TextUtils.isEmpty(mMinValue)) {
                mMinValue = mMinutesWheelView.getSelectionItem();
            }

            // mDateList holds yyyy-MM-dd strings by day position, and joining one with hour and
            // minute gives a full timestamp string ending in ":00". A null parse result returns
            // early and leaves the earlier timestamps and texts in place.
            Date startTime =
                    TimeHelper.dateFromString(mDateList.get(mCurrentDayPosition) + " " + mHourValue + ":" + mMinValue + ":00", "yyyy-MM-dd HH:mm:ss");
            if (startTime == null) {
                return;
            }

            // Duration is in hours: 2.5 becomes 2.5 × 3,600,000 = 9,000,000 ms, which is added to
            // the calendar holding the start.
            float duration = Float.parseFloat(mDurationLists.get(mCurrentDurationPosition));
            MLog.i(TAG, "duration: " + duration);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);

            startTimeStamp = startTime.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.US);

            //选择开始时间月日
            String startShowDay = sdf.format(calendar.getTime());
            MLog.i(TAG, "选择开始时间月日：startShowDay: " + startShowDay);

            //通过选择的月日 拿到实际的年月日
            SimpleDateFormat sfm = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
            final String startDate = sfm.format(calendar.getTime());
            //结束时间计算
            calendar.add(Calendar.MILLISECOND, (int) (duration * 60 * 60 * 1000));
            MLog.i(TAG, "选择开始时间年份：startDate: " + startDate);

            final String endDate = sfm.format(calendar.getTime());
            MLog.i(TAG, "选择结束时间年份：endDate: " + endDate);

            String startShowDate = "";
            String endShowDate = "";
            // Maps the start and end yyyy-MM-dd values to the mDayList label at the same index. An
            // end date past the last picker day gets no label and falls back to the MM月dd日 format
            // below.
            for (int i = 0; i < mDateList.size(); i++) {
                if (TextUtils.equals(mDateList.get(i), endDate)) {
                    endShowDate = mDayList.get(i);
                } if (TextUtils.equals(mDateList.get(i), startDate)) {
                    startShowDate = mDayList.get(i);
                }
            }

            MLog.i(TAG, "startShowDateStr: " + startShowDate);
            MLog.i(TAG, "endShowDateStr: " + endShowDate);

            // The same end instant as the calendar, kept in epoch ms for endtimeStamp and the
            // HH:mm text.
            long endtime = startTime.getTime() + (long) (duration * 60 * 60 * 1000);
            endtimeStamp = endtime;

          String startShowMDStr = (TextUtils.isEmpty(startShowDate) ? startShowDay : startShowDate) + " ";
            String endShowMDStr = (TextUtils.isEmpty(endShowDate) ? sdf.format(calendar.getTime()) : endShowDate) + " ";

            MLog.i(TAG, "startShowMDStr: " + startShowMDStr);
            MLog.i(TAG, "endShowMDStr: " + endShowMDStr);

            // When start and end fall on one day, the day label appears once: a 09:00 start with 2
            // hours gives the label then "09:00—11:00". A 22:30 start with 2.5 hours crosses
            // midnight, so the end day's label goes before "01:00".
            if (TextUtils.equals(startShowMDStr, endShowMDStr)) {
                mReleaseShow = startShowMDStr +
                        new SimpleDateFormat("HH:mm", Locale.US).format(new Date(startTime.getTime())) +
                        "—" +
                        new SimpleDateFormat("HH:mm", Locale.US).format(new Date(endtime))
                ;

            } else {
                mReleaseShow = startShowMDStr +
                        new SimpleDateFormat("HH:mm", Locale.US).format(new Date(startTime.getTime())) +
                        "—" +
                        endShowMDStr +
                        new SimpleDateFormat("HH:mm", Locale.US).format(new Date(endtime))
                ;
            }

            // The end label uses the end day's picker label when one is found, otherwise the
            // MM月dd日 form of the end date, followed by the end time and the R.string.end suffix.
            if (TextUtils.isEmpty(endShowDate)) {
                String endTimeShow = sdf.format(calendar.getTime()) + " " + new SimpleDateFormat("HH:mm", Locale.US).format(new Date(endtime)) + getString(R.string.end);
                mTvEndTime.setText(endTimeShow);
            } else {
                String endTimeShow = endShowDate + new SimpleDateFormat("HH:mm", Locale.US).format(new Date(endtime)) + getString(R.string.end);
                mTvEndTime.setText(endTimeShow);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
