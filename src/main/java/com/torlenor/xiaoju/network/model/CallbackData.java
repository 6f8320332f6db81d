/*
 * A Parcelable holder for url, coach_uid, order_no, type and pre_id, used as the data field of
 * FuncDataInfo. The parcel order is url, coach_uid, pre_id, order_no, type, not the declaration
 * order. The protected constructor reads in that same order, and CREATOR rebuilds instances
 * through it.
 */
package com.torlenor.xiaoju.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CallbackData implements Parcelable {
    public String url;
    public String coach_uid;
    public String order_no;//订单号
    public int type;

    public String pre_id;
    public CallbackData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.coach_uid);
        dest.writeString(this.pre_id);
        dest.writeString(this.order_no);
        dest.writeInt(this.type);
    }

    /**
     * pre_id is read before order_no to match writeToParcel; swapping either side would silently
     * exchange the two strings.
     */
    protected CallbackData(Parcel in) {
        this.url = in.readString();
        this.coach_uid = in.readString();
        this.pre_id = in.readString();
        this.order_no = in.readString();
        this.type = in.readInt();
    }

    /**
     * readParcelable in FuncDataInfo finds this public static CREATOR by reflection, so its name
     * and modifiers must stay.
     */
    public static final Creator<CallbackData> CREATOR = new Creator<CallbackData>() {
        @Override
        public CallbackData createFromParcel(Parcel source) {
            return new CallbackData(source);
        }

        @Override
        public CallbackData[] newArray(int size) {
            return new CallbackData[size];
        }
    };
}
