/*
 * One child entry of a FilterListParentBean, holding postData, up_name and name strings. Gson
 * fills it from JSON, and it is parcelled for passing between components. writeToParcel and the
 * Parcel constructor handle postData and then up_name, in matching order.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FilterListSubBean implements Parcelable {

    /**
     * The JSON key is fixed by the annotation rather than taken from the field name.
     */
    @SerializedName("postData")
    public String postData;

    public String up_name;

    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postData);
        dest.writeString(this.up_name);
    }

    public FilterListSubBean() {
    }

    protected FilterListSubBean(Parcel in) {
        this.postData = in.readString();
        this.up_name = in.readString();
    }

    /**
     * createTypedArrayList in FilterListParentBean uses this CREATOR to rebuild each child.
     */
    public static final Creator<FilterListSubBean> CREATOR = new Creator<FilterListSubBean>() {
        @Override
        public FilterListSubBean createFromParcel(Parcel source) {
            return new FilterListSubBean(source);
        }

        @Override
        public FilterListSubBean[] newArray(int size) {
            return new FilterListSubBean[size];
        }
    };
}
