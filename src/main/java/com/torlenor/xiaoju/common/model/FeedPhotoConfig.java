/*
 * Carries options for a photo and video capture request: function name, upload URL and post data,
 * file names, size bounds, quality, camera and editing switches, recording mode and time limits.
 * All eighteen values are parcelled in declaration order.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeedPhotoConfig implements Parcelable {
    /**
     * Each SerializedName value repeats the field name, so the JSON keys are the camelCase names
     * shown and stay fixed if a Java field is renamed.
     */
    @SerializedName("funcName")
    public String funcName;
    public String url;
    @SerializedName("postData")
    public String postData;
    public String filename;
    /**
     * minSize and maxSize are strings, not numbers. This class does no parsing, so whatever text
     * the JSON holds is passed along.
     */
    @SerializedName("minSize")
    public String minSize;
    @SerializedName("maxSize")
    public String maxSize;
    public int quality;
    @SerializedName("useFilter")
    public int useFilter;
    @SerializedName("maxFileNum")
    public int maxFileNum;
    @SerializedName("useFrontCamera")
    public int useFrontCamera;
    @SerializedName("choosePhoto")
    public int choosePhoto;
    @SerializedName("takePhoto")
    public int takePhoto;
    @SerializedName("photoEditType")
    public int photoEditType;
    public String video_filename;
    @SerializedName("shootVideo")
    public int shootVideo;//是否具备视频录制功能（可选值：0：没有 1：有）
    /**
     * Nothing here assigns the default mode 3 named in the comment, so an object built without
     * this key holds 0.
     */
    @SerializedName("recordingMode")
    public int recordingMode;//1-视频  2-拍照  3-组合（可同时拍照和开启录像）  4-只拍照，默认不传时走3组合的模式
    @SerializedName("minTime")
    public int minTime;//最短时长（单位：秒）:只在类型1和3有效（默认3）
    /**
     * minTime and maxTime are not checked against each other, so a maxTime below minTime is kept
     * as given.
     */
    @SerializedName("maxTime")
    public int maxTime;//最长时长（单位：秒）:只在类型1和3有效（默认10）

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is six strings, then seven ints, one string and four ints. The Parcel
        // constructor reads the same sequence, so changing any field's type or position requires
        // the same change there.
        dest.writeString(this.funcName);
        dest.writeString(this.url);
        dest.writeString(this.postData);
        dest.writeString(this.filename);
        dest.writeString(this.minSize);
        dest.writeString(this.maxSize);
        dest.writeInt(this.quality);
        dest.writeInt(this.useFilter);
        dest.writeInt(this.maxFileNum);
        dest.writeInt(this.useFrontCamera);
        dest.writeInt(this.choosePhoto);
        dest.writeInt(this.takePhoto);
        dest.writeInt(this.photoEditType);
        dest.writeString(this.video_filename);
        dest.writeInt(this.shootVideo);
        dest.writeInt(this.recordingMode);
        dest.writeInt(this.minTime);
        dest.writeInt(this.maxTime);
    }

    public FeedPhotoConfig() {
    }

    protected FeedPhotoConfig(Parcel in) {
        this.funcName = in.readString();
        this.url = in.readString();
        this.postData = in.readString();
        this.filename = in.readString();
        this.minSize = in.readString();
        this.maxSize = in.readString();
        this.quality = in.readInt();
        this.useFilter = in.readInt();
        this.maxFileNum = in.readInt();
        this.useFrontCamera = in.readInt();
        this.choosePhoto = in.readInt();
        this.takePhoto = in.readInt();
        this.photoEditType = in.readInt();
        this.video_filename = in.readString();
        this.shootVideo = in.readInt();
        this.recordingMode = in.readInt();
        this.minTime = in.readInt();
        this.maxTime = in.readInt();
    }

    public static final Parcelable.Creator<FeedPhotoConfig> CREATOR = new Parcelable.Creator<FeedPhotoConfig>() {
        @Override
        public FeedPhotoConfig createFromParcel(Parcel source) {
            return new FeedPhotoConfig(source);
        }

        @Override
        public FeedPhotoConfig[] newArray(int size) {
            return new FeedPhotoConfig[size];
        }
    };
}
