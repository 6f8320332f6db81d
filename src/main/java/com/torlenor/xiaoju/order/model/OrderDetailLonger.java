/*
 * Three string fields, time, price and category_name, that parcel in declaration order with no
 * superclass state. OrderDetailRequest adds this object as its own list item when an order detail
 * carries one.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

public class OrderDetailLonger implements IModel, Parcelable {
    public String time;
    public String price;
    public String category_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.price);
        dest.writeString(this.category_name);
    }

    public OrderDetailLonger() {
    }

    /**
     * Reads time, price and category_name in the same order writeToParcel wrote them; swapping any
     * two of these reads would silently mix up the values.
     */
    protected OrderDetailLonger(Parcel in) {
        this.time = in.readString();
        this.price = in.readString();
        this.category_name = in.readString();
    }

    public static final Creator<OrderDetailLonger> CREATOR = new Creator<OrderDetailLonger>() {
        @Override
        public OrderDetailLonger createFromParcel(Parcel source) {
            return new OrderDetailLonger(source);
        }

        @Override
        public OrderDetailLonger[] newArray(int size) {
            return new OrderDetailLonger[size];
        }
    };
}
