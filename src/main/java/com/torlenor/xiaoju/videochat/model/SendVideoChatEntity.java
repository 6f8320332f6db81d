/*
 * Holds one CallVideoInfo; parceling writes the BaseInfo part and then the nested call info, and
 * reading does the same through super(in) and readParcelable.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * @Describe 发送视频聊天的接口返回
 */

public class SendVideoChatEntity extends BaseInfo {

    public CallVideoInfo call_video_info;

    public SendVideoChatEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.call_video_info, flags);
    }

    protected SendVideoChatEntity(Parcel in) {
        super(in);
        // CallVideoInfo begins with its own BaseInfo part, so the nested record follows that
        // class's full Parcel layout and is resolved here with its class loader; a null record
        // stays null.
        this.call_video_info = in.readParcelable(CallVideoInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SendVideoChatEntity> CREATOR = new Parcelable.Creator<SendVideoChatEntity>() {
        @Override
        public SendVideoChatEntity createFromParcel(Parcel source) {
            return new SendVideoChatEntity(source);
        }

        @Override
        public SendVideoChatEntity[] newArray(int size) {
            return new SendVideoChatEntity[size];
        }
    };
}
