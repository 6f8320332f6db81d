/*
 * Holds a recommended coach key, a message, an in-progress flag kept as a string, and an optional
 * price-change payload. The parent's fields are written to the Parcel before these, so building
 * from a Parcel must start with super(in).
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class GrabBackEntity extends BaseInfo implements Parcelable {

    /**
     * 推荐教练
     */
    public String coach_unique;

    /**
     * 提示信息
     */
    public String message;

    /**
     * 是否在进行中，0：否，1：是
     */
    public String enter;

    /**
     * 价格变更
     */
    public PriceChanged price_changed;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (parent first, then the four fields) is the exact read order the
        // Parcel constructor relies on.
        super.writeToParcel(dest, flags);
        dest.writeString(this.coach_unique);
        dest.writeString(this.message);
        dest.writeString(this.enter);
        dest.writeParcelable(this.price_changed, flags);
    }

    public GrabBackEntity() {
    }

    protected GrabBackEntity(Parcel in) {
        super(in);
        this.coach_unique = in.readString();
        this.message = in.readString();
        this.enter = in.readString();
        // price_changed may be absent; a null written above comes back as null here.
        this.price_changed = in.readParcelable(PriceChanged.class.getClassLoader());
    }

    public static final Parcelable.Creator<GrabBackEntity> CREATOR = new Parcelable.Creator<GrabBackEntity>() {
        @Override
        public GrabBackEntity createFromParcel(Parcel source) {
            return new GrabBackEntity(source);
        }

        @Override
        public GrabBackEntity[] newArray(int size) {
            return new GrabBackEntity[size];
        }
    };
}
