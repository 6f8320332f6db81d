/*
 * Parcelable holder for one positioning result: location type, coordinates, address parts, and an
 * error code with message. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them: type, latitude, longitude, five strings, then errorCode. Adding or moving a field
 * therefore needs the same change in both. The two-argument constructor builds an error-only
 * instance whose other fields keep their defaults.
 */
package com.torlenor.xiaoju.lbs.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationInfo implements Parcelable {

    //定位方式
    public int locationType;
    //经度
    public double longitude;
    //纬度
    public double latitude;
    //详细地址
    public String detailAddress;
    //国家
    public String country;
    //省份
    public String province;
    //城市
    public String city;
    //区县
    public String district;
    //定位信息
    public String errorInfo;
    //定位错误码
    public int errorCode;

    public LocationInfo(int code, String info) {
        errorInfo = info;
        errorCode = code;
    }

    public LocationInfo() {

    }

    protected LocationInfo(Parcel in) {
        locationType = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        detailAddress = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        errorInfo = in.readString();
        errorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locationType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(detailAddress);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(errorInfo);
        dest.writeInt(errorCode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        // Prints longitude before latitude, the reverse of the parcel order; the order here
        // affects only log output.
        return "LocationInfo{" +
                "locationType=" + locationType +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", detailAddress='" + detailAddress + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", errorInfo='" + errorInfo + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
