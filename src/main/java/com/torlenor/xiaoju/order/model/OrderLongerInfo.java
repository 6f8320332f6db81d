/*
 * Parcelable data returned by the speedy/extend_order request: duration values and their strings,
 * begin time, a price list, a user, images, a step price, a background, and carefully_id with its
 * cover and config. OrderLongerRequest wraps one instance in a single OrderLongerCellModel. After
 * the BaseInfo fields, writeToParcel and the Parcel constructor follow one fixed field order that
 * must stay in step.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfoImgPath;
import com.torlenor.xiaoju.customer.home.model.CarefullyConfig;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class OrderLongerInfo extends BaseInfo implements Parcelable {
    public int typeOfItem;

    public float duration;

    public String orderNo;

    public String defineDuration;

    public String defineDurationStr;

    public String beginTime;

    public String beginTimeStr;

    public ArrayList<String> price_list;

    public User userInfo;

    public String price;

    public ArrayList<UpImgInfo> img_path;

    public int step_price;

    public SpeedyImageBlock speedy_bg;

    public String carefully_id;

    public CarefullyDetailInfoImgPath cover;

    public CarefullyConfig carefully_config;


    public static final Parcelable.Creator<OrderLongerInfo> CREATOR = new Parcelable.Creator<OrderLongerInfo>() {
        @Override
        public OrderLongerInfo createFromParcel(Parcel source) {
            return new OrderLongerInfo(source);
        }

        @Override
        public OrderLongerInfo[] newArray(int size) {
            return new OrderLongerInfo[size];
        }
    };

    public OrderLongerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.typeOfItem);
        dest.writeFloat(this.duration);
        dest.writeString(this.orderNo);
        dest.writeString(this.defineDuration);
        dest.writeString(this.defineDurationStr);
        dest.writeString(this.beginTime);
        dest.writeString(this.beginTimeStr);
        // writeStringList and createStringArrayList carry a null list through as null, so
        // price_list may be absent.
        dest.writeStringList(this.price_list);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.price);
        // The constructor rebuilds this list with UpImgInfo.CREATOR; a null list reads back as
        // null.
        dest.writeTypedList(this.img_path);
        dest.writeInt(this.step_price);
        // Nested objects are written with their class names, so each read in the constructor
        // passes the matching class loader. A null object reads back as null.
        dest.writeParcelable(this.speedy_bg, flags);
        dest.writeString(this.carefully_id);
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.carefully_config, flags);
    }

    protected OrderLongerInfo(Parcel in) {
        // Reads in exactly the order writeToParcel wrote: base fields, then typeOfItem, duration,
        // orderNo and onward. Inserting a field in only one of the two methods shifts every read
        // after it.
        super(in);
        this.typeOfItem = in.readInt();
        this.duration = in.readFloat();
        this.orderNo = in.readString();
        this.defineDuration = in.readString();
        this.defineDurationStr = in.readString();
        this.beginTime = in.readString();
        this.beginTimeStr = in.readString();
        this.price_list = in.createStringArrayList();
        this.userInfo = in.readParcelable(User.class.getClassLoader());
        this.price = in.readString();
        this.img_path = in.createTypedArrayList(UpImgInfo.CREATOR);
        this.step_price = in.readInt();
        this.speedy_bg = in.readParcelable(SpeedyImageBlock.class.getClassLoader());
        this.carefully_id = in.readString();
        this.cover = in.readParcelable(CarefullyDetailInfoImgPath.class.getClassLoader());
        this.carefully_config = in.readParcelable(CarefullyConfig.class.getClassLoader());
    }
}
