/*
 * Carries one price option as four ints plus a text, parcelled in declaration order and read back
 * in the same order by the Parcel constructor, with CREATOR as the entry point Android uses to
 * rebuild it.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoPriceConfig implements Parcelable {
    public int price_id;
    public int price;
    public int enable;
    public int check;

    public String unlockText;

    public VideoPriceConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.price_id);
        dest.writeInt(this.price);
        dest.writeInt(this.enable);
        dest.writeInt(this.check);
        dest.writeString(this.unlockText);
    }

    /**
     * The reads must follow writeToParcel exactly, four ints then one string, so a new field has
     * to be appended at the same spot in both methods.
     */
    protected VideoPriceConfig(Parcel in) {
        this.price_id = in.readInt();
        this.price = in.readInt();
        this.enable = in.readInt();
        this.check = in.readInt();
        this.unlockText = in.readString();
    }

    public static final Creator<VideoPriceConfig> CREATOR = new Creator<VideoPriceConfig>() {
        @Override
        public VideoPriceConfig createFromParcel(Parcel source) {
            return new VideoPriceConfig(source);
        }

        @Override
        public VideoPriceConfig[] newArray(int size) {
            return new VideoPriceConfig[size];
        }
    };
}
