/*
 * Carries the title shown for the category filter group and passes it through a Parcel after the
 * base class data.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * @Description: 商家类目setting字段数据json
 */
public class CategoryListEntitySetting extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String title;
    public CategoryListEntitySetting() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run first, to match super(in) in the Parcel constructor. The title string is read
        // only after the base data has been consumed.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
    }

    protected CategoryListEntitySetting(Parcel in) {
        super(in);
        this.title = in.readString();
    }

    public static final Parcelable.Creator<CategoryListEntitySetting> CREATOR = new Parcelable.Creator<CategoryListEntitySetting>() {
        @Override
        public CategoryListEntitySetting createFromParcel(Parcel source) {
            return new CategoryListEntitySetting(source);
        }

        @Override
        public CategoryListEntitySetting[] newArray(int size) {
            return new CategoryListEntitySetting[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors.
        return 0;
    }
}
