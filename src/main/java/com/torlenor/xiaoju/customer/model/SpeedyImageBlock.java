/*
 * Holds three image-related strings and carries them through an Android Parcel. background,
 * big_img and small_img are written and read in that same order, and toString prints all three for
 * logging.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeedyImageBlock implements Parcelable {

    public String background;
    public String big_img;
    public String small_img;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must stay background, big_img, small_img to match the Parcel constructor. Any of
     * the Strings may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
        dest.writeString(this.big_img);
        dest.writeString(this.small_img);
    }

    public SpeedyImageBlock() {
    }

    @Override
    public String toString() {
        return "SpeedyImageBlock{" +
                "background='" + background + '\'' +
                ", big_img='" + big_img + '\'' +
                ", small_img='" + small_img + '\'' +
                '}';
    }

    protected SpeedyImageBlock(Parcel in) {
        this.background = in.readString();
        this.big_img = in.readString();
        this.small_img = in.readString();
    }

    /**
     * createFromParcel hands the parcel to the protected constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<SpeedyImageBlock> CREATOR = new Parcelable.Creator<SpeedyImageBlock>() {
        @Override
        public SpeedyImageBlock createFromParcel(Parcel source) {
            return new SpeedyImageBlock(source);
        }

        @Override
        public SpeedyImageBlock[] newArray(int size) {
            return new SpeedyImageBlock[size];
        }
    };
}
