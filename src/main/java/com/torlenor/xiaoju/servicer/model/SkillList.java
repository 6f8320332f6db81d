/*
 * Response model that adds an upload configuration and a list of SkillDetails to the BaseInfo
 * fields and can travel in a Parcel. Writing and reading use one order: BaseInfo's fields via
 * super, then up_config, then skill_list.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

/**
 * 用户技能列表
 */

public class SkillList extends BaseInfo {
    /**
     * 上传配置
     */
    public UpConfig up_config;
    /**
     * 返回数据
     */
    public List<SkillDetails> skill_list;
    
    public SkillList() {
        super();
    }
    
    public static final Parcelable.Creator<SkillList> CREATOR
            = new Parcelable.Creator<SkillList>() {
        @Override
        public SkillList createFromParcel(Parcel in) {
            return new SkillList(in);
        }
        
        @Override
        public SkillList[] newArray(int size) {
            return new SkillList[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The superclass fields go first because the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.up_config, i);
        parcel.writeTypedList(skill_list);
    }
    
    protected SkillList(Parcel in) {
        super(in);
        // readParcelable needs UpConfig's class loader to find its CREATOR; skill_list is rebuilt
        // element by element through SkillDetails.CREATOR.
        this.up_config = in.readParcelable(UpConfig.class.getClassLoader());
        this.skill_list = in.createTypedArrayList(SkillDetails.CREATOR);
    }
}
