/*
 * Holds one wheel sector's data and passes it between components as a Parcelable. writeToParcel
 * and the Parcel constructor must use the same order (action, text, icon, gift_info), or every
 * value read back shifts. bitmap is skipped both ways, so a copy read from a parcel has a null
 * bitmap. Turnboard then draws the sector's text until a picture is set again.
 */
package com.torlenor.xiaoju.videochat.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sector of the lucky wheel: what landing on it does (action "text": a task shown as text,
 * "turth": a truth question shown by its icon, "gift": a gift shown by the gift's picture). The
 * bitmap is the picture once loaded (LiveGiftDataManager.download); it is not parcelled.
 */
public class LuckyWheelInfo implements Parcelable {
    public String action;
    public String text;
    public String icon;
    public VideoGiftInfo gift_info;
    /**
     * transient also keeps reflection-based JSON serializers such as Gson from writing the bitmap.
     */
    public transient Bitmap bitmap;

    public LuckyWheelInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeString(this.text);
        dest.writeString(this.icon);
        dest.writeParcelable(this.gift_info, flags);
    }

    protected LuckyWheelInfo(Parcel in) {
        this.action = in.readString();
        this.text = in.readString();
        this.icon = in.readString();
        // The class loader lets the nested VideoGiftInfo's CREATOR be found; a null gift_info is
        // written as null and read back as null.
        this.gift_info = in.readParcelable(VideoGiftInfo.class.getClassLoader());
    }

    public static final Creator<LuckyWheelInfo> CREATOR = new Creator<LuckyWheelInfo>() {
        @Override
        public LuckyWheelInfo createFromParcel(Parcel source) {
            return new LuckyWheelInfo(source);
        }

        @Override
        public LuckyWheelInfo[] newArray(int size) {
            return new LuckyWheelInfo[size];
        }
    };
}
