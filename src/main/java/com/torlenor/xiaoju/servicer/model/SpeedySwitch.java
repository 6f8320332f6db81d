/*
 * Header item for the order hall. It holds whether order taking is on, plus service area and order
 * settings text. SpeedListRequest builds one from each response and puts it first in the list. Its
 * Parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

public class SpeedySwitch implements IModel, Parcelable {

  public boolean is_open_speedy;
  public String title;
  public String service_prov;
  public String service_city;
  public String order_set;

  public SpeedySwitch() {
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flag travels as one byte, 1 or 0; on reading, any nonzero byte counts as true.
    dest.writeByte(this.is_open_speedy ? (byte) 1 : (byte) 0);
    dest.writeString(this.service_prov);
    dest.writeString(this.service_city);
    dest.writeString(this.order_set);
    // title is written last although it is declared second; reads follow the write order, not the
    // declaration order.
    dest.writeString(this.title);
  }

  protected SpeedySwitch(Parcel in) {
    this.is_open_speedy = in.readByte() != 0;
    this.service_prov = in.readString();
    this.service_city = in.readString();
    this.order_set = in.readString();
    this.title = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SpeedySwitch> CREATOR = new Creator<SpeedySwitch>() {
    @Override
    public SpeedySwitch createFromParcel(Parcel source) {
      return new SpeedySwitch(source);
    }

    @Override
    public SpeedySwitch[] newArray(int size) {
      return new SpeedySwitch[size];
    }
  };
}
