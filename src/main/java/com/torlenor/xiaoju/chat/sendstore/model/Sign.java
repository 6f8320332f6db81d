/*
 * Holds a selection popup's display text, filter values, chosen indexes and resulting post data,
 * and passes them through a Parcel. Both parcel methods start with mPopIndex and isSelected and
 * end with postData and selectMaps, an order unlike the field declarations, so the two sides must
 * change together.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class Sign implements Parcelable {

    public String mTitle;//弹窗标题
    public String mButtonText;//按钮文案
    public int board_type;
    public String order;
    public int sex;
    public int isVideo;
    public String prov;
    public String city;
    /**
     * The -1 default applies only to objects built with new Sign(); unparcelling overwrites it
     * with whatever value was written.
     */
    public int type = -1;//type 0,不考虑_v_i_p（男生），1，考虑_v_i_p（男生）,-1（无性别限制，也无类型限制）
    public int mParentIndex;
    public int mChildIndex;
    public boolean isSelected;
    public String postData;//点击确定后的postData
    public HashMap<Integer, Integer> selectMaps;
    public int mPopIndex;//弹窗的索引


    public Sign() {
    }

    protected Sign(Parcel in) {
        this.mPopIndex = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.isSelected = in.readByte() != 0;
        this.sex = in.readInt();
        this.prov = in.readString();
        this.city = in.readString();
        this.type = in.readInt();
        this.isVideo = in.readInt();
        this.mTitle = in.readString();
        this.mButtonText = in.readString();
        this.board_type = in.readInt();
        this.order = in.readString();
        this.mParentIndex = in.readInt();
        this.mChildIndex = in.readInt();
        this.postData = in.readString();
        // This is an unchecked cast: readSerializable returns whatever object writeToParcel
        // serialized, which here is the HashMap of Integer to Integer.
        this.selectMaps = (HashMap<Integer, Integer>) in.readSerializable();
    }

    public static final Creator<Sign> CREATOR = new Creator<Sign>() {
        @Override
        public Sign createFromParcel(Parcel in) {
            return new Sign(in);
        }

        @Override
        public Sign[] newArray(int size) {
            return new Sign[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must mirror the Parcel constructor exactly; for example, type is the sixth
        // value on both sides.
        parcel.writeInt(this.mPopIndex);
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.sex);
        parcel.writeString(this.prov);
        parcel.writeString(this.city);
        parcel.writeInt(this.type);
        parcel.writeInt(this.isVideo);
        parcel.writeString(this.mTitle);
        parcel.writeString(this.mButtonText);
        parcel.writeInt(this.board_type);
        parcel.writeString(this.order);
        parcel.writeInt(this.mParentIndex);
        parcel.writeInt(this.mChildIndex);
        parcel.writeString(this.postData);
        parcel.writeSerializable(this.selectMaps);
    }
}
