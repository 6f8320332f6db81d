/*
 * Background service that keeps the user's position and city current on the server. onCreate
 * starts an AMap client that takes a fix every three minutes and hands each one to
 * onLocationChanged. That method reverse-geocodes the coordinates to a city and province and
 * passes them to location. location uploads the rounded coordinates, uploads the city when it is
 * due, caches city, province and position in preferences, and posts a city-change event after a
 * successful city upload. On Android O and later the service runs in the foreground; onDestroy
 * unregisters and releases the client.
 */
package com.torlenor.xiaoju.lbs.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.MainActivity;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.utils.NotificationUtils;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.provider.PreferencesUtils;
import com.torlenor.xiaoju.lbs.utils.LocationUtils;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.PositionConstans;

import java.math.BigDecimal;

public class LocationService extends Service implements AMapLocationListener {
    public static final String TAG = "LocationService";
    /**
     * Created in onCreate and released in onDestroy, which also sets the client to null.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * 3 * 60 * 1000 = 180000 ms, passed to setInterval.
     */
    public static final long LOCATION_UPDATE_TIME = 3 * 60 * 1000;//定位间隔3分钟
    /**
     * City last sent to the server (null while a send failed) and the position it was sent from;
     * read from the cache at the first fix.
     */
    private String mUploadedCity, mCityLongitude, mCityLatitude;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later the service is promoted to the foreground with a notification
        // whose tap opens MainActivity; older versions skip this step.
        if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.O) {
            Notification notification = NotificationUtils.createNotification(LocationService.this, "消息接收服务", "正在运行", R.drawable.ic_launcher,
                    new Intent(getApplicationContext(), MainActivity.class));
            startForeground(13691, notification);
        }
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
        }

        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //3分钟定位一次
        mLocationOption.setInterval(LOCATION_UPDATE_TIME);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // No once-location flag is set, so the client keeps calling onLocationChanged at each
        // interval until onDestroy stops it.
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the foreground notification.
        stopForeground(true);
        if (mLocationClient != null) {
            // The listener is unregistered before stopping and destroying, so no further fix
            // reaches this service.
            mLocationClient.unRegisterLocationListener(LocationService.this);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(final AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == PositionConstans.POSITIONING_SUCCESS) {
                //可在其中解析amapLocation获取相应内容。
                if (aMapLocation.getLocationType() != 6) {
                    aMapLocation.getLocationType();
                }
                try {
                    // location runs only when the lookup yields a non-empty city name; a fix
                    // without a city leaves the server and the cache unchanged.
                    LocationUtils.getProvCityByLngLat(aMapLocation.getLongitude(), aMapLocation.getLatitude(), DatingApp.get(), new LocationUtils.OnCityProvinceListener() {
                        @Override
                        public void getResult(String cityName, String provinceName, String address) {
                            if (!TextUtils.isEmpty(cityName)) {
                                location(aMapLocation, cityName, provinceName);
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown while starting the lookup is printed, and that fix is
                    // skipped.
                    e.printStackTrace();
                }
            } else {
                //使用注册时的城市
                PreferencesUtils.putString(this, "locationCity", AppConfig.registerCity.get());
                // On a failed fix, the cached city and province fall back to the registration
                // values; the cached coordinates stay as they were.
                PreferencesUtils.putString(this, "locationProv", AppConfig.registerProv.get());
            }
        }
    }

    private void location(final AMapLocation aMapLocation, final String cityName, final String provinceName) {
        // "0" is the default when no position has been cached yet, and the check below treats it
        // as never uploaded.
        String lastLongitude = PreferencesUtils.getString(this, "lastLongitude", "0");
        String lastLatitude = PreferencesUtils.getString(this, "lastLatitude", "0");
        // The last-upload position and city are seeded from the cache only once per service
        // instance; on a first run they are "0" and null.
        if (mCityLongitude == null) {
            mCityLongitude = lastLongitude;
            mCityLatitude = lastLatitude;
            mUploadedCity = PreferencesUtils.getString(this, "locationCity", null);
        }

        String latlng;
        try {
            // Rounds half up, so 116.4073963 becomes 116.407396.
            BigDecimal bLongitude = new BigDecimal(aMapLocation.getLongitude()).setScale(6, BigDecimal.ROUND_HALF_UP);
            BigDecimal bLatitude = new BigDecimal(aMapLocation.getLatitude()).setScale(6, BigDecimal.ROUND_HALF_UP);
            latlng = bLongitude + "," + bLatitude;
        } catch (Exception e) {
            latlng = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
            e.printStackTrace();
        }
        //与上次上传城市时位置的直线距离（千米）
        float distance = LocationUtils.getLineDistanceKm(mCityLatitude, mCityLongitude, String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()));
        // Shared by both city uploads; a successful response posts OBSERVABLE_CHANGE_CITY on
        // RxBus.
        ResponseListener<BaseInfo> cityListener = new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo info) {
                //通知刷新
                RxBus.get().post(EventType.OBSERVABLE_CHANGE_CITY,"");
            }

            @Override
            public void onErrorResponse(Exception e) {
                // The city counts as not uploaded, so the next fix sends it again.
                mUploadedCity = null;
            }
        };
        // Either coordinate still at "0" means no position has been stored, so both city and
        // coordinates are uploaded without a distance check.
        if (TextUtils.equals(lastLongitude, "0") || TextUtils.equals(lastLatitude, "0")) {
            //从来没有上传过，上传城市和经纬度
            Apis.locationSys(latlng);
            // The city and its position are recorded before the request returns; onErrorResponse
            // clears only the city.
            mUploadedCity = cityName;
            mCityLongitude = String.valueOf(aMapLocation.getLongitude());
            mCityLatitude = String.valueOf(aMapLocation.getLatitude());
            Apis.locationCityProvSys(cityName, provinceName,latlng,cityListener);
        } else {
            //更新经纬度
            Apis.locationSys(latlng);
            MLog.i(TAG, "locationCity " + (distance > 3));
            // After the first upload the city is resent when the user is over 3 km from where it
            // was last sent and the city name changed, or when the last send failed; a city change
            // within 3 km goes unreported.
            if (distance > 3 || mUploadedCity == null) {
                MLog.i(TAG, "locationCity " + cityName);
                MLog.i(TAG, "last_locationCity " + mUploadedCity);
                // Example: moving 5 km within the same city keeps cityName equal to mUploadedCity,
                // so nothing is sent. After a failed send mUploadedCity is null, so any non-empty
                // cityName differs and is resent even at 0 km.
                if (!TextUtils.equals(cityName, mUploadedCity)) {
                    MLog.i(TAG, "Okj ");
                    mUploadedCity = cityName;
                    mCityLongitude = String.valueOf(aMapLocation.getLongitude());
                    mCityLatitude = String.valueOf(aMapLocation.getLatitude());
                    Apis.locationCityProvSys(cityName, provinceName,latlng,cityListener);
                }
            }
        }
        // The cache holds the current city and position whether or not an upload succeeds; the
        // retry reads mUploadedCity instead.
        PreferencesUtils.putString(this, "locationProv", provinceName);
        PreferencesUtils.putString(this, "locationCity", cityName);

        // Raw double strings are stored, so the next run's "0" check and seed read the position
        // just seen, not the rounded upload value.
        PreferencesUtils.putString(this, "lastLongitude", String.valueOf(aMapLocation.getLongitude()));
        PreferencesUtils.putString(this, "lastLatitude", String.valueOf(aMapLocation.getLatitude()));
    }
}
