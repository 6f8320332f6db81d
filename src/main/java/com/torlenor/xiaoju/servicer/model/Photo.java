/*
 * Plain holder of a photo's three url strings that can travel through an Android Parcel.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a space, cover or order: its small, big and card-sized urls.
 */
public class Photo implements Parcelable {
    public String small_img_url;
    public String big_img_url;
    public String card_img_url;

    public Photo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order small, big, card and read back in that order by Photo(Parcel). A
        // new field must be added to both at the same place.
        dest.writeString(this.small_img_url);
        dest.writeString(this.big_img_url);
        dest.writeString(this.card_img_url);
    }

    protected Photo(Parcel in) {
        this.small_img_url = in.readString();
        this.big_img_url = in.readString();
        this.card_img_url = in.readString();
    }

    /**
     * Rebuilds Photo objects and arrays for Android.
     */
    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
