/*
 * Parcelable record of one entry in a ServiceDatingBlock list, holding ids, profile, gym,
 * category, price, flag, display-string, status and want_ values as public fields. writeToParcel
 * and the Parcel constructor copy the fields one by one in a single fixed order, after the
 * BaseInfo part. CREATOR rebuilds an instance from that stream.
 */
package com.torlenor.xiaoju.servicer.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class ServiceDatingInfo extends BaseInfo implements IModel {
    
    public int speedy_id;
    public String coach_uid;
    public int sex;
    public String nickname;
    public String face_url;
    public int is_star;
    public int age;
    public int type; 
    public int skill_type; 
    public String gym_id;
    public String gym_name;
    public String gym_addr;
    public String gym_long_lat;
    public String addr_desc; 
    public int category_id; 
    public String category_name;
    public String category_desc; 
    public int price; 
    public int is_drink; 
    public int is_vip;
    public int is_credit; 
    public String info_str; 
    public String postion_str;
    public String vip_str;
    public String credit_str; 
    public String time_str;
    public String demand_str;
    public String background_url; 
    public String system_phone; 
    public int status; 
    public int is_show_del_bttn; 
    public int driving_type;
    public String status_tip;
    public String city_name; 
    public String ext_category_ids; 
    public String want_to; 
    public String want_desc; 
    public String want_area; 
    public int want_sex; 

    /**
     * Leaves every int at 0 and every String null; callers fill the public fields directly.
     */
    public ServiceDatingInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseInfo part is written first, and the Parcel constructor calls super(in) first to
        // read it back.
        super.writeToParcel(dest, flags);
        // Ints and Strings are interleaved in a fixed order. Each read below must use the same
        // type at the same position; reading an int where a String was written shifts every later
        // field and yields wrong values.
        dest.writeInt(this.speedy_id);
        dest.writeString(this.coach_uid);
        dest.writeInt(this.sex);
        dest.writeString(this.nickname);
        dest.writeString(this.face_url);
        dest.writeInt(this.is_star);
        dest.writeInt(this.age);
        dest.writeInt(this.type);
        dest.writeInt(this.skill_type);
        dest.writeString(this.gym_id);
        dest.writeString(this.gym_name);
        dest.writeString(this.gym_addr);
        dest.writeString(this.gym_long_lat);
        dest.writeString(this.addr_desc);
        dest.writeInt(this.category_id);
        dest.writeString(this.category_name);
        dest.writeString(this.category_desc);
        dest.writeInt(this.price);
        // is_drink, is_vip and is_credit are three ints in a row. Swapping two of them here or in
        // the reader would go unnoticed at runtime, because the types still match.
        dest.writeInt(this.is_drink);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.is_credit);
        dest.writeString(this.info_str);
        dest.writeString(this.postion_str);
        dest.writeString(this.vip_str);
        dest.writeString(this.credit_str);
        dest.writeString(this.time_str);
        dest.writeString(this.demand_str);
        dest.writeString(this.background_url);
        dest.writeString(this.system_phone);
        dest.writeInt(this.status);
        dest.writeInt(this.is_show_del_bttn);
        dest.writeInt(this.driving_type);
        dest.writeString(this.status_tip);
        dest.writeString(this.city_name);
        dest.writeString(this.ext_category_ids);
        dest.writeString(this.want_to);
        dest.writeString(this.want_desc);
        dest.writeString(this.want_area);
        // Last field written; a new field can be appended after it only if the reader gains a
        // matching read after want_sex.
        dest.writeInt(this.want_sex);
    }

    protected ServiceDatingInfo(Parcel in) {
        // Reads in the exact order writeToParcel wrote; Strings written as null come back as null.
        super(in);
        this.speedy_id = in.readInt();
        this.coach_uid = in.readString();
        this.sex = in.readInt();
        this.nickname = in.readString();
        this.face_url = in.readString();
        this.is_star = in.readInt();
        this.age = in.readInt();
        this.type = in.readInt();
        this.skill_type = in.readInt();
        this.gym_id = in.readString();
        this.gym_name = in.readString();
        this.gym_addr = in.readString();
        this.gym_long_lat = in.readString();
        this.addr_desc = in.readString();
        this.category_id = in.readInt();
        this.category_name = in.readString();
        this.category_desc = in.readString();
        this.price = in.readInt();
        // Mirrors the three consecutive int writes of is_drink, is_vip and is_credit.
        this.is_drink = in.readInt();
        this.is_vip = in.readInt();
        this.is_credit = in.readInt();
        this.info_str = in.readString();
        this.postion_str = in.readString();
        this.vip_str = in.readString();
        this.credit_str = in.readString();
        this.time_str = in.readString();
        this.demand_str = in.readString();
        this.background_url = in.readString();
        this.system_phone = in.readString();
        this.status = in.readInt();
        this.is_show_del_bttn = in.readInt();
        this.driving_type = in.readInt();
        this.status_tip = in.readString();
        this.city_name = in.readString();
        this.ext_category_ids = in.readString();
        this.want_to = in.readString();
        this.want_desc = in.readString();
        this.want_area = in.readString();
        this.want_sex = in.readInt();
    }

    /**
     * Also used by ServiceDatingBlock through createTypedArrayList to rebuild its list entries.
     */
    public static final Parcelable.Creator<ServiceDatingInfo> CREATOR = new Parcelable.Creator<ServiceDatingInfo>() {
        @Override
        public ServiceDatingInfo createFromParcel(Parcel source) {
            return new ServiceDatingInfo(source);
        }

        @Override
        public ServiceDatingInfo[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new ServiceDatingInfo[size];
        }
    };
}
