/*
 * Extends BaseInfo with one nested Alert. It parcels the Alert after the BaseInfo fields and reads
 * them back in the same order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class AgreementCallback extends BaseInfo {

    public Alert alert;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the Alert's class name. A null alert is written as a null
        // marker, which readParcelable returns as null.
        dest.writeParcelable(this.alert, flags);
    }

    public AgreementCallback() {
    }

    protected AgreementCallback(Parcel in) {
        super(in);
        // Alert's class loader lets the framework find Alert.CREATOR.
        this.alert = in.readParcelable(Alert.class.getClassLoader());
    }

    public static final Parcelable.Creator<AgreementCallback> CREATOR = new Parcelable.Creator<AgreementCallback>() {
        @Override
        public AgreementCallback createFromParcel(Parcel source) {
            return new AgreementCallback(source);
        }

        @Override
        public AgreementCallback[] newArray(int size) {
            return new AgreementCallback[size];
        }
    };
}
