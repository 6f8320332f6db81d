/*
 * Two-string message model (msg, enter) that AgreementCallback nests. It writes msg then enter and
 * reads them back in that order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Alert implements Parcelable {

    public String msg;
    public String enter;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.enter);
    }

    /**
     * The no-argument constructor leaves both strings null until they are assigned.
     */
    public Alert() {
    }

    protected Alert(Parcel in) {
        this.msg = in.readString();
        this.enter = in.readString();
    }

    /**
     * readParcelable looks up this CREATOR through Alert's class loader.
     */
    public static final Creator<Alert> CREATOR = new Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel source) {
            return new Alert(source);
        }

        @Override
        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };
}
