/*
 * Shows a location message on an AMap map inside an MVVM page driven by MapViewModel.
 * onActivityCreated creates the map view, hands the stored argument bundle and the map to the view
 * model, then asks it to load data. The MapFragmentView methods move the camera, drop a marker,
 * offer an open-in-app action and turn on the location layer; all of them use aMap, so
 * onActivityCreated must already have run. With the layer on, the fragment is the map's
 * LocationSource: it runs its own location client and feeds successful fixes to both the view
 * model and the map. The argument bundle lives in a field and is carried across recreation through
 * recordState and restoreState.
 */
package com.torlenor.xiaoju.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.anbetter.log.MLog;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.MapInfo;
import com.torlenor.xiaoju.customer.view.MapFragmentView;
import com.torlenor.xiaoju.customer.viewmodel.MapViewModel;
import com.torlenor.xiaoju.databinding.VdbFragmentMapBinding;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.utils.CollectionUtils;
import com.torlenor.xiaoju.utils.PositionConstans;

import java.util.ArrayList;

public class MapFragment extends BaseVdbMvvmFragment<MapInfo, MapFragmentView, MapViewModel,
        VdbFragmentMapBinding> implements MapFragmentView, LocationSource, AMapLocationListener{
    private AMap aMap;
    private LocationSource.OnLocationChangedListener mLocationChangedListener;
    private AMapLocationClient mLocationClient;
    private WhiteListDialogFragment mDialogFragment;

    /**
     * Held here rather than in setArguments, so after recreation it comes back only through
     * restoreState; newInstance is not called again.
     */
    private Bundle mArgumentsBundle;

    /**
     * The bundle is stored as given, without copying.
     */
    public static MapFragment newInstance(Bundle bundle) {
        MapFragment fragment = new MapFragment();
        fragment.mArgumentsBundle = bundle;
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("位置消息");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_map;
    }

    @Override
    protected MapViewModel createViewModel() {
        return new MapViewModel();
    }

    @Override
    public void loadData(boolean isRefresh) {
        viewModel.initData();
    }

    @Override
    public void initMapShowArea(double lat,double lng){
        // Uses zoom 15 with no tilt or bearing, the same framing onLocationChanged uses, so a
        // later fix recentres at the same scale.
        LatLng latLng = new LatLng(lat,lng);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng , 15, 0 , 0)));
    }

    @Override
    public void addPositionMarker(double lat,double lng,String title){
        // The title goes into the marker snippet, not the marker title.
        LatLng latLng = new LatLng(lat,lng);
        aMap.addMarker(new MarkerOptions().position(latLng).snippet(title));
    }

    @Override
    public void onClickRightTitle(boolean show,String title, final ArrayList<String>maps){
        // With show false nothing is registered, so any right-hand action from an earlier call
        // stays as it was. The click matches the chosen entry by its text, so entries other than
        // the two map names do nothing, and an empty maps list makes the click a no-op.
        if(!show)return;
        mPageFragmentHost.displayActionBarRightText(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!CollectionUtils.isEmpty(maps)){
                    Bundle bundle = new Bundle();
                    bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST,maps.toArray(new String[maps.size()]));
                    mDialogFragment = WhiteListDialogFragment.createInstance(bundle);
                    mDialogFragment.show(getChildFragmentManager(), "tag");
                    mDialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
                        @Override
                        public void OnItemClicked(int index) {
                            if(TextUtils.equals(maps.get(index),"百度地图")){
                                viewModel.startBaiDuMap(mContext);
                            }else if(TextUtils.equals(maps.get(index),"高德地图")){
                                viewModel.startGaoDeMap(mContext);
                            }

                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                }

            }
        });
    }

    @Override
    public void setData(MapInfo data) {
        // Only switches the page to its content state; the MapInfo itself is not read here.
        showContent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // MapView.onCreate must run before getMap in initMap. The map must exist before the view
        // model configures it in initUiSetting. loadData comes last, so the view model already
        // holds the arguments.
        mBinding.map.onCreate(savedInstanceState);
        initMap();

        viewModel.initIntentData(mArgumentsBundle);
        viewModel.initUiSetting(aMap);
        loadData(false);
    }

    private void initMap() {
        // Keeps the map once obtained; onDestroyView clears aMap so that a new view fetches its
        // own.
        if (aMap == null) {
            aMap = mBinding.map.getMap();
        }
    }


    @Override
    public void initLocationMap(){
        // Does nothing while aMap is null, that is, before onActivityCreated or after
        // onDestroyView. Enabling the location layer makes the map call activate with its
        // listener.
        if( aMap !=null){
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        }
    }

    // location source
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is built once; a later activate while one exists only swaps the listener.
        // Results arrive in onLocationChanged.
        mLocationChangedListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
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
        // Fixes are dropped once deactivate has cleared the listener.
        if (mLocationChangedListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == PositionConstans.POSITIONING_SUCCESS) {
                // The view model gets the fix first, then the map's location dot, and then the
                // camera is recentred on it at zoom 15.
                viewModel.updateLanLng(amapLocation);
                mLocationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                LatLng latLng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        latLng , 15, 0 , 0)));
            } else {
                // On failure the user sees a banner, the error code and text go to the log, and
                // the camera stays where it was.
                showBannerTips("定位失败");
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                MLog.e("AmapErr",errText);
            }
        }
    }

    @Override
    public void deactivate() {
        // Called by the map when the location layer is turned off. Stopping before onDestroy ends
        // updates, and nulling lets a later activate build a new client.
        mLocationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the fragment's resume and pause, so map rendering starts and stops
        // with it.
        mBinding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }


    @Override
    public void onDestroyView() {
        try {
            // The whole teardown is wrapped so that an exception from the map or the client cannot
            // keep super.onDestroyView from running.
            if (mBinding.map != null)
                mBinding.map.onDestroy();
            // The map and the location client go with the view; a new view takes new ones.
            aMap = null;
            if (this.mLocationClient != null) {
                this.mLocationClient.stopLocation();
                this.mLocationClient.onDestroy();
                this.mLocationClient = null;
            }
            MLog.e(" map onDestroyView");

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            // Acts only when a client is still held, since onDestroyView normally releases and
            // nulls it.
            if (this.mLocationClient != null) {
                this.mLocationClient.stopLocation();
                this.mLocationClient.onDestroy();
            }
            MLog.e(" map onDestroy");

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Override
    protected void recordState(Bundle outState) {
        super.recordState(outState);
        try {
            // Map state goes into the same bundle the fragment saves; restoreState later reads the
            // "arguments" entry from it.
            if(mBinding!=null){
                mBinding.map.onSaveInstanceState(outState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (outState != null) {
            outState.putBundle("arguments", mArgumentsBundle);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        if (savedInstanceState != null) {
            // A missing or null entry keeps the current field, so a fresh start from newInstance
            // is not overwritten.
            if (savedInstanceState.containsKey("arguments") && savedInstanceState.getBundle("arguments") != null) {
                mArgumentsBundle = savedInstanceState.getBundle("arguments");
            }

        }
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Throwable is caught so a failure in the map's low-memory handling does not crash the
        // app.
        try {
            if (mBinding != null) {
                mBinding.map.onLowMemory();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



}
