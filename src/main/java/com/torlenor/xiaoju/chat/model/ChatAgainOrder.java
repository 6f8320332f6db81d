/*
 * Parcelable holder for a reorder prompt: its display text and an order number, both kept as
 * strings.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatAgainOrder implements Parcelable {

    /**
     * text : 请提交体验投诉订单
     * order_no : 2234335
     */

    public String text;
    public String order_no;

    @Override
    public int describeContents() {
        // The object holds only two strings and no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor: text first, then order_no.
        // Swapping one side silently swaps the two values.
        dest.writeString(this.text);
        dest.writeString(this.order_no);
    }

    public ChatAgainOrder() {
    }

    protected ChatAgainOrder(Parcel in) {
        this.text = in.readString();
        this.order_no = in.readString();
    }

    public static final Parcelable.Creator<ChatAgainOrder> CREATOR = new Parcelable.Creator<ChatAgainOrder>() {
        @Override
        public ChatAgainOrder createFromParcel(Parcel source) {
            return new ChatAgainOrder(source);
        }

        @Override
        public ChatAgainOrder[] newArray(int size) {
            return new ChatAgainOrder[size];
        }
    };
}
