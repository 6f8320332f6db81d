/*
 * Holds a label str, a count num and two strings, num_col and progress_col. They are parcelled as
 * str, num, progress_col, num_col.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * function:评论详情
 */
public class CommentDetail implements Parcelable {

    public String str;
    public int num;
    public String num_col;
    public String progress_col;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.str);
        dest.writeInt(this.num);
        // progress_col is written before num_col, which differs from the field declaration order.
        // The constructor reads them in the same order, so each value returns to its own field.
        dest.writeString(this.progress_col);
        dest.writeString(this.num_col);
    }

    public CommentDetail() {
    }

    protected CommentDetail(Parcel in) {
        this.str = in.readString();
        this.num = in.readInt();
        // Keep this order tied to writeToParcel, not to the order of the field list.
        this.progress_col = in.readString();
        this.num_col = in.readString();
    }

    public static final Creator<CommentDetail> CREATOR = new Creator<CommentDetail>() {
        @Override
        public CommentDetail createFromParcel(Parcel source) {
            return new CommentDetail(source);
        }

        @Override
        public CommentDetail[] newArray(int size) {
            return new CommentDetail[size];
        }
    };
}
