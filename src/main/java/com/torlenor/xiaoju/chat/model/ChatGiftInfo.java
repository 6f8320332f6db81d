/*
 * Parcelable pair holding a gift's name and image address, written and read in that same order.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatGiftInfo implements Parcelable {


    /**
     * gift_name : 瑞兽
     * gift_img_url : http://img.example/gift.png
     */

    public String gift_name;
    public String gift_img_url;

    public ChatGiftInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gift_name);
        dest.writeString(this.gift_img_url);
    }

    /**
     * Reads the two fields in the order writeToParcel wrote them; a field written as null comes
     * back as null.
     */
    protected ChatGiftInfo(Parcel in) {
        this.gift_name = in.readString();
        this.gift_img_url = in.readString();
    }

    /**
     * Creator that Parcel readers such as createTypedArrayList use to rebuild single instances and
     * arrays.
     */
    public static final Parcelable.Creator<ChatGiftInfo> CREATOR = new Parcelable.Creator<ChatGiftInfo>() {
        @Override
        public ChatGiftInfo createFromParcel(Parcel source) {
            return new ChatGiftInfo(source);
        }

        @Override
        public ChatGiftInfo[] newArray(int size) {
            return new ChatGiftInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
