/*
 * Holds an origin, a destination and a list of PathInfo entries, parcelling the two strings first
 * and then the list; the Parcel constructor reads them back in the same order.
 */
package com.torlenor.xiaoju.servicer.model.distance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RouteBlock implements Parcelable {
    public String origin;
    public String destination;
    public ArrayList<PathInfo> paths;


    public RouteBlock() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        // writeTypedList stores each element's data without its class name, which is why the
        // reader must pass PathInfo.CREATOR; a null list is written as a marker and read back as
        // null.
        dest.writeTypedList(this.paths);
    }

    protected RouteBlock(Parcel in) {
        this.origin = in.readString();
        this.destination = in.readString();
        this.paths = in.createTypedArrayList(PathInfo.CREATOR);
    }

    public static final Parcelable.Creator<RouteBlock> CREATOR = new Parcelable.Creator<RouteBlock>() {
        @Override
        public RouteBlock createFromParcel(Parcel source) {
            return new RouteBlock(source);
        }

        @Override
        public RouteBlock[] newArray(int size) {
            return new RouteBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
