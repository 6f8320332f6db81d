/*
 * Carries four strings for an order-acceptance reminder and moves them across Android Parcels.
 * writeToParcel writes tips, off_push_online, off_push_outdoor and url in that order, and the
 * protected Parcel constructor reads them back in the same order. CREATOR hands that constructor
 * to the framework.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能简述：接单提醒
 *
 */

public class AcceptOrderEntity implements Parcelable {

    public String tips;
    public String off_push_online;
    public String off_push_outdoor;
    public String url;

    /**
     * This is the only constructor, so code outside this package and its subclasses builds
     * instances through CREATOR.
     */
    protected AcceptOrderEntity(Parcel in) {
        tips = in.readString();
        off_push_online = in.readString();
        off_push_outdoor = in.readString();
        url = in.readString();
    }

    public static final Creator<AcceptOrderEntity> CREATOR = new Creator<AcceptOrderEntity>() {
        @Override
        public AcceptOrderEntity createFromParcel(Parcel in) {
            return new AcceptOrderEntity(in);
        }

        @Override
        public AcceptOrderEntity[] newArray(int size) {
            return new AcceptOrderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tips);
        dest.writeString(off_push_online);
        dest.writeString(off_push_outdoor);
        dest.writeString(url);
    }
}
