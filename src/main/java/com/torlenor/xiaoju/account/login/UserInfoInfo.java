/*
 * Login response that adds the user id on top of the fields BaseInfo parcels. The subclass writes
 * after super.writeToParcel and reads after super(in), so the uid always follows the base fields
 * in the Parcel.
 */
package com.torlenor.xiaoju.account.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class UserInfoInfo extends BaseInfo {
    /**
     * 登录成功 返回用户信息
     */

    public Long uid;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value with its type, so a null uid survives the round trip and reads
        // back as null.
        dest.writeValue(this.uid);
    }

    public UserInfoInfo() {
    }

    protected UserInfoInfo(Parcel in) {
        super(in);
        this.uid = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserInfoInfo> CREATOR = new Parcelable.Creator<UserInfoInfo>() {
        @Override
        public UserInfoInfo createFromParcel(Parcel source) {
            return new UserInfoInfo(source);
        }

        @Override
        public UserInfoInfo[] newArray(int size) {
            return new UserInfoInfo[size];
        }
    };
}
