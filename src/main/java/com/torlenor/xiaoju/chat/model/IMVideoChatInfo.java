/*
 * Carries two integers, category_id and call_video_price, through a Parcel. writeToParcel and the
 * Parcel constructor used by CREATOR must handle the fields in the same order.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IMVideoChatInfo implements Parcelable {
    public int category_id;
    public int call_video_price;

    public static final Creator<IMVideoChatInfo> CREATOR = new Creator<IMVideoChatInfo>() {
        @Override
        public IMVideoChatInfo createFromParcel(Parcel in) {
            return new IMVideoChatInfo(in);
        }

        @Override
        public IMVideoChatInfo[] newArray(int size) {
            return new IMVideoChatInfo[size];
        }
    };

    public IMVideoChatInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel reads are by position, not by name, so any new field must be added at the same
        // place here and in the Parcel constructor.
        dest.writeInt(this.category_id);
        dest.writeInt(this.call_video_price);
    }

    protected IMVideoChatInfo(Parcel in) {
        this.category_id = in.readInt();
        this.call_video_price = in.readInt();
    }
}
