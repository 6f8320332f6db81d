/*
 * Profile and contact switches for one person on an order, with nickname, sex, face, age, uid,
 * location, phone and chat switches, and a nested VIP info object. It has no superclass state, so
 * its parcel holds only these fields, written and read in declaration order.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.common.model.VipInfo;

public class OrderDetailUser implements IModel,Parcelable {
    public String nickname;
    public int sex;
    public int is_self;
    public String level_icon;
    public String face;
    public String age;
    public String uid;
    public int show_location;
    public String order_no;
    public String location;
    public String coach_uid;
    public int show_phone;
    public int show_chat;
    public String lbs_before;
    public VipInfo vip_info;


    public OrderDetailUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings with writeString, ints with writeInt and vip_info with writeParcelable, one
     * after another. The Parcel constructor below must read the same type at each position, or the
     * values that follow get shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.is_self);
        dest.writeString(this.level_icon);
        dest.writeString(this.face);
        dest.writeString(this.age);
        dest.writeString(this.uid);
        dest.writeInt(this.show_location);
        dest.writeString(this.order_no);
        dest.writeString(this.location);
        dest.writeString(this.coach_uid);
        dest.writeInt(this.show_phone);
        dest.writeInt(this.show_chat);
        dest.writeString(this.lbs_before);
        dest.writeParcelable(this.vip_info, flags);
    }

    /**
     * Matches writeToParcel read for read; for example, the int show_location is read right after
     * the string uid, and vip_info is read last.
     */
    protected OrderDetailUser(Parcel in) {
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.is_self = in.readInt();
        this.level_icon = in.readString();
        this.face = in.readString();
        this.age = in.readString();
        this.uid = in.readString();
        this.show_location = in.readInt();
        this.order_no = in.readString();
        this.location = in.readString();
        this.coach_uid = in.readString();
        this.show_phone = in.readInt();
        this.show_chat = in.readInt();
        this.lbs_before = in.readString();
        // Uses VipInfo's class loader so readParcelable can load the class named in the parcel; a
        // null vip_info is restored as null.
        this.vip_info = in.readParcelable(VipInfo.class.getClassLoader());
    }

    public static final Creator<OrderDetailUser> CREATOR = new Creator<OrderDetailUser>() {
        @Override
        public OrderDetailUser createFromParcel(Parcel source) {
            return new OrderDetailUser(source);
        }

        @Override
        public OrderDetailUser[] newArray(int size) {
            return new OrderDetailUser[size];
        }
    };
}
