/*
 * Holds a geocoding status string and a list of Geocodes results, carried through a Parcel. The
 * list is written and rebuilt with Geocodes.CREATOR, so each element travels in the field order
 * Geocodes defines.
 */
package com.torlenor.xiaoju.chat.sendmap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GaoDeLocation implements Parcelable {

    public String status;
    public ArrayList<Geocodes> geocodes;

    public GaoDeLocation() {}

    protected GaoDeLocation(Parcel in) {
        status = in.readString();
        // A list written as null comes back as null, not empty.
        geocodes = in.createTypedArrayList(Geocodes.CREATOR);
    }

    public static final Creator<GaoDeLocation> CREATOR = new Creator<GaoDeLocation>() {
        @Override
        public GaoDeLocation createFromParcel(Parcel in) {
            return new GaoDeLocation(in);
        }

        @Override
        public GaoDeLocation[] newArray(int size) {
            return new GaoDeLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status first, then the list, matching the constructor.
        dest.writeString(status);
        dest.writeTypedList(geocodes);
    }
}
