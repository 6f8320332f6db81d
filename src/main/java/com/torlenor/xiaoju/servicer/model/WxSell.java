/*
 * Holds six strings and a nested WxBuyBtn, and parcels the whole tree: the strings go first in
 * declaration order, then the button object, and the Parcel constructor reads them back the same
 * way.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WxSell implements Parcelable {
    public String url;
    public String title;
    public String pic;
    public String content;
    public String btn;
    public String action;

    public WxBuyBtn buy_btn;

    public WxSell() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.content);
        dest.writeString(this.btn);
        dest.writeString(this.action);
        // writeParcelable stores the button's class name before its data, so a null buy_btn is
        // written as a null marker and comes back as null.
        dest.writeParcelable(this.buy_btn, flags);
    }

    protected WxSell(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.pic = in.readString();
        this.content = in.readString();
        this.btn = in.readString();
        this.action = in.readString();
        // The class loader from WxBuyBtn is used to resolve the class name that writeParcelable
        // stored.
        this.buy_btn = in.readParcelable(WxBuyBtn.class.getClassLoader());
    }

    public static final Creator<WxSell> CREATOR = new Creator<WxSell>() {
        @Override
        public WxSell createFromParcel(Parcel source) {
            return new WxSell(source);
        }

        @Override
        public WxSell[] newArray(int size) {
            return new WxSell[size];
        }
    };
}
