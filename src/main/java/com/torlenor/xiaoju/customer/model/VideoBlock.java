/*
 * Wraps a single CategoryInfo so it can travel in a Parcel. writeToParcel stores it as a nested
 * Parcelable, and the Parcel constructor restores it.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.common.model.CategoryInfo;

public class VideoBlock implements IModel, Parcelable {

    public CategoryInfo categoryInfo;

    public VideoBlock() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(this.categoryInfo, flags);
    }

    protected VideoBlock(Parcel in) {

        // CategoryInfo's class loader lets the Parcel resolve the nested object's class when
        // unparcelling.
        this.categoryInfo = in.readParcelable(CategoryInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<VideoBlock> CREATOR = new Parcelable.Creator<VideoBlock>() {
        @Override
        public VideoBlock createFromParcel(Parcel source) {
            return new VideoBlock(source);
        }

        @Override
        public VideoBlock[] newArray(int size) {
            return new VideoBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
