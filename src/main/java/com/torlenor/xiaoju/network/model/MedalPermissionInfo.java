/*
 * A Parcelable text and img_url pair used as the elements of FuncDataInfo's permissionList. The
 * fields are declared below writeToParcel, but both sides use the parcel order text then img_url.
 */
package com.torlenor.xiaoju.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalPermissionInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.img_url);
    }
    public String text;
    public String img_url;

    public MedalPermissionInfo() {
    }

    protected MedalPermissionInfo(Parcel in) {
        this.text = in.readString();
        this.img_url = in.readString();
    }

    /**
     * FuncDataInfo passes this CREATOR directly to createTypedArrayList to rebuild each list
     * element.
     */
    public static final Creator<MedalPermissionInfo> CREATOR = new Creator<MedalPermissionInfo>() {
        @Override
        public MedalPermissionInfo createFromParcel(Parcel source) {
            return new MedalPermissionInfo(source);
        }

        @Override
        public MedalPermissionInfo[] newArray(int size) {
            return new MedalPermissionInfo[size];
        }
    };
}
