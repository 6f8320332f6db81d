/*
 * Describes a meeting place: a location string, address and remarks, gym details and region names.
 * It can be carried through a Parcel and printed as text. writeToParcel and the Parcel constructor
 * handle longLat through cityName in one shared order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DatingAddress implements Parcelable {

    public String longLat;

    public String address;
    public String addressRemarks;
    public int gymFrom;
    public String gymName;
    public String gymId;
    public String cityName;
    public String provName;


    @Override
    public String toString() {
        // String fields are wrapped in single quotes and gymFrom is not, so a null string prints
        // as 'null' while the int prints bare.
        return "DatingAddress{" +
                "longLat='" + longLat + '\'' +
                ", address='" + address + '\'' +
                ", addressRemarks='" + addressRemarks + '\'' +
                ", gymFrom=" + gymFrom +
                ", gymName='" + gymName + '\'' +
                ", gymId='" + gymId + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }

    public DatingAddress() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.longLat);
        dest.writeString(this.address);
        dest.writeString(this.addressRemarks);
        dest.writeInt(this.gymFrom);
        dest.writeString(this.gymName);
        dest.writeString(this.gymId);
        dest.writeString(this.cityName);
    }

    /**
     * Reads in the exact order writeToParcel writes. gymFrom is the only int, fourth in line
     * between addressRemarks and gymName, so a shift there would misread every later field.
     */
    protected DatingAddress(Parcel in) {
        this.longLat = in.readString();
        this.address = in.readString();
        this.addressRemarks = in.readString();
        this.gymFrom = in.readInt();
        this.gymName = in.readString();
        this.gymId = in.readString();
        this.cityName = in.readString();
    }

    public static final Creator<DatingAddress> CREATOR = new Creator<DatingAddress>() {
        @Override
        public DatingAddress createFromParcel(Parcel source) {
            return new DatingAddress(source);
        }

        @Override
        public DatingAddress[] newArray(int size) {
            return new DatingAddress[size];
        }
    };
}
