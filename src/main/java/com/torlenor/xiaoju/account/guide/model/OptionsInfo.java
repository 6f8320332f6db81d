/*
 * Pairs an option text with a checked flag and parcels both, text first.
 */
package com.torlenor.xiaoju.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionsInfo implements Parcelable {
    public String question;
    public boolean check;

    public OptionsInfo(String question, boolean check) {
        this.question = question;
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected OptionsInfo(Parcel in) {
        this.question = in.readString();
        // Any nonzero byte reads back as checked. For example, writing true gives byte 1, which
        // reads back as true.
        this.check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OptionsInfo> CREATOR = new Parcelable.Creator<OptionsInfo>() {
        @Override
        public OptionsInfo createFromParcel(Parcel source) {
            return new OptionsInfo(source);
        }

        @Override
        public OptionsInfo[] newArray(int size) {
            return new OptionsInfo[size];
        }
    };
}
