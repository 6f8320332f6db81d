/*
 * One banner notice made of an image address and a link address, parcelled as two strings.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeedyNoticeInfo implements Parcelable {

  public String img_url;

  public String url;

  public SpeedyNoticeInfo() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.img_url);
    dest.writeString(this.url);
  }

  /**
   * Reads img_url and then url, the same order they are written; swapping one side would exchange
   * the two values.
   */
  protected SpeedyNoticeInfo(Parcel in) {
    this.img_url = in.readString();
    this.url = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SpeedyNoticeInfo> CREATOR = new Creator<SpeedyNoticeInfo>() {
    @Override
    public SpeedyNoticeInfo createFromParcel(Parcel source) {
      return new SpeedyNoticeInfo(source);
    }

    @Override
    public SpeedyNoticeInfo[] newArray(int size) {
      return new SpeedyNoticeInfo[size];
    }
  };
}
