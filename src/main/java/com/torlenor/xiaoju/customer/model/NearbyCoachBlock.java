/*
 * Describes a group of nearby coaches: a name, an icon URL, a category id and a list of CoachInfo
 * entries, all written in one fixed order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NearbyCoachBlock implements Parcelable {
    public String name;
    public String icon_url;
    public int category_id;
    public ArrayList<CoachInfo> coach_list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.icon_url);
        dest.writeInt(this.category_id);
        // writeTypedList stores the size and then each item without its class name, which is why
        // the read side must supply CoachInfo.CREATOR. A null list is stored as a size of -1.
        dest.writeTypedList(this.coach_list);
    }

    public NearbyCoachBlock() {
    }

    protected NearbyCoachBlock(Parcel in) {
        this.name = in.readString();
        this.icon_url = in.readString();
        this.category_id = in.readInt();
        // Returns null for a list that was written as null, and a new ArrayList otherwise.
        this.coach_list = in.createTypedArrayList(CoachInfo.CREATOR);
    }

    public static final Parcelable.Creator<NearbyCoachBlock> CREATOR = new Parcelable.Creator<NearbyCoachBlock>() {
        @Override
        public NearbyCoachBlock createFromParcel(Parcel source) {
            return new NearbyCoachBlock(source);
        }

        @Override
        public NearbyCoachBlock[] newArray(int size) {
            return new NearbyCoachBlock[size];
        }
    };
}
