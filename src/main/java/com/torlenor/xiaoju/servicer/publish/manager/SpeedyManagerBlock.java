/*
 * Server reply for the manager screen, carrying tab definitions, a page of entries, a has_more
 * flag and a sync time. It is Parcelable so it can travel in a Bundle or Intent.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.OrderListTabInfo;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;

import java.util.ArrayList;

public class SpeedyManagerBlock extends BaseInfo {

    public ArrayList<OrderListTabInfo> type_list;
    public ArrayList<ServiceDatingInfo> list;
    public int has_more;
    public String last_sync_time;

    public SpeedyManagerBlock() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: base fields, has_more, last_sync_time,
     * type_list, list. Changing one side without the other shifts every later field.
     */
    protected SpeedyManagerBlock(Parcel in) {
        super(in);
        has_more = in.readInt();
        last_sync_time = in.readString();
        type_list = in.createTypedArrayList(OrderListTabInfo.CREATOR);
        list = in.createTypedArrayList(ServiceDatingInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(has_more);
        parcel.writeString(last_sync_time);
        parcel.writeTypedList(type_list);
        parcel.writeTypedList(list);
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SpeedyManagerBlock> CREATOR = new Parcelable.Creator<SpeedyManagerBlock>() {
        @Override
        public SpeedyManagerBlock createFromParcel(Parcel in) {
            return new SpeedyManagerBlock(in);
        }

        @Override
        public SpeedyManagerBlock[] newArray(int size) {
            return new SpeedyManagerBlock[size];
        }
    };
}
