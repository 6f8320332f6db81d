/*
 * Carries countdown and recharge prompt settings for a video call as a Parcelable. The twelve
 * fields mix strings and ints and are passed through unchanged. writeToParcel and the Parcel
 * constructor share one order, and the Parcel constructor depends on each position holding the
 * type it expects.
 */
package com.torlenor.xiaoju.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushVideoCallTimerInfo implements Parcelable {
    public String uid;
    public int type;            //倒计时类型
    public int countdown;       //倒计时事件
    public String tip;
    public String text;
    public int is_show;
    public String recharge_url;

    /**
     * 充值弹窗相关
     */
    public int recharge_blur_immediate;
    public int recharge_blur_show;
    public int recharge_blur_countdown;
    public String recharge_blur_text;
    public String recharge_blur_btn;

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Strings stay null and ints stay 0 until they are set directly.
     */
    public PushVideoCallTimerInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeInt(this.type);
        dest.writeInt(this.countdown);
        dest.writeString(this.tip);
        dest.writeString(this.text);
        dest.writeInt(this.is_show);
        dest.writeString(this.recharge_url);
        // The recharge_blur fields come last, so new fields appended after them leave the earlier
        // positions unchanged.
        dest.writeInt(this.recharge_blur_immediate);
        dest.writeInt(this.recharge_blur_show);
        dest.writeInt(this.recharge_blur_countdown);
        dest.writeString(this.recharge_blur_text);
        dest.writeString(this.recharge_blur_btn);
    }

    protected PushVideoCallTimerInfo(Parcel in) {
        this.uid = in.readString();
        this.type = in.readInt();
        this.countdown = in.readInt();
        this.tip = in.readString();
        this.text = in.readString();
        this.is_show = in.readInt();
        this.recharge_url = in.readString();
        this.recharge_blur_immediate = in.readInt();
        this.recharge_blur_show = in.readInt();
        this.recharge_blur_countdown = in.readInt();
        this.recharge_blur_text = in.readString();
        this.recharge_blur_btn = in.readString();
    }

    public static final Parcelable.Creator<PushVideoCallTimerInfo> CREATOR = new Parcelable.Creator<PushVideoCallTimerInfo>() {
        @Override
        public PushVideoCallTimerInfo createFromParcel(Parcel source) {
            return new PushVideoCallTimerInfo(source);
        }

        @Override
        public PushVideoCallTimerInfo[] newArray(int size) {
            return new PushVideoCallTimerInfo[size];
        }
    };
}
