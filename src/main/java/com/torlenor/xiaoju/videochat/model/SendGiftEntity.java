/*
 * Holds the reply to a gift send: a message type string, a gift notice, the remaining diamond
 * balance as text and a confirm button. The base fields go into the Parcel first, then these four
 * in declaration order, and the Parcel constructor reads them back in that same sequence.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallGiftInfo;

/**
 * notes :发送礼物 接口返回
 * 通话时直接发送的礼物动画 或钻石不足
 */

public class SendGiftEntity extends BaseInfo {
    public String show_msg_type;
    public PushVideoCallGiftInfo notify;
    public String remain_diamond;
    public ConfirmBtn confirmBtn;

    public SendGiftEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.show_msg_type);
        // Both nested objects go through writeParcelable, which allows either one to be null; the
        // reader then gets null in that slot and moves on to the next field.
        dest.writeParcelable(this.notify, flags);
        dest.writeString(this.remain_diamond);
        dest.writeParcelable(this.confirmBtn, flags);
    }

    protected SendGiftEntity(Parcel in) {
        super(in);
        this.show_msg_type = in.readString();
        this.notify = in.readParcelable(PushVideoCallGiftInfo.class.getClassLoader());
        this.remain_diamond = in.readString();
        this.confirmBtn = in.readParcelable(ConfirmBtn.class.getClassLoader());
    }

    public static final Creator<SendGiftEntity> CREATOR = new Creator<SendGiftEntity>() {
        @Override
        public SendGiftEntity createFromParcel(Parcel source) {
            return new SendGiftEntity(source);
        }

        @Override
        public SendGiftEntity[] newArray(int size) {
            return new SendGiftEntity[size];
        }
    };
}
