/*
 * Holds two filter option lists, sex options and sort options, on top of the BaseInfo fields. It
 * parcels them in that order: base fields, then sex, then sort.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class FilterBean extends BaseInfo implements Parcelable {

    public List<SexBean> sex;
    public List<SortBean> sort;

    public FilterBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part must come first because the constructor calls super(in) before reading
        // either list; swapping sex and sort on only one side would rebuild each list with the
        // wrong CREATOR.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.sex);
        dest.writeTypedList(this.sort);
    }

    protected FilterBean(Parcel in) {
        super(in);
        this.sex = in.createTypedArrayList(SexBean.CREATOR);
        this.sort = in.createTypedArrayList(SortBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
        @Override
        public FilterBean createFromParcel(Parcel source) {
            return new FilterBean(source);
        }

        @Override
        public FilterBean[] newArray(int size) {
            return new FilterBean[size];
        }
    };
}
