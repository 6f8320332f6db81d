/*
 * Top-level reply of the order detail request, bundling the order detail with a bad-comment object
 * and a reward list. Parcelling writes the BaseInfo part first and then these three fields, and
 * reading follows the same order.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class OrderDetailInfoMode extends BaseInfo implements Parcelable {

    public OrderDetailInfo order_list;
    public UserBadComment user_bad_comment;
    public ArrayList<RewardInfo> reward_list;

    public OrderDetailInfoMode() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * order_list is written with writeParcelable, so OrderDetailInfo's own writeToParcel runs
     * nested inside this one, and the reading side uses OrderDetailInfo's class loader to rebuild
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.order_list, flags);
        dest.writeParcelable(this.user_bad_comment, flags);
        dest.writeTypedList(this.reward_list);
    }

    /**
     * Reads in the same order as writeToParcel; a null reward list comes back as null rather than
     * as an empty list.
     */
    protected OrderDetailInfoMode(Parcel in) {
        super(in);
        this.order_list = in.readParcelable(OrderDetailInfo.class.getClassLoader());
        this.user_bad_comment = in.readParcelable(UserBadComment.class.getClassLoader());
        this.reward_list = in.createTypedArrayList(RewardInfo.CREATOR);
    }

    public static final Creator<OrderDetailInfoMode> CREATOR = new Creator<OrderDetailInfoMode>() {
        @Override
        public OrderDetailInfoMode createFromParcel(Parcel source) {
            return new OrderDetailInfoMode(source);
        }

        @Override
        public OrderDetailInfoMode[] newArray(int size) {
            return new OrderDetailInfoMode[size];
        }
    };
}
