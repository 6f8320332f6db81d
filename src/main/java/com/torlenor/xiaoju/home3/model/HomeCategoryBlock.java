/*
 * Parcelable holder for a list of category entries. The parcel holds only that typed list, which
 * is written with writeTypedList and read back through HomeCategoryInfo.CREATOR.
 */
package com.torlenor.xiaoju.home3.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

import java.util.ArrayList;

/**
 *         急速导航
 */
public class HomeCategoryBlock implements IModel, Parcelable {
    public ArrayList<HomeCategoryInfo> speedy_banner_img;


    public HomeCategoryBlock() {
    }

    protected HomeCategoryBlock(Parcel in) {
        // Must read exactly what writeToParcel writes; a list that was written as null comes back
        // as null, not as an empty list.
        speedy_banner_img = in.createTypedArrayList(HomeCategoryInfo.CREATOR);
    }

    public static final Creator<HomeCategoryBlock> CREATOR = new Creator<HomeCategoryBlock>() {
        @Override
        public HomeCategoryBlock createFromParcel(Parcel in) {
            return new HomeCategoryBlock(in);
        }

        @Override
        public HomeCategoryBlock[] newArray(int size) {
            return new HomeCategoryBlock[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(speedy_banner_img);
    }
}
