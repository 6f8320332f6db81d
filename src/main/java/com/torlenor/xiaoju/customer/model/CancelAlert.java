/*
 * Parcelable holder for a refusal message and its link, so it can be passed in an Intent or
 * Bundle. Both strings are written and read in the same order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a new request is refused for now (ok 4): the text, and a page its bracketed part links to.
 */
public class CancelAlert implements Parcelable {
    public String text;
    public String url;

    /**
     * Reads text and then url, matching writeToParcel. Either one may be null.
     */
    protected CancelAlert(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelAlert> CREATOR = new Creator<CancelAlert>() {
        @Override
        public CancelAlert createFromParcel(Parcel source) {
            return new CancelAlert(source);
        }

        @Override
        public CancelAlert[] newArray(int size) {
            return new CancelAlert[size];
        }
    };
}
