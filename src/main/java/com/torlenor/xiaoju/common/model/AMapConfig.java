/*
 * Holds the AMap (高德地图) service key and request URLs as a Parcelable so these settings can pass
 * between Android components. writeToParcel and the Parcel constructor must handle the six strings
 * in the same order.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 高德地图请求相关url集合
 */
public class AMapConfig implements Parcelable {

    public String amap_convert_url;
    public String amap_driving_url;
    public String amap_geo_url;
    public String amap_regeo_url;
    public String amap_search_url;
    public String amap_key;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is key, search, regeo, geo, convert, driving, which is not the field
        // declaration order. The Parcel constructor reads in exactly this order, so a new field
        // has to be appended at the same spot in both.
        dest.writeString(this.amap_key);
        dest.writeString(this.amap_search_url);
        dest.writeString(this.amap_regeo_url);
        dest.writeString(this.amap_geo_url);
        dest.writeString(this.amap_convert_url);
        dest.writeString(this.amap_driving_url);
    }

    public AMapConfig() {
    }

    protected AMapConfig(Parcel in) {
        this.amap_key = in.readString();
        this.amap_search_url = in.readString();
        this.amap_regeo_url = in.readString();
        this.amap_geo_url = in.readString();
        this.amap_convert_url = in.readString();
        this.amap_driving_url = in.readString();
    }

    public static final Parcelable.Creator<AMapConfig> CREATOR = new Parcelable.Creator<AMapConfig>() {
        @Override
        public AMapConfig createFromParcel(Parcel source) {
            return new AMapConfig(source);
        }

        @Override
        public AMapConfig[] newArray(int size) {
            return new AMapConfig[size];
        }
    };
}
