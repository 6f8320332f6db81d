/*
 * Carries an integer error code and a text message, and moves them through an Android Parcel;
 * CREATOR rebuilds an instance by reading the fields back in the same order they were written.
 */
package com.torlenor.xiaoju.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountException implements Parcelable {

    public int code;
    public String message;

    public AccountException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AccountException() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code is written before message, and the Parcel constructor must read them in that same
        // order or the values come back misread.
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    protected AccountException(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public static final Creator<AccountException> CREATOR = new Creator<AccountException>() {
        @Override
        public AccountException createFromParcel(Parcel source) {
            return new AccountException(source);
        }

        @Override
        public AccountException[] newArray(int size) {
            return new AccountException[size];
        }
    };
}
