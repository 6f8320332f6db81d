/*
 * Alert dialog data (title, message, enterLabel) returned as a BaseInfo subclass. BaseInfo's
 * fields are parcelled first, then the three strings, in the same order on write and read.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * function:alert弹窗
 */
public class AlertCallback extends BaseInfo {

    public String title;
    public String message;

    /**
     * Gson maps the JSON key "enterLabel" to this field. Because the key is fixed here, renaming
     * the field would not change the JSON key.
     */
    @SerializedName("enterLabel")
    public String enterLabel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.enterLabel);
    }

    public AlertCallback() {
    }

    /**
     * Reads BaseInfo first to match writeToParcel.
     */
    protected AlertCallback(Parcel in) {
        super(in);
        this.title = in.readString();
        this.message = in.readString();
        this.enterLabel = in.readString();
    }

    public static final Parcelable.Creator<AlertCallback> CREATOR = new Parcelable.Creator<AlertCallback>() {
        @Override
        public AlertCallback createFromParcel(Parcel source) {
            return new AlertCallback(source);
        }

        @Override
        public AlertCallback[] newArray(int size) {
            return new AlertCallback[size];
        }
    };
}
