/*
 * Pairs a tag title and an int score with a list of CommentTag items. It parcels that list through
 * CommentTag's own methods, so each tag is written and rebuilt by CommentTag.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentContent implements Parcelable {
    public String tag_title;
    public int tag_score;
    public List<CommentTag> list;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_title);
        dest.writeInt(this.tag_score);
        // writeTypedList writes each element's fields without its class name, which is why the
        // reading side must name CommentTag.CREATOR.
        dest.writeTypedList(this.list);
    }

    protected CommentContent(Parcel in) {
        this.tag_title = in.readString();
        this.tag_score = in.readInt();
        // If a null list was written, createTypedArrayList returns null here.
        this.list = in.createTypedArrayList(CommentTag.CREATOR);
    }

    public static final Creator<CommentContent> CREATOR = new Creator<CommentContent>() {
        @Override
        public CommentContent createFromParcel(Parcel source) {
            return new CommentContent(source);
        }

        @Override
        public CommentContent[] newArray(int size) {
            return new CommentContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public CommentContent() {
    }
}
