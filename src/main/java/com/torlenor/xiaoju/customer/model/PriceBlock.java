/*
 * Describes a price setting: a list of price strings plus two duration strings, written in a fixed
 * order. MergeCategoryConfig holds two of these.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PriceBlock implements Parcelable {
    public ArrayList<String> price_list;
    public String duration;
    public String min_duration;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList stores a count and then each string; a null list is stored so that
        // createStringArrayList returns null.
        dest.writeStringList(this.price_list);
        dest.writeString(this.duration);
        dest.writeString(this.min_duration);
    }

    public PriceBlock() {
    }

    protected PriceBlock(Parcel in) {
        // Rebuilds the list as a new ArrayList (for example, two written prices give a two-element
        // list) before the durations are read.
        this.price_list = in.createStringArrayList();
        this.duration = in.readString();
        this.min_duration = in.readString();
    }

    public static final Parcelable.Creator<PriceBlock> CREATOR = new Parcelable.Creator<PriceBlock>() {
        @Override
        public PriceBlock createFromParcel(Parcel source) {
            return new PriceBlock(source);
        }

        @Override
        public PriceBlock[] newArray(int size) {
            return new PriceBlock[size];
        }
    };
}
