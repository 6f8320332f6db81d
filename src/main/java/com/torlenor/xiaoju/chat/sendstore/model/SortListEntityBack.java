/*
 * Groups the sort options, each a HotShopOrderEntity key and value, with the display setting for
 * the sort filter. They are parcelled as base data, then the list, then the setting, and the
 * Parcel constructor reads them back in the same order.
 */
package com.torlenor.xiaoju.chat.sendstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class SortListEntityBack extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ArrayList<HotShopOrderEntity> list;//商家排序列表
    public SortListEntitySetting display;

    public SortListEntityBack() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a negative length marker and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.display, flags);
    }

    protected SortListEntityBack(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(HotShopOrderEntity.CREATOR);
        // SortListEntitySetting's class loader lets the Parcel find that class's CREATOR; a null
        // display comes back as null.
        this.display = in.readParcelable(SortListEntitySetting.class.getClassLoader());
    }

    public static final Parcelable.Creator<SortListEntityBack> CREATOR = new Parcelable.Creator<SortListEntityBack>() {
        @Override
        public SortListEntityBack createFromParcel(Parcel source) {
            return new SortListEntityBack(source);
        }

        @Override
        public SortListEntityBack[] newArray(int size) {
            return new SortListEntityBack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
