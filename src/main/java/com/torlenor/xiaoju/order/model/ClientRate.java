/*
 * Holds a rating entry with tag_title, an int type, add_time, comment_text and a list of comment
 * strings. Its parcel order (add_time, comment_text, tag_title, type, comment_list) differs from
 * the declaration order but is the same on both sides.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

import java.util.List;

public class ClientRate implements IModel, Parcelable {
    public String tag_title;
    public int type;
    public String add_time;
    public String comment_text;
    public List<String> comment_list;

    public ClientRate() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.add_time);
        dest.writeString(this.comment_text);
        dest.writeString(this.tag_title);
        dest.writeInt(this.type);
        // writeStringList stores the list length and then each string; a null list is written as a
        // marker that createStringArrayList reads back as null.
        dest.writeStringList(this.comment_list);
    }

    protected ClientRate(Parcel in) {
        this.add_time = in.readString();
        this.comment_text = in.readString();
        this.tag_title = in.readString();
        this.type = in.readInt();
        // The list is rebuilt as a new ArrayList from the parcel, so this object does not share
        // the sender's list.
        this.comment_list = in.createStringArrayList();
    }

    public static final Creator<ClientRate> CREATOR = new Creator<ClientRate>() {
        @Override
        public ClientRate createFromParcel(Parcel source) {
            return new ClientRate(source);
        }

        @Override
        public ClientRate[] newArray(int size) {
            return new ClientRate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
