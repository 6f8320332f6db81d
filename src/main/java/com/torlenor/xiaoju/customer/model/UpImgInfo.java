/*
 * Holds string fields for an image or video item (paths, URLs, width, height, post data, photo id)
 * plus an int visibility flag, and moves them through an Android Parcel. writeToParcel first lets
 * BaseInfo write its own fields, then writes twelve strings and one int. The Parcel constructor
 * reads them back in the same order, and CREATOR exposes that constructor to the framework.
 * clear() resets only part of this state.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class UpImgInfo extends BaseInfo implements IModel{

    /**
     * Nulls only img_path, big_img_url and small_img_url and zeroes is_visible. card_img_url,
     * base_img, base_card_img, width, height, the video fields, post_data and photo_id keep their
     * values.
     */
    public void clear() {
        img_path = null;
        big_img_url = null;
        small_img_url = null;
        is_visible = 0;
    }
    public String img_path;
    public String card_img_url;
    public String big_img_url;
    public String base_img;
    public String base_card_img;

    public String small_img_url;
    public String width;
    public String height;

    public String video_url;

    public String video_path;
    public String post_data;

    public String photo_id;

    public int is_visible;

    @Override
    public String toString() {
        // width and height are left out of this text, although they are parcelled.
        return "UpImgInfo{" +
                "img_path='" + img_path + '\'' +
                ", card_img_url='" + card_img_url + '\'' +
                ", big_img_url='" + big_img_url + '\'' +
                ", base_img='" + base_img + '\'' +
                ", base_card_img='" + base_card_img + '\'' +
                ", small_img_url='" + small_img_url + '\'' +
                ", video_url='" + video_url + '\'' +
                ", video_path='" + video_path + '\'' +
                ", post_data='" + post_data + '\'' +
                ", photo_id='" + photo_id + '\'' +
                ", is_visible=" + is_visible +
                '}';
    }

    public UpImgInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.img_path);
        dest.writeString(this.card_img_url);
        dest.writeString(this.base_img);
        dest.writeString(this.base_card_img);
        dest.writeString(this.big_img_url);
        dest.writeString(this.small_img_url);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.video_url);
        dest.writeString(this.video_path);
        dest.writeString(this.post_data);
        dest.writeString(this.photo_id);
        dest.writeInt(this.is_visible);
    }

    /**
     * super(in) reads BaseInfo's part first, matching writeToParcel calling super first. Any
     * mismatch in order would shift every later value into the wrong field.
     */
    protected UpImgInfo(Parcel in) {
        super(in);
        this.img_path = in.readString();
        this.card_img_url = in.readString();
        this.base_img = in.readString();
        this.base_card_img = in.readString();
        this.big_img_url = in.readString();
        this.small_img_url = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.video_url = in.readString();
        this.video_path = in.readString();
        this.post_data = in.readString();
        this.photo_id = in.readString();
        this.is_visible = in.readInt();
    }

    public static final Parcelable.Creator<UpImgInfo> CREATOR = new Parcelable.Creator<UpImgInfo>() {
        @Override
        public UpImgInfo createFromParcel(Parcel source) {
            return new UpImgInfo(source);
        }

        @Override
        public UpImgInfo[] newArray(int size) {
            return new UpImgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }
}
