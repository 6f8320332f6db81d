/*
 * Button description for the agreement screen, parcelled field by field. writeToParcel and the
 * Parcel constructor must keep the same order: text, content, disabled, status, url.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能简述：协议 button
 *
 */

public class AgreementBtn implements Parcelable {

    public String text;
    public String content;
    public boolean disabled;
    public int status;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.content);
        // The flag is stored as a byte, so true becomes 1 and false becomes 0. The constructor
        // turns any non-zero byte back into true.
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.url);
    }

    public AgreementBtn() {
    }

    protected AgreementBtn(Parcel in) {
        this.text = in.readString();
        this.content = in.readString();
        this.disabled = in.readByte() != 0;
        this.status = in.readInt();
        this.url = in.readString();
    }

    public static final Creator<AgreementBtn> CREATOR = new Creator<AgreementBtn>() {
        @Override
        public AgreementBtn createFromParcel(Parcel source) {
            return new AgreementBtn(source);
        }

        @Override
        public AgreementBtn[] newArray(int size) {
            return new AgreementBtn[size];
        }
    };
}
