/*
 * Describes one selectable tag with an id, a name, an int position and a checked flag, and parcels
 * all four. CommentContent, and through it CommentData, rebuild their tag lists with this CREATOR.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentTag implements Parcelable {
    public String tag_id;
    public String tag_name;
    public int position;
    public boolean is_check;

    @Override
    public String toString() {
        // position and is_check are left out of the string form.
        return "CommentTag{" + "tag_id='" + tag_id + '\'' + ", tag_name='" + tag_name + '\'' + '}';
    }


    public CommentTag() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_id);
        dest.writeString(this.tag_name);
        dest.writeInt(this.position);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.is_check ? (byte) 1 : (byte) 0);
    }

    protected CommentTag(Parcel in) {
        this.tag_id = in.readString();
        this.tag_name = in.readString();
        this.position = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written for true gives true and 0 gives
        // false.
        this.is_check = in.readByte() != 0;
    }

    public static final Creator<CommentTag> CREATOR = new Creator<CommentTag>() {
        @Override
        public CommentTag createFromParcel(Parcel source) {
            return new CommentTag(source);
        }

        @Override
        public CommentTag[] newArray(int size) {
            return new CommentTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
