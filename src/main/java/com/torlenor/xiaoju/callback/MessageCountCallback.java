/*
 * Bundles a chat id, a count and an add flag, and moves them through an Android Parcel. The
 * no-argument constructor leaves chatUID at 0, count at 0 and add false. CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package com.torlenor.xiaoju.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageCountCallback implements Parcelable {
    public MessageCountCallback() {
    }

    public long chatUID;
    public int count = 0;
    public boolean add;

    public MessageCountCallback(long chatUID, int count, boolean add) {
        this.count = count;
        this.add = add;
        this.chatUID = chatUID;
    }

    @Override
    public String toString() {
        return "MessageCountCallback{" +
                "coach_uid=" + chatUID +
                ", count=" + count +
                ", add=" + add +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.chatUID);
        dest.writeInt(this.count);
        // add is stored as a byte, 1 for true and 0 for false; the reader treats any non-zero byte
        // as true.
        dest.writeByte(this.add ? (byte) 1 : (byte) 0);
    }

    protected MessageCountCallback(Parcel in) {
        // Reads long, int and byte in exactly the order writeToParcel writes them.
        this.chatUID = in.readLong();
        this.count = in.readInt();
        this.add = in.readByte() != 0;
    }

    public static final Creator<MessageCountCallback> CREATOR = new Creator<MessageCountCallback>() {
        @Override
        public MessageCountCallback createFromParcel(Parcel source) {
            return new MessageCountCallback(source);
        }

        @Override
        public MessageCountCallback[] newArray(int size) {
            return new MessageCountCallback[size];
        }
    };
}
