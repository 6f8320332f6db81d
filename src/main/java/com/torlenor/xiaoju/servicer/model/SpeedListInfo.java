/*
 * Response body for the order hall: the order list, paging and switch flags, privilege prompts,
 * service area, banners and floating activities. SpeedListRequest turns it into list items.
 * Instances move between Android components as a Parcelable. The BaseInfo part goes first on both
 * sides, and the Parcel constructor must read every field in exactly the order writeToParcel
 * writes it.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class SpeedListInfo extends BaseInfo implements Parcelable {

  /**
   * May be null or empty; SpeedListRequest checks both before building order cells.
   */
  public List<SpeedInfo> list;
  public int hasMore;
  //1开启接单
  public int isOpenSpeedy;
  public int is_privilege;
  public String privilege_icon; //授权页顶部icon
  public PrivilegeAlert privilegeAlert;
  public Rocket rocket;  // 火箭信息
  public String order_set;
  public String speedy_intro_url;
  public String location_window;  //授权页提示
  public String service_prov;
  public String service_city;
  public AcceptOrderEntity online_five_no;
  public CoachPassAlertEntity coach_pass_alert;  //教练通过授权定位、开启服务后的特权描述
  public String begin_id;
  /**
   * 大厅飘窗活动（去抢红包/去提现等）
   */
  public ArrayList<LuckActivityInfo> float_activity;
  public ArrayList<SpeedyNoticeInfo> banner;


  public SpeedListInfo() {

  }

  @Override
  public String toString() {
    // Prints every field except float_activity and banner, though both are still parcelled.
    return "SpeedListInfo{" +
        "list=" + list +
        ", hasMore=" + hasMore +
        ", isOpenSpeedy=" + isOpenSpeedy +
        ", is_privilege=" + is_privilege +
        ", privilege_icon='" + privilege_icon + '\'' +
        ", privilegeAlert=" + privilegeAlert +
        ", rocket=" + rocket +
        ", order_set='" + order_set + '\'' +
        ", speedy_intro_url='" + speedy_intro_url + '\'' +
        ", location_window='" + location_window + '\'' +
        ", service_prov='" + service_prov + '\'' +
        ", service_city='" + service_city + '\'' +
        ", online_five_no=" + online_five_no +
        ", coach_pass_alert=" + coach_pass_alert +
        ", begin_id='" + begin_id + '\'' +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Superclass fields are written first, so the Parcel constructor has to call super(in) before
    // reading anything of its own.
    super.writeToParcel(dest, flags);
    // writeTypedList also accepts null, and createTypedArrayList gives null back for it.
    dest.writeTypedList(this.list);
    dest.writeInt(this.hasMore);
    dest.writeInt(this.isOpenSpeedy);
    dest.writeInt(this.is_privilege);
    dest.writeString(this.privilege_icon);
    // writeParcelable records each nested object's class name, which is why every matching read
    // passes that type's class loader.
    dest.writeParcelable(this.privilegeAlert, flags);
    dest.writeParcelable(this.rocket, flags);
    dest.writeString(this.order_set);
    dest.writeString(this.speedy_intro_url);
    dest.writeString(this.location_window);
    dest.writeString(this.service_prov);
    dest.writeString(this.service_city);
    dest.writeParcelable(this.online_five_no, flags);
    dest.writeParcelable(this.coach_pass_alert, flags);
    dest.writeString(this.begin_id);
    dest.writeTypedList(this.float_activity);
    dest.writeTypedList(this.banner);
  }

  /**
   * Field-for-field mirror of writeToParcel; adding, dropping or reordering a field on only one
   * side shifts every later read.
   */
  protected SpeedListInfo(Parcel in) {
    super(in);
    this.list = in.createTypedArrayList(SpeedInfo.CREATOR);
    this.hasMore = in.readInt();
    this.isOpenSpeedy = in.readInt();
    this.is_privilege = in.readInt();
    this.privilege_icon = in.readString();
    this.privilegeAlert = in.readParcelable(PrivilegeAlert.class.getClassLoader());
    this.rocket = in.readParcelable(Rocket.class.getClassLoader());
    this.order_set = in.readString();
    this.speedy_intro_url = in.readString();
    this.location_window = in.readString();
    this.service_prov = in.readString();
    this.service_city = in.readString();
    this.online_five_no = in.readParcelable(AcceptOrderEntity.class.getClassLoader());
    this.coach_pass_alert = in.readParcelable(CoachPassAlertEntity.class.getClassLoader());
    this.begin_id = in.readString();
    this.float_activity = in.createTypedArrayList(LuckActivityInfo.CREATOR);
    this.banner = in.createTypedArrayList(SpeedyNoticeInfo.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Parcel and Intent extras rebuild this type through this static CREATOR, which Parcelable
   * requires under this exact name.
   */
  public static final Parcelable.Creator<SpeedListInfo> CREATOR = new Parcelable.Creator<SpeedListInfo>() {
    @Override
    public SpeedListInfo createFromParcel(Parcel source) {
      return new SpeedListInfo(source);
    }

    @Override
    public SpeedListInfo[] newArray(int size) {
      return new SpeedListInfo[size];
    }
  };
}
