/*
 * Groups upload settings for photos, video, cover photo, face video, face photo, skill video and
 * skill photo, plus one PhotoConfig. Each setting is its own Parcelable object, and any of them
 * may be null. Besides a debug string, the class only handles parcelling.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.common.model.UploadVideoConfig;

public class UpConfig implements Parcelable {

  public UploadPhotoConfig photos;
  public UploadVideoConfig video;
  public UploadPhotoConfig cover_photo;
  public UploadVideoConfig facevideo;
  public UploadPhotoConfig face;
  /**
   * Only this field uses PhotoConfig instead of UploadPhotoConfig, so it is read with that class's
   * loader.
   */
  public PhotoConfig photo;
  public UploadVideoConfig skillvideo;
  public UploadPhotoConfig skillphoto;


  public UpConfig() {
  }

  @Override
  public String toString() {
    // The debug text covers the first six fields; skillvideo and skillphoto are left out.
    return "UpConfig{" +
        "photos=" + photos +
        ", video=" + video +
        ", cover_photo=" + cover_photo +
        ", facevideo=" + facevideo +
        ", face=" + face +
        ", photo=" + photo +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each entry records its concrete class, and a null entry is written as a null marker that
    // reads back as null.
    dest.writeParcelable(this.photos, flags);
    dest.writeParcelable(this.video, flags);
    dest.writeParcelable(this.cover_photo, flags);
    dest.writeParcelable(this.facevideo, flags);
    dest.writeParcelable(this.face, flags);
    dest.writeParcelable(this.photo, flags);
    dest.writeParcelable(this.skillvideo, flags);
    dest.writeParcelable(this.skillphoto, flags);
  }

  /**
   * Reads in writeToParcel order, using the class loader of each field's declared type. Position
   * alone decides which value lands where: photos and cover_photo share a type, so swapping them
   * would not fail but would exchange their contents.
   */
  protected UpConfig(Parcel in) {
    this.photos = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
    this.video = in.readParcelable(UploadVideoConfig.class.getClassLoader());
    this.cover_photo = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
    this.facevideo = in.readParcelable(UploadVideoConfig.class.getClassLoader());
    this.face = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
    this.photo = in.readParcelable(PhotoConfig.class.getClassLoader());
    this.skillvideo = in.readParcelable(UploadVideoConfig.class.getClassLoader());
    this.skillphoto = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<UpConfig> CREATOR = new Creator<UpConfig>() {
    @Override
    public UpConfig createFromParcel(Parcel source) {
      return new UpConfig(source);
    }

    @Override
    public UpConfig[] newArray(int size) {
      return new UpConfig[size];
    }
  };
}
