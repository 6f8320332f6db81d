/*
 * Holds the empty-state block of the evaluation section, an image string and a text string.
 * writeToParcel writes img then content, the Parcel constructor reads them in that order, and
 * CREATOR builds instances from a Parcel through that constructor.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

public  class CarefullyDetailsEvaluateEmpty implements Parcelable {
        public String img;
        public String content;

    public CarefullyDetailsEvaluateEmpty() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.content);
    }

    /**
     * Both reads return null when null was written, so callers can see a missing image or text as
     * null.
     */
    protected CarefullyDetailsEvaluateEmpty(Parcel in) {
        this.img = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CarefullyDetailsEvaluateEmpty> CREATOR = new Parcelable.Creator<CarefullyDetailsEvaluateEmpty>() {
        @Override
        public CarefullyDetailsEvaluateEmpty createFromParcel(Parcel source) {
            return new CarefullyDetailsEvaluateEmpty(source);
        }

        @Override
        public CarefullyDetailsEvaluateEmpty[] newArray(int size) {
            return new CarefullyDetailsEvaluateEmpty[size];
        }
    };
}
