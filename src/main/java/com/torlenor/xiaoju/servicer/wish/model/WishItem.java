/*
 * Describes one wish entry (coach id, image, nickname, sex, age, face flag and URL, expiry and an
 * info string) and writes it to a Parcel after the BaseInfo fields, reading it back through
 * CREATOR. It also implements IModel.
 */
package com.torlenor.xiaoju.servicer.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class WishItem extends BaseInfo implements IModel, Parcelable {
    public String coach_uid;
    public String img_url;
    public String nickname;
    public int sex;
    public int age;
    public boolean is_face;
    public String face_url;
    public String expire;
    public String info_str;

    public WishItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.coach_uid);
        dest.writeString(this.img_url);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        // expire is written before is_face, out of declaration order; the constructor reads in
        // this same order, so the two methods must change together.
        dest.writeString(this.expire);
        // is_face is stored as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.is_face ? (byte) 1 : (byte) 0);
        dest.writeString(this.face_url);
        dest.writeString(this.info_str);
    }

    protected WishItem(Parcel in) {
        super(in);
        this.coach_uid = in.readString();
        this.img_url = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.expire = in.readString();
        this.is_face = in.readByte() != 0;
        this.face_url = in.readString();
        this.info_str = in.readString();
    }

    public static final Creator<WishItem> CREATOR = new Creator<WishItem>() {
        @Override
        public WishItem createFromParcel(Parcel source) {
            return new WishItem(source);
        }

        @Override
        public WishItem[] newArray(int size) {
            return new WishItem[size];
        }
    };
}
