/*
 * Wraps an AMap location client behind a fluent builder: the add* and getOneLocationBy* setters
 * only record settings, and getDefaultLocation or getDefaultOnceLocation then builds an option
 * from them, creates a client and starts locating. Each fix arrives in the internal AMap listener,
 * which turns it into a LocationInfo via LocationUtils and hands it to the stored
 * DatingAMapLocationListener as a success or an error. The built option is cached until
 * destroyLocation clears it, so settings changed after the first start take effect only after a
 * destroy. Call stopLocation or destroyLocation when done with the client.
 */
package com.torlenor.xiaoju.lbs.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.lbs.rules.DatingAMapLocationListener;
import com.torlenor.xiaoju.utils.PositionConstans;

public class LocationManger {

	public final static String TAG = "LocationManger";
	private Context mContext;

	/**
	 * Defaults to continuous locating; only getDefaultOnceLocation and the getOneLocationBy*
	 * methods switch it to a single fix.
	 */
	private boolean mOnceLocation = false;
	private boolean mNeedAddress;

	private com.torlenor.xiaoju.lbs.rules.DatingAMapLocationListener mDatingLocationListener;
	private com.amap.api.location.AMapLocationClientOption.AMapLocationMode mLocationMode = com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
	private com.amap.api.location.AMapLocationClient locationClient = null;
	private com.amap.api.location.AMapLocationClientOption mLocationOption ;

	/**
	 * Milliseconds passed to setHttpTimeOut, so 30000 is 30 seconds.
	 */
	private int mTimeOut = 30000;
	/**
	 * Milliseconds between continuous location requests.
	 */
	private int mInterval = 2000;
	private boolean mCacheEnable = false;


	public LocationManger() {
		super();
	}

	public LocationManger getDefaultOnceLocation(com.torlenor.xiaoju.lbs.rules.DatingAMapLocationListener mDatingLocationListener, Context mContext){
		// Sets address lookup, single-shot and high-accuracy mode before starting, so these
		// override earlier setter calls, but an option cached from a previous start is still
		// reused.
		addNeedAddress(true).addOnceLocation(true).addLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy).getDefaultLocation(mDatingLocationListener,mContext);
		return this;
	}

	public LocationManger addNeedAddress(boolean mNeedAddress) {
		this.mNeedAddress = mNeedAddress;
		return this;
	}

	public LocationManger addOnceLocation(boolean mOnceLocation) {
		this.mOnceLocation = mOnceLocation;
		return this;
	}

	public LocationManger addLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode mLocationMode) {
		this.mLocationMode = mLocationMode;
		return this;
	}

	/**
	 * Each call creates a new client and overwrites the stored one, so stopLocation and
	 * destroyLocation afterwards reach only the most recent client.
	 */
	public LocationManger getDefaultLocation(com.torlenor.xiaoju.lbs.rules.DatingAMapLocationListener mDatingLocationListener, Context mContext) {

		this.mContext = mContext;
		this.mDatingLocationListener = mDatingLocationListener;
		locationClient = new com.amap.api.location.AMapLocationClient(this.mContext);

		// The option is built from the current settings only when none is cached; one given
		// through addLocationClientOption is used as is.
		if (mLocationOption == null) {
			mLocationOption = getLocationOption();
		}

		locationClient.setLocationOption(mLocationOption);
		locationClient.setLocationListener(mLocationListener);
		locationClient.startLocation();
		return this;
	}

	/**
	 * 根据当前设置构建定位参数
	 */
	private com.amap.api.location.AMapLocationClientOption getLocationOption() {
		com.amap.api.location.AMapLocationClientOption mOption = new com.amap.api.location.AMapLocationClientOption();
		mOption.setLocationMode(mLocationMode);
		mOption.setGpsFirst(false);
		mOption.setHttpTimeOut(mTimeOut);
		mOption.setInterval(mInterval);
		mOption.setNeedAddress(mNeedAddress);
		mOption.setOnceLocation(mOnceLocation);
		if (!mOnceLocation) {
			mOption.setOnceLocationLatest(mOnceLocationLatest);
		}
		// Static call, so the HTTP protocol applies to every AMap location option in the process,
		// not just this one.
		com.amap.api.location.AMapLocationClientOption.setLocationProtocol(com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol.HTTP);
		mOption.setSensorEnable(false);
		mOption.setWifiScan(true);
		mOption.setLocationCacheEnable(mCacheEnable);
		return mOption;
	}

	/**
	 * 获取LocationManger 对象
	 */
	public static LocationManger getInstance(){
		return new LocationManger();
	}

	private boolean mOnceLocationLatest = false;
	/**
	 * 设置是否等待wifi刷新，默认为false. 仅在非单次定位时生效
	 */
	public LocationManger addOnceLocationLatest(boolean mOnceLocationLatest) {
		this.mOnceLocationLatest = mOnceLocationLatest;
		return this;
	}

	/**
	 * 设置发起连续定位请求的间隔。
	 */
	public LocationManger addInterval(int mInterval) {
		this.mInterval = mInterval;
		return this;
	}

	/**
	 * 设置链接超时。
	 */
	public LocationManger addTimeOut(int mTimeOut) {
		this.mTimeOut = mTimeOut;
		return this;
	}

	/**
	 * 设置定位缓存。
	 */
	public LocationManger addCacheEnable(boolean mCacheEnable) {
		this.mCacheEnable = mCacheEnable;
		return this;
	}

	/**
	 * 设置 LocationClientOption 对象
	 */
	public LocationManger addLocationClientOption(com.amap.api.location.AMapLocationClientOption mLocationOption) {
		this.mLocationOption = mLocationOption;
		return this;
	}

	/**
	 * 低功耗模式下 单次定位一次
	 */
	public LocationManger getOneLocationByBattery(){
		// Only records settings; a getDefaultLocation call is still needed to start locating.
		addOnceLocation(true).addLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		return this;
	}

	/**
	 * 设备模式下 单次定位一次
	 */
	public LocationManger getOneLocationByDevice(){
		addOnceLocation(true).addLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Device_Sensors);
		return this;
	}


	/**
	 * 结束定位
	 */
	public void stopLocation(){
		if(null != locationClient){
			locationClient.stopLocation();
		}
	}

	/**
	 * 销毁定位 如果退出应用请调用销毁
	 */
	public void destroyLocation(){
		// Does nothing unless both a client and an option exist; when both do, both are cleared so
		// the next start builds a fresh option.
		if (null != locationClient && null != mLocationOption) {
			locationClient.onDestroy();
			locationClient = null;
			mLocationOption = null;
		}
	}

	// 声明定位回调监听器
	com.amap.api.location.AMapLocationListener mLocationListener = new com.amap.api.location.AMapLocationListener() {
		@Override
		public void onLocationChanged(com.amap.api.location.AMapLocation amapLocation) {

			// Without a callback target the fix is dropped.
			if (mDatingLocationListener == null){
				return;
			}

			if (null == amapLocation) {
				mDatingLocationListener.locationError(null);
			} else {
				// Failures pass only the code and message; successes pass a populated LocationInfo
				// with simplified province and city names.
				if (amapLocation.getErrorCode() != PositionConstans.POSITIONING_SUCCESS) {
					mDatingLocationListener.locationError(new LocationInfo(amapLocation.getErrorCode(),amapLocation.getErrorInfo()));
				}else {
					mDatingLocationListener.locationSuccess(LocationUtils.getLocationInfo(amapLocation));
				}
			}
		}
	};

}
