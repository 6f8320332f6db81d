/*
 * Response holding a Rocket and a tip message on top of the BaseInfo fields, parcelled with the
 * superclass part first.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class TopRocket extends BaseInfo implements Parcelable {
  public Rocket rocket;
  public String tip_msg;

  public TopRocket() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Superclass fields go first so that super(in) in the Parcel constructor reads them before
    // rocket and tip_msg.
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.rocket, flags);
    dest.writeString(this.tip_msg);
  }

  protected TopRocket(Parcel in) {
    super(in);
    // A null rocket written by writeParcelable comes back as null here.
    this.rocket = in.readParcelable(Rocket.class.getClassLoader());
    this.tip_msg = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<TopRocket> CREATOR = new Parcelable.Creator<TopRocket>() {
    @Override
    public TopRocket createFromParcel(Parcel source) {
      return new TopRocket(source);
    }

    @Override
    public TopRocket[] newArray(int size) {
      return new TopRocket[size];
    }
  };
}
