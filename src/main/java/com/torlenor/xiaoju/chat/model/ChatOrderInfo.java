/*
 * Holds one order's display data (number, item and venue names, latest booking time, price, hint,
 * and begin and end times) as a list model that can travel in a Parcel. writeToParcel and the
 * Parcel constructor must keep the same order, six strings then two longs, or values land in the
 * wrong fields.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

public class ChatOrderInfo implements IModel, Parcelable {

    public String order_no;//订单号

    public String category_name;//项目名称

    public String gym_name;//场馆名称

    public String order_time;//最新预约时间

    public String price;//最新价格

    public String tip_msg;//提示

    public long begin_time;//开始时间

    public long end_time;//结束时间

    public ChatOrderInfo() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_no);
        dest.writeString(this.category_name);
        dest.writeString(this.gym_name);
        dest.writeString(this.order_time);
        dest.writeString(this.price);
        dest.writeString(this.tip_msg);
        dest.writeLong(this.begin_time);
        dest.writeLong(this.end_time);
    }

    /**
     * Reads in exactly the order writeToParcel writes; CREATOR rebuilds objects through this
     * constructor.
     */
    protected ChatOrderInfo(Parcel in) {
        this.order_no = in.readString();
        this.category_name = in.readString();
        this.gym_name = in.readString();
        this.order_time = in.readString();
        this.price = in.readString();
        this.tip_msg = in.readString();
        this.begin_time = in.readLong();
        this.end_time = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatOrderInfo> CREATOR = new Creator<ChatOrderInfo>() {
        @Override
        public ChatOrderInfo createFromParcel(Parcel source) {
            return new ChatOrderInfo(source);
        }

        @Override
        public ChatOrderInfo[] newArray(int size) {
            return new ChatOrderInfo[size];
        }
    };
}
