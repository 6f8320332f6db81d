/*
 * Holds four display strings (a title, a number, its colour and an image) and round-trips them
 * through an Android Parcel. The number and the colour stay text, so nothing is parsed here.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MannerDetail implements Parcelable {
    public String title;
    public String num;
    public String num_color;
    public String img;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.num);
        dest.writeString(this.num_color);
        dest.writeString(this.img);
    }

    public MannerDetail() {
    }

    /**
     * Rebuilds an instance by reading the four strings in write order. Because every field is a
     * String, swapping two lines would not fail but would silently swap the values.
     */
    protected MannerDetail(Parcel in) {
        this.title = in.readString();
        this.num = in.readString();
        this.num_color = in.readString();
        this.img = in.readString();
    }

    public static final Parcelable.Creator<MannerDetail> CREATOR = new Parcelable.Creator<MannerDetail>() {
        @Override
        public MannerDetail createFromParcel(Parcel source) {
            return new MannerDetail(source);
        }

        @Override
        public MannerDetail[] newArray(int size) {
            return new MannerDetail[size];
        }
    };
}
