/*
 * Holds a star count and a description text and moves them through a Parcel, the int first and the
 * string second. The Parcel constructor, reached through CREATOR, reads them back in that order,
 * so both sides must change together.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * content:描述(不包含图片路径)
 */
    public class CarefullyDetailInfodescription implements Parcelable {
        public int star;
        public String desc;

    public CarefullyDetailInfodescription() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // star is written as a plain int, so an unset value comes back as 0 rather than null.
        dest.writeInt(this.star);
        dest.writeString(this.desc);
    }

    protected CarefullyDetailInfodescription(Parcel in) {
        this.star = in.readInt();
        this.desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarefullyDetailInfodescription> CREATOR = new Creator<CarefullyDetailInfodescription>() {
        @Override
        public CarefullyDetailInfodescription createFromParcel(Parcel source) {
            return new CarefullyDetailInfodescription(source);
        }

        @Override
        public CarefullyDetailInfodescription[] newArray(int size) {
            return new CarefullyDetailInfodescription[size];
        }
    };
}
