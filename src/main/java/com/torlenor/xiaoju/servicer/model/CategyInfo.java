/*
 * Category entry (id, name, icon, selection flag) parcelled as an int, a string, a string and a
 * byte, in that order on both sides.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能简述：技能空间详细信息
 *
 */

public class CategyInfo implements Parcelable {

    public int category_id;
    public String name;
    public String icon;
    public boolean select;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category_id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // select goes out as byte 1 or 0 and comes back true for any non-zero byte.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves category_id at 0 and select false until they are set.
     */
    public CategyInfo() {
    }

    protected CategyInfo(Parcel in) {
        this.category_id = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.select = in.readByte() != 0;
    }

    /**
     * newArray(n) returns an array of n nulls that the framework fills.
     */
    public static final Creator<CategyInfo> CREATOR = new Creator<CategyInfo>() {
        @Override
        public CategyInfo createFromParcel(Parcel source) {
            return new CategyInfo(source);
        }

        @Override
        public CategyInfo[] newArray(int size) {
            return new CategyInfo[size];
        }
    };
}
