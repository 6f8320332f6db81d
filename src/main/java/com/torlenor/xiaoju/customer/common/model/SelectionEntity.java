/*
 * Pairs a position, pricePos, with its text, price. On confirm, WheelDialogFragment fills one from
 * the wheel's current item and position and passes it to OnChooseListener. It parcels pricePos and
 * then price, and they are read back in that order.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectionEntity implements Parcelable {

    /**
     * 选择的索引
     */
    public int pricePos;
    /**
     * 价格
     */
    public String price;

    public SelectionEntity() {
    }

    public SelectionEntity(int pricePos, String price) {
        this.pricePos = pricePos;
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the int and then the string, matching writeToParcel.
     */
    protected SelectionEntity(Parcel in) {
        this.pricePos = in.readInt();
        this.price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pricePos);
        dest.writeString(this.price);
    }

    @Override
    public String toString() {
        return "SelectionEntity{" +
                "pricePos=" + pricePos +
                ", price='" + price + '\'' +
                '}';
    }

    public static final Creator<SelectionEntity> CREATOR = new Creator<SelectionEntity>() {
        @Override
        public SelectionEntity createFromParcel(Parcel source) {
            return new SelectionEntity(source);
        }

        @Override
        public SelectionEntity[] newArray(int size) {
            return new SelectionEntity[size];
        }
    };
}
