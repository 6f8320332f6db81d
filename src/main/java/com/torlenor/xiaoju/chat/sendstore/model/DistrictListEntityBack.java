/*
 * Groups the district filter entries, each a ShopAreaEntity with its neighborhood names, with the
 * title setting for that filter. They are parcelled as base data, then the list, then the setting.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class DistrictListEntityBack extends BaseInfo {
    private static final long serialVersionUID = 1L;
    public ArrayList<ShopAreaEntity> list;
    public DistrictListEntitySetting display;

    public DistrictListEntityBack() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Items are written without per-item class names, so reading them needs
        // ShopAreaEntity.CREATOR passed explicitly, as the constructor does.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.display, flags);
    }

    protected DistrictListEntityBack(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ShopAreaEntity.CREATOR);
        // A null display is written as a null marker and read back as null.
        this.display = in.readParcelable(DistrictListEntitySetting.class.getClassLoader());
    }

    public static final Parcelable.Creator<DistrictListEntityBack> CREATOR = new Parcelable.Creator<DistrictListEntityBack>() {
        @Override
        public DistrictListEntityBack createFromParcel(Parcel source) {
            return new DistrictListEntityBack(source);
        }

        @Override
        public DistrictListEntityBack[] newArray(int size) {
            return new DistrictListEntityBack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
