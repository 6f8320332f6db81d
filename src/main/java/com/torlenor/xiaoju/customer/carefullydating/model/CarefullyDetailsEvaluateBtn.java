/*
 * Holds the text of one evaluation button and moves it through a Parcel as a single string.
 * CREATOR rebuilds instances through the Parcel constructor, which reads back the one field that
 * writeToParcel wrote.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

public  class CarefullyDetailsEvaluateBtn implements Parcelable {
        public String content;

    public CarefullyDetailsEvaluateBtn() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    /**
     * With a single field there is no order to keep yet. Any added field must appear at the same
     * position in both this constructor and writeToParcel.
     */
    protected CarefullyDetailsEvaluateBtn(Parcel in) {
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarefullyDetailsEvaluateBtn> CREATOR = new Creator<CarefullyDetailsEvaluateBtn>() {
        @Override
        public CarefullyDetailsEvaluateBtn createFromParcel(Parcel source) {
            return new CarefullyDetailsEvaluateBtn(source);
        }

        @Override
        public CarefullyDetailsEvaluateBtn[] newArray(int size) {
            return new CarefullyDetailsEvaluateBtn[size];
        }
    };
}
