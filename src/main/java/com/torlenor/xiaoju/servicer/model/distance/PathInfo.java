/*
 * Holds one path's distance, duration and strategy as strings and parcels them in that order.
 * RouteBlock writes a list of these with writeTypedList and rebuilds them through this class's
 * CREATOR.
 */
package com.torlenor.xiaoju.servicer.model.distance;

import android.os.Parcel;
import android.os.Parcelable;

public class PathInfo implements Parcelable {
    public String distance;
    public String duration;
    public String strategy;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.distance);
        dest.writeString(this.duration);
        dest.writeString(this.strategy);
    }

    public PathInfo() {
    }

    /**
     * Read order must match write order; all three fields are strings, so swapping two reads would
     * swap their values without any error.
     */
    protected PathInfo(Parcel in) {
        this.distance = in.readString();
        this.duration = in.readString();
        this.strategy = in.readString();
    }

    public static final Parcelable.Creator<PathInfo> CREATOR = new Parcelable.Creator<PathInfo>() {
        @Override
        public PathInfo createFromParcel(Parcel source) {
            return new PathInfo(source);
        }

        @Override
        public PathInfo[] newArray(int size) {
            return new PathInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
