/*
 * Holds one gallery entry (file path, checked flag and media type) and implements Parcelable so it
 * can be carried in a Bundle or Intent.
 */
package com.torlenor.xiaoju.album.photo;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {

    public String path;
    public boolean isChecked;
    public int type;

    public LocalMedia() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as path, checked, type, and the Parcel constructor must read them
        // back in exactly this order.
        dest.writeString(this.path);
        // The flag is stored as a single byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    protected LocalMedia(Parcel in) {
        this.path = in.readString();
        this.isChecked = in.readByte() != 0;
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    @Override
    public String toString() {
        return "LocalMedia{" +
                "path='" + path + '\'' +
                ", isChecked=" + isChecked +
                ", type=" + type +
                '}';
    }
}
