/*
 * Parcelable banner list entry holding a name, a postData string and nested ServicerBannerListInfo
 * items; instances sit inside ServicerBanner.list.
 */
package com.torlenor.xiaoju.vip.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServicerBannerList implements Parcelable {
    public String name;
    /**
     * The serialized name equals the field name, so the JSON key stays "postData" even if the
     * field is renamed.
     */
    @SerializedName("postData")
    public String postData;
    public List<ServicerBannerListInfo> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.postData);
        dest.writeTypedList(this.list);
    }

    public ServicerBannerList() {
    }

    /**
     * Field order must match writeToParcel: name, then postData, then the typed list.
     */
    protected ServicerBannerList(Parcel in) {
        this.name = in.readString();
        this.postData = in.readString();
        this.list = in.createTypedArrayList(ServicerBannerListInfo.CREATOR);
    }

    public static final Creator<ServicerBannerList> CREATOR = new Creator<ServicerBannerList>() {
        @Override
        public ServicerBannerList createFromParcel(Parcel source) {
            return new ServicerBannerList(source);
        }

        @Override
        public ServicerBannerList[] newArray(int size) {
            return new ServicerBannerList[size];
        }
    };
}
