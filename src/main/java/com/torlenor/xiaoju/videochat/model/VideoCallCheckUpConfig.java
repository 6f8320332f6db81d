/*
 * Carries seventeen values, five strings and twelve ints, and copies them to and from a Parcel.
 * Nothing here interprets or checks them; the class only holds them and keeps the write and read
 * order in step.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCallCheckUpConfig implements Parcelable {
    /**
     * funcName : picture
     * postData : {"sysType":1,"type":1,"women":0,"status":1,"model":"future"}
     * filename : file
     * height : 270
     * width : 270
     * quality : 40
     * useFilter : 1
     * useEditer : 0
     * isface : 1
     * facedetect : 1
     * maxFileNum : 1
     * frequency : 30
     * useFrontCamera : 1
     * uploadWay : 1
     * cut : 1
     * tips : tips
     */

    public String funcName;
    /**
     * This field does not appear in the sample above, yet it is parceled second, between funcName
     * and postData.
     */
    public String url;
    /**
     * Kept as raw text; the JSON-like sample is neither parsed nor checked here, so any value is
     * parceled unchanged.
     */
    public String postData;
    public String filename;
    /**
     * Like every int field here, it starts at 0 on a new instance, so 0 cannot be told apart from
     * a value that was never set.
     */
    public int height;
    public int width;
    public int quality;
    public int useFilter;
    public int useEditer;
    public int isface;
    public int facedetect;//"facedetect":0 关闭; 1 开启
    public int maxFileNum;
    public int frequency;
    public int useFrontCamera;
    public int uploadWay;
    public int cut;
    public String tips;

    public VideoCallCheckUpConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings, then twelve ints from height to cut, then tips last; tips comes after
     * the ints even though it is a string, and the reader must match that.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.funcName);
        dest.writeString(this.url);
        dest.writeString(this.postData);
        dest.writeString(this.filename);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeInt(this.quality);
        dest.writeInt(this.useFilter);
        dest.writeInt(this.useEditer);
        dest.writeInt(this.isface);
        dest.writeInt(this.facedetect);
        dest.writeInt(this.maxFileNum);
        dest.writeInt(this.frequency);
        dest.writeInt(this.useFrontCamera);
        dest.writeInt(this.uploadWay);
        dest.writeInt(this.cut);
        dest.writeString(this.tips);
    }

    /**
     * Mirrors writeToParcel read for read; if cut were read before uploadWay, for example, the two
     * values would swap without any error, since both are ints.
     */
    protected VideoCallCheckUpConfig(Parcel in) {
        this.funcName = in.readString();
        this.url = in.readString();
        this.postData = in.readString();
        this.filename = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
        this.quality = in.readInt();
        this.useFilter = in.readInt();
        this.useEditer = in.readInt();
        this.isface = in.readInt();
        this.facedetect = in.readInt();
        this.maxFileNum = in.readInt();
        this.frequency = in.readInt();
        this.useFrontCamera = in.readInt();
        this.uploadWay = in.readInt();
        this.cut = in.readInt();
        this.tips = in.readString();
    }

    public static final Creator<VideoCallCheckUpConfig> CREATOR = new Creator<VideoCallCheckUpConfig>() {
        @Override
        public VideoCallCheckUpConfig createFromParcel(Parcel source) {
            return new VideoCallCheckUpConfig(source);
        }

        @Override
        public VideoCallCheckUpConfig[] newArray(int size) {
            return new VideoCallCheckUpConfig[size];
        }
    };
}
