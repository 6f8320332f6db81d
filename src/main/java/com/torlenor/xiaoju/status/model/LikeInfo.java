/*
 * Parcelable holding an int flag and a feed id on top of BaseInfo's fields, written after the base
 * part and read back in the same order by the Parcel constructor.
 */
package com.torlenor.xiaoju.status.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class LikeInfo extends BaseInfo {
    public int flag;
    public long feedId;

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.flag);
        dest.writeLong(this.feedId);
    }

    public LikeInfo() {
    }

    /**
     * Must read the base part first, then flag as int and feedId as long, mirroring writeToParcel.
     */
    protected LikeInfo(Parcel in) {
        super(in);
        this.flag = in.readInt();
        this.feedId = in.readLong();

    }

    public static final Parcelable.Creator<LikeInfo> CREATOR = new Parcelable.Creator<LikeInfo>() {
        @Override
        public LikeInfo createFromParcel(Parcel source) {
            return new LikeInfo(source);
        }

        @Override
        public LikeInfo[] newArray(int size) {
            return new LikeInfo[size];
        }
    };
}
