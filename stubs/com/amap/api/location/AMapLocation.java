// Stand-in for the AMap location SDK's AMapLocation: a location fix with its address parts, or a
// failure (error code other than 0 and its text).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** A fix from satellites. */
    private static final int LOCATION_TYPE_GPS = 1;

    private int mErrorCode;
    private String mErrorInfo = "success";
    private String mCity = "";
    private String mProvince = "";
    private String mAddress = "";

    AMapLocation(String provider) {
        super(provider);
    }

    static AMapLocation failed(int errorCode, String errorInfo) {
        AMapLocation location = new AMapLocation("lbs");
        location.mErrorCode = errorCode;
        location.mErrorInfo = errorInfo;
        return location;
    }

    void setAddressParts(String city, String province, String address) {
        mCity = city;
        mProvince = province;
        mAddress = address;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public int getLocationType() {
        // Every fix reports GPS (1), whatever the SDK would report as its source.
        return mErrorCode == 0 ? LOCATION_TYPE_GPS : 0;
    }

    /**
     * Always empty, as is getDistrict, where the SDK fills both in.
     */
    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return "";
    }

    public String getAddress() {
        return mAddress;
    }
}
