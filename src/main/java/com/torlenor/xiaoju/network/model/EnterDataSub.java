/*
 * A Parcelable pair of strings, url and black_uid, nested as the data field of EnterData. Both
 * writeToParcel and the protected constructor use the order url then black_uid, so the two sides
 * must change together.
 */
package com.torlenor.xiaoju.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterDataSub implements Parcelable {
    public String url;
    public String black_uid;

    public EnterDataSub() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.black_uid);
    }

    protected EnterDataSub(Parcel in) {
        this.url = in.readString();
        this.black_uid = in.readString();
    }

    /**
     * EnterData's readParcelable finds this field by reflection, so it must stay public static and
     * keep the name CREATOR.
     */
    public static final Creator<EnterDataSub> CREATOR = new Creator<EnterDataSub>() {
        @Override
        public EnterDataSub createFromParcel(Parcel source) {
            return new EnterDataSub(source);
        }

        @Override
        public EnterDataSub[] newArray(int size) {
            return new EnterDataSub[size];
        }
    };
}
