/*
 * Extends BaseInfo with one next-step string and carries it across Parcel boundaries. The parent's
 * data is written first and read back in the same order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class HiMsg extends BaseInfo {

    /**
     * 下一步,SEARCHING：开始搜索,CONFIRM_ORDER：待确认订单,START_SEARCHING:到了开始跳转下单页面,CACEL_ORDER:取消订单
     */
    public String next_step;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // next_step is kept as a raw string, and nothing here limits it to the values listed
        // above, so any string round-trips unchanged.
        dest.writeString(this.next_step);
    }

    public HiMsg() {
    }

    protected HiMsg(Parcel in) {
        super(in);
        this.next_step = in.readString();
    }

    public static final Parcelable.Creator<HiMsg> CREATOR = new Parcelable.Creator<HiMsg>() {
        @Override
        public HiMsg createFromParcel(Parcel source) {
            return new HiMsg(source);
        }

        @Override
        public HiMsg[] newArray(int size) {
            return new HiMsg[size];
        }
    };
}
