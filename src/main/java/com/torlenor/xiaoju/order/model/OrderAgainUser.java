/*
 * Holds a user profile: nickname, age, coach_uid, title, intro, face and an int sex. It implements
 * IModel and Parcelable, and its parcel order is nickname, sex, face, age, coach_uid, title,
 * intro, which is not the declaration order.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

public class OrderAgainUser implements IModel, Parcelable {
    public String nickname;
    public String age;
    public String coach_uid;
    public String title;
    public String intro;
    public int sex;
    public String face;

    public OrderAgainUser() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        // sex is written second, right after nickname, though it is declared near the end, and the
        // constructor reads it in that same slot.
        dest.writeInt(this.sex);
        dest.writeString(this.face);
        dest.writeString(this.age);
        dest.writeString(this.coach_uid);
        dest.writeString(this.title);
        dest.writeString(this.intro);
    }

    /**
     * OrderAgainInfo reaches this constructor through CREATOR when readParcelable restores its
     * nested user_info, so its read order must match writeToParcel exactly.
     */
    protected OrderAgainUser(Parcel in) {
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.face = in.readString();
        this.age = in.readString();
        this.coach_uid = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
    }

    public static final Creator<OrderAgainUser> CREATOR = new Creator<OrderAgainUser>() {
        @Override
        public OrderAgainUser createFromParcel(Parcel source) {
            return new OrderAgainUser(source);
        }

        @Override
        public OrderAgainUser[] newArray(int size) {
            return new OrderAgainUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
