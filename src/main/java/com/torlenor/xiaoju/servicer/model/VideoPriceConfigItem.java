/*
 * Holds two lists of Integer values and passes them between Android components as a Parcelable,
 * writing price and then num and reading them back in that order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoPriceConfigItem implements Parcelable {
    public List<Integer> price;
    public List<Integer> num;

    public VideoPriceConfigItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.price);
        dest.writeList(this.num);
    }

    /**
     * Each list is created before readList fills it, so after unparcelling both fields are always
     * ArrayList instances whatever List was written; Integer's class loader lets the generic list
     * reader resolve the boxed values.
     */
    protected VideoPriceConfigItem(Parcel in) {
        this.price = new ArrayList<Integer>();
        in.readList(this.price, Integer.class.getClassLoader());
        this.num = new ArrayList<Integer>();
        in.readList(this.num, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<VideoPriceConfigItem> CREATOR = new Parcelable.Creator<VideoPriceConfigItem>() {
        @Override
        public VideoPriceConfigItem createFromParcel(Parcel source) {
            return new VideoPriceConfigItem(source);
        }

        @Override
        public VideoPriceConfigItem[] newArray(int size) {
            return new VideoPriceConfigItem[size];
        }
    };
}
