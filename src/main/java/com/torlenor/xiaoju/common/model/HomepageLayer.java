/*
 * Holds a home page popup layer, made of a param string, an image url and an int type, and
 * flattens it to an Android Parcel.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomepageLayer implements Parcelable {

    public String param;
    public String img_url;
    public int type;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this exact order. Swapping the two strings here would
        // silently swap param and img_url on the receiving side.
        dest.writeString(this.param);
        dest.writeString(this.img_url);
        dest.writeInt(this.type);
    }

    public HomepageLayer() {
    }

    protected HomepageLayer(Parcel in) {
        this.param = in.readString();
        this.img_url = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<HomepageLayer> CREATOR = new Creator<HomepageLayer>() {
        @Override
        public HomepageLayer createFromParcel(Parcel source) {
            return new HomepageLayer(source);
        }

        @Override
        public HomepageLayer[] newArray(int size) {
            return new HomepageLayer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
