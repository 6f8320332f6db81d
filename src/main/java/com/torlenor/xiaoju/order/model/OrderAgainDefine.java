/*
 * Carries the data for placing an order again from an old one (category, gym, address, time, price
 * and image strings, plus two ints, want and type) on top of BaseInfo. The whole object moves
 * through a Parcel. writeToParcel and the Parcel constructor walk the 21 strings and then the 2
 * ints in one fixed order that is not the declaration order. Any field added or moved must change
 * at the same spot in both methods.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class OrderAgainDefine extends BaseInfo implements IModel, Parcelable {
    /**
     * want is declared first but parceled last, after type.
     */
    public int want;
    public String want_to;
    public String old_order_no;
    public String city_name;
    public String categoryId;
    public String categoryName;
    public String categoryDesc;
    /**
     * minPrice, maxPrice and price are strings and are copied without any parsing.
     */
    public String minPrice;
    public String maxPrice;
    public String gymId;
    public String gymName;
    public String address;
    public String longLat;
    public String timeStr;
    public String duration;
    public String begin_time;
    public String want_desc;
    public String addr_desc;
    public String img_path;
    public String price;
    public String isDrink;
    public String iconUrl;
    public int type;

    public OrderAgainDefine() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseInfo fields lead the stream, so the constructor's super(in) must read them
        // before any string here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.old_order_no);
        dest.writeString(this.city_name);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.gymId);
        dest.writeString(this.gymName);
        dest.writeString(this.address);
        dest.writeString(this.longLat);
        dest.writeString(this.timeStr);
        dest.writeString(this.duration);
        dest.writeString(this.begin_time);
        // want_to is written after begin_time rather than near want. The constructor reads it at
        // that same slot, and moving it on one side only would shift every later string by one.
        dest.writeString(this.want_to);
        dest.writeString(this.want_desc);
        dest.writeString(this.addr_desc);
        dest.writeString(this.img_path);
        dest.writeString(this.price);
        // categoryDesc comes after price, away from the other category fields, and is read back at
        // the same position.
        dest.writeString(this.categoryDesc);
        dest.writeString(this.minPrice);
        dest.writeString(this.maxPrice);
        dest.writeString(this.isDrink);
        dest.writeString(this.iconUrl);
        // The two ints close the stream with type before want. Swapping them on one side only
        // would give each field the other's value.
        dest.writeInt(this.type);
        dest.writeInt(this.want);
    }

    protected OrderAgainDefine(Parcel in) {
        // This has to run before the string reads because super.writeToParcel wrote the base part
        // first.
        super(in);
        this.old_order_no = in.readString();
        this.city_name = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.gymId = in.readString();
        this.gymName = in.readString();
        this.address = in.readString();
        this.longLat = in.readString();
        this.timeStr = in.readString();
        this.duration = in.readString();
        this.begin_time = in.readString();
        this.want_to = in.readString();
        this.want_desc = in.readString();
        this.addr_desc = in.readString();
        this.img_path = in.readString();
        this.price = in.readString();
        this.categoryDesc = in.readString();
        this.minPrice = in.readString();
        this.maxPrice = in.readString();
        this.isDrink = in.readString();
        this.iconUrl = in.readString();
        this.type = in.readInt();
        this.want = in.readInt();
    }

    public static final Creator<OrderAgainDefine> CREATOR = new Creator<OrderAgainDefine>() {
        @Override
        public OrderAgainDefine createFromParcel(Parcel source) {
            return new OrderAgainDefine(source);
        }

        @Override
        public OrderAgainDefine[] newArray(int size) {
            return new OrderAgainDefine[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
