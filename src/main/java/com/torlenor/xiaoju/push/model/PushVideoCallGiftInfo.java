/*
 * Carries one gift event as a Parcelable, with a toString that lists every field for logging. The
 * ID and the animation type are ints, while the count, value and price stay strings as received.
 * writeToParcel and the Parcel constructor keep the same six-field order, which the reader depends
 * on.
 */
package com.torlenor.xiaoju.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushVideoCallGiftInfo implements Parcelable {
    public int gift_id;                 //礼物ID
    public String record_id;            //礼物发送ID
    public String send_num;             //礼物数量
    public int gift_animate_type;       //礼物动画类型
    public String gift_value;
    public String add_price;

    /**
     * Strings are printed in single quotes and ints bare. A null string prints as 'null' inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "PushVideoCallGiftInfo{" +
                "gift_id=" + gift_id +
                ", record_id='" + record_id + '\'' +
                ", send_num='" + send_num + '\'' +
                ", gift_animate_type=" + gift_animate_type +
                ", gift_value='" + gift_value + '\'' +
                ", add_price='" + add_price + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PushVideoCallGiftInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, string, int, string, string. The Parcel constructor must read
        // the same types in the same sequence, or every later field comes back wrong.
        dest.writeInt(this.gift_id);
        dest.writeString(this.record_id);
        dest.writeString(this.send_num);
        dest.writeInt(this.gift_animate_type);
        dest.writeString(this.gift_value);
        dest.writeString(this.add_price);
    }

    protected PushVideoCallGiftInfo(Parcel in) {
        this.gift_id = in.readInt();
        this.record_id = in.readString();
        this.send_num = in.readString();
        this.gift_animate_type = in.readInt();
        this.gift_value = in.readString();
        this.add_price = in.readString();
    }

    public static final Parcelable.Creator<PushVideoCallGiftInfo> CREATOR = new Parcelable.Creator<PushVideoCallGiftInfo>() {
        @Override
        public PushVideoCallGiftInfo createFromParcel(Parcel source) {
            return new PushVideoCallGiftInfo(source);
        }

        @Override
        public PushVideoCallGiftInfo[] newArray(int size) {
            return new PushVideoCallGiftInfo[size];
        }
    };
}
