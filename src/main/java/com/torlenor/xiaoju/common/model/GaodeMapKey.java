/*
 * Carries a map configuration, two code strings and an int flag on top of the fields of BaseInfo,
 * and moves them through an Android Parcel. The base class handles its own part first, then these
 * four fields follow. writeToParcel and the Parcel constructor must share that order.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class GaodeMapKey extends BaseInfo implements Parcelable {
    public AMapConfig amap_config;
    public String get_code_str;
    public String get_code_url;
    public int reg_share;

    public GaodeMapKey() {
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the Parcel constructor consumes exactly them
        // before the four fields below are read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.amap_config, flags);
        dest.writeString(this.get_code_str);
        dest.writeString(this.get_code_url);
        dest.writeInt(this.reg_share);
    }

    protected GaodeMapKey(Parcel in) {
        super(in);
        this.amap_config = in.readParcelable(AMapConfig.class.getClassLoader());
        this.get_code_str = in.readString();
        this.get_code_url = in.readString();
        this.reg_share = in.readInt();
    }

    public static final Creator<GaodeMapKey> CREATOR = new Creator<GaodeMapKey>() {
        @Override
        public GaodeMapKey createFromParcel(Parcel source) {
            return new GaodeMapKey(source);
        }

        @Override
        public GaodeMapKey[] newArray(int size) {
            return new GaodeMapKey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
