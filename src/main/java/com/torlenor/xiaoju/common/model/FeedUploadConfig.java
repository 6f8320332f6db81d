/*
 * Holds upload settings for feed photos, feed videos and face photos, and flattens them into an
 * Android Parcel. writeToParcel and the Parcel constructor walk the three nested objects in the
 * same order. CREATOR is the entry point the platform uses to rebuild an instance from that
 * stream.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedUploadConfig implements Parcelable {
    public FeedPhotoConfig feedphoto;
    public FeedPhotoConfig feedvideo;
    public UploadPhotoConfig face_photo;

    public FeedUploadConfig() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written with its class name, so a null field reads back as null.
        // This order must match the reads in the Parcel constructor, or feedvideo would receive
        // the data meant for feedphoto.
        dest.writeParcelable(this.feedphoto, flags);
        dest.writeParcelable(this.feedvideo, flags);
        dest.writeParcelable(this.face_photo, flags);
    }

    protected FeedUploadConfig(Parcel in) {
        this.feedphoto = in.readParcelable(FeedPhotoConfig.class.getClassLoader());
        this.feedvideo = in.readParcelable(FeedPhotoConfig.class.getClassLoader());
        this.face_photo = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
    }

    public static final Creator<FeedUploadConfig> CREATOR = new Creator<FeedUploadConfig>() {
        @Override
        public FeedUploadConfig createFromParcel(Parcel source) {
            return new FeedUploadConfig(source);
        }

        @Override
        public FeedUploadConfig[] newArray(int size) {
            return new FeedUploadConfig[size];
        }
    };
}
