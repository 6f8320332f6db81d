/*
 * Holds the fields of one socket message and passes them as a Parcelable. The four strings and the
 * int go through the parcel directly, while the boolean hintMessage is stored as a single byte.
 * writeToParcel and the Parcel constructor must keep the same order.
 */
package com.torlenor.xiaoju.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SocketMsg implements Parcelable {

    public String action;
    public String type;
    public String uid;
    public String content;
    public int refresh_menu_my;
    public boolean hintMessage;

    public SocketMsg() {
    }

    /**
     * hintMessage is left out, so two messages that differ only in that flag log the same string.
     */
    @Override
    public String toString() {
        return "SocketMsg{" +
                "action='" + action + '\'' +
                ", type='" + type + '\'' +
                ", uid='" + uid + '\'' +
                ", content='" + content + '\'' +
                ", refresh_menu_my=" + refresh_menu_my +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeString(this.type);
        dest.writeString(this.uid);
        dest.writeString(this.content);
        dest.writeInt(this.refresh_menu_my);
        // Parcel has no boolean write here, so true is written as 1 and false as 0.
        dest.writeByte(this.hintMessage ? (byte) 1 : (byte) 0);
    }

    protected SocketMsg(Parcel in) {
        this.action = in.readString();
        this.type = in.readString();
        this.uid = in.readString();
        this.content = in.readString();
        this.refresh_menu_my = in.readInt();
        // Any non-zero byte reads back as true.
        this.hintMessage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SocketMsg> CREATOR = new Parcelable.Creator<SocketMsg>() {
        @Override
        public SocketMsg createFromParcel(Parcel source) {
            return new SocketMsg(source);
        }

        @Override
        public SocketMsg[] newArray(int size) {
            return new SocketMsg[size];
        }
    };
}
