/*
 * Groups the category filter entries with the display setting for that filter, as nested inside
 * HotShopsEntity. Both are written to a Parcel as base data, then the list, then the setting, and
 * the Parcel constructor reads them back in that same order.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class CategoryListEntityBack extends BaseInfo {

    private static final long serialVersionUID = 1L;

    public ArrayList<CategoryListEntity> list;//商家类型列表
    public CategoryListEntitySetting display;

    public CategoryListEntityBack() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a negative length marker, so createTypedArrayList gives back
        // null rather than an empty list.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.display, flags);
    }

    protected CategoryListEntityBack(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CategoryListEntity.CREATOR);
        // The setting class's loader lets the Parcel locate its CREATOR when the nested object is
        // rebuilt; a null display comes back as null.
        this.display = in.readParcelable(CategoryListEntitySetting.class.getClassLoader());
    }

    public static final Parcelable.Creator<CategoryListEntityBack> CREATOR = new Parcelable.Creator<CategoryListEntityBack>() {
        @Override
        public CategoryListEntityBack createFromParcel(Parcel source) {
            return new CategoryListEntityBack(source);
        }

        @Override
        public CategoryListEntityBack[] newArray(int size) {
            return new CategoryListEntityBack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
