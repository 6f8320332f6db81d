/*
 * Wraps a single float quality setting so that it can be passed through an Android Parcel.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoConfig implements Parcelable {
    /**
     * Written with writeFloat and read with readFloat, so the exact float value survives the round
     * trip. A newly constructed instance starts at 0.0f.
     */
    public float quality;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.quality);
    }

    public PhotoConfig() {
    }

    protected PhotoConfig(Parcel in) {
        this.quality = in.readFloat();
    }

    public static final Parcelable.Creator<PhotoConfig> CREATOR = new Parcelable.Creator<PhotoConfig>() {
        @Override
        public PhotoConfig createFromParcel(Parcel source) {
            return new PhotoConfig(source);
        }

        @Override
        public PhotoConfig[] newArray(int size) {
            return new PhotoConfig[size];
        }
    };
}
