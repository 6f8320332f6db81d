/*
 * Parcelable group of banner lists: a name plus ServicerBannerList entries, written and read in
 * that order.
 */
package com.torlenor.xiaoju.vip.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServicerBanner implements Parcelable {
    public String name;
    public List<ServicerBannerList> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.list);
    }

    public ServicerBanner() {
    }

    protected ServicerBanner(Parcel in) {
        this.name = in.readString();
        // Reads fields in the order writeToParcel wrote them; a null list written as a typed list
        // comes back as null.
        this.list = in.createTypedArrayList(ServicerBannerList.CREATOR);
    }

    /**
     * Used by Parcel, and by containers such as ServicerBlock, to rebuild instances.
     */
    public static final Creator<ServicerBanner> CREATOR = new Creator<ServicerBanner>() {
        @Override
        public ServicerBanner createFromParcel(Parcel source) {
            return new ServicerBanner(source);
        }

        @Override
        public ServicerBanner[] newArray(int size) {
            return new ServicerBanner[size];
        }
    };
}
