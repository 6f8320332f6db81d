/*
 * Stores one category record, keyed by a numeric uid, so it can be saved in a local table by
 * CustomLastingInfoDao and also passed through a Parcel. The DAO builds instances with the
 * seven-argument constructor in column order, and reads and writes fields through the getters and
 * setters. writeToParcel and the Parcel constructor use their own, separate order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomLastingInfo implements Parcelable {

    /**
     * Kept as a boxed Long so that null can mean "no key yet"; the DAO skips binding it when null
     * and afterwards stores the row id assigned on insert.
     */
    public Long uid;

    public String category_id;
    public String name;
    public String category_desc;
    public String img_path;
    public String big_img_url;
    public String small_img_url;

    public CustomLastingInfo() {
    }

    /**
     * Argument order matches the table columns, uid first, which is the order readEntity passes
     * cursor values in.
     */
    public CustomLastingInfo(Long uid, String category_id, String name, String category_desc, String img_path,
            String big_img_url, String small_img_url) {
        this.uid = uid;
        this.category_id = category_id;
        this.name = name;
        this.category_desc = category_desc;
        this.img_path = img_path;
        this.big_img_url = big_img_url;
        this.small_img_url = small_img_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is category_id, name, uid and then the rest, not the field order; the
        // Parcel constructor below mirrors it exactly, so both must change together.
        dest.writeString(this.category_id);
        dest.writeString(this.name);
        // writeValue tags the value with its type, so a null uid survives the trip; readValue in
        // the constructor gives back either null or a Long.
        dest.writeValue(this.uid);
        dest.writeString(this.category_desc);
        dest.writeString(this.img_path);
        dest.writeString(this.big_img_url);
        dest.writeString(this.small_img_url);
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory_desc() {
        return this.category_desc;
    }

    public void setCategory_desc(String category_desc) {
        this.category_desc = category_desc;
    }

    public String getImg_path() {
        return this.img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getBig_img_url() {
        return this.big_img_url;
    }

    public void setBig_img_url(String big_img_url) {
        this.big_img_url = big_img_url;
    }

    public String getSmall_img_url() {
        return this.small_img_url;
    }

    public void setSmall_img_url(String small_img_url) {
        this.small_img_url = small_img_url;
    }

    protected CustomLastingInfo(Parcel in) {
        this.category_id = in.readString();
        this.name = in.readString();
        this.uid = (Long) in.readValue(Long.class.getClassLoader());
        this.category_desc = in.readString();
        this.img_path = in.readString();
        this.big_img_url = in.readString();
        this.small_img_url = in.readString();
    }

    public static final Parcelable.Creator<CustomLastingInfo> CREATOR = new Parcelable.Creator<CustomLastingInfo>() {
        @Override
        public CustomLastingInfo createFromParcel(Parcel source) {
            return new CustomLastingInfo(source);
        }

        @Override
        public CustomLastingInfo[] newArray(int size) {
            return new CustomLastingInfo[size];
        }
    };
}
