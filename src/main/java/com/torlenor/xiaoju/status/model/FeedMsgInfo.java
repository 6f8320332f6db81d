/*
 * Parcelable message carrying two int flags on top of BaseInfo's fields. writeToParcel writes the
 * base part first and then is_index_new and is_follow_new, and the Parcel constructor reads them
 * back in exactly that order, so a new field must go at the same position in both.
 */
package com.torlenor.xiaoju.status.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class FeedMsgInfo extends BaseInfo {
    public int is_index_new; //是否有新助约状态 1-有 0-没有
    public int is_follow_new;//是否有新助约状态 1-有 0-没有

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.is_index_new);
        dest.writeInt(this.is_follow_new);
    }

    public FeedMsgInfo() {
    }

    protected FeedMsgInfo(Parcel in) {
        super(in);
        this.is_index_new = in.readInt();
        this.is_follow_new = in.readInt();
    }

    public static final Parcelable.Creator<FeedMsgInfo> CREATOR = new Parcelable.Creator<FeedMsgInfo>() {
        @Override
        public FeedMsgInfo createFromParcel(Parcel source) {
            return new FeedMsgInfo(source);
        }

        @Override
        public FeedMsgInfo[] newArray(int size) {
            return new FeedMsgInfo[size];
        }
    };
}
