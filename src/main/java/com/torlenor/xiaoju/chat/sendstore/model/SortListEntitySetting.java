/*
 * Parcelable model that adds a single title string to what BaseInfo already writes and reads, with
 * a creator that rebuilds it from a Parcel.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class SortListEntitySetting extends BaseInfo {

    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<SortListEntitySetting> CREATOR = new Parcelable.Creator<SortListEntitySetting>() {
        @Override
        public SortListEntitySetting createFromParcel(Parcel source) {
            return new SortListEntitySetting(source);
        }

        @Override
        public SortListEntitySetting[] newArray(int size) {
            return new SortListEntitySetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The title goes after the superclass fields, so the constructor below has to read it
        // after super(in) in the same order.
        dest.writeString(this.title);
    }

    public SortListEntitySetting() {
    }

    protected SortListEntitySetting(Parcel in) {
        super(in);
        this.title = in.readString();
    }

    public String title;
}
