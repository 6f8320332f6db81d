/*
 * Holds four strings for an invitation (url, invite_title, invite_money and img) and copies them
 * through a Parcel in declaration order.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteFriend implements Parcelable {
    public String url;
    public String invite_title;
    /**
     * invite_money is kept as a string, so it is copied as it is, with no parsing or rounding
     * here.
     */
    public String invite_money;
    public String img;

    public InviteFriend() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.invite_title);
        dest.writeString(this.invite_money);
        dest.writeString(this.img);
    }

    /**
     * Reads the four strings in the exact order writeToParcel wrote them. A new field has to be
     * added at the same place on both sides.
     */
    protected InviteFriend(Parcel in) {
        this.url = in.readString();
        this.invite_title = in.readString();
        this.invite_money = in.readString();
        this.img = in.readString();
    }

    public static final Creator<InviteFriend> CREATOR = new Creator<InviteFriend>() {
        @Override
        public InviteFriend createFromParcel(Parcel source) {
            return new InviteFriend(source);
        }

        @Override
        public InviteFriend[] newArray(int size) {
            return new InviteFriend[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
