/*
 * Holds sex, two drink flags, an anonymity flag and the counts selCount and maxCount, and parcels
 * them. The six-argument constructor takes isDrink first and the sex value second, so callers must
 * pass them in that order. writeToParcel and the Parcel constructor share one order: isDrink, sex,
 * selCount, maxCount, isOpenDrink, isAnonymous.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequireInfo implements Parcelable {

    public int sex; //性别
    public boolean isDrink; //是否喝酒
    public int selCount;
    public int maxCount;
    public boolean isOpenDrink; //是否开放喝酒
    public  boolean isAnonymous; //是否匿名

    public RequireInfo() {
    }

    /**
     * The argument named male is stored into sex unchanged, with no conversion.
     */
    public RequireInfo(boolean isDrink, int male, int selCount, int maxCount,  boolean isOpenDrink, boolean isAnonymous) {
        this.sex = male;
        this.isDrink = isDrink;
        this.selCount = selCount;
        this.maxCount = maxCount;
        this.isOpenDrink = isOpenDrink;
        this.isAnonymous = isAnonymous;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is one byte, 1 for true and 0 for false. The Parcel constructor reads any
        // non-zero byte as true.
        dest.writeByte(this.isDrink ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sex);
        dest.writeInt(this.selCount);
        dest.writeInt(this.maxCount);
        dest.writeByte(this.isOpenDrink ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAnonymous ? (byte) 1 : (byte) 0);
    }

    protected RequireInfo(Parcel in) {
        this.isDrink = in.readByte() != 0;
        this.sex = in.readInt();
        this.selCount = in.readInt();
        this.maxCount = in.readInt();
        this.isOpenDrink = in.readByte() != 0;
        this.isAnonymous = in.readByte() != 0;
    }

    public static final Creator<RequireInfo> CREATOR = new Creator<RequireInfo>() {
        @Override
        public RequireInfo createFromParcel(Parcel source) {
            return new RequireInfo(source);
        }

        @Override
        public RequireInfo[] newArray(int size) {
            return new RequireInfo[size];
        }
    };
}
