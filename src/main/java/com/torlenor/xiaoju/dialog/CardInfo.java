/*
 * Holds a user's card details and carries them across a Parcel. writeToParcel and the Parcel
 * constructor must write and read the five fields in the same order, because a Parcel keeps no
 * field names.
 */
package com.torlenor.xiaoju.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.utils.Constants;

public class CardInfo implements Parcelable {
  public String nickname;
  public String face_url;
  public int sex;
  public String age;
  public String exp_level_icon;

  public String getSexStr() {
    // Any sex value other than Constants.SEX_MALE yields the female label.
    return sex == Constants.SEX_MALE ? "男" : "女";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.nickname);
    dest.writeString(this.face_url);
    dest.writeInt(this.sex);
    dest.writeString(this.age);
    dest.writeString(this.exp_level_icon);
  }

  public CardInfo() {
  }

  protected CardInfo(Parcel in) {
    this.nickname = in.readString();
    this.face_url = in.readString();
    this.sex = in.readInt();
    this.age = in.readString();
    this.exp_level_icon = in.readString();
  }

  /**
   * Used by the platform to rebuild single instances and arrays when unparcelling.
   */
  public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
    @Override
    public CardInfo createFromParcel(Parcel source) {
      return new CardInfo(source);
    }

    @Override
    public CardInfo[] newArray(int size) {
      return new CardInfo[size];
    }
  };
}
