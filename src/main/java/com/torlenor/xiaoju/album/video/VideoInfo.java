/*
 * Data for one local video in the picker: file path, thumbnail path, MIME type, title, size,
 * formatted duration, millisecond duration, a type code and a selection flag. Writing to a Parcel
 * puts the parent's fields first and then these in a fixed order; the Parcel constructor must read
 * them back in exactly that order.
 */
package com.torlenor.xiaoju.album.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class VideoInfo extends BaseInfo implements Parcelable {
  public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
    @Override
    public VideoInfo createFromParcel(Parcel in) {
      return new VideoInfo(in);
    }

    @Override
    public VideoInfo[] newArray(int size) {
      return new VideoInfo[size];
    }
  };

  public String filePath;
  public String mimeType;
  public String thumbPath;
  /**
   * "mm:ss" text for display; duration_time holds the raw milliseconds that the length limits use.
   */
  public String duration;
  public long duration_time;
  public String title;
  public long size;

  /**
   * Defaults to 3, which matches neither TYPE_IMAGE nor TYPE_VIDEO.
   */
  public int type = 3;

  public boolean check; // 是否被选中

  public VideoInfo() {
  }

  protected VideoInfo(Parcel in) {
    // The parent's fields come first, matching writeToParcel.
    super(in);
    filePath = in.readString();
    mimeType = in.readString();
    thumbPath = in.readString();
    duration = in.readString();
    duration_time = in.readLong();
    title = in.readString();
    size = in.readLong();
    type = in.readInt();
    // The flag travels as one byte, 1 for true and 0 for false.
    check = in.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeString(filePath);
    parcel.writeString(mimeType);
    parcel.writeString(thumbPath);
    parcel.writeString(duration);
    parcel.writeLong(duration_time);
    parcel.writeString(title);
    parcel.writeLong(size);
    parcel.writeInt(type);
    parcel.writeByte((byte) (check ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "VideoInfo{" +
            "filePath='" + filePath + '\'' +
            ", mimeType='" + mimeType + '\'' +
            ", thumbPath='" + thumbPath + '\'' +
            ", duration='" + duration + '\'' +
            ", duration_time=" + duration_time +
            ", title='" + title + '\'' +
            ", size=" + size +
            ", type=" + type +
            ", check=" + check +
            '}';
  }
}
