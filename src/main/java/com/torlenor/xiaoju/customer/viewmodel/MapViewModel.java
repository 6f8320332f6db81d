/*
 * Backs a map screen. It reads start and destination coordinates from a Bundle, then either
 * centres and marks the destination or falls back to showing the current location. It also lists
 * installed navigation apps and launches Baidu or Amap navigation through deep-link URIs.
 * initIntentData must run before initData, and updateLanLng replaces the start point from location
 * callbacks for later use in the Baidu route.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.torlenor.xiaoju.customer.common.utils.StrToBasicDataUtils;
import com.torlenor.xiaoju.customer.model.MapInfo;
import com.torlenor.xiaoju.customer.view.MapFragmentView;
import com.torlenor.xiaoju.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;

public class MapViewModel extends MvvmBaseViewModel<MapInfo, MapFragmentView> {
    /**
     * Coordinates are kept as strings and concatenated into URIs exactly as stored.
     */
    private String mStartLatitude;
    private String mStartLongitude;
    private String mLatitude;
    private String mLongitude;
    private boolean mNeedNav;
    private ArrayList<String> mMaps;

    public void initIntentData(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("start_latitude"))
                mStartLatitude = bundle.getString("start_latitude");

            if (bundle.containsKey("start_longitude"))
                mStartLongitude = bundle.getString("start_longitude");

            if (bundle.containsKey("end_latitude"))
                mLatitude = bundle.getString("end_latitude");

            if (bundle.containsKey("end_longitude"))
                mLongitude = bundle.getString("end_longitude");

            // Defaults to false when the key is absent, which disables the navigation menu.
            mNeedNav = bundle.getBoolean("need_nav");
        }
    }

    public void initData() {
        //判断LanLng是否为空
        if (!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)) {
            double lat = StrToBasicDataUtils.strToDouble(mLatitude);
            double lng = StrToBasicDataUtils.strToDouble(mLongitude);

            if (isViewAttached() && getView() != null) {
                //将地图移动到定位点
                getView().initMapShowArea(lat, lng);
                //添加 Marker 覆盖物
                getView().addPositionMarker(lat, lng, "StoreAddress");
            }
        } else {
            //初始化定位显示蓝点
            if (isViewAttached() && getView() != null) getView().initLocationMap();
        }

        // mMaps is only built when navigation is requested; otherwise it stays null and the view
        // receives a disabled action with a null list.
        if (mNeedNav) {
            mMaps = new ArrayList<>();
            //分别判断高德地图和百度地图是否存在，存在就添加到地图列表，用于提供底部导航
            if (isInstallByread("com.autonavi.minimap")) {
                mMaps.add("高德地图");
            }
            if (isInstallByread("com.baidu.BaiduMap")) {
                mMaps.add("百度地图");
            }
        }

        // The title action is enabled only when navigation was requested and at least one map app
        // was found.
        if (isViewAttached()) {
            getView().onClickRightTitle(
                    mNeedNav && !CollectionUtils.isEmpty(mMaps), "导航", mMaps);
        }
    }

    /**
     * 高德地图回调获取定位点，保存坐标值
     *
     * @param aMapLocation AMapLocation 对象
     */
    public void updateLanLng(AMapLocation aMapLocation) {
        // Concatenation turns each double into its decimal text, for example 39.9 becomes "39.9".
        mStartLatitude = "" + aMapLocation.getLatitude();//获取纬度
        mStartLongitude = "" + aMapLocation.getLongitude();//获取经度
    }

    public void initUiSetting(AMap aMap) {
        UiSettings mUiSettings = aMap.getUiSettings();//获取UiSettings对象
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
    }

    /**
     * Treats an app as installed if its data directory path exists on the device.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    public void startBaiDuMap(Context context) {
        try {
            Intent intent = new Intent();
            // Builds a driving route from the stored start point to the destination, for example
            // origin=lat,lng&destination=lat,lng&mode=driving.
            intent.setData(Uri.parse(new StringBuffer("baidumap://map/direction?")
                    .append("origin=" + mStartLatitude + "," + mStartLongitude)
                    .append("&")
                    .append("destination=" + mLatitude + "," + mLongitude)
                    .append("&mode=driving")
                    .toString()));
            // Failures such as no app handling the URI are caught and printed, so the screen stays
            // put.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startGaoDeMap(Context context) {
        // Navigates to the stored destination with no POI name and the fixed source, dev and style
        // values shown.
        startGaoDeMap("amap", null, mLatitude, mLongitude, "1", "2", context);
    }

    /**
     * 启动高德App进行导航
     *
     * @param sourceApplication 第三方调用应用名称
     * @param poiname           POI 名称，可为空
     * @param lat               纬度
     * @param lon               经度
     * @param dev               是否偏移
     * @param style             导航方式
     */
    public void startGaoDeMap(String sourceApplication, String poiname, String lat, String lon, String dev, String style, Context context) {

        // The poiname parameter is appended only when non-empty; lat, lon, dev and style are
        // always added in that order.
        StringBuilder stringBuilder = new StringBuilder()
                .append("androidamap://navi?sourceApplication=")
                .append(sourceApplication);

        if (!TextUtils.isEmpty(poiname)) {
            stringBuilder.append("&poiname=").append(poiname);
        }

        stringBuilder.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        // Restricts the intent to that one package. Unlike startBaiDuMap, startActivity here is
        // not wrapped in try, so a missing app throws to the caller.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);


    }
}
