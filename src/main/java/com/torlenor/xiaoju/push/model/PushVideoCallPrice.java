/*
 * Pairs a price string with an int call time and passes both as a Parcelable, with a toString for
 * logging. The string is written before the int, and reads follow the same order.
 */
package com.torlenor.xiaoju.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushVideoCallPrice implements Parcelable {
    public String prom_price;      //秒价格
    public int call_time;          //时间

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prom_price);
        dest.writeInt(this.call_time);
    }

    public PushVideoCallPrice() {
    }

    protected PushVideoCallPrice(Parcel in) {
        this.prom_price = in.readString();
        this.call_time = in.readInt();
    }

    public static final Parcelable.Creator<PushVideoCallPrice> CREATOR = new Parcelable.Creator<PushVideoCallPrice>() {
        @Override
        public PushVideoCallPrice createFromParcel(Parcel source) {
            return new PushVideoCallPrice(source);
        }

        @Override
        public PushVideoCallPrice[] newArray(int size) {
            return new PushVideoCallPrice[size];
        }
    };

    /**
     * Prints prom_price quoted and call_time bare, and a null price shows as 'null'.
     */
    @Override
    public String toString() {
        return "PushVideoCallPrice{" +
                "prom_price='" + prom_price + '\'' +
                ", call_time=" + call_time +
                '}';
    }

    /**
     * Returns 0 because the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
