/*
 * Extends BaseInfo with message-related fields: timestamps, image and voice URLs, voice length,
 * text content, nested share and gift objects, and two balance strings. writeToParcel writes
 * BaseInfo's part first and then twelve fields in a fixed order, which the Parcel constructor
 * reads back in the same order.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class SendMessageEvent extends BaseInfo {
    public int has_msg;
    public long mtime;
    public long ctime;
    public String big_url;
    public String small_url;
    public String voice_url;
    public int voice_length;
    public ChatMessageInfoSubStore share_info;
    public String content;
    public ChatGiftInfo gift_info;
    public String account_money;
    public String remain_diamond;

    public static final Creator<SendMessageEvent> CREATOR = new Creator<SendMessageEvent>() {
        @Override
        public SendMessageEvent createFromParcel(Parcel in) {
            return new SendMessageEvent(in);
        }

        @Override
        public SendMessageEvent[] newArray(int size) {
            return new SendMessageEvent[size];
        }
    };

    public SendMessageEvent() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseInfo's fields come first because the constructor calls super(in) before reading
        // anything else. Reversing this would misalign every read.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.mtime);
        dest.writeLong(this.ctime);
        dest.writeString(this.big_url);
        dest.writeString(this.small_url);
        dest.writeString(this.voice_url);
        dest.writeInt(this.voice_length);
        // writeParcelable records the nested object's class name before its data, so the reader
        // needs a class loader that can find ChatMessageInfoSubStore. The same applies to
        // gift_info.
        dest.writeParcelable(this.share_info, flags);
        dest.writeString(this.content);
        dest.writeParcelable(this.gift_info, flags);
        dest.writeString(this.account_money);
        dest.writeString(this.remain_diamond);
        // has_msg is declared first but written last. The constructor also reads it last, and the
        // two must stay in step.
        dest.writeInt(this.has_msg);
    }

    protected SendMessageEvent(Parcel in) {
        super(in);
        this.mtime = in.readLong();
        this.ctime = in.readLong();
        this.big_url = in.readString();
        this.small_url = in.readString();
        this.voice_url = in.readString();
        this.voice_length = in.readInt();
        this.share_info = in.readParcelable(ChatMessageInfoSubStore.class.getClassLoader());
        this.content = in.readString();
        this.gift_info = in.readParcelable(ChatGiftInfo.class.getClassLoader());
        this.account_money = in.readString();
        this.remain_diamond = in.readString();
        this.has_msg = in.readInt();
    }
}
