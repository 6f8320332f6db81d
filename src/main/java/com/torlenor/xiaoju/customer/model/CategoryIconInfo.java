/*
 * Parcelable model of one category group tab. Its fields are written and read in the same order,
 * so it can travel between screens and keep its selection state.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category group (category_type) of the publish pages: its name and icon, and whether its tab is the
 * selected one.
 */
public class CategoryIconInfo implements Parcelable {
    public int category_type;
    public String name;
    public String icon;
    public boolean is_check;

    public CategoryIconInfo() {
    }

    protected CategoryIconInfo(Parcel in) {
        this.category_type = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        // is_check travels as one byte: 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        this.is_check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category_type);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeByte(this.is_check ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel rebuild single instances and arrays.
     */
    public static final Creator<CategoryIconInfo> CREATOR = new Creator<CategoryIconInfo>() {
        @Override
        public CategoryIconInfo createFromParcel(Parcel source) {
            return new CategoryIconInfo(source);
        }

        @Override
        public CategoryIconInfo[] newArray(int size) {
            return new CategoryIconInfo[size];
        }
    };
}
