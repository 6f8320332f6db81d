/*
 * Carries a link, an image address and an integer kind, and copies them to and from an Android
 * Parcel in the fixed order url, img_url, type.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LuckActivityInfo implements Parcelable {
    public String url;
    public String img_url;
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.img_url);
        dest.writeInt(this.type);
    }

    public LuckActivityInfo() {
    }

    /**
     * Mirrors writeToParcel with two strings and then one int. A null string written there comes
     * back as null here.
     */
    protected LuckActivityInfo(Parcel in) {
        this.url = in.readString();
        this.img_url = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<LuckActivityInfo> CREATOR = new Creator<LuckActivityInfo>() {
        @Override
        public LuckActivityInfo createFromParcel(Parcel source) {
            return new LuckActivityInfo(source);
        }

        @Override
        public LuckActivityInfo[] newArray(int size) {
            return new LuckActivityInfo[size];
        }
    };
}
