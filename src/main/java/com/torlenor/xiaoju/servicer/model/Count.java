/*
 * Name and number pair, both strings, parcelled name first and then num.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * function:数量统计
 */
public class Count implements Parcelable {

    public String name;
    /**
     * num is kept as a String, so callers must parse it themselves before doing arithmetic.
     */
    public String num;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.num);
    }

    public Count() {
    }

    /**
     * Reads name then num, matching writeToParcel.
     */
    protected Count(Parcel in) {
        this.name = in.readString();
        this.num = in.readString();
    }

    /**
     * The framework and typed-list readers use this to rebuild Count objects.
     */
    public static final Parcelable.Creator<Count> CREATOR = new Parcelable.Creator<Count>() {
        @Override
        public Count createFromParcel(Parcel source) {
            return new Count(source);
        }

        @Override
        public Count[] newArray(int size) {
            return new Count[size];
        }
    };
}
