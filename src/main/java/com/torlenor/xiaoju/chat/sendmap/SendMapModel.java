/*
 * A model in the network BaseInfo hierarchy that adds a StoreInfo list and parcels it after the
 * base class's data.
 */
package com.torlenor.xiaoju.chat.sendmap;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * 发送位置实体类
 */

public class SendMapModel extends BaseInfo {
    public SendMapModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class data must go first because the Parcel constructor calls super(in) before
        // it reads the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected SendMapModel(Parcel in) {
        super(in);
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        this.list = in.createTypedArrayList(StoreInfo.CREATOR);
    }

    public static final Parcelable.Creator<SendMapModel> CREATOR = new Parcelable.Creator<SendMapModel>() {
        @Override
        public SendMapModel createFromParcel(Parcel source) {
            return new SendMapModel(source);
        }

        @Override
        public SendMapModel[] newArray(int size) {
            return new SendMapModel[size];
        }
    };

    public ArrayList<StoreInfo> list;

}
