/*
 * Wraps a list of wheel entries on top of the BaseInfo fields and parcels the list after the base
 * class data.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class LuckyGameBlock extends BaseInfo {
    public ArrayList<LuckyWheelInfo> turntable_list;

    public LuckyGameBlock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The elements are written without class names through their own writeToParcel, so the
        // constructor must read them with LuckyWheelInfo.CREATOR; a null list comes back null and
        // an empty one comes back empty.
        dest.writeTypedList(this.turntable_list);
    }

    protected LuckyGameBlock(Parcel in) {
        super(in);
        this.turntable_list = in.createTypedArrayList(LuckyWheelInfo.CREATOR);
    }

    public static final Creator<LuckyGameBlock> CREATOR = new Creator<LuckyGameBlock>() {
        @Override
        public LuckyGameBlock createFromParcel(Parcel source) {
            return new LuckyGameBlock(source);
        }

        @Override
        public LuckyGameBlock[] newArray(int size) {
            return new LuckyGameBlock[size];
        }
    };
}
