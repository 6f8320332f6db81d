/*
 * List item that wraps the hall's banner notices, so the banner row can sit among the order cells.
 * SpeedListRequest adds it only when the response has at least one banner.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

import java.util.ArrayList;

public class SpeedyNoticeBlock implements IModel, Parcelable {

  public ArrayList<SpeedyNoticeInfo> banner;



  public SpeedyNoticeBlock() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null banner list is written as null and comes back null from createTypedArrayList.
    dest.writeTypedList(this.banner);
  }

  protected SpeedyNoticeBlock(Parcel in) {
    this.banner = in.createTypedArrayList(SpeedyNoticeInfo.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SpeedyNoticeBlock> CREATOR = new Creator<SpeedyNoticeBlock>() {
    @Override
    public SpeedyNoticeBlock createFromParcel(Parcel source) {
      return new SpeedyNoticeBlock(source);
    }

    @Override
    public SpeedyNoticeBlock[] newArray(int size) {
      return new SpeedyNoticeBlock[size];
    }
  };
}
