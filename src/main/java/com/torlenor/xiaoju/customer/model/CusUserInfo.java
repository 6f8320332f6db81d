/*
 * Carries a user's display data (nickname, avatar URLs, sex, experience level and VIP details) and
 * passes it through a Parcel. writeToParcel and the Parcel constructor handle the same eleven
 * fields in the same order. getSexStr turns the sex code into a display label.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.utils.Constants;

public class CusUserInfo implements Parcelable {
    public String nickname;
    public String face_url;
    public String big_face_url;
    public int sex;
    public int exp_level;
    public String exp_level_icon;
    public String exp_level_url;
    public int is_vip;
    public String vip_card_url;
    public int black_viplevel;
    public String vip_intro_url;


    public String getSexStr() {
        // Only a value equal to Constants.SEX_MALE yields "男"; every other value, unknown codes
        // included, yields "女".
        return sex == Constants.SEX_MALE ? "男" : "女";
    }

    public int getSex() {
        return sex;
    }

    public CusUserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.face_url);
        dest.writeString(this.big_face_url);
        dest.writeInt(this.sex);
        dest.writeInt(this.exp_level);
        dest.writeString(this.exp_level_icon);
        dest.writeString(this.exp_level_url);
        dest.writeInt(this.is_vip);
        dest.writeString(this.vip_card_url);
        dest.writeInt(this.black_viplevel);
        dest.writeString(this.vip_intro_url);
    }

    /**
     * Must read the fields in the order writeToParcel writes them, since the Parcel keeps only
     * positions; strings and ints are mixed, so one shifted read would make every later value come
     * out as the wrong kind of data.
     */
    protected CusUserInfo(Parcel in) {
        this.nickname = in.readString();
        this.face_url = in.readString();
        this.big_face_url = in.readString();
        this.sex = in.readInt();
        this.exp_level = in.readInt();
        this.exp_level_icon = in.readString();
        this.exp_level_url = in.readString();
        this.is_vip = in.readInt();
        this.vip_card_url = in.readString();
        this.black_viplevel = in.readInt();
        this.vip_intro_url = in.readString();
    }

    public static final Creator<CusUserInfo> CREATOR = new Creator<CusUserInfo>() {
        @Override
        public CusUserInfo createFromParcel(Parcel source) {
            return new CusUserInfo(source);
        }

        @Override
        public CusUserInfo[] newArray(int size) {
            return new CusUserInfo[size];
        }
    };
}
