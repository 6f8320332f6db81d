/*
 * Holds the data for one settings row and writes it to a Parcel as one int followed by four
 * strings.
 */
package com.torlenor.xiaoju.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingInfo implements Parcelable {
    /**
     * Matched against SettingListFragment.TO_NET and TO_CLIENT to pick what a tap does.
     */
    public int type;
    public String title;
    public String id;
    /**
     * The row's description text; for the row whose id is "cache", SettingRequest replaces it with
     * the formatted disk cache size.
     */
    public String des;
    public String action;

    public SettingInfo() {
    }

    protected SettingInfo(Parcel in) {
        // The fields are read in the same order writeToParcel writes them, and the two must change
        // together.
        type = in.readInt();
        title = in.readString();
        id = in.readString();
        des = in.readString();
        action = in.readString();
    }

    public static final Creator<SettingInfo> CREATOR = new Creator<SettingInfo>() {
        @Override
        public SettingInfo createFromParcel(Parcel in) {
            return new SettingInfo(in);
        }

        @Override
        public SettingInfo[] newArray(int size) {
            return new SettingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(id);
        dest.writeString(des);
        dest.writeString(action);
    }
}
