/*
 * One city row that is both a database entity and a Parcelable. CityInfoDao fills it through the
 * six-argument constructor and reads or updates it through the getters and setters. The Parcel
 * methods carry the same six fields between screens.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of config/city's all_city_list, kept in the CITY_INFO table for the city picker (greenDAO
 * entity; CityInfoDao maps it).
 */
public class CityInfo implements Parcelable {

    /**
     * Row key. It is null until the row is inserted, and then the DAO writes the new row id back.
     */
    public Long id;
    public int city_id;
    public int province_id;
    public String city_name;
    public String pinyin;
    public int is_hot;

    /**
     * The argument order matches the table's column order, which CityInfoDao.readEntity relies on.
     */
    public CityInfo(Long id, int city_id, int province_id, String city_name, String pinyin, int is_hot) {
        this.id = id;
        this.city_id = city_id;
        this.province_id = province_id;
        this.city_name = city_name;
        this.pinyin = pinyin;
        this.is_hot = is_hot;
    }

    /**
     * CityInfoDao calls these getters and setters when it binds and reads columns, so renaming
     * them breaks the DAO.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCity_id() {
        return this.city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getProvince_id() {
        return this.province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getIs_hot() {
        return this.is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    protected CityInfo(Parcel in) {
        // id is boxed and may be null. It therefore goes through writeValue and readValue, which
        // record a type tag and allow null, instead of writeLong.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.city_id = in.readInt();
        this.province_id = in.readInt();
        this.city_name = in.readString();
        this.pinyin = in.readString();
        this.is_hot = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.city_id);
        dest.writeInt(this.province_id);
        dest.writeString(this.city_name);
        dest.writeString(this.pinyin);
        dest.writeInt(this.is_hot);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel source) {
            return new CityInfo(source);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}
