/*
 * Describes one gift entry and copies it to and from an Android Parcel in one fixed order. The
 * entry holds an English name, a url, an md5 string and two int values.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftConfig implements Parcelable {
    public String gift_name_en;
    public String url;
    public String md5;
    public int img_num;
    public int state;

    public GiftConfig() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read back by position, so the sequence name, url, md5, img_num, state must
        // stay identical in the Parcel constructor. writeString also carries a null string through
        // unchanged.
        dest.writeString(this.gift_name_en);
        dest.writeString(this.url);
        dest.writeString(this.md5);
        dest.writeInt(this.img_num);
        dest.writeInt(this.state);
    }

    protected GiftConfig(Parcel in) {
        this.gift_name_en = in.readString();
        this.url = in.readString();
        this.md5 = in.readString();
        this.img_num = in.readInt();
        this.state = in.readInt();
    }

    public static final Creator<GiftConfig> CREATOR = new Creator<GiftConfig>() {
        @Override
        public GiftConfig createFromParcel(Parcel source) {
            return new GiftConfig(source);
        }

        @Override
        public GiftConfig[] newArray(int size) {
            return new GiftConfig[size];
        }
    };
}
