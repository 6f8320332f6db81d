/*
 * Holds one video record (image and file locations, purchase counters and a few UI flags) on top
 * of BaseInfo and moves it between Android components as a Parcelable. writeToParcel lets BaseInfo
 * write its own data first, then writes every field here in a fixed order. The Parcel constructor
 * calls super(in) and reads the same fields back in that same order, and CREATOR is the hook
 * Android uses to rebuild instances. equals compares by video_url, and toString gives a debug
 * view.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class Video extends BaseInfo implements Parcelable {
    public String big_img_url;
    public String small_img_url;
    public String video_url;
    public int video_id;
    public String full_img_path;
    public String video_path;
    public String img_path;
    public String face_img_path;
    public String face_big_img_url;
    public String face_small_img_url;
    public String seconds;
    public String post_data;

    public int type;
    public int has_buy;
    public int is_new;
    public int buy_num;
    public int price;
    public long coach_uid;

    public String video_big_img_url;
    public String video_small_img_url;
    public String width;
    public String height;
    public String buy_desc;

    /**
     * Declared before isEdit, but written and read last in the parcel, after is_take.
     */
    public boolean playVideo;

    public boolean isEdit;

    public int is_take;

    /**
     * Prints the fields declared down to coach_uid except full_img_path, so the later strings and
     * the isEdit, playVideo and is_take flags never show up, and two Videos that differ only there
     * print the same.
     */
    @Override
    public String toString() {
        return "Video{" +
                "big_img_url='" + big_img_url + '\'' +
                ", small_img_url='" + small_img_url + '\'' +
                ", video_url='" + video_url + '\'' +
                ", video_id=" + video_id +
                ", video_path='" + video_path + '\'' +
                ", img_path='" + img_path + '\'' +
                ", face_img_path='" + face_img_path + '\'' +
                ", face_big_img_url='" + face_big_img_url + '\'' +
                ", face_small_img_url='" + face_small_img_url + '\'' +
                ", seconds='" + seconds + '\'' +
                ", post_data='" + post_data + '\'' +
                ", type=" + type +
                ", has_buy=" + has_buy +
                ", is_new=" + is_new +
                ", buy_num=" + buy_num +
                ", price=" + price +
                ", coach_uid=" + coach_uid +
                '}';
    }

    /**
     * Two videos are treated as equal when their video_url texts match. An empty or null video_url
     * on this object makes it equal only to itself. Any obj that is not a Video
     * throws ClassCastException. hashCode is not overridden, so hash-based collections will not
     * group videos by video_url.
     */
    @Override
    public boolean equals(Object obj) {
        if (TextUtils.isEmpty(video_url)){
            return this == obj;
        }
        // Reached only with a non-empty video_url here; the cast runs before any null check, so a
        // null obj ends here with a NullPointerException rather than a ClassCastException.
        if (TextUtils.equals(((Video)obj).video_url,video_url)){
            return true;
        }
        // When the URLs differ, the result is whatever BaseInfo's equals returns for the two
        // objects.
        return super.equals(obj);
    }

    public Video() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first because the Parcel constructor calls super(in) before
        // reading anything of its own; adding, removing or reordering a write here without the
        // matching read below shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.big_img_url);
        dest.writeString(this.small_img_url);
        dest.writeString(this.video_url);
        dest.writeInt(this.video_id);
        dest.writeString(this.full_img_path);
        dest.writeString(this.video_path);
        dest.writeString(this.img_path);
        dest.writeString(this.face_img_path);
        dest.writeString(this.face_big_img_url);
        dest.writeString(this.face_small_img_url);
        dest.writeString(this.seconds);
        dest.writeString(this.post_data);
        dest.writeInt(this.type);
        dest.writeInt(this.has_buy);
        dest.writeInt(this.is_new);
        dest.writeInt(this.buy_num);
        dest.writeInt(this.price);
        dest.writeLong(this.coach_uid);
        dest.writeString(this.video_big_img_url);
        dest.writeString(this.video_small_img_url);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.buy_desc);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_take);
        dest.writeByte(this.playVideo ? (byte) 1 : (byte) 0);
    }

    /**
     * Each read must match the write at the same position and with the same type; for example
     * price is the 17th value after the parent's data and must be read with readInt.
     */
    protected Video(Parcel in) {
        super(in);
        this.big_img_url = in.readString();
        this.small_img_url = in.readString();
        this.video_url = in.readString();
        this.video_id = in.readInt();
        this.full_img_path = in.readString();
        this.video_path = in.readString();
        this.img_path = in.readString();
        this.face_img_path = in.readString();
        this.face_big_img_url = in.readString();
        this.face_small_img_url = in.readString();
        this.seconds = in.readString();
        this.post_data = in.readString();
        this.type = in.readInt();
        this.has_buy = in.readInt();
        this.is_new = in.readInt();
        this.buy_num = in.readInt();
        this.price = in.readInt();
        this.coach_uid = in.readLong();
        this.video_big_img_url = in.readString();
        this.video_small_img_url = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.buy_desc = in.readString();
        this.isEdit = in.readByte() != 0;
        this.is_take = in.readInt();
        this.playVideo = in.readByte() != 0;
    }

    /**
     * Android looks up this field by its exact name CREATOR when unparcelling a Video; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
