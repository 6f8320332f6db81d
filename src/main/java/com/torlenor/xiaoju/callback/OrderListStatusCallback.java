/*
 * Holds four strings, order_no, from, key_do and action, all null until assigned, and moves them
 * through an Android Parcel; CREATOR rebuilds an instance through the protected Parcel
 * constructor.
 */
package com.torlenor.xiaoju.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderListStatusCallback implements Parcelable {

    public String order_no;

    public String from;

    public String key_do;

    public String action;

    public OrderListStatusCallback() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings go out in a fixed order that the Parcel constructor mirrors, so adding
        // or reordering a field means changing both places.
        dest.writeString(this.order_no);
        dest.writeString(this.from);
        dest.writeString(this.key_do);
        dest.writeString(this.action);
    }

    protected OrderListStatusCallback(Parcel in) {
        this.order_no = in.readString();
        this.from = in.readString();
        this.key_do = in.readString();
        this.action = in.readString();
    }

    public static final Creator<OrderListStatusCallback> CREATOR = new Creator<OrderListStatusCallback>() {
        @Override
        public OrderListStatusCallback createFromParcel(Parcel source) {
            return new OrderListStatusCallback(source);
        }

        @Override
        public OrderListStatusCallback[] newArray(int size) {
            return new OrderListStatusCallback[size];
        }
    };

}
