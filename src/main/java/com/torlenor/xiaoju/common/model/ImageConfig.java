/*
 * Stores five int image limits and passes them through an Android Parcel: width, height, quality,
 * minimum width and minimum resolution.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageConfig implements Parcelable {
    public int width;
    public int height;
    public int quality;
    public int minWidth;
    public int minResolution;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five values are ints of the same size, so a change in order here would not fail. It
        // would instead hand each value to the wrong field when the Parcel constructor reads them
        // back.
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.quality);
        dest.writeInt(this.minWidth);
        dest.writeInt(this.minResolution);
    }

    public ImageConfig() {
    }

    protected ImageConfig(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.quality = in.readInt();
        this.minWidth = in.readInt();
        this.minResolution = in.readInt();
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel source) {
            return new ImageConfig(source);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
}
