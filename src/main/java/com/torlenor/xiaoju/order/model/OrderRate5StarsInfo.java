/*
 * Parcelable record of text content, post data, a URL and an int type, written and read in that
 * same order.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 5星评价信息
 */

public class OrderRate5StarsInfo implements Parcelable {
    public String content;
    public String postData;
    public String url;
    public int type;


    /**
     * CREATOR lets OrderRateBackInfo's readParcelable rebuild this object.
     */
    public static final Creator<OrderRate5StarsInfo> CREATOR = new Creator<OrderRate5StarsInfo>() {
        @Override
        public OrderRate5StarsInfo createFromParcel(Parcel source) {
            return new OrderRate5StarsInfo(source);
        }

        @Override
        public OrderRate5StarsInfo[] newArray(int size) {
            return new OrderRate5StarsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No super call, because the class implements Parcelable directly. The constructor below
        // must read content, postData, url and type in this order.
        dest.writeString(this.content);
        dest.writeString(this.postData);
        dest.writeString(this.url);
        dest.writeInt(this.type);
    }

    public OrderRate5StarsInfo() {
    }

    protected OrderRate5StarsInfo(Parcel in) {
        this.content = in.readString();
        this.postData = in.readString();
        this.url = in.readString();
        this.type = in.readInt();
    }
}
