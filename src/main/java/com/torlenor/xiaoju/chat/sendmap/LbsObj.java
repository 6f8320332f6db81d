/*
 * Carries one location between Android components as a Parcelable. It holds raw and Baidu
 * coordinates as strings, Baidu coordinates as doubles, shop name, address, city, province and
 * several store ids. writeToParcel and the Parcel constructor form one format, and CREATOR
 * rebuilds instances through that constructor. toString prints only part of the fields and leaves
 * out the gym ids, is_db_data, prov and locationCity.
 */
package com.torlenor.xiaoju.chat.sendmap;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * location信息
 */
public class LbsObj implements Parcelable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "LbsObj{" +
                "lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", bLng='" + bLng + '\'' +
                ", bLat='" + bLat + '\'' +
                ", shopName='" + shopName + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", mType=" + mType +
                ", bdLatitude=" + bdLatitude +
                ", bdLongitude=" + bdLongitude +
                ", shop_id='" + shop_id + '\'' +
                '}';
    }

    /**
     * 经度
     * **/
    public String lng;

    /**
     * 纬度
     * **/
    public String lat;

    /**
     * 百度的经度
     * **/
    public String bLng;

    /**
     * 百度的纬度
     * **/
    public String bLat;

    /**
     * 商铺名
     * **/
    public String shopName;

    /**
     * 地址描述
     * **/
    public String address;

    /**
     * 城市名
     * **/
    public String city;

    /**
     * 类型
     * **/
    public int mType;

    /**
     * 百度纬度
     * **/
    public double bdLatitude;

    /**
     * 百度经度
     * **/
    public double bdLongitude;

    //db
    public String shop_id;
    /**
     * These fields go into and come out of the parcel but are not printed by toString.
     */
    public String gym_id;
    public String gym_from;
    public String is_db_data;
    public String prov;
    public String locationCity;

    public LbsObj() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format. prov and locationCity come right after city,
        // not in declaration order, so the Parcel constructor must read in exactly this sequence
        // or every later field is shifted.
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.bLng);
        dest.writeString(this.bLat);
        dest.writeString(this.shopName);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.prov);
        dest.writeString(this.locationCity);
        dest.writeInt(this.mType);
        // The doubles are boxed and written with writeValue, which adds a type tag, so they must
        // be read back with readValue and not readDouble.
        dest.writeValue(this.bdLatitude);
        dest.writeValue(this.bdLongitude);
        dest.writeString(this.shop_id);
        dest.writeString(this.gym_id);
        dest.writeString(this.gym_from);
        dest.writeString(this.is_db_data);
    }

    protected LbsObj(Parcel in) {
        this.lng = in.readString();
        this.lat = in.readString();
        this.bLng = in.readString();
        this.bLat = in.readString();
        this.shopName = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.prov = in.readString();
        this.locationCity = in.readString();
        this.mType = in.readInt();
        // readValue returns a Double, which is auto-unboxed into the primitive field.
        this.bdLatitude = (Double) in.readValue(Double.class.getClassLoader());
        this.bdLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.shop_id = in.readString();
        this.gym_id = in.readString();
        this.gym_from = in.readString();
        this.is_db_data = in.readString();
    }

    public static final Creator<LbsObj> CREATOR = new Creator<LbsObj>() {
        @Override
        public LbsObj createFromParcel(Parcel source) {
            return new LbsObj(source);
        }

        @Override
        public LbsObj[] newArray(int size) {
            return new LbsObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
