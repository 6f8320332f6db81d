/*
 * Holds the strings face and face_id and parcels them in that order. The Parcel constructor reads
 * them in the same order, so the two methods must change together.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceInfo implements Parcelable {

    public String face;

    public String face_id;

    public FaceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.face);
        dest.writeString(this.face_id);
    }

    protected FaceInfo(Parcel in) {
        this.face = in.readString();
        this.face_id = in.readString();
    }

    /**
     * Parcel uses CREATOR to rebuild a FaceInfo, including when CusInfo reads its face field.
     */
    public static final Creator<FaceInfo> CREATOR = new Creator<FaceInfo>() {
        @Override
        public FaceInfo createFromParcel(Parcel source) {
            return new FaceInfo(source);
        }

        @Override
        public FaceInfo[] newArray(int size) {
            return new FaceInfo[size];
        }
    };
}
