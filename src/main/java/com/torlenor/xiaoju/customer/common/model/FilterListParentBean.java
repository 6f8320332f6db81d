/*
 * One parent entry in a filter list, holding name, up_name, a postData string and its child
 * FilterListSubBean entries. Gson builds instances from JSON, and they are passed between
 * components as a Parcelable. The child list is written first and then the three strings, and the
 * Parcel constructor reads in that same order.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterListParentBean implements Parcelable {

    public List<FilterListSubBean> list;

    /**
     * The annotation fixes the JSON key for Gson, so renaming the Java field would not change the
     * key that is read.
     */
    @SerializedName("postData")
    public String postData;

    public String up_name;

    public String name;

    public FilterListParentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeString(this.postData);
        dest.writeString(this.up_name);
        dest.writeString(this.name);
    }

    protected FilterListParentBean(Parcel in) {
        this.list = in.createTypedArrayList(FilterListSubBean.CREATOR);
        this.postData = in.readString();
        this.up_name = in.readString();
        this.name = in.readString();
    }

    public static final Creator<FilterListParentBean> CREATOR = new Creator<FilterListParentBean>() {
        @Override
        public FilterListParentBean createFromParcel(Parcel source) {
            return new FilterListParentBean(source);
        }

        @Override
        public FilterListParentBean[] newArray(int size) {
            return new FilterListParentBean[size];
        }
    };
}
