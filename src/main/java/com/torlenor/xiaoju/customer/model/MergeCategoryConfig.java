/*
 * Groups two PriceBlock settings, merge_two and merge_three, and writes both to the Parcel as
 * nested Parcelables.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MergeCategoryConfig implements Parcelable {
    public PriceBlock merge_two;
    public PriceBlock merge_three;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // merge_two is written first and must be read first; either may be null, and
        // readParcelable then returns null.
        dest.writeParcelable(this.merge_two, flags);
        dest.writeParcelable(this.merge_three, flags);
    }

    public MergeCategoryConfig() {
    }

    protected MergeCategoryConfig(Parcel in) {
        // Both reads use PriceBlock's class loader so that the nested CREATOR can be found.
        this.merge_two = in.readParcelable(PriceBlock.class.getClassLoader());
        this.merge_three = in.readParcelable(PriceBlock.class.getClassLoader());
    }

    public static final Parcelable.Creator<MergeCategoryConfig> CREATOR = new Parcelable.Creator<MergeCategoryConfig>() {
        @Override
        public MergeCategoryConfig createFromParcel(Parcel source) {
            return new MergeCategoryConfig(source);
        }

        @Override
        public MergeCategoryConfig[] newArray(int size) {
            return new MergeCategoryConfig[size];
        }
    };
}
