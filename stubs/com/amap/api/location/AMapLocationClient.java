// Stand-in for the AMap location SDK's AMapLocationClient: reports the position set by the system
// property stub.location ("lat,lng[,city,province,address]"; default the plain point below) to its
// listener on the main thread, once or every interval as the option says, while it is started.
// Without a location permission granted it reports error 12 instead, as the SDK does.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String DEFAULT_LOCATION = "39.908823,116.397470,北京市,北京市,北京市东城区东长安街";
    private static final int ERROR_NO_PERMISSION = 12;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private final Runnable mReport = this::report;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (mListener == listener) {
            mListener = null;
        }
    }

    public void startLocation() {
        mMainHandler.removeCallbacks(mReport);
        mMainHandler.post(mReport);
    }

    public void stopLocation() {
        mMainHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void report() {
        AMapLocation location = locate();
        if (!mOption.onceLocation) {
            mMainHandler.postDelayed(mReport, mOption.interval);
        }
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }

    private AMapLocation locate() {
        if (mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return AMapLocation.failed(ERROR_NO_PERMISSION, "缺少定位权限");
        }
        // No positioning is done: every fix is this one point with the current time, without
        // accuracy, speed or bearing, and a malformed property throws on the main thread.
        String[] parts = System.getProperty("stub.location", DEFAULT_LOCATION).split(",", 5);
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        if (mOption.needAddress) {
            location.setAddressParts(parts.length > 2 ? parts[2] : "", parts.length > 3 ? parts[3] : "",
                    parts.length > 4 ? parts[4] : "");
        }
        return location;
    }
}
