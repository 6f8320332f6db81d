/*
 * Holds mini-program share fields on top of BaseInfo: a user name, a path, a program type and a
 * web page url, all as strings. writeToParcel writes the superclass part before these four. The
 * Parcel constructor calls super(in) first, then reads them in the same order. CommonShareDate
 * nests it as a Parcelable.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class MiniData extends BaseInfo implements Parcelable {

    public String user_name;
    public String path;
    public String program_type;
    public String webpageUrl;

    public MiniData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.user_name);
        dest.writeString(this.path);
        dest.writeString(this.program_type);
        dest.writeString(this.webpageUrl);
    }

    /**
     * Dropping super(in) would leave BaseInfo's data unread and shift user_name and the fields
     * after it onto the wrong values.
     */
    protected MiniData(Parcel in) {
        super(in);
        this.user_name = in.readString();
        this.path = in.readString();
        this.program_type = in.readString();
        this.webpageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MiniData> CREATOR = new Parcelable.Creator<MiniData>() {
        @Override
        public MiniData createFromParcel(Parcel source) {
            return new MiniData(source);
        }

        @Override
        public MiniData[] newArray(int size) {
            return new MiniData[size];
        }
    };
}
