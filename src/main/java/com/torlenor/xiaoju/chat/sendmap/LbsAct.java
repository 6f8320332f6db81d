/*
 * Lets the user pick a place on a Gaode (AMap) map and posts the chosen StoreInfo on RxBus under
 * CHAT_SEND_MAP_RESULT_CODE before closing. Setting this activity as the map's LocationSource
 * makes the map call activate, which starts a one-shot high-accuracy fix. onLocationChanged fills
 * lbsNow, and locSomeShops passes its coordinates to getNearbyShops. The reply fills the search
 * dialog's list while that dialog is showing, and the page list otherwise. When the camera stops
 * moving, lbsNow takes the camera target and the list reloads, except in "feed_publish" mode,
 * where the camera is moved back to the last fix; a city picked through the observer callback is
 * geocoded by getCityLocation and follows the same path.
 */
package com.torlenor.xiaoju.chat.sendmap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.statusbar.StatusBarCompat;
import com.solnevel.beyond.statusbar.StatusBarFontColorUtils;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.actionbar.CustomActionBar;
import com.torlenor.xiaoju.common.BaseActivity;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.dialog.CityDialogFragment;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.lbs.utils.LocationUtils;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.utils.PositionConstans;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 高德地图选择地址
 */
public class LbsAct extends BaseActivity implements View.OnClickListener, LocationSource, AMapLocationListener, Observer, AMap.OnCameraChangeListener {

    protected static final String TAG = "LbsAct";
    /**
     * Coordinates are kept as strings in bLat/bLng. They are written by a fix, by a geocoded city
     * and by camera moves, and read by locSomeShops and by the first page-list row when it is
     * clicked.
     */
    public LbsObj lbsNow = new LbsObj(); // 定位成功或手动选点
    /**
     * Only read, as the city fallback in locSomeShops when no city is passed.
     */
    public LbsObj lbsSel;
    /**
     * Province and city shown on the city button by areaBtnShow and handed to the city picker.
     */
    private String mProv, mCity;
    /**
     * The last successful fix as doubles; in feed_publish mode the camera handler moves back to
     * this point.
     */
    private double latitude, longitude;

    public Button lbs_city_btn;
    public EditText mSearchTxt;
    public MapView mapView;
    /**
     * Coordinates of the last nearby search. Keyword searches in the dialog reuse them, so they
     * are unset until locSomeShops has run once.
     */
    public String mSearchLat, mSerachLng;
    private Dialog dlg; //搜索dialog

    private CustomActionBar mActionBar;
    private View delete_container;
    private InputMethodManager imm;
    private TextView tv_no_result;

    //id
    private String mSId;
    private AMap aMap;
    public ListView mActList;
    public LbsAdapter mActAdapter;
    private ListView mDlgList;
    public LbsDlgAdapter mDlgAdapter;
    /**
     * Stays 0 until the first failed fix triggers the permission check; it is then set to 1, so
     * any later failure shows the denial dialog instead.
     */
    private int requestTimes = 0;
    private AMapLocationClient mLocationClient;
    public Marker marker;
    /**
     * The map's callback for drawing its location layer. activate sets it and deactivate clears
     * it; fixes are ignored while it is null.
     */
    private LocationSource.OnLocationChangedListener mLocationChangedListener;
    private ImageView mPinIcon;
    /**
     * True until the next successful fix is applied, so repeated location callbacks don't move the
     * camera or reload the list again. A tap on 当前位置 sets it back to true.
     */
    private boolean mIsNeedLocation = true;

    /**
     * Backing lists shared with the two adapters. They are cleared and refilled in place so the
     * adapters, which hold the same list objects, see the new rows.
     */
    private ArrayList<StoreInfo> mActShops = new ArrayList<>();
    private ArrayList<StoreInfo> mDlgShops = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lbs_act);
        Intent intent = getIntent();
        if (intent != null) {
            // sid is passed to every nearby search and turns on feed_publish mode, so it must be
            // read before findView builds the map.
            mSId = intent.getStringExtra("sid");
        }
        StatusBarCompat.setStatusBarColor(this, Color.rgb(255, 255, 255));
        StatusBarFontColorUtils.statusBarLightMode(this, true);
        MessageNotifyCenter.getInstance().register(this);
        findView(savedInstanceState);
    }

    public void findView(Bundle savedInstanceState) {
        mActionBar = findViewById(R.id.custom_action_bar);
        mActionBar.setActionBarTitle("选择位置");
        mActionBar.displayActionBarBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.displayActionBarRightText("当前位置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-arms the flag so the next fix is applied, then requests one more fix. This
                // relies on activate having already created mLocationClient.
                mIsNeedLocation = true;
                mLocationClient.startLocation();
            }
        });
        lbs_city_btn = findViewById(R.id.lbs_city_btn);
        lbs_city_btn.setOnClickListener(this);

        // In feed_publish mode the city can't be changed, and camera moves snap back to the fix
        // (see onCameraChangeFinish).
        if (TextUtils.equals("feed_publish", mSId)) {
            lbs_city_btn.setVisibility(View.GONE);
        } else {
            lbs_city_btn.setVisibility(View.VISIBLE);
        }

        mPinIcon = (ImageView) findViewById(R.id.mPinIcon);
        mActList = (ListView) findViewById(R.id.mAddrList);
        mActAdapter = new LbsAdapter(this, mActShops);
        mActList.setAdapter(mActAdapter);
        mActList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Rows without an address can't be selected.
                if (TextUtils.isEmpty(mActShops.get(arg2).address)) {
                    return;
                }
                // Row 0 is normally the 定位位置 row that getNearbyShops prepends. Its coordinates are
                // replaced with lbsNow's current bLat/bLng before the row is returned.
                if (arg2 == 0) {
                    mActShops.get(arg2).latitude = lbsNow.bLat;
                    mActShops.get(arg2).longitude = lbsNow.bLng;
                }
                feedback(mActShops.get(arg2));
            }
        });
        findViewById(R.id.mShopSearchBtn).setOnClickListener(this);
        initMapView(savedInstanceState);
    }

    /**
     * When the city button shows text, that text overwrites the item's city. The item, null
     * included, is then posted and the screen finishes.
     */
    public void feedback(StoreInfo data) {
        if (data != null) {
            String city = lbs_city_btn.getText().toString();
            MLog.i("city = " + city);
            if (!TextUtils.isEmpty(city)) {
                data.city = city;
            }
        }
        RxBus.get().post(EventType.CHAT_SEND_MAP_RESULT_CODE, data);
        finish();
    }

    public void areaBtnShow() {
        // For these six names the province is shown, and otherwise the city. For example, mProv 广东
        // with mCity 广州市 shows 广州市.
        if (TextUtils.equals(mProv, "北京") || TextUtils.equals(mProv, "上海") || TextUtils.equals(mProv, "天津") || TextUtils.equals(mProv, "重庆") || TextUtils.equals(mProv, "香港") || TextUtils.equals(mProv, "台湾")) {
            lbs_city_btn.setText(mProv);
        } else {
            lbs_city_btn.setText(mCity);
        }
    }

    /**
     * Nothing happens when lbsObj is null or either coordinate string is empty. A non-empty city
     * is used as given; an empty one falls back to lbsSel.city when lbsSel exists, and otherwise
     * becomes the new mCity unchanged. The search sends an empty name.
     */
    public void locSomeShops(LbsObj lbsObj, String city) {
        if (lbsObj == null) {
            return;
        }
        if (TextUtils.isEmpty(lbsObj.bLat) || TextUtils.isEmpty(lbsObj.bLng)) {
            return;
        }
        mSearchLat = lbsObj.bLat;
        mSerachLng = lbsObj.bLng;
        if (TextUtils.isEmpty(city) && lbsSel != null) {
            mCity = lbsSel.city;
        } else {
            mCity = city;
        }
        getNearbyShops(mSearchLat, mSerachLng, "", mSId);
    }

    public void showSearchDlg() {
        // Each call builds a new Dialog and rebinds mSearchTxt, the no-result label and
        // mDlgAdapter to it.
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        dlg = new Dialog(this, R.style.searchDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dlg.getWindow() != null) {
            dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        dlg.setContentView(R.layout.friend_search_fullscreen);
        tv_no_result = dlg.findViewById(R.id.tv_no_result);
        delete_container = dlg.findViewById(R.id.delete_container);
        delete_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which clears the list again and
                // sends a query with an empty name.
                mSearchTxt.setText("");
                mDlgShops.clear();
                mDlgAdapter.notifyDataSetChanged();
            }
        });
        mSearchTxt = dlg.findViewById(R.id.mSearchTxt);
        mSearchTxt.requestFocus();
        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    delete_container.setVisibility(View.VISIBLE);
                    delete_container.setClickable(true);
                } else {
                    delete_container.setVisibility(View.INVISIBLE);
                    delete_container.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, the empty string included, sends a query. The reply lands in the
                // dialog list because the dialog is showing.
                if (TextUtils.isEmpty(s.toString())) {
                    mDlgShops.clear();
                    mDlgAdapter.notifyDataSetChanged();
                }
                getNearbyShops(mSearchLat, mSerachLng, s.toString(), mSId);
            }
        });
        // The keyboard is requested after 300 ms, so the dialog is shown and the field focused
        // first.
        new Timer().schedule(new TimerTask() {
            public void run() {
                if (imm != null) {
                    imm.showSoftInput(mSearchTxt, 0);
                }
            }
        }, 300);
        Button mSearchBtn = dlg.findViewById(R.id.mSearchBtn);
        // This button only closes the dialog, because searching already happens on each edit.
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dlg != null && dlg.isShowing()) {
                    dlg.cancel();
                }
            }
        });
        mDlgList = dlg.findViewById(R.id.mShopList);
        mDlgAdapter = new LbsDlgAdapter(this, mDlgShops);
        mDlgList.setAdapter(mDlgAdapter);
        mDlgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (TextUtils.isEmpty(mDlgShops.get(arg2).address)) {
                    return;
                }
                // The keyboard is hidden and the dialog dismissed before feedback finishes the
                // activity.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mSearchTxt.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (dlg != null) {
                    dlg.dismiss();
                }
                feedback(mDlgShops.get(arg2));
            }
        });
        mDlgList.setVisibility(View.VISIBLE);
        dlg.show();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    public void initMapView(Bundle savedInstanceState) {
        // aMap must exist before initLocationMap registers this activity as the location source.
        // MapView.onCreate receives the saved state.
        mapView = (MapView) findViewById(R.id.mNavView);
        initMap();
        mapView.onCreate(savedInstanceState);
        initLocationMap();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lbs_city_btn:
                // The button text is refreshed before the picker opens with the current province
                // and city.
                areaBtnShow();
                showCityDialog();
                break;
            case R.id.mShopSearchBtn:
                showSearchDlg();
                break;
        }
    }

    private void showCityDialog() {
        CityDialogFragment.createInstance(mProv, mCity).show(getSupportFragmentManager(), "tag");
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only bundles whose method is OBSERVABLE_UPDATE_CIYY are acted on. They carry the chosen
        // city name under "city".
        if (arg == null) {
            return;
        }
        Bundle bundle = (Bundle) arg;
        int method = bundle.getInt("method");
        if (EventType.OBSERVABLE_UPDATE_CIYY == method) {
            getCityLocation(bundle.getString("city"));
        }
    }

    //获取城市的经纬度
    private void getCityLocation(final String cityName) {
        Apis.getLocationByCity(cityName, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                // Replies with no geocodes are ignored. Only the first geocode is used. The
                // location string is "lng,lat", so longitude comes first.
                GaoDeLocation gaoDeLocation = new Gson().fromJson(response, GaoDeLocation.class);
                if (gaoDeLocation == null || gaoDeLocation.geocodes == null || gaoDeLocation.geocodes.isEmpty()) {
                    return;
                }
                String location = gaoDeLocation.geocodes.get(0).location;
                if (!TextUtils.isEmpty(location)) {
                    String[] split = location.split(",");
                    if (split.length == 2) {
                        // For example, "116.40,39.90" gives longitude 116.40 and latitude 39.90.
                        // Double.valueOf throws if either part is not numeric.
                        Double longitude = Double.valueOf(split[0]);
                        Double latitude = Double.valueOf(split[1]);
                        lbsNow.bLat = String.valueOf(latitude);
                        lbsNow.bLng = String.valueOf(longitude);
                        lbsNow.city = cityName;
                        lbsNow.address = gaoDeLocation.geocodes.get(0).formatted_address;
                        // locSomeShops runs before mProv and mCity are replaced. It sets mCity to
                        // the requested name, and the geocoder's city then overwrites it.
                        locSomeShops(lbsNow, cityName);
                        mProv = gaoDeLocation.geocodes.get(0).province;
                        mCity = gaoDeLocation.geocodes.get(0).city;
                        areaBtnShow();
                        LatLng latLng = new LatLng(latitude, longitude);
                        // Zoom 15 with no tilt or bearing; a marker is then added at the same
                        // point.
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new
                                CameraPosition(latLng, 15, 0, 0)));
                        marker = aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {

            }
        });
    }

    private void getNearbyShops(String lat, String lng, String name, String sid) {
        // An empty name asks for nearby places and a non-empty one is a keyword search. Where the
        // reply goes depends only on whether the search dialog is showing, not on the name.
        Apis.chooseAddress(lat, lng, name, sid, new ResponseListener<SendMapModel>() {
            @Override
            public void onResponse(SendMapModel response) {
                if (response == null) {
                    return;
                }
                if (dlg != null && dlg.isShowing()) { //搜索dialog
                    // Dialog path: a non-empty reply replaces mDlgShops. Otherwise the no-result
                    // label is shown and the list is emptied.
                    if (response.list != null && response.list.size() > 0) {
                        tv_no_result.setVisibility(View.GONE);
                        if (mDlgShops.size() > 0) {
                            mDlgShops.clear();
                        }
                        mDlgShops.addAll(response.list);
                        mDlgAdapter.notifyDataSetChanged();
                    } else {
                        tv_no_result.setVisibility(View.VISIBLE);
                        if (mDlgShops.size() > 0) {
                            mDlgShops.clear();
                        }
                        mDlgAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Page path: a 定位位置 row built from lbsNow is prepended, using its lat/lng
                    // fields. A click on that row later overwrites them with bLat/bLng.
                    if (lbsNow != null) {
                        StoreInfo shop = new StoreInfo();
                        shop.latitude = lbsNow.lat;
                        shop.longitude = lbsNow.lng;
                        shop.address = lbsNow.address;
                        shop.shopName = "定位位置";
                        if (response.list != null)
                            response.list.add(0, shop);
                    } else {
                        initLocationMap();
                    }
                    // A null or empty list leaves the previous rows in place. Otherwise the page
                    // list is refilled and scrolled to the top.
                    if (response.list != null && response.list.size() > 0) {
                        if (mActShops.size() > 0) {
                            mActShops.clear();
                        }
                        mActShops.addAll(response.list);
                        mActAdapter.notifyDataSetChanged();
                        mActList.setSelection(0);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
            }
        });
    }

    @Override
    protected void onPause() {
        // MapView needs the activity's pause, resume and destroy forwarded to it.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Map and client teardown runs inside a try, so unregistering from MessageNotifyCenter
        // still happens if either call throws.
        try {
            if (mapView != null) {
                mapView.onDestroy();
            }
            if (mLocationClient != null) {
                mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MessageNotifyCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    public void initLocationMap() {
        if (aMap != null) {
            // Registering this activity as the LocationSource is what leads the map to call
            // activate, where the location client is created.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);// 是否可触发定位并显示定位层
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        MLog.i(TAG, "onLocationChanged");
        // Callbacks are ignored until activate has supplied the map listener.
        if (mLocationChangedListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == PositionConstans.POSITIONING_SUCCESS) { //定位成功
                if (mIsNeedLocation) { // 初始化地图或点击"当前位置"时才需要定位
                    MLog.i("===============定位成功=============");
                    mIsNeedLocation = false;
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    lbsNow.bLat = String.valueOf(aMapLocation.getLatitude());
                    lbsNow.bLng = String.valueOf(aMapLocation.getLongitude());
                    lbsNow.address = aMapLocation.getAddress();
                    MLog.i("aMapLocation.getAddress() = " + aMapLocation.getAddress());
                    // When the fix lacks a city or an address, both are reverse-geocoded
                    // asynchronously. The shop search and the city button update then wait for
                    // that callback.
                    if (TextUtils.isEmpty(aMapLocation.getCity()) || TextUtils.isEmpty(aMapLocation.getAddress())) {
                        LocationUtils.getProvCityByLngLat(aMapLocation.getLongitude(), aMapLocation.getLatitude(), this, (city, province, address) -> {
                            MLog.i("city = " + city);
                            lbsNow.city = city;
                            lbsNow.address = address;
                            locSomeShops(lbsNow, city);
                            areaBtnShow();
                        });
                    } else {
                        MLog.i("-->city = " + aMapLocation.getCity());
                        lbsNow.city = aMapLocation.getCity();
                        //位置变化后，附近的店铺数据更新
                        locSomeShops(lbsNow, aMapLocation.getCity());
                        areaBtnShow();
                    }

                    // The fix goes to the map's location layer, and the camera is centered on it
                    // at zoom 15.
                    mLocationChangedListener.onLocationChanged(aMapLocation);
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));
                    marker = aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f));
                    aMap.clear();
                }
            } else if (requestTimes == 0) {
                requestTimes = 1;
                LbsActPermissionsDispatcher.locationPermissionWithPermissionCheck(this);
            } else {
                showDeniedLocationDialog();
            }
        }
    }

    private void showDeniedLocationDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // The only button closes the dialog and finishes the activity. Back presses and outside
        // touches are disabled, so the user must confirm.
        dialog.setMessage("在设置-应用-小聚-权限中开启定位权限，以正常使用定位功能");
        dialog.onlyShowOK();
        dialog.setLeftTitle("确定");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The client is built once. Because setOnceLocation(true) gives one fix per startLocation,
        // 当前位置 and a permission grant call startLocation again. The camera listener is attached
        // only here, so camera moves are handled only after activation.
        mLocationChangedListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只定位一次
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
            aMap.setOnCameraChangeListener(this);
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Releasing the client means a later activate builds a new one.
        if (mLocationChangedListener != null) {
            mLocationChangedListener = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        MLog.e("onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        MLog.e("onCameraChangeFinish");
        // In feed_publish mode, any camera move is followed by moving back to the last fix at zoom
        // 15, and the list is not reloaded. This happens only once a marker exists.
        if (TextUtils.equals("feed_publish", mSId)) {
            if (marker != null) {
                LatLng latLng = new LatLng(latitude, longitude);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));
                marker = aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
                marker.setPosition(latLng);
                aMap.clear();
                shakeIcon();
            }
            return;
        }
        // Otherwise, when a marker exists, the camera target becomes lbsNow's coordinates. The
        // nearby list is reloaded for lbsNow either way.
        if (cameraPosition != null && marker != null && cameraPosition.target != null) {
            marker.setPosition(cameraPosition.target);
            lbsNow.bLat = Double.toString(cameraPosition.target.latitude);
            lbsNow.bLng = Double.toString(cameraPosition.target.longitude);
        }
        locSomeShops(lbsNow, mCity);
        aMap.clear();
        shakeIcon();
    }

    public void shakeIcon() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_y);
        mPinIcon.startAnimation(shake);
    }

    /**
     * Called when the permission is held or has just been granted. It does nothing if activate
     * hasn't created the client yet.
     */
    void locationPermission() {
        MLog.i("LbsAct", "locationPermission mLocationClient: " + mLocationClient);
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher routes the result to locationPermission, locationDeniedPermission or
        // locationNeverAskPermission.
        LbsActPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void locationDeniedPermission() {
        MLog.i("LbsAct", "locationPermission locationDeniedPermission:");
        // Both denial outcomes show the same dialog, whose confirm button finishes the activity.
        showDeniedLocationDialog();
    }

    void locationNeverAskPermission() {// 不再提示的弹框
        showDeniedLocationDialog();
    }
}
