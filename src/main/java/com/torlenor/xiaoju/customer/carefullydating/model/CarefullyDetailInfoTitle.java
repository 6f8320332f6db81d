/*
 * Holds a title and subtitle pair for a detail item and moves them through a Parcel as two
 * strings. writeToParcel writes title then subtitle, and the Parcel constructor, which CREATOR
 * calls, reads them in that same order.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * content: 标题
 */
public class CarefullyDetailInfoTitle implements Parcelable {
        public String title;
        public String subtitle;

    public CarefullyDetailInfoTitle() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
    }

    /**
     * Swapping these two reads would silently exchange title and subtitle, since both are strings
     * and the Parcel keeps no names.
     */
    protected CarefullyDetailInfoTitle(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarefullyDetailInfoTitle> CREATOR = new Creator<CarefullyDetailInfoTitle>() {
        @Override
        public CarefullyDetailInfoTitle createFromParcel(Parcel source) {
            return new CarefullyDetailInfoTitle(source);
        }

        @Override
        public CarefullyDetailInfoTitle[] newArray(int size) {
            return new CarefullyDetailInfoTitle[size];
        }
    };
}
