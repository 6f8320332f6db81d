/*
 * Pairs a message text with a confirm label and carries them across a Parcel as two strings, msg
 * before confirm.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * notes :发信号的返回
 */

public class ConfirmBtn implements Parcelable {

    /**
     * msg : 视频对话已结束！
     * confirm :
     */

    public String msg;
    public String confirm;

    public ConfirmBtn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.confirm);
    }

    /**
     * Reads msg and then confirm, mirroring writeToParcel; a field that was null when written is
     * read back as null.
     */
    protected ConfirmBtn(Parcel in) {
        this.msg = in.readString();
        this.confirm = in.readString();
    }

    public static final Creator<ConfirmBtn> CREATOR = new Creator<ConfirmBtn>() {
        @Override
        public ConfirmBtn createFromParcel(Parcel source) {
            return new ConfirmBtn(source);
        }

        @Override
        public ConfirmBtn[] newArray(int size) {
            return new ConfirmBtn[size];
        }
    };
}
