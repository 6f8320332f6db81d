/*
 * Groups a gift section's title, tips and list of VideoGiftInfo entries, writing the two strings
 * to a parcel and then the list, and reading them back in that order.
 */
package com.torlenor.xiaoju.servicer.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.ArrayList;

public class WishGIftInfo implements Parcelable {
    public String gift_title;
    public String gift_tips;
    public ArrayList<VideoGiftInfo> gift_info;

    public WishGIftInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gift_title);
        dest.writeString(this.gift_tips);
        // writeTypedList stores the list size and then each element's own fields, with no class
        // names, so the reader must supply VideoGiftInfo.CREATOR; a null list is written as size
        // -1.
        dest.writeTypedList(this.gift_info);
    }

    protected WishGIftInfo(Parcel in) {
        this.gift_title = in.readString();
        this.gift_tips = in.readString();
        // Returns null when the writer stored a null list.
        this.gift_info = in.createTypedArrayList(VideoGiftInfo.CREATOR);
    }

    public static final Creator<WishGIftInfo> CREATOR = new Creator<WishGIftInfo>() {
        @Override
        public WishGIftInfo createFromParcel(Parcel source) {
            return new WishGIftInfo(source);
        }

        @Override
        public WishGIftInfo[] newArray(int size) {
            return new WishGIftInfo[size];
        }
    };
}
