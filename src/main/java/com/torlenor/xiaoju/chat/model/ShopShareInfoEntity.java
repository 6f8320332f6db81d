/*
 * Holds shop-related identifiers and counts for nesting inside ShopFuncData. writeToParcel and the
 * Parcel constructor share a six-field order, and toString prints only shop_id, gym_from and _sid.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopShareInfoEntity implements Parcelable {
    public String shop_id;
    public int gym_from;
    public String _sid;

    public ShopShareInfoEntity() {
    }

    @Override
    public String toString() {
        return "ShopShareInfoEntity{" +
                "shop_id='" + shop_id + '\'' +
                ", gym_from=" + gym_from +
                ", _sid='" + _sid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop_id);
        dest.writeInt(gym_from);
        dest.writeString(_sid);
        // card_id, coach_num and entrust_order_id are declared at the bottom of the class but
        // written here after _sid. The constructor reads them at the same positions.
        dest.writeInt(card_id);
        dest.writeInt(coach_num);
        dest.writeInt(entrust_order_id);
    }

    protected ShopShareInfoEntity(Parcel in) {
        shop_id = in.readString();
        gym_from = in.readInt();
        _sid = in.readString();
        card_id = in.readInt();
        coach_num = in.readInt();
        entrust_order_id = in.readInt();
    }

    public static final Creator<ShopShareInfoEntity> CREATOR = new Creator<ShopShareInfoEntity>() {
        @Override
        public ShopShareInfoEntity createFromParcel(Parcel in) {
            return new ShopShareInfoEntity(in);
        }

        @Override
        public ShopShareInfoEntity[] newArray(int size) {
            return new ShopShareInfoEntity[size];
        }
    };

    public int card_id;
    public int coach_num;
    public int type;
    public int entrust_order_id;
}
