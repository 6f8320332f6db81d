/*
 * Holds three strings (id, img and content) with no base class, and parcels them in the order id,
 * img, content; the CREATOR rebuilds instances through the matching constructor.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarefullyInfo implements Parcelable {
    public String id;
    public String img;
    public String content;

    public CarefullyInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.content);
    }

    /**
     * A null field comes back as null, because Parcel.writeString and readString keep nulls.
     */
    protected CarefullyInfo(Parcel in) {
        this.id = in.readString();
        this.img = in.readString();
        this.content = in.readString();
    }

    public static final Creator<CarefullyInfo> CREATOR = new Creator<CarefullyInfo>() {
        @Override
        public CarefullyInfo createFromParcel(Parcel source) {
            return new CarefullyInfo(source);
        }

        @Override
        public CarefullyInfo[] newArray(int size) {
            return new CarefullyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
