/*
 * Carries the store location block of a detail item: city, shop id and name, a price text, a
 * coordinate string and a distance, all kept as strings. writeToParcel and the Parcel constructor
 * move the six fields in the same order, and CREATOR rebuilds instances from a Parcel through that
 * constructor.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarefullyDetailInfoAddress implements Parcelable {
    public String city_name;
    public String shop_id;
    public String shop_name;
    public String price_desc;
    /**
     * Both coordinates sit in this one string; nothing here splits or parses it.
     */
    public String long_lat;
    public String distance;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city_name);
        dest.writeString(this.shop_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.price_desc);
        dest.writeString(this.long_lat);
        dest.writeString(this.distance);
    }

    public CarefullyDetailInfoAddress() {
    }

    /**
     * Reads must mirror writeToParcel's order exactly, since Parcel strings are positional and
     * carry no field names. Null strings round-trip as null.
     */
    protected CarefullyDetailInfoAddress(Parcel in) {
        this.city_name = in.readString();
        this.shop_id = in.readString();
        this.shop_name = in.readString();
        this.price_desc = in.readString();
        this.long_lat = in.readString();
        this.distance = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarefullyDetailInfoAddress> CREATOR = new Creator<CarefullyDetailInfoAddress>() {
        @Override
        public CarefullyDetailInfoAddress createFromParcel(Parcel source) {
            return new CarefullyDetailInfoAddress(source);
        }

        @Override
        public CarefullyDetailInfoAddress[] newArray(int size) {
            return new CarefullyDetailInfoAddress[size];
        }
    };
}
