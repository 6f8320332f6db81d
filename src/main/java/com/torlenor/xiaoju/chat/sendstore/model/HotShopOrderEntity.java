/*
 * Represents one sort option, a key paired with a display value, listed under SortListEntityBack
 * and parcelled after the base class data.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * @Description: 商家排序数组json实体类
 */
public class HotShopOrderEntity extends BaseInfo {

    private static final long serialVersionUID = 1L;

    public String sort_key;
    public String sort_value;

    public HotShopOrderEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Key is written before value, and the Parcel constructor reads the two strings in that
        // order. Swapping one side would swap key and value on restore.
        dest.writeString(this.sort_key);
        dest.writeString(this.sort_value);
    }

    protected HotShopOrderEntity(Parcel in) {
        super(in);
        this.sort_key = in.readString();
        this.sort_value = in.readString();
    }

    public static final Parcelable.Creator<HotShopOrderEntity> CREATOR = new Parcelable.Creator<HotShopOrderEntity>() {
        @Override
        public HotShopOrderEntity createFromParcel(Parcel source) {
            return new HotShopOrderEntity(source);
        }

        @Override
        public HotShopOrderEntity[] newArray(int size) {
            return new HotShopOrderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is zero.
        return 0;
    }


}
