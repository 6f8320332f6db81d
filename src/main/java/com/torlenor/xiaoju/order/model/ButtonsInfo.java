/*
 * Groups five int flags named show_* with the BaseInfo fields and moves them through a Parcel. The
 * write side and the read side both handle the base part first and then the five ints in one fixed
 * order.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class ButtonsInfo extends BaseInfo implements Parcelable {

    public ButtonsInfo() {
    }

    /**
     * These are plain ints with no range enforced here; whatever reads them decides what each
     * value means.
     */
    public int show_new_order;
    public int show_phone;
    public int show_finish;
    public int show_user_rate;
    public int show_chat;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.show_new_order);
        dest.writeInt(this.show_phone);
        dest.writeInt(this.show_finish);
        dest.writeInt(this.show_user_rate);
        dest.writeInt(this.show_chat);
    }

    protected ButtonsInfo(Parcel source) {
        // Reading the base part first keeps the stream in step with writeToParcel, which calls
        // super.writeToParcel before the ints. Reordering either side alone would hand each flag
        // its neighbour's value.
        super(source);
        this.show_new_order = source.readInt();
        this.show_phone = source.readInt();
        this.show_finish = source.readInt();
        this.show_user_rate = source.readInt();
        this.show_chat = source.readInt();
    }

    public static final Parcelable.Creator<ButtonsInfo> CREATOR = new Parcelable.Creator<ButtonsInfo>() {
        @Override
        public ButtonsInfo createFromParcel(Parcel source) {
            return new ButtonsInfo(source);
        }

        @Override
        public ButtonsInfo[] newArray(int size) {
            return new ButtonsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
