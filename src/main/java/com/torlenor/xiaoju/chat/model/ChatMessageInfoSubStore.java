/*
 * Carries four strings and a nested ShopOpenEntity, and lets Android pass them between components
 * as a Parcel. The Parcel constructor reads the fields back in exactly the order that
 * writeToParcel writes them.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatMessageInfoSubStore implements Parcelable {
    public String title;
    public String desc;
    public String type;
    public String img_path;
    public ShopOpenEntity open;

    public ChatMessageInfoSubStore(Parcel in) {
        title = in.readString();
        desc = in.readString();
        type = in.readString();
        img_path = in.readString();
        // The nested object is read with ShopOpenEntity's class loader; a null written for open
        // reads back as null.
        open = in.readParcelable(ShopOpenEntity.class.getClassLoader());
    }

    /**
     * Leaves every field null, for callers that fill the fields directly.
     */
    public ChatMessageInfoSubStore() {
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ChatMessageInfoSubStore> CREATOR = new Creator<ChatMessageInfoSubStore>() {
        @Override
        public ChatMessageInfoSubStore createFromParcel(Parcel in) {
            return new ChatMessageInfoSubStore(in);
        }

        @Override
        public ChatMessageInfoSubStore[] newArray(int size) {
            return new ChatMessageInfoSubStore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(type);
        dest.writeString(img_path);
        // The write order (title, desc, type, img_path, open) must match the Parcel constructor;
        // flags are passed on to the nested object.
        dest.writeParcelable(open, flags);
    }

    @Override
    public String toString() {
        return "ChatMessageInfoSubStore{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", type='" + type + '\'' +
                ", img_path='" + img_path + '\'' +
                ", open=" + open +
                '}';
    }
}
