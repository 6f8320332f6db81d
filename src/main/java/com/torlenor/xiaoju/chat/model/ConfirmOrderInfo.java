/*
 * Carries the title, description, button label, open-protocol entity and order number for
 * confirming an order and verifying identity, and can be passed in a Parcel. The nested
 * ShopOpenEntity is written as a Parcelable between button_name and order_no, and the reading
 * constructor rebuilds it in the same slot.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 确认订单验证身份信息
 */
public class ConfirmOrderInfo implements Parcelable {

    public String title; //标题
    public String desc; //描述
    public String button_name; //按钮名称
    public ShopOpenEntity open; //open协议
    public String order_no; //订单号

    public ConfirmOrderInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.button_name);
        dest.writeParcelable(this.open, flags);
        dest.writeString(this.order_no);
    }

    protected ConfirmOrderInfo(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.button_name = in.readString();
        // ShopOpenEntity's class loader is needed to recreate the nested object; a null open field
        // is written and read back as null.
        this.open = in.readParcelable(ShopOpenEntity.class.getClassLoader());
        this.order_no = in.readString();
    }

    public static final Creator<ConfirmOrderInfo> CREATOR = new Creator<ConfirmOrderInfo>() {
        @Override
        public ConfirmOrderInfo createFromParcel(Parcel source) {
            return new ConfirmOrderInfo(source);
        }

        @Override
        public ConfirmOrderInfo[] newArray(int size) {
            return new ConfirmOrderInfo[size];
        }
    };
}
