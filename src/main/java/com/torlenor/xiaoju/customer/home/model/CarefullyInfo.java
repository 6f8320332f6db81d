/*
 * Holds one "carefully" entry's id, image path, title and city name, and carries it across
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order for the values to land in the right fields.
 */
package com.torlenor.xiaoju.customer.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

public class CarefullyInfo implements IModel, Parcelable {

    public int id;

    public String img_path;

    public String title;

    public String city_name;

    public CarefullyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.img_path);
        dest.writeString(this.title);
        dest.writeString(this.city_name);
    }

    /**
     * Reads id, image path, title and city in the same order writeToParcel wrote them.
     */
    protected CarefullyInfo(Parcel in) {
        this.id = in.readInt();
        this.img_path = in.readString();
        this.title = in.readString();
        this.city_name = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CarefullyInfo> CREATOR = new Creator<CarefullyInfo>() {
        @Override
        public CarefullyInfo createFromParcel(Parcel source) {
            return new CarefullyInfo(source);
        }

        @Override
        public CarefullyInfo[] newArray(int size) {
            return new CarefullyInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CarefullyInfo{" +
                "id=" + id +
                ", img_path='" + img_path + '\'' +
                ", title='" + title + '\'' +
                ", city_name='" + city_name + '\'' +
                '}';
    }
}
