/*
 * Carries one page of search results, made of the state inherited from BaseInfo plus has_more,
 * last_id and a list of ServiceSearchItem entries, and packs all of it into a Parcel.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class ServiceSearchData extends BaseInfo {

    /**
     * has_more : 0
     * last_id :
     * user_list : []
     */

    public int has_more;
    public String last_id;
    public List<ServiceSearchItem> user_list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state is written first, so the Parcel constructor must call super(in) before
        // reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.has_more);
        dest.writeString(this.last_id);
        // writeTypedList writes each item through ServiceSearchItem.writeToParcel, and
        // createTypedArrayList with that class's CREATOR undoes it. A null list round-trips as
        // null.
        dest.writeTypedList(this.user_list);
    }

    public ServiceSearchData() {
    }

    protected ServiceSearchData(Parcel in) {
        super(in);
        this.has_more = in.readInt();
        this.last_id = in.readString();
        this.user_list = in.createTypedArrayList(ServiceSearchItem.CREATOR);
    }

    public static final Parcelable.Creator<ServiceSearchData> CREATOR = new Parcelable.Creator<ServiceSearchData>() {
        @Override
        public ServiceSearchData createFromParcel(Parcel source) {
            return new ServiceSearchData(source);
        }

        @Override
        public ServiceSearchData[] newArray(int size) {
            return new ServiceSearchData[size];
        }
    };
}
