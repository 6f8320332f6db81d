/*
 * Holds a title, a list of option strings and url_text, and copies them through a Parcel in that
 * order with no base class.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentDelay implements Parcelable {
    public String title;
    public List<String> options;
    public String url_text;

    public CommentDelay() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // The string list sits between the two single strings, so the constructor must read the
        // list in that same middle slot to stay aligned.
        dest.writeStringList(this.options);
        dest.writeString(this.url_text);
    }

    protected CommentDelay(Parcel in) {
        this.title = in.readString();
        this.options = in.createStringArrayList();
        // url_text is read last, matching its last place in writeToParcel.
        this.url_text = in.readString();
    }

    public static final Creator<CommentDelay> CREATOR = new Creator<CommentDelay>() {
        @Override
        public CommentDelay createFromParcel(Parcel source) {
            return new CommentDelay(source);
        }

        @Override
        public CommentDelay[] newArray(int size) {
            return new CommentDelay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
