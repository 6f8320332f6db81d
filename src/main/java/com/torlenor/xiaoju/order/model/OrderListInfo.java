/*
 * One page of the order list reply: the orders, a has_more value, begin_time, a bad-comment
 * object, tab types and rewards. Parcelling writes the BaseInfo part first and then these six
 * fields in declaration order, and the constructor reads them back the same way.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class OrderListInfo extends BaseInfo implements Parcelable {
    public ArrayList<OrderInfo> order_list;
    public int has_more;
    public String begin_time;
    public UserBadComment user_bad_comment;
    public ArrayList<OrderListTabInfo> type_list;
    public ArrayList<RewardInfo> reward_list;

    /**
     * Typed lists are written without class names, so each one must be read back with the matching
     * CREATOR, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.order_list);
        dest.writeInt(this.has_more);
        dest.writeString(this.begin_time);
        dest.writeParcelable(this.user_bad_comment, flags);
        dest.writeTypedList(this.type_list);
        dest.writeTypedList(this.reward_list);
    }

    public OrderListInfo() {
    }

    /**
     * Reads in the same order as writeToParcel: the orders, has_more, begin_time,
     * user_bad_comment, then the two typed lists, using OrderInfo, OrderListTabInfo and RewardInfo
     * CREATORs.
     */
    protected OrderListInfo(Parcel in) {
        super(in);
        this.order_list = in.createTypedArrayList(OrderInfo.CREATOR);
        this.has_more = in.readInt();
        this.begin_time = in.readString();
        this.user_bad_comment = in.readParcelable(UserBadComment.class.getClassLoader());
        this.type_list = in.createTypedArrayList(OrderListTabInfo.CREATOR);
        this.reward_list = in.createTypedArrayList(RewardInfo.CREATOR);
    }

    public static final Creator<OrderListInfo> CREATOR = new Creator<OrderListInfo>() {
        @Override
        public OrderListInfo createFromParcel(Parcel source) {
            return new OrderListInfo(source);
        }

        @Override
        public OrderListInfo[] newArray(int size) {
            return new OrderListInfo[size];
        }
    };
}
