/*
 * Parcelable row model for one person in the servicer lists, carried between components in a
 * Parcel and shown by ServicerPoolViewHolder. Equality and hashing use only coach_uid, so
 * ServicerPoolRequest can find an earlier-picked entry in a freshly loaded page with indexOf. The
 * check flag holds the row's selected state.
 */
package com.torlenor.xiaoju.vip.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.anbetter.log.MLog;
import com.solnevel.beyond.core.IModel;

public class ServicerPoolInfo implements Parcelable, IModel {

    public String face;
    public String nickname;
    public String coach_uid;
    public int sex;
    public int is_coach;
    public String add_time;
    public String login_time;
    public String login_str;
    public boolean check;

    public ServicerPoolInfo() {

    }

    /**
     * Two instances are equal when their coach_uid strings match; face, nickname, check and every
     * other field are ignored.
     */
    @Override
    public boolean equals(Object o) {
        MLog.e("equals4", "sdfsfsf");
        if (o == null || !(o instanceof ServicerPoolInfo))
            return false;
        MLog.e("equals4", coach_uid.equals(((ServicerPoolInfo) o).coach_uid));
        return coach_uid.equals(((ServicerPoolInfo) o).coach_uid);
    }

    /**
     * Hashes coach_uid alone, so it agrees with equals for hash-based collections.
     */
    @Override
    public int hashCode() {
        return coach_uid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field for field; check is written third,
     * as byte 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.face);
        dest.writeString(this.nickname);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.coach_uid);
        dest.writeInt(this.sex);
        dest.writeInt(this.is_coach);
        dest.writeString(this.add_time);
        dest.writeString(this.login_time);
        dest.writeString(this.login_str);
    }

    /**
     * Reads back in the same order writeToParcel used; any nonzero byte restores check as true.
     */
    protected ServicerPoolInfo(Parcel in) {
        this.face = in.readString();
        this.nickname = in.readString();
        this.check = in.readByte() != 0;
        this.coach_uid = in.readString();
        this.sex = in.readInt();
        this.is_coach = in.readInt();
        this.add_time = in.readString();
        this.login_time = in.readString();
        this.login_str = in.readString();
    }

    public static final Creator<ServicerPoolInfo> CREATOR = new Creator<ServicerPoolInfo>() {
        @Override
        public ServicerPoolInfo createFromParcel(Parcel source) {
            return new ServicerPoolInfo(source);
        }

        @Override
        public ServicerPoolInfo[] newArray(int size) {
            return new ServicerPoolInfo[size];
        }
    };
}
