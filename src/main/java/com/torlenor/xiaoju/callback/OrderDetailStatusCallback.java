/*
 * Carries no fields but still implements Parcelable, so it can be put into a Parcel; nothing is
 * written and nothing is read, so every instance CREATOR rebuilds is the same as a new one.
 */
package com.torlenor.xiaoju.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailStatusCallback implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Reads nothing, which matches writeToParcel writing nothing.
     */
    public OrderDetailStatusCallback(Parcel in) {
    }

    public OrderDetailStatusCallback() {

    }

    public static final Creator<OrderDetailStatusCallback> CREATOR = new Creator<OrderDetailStatusCallback>() {
        @Override
        public OrderDetailStatusCallback createFromParcel(Parcel source) {
            return new OrderDetailStatusCallback(source);
        }

        @Override
        public OrderDetailStatusCallback[] newArray(int size) {
            return new OrderDetailStatusCallback[size];
        }
    };
}
