/*
 * Adds a display name and an int value to BaseInfo and moves them through a Parcel. The inherited
 * state comes first, then name, then data.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class SortBean extends BaseInfo implements Parcelable {
    public String name;
    public int data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeInt(this.data);
    }

    public SortBean() {
    }

    /**
     * Calling super(in) first consumes the BaseInfo part, so name and data are read from the
     * position where writeToParcel put them.
     */
    protected SortBean(Parcel in) {
        super(in);
        this.name = in.readString();
        this.data = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SortBean> CREATOR = new Parcelable.Creator<SortBean>() {
        @Override
        public SortBean createFromParcel(Parcel source) {
            return new SortBean(source);
        }

        @Override
        public SortBean[] newArray(int size) {
            return new SortBean[size];
        }
    };
}
