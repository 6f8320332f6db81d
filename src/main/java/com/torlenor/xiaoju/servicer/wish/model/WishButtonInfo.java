/*
 * Wraps one WishButton with a coach uid, writing the BaseInfo fields to a parcel, then the nested
 * button, then the uid.
 */
package com.torlenor.xiaoju.servicer.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class WishButtonInfo extends BaseInfo implements Parcelable {
    public WishButton wish_btn;
    public long coach_uid;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the nested object's class name so that readParcelable can
        // rebuild it; a null wish_btn is written as a null marker and read back as null.
        dest.writeParcelable(this.wish_btn, flags);
        dest.writeLong(this.coach_uid);
    }

    public WishButtonInfo() {
    }

    protected WishButtonInfo(Parcel in) {
        super(in);
        // Uses WishButton's class loader so that the nested type resolves when the parcel is
        // unpacked.
        this.wish_btn = in.readParcelable(WishButton.class.getClassLoader());
        this.coach_uid = in.readLong();
    }

    public static final Creator<WishButtonInfo> CREATOR = new Creator<WishButtonInfo>() {
        @Override
        public WishButtonInfo createFromParcel(Parcel source) {
            return new WishButtonInfo(source);
        }

        @Override
        public WishButtonInfo[] newArray(int size) {
            return new WishButtonInfo[size];
        }
    };
}
