/*
 * The Gson-mapped target of an enter or cancel action in FuncDataInfo, with pageName, postData,
 * url and a nested EnterDataSub. In the Parcel, pageName is carried first and then data, and the
 * protected constructor reads the same two fields in that order.
 */
package com.torlenor.xiaoju.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EnterData implements Parcelable {

    @SerializedName("pageName")
    public String pageName;
    @SerializedName("postData")
    public String postData;
    public String url;
    public EnterDataSub data;

    protected EnterData(Parcel in) {
        pageName = in.readString();
        // Must follow pageName, as in writeToParcel; the nested EnterDataSub is rebuilt through
        // its own CREATOR.
        data = in.readParcelable(EnterDataSub.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageName);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EnterData> CREATOR = new Creator<EnterData>() {
        @Override
        public EnterData createFromParcel(Parcel in) {
            return new EnterData(in);
        }

        @Override
        public EnterData[] newArray(int size) {
            return new EnterData[size];
        }
    };
}
