/*
 * Wraps a single list of CategoryInfo items as a model that can be parceled. The list is its only
 * state; it is written as a typed list and rebuilt with CategoryInfo.CREATOR.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.common.model.CategoryInfo;

import java.util.ArrayList;

public class DefaultCategoryBlock implements IModel, Parcelable {
    public ArrayList<CategoryInfo> categoryInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker with no items, and createTypedArrayList turns it back
        // into null rather than an empty list.
        dest.writeTypedList(categoryInfos);
    }

    public DefaultCategoryBlock() {
    }

    protected DefaultCategoryBlock(Parcel in) {
        this.categoryInfos = in.createTypedArrayList(CategoryInfo.CREATOR);
    }

    public static final Creator<DefaultCategoryBlock> CREATOR = new Creator<DefaultCategoryBlock>() {
        @Override
        public DefaultCategoryBlock createFromParcel(Parcel source) {
            return new DefaultCategoryBlock(source);
        }

        @Override
        public DefaultCategoryBlock[] newArray(int size) {
            return new DefaultCategoryBlock[size];
        }
    };
}
