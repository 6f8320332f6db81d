/*
 * Holds one merchant category entry, a key with its display name, and carries it across Android
 * Parcels. The base class data comes first, then the two strings, and writeToParcel and the Parcel
 * constructor must keep exactly that order.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * @Description: 商家类目分类数据json
 */
public class CategoryListEntity extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String category_key;//商家类目值
    public String category_value;//商家类目名称

    public CategoryListEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first because the Parcel constructor calls super(in) before it reads the
        // two strings. Reordering either side would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.category_key);
        dest.writeString(this.category_value);
    }

    protected CategoryListEntity(Parcel in) {
        super(in);
        this.category_key = in.readString();
        this.category_value = in.readString();
    }

    public static final Parcelable.Creator<CategoryListEntity> CREATOR = new Parcelable.Creator<CategoryListEntity>() {
        @Override
        public CategoryListEntity createFromParcel(Parcel source) {
            return new CategoryListEntity(source);
        }

        @Override
        public CategoryListEntity[] newArray(int size) {
            return new CategoryListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
