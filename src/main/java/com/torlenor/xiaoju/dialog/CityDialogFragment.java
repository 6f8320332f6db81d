/*
 * Presents a two-wheel province and city picker as a bottom sheet and broadcasts the confirmed
 * choice. A createInstance overload seeds the starting province, city, title and, optionally, both
 * lists. onActivityCreated fills empty lists from string-array resources, resolves the starting
 * indices and builds both wheels, then setLinkage makes the province wheel reload the city wheel.
 * Confirm sends the chosen names and positions through MessageNotifyCenter and through RxBus under
 * fromCode, and cancel posts an empty bundle under fromCancelCode. setFromCode and
 * setCancelFromCode must be called before the user taps, or both codes stay 0.
 */
package com.torlenor.xiaoju.dialog;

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
import android.widget.TextView;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;

public class CityDialogFragment extends SafeDialogFragment implements View.OnClickListener {
    /**
     * 省级列表
     */
    ArrayList<String> mProvList = new ArrayList<>();


    /**
     * 市级列表
     */
    ArrayList<ArrayList<String>> mCityList = new ArrayList<>();

    /**
     * 当前选择的省级名称
     */
    String mProv;
    /**
     * 当前选择的市级名称
     */
    String mCity;

    /**
     * Positions last reported by the wheel listeners and sent on confirm. They stay 0 until a
     * listener fires, and the province position is the value after the clamp in setLinkage.
     */
    int mCurrentProvPosition;
    int mCurrentCityPosition;

    private WheelView<String> mProvWheelView;
    private WheelView<String> mCityWheelView;
    private TextView mTitleTv;
    /**
     * True during setup. The province listener leaves the city wheel alone until the city listener
     * first fires and clears the flag, so the initial province selection does not reset the
     * preselected city list to its top.
     */
    private boolean isFirstChoose;
    /**
     * fromCode is the RxBus tag and bundle code for confirm; fromCancelCode is the RxBus tag for
     * cancel.
     */
    private int fromCode;
    private int fromCancelCode;
    private String mTitle;

    public static CityDialogFragment createInstance() {
        CityDialogFragment cityDialogFragment = new CityDialogFragment();
        return cityDialogFragment;
    }

    public static CityDialogFragment createInstance(String city) {
        CityDialogFragment dialogFragment = new CityDialogFragment();
        dialogFragment.mCity = city;
        return dialogFragment;
    }

    public static CityDialogFragment createInstance(String prov, String city) {
        CityDialogFragment dialogFragment = new CityDialogFragment();
        dialogFragment.mProv = prov;
        dialogFragment.mCity = city;
        return dialogFragment;
    }

    public static CityDialogFragment createInstance(String prov, String city, String title) {
        CityDialogFragment dialogFragment = new CityDialogFragment();
        dialogFragment.mProv = prov;
        dialogFragment.mCity = city;
        dialogFragment.mTitle = title;
        return dialogFragment;
    }

    /**
     * The lists are stored as given, not copied, and must be index-aligned: entry i of cityList
     * holds the cities of provList entry i. An empty list makes onActivityCreated replace both
     * lists with the resource arrays.
     */
    public static CityDialogFragment createInstance(String prov, String city, ArrayList<String> provList, ArrayList<ArrayList<String>> cityList, String title) {
        CityDialogFragment dialogFragment = new CityDialogFragment();
        dialogFragment.mProv = prov;
        dialogFragment.mProvList = provList;
        dialogFragment.mCityList = cityList;
        dialogFragment.mCity = city;
        dialogFragment.mTitle = title;
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_send_choose_city, container, false);
        mProvWheelView = (WheelView<String>) contentView.findViewById(R.id.wheelview_prov);
        mCityWheelView = (WheelView<String>) contentView.findViewById(R.id.wheelview_city);
        mTitleTv = (TextView) contentView.findViewById(R.id.tv_title);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            // Anchors the window at the bottom at full width and content height, with a
            // transparent background; onStart returns early when the dialog has no window.
            window.setWindowAnimations(R.style.anim_dialog);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both lists are reloaded together from resources, so they stay aligned even when only the
        // city list was empty.
        if (mProvList != null && mProvList.size() == 0) {
            mProvList = initProvs(DatingApp.get().getResources().getStringArray(R.array.province_cn_none_detail));
            mCityList = initCities(DatingApp.get().getResources().getStringArray(R.array.city_cn_none_detail));
        } else if (mCityList != null && mCityList.size() == 0) {
            mProvList = initProvs(DatingApp.get().getResources().getStringArray(R.array.province_cn_none_detail));
            mCityList = initCities(DatingApp.get().getResources().getStringArray(R.array.city_cn_none_detail));
        }
        int[] index;
        // With no province and no city the start is {0,0}. A city alone finds its province by
        // searching every city list, and a province picks both indices by name.
        if (TextUtils.isEmpty(mProv)) {
            if (TextUtils.isEmpty(mCity)) {
                index = getIndex(mProvList, mCityList);
            } else {
                index = getIndexByCity(mProvList, mCityList, mCity);
            }
        } else {
            index = getProvAndCityIndex(mProvList, mProv, mCityList, mCity);
        }
        // Set before the wheels receive data so the first selection events already see it.
        isFirstChoose = true;
        initProvWheelView(index[0]);
        initCityWheelView(index[0], index[1]);
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        setLinkage();
    }

    private void initProvWheelView(int index) {
        mProvWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        mProvWheelView.setWheelSize(3);
        mProvWheelView.setSkin(WheelView.Skin.Holo); // holo皮肤
        mProvWheelView.setWheelData(mProvList);  // 数据集合

        //字体颜色
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderWidth = 1;
        style.holoBorderColor = Color.parseColor("#9C9CAA");
        style.selectedTextColor = Color.parseColor("#000016");
        style.textColor = Color.parseColor("#888888");
        style.textSize = 15;
        style.selectedTextSize = 20;
        mProvWheelView.setSkin(WheelView.Skin.Holo);
        mProvWheelView.setStyle(style);

        // The selection is set after the data so the index refers to the loaded list.
        mProvWheelView.setSelection(index);//默认选中
    }

    private void initCityWheelView(int provIndex, int cityIndex) {
        mCityWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        mCityWheelView.setWheelSize(3);
        mCityWheelView.setSkin(WheelView.Skin.Holo); // holo皮肤
        // provIndex must lie within mCityList, because the wheel data comes straight from
        // mCityList.get(provIndex).
        mCityWheelView.setWheelData(mCityList.get(provIndex));  // 数据集合

        //字体颜色
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderWidth = 1;
        style.holoBorderColor = Color.parseColor("#9C9CAA");
        style.selectedTextColor = Color.parseColor("#000016");
        style.textColor = Color.parseColor("#888888");
        style.textSize = 15;
        style.selectedTextSize = 20;
        mCityWheelView.setSkin(WheelView.Skin.Holo);
        mCityWheelView.setStyle(style);

        mCityWheelView.setSelection(cityIndex);//默认选中
    }

    /**
     * 设置联动
     */
    private void setLinkage() {
        mProvWheelView.setOnWheelItemSelectedListener(
                new WheelView.OnWheelItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        mCurrentProvPosition = position;
                        // Steps back one when the city list is shorter than the province list.
                        // With 35 provinces and 34 city lists, position 34 loads city list 33; the
                        // step happens only once.
                        if (position >= mCityList.size()) {//超出范围
                            position--;
                            mCurrentProvPosition--;
                        }
                        if (!isFirstChoose) {
                            // resetDataFromTop swaps in the cities of the newly selected province.
                            mCityWheelView.resetDataFromTop(mCityList.get(position));
                        }
                    }
                });

        mCityWheelView.setOnWheelItemSelectedListener(
                new WheelView.OnWheelItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        mCurrentCityPosition = position;
                        // The first city selection ends setup; after that, province changes reload
                        // the city wheel.
                        isFirstChoose = false;
                    }
                });

    }

    private int[] getProvAndCityIndex(ArrayList<String> provList, String prov, ArrayList<ArrayList<String>> cityList,
                                      String city) {
        int[] index = new int[2];
        // Every province equal to prov sets index[0], so the last match wins. The city is searched
        // in every province's list, not only the matched one, and its last match sets index[1].
        // Names not found leave 0, and cityList needs at least provList.size() entries.
        for (int i = 0; i < provList.size(); i++) {
            if (!TextUtils.isEmpty(prov) && TextUtils.equals(prov, provList.get(i))) {
                index[0] = i;
            }
            if (cityList.get(i) != null) {
                for (int j = 0; j < cityList.get(i).size(); j++) {
                    if (!TextUtils.isEmpty(city) && TextUtils.equals(city, cityList.get(i).get(j))) {
                        index[1] = j;
                    }
                }
            }
        }
        return index;
    }

    private int[] getIndexByCity(ArrayList<String> provList, ArrayList<ArrayList<String>> cityList,
                                 String city) {
        int[] index = new int[2];
        // Both indices come from the last list that contains the city. With no match, or an empty
        // city, the result is {0,0}.
        for (int i = 0; i < provList.size(); i++) {
            if (cityList.get(i) != null) {
                for (int j = 0; j < cityList.get(i).size(); j++) {
                    if (!TextUtils.isEmpty(city) && TextUtils.equals(city, cityList.get(i).get(j))) {
                        index[1] = j;
                        index[0] = i;
                    }
                }
            }
        }
        return index;
    }

    private int[] getIndex(ArrayList<String> provList, ArrayList<ArrayList<String>> cityList) {
        // Ignores both lists and always starts at the first province and its first city.
        return new int[]{0, 0};
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            Bundle bundle = new Bundle();
            // The names sent are read from the wheels' current selections, not from mProv or
            // mCity.
            String province = mProvWheelView.getSelectionItem();
            String city = mCityWheelView.getSelectionItem();

            // Receivers get the keys method, prov, city, code, provPos and cityPos. The same
            // bundle goes to MessageNotifyCenter before the dismiss and to RxBus under fromCode
            // after it.
            bundle.putInt("method", EventType.OBSERVABLE_UPDATE_CIYY);
            bundle.putString("prov", province);
            bundle.putString("city", city);
            bundle.putInt("code", fromCode);
            bundle.putInt("provPos", mCurrentProvPosition);
            bundle.putInt("cityPos", mCurrentCityPosition);
            MessageNotifyCenter.getInstance().doNotify(bundle);
            dismiss();
            RxBus.get().post(fromCode, bundle);
        } else if (v.getId() == R.id.tv_cancel) {
            // Cancel posts an empty bundle under fromCancelCode, then dismisses.
            RxBus.get().post(fromCancelCode, new Bundle());
            dismiss();
        }
    }

    /**
     * Copies the array into a new mutable list.
     */
    public static ArrayList<String> initProvs(String[] province) {
        ArrayList<String> provs = new ArrayList<>();
        provs.addAll(Arrays.asList(province));
        return provs;
    }

    /**
     * Each string holds one province's cities separated by commas, giving one inner list per
     * province in the same order. For example "A,B,C" becomes [A, B, C], and an empty string gives
     * a list with one empty entry.
     */
    public static ArrayList<ArrayList<String>> initCities(String[] city) {
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        for (int i = 0; i < city.length; i++) {
            ArrayList<String> city_item = new ArrayList<>();
            for (int j = 0; j < city[i].split(",").length; j++) {
                city_item.add(city[i].split(",")[j]);
            }
            cities.add(city_item);
        }
        return cities;
    }

    public void setFromCode(int fromCode) {
        this.fromCode = fromCode;
    }

    public void setCancelFromCode(int code) {
        this.fromCancelCode = code;
    }


}
