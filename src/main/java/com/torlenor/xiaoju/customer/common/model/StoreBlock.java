/*
 * Holds one page of store data: banner filter groups, the store list, a history_shop list, a
 * hasMore flag and a string of browsed shop IDs. The inherited BaseInfo fields are parcelled first
 * through super.writeToParcel and restored with super(in), and then the class's own fields follow.
 * Both sides must keep this order so that the base data is consumed before banner is read.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

public class StoreBlock extends BaseInfo implements Parcelable {
    public ArrayList<FilterInfo> banner;

    /**
     * 是否还有更多
     */
    public int hasMore;

    /**
     * 浏览记录的ID串
     */
    public String historyShopIdStr;

    public ArrayList<StoreInfo> list;

    public ArrayList<StoreInfo> history_shop;

    public StoreBlock() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the Parcel constructor calls super(in) first for the same reason.
        super.writeToParcel(dest, flags);
        // All three lists use writeTypedList, which keeps element order and writes null as a
        // marker. FilterInfo.CREATOR and StoreInfo.CREATOR rebuild the elements on read.
        dest.writeTypedList(this.banner);
        dest.writeInt(this.hasMore);
        dest.writeString(this.historyShopIdStr);
        dest.writeTypedList(this.list);
        dest.writeTypedList(history_shop);
    }

    protected StoreBlock(Parcel in) {
        super(in);
        this.banner = in.createTypedArrayList(FilterInfo.CREATOR);
        this.hasMore = in.readInt();
        this.historyShopIdStr = in.readString();
        this.list = in.createTypedArrayList(StoreInfo.CREATOR);
        this.history_shop = in.createTypedArrayList(StoreInfo.CREATOR);
    }

    public static final Creator<StoreBlock> CREATOR = new Creator<StoreBlock>() {
        @Override
        public StoreBlock createFromParcel(Parcel source) {
            return new StoreBlock(source);
        }

        @Override
        public StoreBlock[] newArray(int size) {
            return new StoreBlock[size];
        }
    };

    @Override
    public String toString() {
        // The nested lists print through ArrayList.toString, which calls each element's toString.
        return "StoreBlock{" +
                "banner=" + banner +
                ", hasMore=" + hasMore +
                ", historyShopIdStr='" + historyShopIdStr + '\'' +
                ", list=" + list +
                ", history_shop=" + history_shop +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
