/*
 * Parcelable list entry holding a uid, face url, nickname, int status, and login time and text.
 * Parcelling writes these in declaration order and the Parcel constructor reads them back in that
 * same order, so the two must change together.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rocket implements Parcelable {
    public String coach_uid;
    public String face_url;
    public String nickname;
    public int status;
    public String login_time;
    public String login_str;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coach_uid);
        dest.writeString(this.face_url);
        dest.writeString(this.nickname);
        // status is the only int; its write and its read must stay at this same position.
        dest.writeInt(this.status);
        dest.writeString(this.login_time);
        dest.writeString(this.login_str);
    }

    public Rocket() {
    }

    protected Rocket(Parcel in) {
        this.coach_uid = in.readString();
        this.face_url = in.readString();
        this.nickname = in.readString();
        this.status = in.readInt();
        this.login_time = in.readString();
        this.login_str = in.readString();
    }

    public static final Parcelable.Creator<Rocket> CREATOR = new Parcelable.Creator<Rocket>() {
        @Override
        public Rocket createFromParcel(Parcel source) {
            return new Rocket(source);
        }

        @Override
        public Rocket[] newArray(int size) {
            return new Rocket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
