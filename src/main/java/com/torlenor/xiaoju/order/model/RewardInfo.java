/*
 * Parcelable reward entry of a price string and an image URL, as carried in the reward_list that
 * OrderListRequest exposes.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardInfo implements Parcelable {

    public String price;
    public String img_url;


    public static final Creator<RewardInfo> CREATOR = new Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel source) {
            return new RewardInfo(source);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };

    public RewardInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as price then img_url, and the constructor reads them in that order.
        dest.writeString(this.price);
        dest.writeString(this.img_url);
    }

    protected RewardInfo(Parcel in) {
        this.price = in.readString();
        this.img_url = in.readString();
    }

    @Override
    public String toString() {
        // For logging: price 5 and a null img_url give RewardInfo{price='5', img_url='null'}.
        return "RewardInfo{" +
                "price='" + price + '\'' +
                ", img_url='" + img_url + '\'' +
                '}';
    }
}
