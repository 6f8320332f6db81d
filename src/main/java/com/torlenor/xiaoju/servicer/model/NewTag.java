/*
 * Holds a name, a count kept as text and a colour for one tag. MannerTags parcels instances of
 * this class as the elements of its typed list.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewTag implements Parcelable {
    public String name;
    public String num;
    public String color;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.num);
        dest.writeString(this.color);
    }

    public NewTag() {
    }

    /**
     * Must read the three strings in write order, because MannerTags rebuilds each list element
     * through this constructor via CREATOR.
     */
    protected NewTag(Parcel in) {
        this.name = in.readString();
        this.num = in.readString();
        this.color = in.readString();
    }

    public static final Parcelable.Creator<NewTag> CREATOR = new Parcelable.Creator<NewTag>() {
        @Override
        public NewTag createFromParcel(Parcel source) {
            return new NewTag(source);
        }

        @Override
        public NewTag[] newArray(int size) {
            return new NewTag[size];
        }
    };
}
