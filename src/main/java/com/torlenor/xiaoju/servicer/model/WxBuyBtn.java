/*
 * Holds the texts of one buy button (content, label, url, price and original price, all strings)
 * plus an int value, and moves them through a Parcel. writeToParcel and the Parcel constructor use
 * the same order: five strings, then the int.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WxBuyBtn implements Parcelable {
    public String content;
    public String btn;
    public String url;
    public String price;
    public String ori_price;
    public int is_gentleman;

    public WxBuyBtn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.btn);
        dest.writeString(this.url);
        dest.writeString(this.price);
        dest.writeString(this.ori_price);
        dest.writeInt(this.is_gentleman);
    }

    protected WxBuyBtn(Parcel in) {
        this.content = in.readString();
        this.btn = in.readString();
        this.url = in.readString();
        // price and ori_price are strings, not numbers, so whatever text was set passes through
        // the parcel unchanged.
        this.price = in.readString();
        this.ori_price = in.readString();
        this.is_gentleman = in.readInt();
    }

    public static final Creator<WxBuyBtn> CREATOR = new Creator<WxBuyBtn>() {
        @Override
        public WxBuyBtn createFromParcel(Parcel source) {
            return new WxBuyBtn(source);
        }

        @Override
        public WxBuyBtn[] newArray(int size) {
            return new WxBuyBtn[size];
        }
    };
}
