/*
 * Bundles string and int settings (names, a url, file names, size bounds, time bounds, a camera
 * choice, mode values and post data) so they can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in exactly that order, which is what lets CREATOR rebuild an equal copy.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoConfig implements Parcelable {
    public String funcName;
    public String url;
    public String filename;
    public String video_filename;
    /**
     * minSize and maxSize are strings while minTime and maxTime are ints, so they travel through
     * writeString and writeInt respectively; changing a field's type means changing both its write
     * and its read.
     */
    public String minSize;
    public String maxSize;
    public int maxFileNum;
    public int useFrontCamera; //1. 使用前置，0：使用后置
    public int shootVideo;
    public int recordingMode;
    public int minTime;
    public int maxTime;
    public String postData;

    public VideoConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.funcName);
        dest.writeString(this.url);
        dest.writeString(this.filename);
        dest.writeString(this.video_filename);
        dest.writeString(this.minSize);
        dest.writeString(this.maxSize);
        dest.writeInt(this.maxFileNum);
        dest.writeInt(this.useFrontCamera);
        dest.writeInt(this.shootVideo);
        dest.writeInt(this.recordingMode);
        dest.writeInt(this.minTime);
        dest.writeInt(this.maxTime);
        dest.writeString(this.postData);
    }

    protected VideoConfig(Parcel in) {
        this.funcName = in.readString();
        this.url = in.readString();
        this.filename = in.readString();
        this.video_filename = in.readString();
        this.minSize = in.readString();
        this.maxSize = in.readString();
        this.maxFileNum = in.readInt();
        this.useFrontCamera = in.readInt();
        this.shootVideo = in.readInt();
        this.recordingMode = in.readInt();
        this.minTime = in.readInt();
        this.maxTime = in.readInt();
        this.postData = in.readString();
    }

    public static final Creator<VideoConfig> CREATOR = new Creator<VideoConfig>() {
        @Override
        public VideoConfig createFromParcel(Parcel source) {
            return new VideoConfig(source);
        }

        @Override
        public VideoConfig[] newArray(int size) {
            return new VideoConfig[size];
        }
    };
}
