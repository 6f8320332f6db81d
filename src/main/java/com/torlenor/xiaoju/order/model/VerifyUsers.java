/*
 * Carries the pay flag and user list of a confirmation response as a single list item, and
 * implements Parcelable so it can pass between Android components. Unlike VerifyInfo, it writes
 * the list before the int. The Parcel constructor must read the two fields in that same order.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

import java.util.ArrayList;

public class VerifyUsers implements IModel,Parcelable {

    public int show_pay;
    public ArrayList<OrderDetailUser> user_list;

    public VerifyUsers() { }

    /**
     * Reads user_list first and show_pay second, matching writeToParcel.
     */
    protected VerifyUsers(Parcel in) {
        user_list = in.createTypedArrayList(OrderDetailUser.CREATOR);
        show_pay = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(user_list);
        dest.writeInt(show_pay);
    }

    public static final Parcelable.Creator<VerifyUsers> CREATOR = new Parcelable.Creator<VerifyUsers>() {
        public VerifyUsers createFromParcel(Parcel source) {
            return new VerifyUsers(source);
        }

        public VerifyUsers[] newArray(int size) {
            return new VerifyUsers[size];
        }
    };
}
