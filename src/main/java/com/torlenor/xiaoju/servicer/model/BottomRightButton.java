/*
 * Button model with text, a disabled flag, type, url and status, moved through Parcels. Its order
 * is text, disabled, type, url, status, and writeToParcel and the Parcel constructor must keep
 * that order identical.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BottomRightButton implements Parcelable {

    public String text;
    public boolean disabled;
    public String type;
    public String url;
    public int status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // disabled travels as one byte: true becomes 1 and false becomes 0. On reading, any
        // non-zero byte is true.
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeInt(this.status);
    }

    public BottomRightButton() {
    }

    protected BottomRightButton(Parcel in) {
        this.text = in.readString();
        this.disabled = in.readByte() != 0;
        this.type = in.readString();
        this.url = in.readString();
        // status is read last because it was written last.
        this.status = in.readInt();
    }

    public static final Creator<BottomRightButton> CREATOR = new Creator<BottomRightButton>() {
        @Override
        public BottomRightButton createFromParcel(Parcel source) {
            return new BottomRightButton(source);
        }

        @Override
        public BottomRightButton[] newArray(int size) {
            return new BottomRightButton[size];
        }
    };
}
