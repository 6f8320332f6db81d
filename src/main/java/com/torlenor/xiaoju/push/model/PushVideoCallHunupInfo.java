/*
 * Carries five string fields describing a video call and its message as a Parcelable. Because
 * every field is a String, writeToParcel and the Parcel constructor differ only in the order of
 * calls, which must match.
 */
package com.torlenor.xiaoju.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushVideoCallHunupInfo implements Parcelable {
    public String uid;
    public String receive_uid;
    public String call_video_id;
    public String type;
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order, and the Parcel constructor reads back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.receive_uid);
        dest.writeString(this.call_video_id);
        dest.writeString(this.type);
        dest.writeString(this.message);
    }

    /**
     * The public no-argument constructor leaves every field null, so code can fill the fields
     * directly.
     */
    public PushVideoCallHunupInfo() {
    }

    protected PushVideoCallHunupInfo(Parcel in) {
        this.uid = in.readString();
        this.receive_uid = in.readString();
        this.call_video_id = in.readString();
        this.type = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<PushVideoCallHunupInfo> CREATOR = new Parcelable.Creator<PushVideoCallHunupInfo>() {
        @Override
        public PushVideoCallHunupInfo createFromParcel(Parcel source) {
            return new PushVideoCallHunupInfo(source);
        }

        @Override
        public PushVideoCallHunupInfo[] newArray(int size) {
            return new PushVideoCallHunupInfo[size];
        }
    };
}
