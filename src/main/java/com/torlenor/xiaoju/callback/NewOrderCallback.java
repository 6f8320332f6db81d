/*
 * Wraps a single int, orderNew, and passes it through an Android Parcel as one int; the
 * no-argument constructor leaves it at 0, and CREATOR rebuilds an instance by reading that int
 * back.
 */
package com.torlenor.xiaoju.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class NewOrderCallback implements Parcelable {
    public int orderNew;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderNew);
    }

    public NewOrderCallback() {
    }

    public NewOrderCallback(int orderNew) {
        this.orderNew = orderNew;
    }

    protected NewOrderCallback(Parcel in) {
        // This is the only value in the parcel, matching the single writeInt in writeToParcel.
        this.orderNew = in.readInt();
    }

    public static final Creator<NewOrderCallback> CREATOR = new Creator<NewOrderCallback>() {
        @Override
        public NewOrderCallback createFromParcel(Parcel source) {
            return new NewOrderCallback(source);
        }

        @Override
        public NewOrderCallback[] newArray(int size) {
            return new NewOrderCallback[size];
        }
    };
}
