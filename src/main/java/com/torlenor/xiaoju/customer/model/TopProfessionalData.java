/*
 * Parcelable response that holds a ranking list of ProfessionalData, a FilterBean describing the
 * available filters, and a has_more paging flag. Parceling first hands off to BaseInfo, then
 * writes top_list, filter and has_more. The Parcel constructor reads them in the same order after
 * super(in). That order differs from the field declaration order, so both sides must change
 * together.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class TopProfessionalData extends BaseInfo implements Parcelable{
    /**
     * filter : {"banner":[{"name":"开发榜","sortKey":"developnum"},{"name":"开单榜","sortKey":"opennum"},{"name":"业绩榜","sortKey":"performance"},{"name":"活跃榜","sortKey":"proval"}],"list":[{"id":"1","name":"全部分类","sortKey":"category_id"}]}
     * has_more : 0
     */

    public FilterBean filter;
    /**
     * Integer paging flag taken from the response, which is 0 in the sample.
     */
    public int has_more;
    public List<ProfessionalData> top_list;

    public TopProfessionalData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.top_list);
        dest.writeParcelable(this.filter, flags);
        dest.writeInt(this.has_more);
    }

    protected TopProfessionalData(Parcel in) {
        super(in);
        // A null top_list round-trips as null, and elements are rebuilt through
        // ProfessionalData.CREATOR in their original order.
        this.top_list = in.createTypedArrayList(ProfessionalData.CREATOR);
        // Uses FilterBean's class loader so that its CREATOR can be found, and a null filter reads
        // back as null.
        this.filter = in.readParcelable(FilterBean.class.getClassLoader());
        this.has_more = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TopProfessionalData> CREATOR = new Parcelable.Creator<TopProfessionalData>() {
        @Override
        public TopProfessionalData createFromParcel(Parcel source) {
            return new TopProfessionalData(source);
        }

        @Override
        public TopProfessionalData[] newArray(int size) {
            return new TopProfessionalData[size];
        }
    };
}
