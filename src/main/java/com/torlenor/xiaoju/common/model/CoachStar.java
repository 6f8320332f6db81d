/*
 * Holds whether a coach has a star-level service (status 0 or 1 per its field comment) and the
 * page URL for it, parcelled as an int then a string.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 心愿服务列表图标
 */

public class CoachStar implements Parcelable {

    /** 教练是否有星级服务{0:没有，1：有} */
    public int status;
    /** 教练星级服务页面的地址 */
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status is written before url and read back the same way; swapping either call alone
        // would misread both values.
        dest.writeInt(this.status);
        dest.writeString(this.url);
    }

    public CoachStar() {
    }

    protected CoachStar(Parcel in) {
        this.status = in.readInt();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<CoachStar> CREATOR = new Parcelable.Creator<CoachStar>() {
        @Override
        public CoachStar createFromParcel(Parcel source) {
            return new CoachStar(source);
        }

        @Override
        public CoachStar[] newArray(int size) {
            return new CoachStar[size];
        }
    };
}
