/*
 * Holds the response returned for an order confirmation: a pay flag, one order detail and a list
 * of users. Implementing Parcelable lets it pass between Android components. The Parcel
 * constructor reads the base-class fields first, then its own fields in the same order
 * writeToParcel writes them.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class VerifyInfo extends BaseInfo implements Parcelable {

    public int show_pay;
    public OrderDetailInfo order_detail;
    public ArrayList<OrderDetailUser> user_list;

    public VerifyInfo() { }

    /**
     * Reads show_pay, then order_detail, then user_list, after super has consumed the base fields.
     * Changing this order without changing writeToParcel the same way would read values into the
     * wrong fields.
     */
    protected VerifyInfo(Parcel in) {
        super(in);
        show_pay = in.readInt();
        order_detail = in.readParcelable(OrderDetailInfo.class.getClassLoader());
        user_list = in.createTypedArrayList(OrderDetailUser.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write first, because the Parcel constructor lets super read first.
        super.writeToParcel(dest, flags);
        dest.writeInt(show_pay);
        dest.writeParcelable(order_detail, flags);
        dest.writeTypedList(user_list);
    }

    public static final Parcelable.Creator<VerifyInfo> CREATOR = new Parcelable.Creator<VerifyInfo>() {
        public VerifyInfo createFromParcel(Parcel source) {
            return new VerifyInfo(source);
        }

        public VerifyInfo[] newArray(int size) {
            return new VerifyInfo[size];
        }
    };
}
