/*
 * Plain holder of a user's nickname, face, sex and age strings that can travel through an Android
 * Parcel, for example in an Intent or Bundle.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The other party shown on the extend-order page (OrderLongerInfo.user_info); sex is its code as
 * text.
 */
public class User implements Parcelable {
    public String nickname;
    public String face;
    public String sex;
    public String age;

    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and read back in the same order by User(Parcel).
        // Changing one side alone mixes up the fields.
        dest.writeString(this.nickname);
        dest.writeString(this.face);
        dest.writeString(this.sex);
        dest.writeString(this.age);
    }

    protected User(Parcel in) {
        this.nickname = in.readString();
        this.face = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild User objects and arrays from a parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
