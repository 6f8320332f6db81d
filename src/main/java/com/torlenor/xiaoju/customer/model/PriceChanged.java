/*
 * Carries four strings for a price-change notice: a message, a call price, a quick-call text and a
 * bottom button text. GrabBackEntity and ReleaseBackEntity nest it and write it with
 * writeParcelable.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceChanged implements Parcelable{

    public String msg;
    public String call_video_price;
    public String speedy_call_text;
    public String bottom_button_text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings go out in declaration order. The Parcel constructor must read them in
        // exactly that order, or the values land in the wrong fields.
        dest.writeString(this.msg);
        dest.writeString(this.call_video_price);
        dest.writeString(this.speedy_call_text);
        dest.writeString(this.bottom_button_text);
    }

    public PriceChanged() {
    }

    protected PriceChanged(Parcel in) {
        this.msg = in.readString();
        this.call_video_price = in.readString();
        this.speedy_call_text = in.readString();
        this.bottom_button_text = in.readString();
    }

    public static final Parcelable.Creator<PriceChanged> CREATOR = new Parcelable.Creator<PriceChanged>() {
        @Override
        public PriceChanged createFromParcel(Parcel source) {
            return new PriceChanged(source);
        }

        @Override
        public PriceChanged[] newArray(int size) {
            return new PriceChanged[size];
        }
    };
}
