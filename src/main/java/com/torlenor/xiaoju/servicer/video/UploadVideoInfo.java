/*
 * Carries the result of a video upload between pages as a Parcelable: the uploaded Video plus four
 * flags telling where it came from. writeToParcel and the Parcel constructor must keep the same
 * order, first the Video and then the four flags, one byte each; a change to one side without the
 * other shifts every later field.
 */
package com.torlenor.xiaoju.servicer.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.servicer.model.Video;

/**
 * The result of a video upload handed to the servicer pages (MessageNotifyCenter method 2002,
 * RxBus 2024): the uploaded video and where it came from.
 */
public class UploadVideoInfo implements Parcelable {
    /**
     * May be null; writeParcelable writes a null marker, and readParcelable reads it back as null.
     */
    public Video upImgInfo;
    /**
     * The face (verification) video rather than a space video.
     */
    public boolean isFromFace;
    /**
     * Only the face video is being changed.
     */
    public boolean isReChangeFace;
    /**
     * Shot with the recorder rather than picked from the album.
     */
    public boolean isTake;
    /**
     * Uploaded for a skill; the space edit page leaves it alone.
     */
    public boolean isFromSkill;

    public UploadVideoInfo() {
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.upImgInfo, flags);
        // Each flag is written as one byte, 1 for true and 0 for false; reading treats any
        // non-zero byte as true.
        dest.writeByte(this.isFromFace ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReChangeFace ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTake ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromSkill ? (byte) 1 : (byte) 0);
    }

    protected UploadVideoInfo(Parcel in) {
        // Video's class loader is passed so the nested Parcelable class can be found when the
        // parcel is read in another context.
        this.upImgInfo = in.readParcelable(Video.class.getClassLoader());
        this.isFromFace = in.readByte() != 0;
        this.isReChangeFace = in.readByte() != 0;
        this.isTake = in.readByte() != 0;
        this.isFromSkill = in.readByte() != 0;
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<UploadVideoInfo> CREATOR = new Parcelable.Creator<UploadVideoInfo>() {
        @Override
        public UploadVideoInfo createFromParcel(Parcel source) {
            return new UploadVideoInfo(source);
        }

        @Override
        public UploadVideoInfo[] newArray(int size) {
            return new UploadVideoInfo[size];
        }
    };

    @Override
    public String toString() {
        return "UploadVideoInfo{upImgInfo=" + upImgInfo + ", isFromFace=" + isFromFace
                + ", isReChangeFace=" + isReChangeFace + ", isTake=" + isTake
                + ", isFromSkill=" + isFromSkill + '}';
    }
}
