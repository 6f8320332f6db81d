/*
 * Pairs a display name with an int value on top of BaseInfo and makes the pair Parcelable. The
 * superclass state is written before name and data.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class SexBean extends BaseInfo implements Parcelable {
    public String name;
    public int data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeInt(this.data);
    }

    public SexBean() {
    }

    /**
     * super(in) has to run first because writeToParcel puts the BaseInfo part ahead of name and
     * data.
     */
    protected SexBean(Parcel in) {
        super(in);
        this.name = in.readString();
        this.data = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SexBean> CREATOR = new Parcelable.Creator<SexBean>() {
        @Override
        public SexBean createFromParcel(Parcel source) {
            return new SexBean(source);
        }

        @Override
        public SexBean[] newArray(int size) {
            return new SexBean[size];
        }
    };
}
