/*
 * Parcelable reply model that extends BaseInfo with a SpeedyData field, so the reply can be passed
 * between Android components inside a Parcel.
 */
package com.torlenor.xiaoju.order.delegate;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class PubInfo extends BaseInfo implements Parcelable {
    public SpeedyData speedy_data;

    public PubInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first and speedy_data second; the Parcel constructor reads them back
        // in this same order, and the two must stay in step.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.speedy_data, flags);
    }

    protected PubInfo(Parcel in) {
        super(in);
        this.speedy_data = in.readParcelable(SpeedyData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PubInfo> CREATOR = new Creator<PubInfo>() {
        @Override
        public PubInfo createFromParcel(Parcel source) {
            return new PubInfo(source);
        }

        @Override
        public PubInfo[] newArray(int size) {
            return new PubInfo[size];
        }
    };
}
