/*
 * Parcelable response model that extends BaseInfo with one nested CardInfo. writeToParcel writes
 * the BaseInfo fields first and then card_info, and the Parcel constructor reads them back in the
 * same order. That order must stay matched, or the fields are read from the wrong position.
 * CREATOR is the static factory Android uses to rebuild instances from a Parcel.
 */
package com.torlenor.xiaoju.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * 创建中间展示用的数据的实体
 * */
public class HeadCardInfo extends BaseInfo {
    public CardInfo card_info;//卡片信息

    public HeadCardInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written with the same flags so CardInfo handles its own nested content. A null card_info
        // is written as null and read back as null.
        dest.writeParcelable(this.card_info, flags);
    }

    protected HeadCardInfo(Parcel in) {
        super(in);
        // Uses CardInfo's class loader so the nested parcelable can be found when unparceling in
        // another component.
        this.card_info = in.readParcelable(CardInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<HeadCardInfo> CREATOR = new Parcelable.Creator<HeadCardInfo>() {
        @Override
        public HeadCardInfo createFromParcel(Parcel source) {
            return new HeadCardInfo(source);
        }

        @Override
        public HeadCardInfo[] newArray(int size) {
            return new HeadCardInfo[size];
        }
    };
}
