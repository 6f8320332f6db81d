/*
 * Shows a searchable city list with a located-city row and a hot-city row on top, plus an A–Z side
 * index and a location lookup. Once the activity exists, cities load from the local DB. When the
 * DB is empty, the city config is fetched from the server and saved through CityManager, and only
 * then loaded locally. Search text swaps the list held by both the adapter and the section
 * decoration. A picked city is posted on RxBus after leaving the page, and location results are
 * pushed into the adapter with a state code.
 */
package com.torlenor.xiaoju.citypicker;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.solnevel.beyond.fragment.BasePageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.Permission;
import com.solnevel.beyond.permission.XPermissions;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.citypicker.adapter.CityListAdapter;
import com.torlenor.xiaoju.citypicker.adapter.InnerListener;
import com.torlenor.xiaoju.citypicker.adapter.decoration.DividerItemDecoration;
import com.torlenor.xiaoju.citypicker.adapter.decoration.SectionItemDecoration;
import com.torlenor.xiaoju.citypicker.model.HotCity;
import com.torlenor.xiaoju.citypicker.model.LocatedCity;
import com.torlenor.xiaoju.citypicker.util.ScreenUtil;
import com.torlenor.xiaoju.citypicker.view.SideIndexBar;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CityConfig;
import com.torlenor.xiaoju.customer.model.CityInfo;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.lbs.rules.DatingAMapLocationListener;
import com.torlenor.xiaoju.lbs.utils.LocationManger;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择页面
 */
public class CityPickerFragment extends BasePageFragment implements TextWatcher,
        View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener, InnerListener {
    private View mEmptyView;//搜索无结果时的布局

    private ImageView mClearAllBtn;
    private EditText mSearchBox;
    private TextView mOverlayTextView;
    private SideIndexBar mIndexBar;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CityListAdapter mAdapter;

    // 数据
    private List<CityInfo> mAllCities;
    /**
     * The list shown right now: either mAllCities itself or a search result list.
     */
    private List<CityInfo> mResults;
    /**
     * Hot-city entries for the adapter. They can be set from outside, and loadLocalData builds
     * them when this is still null or empty.
     */
    private List<HotCity> mHotCities;
    private int locateState;//定位城市状态（定位中、定位失败、定位成功）
    /**
     * The city shown in the location row. When it is null at load time, a placeholder carrying the
     * locating string is built.
     */
    private LocatedCity mLocatedCity;
    private TextView tv_cancel;

    private ConfirmDialog2 mGpsDialog;

    public static CityPickerFragment newInstance() {
        CityPickerFragment fragment = new CityPickerFragment();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cp_dialog_city_picker;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("城市列表");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.cp_city_recyclerview);
        mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Refreshes the location row only once scrolling has come to rest, not on every
                // scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }
        });

        mEmptyView = findViewById(R.id.cp_empty_view);
        mOverlayTextView = (TextView) findViewById(R.id.cp_overlay);
        mIndexBar = (SideIndexBar) findViewById(R.id.cp_side_index_bar);
        mSearchBox = (EditText) findViewById(R.id.cp_search_box);
        mSearchBox.addTextChangedListener(this);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        mClearAllBtn = (ImageView) findViewById(R.id.cp_clear_all);
        mClearAllBtn.setOnClickListener(this);

        // 拦截空布局的点击
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            // Left empty on purpose: the listener only consumes taps on the empty view, so list
            // rows behind it cannot be tapped while it is shown.
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setLocatedCity(LocatedCity location) {
        this.mLocatedCity = location;
    }

    /**
     * Null or empty input keeps whatever hot list is already held.
     */
    public void setHotCities(List<HotCity> hotCities) {
        if (hotCities == null || hotCities.isEmpty()) {
            return;
        }
        this.mHotCities = hotCities;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(false);
    }

    @Override
    public void loadData(boolean isManual) {
        // The DB row count picks the source: any stored city means a local load, and zero means a
        // network fetch that fills the DB first. isManual plays no part in the choice.
        long count = CityManager.getCount();
        MLog.i("count = " + count);
        if (count > 0) {
            loadLocalData();
        } else {
            getCityConfig();//加载城市数据
        }
    }

    private void loadLocalData() {
        // The default hot list puts a "全国" entry first, then each city flagged hot in the DB, in
        // CityManager's A–Z order.
        if (mHotCities == null || mHotCities.isEmpty()) {
            mHotCities = new ArrayList<>();
            mHotCities.add(new HotCity("全国", "全国"));
            List<CityInfo> hotCities = CityManager.getHotCities();
            for (CityInfo hotCity : hotCities) {
                mHotCities.add(new HotCity(hotCity.city_name, hotCity.pinyin));
            }
        }

        // 123：定位中，132：定位成功
        if (mLocatedCity == null) {
            // With no city from setLocatedCity, a placeholder row holding the locating string is
            // shown until locationChanged replaces it.
            mLocatedCity = new LocatedCity(getString(R.string.cp_locating), "定位城市");
            locateState = 123;
        }else{
            locateState = 132;
        }

        // After the two inserts below, real cities start at index 2, so 300 stored cities give a
        // list of 302 items.
        mAllCities = CityManager.getAllCities();

        // 列表前两项为定位城市和热门城市
        mAllCities.add(0, mLocatedCity);
        mAllCities.add(1, new HotCity("热门城市", "热门城市"));
        // mResults shares the same list object, so an empty search can restore it without running
        // a new query.
        mResults = mAllCities;

        setData();
        showContent();
    }

    private void setData() {
        // Sets up the index bar, then adds the section decoration at index 0 and the divider at
        // index 1. afterTextChanged casts getItemDecorationAt(0) to SectionItemDecoration, so this
        // order must hold.
        mIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(mContext));
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);
        mRecyclerView.addItemDecoration(new SectionItemDecoration(mContext, mAllCities), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext), 1);
        // The adapter receives the full list with its two header rows, the hot list and the
        // starting locateState.
        mAdapter = new CityListAdapter(getActivity(), mAllCities, mHotCities, locateState);
        mAdapter.autoLocate(true);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The section decoration always receives the new list so its headers match the rows. An
        // empty keyword brings back the full list with its header rows. A keyword that finds
        // nothing only shows the empty view and leaves the adapter's previous data underneath.
        // Every change scrolls back to the top.
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            mClearAllBtn.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mResults = mAllCities;
            SectionItemDecoration decoration = (SectionItemDecoration) mRecyclerView.getItemDecorationAt(0);
            decoration.setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            mClearAllBtn.setVisibility(View.VISIBLE);
            // Search results come straight from the DB, so they carry no located-city or hot-city
            // header rows.
            mResults = CityManager.searchCity(keyword);
            SectionItemDecoration decoration = (SectionItemDecoration) mRecyclerView.getItemDecorationAt(0);
            decoration.setData(mResults);
            if (mResults == null || mResults.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mAdapter.updateData(mResults);
            }
        }
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the clear icon and cancel empty the box, which triggers afterTextChanged and
            // restores the full list.
            case R.id.cp_clear_all:
                mSearchBox.setText("");
                break;
            case R.id.tv_cancel:
                mSearchBox.setText("");
                break;
        }
    }

    @Override
    public void onIndexChanged(String section, int position) {
        // The adapter scrolls by section letter, and the position from the index bar is not used.
        mAdapter.scrollToSection(section);
    }

    /**
     * 外部调用该方法，将定位到的城市传入
     *
     * @param location 定位到的城市
     * @param state    定位服务响应状态
     */
    public void locationChanged(LocatedCity location, int state) {
        // Called from the location callbacks and the GPS dialog, with state 132 and the found
        // city, or state 321 with "定位失败".
        mAdapter.updateLocateState(location, state);
    }

    @Override
    public void dismiss(int position, CityInfo data) {
        MLog.i("CityInfo = " + data);
        // A tap on the located row while it still reads "正在定位…" is ignored. Any other city closes
        // the page first and then posts the choice under SELECT_CITY_RESULT_CODE.
        String cityName = data.city_name;
        if (TextUtils.equals("正在定位…", cityName)) {
            MLog.i("==========on location==============");
            return;
        }
        Navigator.goBack();
        RxBus.get().post(EventType.SELECT_CITY_RESULT_CODE, data);
    }

    /**
     * Checks run in this order: the device location service, then the location permission group,
     * then a one-time location. With the service off, only the GPS dialog appears. A permanent
     * denial (quick) shows a toast and opens the app's permission settings, while any other denial
     * shows a toast only.
     */
    @Override
    public void locate() {
        // 判断当前的定位服务是否开启
        if (!Utils.isLocServiceEnable(mContext)) {
            showGPSDialog();
            return;
        }
        // 判断是否有定位权限
        if (XPermissions.isHasPermission(mContext, Permission.Group.LOCATION)) {
            location();
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest() // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // Runs location() on grant; isAll is not checked.
                            location();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    private void location() {
        // Requests a one-shot location with the app context. On success it reports the city, or
        // the province when the city is empty, as state 132. An error is reported as state 321.
        LocationManger.getInstance().getDefaultOnceLocation(new DatingAMapLocationListener() {
            @Override
            public void locationSuccess(LocationInfo locationInfo) {
                String cityName = locationInfo.city;
                if (TextUtils.isEmpty(cityName)) {
                    cityName = locationInfo.province;
                }
                locationChanged(new LocatedCity(cityName, "定位城市"), 132);
            }

            @Override
            public void locationError(LocationInfo locationInfo) {
                MLog.i("locationError info = " + locationInfo);
                locationChanged(new LocatedCity("定位失败", "定位城市"), 321);
            }
        }, DatingApp.get());
    }

    /**
     * Shows loading, then on a response stores the offline and online city lists in AppConfig as
     * JSON strings when present, and writes all_city_list to the DB. The list is built only after
     * that write ends. A failed request shows the error view instead.
     */
    private void getCityConfig() {
        showLoading(false);
        Apis.getCityConfig(new ResponseListener<CityConfig>() {

            @Override
            public void onResponse(CityConfig config) {
                Gson gson = new Gson();

                if (config.offline_city_list != null) {
                    String json = gson.toJson(config.offline_city_list);
                    AppConfig.offlineCityList.put(json);
                }

                if (config.online_city_list != null) {
                    String json = gson.toJson(config.online_city_list);
                    AppConfig.onlineCityList.put(json);
                }

                // The callback comes after the DB work ends, including when the save caught an
                // exception.
                CityManager.saveCityToDB(config.all_city_list, new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        MLog.i("================城市数据更新成功=================");
                        // Runs on the main thread via saveCityToDB, so the views can be built
                        // here, while the page is still shown.
                        if (isAdded()) {
                            loadLocalData();
                        }
                    }
                });
            }

            @Override
            public void onErrorResponse(Exception error) {
                showError(error);
            }
        });
    }

    /**
     * 弹出GPS Dialog
     */
    private void showGPSDialog() {
        // A new dialog is made on each call. Confirming marks the location as failed with 321 and
        // closes the dialog.
        mGpsDialog = new ConfirmDialog2(mContext);
        mGpsDialog.setMessage("需要打开GPS，才可开启定位");
        mGpsDialog.onlyShowOK();
        mGpsDialog.setRightTitle("确定");
        mGpsDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                locationChanged(new LocatedCity("定位失败", "定位城市"), 321);
                if (mGpsDialog != null) {
                    mGpsDialog.dismiss();
                }
            }
        });
        mGpsDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog and drops its reference before the view goes, so it is not left
        // showing for a page that no longer has views.
        if (mGpsDialog != null) {
            mGpsDialog.dismiss();
            mGpsDialog = null;
        }
        super.onDestroyView();
    }
}
