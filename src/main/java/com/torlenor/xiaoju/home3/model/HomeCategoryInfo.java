/*
 * Parcelable category entry with an int id, a title and an icon URL.
 */
package com.torlenor.xiaoju.home3.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeCategoryInfo implements Parcelable {
    public int category_id;
    public String title;
    public String icon_url;

    public HomeCategoryInfo() {
    }


    /**
     * Reads the fields in the same order writeToParcel writes them: the int id, then the title,
     * then the icon URL. Changing the order on only one side shifts every later field.
     */
    protected HomeCategoryInfo(Parcel in) {
        category_id = in.readInt();
        title = in.readString();
        icon_url = in.readString();
    }

    public static final Creator<HomeCategoryInfo> CREATOR = new Creator<HomeCategoryInfo>() {
        @Override
        public HomeCategoryInfo createFromParcel(Parcel in) {
            return new HomeCategoryInfo(in);
        }

        @Override
        public HomeCategoryInfo[] newArray(int size) {
            return new HomeCategoryInfo[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(category_id);
        parcel.writeString(title);
        parcel.writeString(icon_url);
    }
}
