/*
 * Sits one level above CommentContent, holding the string comment_tile and a list of
 * CommentContent, so parceling one CommentData writes the whole tree down to each CommentTag.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentData implements Parcelable {
    public String comment_tile;
    public List<CommentContent> comment_content;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment_tile);
        // Each CommentContent in this list writes its own CommentTag list, so the stream holds
        // typed lists nested two deep.
        dest.writeTypedList(this.comment_content);
    }

    protected CommentData(Parcel in) {
        this.comment_tile = in.readString();
        // CommentContent.CREATOR must be named here because the typed list carries no class names.
        this.comment_content = in.createTypedArrayList(CommentContent.CREATOR);
    }

    public static final Creator<CommentData> CREATOR = new Creator<CommentData>() {
        @Override
        public CommentData createFromParcel(Parcel source) {
            return new CommentData(source);
        }

        @Override
        public CommentData[] newArray(int size) {
            return new CommentData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public CommentData() {
    }
}
