/*
 * Holds the settings and user choices for one "carefully" booking as plain public fields and
 * carries them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the fields in exactly the same sequence, and CREATOR rebuilds instances from
 * that stream. Any field that is added or moved must therefore change both methods at the same
 * position.
 */
package com.torlenor.xiaoju.customer.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.servicer.model.Photo;

import java.util.ArrayList;
import java.util.List;

public class CarefullyConfig implements Parcelable {
    public String carefullyId;

    public String begin_time_all;

    public int delay_seconds;

    public int max_begin_day;

    public float duration;

    public float min_duration;

    public int min_begin_time;

    public int max_begin_time;

    public ArrayList<String> price_list;

    public int type;

    public String background;

    public String small_img;

    public String video;

    public List<Photo> photos;

    public int is_drink;

    public int is_open_drink;

    public int max_coach_count;
    // 标题名称
    public String title;
    // 副标题
    public String subtitle;
    // 店铺名称
    public String shop_name;
    // 服务时间段
    public String beginTime;
    // 服务显示日期
    public String showTimeData;
    // 性别
    public int sex;
    // 个数
    public int serviceCount;
    // 选中计费标准位置
    public int pricePos;
    // 价格
    public String price;
    // 是否匿名
    public boolean isAnonymous;
    // 最低陪同价格
    public int low_price;
    // 最低陪同+陪饮价格
    public int low_drink_price;

    /**
     * Leaves every field at its Java default (null, 0, 0f or false) so callers can fill them in
     * afterwards.
     */
    public CarefullyConfig() {
    }

    @Override
    public int describeContents() {
        // Nothing special, such as a file descriptor, is written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this write order is the only thing that lets the
        // reader put each value back into the right field.
        dest.writeString(this.carefullyId);
        dest.writeString(this.begin_time_all);
        dest.writeInt(this.delay_seconds);
        dest.writeInt(this.max_begin_day);
        dest.writeFloat(this.duration);
        dest.writeFloat(this.min_duration);
        dest.writeInt(this.min_begin_time);
        dest.writeInt(this.max_begin_time);
        // A null list is written as a null marker, and createStringArrayList returns null for it
        // on the read side.
        dest.writeStringList(this.price_list);
        dest.writeInt(this.type);
        dest.writeString(this.background);
        dest.writeString(this.small_img);
        dest.writeString(this.video);
        // Photos are written as a typed list, so they must be read back with Photo.CREATOR, as the
        // constructor does.
        dest.writeTypedList(this.photos);
        dest.writeInt(this.is_drink);
        dest.writeInt(this.is_open_drink);
        dest.writeInt(this.max_coach_count);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.shop_name);
        dest.writeString(this.beginTime);
        dest.writeString(this.showTimeData);
        dest.writeInt(this.sex);
        dest.writeInt(this.serviceCount);
        dest.writeInt(this.pricePos);
        dest.writeString(this.price);
        // The flag travels as a single byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isAnonymous ? (byte) 1 : (byte) 0);
        dest.writeInt(this.low_price);
        dest.writeInt(this.low_drink_price);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Reading any one type out of place would
     * shift every later field.
     */
    protected CarefullyConfig(Parcel in) {
        this.carefullyId = in.readString();
        this.begin_time_all = in.readString();
        this.delay_seconds = in.readInt();
        this.max_begin_day = in.readInt();
        this.duration = in.readFloat();
        this.min_duration = in.readFloat();
        this.min_begin_time = in.readInt();
        this.max_begin_time = in.readInt();
        this.price_list = in.createStringArrayList();
        this.type = in.readInt();
        this.background = in.readString();
        this.small_img = in.readString();
        this.video = in.readString();
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.is_drink = in.readInt();
        this.is_open_drink = in.readInt();
        this.max_coach_count = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.shop_name = in.readString();
        this.beginTime = in.readString();
        this.showTimeData = in.readString();
        this.sex = in.readInt();
        this.serviceCount = in.readInt();
        this.pricePos = in.readInt();
        this.price = in.readString();
        this.isAnonymous = in.readByte() != 0;
        this.low_price = in.readInt();
        this.low_drink_price = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild single instances and arrays of this class from a
     * Parcel.
     */
    public static final Creator<CarefullyConfig> CREATOR = new Creator<CarefullyConfig>() {
        @Override
        public CarefullyConfig createFromParcel(Parcel source) {
            return new CarefullyConfig(source);
        }

        @Override
        public CarefullyConfig[] newArray(int size) {
            return new CarefullyConfig[size];
        }
    };
}
