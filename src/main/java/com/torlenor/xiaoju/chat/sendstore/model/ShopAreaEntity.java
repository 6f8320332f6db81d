/*
 * Describes one district filter entry, its name, key and neighborhood names. It is parcelled
 * directly as two strings followed by a string list, with no base class data.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @Description: 商家区域关键字json原始数据
 */
public class ShopAreaEntity implements Parcelable {
    private static final long serialVersionUID = 1L;

    public String district_name;//商家区域名称
    public String district_key;//商家区域关键字
    public ArrayList<String> neighborhoods;//区域下属小区名称list

    public ShopAreaEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.district_name);
        dest.writeString(this.district_key);
        // A null neighborhoods list survives as null, because createStringArrayList returns null
        // for the negative length marker that writeStringList writes.
        dest.writeStringList(this.neighborhoods);
    }

    /**
     * Reading the key before the name would silently swap the two, since both are plain strings.
     */
    protected ShopAreaEntity(Parcel in) {
        this.district_name = in.readString();
        this.district_key = in.readString();
        this.neighborhoods = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ShopAreaEntity> CREATOR = new Parcelable.Creator<ShopAreaEntity>() {
        @Override
        public ShopAreaEntity createFromParcel(Parcel source) {
            return new ShopAreaEntity(source);
        }

        @Override
        public ShopAreaEntity[] newArray(int size) {
            return new ShopAreaEntity[size];
        }
    };

}
