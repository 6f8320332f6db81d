/*
 * Parcelable pair of a province name and its city names. The list is written with writeStringList
 * and rebuilt with createStringArrayList, in step with the province string.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A province and its cities where servicers serve (online_city_list, coach_city_list).
 */
public class CoachCityList implements Parcelable {
    public String prov;
    public ArrayList<String> city;

    protected CoachCityList(Parcel in) {
        this.prov = in.readString();
        // createStringArrayList returns a new list, or null when a null list was written.
        this.city = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prov);
        dest.writeStringList(this.city);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoachCityList> CREATOR = new Creator<CoachCityList>() {
        @Override
        public CoachCityList createFromParcel(Parcel source) {
            return new CoachCityList(source);
        }

        @Override
        public CoachCityList[] newArray(int size) {
            return new CoachCityList[size];
        }
    };
}
