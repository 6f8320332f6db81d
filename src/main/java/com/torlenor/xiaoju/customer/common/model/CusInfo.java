/*
 * Holds nickname, sex, face and up_config values and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor use the same order: nickname, sex, face,
 * up_config. Changing the order on one side only would misread every later value. The nested face
 * and up_config objects go through writeParcelable and are restored with their own class loaders.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.UpConfig;

public class CusInfo extends BaseInfo implements Parcelable {

    public FaceInfo face;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 性别
     */
    public int sex;

    public UpConfig up_config;

    public CusInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeParcelable(this.face, flags);
        dest.writeParcelable(this.up_config, flags);
    }

    protected CusInfo(Parcel in) {

        this.nickname = in.readString();
        this.sex = in.readInt();
        // writeParcelable writes a null face or up_config as a null marker, and readParcelable
        // returns null for it.
        this.face = in.readParcelable(FaceInfo.class.getClassLoader());
        this.up_config = in.readParcelable(UpConfig.class.getClassLoader());
    }

    public static final Creator<CusInfo> CREATOR = new Creator<CusInfo>() {
        @Override
        public CusInfo createFromParcel(Parcel source) {
            return new CusInfo(source);
        }

        @Override
        public CusInfo[] newArray(int size) {
            return new CusInfo[size];
        }
    };
}
