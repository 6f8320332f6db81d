/*
 * Carries a coupon's id, text, url, type and integer price, and parcels them after BaseInfo's own
 * fields. The Parcel constructor reads in the same order that writeToParcel writes, and CREATOR
 * builds instances from a Parcel.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * @desc: 使用优惠券数据类
 */
public class UseCouponInfo extends BaseInfo {
    public String id;
    public String text;
    public String url;
    public String type;
    public int price;

    @Override
    public String toString() {
        return "UseCouponInfo{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                ", price=" + price +
                '}';
    }

    public UseCouponInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, text, url, type, price. The Parcel constructor depends on this exact
        // sequence, so both sides must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeString(this.url);
        dest.writeString(this.type);
        dest.writeInt(this.price);
    }

    protected UseCouponInfo(Parcel in) {
        super(in);
        this.id = in.readString();
        this.text = in.readString();
        this.url = in.readString();
        this.type = in.readString();
        this.price = in.readInt();
    }

    public static final Parcelable.Creator<UseCouponInfo> CREATOR = new Parcelable.Creator<UseCouponInfo>() {
        @Override
        public UseCouponInfo createFromParcel(Parcel source) {
            return new UseCouponInfo(source);
        }

        @Override
        public UseCouponInfo[] newArray(int size) {
            return new UseCouponInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
