/*
 * Parcelable holder for one order-list tab's title, post data, type and current value, on top of
 * the BaseInfo fields.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class OrderListTabInfo extends BaseInfo implements Parcelable {

    public String title;
    public String postData;
    public int type;
    public int current;

    public static final Parcelable.Creator<OrderListTabInfo> CREATOR = new Parcelable.Creator<OrderListTabInfo>() {
        @Override
        public OrderListTabInfo createFromParcel(Parcel source) {
            return new OrderListTabInfo(source);
        }

        @Override
        public OrderListTabInfo[] newArray(int size) {
            return new OrderListTabInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first. The Parcel constructor reads super(in) and then title, postData,
        // type and current in this same order, so changing one side alone misreads every later
        // field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.postData);
        dest.writeInt(this.type);
        dest.writeInt(this.current);
    }

    public OrderListTabInfo() {
    }

    protected OrderListTabInfo(Parcel in) {
        super(in);
        this.title = in.readString();
        this.postData = in.readString();
        this.type = in.readInt();
        this.current = in.readInt();
    }
}
