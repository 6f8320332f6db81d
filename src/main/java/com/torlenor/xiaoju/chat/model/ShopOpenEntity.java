/*
 * Top of a three-level structure: funcName plus a ShopFuncData, which itself holds a
 * ShopShareInfoEntity. Gson fills it from the funcName and funcData keys, and it can also travel
 * through a Parcel.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShopOpenEntity implements Parcelable {
    @SerializedName("funcName")
    public String funcName;
    @SerializedName("funcData")
    public ShopFuncData funcData;

    public ShopOpenEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(funcName);
        // Writing funcData calls ShopFuncData.writeToParcel, which in turn calls
        // ShopShareInfoEntity.writeToParcel, so all three levels land in one parcel.
        dest.writeParcelable(funcData, flags);
    }

    protected ShopOpenEntity(Parcel in) {
        funcName = in.readString();
        funcData = in.readParcelable(ShopFuncData.class.getClassLoader());
    }

    public static final Creator<ShopOpenEntity> CREATOR = new Creator<ShopOpenEntity>() {
        @Override
        public ShopOpenEntity createFromParcel(Parcel in) {
            return new ShopOpenEntity(in);
        }

        @Override
        public ShopOpenEntity[] newArray(int size) {
            return new ShopOpenEntity[size];
        }
    };
}
