/*
 * Plain holder of a tag's name, count and colour as strings that can travel through an Android
 * Parcel. num stays text and is not parsed here.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment tag: its name, how often it was given and the colour it is shown in ("#EB5C60").
 */
public class Tag implements Parcelable {
    public String tag_name;
    public String num;
    public String color;

    public Tag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match Tag(Parcel), which reads tag_name, num and color in turn.
        dest.writeString(this.tag_name);
        dest.writeString(this.num);
        dest.writeString(this.color);
    }

    protected Tag(Parcel in) {
        this.tag_name = in.readString();
        this.num = in.readString();
        this.color = in.readString();
    }

    /**
     * Android uses this to rebuild Tag objects and arrays.
     */
    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
