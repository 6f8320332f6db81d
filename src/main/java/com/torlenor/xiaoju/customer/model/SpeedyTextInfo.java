/*
 * Pairs a title with a description and moves both through an Android Parcel, title first and desc
 * second in both directions.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeedyTextInfo implements Parcelable {
    public String title;
    public String desc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
    }

    public SpeedyTextInfo() {
    }

    /**
     * Reads title before desc because writeToParcel writes them in that order. Either one may come
     * back null.
     */
    protected SpeedyTextInfo(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<SpeedyTextInfo> CREATOR = new Parcelable.Creator<SpeedyTextInfo>() {
        @Override
        public SpeedyTextInfo createFromParcel(Parcel source) {
            return new SpeedyTextInfo(source);
        }

        @Override
        public SpeedyTextInfo[] newArray(int size) {
            return new SpeedyTextInfo[size];
        }
    };
}
