/*
 * Holds three integer flags and moves them through a Parcel as three ints in declaration order,
 * with toString for debugging.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VipAssistantInfo implements Parcelable {

    /**
     * has_chat : 0
     * has_commend_coach : 0
     * has_create_order : 0
     */

    public int has_chat;
    public int has_commend_coach;
    public int has_create_order;

    /**
     * The write order has_chat, has_commend_coach, has_create_order must match the reads in the
     * Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(has_chat);
        dest.writeInt(has_commend_coach);
        dest.writeInt(has_create_order);
    }

    public VipAssistantInfo() {
    }

    /**
     * Reads the three ints back in the order writeToParcel wrote them; a mismatch would silently
     * swap flag values, since a Parcel stores no names.
     */
    protected VipAssistantInfo(Parcel in) {
        has_chat = in.readInt();
        has_commend_coach = in.readInt();
        has_create_order = in.readInt();
    }


    @Override
    public String toString() {
        return "VipAssistantInfo{" +
                "has_chat=" + has_chat +
                ", has_commend_coach=" + has_commend_coach +
                ", has_create_order=" + has_create_order +
                '}';
    }

    /**
     * Reached through readParcelable in UserInfo's Parcel constructor to rebuild this nested
     * record.
     */
    public static final Parcelable.Creator<VipAssistantInfo> CREATOR = new Parcelable.Creator<VipAssistantInfo>() {
        @Override
        public VipAssistantInfo createFromParcel(Parcel source) {
            return new VipAssistantInfo(source);
        }

        @Override
        public VipAssistantInfo[] newArray(int size) {
            return new VipAssistantInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
