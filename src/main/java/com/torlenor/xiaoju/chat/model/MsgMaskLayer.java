/*
 * Wraps one text string so it can pass through a Parcel. writeToParcel and the Parcel constructor
 * each handle that single string.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgMaskLayer implements Parcelable {

    public String text;

    public static final Creator<MsgMaskLayer> CREATOR = new Creator<MsgMaskLayer>() {
        @Override
        public MsgMaskLayer createFromParcel(Parcel in) {
            return new MsgMaskLayer(in);
        }

        @Override
        public MsgMaskLayer[] newArray(int size) {
            return new MsgMaskLayer[size];
        }
    };

    public MsgMaskLayer() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    protected MsgMaskLayer(Parcel in) {
        // readString returns null when null was written, so text can be null after unparcelling.
        this.text = in.readString();
    }
}
