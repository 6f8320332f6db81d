/*
 * Holds an int facevideo with two strings, facevideo_str and facevideo_pic. It parcels the int
 * first and then the two strings, in the same order on write and read.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * function:人脸视频认证
 */
public class FaceVideoAuth implements Parcelable {

    /**
     * facevideo is 0 when the object is built with the no-argument constructor.
     */
    public int facevideo;
    //标签文案
    public String facevideo_str;
    //标签图标
    public String facevideo_pic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written first. Reading that slot with readString instead would misalign every
        // later field.
        dest.writeInt(this.facevideo);
        dest.writeString(this.facevideo_str);
        dest.writeString(this.facevideo_pic);
    }

    public FaceVideoAuth() {
    }

    protected FaceVideoAuth(Parcel in) {
        this.facevideo = in.readInt();
        this.facevideo_str = in.readString();
        this.facevideo_pic = in.readString();
    }

    public static final Parcelable.Creator<FaceVideoAuth> CREATOR = new Parcelable.Creator<FaceVideoAuth>() {
        @Override
        public FaceVideoAuth createFromParcel(Parcel source) {
            return new FaceVideoAuth(source);
        }

        @Override
        public FaceVideoAuth[] newArray(int size) {
            return new FaceVideoAuth[size];
        }
    };
}
