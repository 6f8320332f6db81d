/*
 * BaseInfo response carrying one constellation string. It parcels BaseInfo's part through super
 * and then the string.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * function:星座
 */
public class ConstellationModel extends BaseInfo implements Parcelable {

    public String constellation;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel must come first because the constructor calls super(in) before
        // reading constellation.
        super.writeToParcel(dest, flags);
        dest.writeString(this.constellation);
    }

    public ConstellationModel() {
    }

    protected ConstellationModel(Parcel in) {
        super(in);
        this.constellation = in.readString();
    }

    /**
     * Having its own CREATOR means unparcelling yields a ConstellationModel rather than a plain
     * BaseInfo.
     */
    public static final Creator<ConstellationModel> CREATOR = new Creator<ConstellationModel>() {
        @Override
        public ConstellationModel createFromParcel(Parcel source) {
            return new ConstellationModel(source);
        }

        @Override
        public ConstellationModel[] newArray(int size) {
            return new ConstellationModel[size];
        }
    };
}
