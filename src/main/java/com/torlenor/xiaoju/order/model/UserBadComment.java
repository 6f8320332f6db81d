/*
 * Parcelable message with two labels, cancelLabel and enterLabel. OrderListRequest keeps one of
 * these from each order list response.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserBadComment implements Parcelable {


    public String message;
    /**
     * Gson maps the JSON keys cancelLabel and enterLabel to these fields, whose names match the
     * keys.
     */
    @SerializedName("cancelLabel")
    public String cancelLabel;
    @SerializedName("enterLabel")
    public String enterLabel;


    public static final Creator<UserBadComment> CREATOR = new Creator<UserBadComment>() {
        @Override
        public UserBadComment createFromParcel(Parcel source) {
            return new UserBadComment(source);
        }

        @Override
        public UserBadComment[] newArray(int size) {
            return new UserBadComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is message, enterLabel, cancelLabel, unlike the declaration order. The
        // constructor reads in this parcel order, so the two must stay in step.
        dest.writeString(this.message);
        dest.writeString(this.enterLabel);
        dest.writeString(this.cancelLabel);
    }

    public UserBadComment() {
    }

    protected UserBadComment(Parcel in) {
        this.message = in.readString();
        this.enterLabel = in.readString();
        this.cancelLabel = in.readString();
    }
}
