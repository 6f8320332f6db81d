/*
 * Holds a payment prompt: whether to show first-time payment, its link and amount, a background
 * image and two nested dialog payloads. It extends BaseInfo and writes the parent's fields ahead
 * of its own. The Parcel constructor must therefore call super(in) first and then read the rest in
 * the same order as writeToParcel.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class ForMoneyBlock extends BaseInfo {

    /**
     * 是否显示首次支付
     */
    public int show_first_pay;

    /**
     * 首次认证支付链接
     */
    public String pay_url;

    /**
     * 首次认证支付费用
     */
    public int pay_money;

    /**
     * 背景图
     */
    public String bgimg;

    /**
     * 支付未评价弹窗内容
     */
    public OrderNoComment order_no_comment;

    /**
     * 取消弹窗内容
     */
    public CancelAlert cancel_alert;

    /**
     * Lists only the four scalar fields; the two nested dialog objects are left out of the text.
     */
    @Override
    public String toString() {
        return "ForMoneyBlock{" +
                "show_first_pay=" + show_first_pay +
                ", pay_url='" + pay_url + '\'' +
                ", pay_money=" + pay_money +
                ", bgimg='" + bgimg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first; reading them at any other position would shift every later
        // value.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.show_first_pay);
        dest.writeString(this.pay_url);
        dest.writeInt(this.pay_money);
        dest.writeString(this.bgimg);
        // A null nested object is written as a null marker, and readParcelable reads it back as
        // null.
        dest.writeParcelable(this.order_no_comment, flags);
        dest.writeParcelable(this.cancel_alert, flags);
    }

    public ForMoneyBlock() {
    }

    protected ForMoneyBlock(Parcel in) {
        super(in);
        this.show_first_pay = in.readInt();
        this.pay_url = in.readString();
        this.pay_money = in.readInt();
        this.bgimg = in.readString();
        // Each nested type's class loader is passed so that readParcelable can locate its CREATOR.
        this.order_no_comment = in.readParcelable(OrderNoComment.class.getClassLoader());
        this.cancel_alert = in.readParcelable(CancelAlert.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForMoneyBlock> CREATOR = new Parcelable.Creator<ForMoneyBlock>() {
        @Override
        public ForMoneyBlock createFromParcel(Parcel source) {
            return new ForMoneyBlock(source);
        }

        @Override
        public ForMoneyBlock[] newArray(int size) {
            return new ForMoneyBlock[size];
        }
    };
}
