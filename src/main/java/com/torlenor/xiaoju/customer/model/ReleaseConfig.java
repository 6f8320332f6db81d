/*
 * Parcelable response model for the release configuration: speedy data, background image block,
 * uncommented order and user info, on top of the BaseInfo fields. Parcelling writes the superclass
 * fields first, then the four objects in declaration order, and the Parcel constructor reads them
 * back in that same order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.OrderAgainUser;

public class ReleaseConfig extends BaseInfo implements Parcelable {
    public SpeedyData speedyData;
    public SpeedyImageBlock background_config;
    public OrderNoComment order_no_comment;
    public OrderAgainUser user_info;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first to mirror super(in) in the Parcel constructor; otherwise every later
        // read would be misaligned.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.speedyData, flags);
        dest.writeParcelable(this.background_config, flags);
        dest.writeParcelable(this.order_no_comment, flags);
        dest.writeParcelable(this.user_info, flags);
    }

    public ReleaseConfig() {
    }

    protected ReleaseConfig(Parcel in) {
        super(in);
        // Each read uses the field type's class loader and must follow the write order above; a
        // field written as null reads back as null.
        this.speedyData = in.readParcelable(SpeedyData.class.getClassLoader());
        this.background_config = in.readParcelable(SpeedyImageBlock.class.getClassLoader());
        this.order_no_comment = in.readParcelable(OrderNoComment.class.getClassLoader());
        this.user_info = in.readParcelable(OrderAgainUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReleaseConfig> CREATOR = new Parcelable.Creator<ReleaseConfig>() {
        @Override
        public ReleaseConfig createFromParcel(Parcel source) {
            return new ReleaseConfig(source);
        }

        @Override
        public ReleaseConfig[] newArray(int size) {
            return new ReleaseConfig[size];
        }
    };

    @Override
    public String toString() {
        return "ReleaseConfig{" +
                "speedyData=" + speedyData +
                ", background_config=" + background_config +
                ", order_no_comment=" + order_no_comment +
                ", user_info=" + user_info +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
