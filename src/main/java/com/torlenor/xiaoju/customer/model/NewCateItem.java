/*
 * Pairs a category icon with a list of CategoryInfo entries. The class is both an IModel and a
 * Parcelable, and it writes the icon as a nested object and the list as a typed list.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.common.model.CategoryInfo;

import java.util.List;

public class NewCateItem implements Parcelable, IModel {
    public CategoryIconInfo categoryIconInfo;
    public List<CategoryInfo> categoryInfoList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.categoryIconInfo, flags);
        // The list is written after the icon, and the constructor reads the two in the same order.
        dest.writeTypedList(this.categoryInfoList);
    }

    public NewCateItem() {
    }

    protected NewCateItem(Parcel in) {
        this.categoryIconInfo = in.readParcelable(CategoryIconInfo.class.getClassLoader());
        // The typed list is rebuilt through CategoryInfo.CREATOR; the result is null when null was
        // written.
        this.categoryInfoList = in.createTypedArrayList(CategoryInfo.CREATOR);
    }

    public static final Parcelable.Creator<NewCateItem> CREATOR = new Parcelable.Creator<NewCateItem>() {
        @Override
        public NewCateItem createFromParcel(Parcel source) {
            return new NewCateItem(source);
        }

        @Override
        public NewCateItem[] newArray(int size) {
            return new NewCateItem[size];
        }
    };
}
