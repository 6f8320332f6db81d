/*
 * Parcelable that carries no fields: writing adds nothing to the Parcel and reading consumes
 * nothing. A list of these can still be passed along, and it comes back as the same number of
 * empty objects.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of a customer's comment_user_list; the space page keeps the list without reading it.
 */
public class CommentUserList implements Parcelable {

    protected CommentUserList(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentUserList> CREATOR = new Creator<CommentUserList>() {
        @Override
        public CommentUserList createFromParcel(Parcel source) {
            return new CommentUserList(source);
        }

        @Override
        public CommentUserList[] newArray(int size) {
            return new CommentUserList[size];
        }
    };
}
