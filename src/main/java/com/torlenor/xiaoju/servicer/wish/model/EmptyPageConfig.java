/*
 * Holds the text and image URL for an empty page and moves them through an Android Parcel, writing
 * and reading the two strings in the same order.
 */
package com.torlenor.xiaoju.servicer.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyPageConfig  implements Parcelable {
    public String text;
    public String img_url;

    public EmptyPageConfig() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.img_url);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping the two reads would
     * put the image URL into text.
     */
    protected EmptyPageConfig(Parcel in) {
        this.text = in.readString();
        this.img_url = in.readString();
    }

    public static final Creator<EmptyPageConfig> CREATOR = new Creator<EmptyPageConfig>() {
        @Override
        public EmptyPageConfig createFromParcel(Parcel source) {
            return new EmptyPageConfig(source);
        }

        @Override
        public EmptyPageConfig[] newArray(int size) {
            return new EmptyPageConfig[size];
        }
    };
}
