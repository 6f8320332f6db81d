/*
 * Parcelable wrapper around one list of ListEntity tags. The list is written with writeTypedList
 * and rebuilt element by element.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One group of comment tags (index 0 the good tags, 1 the bad ones).
 */
public class CommentDataEntity implements Parcelable {
    public ArrayList<ListEntity> list;

    public CommentDataEntity() {
    }

    protected CommentDataEntity(Parcel in) {
        // Each element is rebuilt by ListEntity.CREATOR, so ListEntity's read order must stay in
        // step with its writer. A null list comes back null.
        this.list = in.createTypedArrayList(ListEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentDataEntity> CREATOR = new Creator<CommentDataEntity>() {
        @Override
        public CommentDataEntity createFromParcel(Parcel source) {
            return new CommentDataEntity(source);
        }

        @Override
        public CommentDataEntity[] newArray(int size) {
            return new CommentDataEntity[size];
        }
    };
}
