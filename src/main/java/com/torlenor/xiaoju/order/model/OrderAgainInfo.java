/*
 * Extends PubInfo with the old order number and a nested OrderAgainUser, and parcels both after
 * the base fields.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.order.delegate.PubInfo;

public class OrderAgainInfo extends PubInfo implements Parcelable {

    public String old_order_no;
    public OrderAgainUser user_info;

    public OrderAgainInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.old_order_no);
        // writeParcelable stores the object's class name along with its fields, and writes a null
        // marker when user_info is null.
        dest.writeParcelable(this.user_info, flags);
    }

    protected OrderAgainInfo(Parcel in) {
        super(in);
        this.old_order_no = in.readString();
        // OrderAgainUser's class loader lets the stored class name resolve, and that class's
        // CREATOR then rebuilds the user. A null that was written reads back as null.
        this.user_info = in.readParcelable(OrderAgainUser.class.getClassLoader());
    }

    public static final Creator<OrderAgainInfo> CREATOR = new Creator<OrderAgainInfo>() {
        @Override
        public OrderAgainInfo createFromParcel(Parcel source) {
            return new OrderAgainInfo(source);
        }

        @Override
        public OrderAgainInfo[] newArray(int size) {
            return new OrderAgainInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
