/*
 * Holds four display strings and an integer percentage, and parcels them with the int written
 * last.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileDetail implements Parcelable {
    public String title;
    public String num;
    public String num_color;
    public String img;
    /**
     * An int here, unlike the String of the same name in NewProfileDetail. An instance made with
     * the default constructor holds 0.
     */
    public int precent;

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
        dest.writeInt(this.precent);
    }

    public ProfileDetail() {
    }

    /**
     * The int must be read last, after the four strings, to match writeToParcel. Reading it first
     * would misalign every string read after it.
     */
    protected ProfileDetail(Parcel in) {
        this.title = in.readString();
        this.num = in.readString();
        this.num_color = in.readString();
        this.img = in.readString();
        this.precent = in.readInt();
    }

    public static final Parcelable.Creator<ProfileDetail> CREATOR = new Parcelable.Creator<ProfileDetail>() {
        @Override
        public ProfileDetail createFromParcel(Parcel source) {
            return new ProfileDetail(source);
        }

        @Override
        public ProfileDetail[] newArray(int size) {
            return new ProfileDetail[size];
        }
    };
}
