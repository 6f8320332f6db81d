/*
 * Holds a user's profile, levels, VIP state and nested records, and flattens them into an Android
 * Parcel so the object can be passed between components. writeToParcel and the Parcel constructor
 * walk the fields in one fixed sequence, which differs from declaration order. Nested Parcelable
 * fields and the medal list are written through their own CREATORs. CREATOR rebuilds instances
 * from that stream, and toString gives a debug view of part of the fields.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserInfo implements Parcelable {
    public long uid;
    public int sex;
    public String nickname;
    public int is_coach;
    public int is_star;
    public int is_vip;
    public int vip_level;
    public String age;
    public String face_url;
    public String country;
    public String location_prov;
    public String location_city;
    public String phone_number;
    public String reg_time;
    public String birthday;


    public UserLevel exp_level;
    public UserLevel coach_level;
    public UserLevel member_center;     // 会员中心
    public Privilege privilege;
    public CoachStar coach_star;
    public ArrayList<MediaCard> medal_card;       // 勋章列表

    public int height;
    public int weight;
    public String service_city;
    public String agora_token;

    public String service_declar;


    public BeautyInfo use_beauty;

    public VipInfo vip_info;
    public VipAssistantInfo vip_assistant_info;

    public int is_vip_assistant;

    /**
     * Leaves every field at its Java default: zero for numbers, and null for strings, nested
     * objects and the medal list.
     */
    public UserInfo() {
    }

    /**
     * Only some fields appear; fields such as is_star, age, birthday, height, weight, coach_star
     * and medal_card are left out of the text.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid=" + uid +
                ", sex=" + sex +
                ", nickname='" + nickname + '\'' +
                ", is_coach=" + is_coach +
                ", face_url='" + face_url + '\'' +
                ", country='" + country + '\'' +
                ", location_prov='" + location_prov + '\'' +
                ", location_city='" + location_city + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", reg_time='" + reg_time + '\'' +
                ", exp_level=" + exp_level +
                ", coach_level=" + coach_level +
                ", service_city='" + service_city + '\'' +
                ", agora_token='" + agora_token + '\'' +
                ", privilege=" + privilege +
                ", use_beauty=" + use_beauty +
                ", vip_info=" + vip_info +
                ", vip_assistant_info=" + vip_assistant_info +
                '}';
    }

    /**
     * Reads values in exactly the sequence writeToParcel writes them. Parcel data carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later read
     * onto the wrong bytes. For example, birthday is read after privilege, not next to reg_time,
     * because that is where writeToParcel puts it.
     */
    protected UserInfo(Parcel in) {
        uid = in.readLong();
        sex = in.readInt();
        nickname = in.readString();
        is_coach = in.readInt();
        is_star = in.readInt();
        is_vip = in.readInt();
        vip_level = in.readInt();
        face_url = in.readString();
        country = in.readString();
        location_prov = in.readString();
        location_city = in.readString();
        phone_number = in.readString();
        reg_time = in.readString();
        // Each nested object is read with its own class's loader, and a null written by
        // writeParcelable comes back as null.
        exp_level = in.readParcelable(UserLevel.class.getClassLoader());
        coach_level = in.readParcelable(UserLevel.class.getClassLoader());
        member_center = in.readParcelable(UserLevel.class.getClassLoader());
        service_city = in.readString();
        agora_token = in.readString();
        privilege = in.readParcelable(Privilege.class.getClassLoader());
        birthday = in.readString();
        coach_star = in.readParcelable(CoachStar.class.getClassLoader());
        height = in.readInt();
        weight = in.readInt();
        age = in.readString();
        service_declar = in.readString();
        use_beauty = in.readParcelable(BeautyInfo.class.getClassLoader());
        vip_info = in.readParcelable(VipInfo.class.getClassLoader());
        vip_assistant_info = in.readParcelable(VipAssistantInfo.class.getClassLoader());
        is_vip_assistant = in.readInt();
        // Read last in the stream; a null list written by writeTypedList comes back as null, and
        // an empty list comes back as an empty ArrayList.
        medal_card = in.createTypedArrayList(MediaCard.CREATOR);
    }

    /**
     * Any new field must be added here and at the matching point in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeInt(sex);
        dest.writeString(nickname);
        dest.writeInt(is_coach);
        dest.writeInt(is_star);
        dest.writeInt(is_vip);
        dest.writeInt(vip_level);
        dest.writeString(face_url);
        dest.writeString(country);
        dest.writeString(location_prov);
        dest.writeString(location_city);
        dest.writeString(phone_number);
        dest.writeString(reg_time);
        dest.writeParcelable(exp_level, flags);
        dest.writeParcelable(coach_level, flags);
        dest.writeParcelable(member_center, flags);
        dest.writeString(service_city);
        dest.writeString(agora_token);
        dest.writeParcelable(privilege, flags);
        dest.writeString(birthday);
        dest.writeParcelable(coach_star, flags);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeString(age);
        dest.writeString(service_declar);
        dest.writeParcelable(use_beauty, flags);
        dest.writeParcelable(vip_info, flags);
        dest.writeParcelable(vip_assistant_info, flags);
        dest.writeInt(is_vip_assistant);
        dest.writeTypedList(medal_card);
    }

    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name when it rebuilds a UserInfo from a Parcel;
     * newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
