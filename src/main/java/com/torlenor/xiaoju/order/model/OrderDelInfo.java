/*
 * Holds a url and post data and parcels them url first, even though postData is declared first.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDelInfo implements Parcelable {

    public String postData;
    public String url;

    public OrderDelInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.postData);
    }

    /**
     * Reads url and then postData in the write order. Since both are strings, swapping them would
     * exchange the two values without any error.
     */
    protected OrderDelInfo(Parcel in) {
        this.url = in.readString();
        this.postData = in.readString();
    }

    public static final Creator<OrderDelInfo> CREATOR = new Creator<OrderDelInfo>() {
        @Override
        public OrderDelInfo createFromParcel(Parcel source) {
            return new OrderDelInfo(source);
        }

        @Override
        public OrderDelInfo[] newArray(int size) {
            return new OrderDelInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
