/*
 * Extends BaseInfo with a default login type, a user agreement url and a review flag. These are
 * serialised to an Android Parcel after the base class fields.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class InitConfig extends BaseInfo implements Parcelable {
    public int defaultLoginType;
    public String user_agreements_url;
    public boolean is_review;

    public InitConfig() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.defaultLoginType);
        dest.writeString(this.user_agreements_url);
        // The flag is stored as one byte, 1 for true and 0 for false. The Parcel constructor
        // treats any nonzero byte as true, so is_review=true comes back as true.
        dest.writeByte(this.is_review ? (byte) 1 : (byte) 0);
    }

    protected InitConfig(Parcel in) {
        super(in);
        this.defaultLoginType = in.readInt();
        this.user_agreements_url = in.readString();
        this.is_review = in.readByte() != 0;
    }

    public static final Creator<InitConfig> CREATOR = new Creator<InitConfig>() {
        @Override
        public InitConfig createFromParcel(Parcel source) {
            return new InitConfig(source);
        }

        @Override
        public InitConfig[] newArray(int size) {
            return new InitConfig[size];
        }
    };
}
