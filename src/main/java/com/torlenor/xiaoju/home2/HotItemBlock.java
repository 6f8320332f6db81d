/*
 * Parcelable model pairing an int type with a list of CoachUserInfo, so the pair can travel in a
 * Bundle or Intent. writeToParcel writes the type first and then the list; the Parcel constructor
 * must read them back in that same order.
 */
package com.torlenor.xiaoju.home2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;

import java.util.ArrayList;

public class HotItemBlock implements IModel,Parcelable {

    public int type;
    public ArrayList<CoachUserInfo> list;

    public static final Creator<HotItemBlock> CREATOR = new Creator<HotItemBlock>() {
        @Override
        public HotItemBlock createFromParcel(Parcel source) {
            return new HotItemBlock(source);
        }

        @Override
        public HotItemBlock[] newArray(int size) {
            return new HotItemBlock[size];
        }
    };

    public HotItemBlock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeTypedList(this.list);
    }

    /**
     * A null list was written by writeTypedList as a -1 length, and createTypedArrayList turns
     * that back into null.
     */
    protected HotItemBlock(Parcel in) {
        this.type = in.readInt();
        this.list = in.createTypedArrayList(CoachUserInfo.CREATOR);
    }
}
