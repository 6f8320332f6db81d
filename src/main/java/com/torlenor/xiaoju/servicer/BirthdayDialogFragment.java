/*
 * Bottom-aligned dialog for picking a birth date on three linked wheels for year, month and day.
 * The year range ends 18 years before the current year and starts 100 years back for male users,
 * 40 years back otherwise. onActivityCreated fills the lists, sets up the wheels, applies any
 * preset date from the arguments and attaches the listeners last. Changing the year or the month
 * rebuilds the day list for that month. Confirming formats the choice as yyyy-MM-dd and broadcasts
 * it through MessageNotifyCenter with the birthday event type.
 */
package com.torlenor.xiaoju.servicer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BirthdayDialogFragment extends SafeDialogFragment
        implements View.OnClickListener {

    /**
     * Bundle key under which the confirmed date is broadcast.
     */
    public static String EXTRA_TIME = "EXTRA_TIME";
    /**
     * The date is stored under SELECT_DATE and read back in receiveIntent; a null or empty value
     * selects the newest allowed year.
     */
    public static BirthdayDialogFragment createInstance(String date) {
        BirthdayDialogFragment chooseDateDialogFragment = new BirthdayDialogFragment();
        Bundle arg = new Bundle();
        arg.putString("SELECT_DATE", date);
        chooseDateDialogFragment.setArguments(arg);
        return chooseDateDialogFragment;
    }

    private WheelView<String> mYearWheelView;
    private WheelView<String> mMounthWheelView;
    private WheelView<String> mDayWheelView;

    private ArrayList<String> mYearList;
    private ArrayList<String> mMounthList;
    private ArrayList<String> mDayList;

    /**
     * Stays empty in this class, so getCurrentDayPosition finds no match.
     */
    private ArrayList<String> mDateList;

    /**
     * Both are replaced in initData from the current year.
     */
    private int mMaxYear = 2017;
    private int mMinYear = 2017;
    private String mHourValue;
    private String mMinValue;
    private String mSelectedTime;

    /**
     * mCurrentHourPosition tracks the month wheel and mCurrentMinPosition tracks the day wheel.
     */
    private int mCurrentYearPosition = 0;
    private int mCurrentHourPosition = 0;
    private int mCurrentMinPosition = 0;
    private Date mShowDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the confirm_dialog theme to the dialog.
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_birthday, container, false);
        // The ids wheelview_day, wheelview_hours and wheelview_minutes hold the year, month and
        // day wheels, in that order.
        mYearWheelView = (WheelView) view.findViewById(R.id.wheelview_day);
        mMounthWheelView = (WheelView) view.findViewById(R.id.wheelview_hours);
        mDayWheelView = (WheelView) view.findViewById(R.id.wheelview_minutes);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first, because the wheel setup and receiveIntent's index lookups both
        // read the lists it builds.
        initData();
        initTimePickerData();
        receiveIntent();
        setLinkage();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // getDialog can return null, and then the window is left as it is.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.anim_dialog);
            //设置显示位置
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            // Full width with bottom gravity makes the dialog span the screen bottom like a sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //必须设置背景才能充满整个屏幕
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm){
            Bundle data = new Bundle();
            String year = mYearWheelView.getSelectionItem();
            String mounth = mMounthWheelView.getSelectionItem();
            String day = mDayWheelView.getSelectionItem();
            data.putInt("method", EventType.OBSERVABLE_UPDATE_BIRTHDAY);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Parsing and reformatting pads single digits: year 1990, month 3 and day 7 become
                // 1990-03-07.
                Date date = sdf.parse(year + "-" + mounth + "-" + day);
                data.putString(EXTRA_TIME,sdf.format(date));

            } catch (ParseException e) {
                // If parsing fails, the event is still sent, but without EXTRA_TIME.
                e.printStackTrace();
            }
            MessageNotifyCenter.getInstance().doNotify(data);
            dismiss();
        }else if (v.getId() == R.id.tv_cancel){
            dismiss();
        }
    }

    private void receiveIntent() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mSelectedTime = arguments.getString("SELECT_DATE");
        if (!TextUtils.isEmpty(mSelectedTime)) {
            // The local variable receives the parsed date; the calendar then supplies its year,
            // month and day.
            Date mShowDate = TimeHelper.stringToData(mSelectedTime);
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(mShowDate);
            // A year outside the min-to-max range is not in the list, and indexOf gives -1.
            mYearWheelView.setSelection(mYearList.indexOf(String.valueOf(calendar.get(Calendar.YEAR))));
            // Calendar months start at 0, so adding 1 matches the 1-to-12 list: March is 2 and
            // maps to "3".
            mMounthWheelView.setSelection(mMounthList.indexOf(String.valueOf(calendar.get(Calendar.MONTH) + 1)));
            // The day list still holds the days of January of the first year at this point, so any
            // day from 1 to 31 is found.
            mDayWheelView.setSelection(mDayList.indexOf(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))));
        } else {
            // With no preset date the last entry is shown, the year 18 years before now.
            mYearWheelView.setSelection(mYearList.size() - 1);
        }
    }

    public void initData() {
        Calendar calendar = Calendar.getInstance();
        // With current year Y the range is Y-100 to Y-18 for male users (83 entries) and Y-40 to
        // Y-18 otherwise (23 entries).
        mMaxYear = calendar.get(Calendar.YEAR) - 18;
        if (AppConfig.sex.get() == Constants.SEX_MALE) {
            mMinYear = calendar.get(Calendar.YEAR) - 100;
        } else {
            mMinYear = calendar.get(Calendar.YEAR) - 40;
        }
        mYearList = new ArrayList<>();
        mMounthList = new ArrayList<>();
        mDayList = new ArrayList<>();
        mDateList = new ArrayList<>();
        initYearLists();
        initMounthLists();
        initDaysLists();
        // Labels each wheel with its unit character in the same dark text color, with the sizes
        // converted from dp.
        mYearWheelView.setExtraText("年", Color.parseColor("#000016"), DensityUtil.dipToPixels(getContext(), 24), DensityUtil.dipToPixels(getContext(), 50));
        mMounthWheelView.setExtraText("月", Color.parseColor("#000016"), DensityUtil.dipToPixels(getContext(), 24), DensityUtil.dipToPixels(getContext(), 30));
        mDayWheelView.setExtraText("日", Color.parseColor("#000016"), DensityUtil.dipToPixels(getContext(), 24), DensityUtil.dipToPixels(getContext(), 30));
    }

    /**
     * 初始化年份数据
     */
    private void initYearLists() {
        mYearList.clear();
        // Ascending order, so index 0 is the oldest year and the last index the newest.
        for (int a = mMinYear; a <= mMaxYear; a++) {
            mYearList.add(String.valueOf(a));
        }
    }

    /**
     * 初始化月份数据
     */
    private void initMounthLists() {
        mMounthList.clear();
        for (int a = 1; a <= 12; a++) {
            mMounthList.add(String.valueOf(a));
        }
    }

    /**
     * 初始化天数数据
     */
    private void initDaysLists() {
        mDayList.clear();
        // Reads the stored year and month positions, so the month length follows the wheel
        // selections.
        int year = Integer.parseInt(mYearList.get(mCurrentYearPosition));
        // This pulls the month index back by one whenever it runs past the last slot.
        if (mCurrentHourPosition >= mMounthList.size()) {
            mCurrentHourPosition -= 1;
        }
        int mounth = Integer.parseInt(mMounthList.get(mCurrentHourPosition));
        Calendar calendar = Calendar.getInstance();
        // clear resets every field first, so leftover day or time values cannot roll the date into
        // another month before getActualMaximum runs.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, mounth - 1);
        // February gives 29 in a leap year and 28 otherwise; months like April give 30.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// 当前年月的天数
        for (int a = 1; a <= days; a++) {
            mDayList.add(String.valueOf(a));
        }
    }

    /**
     * 初始化年份车轮控件
     */
    private void initDayWheelView() {
        // Sets up the year wheel; the three setup methods share the same Holo style and differ
        // only in the wheel, list and starting position they use.
        mYearWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        mYearWheelView.setWheelSize(3); // 控件大小设置
        mYearWheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mYearWheelView.setWheelData(mYearList);  // 数据集合
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderWidth = 1;
        style.holoBorderColor = Color.parseColor("#9C9CAA");
        style.selectedTextColor = Color.parseColor("#000016");
        style.textColor = Color.parseColor("#888888");
        style.textSize = 15;
        style.selectedTextSize = 20;
        mYearWheelView.setSkin(WheelView.Skin.Holo);
        mYearWheelView.setStyle(style);
        mYearWheelView.setSelection(mCurrentYearPosition);
    }

    /**
     * 初始化月份车轮控件
     */
    private void initHourWheelView() {
        mMounthWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        mMounthWheelView.setWheelSize(3);  // 控件大小设置
        mMounthWheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mMounthWheelView.setWheelData(mMounthList);  // 数据集合
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderWidth = 1;
        style.holoBorderColor = Color.parseColor("#9C9CAA");
        style.selectedTextColor = Color.parseColor("#000016");
        style.textColor = Color.parseColor("#888888");
        style.textSize = 15;
        style.selectedTextSize = 20;
        mMounthWheelView.setSkin(WheelView.Skin.Holo);
        mMounthWheelView.setStyle(style);
        // mCurrentHourPosition is still 0 here, so the month wheel starts at 1.
        mMounthWheelView.setSelection(mCurrentHourPosition);
    }

    /**
     * 初始化日车轮控件
     */
    private void initMinutesWheelView() {
        mDayWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        mDayWheelView.setWheelSize(3);  // 控件大小设置
        mDayWheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mDayWheelView.setWheelData(mDayList);  // 数据集合
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderWidth = 1;
        style.holoBorderColor = Color.parseColor("#9C9CAA");
        style.selectedTextColor = Color.parseColor("#000016");
        style.textColor = Color.parseColor("#888888");
        style.textSize = 15;
        style.selectedTextSize = 20;
        mDayWheelView.setSkin(WheelView.Skin.Holo);
        mDayWheelView.setStyle(style);
        // mCurrentMinPosition is still 0 here, so the day wheel starts at 1.
        mDayWheelView.setSelection(mCurrentMinPosition);
    }

    private void initTimePickerData() {
        // Because mDateList is empty, this yields 0, so the year wheel starts at the oldest year
        // until receiveIntent moves it.
        mCurrentYearPosition = getCurrentDayPosition();
        initDayWheelView();
        initHourWheelView();
        initMinutesWheelView();

    }

    private void setLinkage() {
        // The listeners record positions. The year and month listeners also rebuild the day list
        // through updateEndText().
        mYearWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                mCurrentYearPosition = position;
                // The number of days depends on both year and month, so the day list is rebuilt
                // after either one changes.
                refreshDayWheel();
            }
        });
        mMounthWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                mCurrentHourPosition = position;
                refreshDayWheel();
            }
        });
        mDayWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String s) {
                // A day change only records the position, since no other list depends on it.
                mCurrentMinPosition = position;
            }
        });
    }

    /**
     * Keeps the day selection valid after the month changes: with day 31 (index 30) selected and
     * February of a common year chosen, the index drops to 27, which is day 28.
     */
    private void refreshDayWheel() {
        updateEndText();
        // Replacing the wheel data shows the new month length.
        mDayWheelView.setWheelData(mDayList);
        if (mCurrentMinPosition >= mDayList.size()) {
            mCurrentMinPosition = mDayList.size() - 1;
            mDayWheelView.setSelection(mCurrentMinPosition);
        }
    }

    /**
     * Returns the index of the first mDateList entry equal to
     * TimeHelper.beforeNumDayYYMMDD(mShowDate, i) for i counting up from 0, or 0 if nothing
     * matches; when the list is empty, the inner loop never runs.
     */
    private int getCurrentDayPosition() {
        for (int i = 0; i < mMaxYear; i++) {
            for (int j = 0; j < mDateList.size(); j++) {
                String compareDate = TimeHelper.beforeNumDayYYMMDD(mShowDate, i);
                if (compareDate.equals(mDateList.get(j))) {
                    return j;
                }
            }
        }
        return 0;
    }

    private void updateEndText() {

        // mHourValue and mMinValue are captured only while still empty, so later calls leave them
        // unchanged.
        if (TextUtils.isEmpty(mHourValue)) {
            mHourValue = mMounthWheelView.getSelectionItem();
        }
        if (TextUtils.isEmpty(mMinValue)) {
            mMinValue = mDayWheelView.getSelectionItem();
        }
        // The day list is rebuilt from the stored positions, not from the two values captured
        // above.
        initDaysLists();
    }
}
