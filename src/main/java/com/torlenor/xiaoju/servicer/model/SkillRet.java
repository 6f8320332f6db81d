/*
 * Holds five String fields and a SkillCallbackData and moves them through a Parcel, writing and
 * reading them in one fixed order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

/**
 * 增删改技能返回数据
 */
public class SkillRet implements Parcelable, IModel {
    /**
     * 技能图标
     */
    public String                icon;
    /**
     * 技能名称
     */
    public String                name;
    /**
     * 等级
     */
    public String                level;
    /**
     * 服务单量
     */
    public String                order_num;
    /**
     * 好评
     */
    public String                good_rate;
    /**
     * 是否需要审核视频和照片
     */
    public SkillCallbackData     callback_data;
    
    public SkillRet() {
    }
    
    public static final Creator<SkillRet> CREATOR = new Creator<SkillRet>() {
        @Override
        public SkillRet createFromParcel(Parcel in) {
            return new SkillRet(in);
        }
        
        @Override
        public SkillRet[] newArray(int size) {
            return new SkillRet[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The five strings and callback_data are written in the order the Parcel constructor reads
        // them; a new field must go in at the same position on both sides.
        parcel.writeString(this.icon);
        parcel.writeString(this.name);
        parcel.writeString(this.level);
        parcel.writeString(this.order_num);
        parcel.writeString(this.good_rate);
        parcel.writeParcelable(this.callback_data, i);
    }
    
    protected SkillRet(Parcel in) {
        this.icon = in.readString();
        this.name = in.readString();
        this.level = in.readString();
        this.order_num = in.readString();
        this.good_rate = in.readString();
        // readParcelable is given SkillCallbackData's class loader so it can locate that type's
        // CREATOR.
        this.callback_data = in.readParcelable(SkillCallbackData.class.getClassLoader());
    }
}
