/*
 * Wraps a single label string and parcels it. Comment nests it through writeParcelable.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CoachDelay implements Parcelable {

    //标签文案
    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null content is written as a null string and read back as null.
        dest.writeString(this.content);
    }

    public CoachDelay() {
    }

    protected CoachDelay(Parcel in) {
        this.content = in.readString();
    }

    /**
     * Comment's readParcelable finds this CREATOR through CoachDelay's class loader.
     */
    public static final Parcelable.Creator<CoachDelay> CREATOR = new Parcelable.Creator<CoachDelay>() {
        @Override
        public CoachDelay createFromParcel(Parcel source) {
            return new CoachDelay(source);
        }

        @Override
        public CoachDelay[] newArray(int size) {
            return new CoachDelay[size];
        }
    };
}
