/*
 * Holds one geocoding result as four strings: address, province, city and location. All four go
 * through a Parcel in the order location, formatted_address, province, city, which is not their
 * declaration order.
 */
package com.torlenor.xiaoju.chat.sendmap;

import android.os.Parcel;
import android.os.Parcelable;

public class Geocodes implements Parcelable {

    public String formatted_address;
    public String province;
    public String city;
    public String location;

    public Geocodes() {
    }

    /**
     * All four fields are strings, so a read out of step with writeToParcel would put values into
     * the wrong fields with no error.
     */
    protected Geocodes(Parcel in) {
        location = in.readString();
        formatted_address = in.readString();
        province = in.readString();
        city = in.readString();
    }

    public static final Creator<Geocodes> CREATOR = new Creator<Geocodes>() {
        @Override
        public Geocodes createFromParcel(Parcel in) {
            return new Geocodes(in);
        }

        @Override
        public Geocodes[] newArray(int size) {
            return new Geocodes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the Parcel constructor.
        dest.writeString(location);
        dest.writeString(formatted_address);
        dest.writeString(province);
        dest.writeString(city);
    }
}
