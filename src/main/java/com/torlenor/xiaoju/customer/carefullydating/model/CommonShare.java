/*
 * Wraps a single share-info object on top of BaseInfo and moves it through a Parcel. writeToParcel
 * writes the superclass part and then the nested object. The Parcel constructor calls super(in)
 * before reading that object through the class loader it passes in.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class CommonShare extends BaseInfo implements Parcelable {

    public CommonShareInfo share_info;

    public CommonShare() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first, so that the Parcel constructor's super(in) consumes
        // exactly what was written here.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.share_info, flags);
    }

    protected CommonShare(Parcel in) {
        super(in);
        this.share_info = in.readParcelable(CommonShareDate.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommonShare> CREATOR = new Parcelable.Creator<CommonShare>() {
        @Override
        public CommonShare createFromParcel(Parcel source) {
            return new CommonShare(source);
        }

        @Override
        public CommonShare[] newArray(int size) {
            return new CommonShare[size];
        }
    };
}
