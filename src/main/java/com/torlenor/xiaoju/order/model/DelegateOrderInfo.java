/*
 * Adds one account string to PubInfo and parcels it after the PubInfo fields.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.order.delegate.PubInfo;

public class DelegateOrderInfo extends PubInfo implements Parcelable {
    public String account;

    public DelegateOrderInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first here, and super(in) reads them first, so account sits at the
        // same offset on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.account);
    }

    protected DelegateOrderInfo(Parcel in) {
        super(in);
        this.account = in.readString();
    }

    public static final Creator<DelegateOrderInfo> CREATOR = new Creator<DelegateOrderInfo>() {
        @Override
        public DelegateOrderInfo createFromParcel(Parcel source) {
            return new DelegateOrderInfo(source);
        }

        @Override
        public DelegateOrderInfo[] newArray(int size) {
            return new DelegateOrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
