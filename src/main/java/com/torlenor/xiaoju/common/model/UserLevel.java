/*
 * Carries an icon, a url and an integer level, and flattens them to a Parcel as two strings then
 * an int. The Parcel constructor must read them back in that same order, and Android calls CREATOR
 * to rebuild an instance.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLevel implements Parcelable {
    public String icon;
    public String url;
    public int level;

    public UserLevel() {
    }

    protected UserLevel(Parcel in) {
        icon = in.readString();
        url = in.readString();
        level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeInt(level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserLevel> CREATOR = new Parcelable.Creator<UserLevel>() {
        @Override
        public UserLevel createFromParcel(Parcel in) {
            return new UserLevel(in);
        }

        @Override
        public UserLevel[] newArray(int size) {
            return new UserLevel[size];
        }
    };
}
