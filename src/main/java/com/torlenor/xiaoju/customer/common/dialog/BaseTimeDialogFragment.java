/*
 * Builds a bottom-anchored picker of three linked wheels (day, hour, and minute in ten-minute
 * steps), bounded by a begin time, a day count and an hour window read from the fragment
 * arguments. onActivityCreated runs receiveIntent, the setLinkage hook, initData and
 * initTimePickerData in that order. The arguments supply the start time and any earlier selection,
 * initData turns them into string lists, and the wheel setup picks a list and an initial position
 * for each wheel. The three WheelView fields must be non-null before onActivityCreated runs,
 * because the wheel setup calls them directly. The static initBeginTime separately clamps the
 * current time plus a delay into the hour window and returns the begin time, default selection,
 * day count and limits.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.anbetter.log.MLog;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseTimeDialogFragment extends SafeDialogFragment {

    protected static final String TAG = "BaseTimeDialogFragment";
    protected Bundle bundle;
    //联动控制
    protected boolean mFirstDayLoad = true;
    protected boolean mFirstHourLoad = true;
    //时间选择最大天数
    protected int mMaxBeginDay = 3;
    /**
     * Fallback day count used when the arguments carry no max_begin_day.
     */
    protected int MAX_BEGIN_DAY = 3;

    protected int mCurrentDayPosition = 0;
    protected int mCurrentHourPosition = 0;
    protected int mCurrentMinPosition = 0;

    /**
     * Earliest selectable moment as yyyy-MM-dd HH:mm:ss; initStartDate parses it into mStartDate.
     */
    protected String mBeginTime;
    protected Date mStartDate;

    /**
     * mDateList and mDayList are parallel, one entry per selectable day: mDateList holds the date
     * strings matched against mInitSelectDate, and mDayList holds the labels shown on the wheel.
     */
    protected ArrayList<String> mDateList;
    protected ArrayList<String> mDayList;
    protected ArrayList<String> mHourList;
    /**
     * Hours from mStartHour up to limitEnd, used on the first day only; mHourList holds every hour
     * of the window.
     */
    public List<String> mHourListPart;
    protected ArrayList<String> mMinList;
    /**
     * Ten-minute marks at or after mStartMin, used only for the first hour of the first day.
     */
    public List<String> mMinListPart;
    /**
     * Single "00" entry for the last hour, so a selection can end exactly on limitEnd.
     */
    public List<String> mMinOnlyOneListPart;

    //控制时间选择范围
    protected int limitStart;
    protected int limitEnd;

    //上次已选择的时间
    protected String selectedTime; // yyyy-MM-dd HH:mm:ss
    protected String mInitSelectDate = ""; //eg. yyyy-MM-dd
    protected String mInitSelectHour = ""; // HH
    protected String mInitSelectMinute = "";//mm

    protected String mHourValue;//当前时间选择
    protected String mMinValue;//当前时间选择

    public static final int TIME_MAX_DURATION = 8;
    public static final int TIME_MIN_DURATION = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.i(TAG, "onCreate");
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.i(TAG, "onActivityCreated");
        //接收数据
        receiveIntent();
        //初始化日期联动
        setLinkage();
        //初始化数据
        initData();
        //初始化选择器
        initTimePickerData();
    }

    /**
     * With no arguments every field keeps its default, so limitStart and limitEnd both stay 0.
     * selectedTime is split on the space into a date and HH:mm:ss, and the hour and minute come
     * from the time part. A string without those parts throws inside the try and is only logged;
     * whatever was not yet assigned stays empty, and the wheels then fall back to position 0.
     */
    protected void receiveIntent() {
        bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mBeginTime = bundle.getString("begin_time");
        selectedTime = bundle.getString("selectedTime");
        mMaxBeginDay = bundle.getInt("max_begin_day", MAX_BEGIN_DAY);
        limitStart = bundle.getInt("limitStart", 0); // 时间开始处 e.g. 7
        limitEnd = bundle.getInt("limitEnd", 24); // 时间结束处 e.g. 21
        try {
            if (!TextUtils.isEmpty(selectedTime)) {
                String[] selectedTimes = selectedTime.split(" ");
                //有起始限制时，00:00:00 按前一天的 24:00:00 处理
                if (TextUtils.equals("00:00:00", selectedTimes[1]) && limitStart != 0) {
                    selectedTimes[0] = TimeHelper.beforeNumDayYYMMDD(TimeHelper.dateFromString(selectedTime, "yyyy-MM-dd HH:mm:ss"), -1);
                    selectedTimes[1] = "24:00:00";
                }
                mInitSelectDate = selectedTimes[0];
                String[] selectedTimeHour = selectedTimes[1].split(":");
                mInitSelectHour = selectedTimeHour[0];
                mInitSelectMinute = selectedTimeHour[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 联动，注意要在mDayList初始化前面回调
     */
    protected void setLinkage() {

    }

    /**
     * Rebuilds every list from scratch, so repeated calls do not append duplicates; initStartDate
     * must run first because the hour and minute lists filter on mStartHour and mStartMin.
     */
    public void initData() {
        mDayList = new ArrayList<>();
        mHourList = new ArrayList<>();
        mHourListPart = new ArrayList<>();
        mMinList = new ArrayList<>();
        mMinListPart = new ArrayList<>();
        mMinOnlyOneListPart = new ArrayList<>();
        mDateList = new ArrayList<>();
        initStartDate();

        initDayLists();
        initHourLists();
        initMinutesLists();
    }

    //初始化开始时间
    protected Date mShowDate;
    /**
     * Hour and minute of the rounded mStartDate; they decide where mHourListPart and mMinListPart
     * begin.
     */
    protected int mStartHour;
    protected int mStartMin;

    /**
     * Sets mShowDate to the unrounded begin time only when it was not set earlier. Minutes are
     * rounded down only when the begin time falls on today: 14:37 becomes 14:30 and the first-hour
     * list starts at "30". On a later day 14:37 stays, and the list starts at "40".
     */
    private void initStartDate() {
        mStartDate = new Date(TimeHelper.convertTimeStr2Seconds(mBeginTime, "yyyy-MM-dd HH:mm:ss") * 1000L);
        if (mShowDate == null) {
            mShowDate = mStartDate;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mStartDate);
        int min = calendar.get(Calendar.MINUTE);
        Date currentDate = new Date(System.currentTimeMillis());
        if (TimeHelper.isSameDate(currentDate, mStartDate)) {
            //mStartDate取整为十分钟的时间
            calendar.add(Calendar.MINUTE, -(min % 10));
        }
        mStartDate = calendar.getTime();
        mStartHour = calendar.get(Calendar.HOUR_OF_DAY);
        mStartMin = calendar.get(Calendar.MINUTE);
    }

    /**
     * 初始化日列表
     */
    private void initDayLists() {
        // Labels compare against the real current date, not mStartDate: when the begin time is
        // already tomorrow, entry 0 reads 明天 and entry 2 shows its date string.
        Date nowDate = new Date(System.currentTimeMillis());
        for (int i = 0; i < mMaxBeginDay; i++) {
            String date = TimeHelper.beforeNumDay(mStartDate, i);
            mDateList.add(TimeHelper.beforeNumDayYYMMDD(mStartDate, i));
            if (TextUtils.equals(TimeHelper.beforeNumDay(nowDate, 0), date)) {
                mDayList.add("今天");
            } else if (TextUtils.equals(TimeHelper.beforeNumDay(nowDate, 1), date)) {
                mDayList.add("明天");
            } else if (TextUtils.equals(TimeHelper.beforeNumDay(nowDate, 2), date)) {
                mDayList.add("后天");
            } else {
                mDayList.add(date);
            }
        }
    }

    /**
     * 初始化小时列表
     */
    private void initHourLists() {
        // Both bounds are inclusive, so limitStart 7, limitEnd 21 and mStartHour 15 give mHourList
        // "07" to "21" (15 entries) and mHourListPart "15" to "21" (7 entries); the last entry is
        // the end boundary itself.
        for (int i = limitStart; i <= limitEnd; i++) {
            if (i < 10) {
                mHourList.add("0" + i);
            } else {
                mHourList.add("" + i);
            }
            //可以选择的点
            if (i >= mStartHour) {
                if (i < 10) {
                    mHourListPart.add("0" + i);
                } else {
                    mHourListPart.add("" + i);
                }
            }
        }
    }

    /**
     * 初始化分钟列表（十分钟选择模式）
     */
    private void initMinutesLists() {
        // Only 0 and the multiples of ten are kept, giving "00", "10" up to "50". The partial list
        // keeps those at or above mStartMin, so a start minute of 30 gives "30", "40", "50", and
        // one above 50 leaves it empty.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                if (i == 0) {
                    mMinList.add("0" + i);
                }
            } else {
                if (i % 10 == 0) {
                    mMinList.add("" + i);
                }
            }
            if (i >= mStartMin) {
                if (i < 10) {
                    if (i == 0) {
                        mMinListPart.add("0" + i);
                    }
                } else {
                    if (i % 10 == 0) {
                        mMinListPart.add("" + i);
                    }
                }
            }
        }
        mMinOnlyOneListPart.add("00");
    }

    /**
     * Order matters: initDayWheelView stores mCurrentDayPosition, which initHourWheelView reads to
     * choose its list. initHourWheelView then stores mCurrentHourPosition and fills the hour wheel
     * whose count initMinutesWheelView checks.
     */
    protected void initTimePickerData() {
        Calendar calendar = Calendar.getInstance();
        MLog.i(TAG, "mShowDate: " + mShowDate);
        calendar.setTime(mShowDate);
        //取整为十分钟的时间
        calendar.add(Calendar.MINUTE, -(calendar.get(Calendar.MINUTE) % 10));
        //初始化日期数据
        mCurrentDayPosition = getCurrentDayPosition();
        initDayWheelView();
        initHourWheelView();
        initMinutesWheelView();
    }

    protected int requestCode;
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    protected WheelView<String> mHoursWheelView;
    protected WheelView<String> mMinutesWheelView;
    protected WheelView<String> mDayWheelView;

    /**
     * 初始化日view
     */
    private void initDayWheelView() {
        mDayWheelView.setWheelAdapter(new ArrayWheelAdapter(DatingApp.get()));
        mDayWheelView.setWheelSize(3);
        mDayWheelView.setWheelData(mDayList);
        WheelView.WheelViewStyle dayStyle = new WheelView.WheelViewStyle();
        dayStyle.holoBorderWidth = 1;
        dayStyle.holoBorderColor = Color.parseColor("#9C9CAA");
        dayStyle.selectedTextColor = Color.parseColor("#000016");
        dayStyle.textColor = Color.parseColor("#888888");
        dayStyle.textSize = 15;
        dayStyle.selectedTextSize = 20;
        mDayWheelView.setSkin(WheelView.Skin.Holo);
        mDayWheelView.setStyle(dayStyle);
        // Falls back to the first day when mInitSelectDate is empty or not among the offered
        // dates.
        int position = 0;
        if (!TextUtils.isEmpty(mInitSelectDate) && (mDateList.indexOf(mInitSelectDate) != -1)) {
            position = mDateList.indexOf(mInitSelectDate);
        }
        mCurrentDayPosition = position;
        mDayWheelView.setSelection(position);

    }

    /**
     * 初始化时view
     */
    private void initHourWheelView() {
        mHoursWheelView.setWheelAdapter(new ArrayWheelAdapter(DatingApp.get()));
        mHoursWheelView.setWheelSize(3);
        int position = 0;
        // The first day offers only hours from the rounded start hour; a previous hour missing
        // from the chosen list falls back to position 0, the earliest hour.
        if (mCurrentDayPosition == 0) {
            mHoursWheelView.setWheelData(mHourListPart);
            if (!TextUtils.isEmpty(mInitSelectHour) && (mHourListPart.indexOf(mInitSelectHour) != -1)) {
                position = mHourListPart.indexOf(mInitSelectHour);
            }
        } else {
            mHoursWheelView.setWheelData(mHourList);
            if (!TextUtils.isEmpty(mInitSelectHour) && (mHourList.indexOf(mInitSelectHour) != -1)) {
                position = mHourList.indexOf(mInitSelectHour);
            }
        }
        WheelView.WheelViewStyle hoursSetting = new WheelView.WheelViewStyle();
        hoursSetting.holoBorderWidth = 1;
        hoursSetting.holoBorderColor = Color.parseColor("#9C9CAA");
        hoursSetting.selectedTextColor = Color.parseColor("#000016");
        hoursSetting.textColor = Color.parseColor("#888888");
        hoursSetting.textSize = 15;
        hoursSetting.selectedTextSize = 20;
        mHoursWheelView.setSkin(WheelView.Skin.Holo);
        mHoursWheelView.setStyle(hoursSetting);
        mCurrentHourPosition = position;
        mHourValue = mHoursWheelView.getSelectionItem();
        mHoursWheelView.setSelection(position);
    }

    /**
     * Checks mShowDate and each following day, up to mMaxBeginDay of them, and returns the index
     * of the first one found in mDateList, or 0 when none match.
     */
    private int getCurrentDayPosition() {
        int maxDay = mMaxBeginDay;
        for (int i = 0; i < maxDay; i++) {
            for (int j = 0; j < mDateList.size(); j++) {
                if (TimeHelper.beforeNumDayYYMMDD(mShowDate, i).equals(mDateList.get(j))) {
                    return j;
                }
            }
        }
        return 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        MLog.i(TAG, "onStart");
        // Styles the dialog as a full-width sheet at the bottom of the screen with a transparent
        // window background, so only the layout's own drawing shows; without a window it returns
        // early.
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.anim_dialog);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(
                    new ColorDrawable(0x00000000));
        }
    }

    /**
     * 计算可选择的开始时间和默认选中的时间
     */
    public static TimeConfig initBeginTime(String oldPlanPoint, int max_begin_day, int delay_seconds, int limitStart, int limitEnd) {
        // Clamps now plus delay_seconds into the hours limitStart to limitEnd, counted from
        // today's midnight. Example with 7 and 21: 06:10 moves to 07:00 today and 12:00 stays.
        // 22:15 moves to 07:00 tomorrow, and max_begin_day drops by one because today no longer
        // counts. A time exactly on either bound matches no branch and is kept.
        MLog.i(TAG, "begin_time: " + oldPlanPoint);
        MLog.i(TAG, "delay_seconds: " + delay_seconds);
        MLog.i(TAG, "max_begin_day: " + max_begin_day);
        TimeConfig timeConfig = new TimeConfig();
        //当前时间 + 延迟
        long planPoint = System.currentTimeMillis() + (delay_seconds * 1000);
        MLog.i(TAG, "planPoint: " + planPoint);
        MLog.i(TAG, "limitStart: " + limitStart);
        MLog.i(TAG, "limitEnd: " + limitEnd);
        // 0 is treated as no end given and widened to the full day; the returned limitEnd carries
        // the widened value.
        if (limitEnd == 0) {
            limitEnd = 24;
            MLog.i(TAG, "limitEnd: " + limitEnd);
        }

        //当天可选择的时间范围的起点
        long upSZero = TimeHelper.getCurrentZeroTimeStamp() + (limitStart * 60 * 60 * 1000);
        //当天可选择的时间范围的终点
        long doEZero = TimeHelper.getCurrentZeroTimeStamp() + (limitEnd * 60 * 60 * 1000);
        MLog.i(TAG, "当天可选择的时间范围的起点：up S: " + upSZero);
        MLog.i(TAG, "当天可选择的时间范围的终点：do E: " + doEZero);
        MLog.i(TAG, "up W: " + planPoint);
        if (planPoint < upSZero) {
            //早于当天的起点，以起点作为开始时间
            planPoint = upSZero;
        } else if ((planPoint > upSZero) && (planPoint < doEZero)) {
            //在当天范围内，不做任何操作
        } else if (planPoint > doEZero) {
            //超过当天的终点，以第二天的起点作为最早可选择点
            long downXZero = TimeHelper.getCurrentZeroTimeStamp() + ((limitStart + 24) * 60 * 60 * 1000);
            // A time already past tomorrow's start, as after a long delay, is kept as it is.
            if (planPoint < downXZero) {
                planPoint = downXZero;
            }
            //后移一天范围
            max_begin_day--;
        }
        long selectedPoint;
        // The earlier choice is kept only when it is not before the new earliest time; otherwise
        // the default selection is the earliest time itself.
        if (!TextUtils.isEmpty(oldPlanPoint) && (TimeHelper.convertTimeStr2Seconds(oldPlanPoint, "yyyy-MM-dd HH:mm:ss") * 1000L) >= planPoint) {
            selectedPoint = TimeHelper.convertTimeStr2Seconds(oldPlanPoint, "yyyy-MM-dd HH:mm:ss") * 1000L;
        } else {
            if (!TextUtils.isEmpty(oldPlanPoint)) {
                MLog.i(TAG, "oldPlanPoint: " + TimeHelper.convertTimeStr2Seconds(oldPlanPoint, "yyyy-MM-dd HH:mm:ss") * 1000L);
            }
            selectedPoint = planPoint;
        }
        String begin_time = TimeHelper.convertMilliSeconds2TimeStr(planPoint, "yyyy-MM-dd HH:mm:ss");
        String selected_time = TimeHelper.convertMilliSeconds2TimeStr(selectedPoint, "yyyy-MM-dd HH:mm:ss");
        timeConfig.beginTime = begin_time;
        timeConfig.selectedTime = selected_time;
        timeConfig.max_day = max_begin_day;
        timeConfig.limitStart = limitStart;
        timeConfig.limitEnd = limitEnd;
        return timeConfig;
    }

    /**
     * 初始化分view，三种情况
     * 1、第一天的第一个小时是剩下的时间分钟情况
     * 2、小时位置为 getWheelCount() - 1 时只有 “00”
     * 3、其他是正常情况
     */
    private void initMinutesWheelView() {
        mMinutesWheelView.setWheelAdapter(new ArrayWheelAdapter(DatingApp.get())); // 文本数据源
        mMinutesWheelView.setWheelSize(3); // 显示数据条数
        // Example: on day 0 with hours "15" to "21", hour position 0 gets mMinListPart and
        // position 6 (hour "21") gets only "00"; the last-hour rule applies on every day.
        int position = 0;
        // The partial minute list applies only to the first hour of the first day, unless that
        // hour is also the last wheel entry.
        if (mCurrentDayPosition == 0 && mCurrentHourPosition == 0 && (mCurrentHourPosition != mHoursWheelView.getWheelCount() - 1)) {
            mMinutesWheelView.setWheelData(mMinListPart);
            if (!TextUtils.isEmpty(mInitSelectMinute) && (mMinListPart.indexOf(mInitSelectMinute) != -1)) {
                position = mMinListPart.indexOf(mInitSelectMinute);
            }
        } else {
            // The last hour entry, which equals limitEnd, gets only "00", e.g.
            // ending at exactly 21:00 or 24:00.
            if (mCurrentHourPosition == mHoursWheelView.getWheelCount() - 1) {
                mMinutesWheelView.setWheelData(mMinOnlyOneListPart);
            } else {
                mMinutesWheelView.setWheelData(mMinList);
                if (!TextUtils.isEmpty(mInitSelectMinute) && (mMinList.indexOf(mInitSelectMinute) != -1)) {
                    position = mMinList.indexOf(mInitSelectMinute);
                }
            }
        }

        WheelView.WheelViewStyle minSetting = new WheelView.WheelViewStyle();
        minSetting.holoBorderWidth = 1;
        minSetting.holoBorderColor = Color.parseColor("#9C9CAA");
        minSetting.selectedTextColor = Color.parseColor("#000016");
        minSetting.textColor = Color.parseColor("#888888");
        minSetting.textSize = 15;
        minSetting.selectedTextSize = 20;
        mMinutesWheelView.setSkin(WheelView.Skin.Holo);
        mMinutesWheelView.setStyle(minSetting);
        mCurrentMinPosition = position;
        mMinutesWheelView.setSelection(position);
    }
}
