/*
 * Response model holding three lists of Rocket entries (list, hot_list and top_list) alongside the
 * BaseInfo fields, and copying them through a Parcel.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class RocketList extends BaseInfo {

    public List<Rocket> list;
    public List<Rocket> hot_list;
    public List<Rocket> top_list;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first to match super(in); the three lists follow in a fixed
        // order that the Parcel constructor repeats.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.hot_list);
        dest.writeTypedList(this.top_list);
    }

    public RocketList() {
    }

    protected RocketList(Parcel in) {
        super(in);
        // A list written as null comes back as null rather than empty.
        this.list = in.createTypedArrayList(Rocket.CREATOR);
        this.hot_list = in.createTypedArrayList(Rocket.CREATOR);
        this.top_list = in.createTypedArrayList(Rocket.CREATOR);
    }

    public static final Parcelable.Creator<RocketList> CREATOR = new Parcelable.Creator<RocketList>() {
        @Override
        public RocketList createFromParcel(Parcel source) {
            return new RocketList(source);
        }

        @Override
        public RocketList[] newArray(int size) {
            return new RocketList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
