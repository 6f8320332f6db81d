/*
 * Carries the title shown for the district filter group and passes it through a Parcel after the
 * base class data.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * @Description: 商家区域setting字段数据json
 */
public class DistrictListEntitySetting extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String title;
    public DistrictListEntitySetting() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data comes first, then the title, and the Parcel constructor reads in exactly this
        // order. A new field must be added at the same position on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
    }

    protected DistrictListEntitySetting(Parcel in) {
        super(in);
        this.title = in.readString();
    }

    public static final Parcelable.Creator<DistrictListEntitySetting> CREATOR = new Parcelable.Creator<DistrictListEntitySetting>() {
        @Override
        public DistrictListEntitySetting createFromParcel(Parcel source) {
            return new DistrictListEntitySetting(source);
        }

        @Override
        public DistrictListEntitySetting[] newArray(int size) {
            return new DistrictListEntitySetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
