/*
 * Parcelable page of results: the CategyInfo category list, a list of ServiceDatingInfo entries,
 * and the has_more and last_sync_id fields.
 */
package com.torlenor.xiaoju.servicer.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.CategyInfo;

import java.util.ArrayList;

public class ServiceDatingBlock extends BaseInfo {

    public ArrayList<CategyInfo> category_list;
    public ArrayList<ServiceDatingInfo> list;
    public int has_more;
    public String last_sync_id;

    public ServiceDatingBlock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class fields go first; the constructor below reads in exactly this order, so any
        // new field must be added at the same spot in both.
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and read back by createTypedArrayList as null, not as
        // an empty list.
        dest.writeTypedList(this.category_list);
        dest.writeTypedList(this.list);
        dest.writeInt(this.has_more);
        dest.writeString(this.last_sync_id);
    }

    protected ServiceDatingBlock(Parcel in) {
        // Must run first to consume the BaseInfo part of the parcel before this class's fields.
        super(in);
        this.category_list = in.createTypedArrayList(CategyInfo.CREATOR);
        this.list = in.createTypedArrayList(ServiceDatingInfo.CREATOR);
        this.has_more = in.readInt();
        this.last_sync_id = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ServiceDatingBlock> CREATOR = new Parcelable.Creator<ServiceDatingBlock>() {
        @Override
        public ServiceDatingBlock createFromParcel(Parcel source) {
            return new ServiceDatingBlock(source);
        }

        @Override
        public ServiceDatingBlock[] newArray(int size) {
            return new ServiceDatingBlock[size];
        }
    };
}
