/*
 * ID card check data: an int is_idcard_auth and three strings, idcard, idcard_pic and idcard_url.
 * writeToParcel writes them in that order, and the Parcel constructor reads them back the same
 * way.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * function:身份证认证
 */
public class IdcardAuth implements Parcelable {

    public int is_idcard_auth;
    public String idcard;
    public String idcard_pic;
    public String idcard_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_idcard_auth);
        dest.writeString(this.idcard);
        dest.writeString(this.idcard_pic);
        dest.writeString(this.idcard_url);
    }

    /**
     * is_idcard_auth is 0 after the no-argument constructor.
     */
    public IdcardAuth() {
    }

    protected IdcardAuth(Parcel in) {
        // The int must be read first because it was written first. The readInt and readString
        // calls must mirror writeInt and writeString exactly.
        this.is_idcard_auth = in.readInt();
        this.idcard = in.readString();
        this.idcard_pic = in.readString();
        this.idcard_url = in.readString();
    }

    public static final Parcelable.Creator<IdcardAuth> CREATOR = new Parcelable.Creator<IdcardAuth>() {
        @Override
        public IdcardAuth createFromParcel(Parcel source) {
            return new IdcardAuth(source);
        }

        @Override
        public IdcardAuth[] newArray(int size) {
            return new IdcardAuth[size];
        }
    };
}
