/*
 * A Parcelable text and url pair held by FuncDataInfo as moreInfo. writeToParcel and the protected
 * constructor both use the order text then url.
 */
package com.torlenor.xiaoju.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreInfo implements Parcelable {
    public String text;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    public MoreInfo() {
    }

    protected MoreInfo(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
    }

    /**
     * FuncDataInfo's readParcelable finds this static field by reflection, so it must stay public
     * and keep the name CREATOR.
     */
    public static final Creator<MoreInfo> CREATOR = new Creator<MoreInfo>() {
        @Override
        public MoreInfo createFromParcel(Parcel source) {
            return new MoreInfo(source);
        }

        @Override
        public MoreInfo[] newArray(int size) {
            return new MoreInfo[size];
        }
    };
}
