/*
 * Response payload that adds two memory figures and a list of CommentDataEntity tag entries to
 * BaseInfo, each with a plain getter and setter. Parceling first hands off to BaseInfo, then
 * writes end_memory, peak_memory and the typed list in that order. The Parcel constructor reads
 * them back in the same order after super(in).
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class TagBean extends BaseInfo {

    /**
     * end_memory : 6882424
     * peak_memory : 8718736
     * comment_data : [{"tagid":"1","tagname":"经验丰富","count":30},{"tagid":"2","tagname":"手法扎实","count":17},{"tagid":"7","tagname":"转介绍优惠","count":12},{"tagid":"8","tagname":"赠送券","count":9},{"tagid":"4","tagname":"会员价格","count":9}]
     */


    private double end_memory;
    /**
     * Stored as a double, even though the sample values are whole numbers.
     */
    private double peak_memory;

    private List<CommentDataEntity> comment_data;

    public double getEnd_memory() {
        return end_memory;
    }

    public void setEnd_memory(double end_memory) {
        this.end_memory = end_memory;
    }

    public double getPeak_memory() {
        return peak_memory;
    }

    public void setPeak_memory(double peak_memory) {
        this.peak_memory = peak_memory;
    }

    public List<CommentDataEntity> getComment_data() {
        return comment_data;
    }

    public void setComment_data(List<CommentDataEntity> comment_data) {
        this.comment_data = comment_data;
    }

    public TagBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.end_memory);
        dest.writeDouble(this.peak_memory);
        // A null list is written with a length of -1, which createTypedArrayList turns back into
        // null on reading.
        dest.writeTypedList(this.comment_data);
    }

    protected TagBean(Parcel in) {
        super(in);
        this.end_memory = in.readDouble();
        this.peak_memory = in.readDouble();
        // Rebuilds each element through CommentDataEntity.CREATOR and keeps the element order.
        this.comment_data = in.createTypedArrayList(CommentDataEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
