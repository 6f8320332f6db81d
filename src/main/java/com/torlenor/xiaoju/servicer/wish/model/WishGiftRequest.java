/*
 * Pairs a type string with a ChatGiftBlock and moves both through a Parcel, writing the type and
 * then the gift.
 */
package com.torlenor.xiaoju.servicer.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.chat.model.ChatGiftBlock;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class WishGiftRequest extends BaseInfo implements Parcelable {
    public String type;
    public ChatGiftBlock gift;

    /**
     * The type comes before the gift, and the parcel constructor must read them in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeParcelable(this.gift, flags);
    }

    public WishGiftRequest() {
    }

    /**
     * Reads the gift with ChatGiftBlock's class loader, to match the writeParcelable call that
     * stored its class name; a null gift comes back as null.
     */
    protected WishGiftRequest(Parcel in) {
        this.type = in.readString();
        this.gift = in.readParcelable(ChatGiftBlock.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WishGiftRequest> CREATOR = new Creator<WishGiftRequest>() {
        @Override
        public WishGiftRequest createFromParcel(Parcel source) {
            return new WishGiftRequest(source);
        }

        @Override
        public WishGiftRequest[] newArray(int size) {
            return new WishGiftRequest[size];
        }
    };
}
