/*
 * Parcelable data for one nearby servicer: name, avatar URL, and the category of the block it
 * appears in. All three are written and read in the same order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A servicer nearby, in a nearby block of the speedy centre; category_id is the block's category.
 */
public class CoachInfo implements Parcelable {
    public String nickname;
    public String face_url;
    public int category_id;

    /**
     * Lets an empty object be made and then filled field by field.
     */
    public CoachInfo() {
    }

    protected CoachInfo(Parcel in) {
        this.nickname = in.readString();
        this.face_url = in.readString();
        // The field order must match writeToParcel. A new field goes at the same place in both
        // methods.
        this.category_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.face_url);
        dest.writeInt(this.category_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoachInfo> CREATOR = new Creator<CoachInfo>() {
        @Override
        public CoachInfo createFromParcel(Parcel source) {
            return new CoachInfo(source);
        }

        @Override
        public CoachInfo[] newArray(int size) {
            return new CoachInfo[size];
        }
    };
}
