/*
 * Carries one service provider's profile (tags, comments, age, videos, photos, size, face data,
 * nickname, sex, cover and upload config) between Android components as a Parcelable.
 * writeToParcel writes every field in one fixed order, and the protected Parcel constructor reads
 * them back in exactly that order; CREATOR hands that constructor to the Parcel framework. Any
 * field that is added, removed or moved must change both methods together, or every later field is
 * read from the wrong bytes.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.customer.common.model.FaceInfo;

import java.util.List;

public class ServicerInfo implements Parcelable {

    public List<String> tags;
    public Comment comments;
    public boolean is_idcard_auth;//是否实名认证
    public int age;
    public List<Video> videos;
    public List<Photo> photos;
    public int height;
    public int width;
    public FaceInfo face;
    public boolean is_show_choose_btn;//是否显示预约按钮

    public String nickname;
    public int sex;//1-男，2-女
    public Video face_video;
    public Photo cover_photo;

    public UpConfig up_config;


    public ServicerInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.tags);
        dest.writeParcelable(this.comments, flags);
        // Booleans travel as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.is_idcard_auth ? (byte) 1 : (byte) 0);
        dest.writeInt(this.age);
        // A null list is written as length -1, and createTypedArrayList turns that back into null
        // rather than into an empty list.
        dest.writeTypedList(this.videos);
        dest.writeTypedList(this.photos);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeParcelable(this.face, flags);
        dest.writeByte(this.is_show_choose_btn ? (byte) 1 : (byte) 0);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeParcelable(this.face_video, flags);
        dest.writeParcelable(this.cover_photo, flags);
        dest.writeParcelable(this.up_config, flags);
    }

    protected ServicerInfo(Parcel in) {
        this.tags = in.createStringArrayList();
        // Each nested Parcelable is read with its own class's loader so that readParcelable can
        // find that type's CREATOR.
        this.comments = in.readParcelable(Comment.class.getClassLoader());
        this.is_idcard_auth = in.readByte() != 0;
        this.age = in.readInt();
        this.videos = in.createTypedArrayList(Video.CREATOR);
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.height = in.readInt();
        this.width = in.readInt();
        this.face = in.readParcelable(FaceInfo.class.getClassLoader());
        this.is_show_choose_btn = in.readByte() != 0;
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.face_video = in.readParcelable(Video.class.getClassLoader());
        this.cover_photo = in.readParcelable(Photo.class.getClassLoader());
        this.up_config = in.readParcelable(UpConfig.class.getClassLoader());
    }

    public static final Creator<ServicerInfo> CREATOR = new Creator<ServicerInfo>() {
        @Override
        public ServicerInfo createFromParcel(Parcel source) {
            return new ServicerInfo(source);
        }

        @Override
        public ServicerInfo[] newArray(int size) {
            return new ServicerInfo[size];
        }
    };
}
