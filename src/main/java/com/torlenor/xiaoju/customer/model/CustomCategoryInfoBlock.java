/*
 * Groups a titled list of CategoryInfo items, together with a second "more" title, as a model that
 * can be parceled. The two titles are written first and the list last, and the Parcel constructor
 * reads them back in that same order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.common.model.CategoryInfo;

import java.util.ArrayList;

public class CustomCategoryInfoBlock implements IModel, Parcelable {
    public String moreTitle;
    public String title;
    public ArrayList<CategoryInfo> customInfoList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.moreTitle);
        dest.writeString(this.title);
        // The list is written with its size so createTypedArrayList can rebuild it with
        // CategoryInfo.CREATOR; a null list comes back as null, not as an empty list.
        dest.writeTypedList(customInfoList);
    }

    public CustomCategoryInfoBlock() {
    }

    protected CustomCategoryInfoBlock(Parcel in) {
        this.moreTitle = in.readString();
        this.title = in.readString();
        this.customInfoList = in.createTypedArrayList(CategoryInfo.CREATOR);
    }

    public static final Creator<CustomCategoryInfoBlock> CREATOR = new Creator<CustomCategoryInfoBlock>() {
        @Override
        public CustomCategoryInfoBlock createFromParcel(Parcel source) {
            return new CustomCategoryInfoBlock(source);
        }

        @Override
        public CustomCategoryInfoBlock[] newArray(int size) {
            return new CustomCategoryInfoBlock[size];
        }
    };
}
