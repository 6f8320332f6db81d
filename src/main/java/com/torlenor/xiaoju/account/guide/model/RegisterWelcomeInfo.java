/*
 * Holds the welcome part of the registration guide: the strings id_1 and id_2 followed by a nested
 * Id3 page, parcelled in that order.
 */
package com.torlenor.xiaoju.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterWelcomeInfo implements Parcelable {
    public String id_1;
    public String id_2;
    public Id3 id_3;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id_1);
        dest.writeString(this.id_2);
        // writeParcelable records the class name before the object, and it also handles a null
        // id_3.
        dest.writeParcelable(this.id_3, flags);
    }

    public RegisterWelcomeInfo() {
    }

    protected RegisterWelcomeInfo(Parcel in) {
        this.id_1 = in.readString();
        this.id_2 = in.readString();
        // Id3's class loader is needed to resolve the class name written by writeParcelable.
        this.id_3 = in.readParcelable(Id3.class.getClassLoader());
    }

    public static final Parcelable.Creator<RegisterWelcomeInfo> CREATOR = new Parcelable.Creator<RegisterWelcomeInfo>() {
        @Override
        public RegisterWelcomeInfo createFromParcel(Parcel source) {
            return new RegisterWelcomeInfo(source);
        }

        @Override
        public RegisterWelcomeInfo[] newArray(int size) {
            return new RegisterWelcomeInfo[size];
        }
    };
}
