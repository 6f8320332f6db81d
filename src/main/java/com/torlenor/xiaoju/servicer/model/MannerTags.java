/*
 * Groups an icon, a colour and a list of NewTag entries. The list is parcelled through NewTag's
 * own Creator, so each tag is written and rebuilt one element at a time.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MannerTags implements Parcelable {
    public String icon;
    public String color;
    public List<NewTag> tags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.color);
        // A null list is written as a length of -1 and read back as null, while an empty list
        // comes back as an empty list. Each element in between is written by NewTag.writeToParcel.
        dest.writeTypedList(this.tags);
    }

    public MannerTags() {
    }

    protected MannerTags(Parcel in) {
        this.icon = in.readString();
        this.color = in.readString();
        this.tags = in.createTypedArrayList(NewTag.CREATOR);
    }

    public static final Parcelable.Creator<MannerTags> CREATOR = new Parcelable.Creator<MannerTags>() {
        @Override
        public MannerTags createFromParcel(Parcel source) {
            return new MannerTags(source);
        }

        @Override
        public MannerTags[] newArray(int size) {
            return new MannerTags[size];
        }
    };
}
