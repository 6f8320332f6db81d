/*
 * Pairs a display text with a link and lets Android pass the pair as a Parcel. Its fields and
 * Parcel layout match OpenGentleman's field for field.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GentlemanInfo implements Parcelable {

    /**
     * 文本
     */
    public String text;

    /**
     * 开启链接
     */
    public String url;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // text is written before url, and the Parcel constructor reads them in that order;
        // swapping one side would swap the values.
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    public GentlemanInfo() {
    }

    protected GentlemanInfo(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<GentlemanInfo> CREATOR = new Parcelable.Creator<GentlemanInfo>() {
        @Override
        public GentlemanInfo createFromParcel(Parcel source) {
            return new GentlemanInfo(source);
        }

        @Override
        public GentlemanInfo[] newArray(int size) {
            return new GentlemanInfo[size];
        }
    };
}
