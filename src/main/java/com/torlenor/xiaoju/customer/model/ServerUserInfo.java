/*
 * Holds one service-provider entry as plain public fields, lets a data-binding layout observe the
 * check flag, and flattens its fields into an Android Parcel so the entry can move between
 * components. writeToParcel and the Parcel constructor walk the fields in one shared sequence that
 * differs from declaration order, and CREATOR hands each parcel to that constructor. toString
 * prints a subset of the fields for logging.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.solnevel.beyond.BR;
import com.torlenor.xiaoju.servicer.model.SkillCallbackData;

import java.util.ArrayList;

public class ServerUserInfo extends BaseObservable implements Parcelable {
    public int is_disable;
    public int speedy_id;//帮拍id
    public int coach_uid;//陪玩uid
    public int category_type;
    public String face;
    public String nickname;
    public int sex;
    public String age;
    public String distance;
    public String person_info;
    public String grab_time;
    public int price;
    public int is_vague;
    public String vague_tips;
    public ArrayList<String> tag;
    public boolean check;
    public int is_privilege;//是否爵位，默认0
    public String privilege_icon;
    public String is_star;
    public boolean showCheck;// 是否显示多选框
    public int skill_type;// 技能类型(1=接单(默认);2=语音连麦)
    public int is_lock;//是否锁定接单
    public String voice_url;

    public String voice_length;

    /**
     * The annotation ties this field to the callback_data JSON key. In the parcel it travels as a
     * nested Parcelable.
     */
    @SerializedName("callback_data")
    public SkillCallbackData callback_data;
    @Bindable
    public boolean isCheck() {
        return check;
    }

    /**
     * The setter always calls notifyPropertyChanged, so a layout bound to check redraws. Assigning
     * the public check field directly changes the value without any notification.
     */
    public void setCheck(boolean check) {
        this.check = check;
        notifyPropertyChanged(BR.check);
    }

    @Override
    public String toString() {
        return "ServerUserInfo{" +
                "is_disable=" + is_disable +
                ", speedy_id=" + speedy_id +
                ", coach_uid=" + coach_uid +
                ", category_type='" + category_type + '\'' +
                ", face='" + face + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", age='" + age + '\'' +
                ", distance='" + distance + '\'' +
                ", person_info='" + person_info + '\'' +
                ", grab_time='" + grab_time + '\'' +
                ", price=" + price +
                ", is_vague=" + is_vague +
                ", vague_tips='" + vague_tips + '\'' +
                ", tag=" + tag +
                ", check=" + check +
                ", is_privilege=" + is_privilege +
                ", privilege_icon='" + privilege_icon + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the wire format. The Parcel constructor must read the same types
        // in the same order, so a new field has to be added at the matching position in both
        // methods.
        dest.writeInt(this.is_disable);
        dest.writeInt(this.speedy_id);
        dest.writeInt(this.coach_uid);
        dest.writeInt(this.category_type);
        dest.writeString(this.face);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.distance);
        dest.writeString(this.person_info);
        dest.writeString(this.grab_time);
        dest.writeInt(this.price);
        dest.writeInt(this.is_vague);
        dest.writeString(this.vague_tips);
        dest.writeStringList(this.tag);
        // Booleans travel as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_privilege);
        dest.writeString(this.privilege_icon);
        dest.writeString(this.is_star);
        dest.writeByte(this.showCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.skill_type);
        dest.writeString(this.voice_url);
        dest.writeString(this.voice_length);
        // A null callback_data is written as a null marker and read back as null.
        dest.writeParcelable(this.callback_data,flags);
        // is_lock is declared near the top but is written last, after callback_data. The reader
        // takes it from that same last position.
        dest.writeInt(this.is_lock);
    }

    /**
     * Leaves every field at its default (0, false or null) for code that fills the object field by
     * field.
     */
    public ServerUserInfo() {
    }

    /**
     * Reads values back in exactly the order writeToParcel produced them. A mismatch in order or
     * type shifts every later field.
     */
    protected ServerUserInfo(Parcel in) {
        this.is_disable = in.readInt();
        this.speedy_id = in.readInt();
        this.coach_uid = in.readInt();
        this.category_type = in.readInt();
        this.face = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.age = in.readString();
        this.distance = in.readString();
        this.person_info = in.readString();
        this.grab_time = in.readString();
        this.price = in.readInt();
        this.is_vague = in.readInt();
        this.vague_tips = in.readString();
        this.tag = in.createStringArrayList();
        this.check = in.readByte() != 0;
        this.is_privilege = in.readInt();
        this.privilege_icon = in.readString();
        this.is_star = in.readString();
        this.showCheck = in.readByte() != 0;
        this.skill_type = in.readInt();
        this.voice_url = in.readString();
        this.voice_length = in.readString();
        // SkillCallbackData's class loader is passed so the nested object's class can be resolved.
        this.callback_data = in.readParcelable(SkillCallbackData.class.getClassLoader());
        this.is_lock = in.readInt();
    }

    /**
     * The framework looks up this static CREATOR to rebuild instances. createFromParcel delegates
     * to the protected constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<ServerUserInfo> CREATOR = new Parcelable.Creator<ServerUserInfo>() {
        @Override
        public ServerUserInfo createFromParcel(Parcel source) {
            return new ServerUserInfo(source);
        }

        @Override
        public ServerUserInfo[] newArray(int size) {
            return new ServerUserInfo[size];
        }
    };
}
