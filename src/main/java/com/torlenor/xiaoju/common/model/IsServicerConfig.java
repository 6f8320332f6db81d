/*
 * Adds a single int, is_coach, to the fields of BaseInfo and moves both through an Android Parcel,
 * base part first.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class IsServicerConfig extends BaseInfo implements Parcelable {
    public int is_coach;

    public IsServicerConfig() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first and super(in) reads first, which keeps is_coach as the last
        // int in the stream on both sides.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.is_coach);
    }

    protected IsServicerConfig(Parcel in) {
        super(in);
        this.is_coach = in.readInt();
    }

    public static final Creator<IsServicerConfig> CREATOR = new Creator<IsServicerConfig>() {
        @Override
        public IsServicerConfig createFromParcel(Parcel source) {
            return new IsServicerConfig(source);
        }

        @Override
        public IsServicerConfig[] newArray(int size) {
            return new IsServicerConfig[size];
        }
    };
}
