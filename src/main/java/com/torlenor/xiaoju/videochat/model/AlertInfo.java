/*
 * Holds five strings for an alert (an image path, body text, two button labels and a tip) and
 * copies them to and from a Parcel in declaration order.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * notes :播放小程序 alert_info 信号时可解析的结构
 */

public class AlertInfo implements Parcelable {

    /**
     * img : photos/images/app/notify_alert/teyuehan.png
     * content : 尊敬的用户，本轮对方想结束视频？
     * hide_btn : 不好意思，不想说
     * hide_tip : 您可以试着选择其他的女生聊呀！
     * send_btn : 视频对话已经结束！
     */
    public String img;
    public String content;
    public String hide_btn;
    public String hide_tip;
    public String send_btn;

    public AlertInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order img, content, hide_btn, hide_tip, send_btn is matched by the Parcel
        // constructor; a null field is written as a null string and read back as null.
        dest.writeString(this.img);
        dest.writeString(this.content);
        dest.writeString(this.hide_btn);
        dest.writeString(this.hide_tip);
        dest.writeString(this.send_btn);
    }

    protected AlertInfo(Parcel in) {
        this.img = in.readString();
        this.content = in.readString();
        this.hide_btn = in.readString();
        this.hide_tip = in.readString();
        this.send_btn = in.readString();
    }

    public static final Creator<AlertInfo> CREATOR = new Creator<AlertInfo>() {
        @Override
        public AlertInfo createFromParcel(Parcel source) {
            return new AlertInfo(source);
        }

        @Override
        public AlertInfo[] newArray(int size) {
            return new AlertInfo[size];
        }
    };
}
