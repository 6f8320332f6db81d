/*
 * Parcelable row for one coach on the home list: id, sex, nickname, star flag, lock status, age, a
 * tag, avatar URL and several display strings. writeToParcel and the protected constructor handle
 * the same twelve fields in the same order. CREATOR links that constructor to Parcel
 * unmarshalling.
 */
package com.torlenor.xiaoju.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

public class CoachUserInfo implements Parcelable, IModel {

    public String coach_uid;
    public int sex;
    public String nickname;
    public int is_star;
    public int status;//教练是否被锁定 1锁定
    public int age;
    public String rocket_tag;
    public String face_url;
    public String info_str;
    public String postion_str;
    public String city_name;
    public String service_declar;

    public CoachUserInfo() {
    }

    /**
     * Reads must follow writeToParcel exactly; ints and strings are interleaved, and parcel
     * entries carry no field names, so one swapped step shifts every later value.
     */
    protected CoachUserInfo(Parcel in) {
        this.coach_uid = in.readString();
        this.sex = in.readInt();
        this.nickname = in.readString();
        this.is_star = in.readInt();
        this.status = in.readInt();
        this.age = in.readInt();
        this.rocket_tag = in.readString();
        this.face_url = in.readString();
        this.info_str = in.readString();
        this.postion_str = in.readString();
        this.city_name = in.readString();
        this.service_declar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coach_uid);
        dest.writeInt(this.sex);
        dest.writeString(this.nickname);
        dest.writeInt(this.is_star);
        dest.writeInt(this.status);
        dest.writeInt(this.age);
        dest.writeString(this.rocket_tag);
        dest.writeString(this.face_url);
        dest.writeString(this.info_str);
        dest.writeString(this.postion_str);
        dest.writeString(this.city_name);
        dest.writeString(this.service_declar);
    }

    public static final Creator<CoachUserInfo> CREATOR = new Creator<CoachUserInfo>() {
        @Override
        public CoachUserInfo createFromParcel(Parcel in) {
            return new CoachUserInfo(in);
        }

        @Override
        public CoachUserInfo[] newArray(int size) {
            return new CoachUserInfo[size];
        }
    };
}
