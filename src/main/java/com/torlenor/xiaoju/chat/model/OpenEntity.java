/*
 * Carries a single funcName string through a Parcel. The only constructor is the protected Parcel
 * one, so within this file instances come from CREATOR.createFromParcel.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenEntity implements Parcelable{
    public String funcName;

    protected OpenEntity(Parcel in) {
        funcName = in.readString();
    }

    public static final Creator<OpenEntity> CREATOR = new Creator<OpenEntity>() {
        @Override
        public OpenEntity createFromParcel(Parcel in) {
            return new OpenEntity(in);
        }

        @Override
        public OpenEntity[] newArray(int size) {
            return new OpenEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(funcName);
    }
}
