/*
 * Shows a shop's destination on an AMap map and hands the trip to an external map app.
 * Coordinates, shop name and the navigation flag come from the fragment arguments written by
 * MapActivity.startAct. onCreateView creates the MapView and the map. onActivityCreated then reads
 * the arguments, sets up the location layer, centres on the destination and drops a marker whose
 * info window shows the shop name. While the location layer is active the fragment is its
 * LocationSource, and each successful fix replaces the start coordinates. The right toolbar text
 * opens a chooser: the first entry starts AMap navigation, the other builds a driving-directions
 * URI after converting both points with gcj02_To_Bd09.
 */
package com.torlenor.xiaoju.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NaviPara;
import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.common.utils.StrToBasicDataUtils;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.utils.CollectionUtils;
import com.torlenor.xiaoju.utils.PositionConstans;
import com.torlenor.xiaoju.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NavigationMapFragment extends Fragment implements LocationSource, AMapLocationListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {

    private AMap aMap;
    private MapView mMapView;
    private LocationSource.OnLocationChangedListener mLocationChangedListener;
    private AMapLocationClient mLocationClient;

    /**
     * Route origin for startBaiDuMap, first taken from the arguments and then replaced by each
     * successful fix.
     */
    private String mStartLatitude;
    private String mStartLongitude;

    /**
     * Destination, kept as strings and parsed wherever it is used.
     */
    private String mLatitude;
    private String mLongitude;

    private TextView mDaoHangTv;
    private TextView mBackTv;

    private String shopName;
    private boolean mNeedNav;

    private List<String>mMaps;

    public static NavigationMapFragment newInstance(Bundle bundle) {
        NavigationMapFragment fragment = new NavigationMapFragment();
        // Stored with setArguments, so the framework restores it when the fragment is recreated.
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initIntentData(){
        Bundle bundle = getArguments();
        // A missing key leaves its field null, and need_nav defaults to false when absent. A null
        // bundle leaves every field untouched.
        if(bundle!=null){
            if(bundle.containsKey("start_latitude")){
                mStartLatitude = bundle.getString("start_latitude");
            }
            if(bundle.containsKey("start_longitude")){
                mStartLongitude = bundle.getString("start_longitude");
            }
            if(bundle.containsKey("end_latitude")){
                mLatitude = bundle.getString("end_latitude");
            }
            if(bundle.containsKey("end_longitude")){
                mLongitude = bundle.getString("end_longitude");
            }
            if(bundle.containsKey("shop_name")){
                shopName = bundle.getString("shop_name");
            }
            mNeedNav =bundle.getBoolean("need_nav");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_map,container,false);

        if(view!=null){
            mMapView  = view.findViewById(R.id.map);
            // The MapView must receive the saved state before getMap is called;
            // onSaveInstanceState fills that state.
            mMapView.onCreate(savedInstanceState);
            initMap();
        }

        mDaoHangTv = view.findViewById(R.id.toolbar_right);
        mDaoHangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        mBackTv = view.findViewById(R.id.tv_back);
        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, so the back text finishes
                // only an attached host.
                Activity activity = getActivity();
                if(activity!=null){
                    activity.finish();
                }

            }
        });
        return view;
    }

    private void showDialog(){
        Bundle bundle = new Bundle();
        // The chooser always offers these two fixed entries in this order, and OnItemClicked
        // relies on that order.
        String[] maps = new String[]{"高德地图","百度地图"};
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST,maps);
        WhiteListDialogFragment mDialogFragment = WhiteListDialogFragment.createInstance(bundle);
        mDialogFragment.show(getChildFragmentManager(), "tag");
        mDialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int index) {
                // Index 0 is the first entry and starts AMap navigation; any other index, here
                // only 1, goes to startBaiDuMap.
                if(index==0){
                    startGaoDeMap("amap",null,mLatitude,mLongitude,"1","2",getContext());
                }else{
                    startBaiDuMap(mLatitude,mLongitude);
                }

            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
    }

    private void initLocationMap(){
        // Setting this fragment as the source before enabling the layer lets the map call activate
        // as soon as the layer turns on. The info window adapter makes marker windows come from
        // getInfoWindow and getInfoContents.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setInfoWindowAdapter(this);
    }

    private void initUiSetting(){
        UiSettings uiSettings = aMap.getUiSettings();
        // Only the zoom buttons are hidden; other controls keep their defaults.
        uiSettings.setZoomControlsEnabled(false);
    }

    private void initMapShowArea(){
        // Centres on the destination, not the start, so the screen opens on the shop at zoom 15
        // with no tilt or bearing.
        LatLng latLng = new LatLng(StrToBasicDataUtils.strToDouble(mLatitude),StrToBasicDataUtils.strToDouble(mLongitude));
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng , 15, 0 , 0)));
    }

    private void addStoreMaker(){
        LatLng latLng = new LatLng(StrToBasicDataUtils.strToDouble(mLatitude),
                StrToBasicDataUtils.strToDouble(mLongitude));

        // The marker is draggable and uses the azure default icon. showInfoWindow opens its window
        // at once, and the adapter fills it with the shop name.
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(shopName)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .draggable(true));

        marker.showInfoWindow();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments must be read before the centring and marker steps, which parse mLatitude and
        // mLongitude.
        initIntentData();

        initUiSetting();
        initLocationMap();
        initMapShowArea();

        addStoreMaker();

        // Lists only the map apps whose package appears installed. "取消" is appended only when at
        // least one was found, so with none the list stays empty.
        if(mNeedNav){
            mMaps = new ArrayList<>();
            if(isInstallByread("com.autonavi.minimap")){
                mMaps.add("高德地图");
            }
            if(isInstallByread("com.baidu.BaiduMap")){
                mMaps.add("百度地图");
            }

            if(!CollectionUtils.isEmpty(mMaps)){
                mMaps.add("取消");
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Exceptions from releasing the map or the location client are printed rather than
            // thrown.
            this.mMapView.onDestroy();
            if (this.mLocationClient != null) {
                this.mLocationClient.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mMapView.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with mMapView.onCreate(savedInstanceState) in onCreateView, which reads this state
        // back.
        this.mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onInfoWindowClick(Marker marker) {

    }
    // location source
    @Override
    public void activate(OnLocationChangedListener listener) {
        mLocationChangedListener = listener;
        // Built once and started immediately in high-accuracy mode; a repeated activate only
        // replaces the listener.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Nothing is stored after deactivate has cleared the listener.
        if (mLocationChangedListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == PositionConstans.POSITIONING_SUCCESS) {
                // Coordinates are kept as decimal text (for example 31.23 becomes "31.23") for
                // parsing in startBaiDuMap. The fix is not passed to the listener, and the camera
                // stays on the destination.
                mStartLatitude = amapLocation.getLatitude()+"";
                mStartLongitude = amapLocation.getLongitude()+"";
            } else {
                // A failed fix is only logged with its code and text, and the previous start
                // coordinates stay.
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                MLog.e("AmapErr",errText);
            }
        }
    }

    @Override
    public void deactivate() {
        // Stops and releases the client; nulling it lets the next activate create a fresh one.
        mLocationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Each call inflates a new view, and render puts the shop name into its snippet text.
        View infoWindow = getActivity().getLayoutInflater().inflate(
                R.layout.custom_info_window, null);

        render(infoWindow,true);

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getActivity().getLayoutInflater().inflate(
                R.layout.custom_info_contents, null);

        render(infoContent,false);

        return infoContent;
    }

    private void render(View view,boolean isWindow){

        TextView textView = view.findViewById(R.id.snippet);
        // With an empty or null shop name, the layout's own text is left as it is.
        if(!TextUtils.isEmpty(shopName)){
            textView.setText(shopName);
        }
    }


    private boolean isInstallByread(String packageName) {
        // Judges installation only by whether a directory named after the package exists under
        // /data/data.
        return new File("/data/data/" + packageName).exists();
    }

    private void startBaiDuMap(String mLatitude,String mLongitude){
        try {
            double startLat;
            double startLng;
            // Both start and destination are converted before the URI is built. Any exception,
            // such as a null or unparseable coordinate string or no app handling the URI, ends in
            // the catch, which prints it and shows the not-installed toast.
            double [] kCoordinateStart = gcj02_To_Bd09(Double.valueOf(mStartLatitude),Double.valueOf(mStartLongitude));
            if(kCoordinateStart.length>0){
                startLat = kCoordinateStart[0];
                startLng = kCoordinateStart[1];
            }else{
                startLat = Double.parseDouble(mStartLatitude);
                startLng = Double.parseDouble(mStartLongitude);
            }

            double tempLat = Double.valueOf(mLatitude);
            double tempLng = Double.valueOf(mLongitude);

            double [] kCoordinate = gcj02_To_Bd09(tempLat,tempLng);
            if(kCoordinate.length>0){
                tempLat = kCoordinate[0];
                tempLng = kCoordinate[1];
            }

            Intent  intent = new Intent();
            intent.setData(Uri.parse(new StringBuffer("baidumap://map/direction?")
                    .append("origin="+startLat+","+startLng)
                    .append("&")
                    .append("destination="+tempLat+","+tempLng)
                    .append("&mode=driving").toString()));
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast("未安装百度地图");
        }

    }



    /**
     * Pi scaled by 3000/180, used as the frequency of both small correction terms in
     * gcj02_To_Bd09.
     */
    public static double x_pi=3.14159265358979324 * 3000.0 / 180.0;

    //火星坐标(GCJ-02)转百度坐标(BD-09)，返回 {纬度, 经度}
    public static double[] gcj02_To_Bd09(double gg_lat,double gg_lon){
        double[] bd_lat_lon =new double[2];
        // Treats longitude as x and latitude as y and turns the point into radius z and angle
        // theta, each with a small sine or cosine term added. It then converts back and adds fixed
        // offsets. For 0,0: z is 0 and theta is 0.000003, so the result is {0.006, 0.0065}.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        bd_lat_lon[0]=bd_lat;
        bd_lat_lon[1]=bd_lon;
        return bd_lat_lon;
    }

    public void startGaoDeMap(String dev, String sourceApp, String lat, String lon, String poiname, String appname, Context context){
        // lat and lon are parsed with Double.valueOf outside the try, so a null or malformed value
        // throws to the caller instead of showing a toast.
        NaviPara naviPara=new NaviPara();
        //终点位置
        naviPara.setTargetPoint(new LatLng(Double.valueOf(lat),Double.valueOf(lon)));
        //导航方式
        naviPara.setNaviStyle(4);
        //调起高德地图导航
        try {
            // An AMapException from openAMapNavi is reported with the not-installed toast; other
            // exceptions are not caught here.
            AMapUtils.openAMapNavi(naviPara, getContext());
        } catch (AMapException e) {
            ToastUtils.showToast("未安装高德地图");
        }



    }
}
