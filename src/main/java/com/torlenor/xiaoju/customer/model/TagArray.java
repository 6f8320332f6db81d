/*
 * Parcelable pair of a tag name and its count, both kept as strings. writeToParcel and the Parcel
 * constructor handle tag_name then count, so the reading order must stay the same as the writing
 * order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TagArray implements Parcelable {
    /**
     * tag_name : 经验丰富
     * count : 43
     */

    public String tag_name;
    public String count;

    public TagArray() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_name);
        dest.writeString(this.count);
    }

    protected TagArray(Parcel in) {
        this.tag_name = in.readString();
        this.count = in.readString();
    }

    public static final Parcelable.Creator<TagArray> CREATOR = new Parcelable.Creator<TagArray>() {
        @Override
        public TagArray createFromParcel(Parcel source) {
            return new TagArray(source);
        }

        @Override
        public TagArray[] newArray(int size) {
            return new TagArray[size];
        }
    };
}
