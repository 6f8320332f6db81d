/*
 * Holds the settings response as two lists of SettingInfo, regular rows and logout rows. It is
 * parcelled as the BaseInfo fields followed by both lists.
 */
package com.torlenor.xiaoju.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

public class SettingListInfo extends BaseInfo implements Parcelable {
    //设置列表
    public List<SettingInfo> setting;
    //登出分类
    public List<SettingInfo> logout;

    /**
     * The read order of base fields, then setting, then logout, mirrors writeToParcel and must
     * stay in step with it.
     */
    protected SettingListInfo(Parcel in) {
        super(in);
        setting = in.createTypedArrayList(SettingInfo.CREATOR);
        logout = in.createTypedArrayList(SettingInfo.CREATOR);
    }

    public static final Creator<SettingListInfo> CREATOR = new Creator<SettingListInfo>() {
        @Override
        public SettingListInfo createFromParcel(Parcel in) {
            return new SettingListInfo(in);
        }

        @Override
        public SettingListInfo[] newArray(int size) {
            return new SettingListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(setting);
        dest.writeTypedList(logout);
    }

}
