/*
 * Pairs a share type code with its CommonShareDate payload and moves both through a Parcel, the
 * int first and the nested object second. The Parcel constructor, reached through CREATOR, reads
 * them in the same order.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonShareInfo implements Parcelable {
    public int type; //分享类型 1图片 2文本 3网页
    public CommonShareDate data;

    public CommonShareInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeParcelable records the payload's class name, which is why the reader passes a class
        // loader to readParcelable.
        dest.writeParcelable(this.data, flags);
    }

    protected CommonShareInfo(Parcel in) {
        this.type = in.readInt();
        this.data = in.readParcelable(CommonShareDate.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommonShareInfo> CREATOR = new Parcelable.Creator<CommonShareInfo>() {
        @Override
        public CommonShareInfo createFromParcel(Parcel source) {
            return new CommonShareInfo(source);
        }

        @Override
        public CommonShareInfo[] newArray(int size) {
            return new CommonShareInfo[size];
        }
    };
}
