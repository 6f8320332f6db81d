/*
 * Banner data that can travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the nine fields in one fixed order, and CREATOR rebuilds instances
 * from that order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner: an image (a URL, or a drawable name) and what a tap on it opens. type 1 is an image
 * banner whose event_type says what event_param is (1 web page, 2 servicer uid, 3 carefully
 * package id); type 2 plays video_path.
 */
public class BannerInfo implements Parcelable {
    public int banner_id;
    public int type;
    public String title;
    public String img_path;
    public String video_path;
    public int event_type;
    public String event_param;
    public String big_desc;
    public String small_desc;

    public BannerInfo() {
    }

    /**
     * For a banner built in the app from an image alone. Every other field keeps its default, so
     * type and event_type are 0 and the strings are null.
     */
    public BannerInfo(String img_path) {
        this.img_path = img_path;
    }

    /**
     * Must read in exactly the order writeToParcel writes. A new field goes at the same spot in
     * both methods, or every later field is read from the wrong bytes.
     */
    protected BannerInfo(Parcel in) {
        this.banner_id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.img_path = in.readString();
        this.video_path = in.readString();
        this.event_type = in.readInt();
        this.event_param = in.readString();
        this.big_desc = in.readString();
        this.small_desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.banner_id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.img_path);
        dest.writeString(this.video_path);
        dest.writeInt(this.event_type);
        dest.writeString(this.event_param);
        dest.writeString(this.big_desc);
        dest.writeString(this.small_desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable to rebuild banners, and arrays of them, from a Parcel.
     */
    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel source) {
            return new BannerInfo(source);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };
}
