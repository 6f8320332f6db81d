/*
 * Bundles a push notification's fields, including a nested MessageInfo and PushAlertInfo, into one
 * Parcelable. writeToParcel and the Parcel constructor write and read all nineteen fields in one
 * fixed order. A Parcel stores no field names, so the two sequences must stay aligned. If one call
 * is added or moved on only one side, every later read takes the wrong value.
 */
package com.torlenor.xiaoju.push.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.message.model.MessageInfo;

public class PushMessageInfo implements Parcelable {

    public String text;
    public String content;
    public String push_content;
    public int from_uid;
    public long uid;
    public String callback_open;
    public String chat_uid;
    public String show_msg;
    public String enter_msg;
    public int show_seconds;
    public String speedy_id;
    public String send_uid;
    public MessageInfo msg_info;
    public PushAlertInfo alert_info;
    public String action;

    public String banner_tips;
    public String push_message;

    public String type;

    public String jump_url;

    @Override
    public int describeContents() {
        return 0;
    }

    public PushMessageInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.content);
        dest.writeString(this.push_content);
        // from_uid is an int and uid is a long, and each is written and read with the matching
        // width, so swapping them would shift every later field.
        dest.writeInt(this.from_uid);
        dest.writeLong(this.uid);
        dest.writeString(this.callback_open);
        dest.writeString(this.chat_uid);
        dest.writeString(this.show_msg);
        dest.writeString(this.enter_msg);
        dest.writeInt(this.show_seconds);
        dest.writeString(this.speedy_id);
        dest.writeString(this.send_uid);
        // writeParcelable records the class name before the object, so a null msg_info or
        // alert_info goes out as null and comes back as null.
        dest.writeParcelable(this.msg_info, flags);
        dest.writeParcelable(this.alert_info, flags);
        dest.writeString(this.action);
        dest.writeString(this.banner_tips);
        dest.writeString(this.push_message);
        dest.writeString(this.type);
        dest.writeString(this.jump_url);
    }

    /**
     * Reads must match writeToParcel call for call, with readString, readInt or readLong at each
     * position.
     */
    protected PushMessageInfo(Parcel in) {
        this.text = in.readString();
        this.content = in.readString();
        this.push_content = in.readString();
        this.from_uid = in.readInt();
        this.uid = in.readLong();
        this.callback_open = in.readString();
        this.chat_uid = in.readString();
        this.show_msg = in.readString();
        this.enter_msg = in.readString();
        this.show_seconds = in.readInt();
        this.speedy_id = in.readString();
        this.send_uid = in.readString();
        // Each nested object is read with its own class's loader so the recorded class name can be
        // resolved.
        this.msg_info = in.readParcelable(MessageInfo.class.getClassLoader());
        this.alert_info = in.readParcelable(PushAlertInfo.class.getClassLoader());
        this.action = in.readString();
        this.banner_tips = in.readString();
        this.push_message = in.readString();
        this.type = in.readString();
        this.jump_url = in.readString();
    }

    public static final Creator<PushMessageInfo> CREATOR = new Creator<PushMessageInfo>() {
        @Override
        public PushMessageInfo createFromParcel(Parcel source) {
            return new PushMessageInfo(source);
        }

        @Override
        public PushMessageInfo[] newArray(int size) {
            return new PushMessageInfo[size];
        }
    };
}
