/*
 * Holds one store's details as public fields and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor both handle the superclass's part first,
 * then the same fields in the same order, so each value is recovered by position. Adding, removing
 * or reordering a field needs the same change in both places. CREATOR is what Android uses to
 * rebuild instances, and equals decides identity by store name alone.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * 店铺信息
 */

public class StoreInfo extends BaseInfo implements Parcelable {

    public int shopSize;

    /**
     * Coordinates, prices, ratings, distance and counts are kept as strings, so any arithmetic on
     * them needs parsing by the caller; each passes through the parcel with writeString, which
     * also carries null.
     */
    public String shopName;
    public String shopId;
    public String address;
    public String longitude;
    public String latitude;
    public String sPhotoUrl;
    public String photoUrl;
    public String branchName;
    public String regions;
    public String telephone;
    public String categories;
    public String avgPrice;
    public String avgRating;
    public String distance;
    public int needReserve;
    public int isHotel;
    public String desc;
    public String city;
    public String photoCount;
    public String reviewListUrl;
    public String reviewCount;
    public String prov;
    public String sort;
    /**
     * Starts at 0 for objects made with the no-argument constructor; the Parcel constructor
     * overwrites it with the parcelled value.
     */
    public int isHistory = 0;
    public String name;

    public StoreInfo() {
        super();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Two StoreInfo objects are equal when their shopName values match, with every other field
     * ignored; TextUtils.equals also treats two null names as equal. A non-StoreInfo argument,
     * null included, gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof StoreInfo) {
            if (TextUtils.equals(this.shopName, ((StoreInfo) object).shopName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, which is why the Parcel constructor must call
        // super(in) before reading its own.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.shopSize);
        dest.writeString(this.shopName);
        dest.writeString(this.shopId);
        dest.writeString(this.address);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.sPhotoUrl);
        dest.writeString(this.photoUrl);
        dest.writeString(this.branchName);
        dest.writeString(this.regions);
        dest.writeString(this.telephone);
        dest.writeString(this.categories);
        dest.writeString(this.avgPrice);
        dest.writeString(this.avgRating);
        dest.writeString(this.distance);
        dest.writeInt(this.needReserve);
        dest.writeInt(this.isHotel);
        dest.writeString(this.desc);
        dest.writeString(this.city);
        dest.writeString(this.photoCount);
        dest.writeString(this.reviewListUrl);
        dest.writeString(this.reviewCount);
        dest.writeString(this.prov);
        dest.writeString(this.sort);
        dest.writeInt(this.isHistory);
        dest.writeString(this.name);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: one int, fourteen strings, two ints, seven
     * strings, one int, one string. A mismatch shifts every later field.
     */
    protected StoreInfo(Parcel in) {
        super(in);
        this.shopSize = in.readInt();
        this.shopName = in.readString();
        this.shopId = in.readString();
        this.address = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.sPhotoUrl = in.readString();
        this.photoUrl = in.readString();
        this.branchName = in.readString();
        this.regions = in.readString();
        this.telephone = in.readString();
        this.categories = in.readString();
        this.avgPrice = in.readString();
        this.avgRating = in.readString();
        this.distance = in.readString();
        this.needReserve = in.readInt();
        this.isHotel = in.readInt();
        this.desc = in.readString();
        this.city = in.readString();
        this.photoCount = in.readString();
        this.reviewListUrl = in.readString();
        this.reviewCount = in.readString();
        this.prov = in.readString();
        this.sort = in.readString();
        this.isHistory = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR and uses it to rebuild StoreInfo objects
     * and arrays of them from a Parcel.
     */
    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel source) {
            return new StoreInfo(source);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return new StoreInfo[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field for logging; string values are wrapped in single quotes and a null
        // field prints as null.
        return "StoreInfo{" +
                "shopSize=" + shopSize +
                ", shopName='" + shopName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", address='" + address + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", sPhotoUrl='" + sPhotoUrl + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", branchName='" + branchName + '\'' +
                ", regions='" + regions + '\'' +
                ", telephone='" + telephone + '\'' +
                ", categories='" + categories + '\'' +
                ", avgPrice='" + avgPrice + '\'' +
                ", avgRating='" + avgRating + '\'' +
                ", distance='" + distance + '\'' +
                ", needReserve=" + needReserve +
                ", isHotel=" + isHotel +
                ", desc='" + desc + '\'' +
                ", city='" + city + '\'' +
                ", photoCount='" + photoCount + '\'' +
                ", reviewListUrl='" + reviewListUrl + '\'' +
                ", reviewCount='" + reviewCount + '\'' +
                ", prov='" + prov + '\'' +
                ", sort='" + sort + '\'' +
                ", isHistory=" + isHistory +
                ", name='" + name + '\'' +
                '}';
    }
}
