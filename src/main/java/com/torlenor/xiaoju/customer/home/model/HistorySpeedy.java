/*
 * Wraps a list of previously used CategoryInfo entries so it can travel as a Parcelable. The list
 * is written as a typed list and read back with CategoryInfo.CREATOR, and those two must stay
 * paired.
 */
package com.torlenor.xiaoju.customer.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.common.model.CategoryInfo;

import java.util.ArrayList;

public class HistorySpeedy implements IModel,Parcelable{
    public ArrayList<CategoryInfo> history_speedy;

    public HistorySpeedy(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.history_speedy);
    }

    protected HistorySpeedy(Parcel in) {
        // A list written as null comes back as null, so readers still have to check it.
        this.history_speedy = in.createTypedArrayList(CategoryInfo.CREATOR);
    }

    public static final Parcelable.Creator<HistorySpeedy> CREATOR = new Parcelable.Creator<HistorySpeedy>() {
        @Override
        public HistorySpeedy createFromParcel(Parcel source) {
            return new HistorySpeedy(source);
        }

        @Override
        public HistorySpeedy[] newArray(int size) {
            return new HistorySpeedy[size];
        }
    };
}
