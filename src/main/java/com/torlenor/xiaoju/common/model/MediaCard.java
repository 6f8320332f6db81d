/*
 * Pairs a media url with a location url and copies both strings through an Android Parcel.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaCard implements Parcelable {
    public String img_url;//url of media
    public String location_url;

    public MediaCard(){

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads img_url and then location_url, matching this order. Either
        // field may be null, since writeString and readString carry null through.
        dest.writeString(this.img_url);
        dest.writeString(this.location_url);
    }

    protected MediaCard(Parcel in) {
        this.img_url = in.readString();
        this.location_url = in.readString();
    }

    public static final Creator<MediaCard> CREATOR = new Creator<MediaCard>() {
        @Override
        public MediaCard createFromParcel(Parcel source) {
            return new MediaCard(source);
        }

        @Override
        public MediaCard[] newArray(int size) {
            return new MediaCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
