/*
 * Carries a single agora_token string on top of the BaseInfo fields, and parcels itself by letting
 * the base class write and read its part first, then the token.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class AgoraTokenEntity extends BaseInfo {
    public String agora_token;

    public AgoraTokenEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class state must come first, because the Parcel constructor calls super(in)
        // before it reads the token.
        super.writeToParcel(dest, flags);
        dest.writeString(this.agora_token);
    }

    protected AgoraTokenEntity(Parcel in) {
        super(in);
        this.agora_token = in.readString();
    }

    public static final Parcelable.Creator<AgoraTokenEntity> CREATOR = new Parcelable.Creator<AgoraTokenEntity>() {
        @Override
        public AgoraTokenEntity createFromParcel(Parcel source) {
            return new AgoraTokenEntity(source);
        }

        @Override
        public AgoraTokenEntity[] newArray(int size) {
            return new AgoraTokenEntity[size];
        }
    };
}
