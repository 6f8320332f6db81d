/*
 * Holds the title and default search text for manual search, and is parcelled as two strings with
 * no base class data.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 手动搜索文案json实体类
 */
public class ManualText implements Parcelable {


    public String title;
    public String default_search;

    public ManualText() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title is written before the default text, and the Parcel constructor reads them in the
        // same order. Null values come back as null.
        dest.writeString(this.title);
        dest.writeString(this.default_search);
    }

    protected ManualText(Parcel in) {
        this.title = in.readString();
        this.default_search = in.readString();
    }

    public static final Parcelable.Creator<ManualText> CREATOR = new Parcelable.Creator<ManualText>() {
        @Override
        public ManualText createFromParcel(Parcel source) {
            return new ManualText(source);
        }

        @Override
        public ManualText[] newArray(int size) {
            return new ManualText[size];
        }
    };
}
