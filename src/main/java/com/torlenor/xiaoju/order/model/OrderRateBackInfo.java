/*
 * Parcelable result holding a score string and a nested OrderRate5StarsInfo, along with the
 * BaseInfo fields.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * description: 服务完成后的评价跳转信息
 */

public class OrderRateBackInfo extends BaseInfo implements Parcelable {
    /**
     * Score is kept as a string and is not parsed here.
     */
    public String score;
    public OrderRate5StarsInfo evaluate;


    public static final Creator<OrderRateBackInfo> CREATOR = new Creator<OrderRateBackInfo>() {
        @Override
        public OrderRateBackInfo createFromParcel(Parcel source) {
            return new OrderRateBackInfo(source);
        }

        @Override
        public OrderRateBackInfo[] newArray(int size) {
            return new OrderRateBackInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseInfo fields go first, then score, then evaluate with its class name. The constructor
        // reads them back in that order, and a null evaluate reads back as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.score);
        dest.writeParcelable(this.evaluate, flags);
    }

    public OrderRateBackInfo() {
    }

    protected OrderRateBackInfo(Parcel in) {
        super(in);
        this.score = in.readString();
        this.evaluate = in.readParcelable(OrderRate5StarsInfo.class.getClassLoader());
    }
}
