/*
 * Leaf item of the banner tree: a name and a postData string, parceled as two strings so it can
 * travel inside ServicerBannerList.
 */
package com.torlenor.xiaoju.vip.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServicerBannerListInfo implements Parcelable {
    public String name;
    /**
     * Pins the JSON key to "postData" regardless of the field's name.
     */
    @SerializedName("postData")
    public String postData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.postData);
    }

    public ServicerBannerListInfo() {
    }

    /**
     * Reads name before postData, the order writeToParcel writes them.
     */
    protected ServicerBannerListInfo(Parcel in) {
        this.name = in.readString();
        this.postData = in.readString();
    }

    public static final Creator<ServicerBannerListInfo> CREATOR = new Creator<ServicerBannerListInfo>() {
        @Override
        public ServicerBannerListInfo createFromParcel(Parcel source) {
            return new ServicerBannerListInfo(source);
        }

        @Override
        public ServicerBannerListInfo[] newArray(int size) {
            return new ServicerBannerListInfo[size];
        }
    };
}
