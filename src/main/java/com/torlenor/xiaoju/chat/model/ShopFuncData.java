/*
 * Pairs a page name with a nested ShopShareInfoEntity and supports both Gson, via the pageName
 * key, and Parcel transport. toString prints both, relying on the nested object's own toString.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShopFuncData implements Parcelable {
    @SerializedName("pageName")
    public String pageName;
    public ShopShareInfoEntity data;

    public ShopFuncData() {
    }

    protected ShopFuncData(Parcel in) {
        pageName = in.readString();
        data = in.readParcelable(ShopShareInfoEntity.class.getClassLoader());
    }

    public static final Creator<ShopFuncData> CREATOR = new Creator<ShopFuncData>() {
        @Override
        public ShopFuncData createFromParcel(Parcel in) {
            return new ShopFuncData(in);
        }

        @Override
        public ShopFuncData[] newArray(int size) {
            return new ShopFuncData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pageName is written before data, and the Parcel constructor reads them in that order. A
        // null data is written as null by writeParcelable and read back as null.
        dest.writeString(pageName);
        dest.writeParcelable(data, flags);
    }

    @Override
    public String toString() {
        return "ShopFuncData{" +
                "pageName='" + pageName + '\'' +
                ", data=" + data +
                '}';
    }
}
