/*
 * Holds a notice sent during a call (an int type, an int self flag and a tip text) and parcels it
 * as two ints followed by one string.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CallVideoNotify implements Parcelable {
    /**
     * type : 8
     * self : 0
     * tip : " 信号中断： \"asdf\" 信号已消失，本次通话已被主动切断。"
     */

    public int type;
    public int self;
    public String tip;

    public CallVideoNotify() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints go first and then tip; the Parcel constructor reads type, self and tip in this
        // order, so both sides must change together.
        dest.writeInt(this.type);
        dest.writeInt(this.self);
        dest.writeString(this.tip);
    }

    protected CallVideoNotify(Parcel in) {
        this.type = in.readInt();
        this.self = in.readInt();
        this.tip = in.readString();
    }

    public static final Creator<CallVideoNotify> CREATOR = new Creator<CallVideoNotify>() {
        @Override
        public CallVideoNotify createFromParcel(Parcel source) {
            return new CallVideoNotify(source);
        }

        @Override
        public CallVideoNotify[] newArray(int size) {
            return new CallVideoNotify[size];
        }
    };
}
