/*
 * Holds the settings for uploading a log file and reporting back: the server url, the callback
 * name, the posted data and the file name. Gson maps the JSON keys funcName and postData to fields
 * by those names. The object moves between components as a Parcelable, so the write and read
 * orders must stay in step.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 日志上报回传配置
 */
public class VideoLogUpConfig implements Parcelable {
    public String url;//日志存储服务器地址
    @SerializedName("funcName")
    public String funcName;//上传成功后，web端回调函数名
    @SerializedName("postData")
    public String postData;//上传信息所需字符串
    public String filename;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is funcName, url, postData, filename, not the declaration order. The Parcel
        // constructor reads in this same order, so both must change together.
        dest.writeString(this.funcName);
        dest.writeString(this.url);
        dest.writeString(this.postData);
        dest.writeString(this.filename);
    }

    protected VideoLogUpConfig(Parcel in) {
        this.funcName = in.readString();
        this.url = in.readString();
        this.postData = in.readString();
        this.filename = in.readString();
    }

    public static final Parcelable.Creator<VideoLogUpConfig> CREATOR = new Parcelable.Creator<VideoLogUpConfig>() {
        @Override
        public VideoLogUpConfig createFromParcel(Parcel source) {
            return new VideoLogUpConfig(source);
        }

        @Override
        public VideoLogUpConfig[] newArray(int size) {
            return new VideoLogUpConfig[size];
        }
    };

    public VideoLogUpConfig() {
    }
}
