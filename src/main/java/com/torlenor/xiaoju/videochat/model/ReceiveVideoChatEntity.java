/*
 * Holds one incoming-call record, an AgoraReceiveEntity, on top of the BaseInfo fields, and
 * parcels the base part first and then the nested record.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class ReceiveVideoChatEntity extends BaseInfo {

    public AgoraReceiveEntity call_video_info;

    public ReceiveVideoChatEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also stores the record's class name, which the constructor resolves with
        // AgoraReceiveEntity's class loader; a missing record is written as null and read back as
        // null.
        dest.writeParcelable(this.call_video_info, flags);
    }

    protected ReceiveVideoChatEntity(Parcel in) {
        super(in);
        this.call_video_info = in.readParcelable(AgoraReceiveEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReceiveVideoChatEntity> CREATOR = new Parcelable.Creator<ReceiveVideoChatEntity>() {
        @Override
        public ReceiveVideoChatEntity createFromParcel(Parcel source) {
            return new ReceiveVideoChatEntity(source);
        }

        @Override
        public ReceiveVideoChatEntity[] newArray(int size) {
            return new ReceiveVideoChatEntity[size];
        }
    };
}
