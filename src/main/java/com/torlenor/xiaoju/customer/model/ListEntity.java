/*
 * Describes one selectable skill tag (its id, its name and whether it is selected) and moves it
 * through a Parcel.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ListEntity implements Parcelable {

    /**
     * 技能id
     */
    public String tag_id;
    /**
     * 技能名字
     */
    public String tag_name;

    /**
     * 是否选中
     */
    public boolean is_select;

    public ListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_id);
        dest.writeString(this.tag_name);
        // The Parcel stores the flag as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.is_select ? (byte) 1 : (byte) 0);
    }

    protected ListEntity(Parcel in) {
        this.tag_id = in.readString();
        this.tag_name = in.readString();
        // Any nonzero byte reads back as true, so a written 1 restores true and a 0 restores
        // false.
        this.is_select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ListEntity> CREATOR = new Parcelable.Creator<ListEntity>() {
        @Override
        public ListEntity createFromParcel(Parcel source) {
            return new ListEntity(source);
        }

        @Override
        public ListEntity[] newArray(int size) {
            return new ListEntity[size];
        }
    };
}
