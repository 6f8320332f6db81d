/*
 * Adds a distance text and a time text to BaseInfo and parcels them after the base fields, so the
 * constructor must call super(in) before reading its two strings, matching writeToParcel's order.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class DistanceInfo extends BaseInfo implements Parcelable {

    public String distance_info;

    public String distance_time;

    public DistanceInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; reading them in any other order would misalign every field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.distance_info);
        dest.writeString(this.distance_time);
    }

    protected DistanceInfo(Parcel in) {
        super(in);
        this.distance_info = in.readString();
        this.distance_time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DistanceInfo> CREATOR = new Creator<DistanceInfo>() {
        @Override
        public DistanceInfo createFromParcel(Parcel source) {
            return new DistanceInfo(source);
        }

        @Override
        public DistanceInfo[] newArray(int size) {
            return new DistanceInfo[size];
        }
    };
}
