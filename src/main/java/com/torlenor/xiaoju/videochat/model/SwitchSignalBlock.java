/*
 * Holds one CallVideoNotify and parcels it as the BaseInfo part followed by the nested notice.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * @Describe 切换信号 直接返回的东西
 */

public class SwitchSignalBlock extends BaseInfo {
    public CallVideoNotify notify;

    public SwitchSignalBlock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The notice is written with its class name and read back with CallVideoNotify's class
        // loader, and a null notice comes back as null; super.writeToParcel must stay first to
        // match super(in).
        dest.writeParcelable(this.notify, flags);
    }

    protected SwitchSignalBlock(Parcel in) {
        super(in);
        this.notify = in.readParcelable(CallVideoNotify.class.getClassLoader());
    }

    public static final Creator<SwitchSignalBlock> CREATOR = new Creator<SwitchSignalBlock>() {
        @Override
        public SwitchSignalBlock createFromParcel(Parcel source) {
            return new SwitchSignalBlock(source);
        }

        @Override
        public SwitchSignalBlock[] newArray(int size) {
            return new SwitchSignalBlock[size];
        }
    };
}
