/*
 * Parcelable block that pairs an int type with a list of CoachUserInfo entries.
 */
package com.torlenor.xiaoju.home3.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;

import java.util.ArrayList;

/***
 *          首页项目
 */
public class HotItemBlock implements IModel, Parcelable {

    public int type;
    public ArrayList<CoachUserInfo> list;


    public HotItemBlock() {
    }

    /**
     * Reads the type before the list, matching writeToParcel. List items are rebuilt through
     * CoachUserInfo.CREATOR, and a list written as null is read back as null.
     */
    protected HotItemBlock(Parcel in) {
        type = in.readInt();
        list = in.createTypedArrayList(CoachUserInfo.CREATOR);
    }

    public static final Creator<HotItemBlock> CREATOR = new Creator<HotItemBlock>() {
        @Override
        public HotItemBlock createFromParcel(Parcel in) {
            return new HotItemBlock(in);
        }

        @Override
        public HotItemBlock[] newArray(int size) {
            return new HotItemBlock[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeTypedList(list);
    }
}
