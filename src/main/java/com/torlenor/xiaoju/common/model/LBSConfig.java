/*
 * Holds settings for pushing location updates and copies them to and from an Android Parcel. These
 * are an int interval, the smallest longitude and latitude changes worth a push, and the strings
 * host, postUrl and version.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LBSConfig implements Parcelable {
    public int lbsPushInterval;
    public double minLngDiff; // min lng diff to push location
    public double minLatDiff;//min lat diff to push location
    public String host;
    public String postUrl;
    public String version;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two doubles sit between the int and the strings, and the Parcel constructor reads them
        // with readDouble at the same spot. Longitude is always read before latitude, matching
        // this write order.
        dest.writeInt(this.lbsPushInterval);
        dest.writeDouble(this.minLngDiff);
        dest.writeDouble(this.minLatDiff);
        dest.writeString(this.host);
        dest.writeString(this.postUrl);
        dest.writeString(this.version);
    }

    public LBSConfig() {
    }

    protected LBSConfig(Parcel in) {
        this.lbsPushInterval = in.readInt();
        this.minLngDiff = in.readDouble();
        this.minLatDiff = in.readDouble();
        this.host = in.readString();
        this.postUrl = in.readString();
        this.version = in.readString();
    }

    public static final Creator<LBSConfig> CREATOR = new Creator<LBSConfig>() {
        @Override
        public LBSConfig createFromParcel(Parcel source) {
            return new LBSConfig(source);
        }

        @Override
        public LBSConfig[] newArray(int size) {
            return new LBSConfig[size];
        }
    };
}
