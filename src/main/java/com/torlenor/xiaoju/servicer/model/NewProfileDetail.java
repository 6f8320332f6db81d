/*
 * Holds five display strings, including a percentage kept as text, and flattens them into an
 * Android Parcel in declaration order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewProfileDetail implements Parcelable {
    public String title;
    public String num;
    /**
     * Kept as a String here, whereas ProfileDetail stores a value of the same name as an int. The
     * two types therefore have different parcel layouts and cannot be read with each other's
     * Creator.
     */
    public String precent;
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
        dest.writeString(this.precent);
        dest.writeString(this.num_color);
        dest.writeString(this.img);
    }

    public NewProfileDetail() {
    }

    /**
     * Reads the five strings in the order writeToParcel wrote them. Any reordering would mix up
     * the values without raising an error.
     */
    protected NewProfileDetail(Parcel in) {
        this.title = in.readString();
        this.num = in.readString();
        this.precent = in.readString();
        this.num_color = in.readString();
        this.img = in.readString();
    }

    public static final Parcelable.Creator<NewProfileDetail> CREATOR = new Parcelable.Creator<NewProfileDetail>() {
        @Override
        public NewProfileDetail createFromParcel(Parcel source) {
            return new NewProfileDetail(source);
        }

        @Override
        public NewProfileDetail[] newArray(int size) {
            return new NewProfileDetail[size];
        }
    };
}
