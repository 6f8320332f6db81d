/*
 * Extends BaseInfo with a last-cancel flag, two optional nested dialog payloads and a fee string.
 * Parent data is written first, then these four fields, and the Parcel constructor reads them in
 * that same order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class ReleaseBackEntity extends BaseInfo {

    /**
     * 上次订单是否取消 0为否，1为是
     */
    public int last_cancel;

    /**
     * 首单金额弹窗
     */
    public FirstPayAlert first_pay_alert;

    /**
     * 首单涨价弹窗
     */
    public PriceChanged price_changed;

    /**
     * fee_enough is kept as a raw string, and no parsing is applied to it here.
     */
    public String fee_enough;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.last_cancel);
        // Both nested objects may be null; readParcelable returns them as null on the reading
        // side.
        dest.writeParcelable(this.first_pay_alert, flags);
        dest.writeParcelable(this.price_changed, flags);
        dest.writeString(this.fee_enough);
    }

    public ReleaseBackEntity() {
    }

    protected ReleaseBackEntity(Parcel in) {
        super(in);
        this.last_cancel = in.readInt();
        this.first_pay_alert = in.readParcelable(FirstPayAlert.class.getClassLoader());
        this.price_changed = in.readParcelable(PriceChanged.class.getClassLoader());
        this.fee_enough = in.readString();
    }

    public static final Parcelable.Creator<ReleaseBackEntity> CREATOR = new Parcelable.Creator<ReleaseBackEntity>() {
        @Override
        public ReleaseBackEntity createFromParcel(Parcel source) {
            return new ReleaseBackEntity(source);
        }

        @Override
        public ReleaseBackEntity[] newArray(int size) {
            return new ReleaseBackEntity[size];
        }
    };
}
