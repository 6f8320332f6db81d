/*
 * Pairs a display text with an opening link and writes both strings to the Parcel. It has the same
 * fields and Parcel layout as GentlemanInfo, yet the two are distinct types.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenGentleman implements Parcelable {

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
        // The Parcel constructor reads text then url, matching this write order; a null field
        // round-trips as null.
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    public OpenGentleman() {
    }

    protected OpenGentleman(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<OpenGentleman> CREATOR = new Parcelable.Creator<OpenGentleman>() {
        @Override
        public OpenGentleman createFromParcel(Parcel source) {
            return new OpenGentleman(source);
        }

        @Override
        public OpenGentleman[] newArray(int size) {
            return new OpenGentleman[size];
        }
    };
}
