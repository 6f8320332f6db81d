/*
 * Describes one filter group: its title, up_name, the current choice, two int flags and a list of
 * FilterListParentBean entries, each holding its own FilterListSubBean list. The five scalar
 * fields are parcelled first and the list last, and the Parcel constructor reads them back in the
 * same order. The nested lists are rebuilt through the element classes' CREATOR fields.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FilterInfo implements Parcelable {
    /**
     * 筛选条件标题
     */
    public String name;

    public String up_name;

    /**
     * 当前选中的筛选条件
     */
    public String current;

    /**
     * 是否有二级列表
     */
    public int has_sub;

    /**
     * 列表是否要更新
     */
    public int is_update;

    public List<FilterListParentBean> list;

    public FilterInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.up_name);
        dest.writeString(this.current);
        dest.writeInt(this.has_sub);
        dest.writeInt(this.is_update);
        // writeTypedList writes a count and then each element through
        // FilterListParentBean.writeToParcel. A null list is written as a marker, and
        // createTypedArrayList returns null for it.
        dest.writeTypedList(this.list);
    }

    protected FilterInfo(Parcel in) {
        this.name = in.readString();
        this.up_name = in.readString();
        this.current = in.readString();
        this.has_sub = in.readInt();
        this.is_update = in.readInt();
        this.list = in.createTypedArrayList(FilterListParentBean.CREATOR);
    }

    public static final Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel source) {
            return new FilterInfo(source);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };
}
