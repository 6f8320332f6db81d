/*
 * Holds one evaluation comment: a name, an int sex code, a date string and the comment text.
 * writeToParcel writes them as name, sex, date, text, and the Parcel constructor reads them back
 * in that order. CREATOR exposes that constructor, so the evaluation section can rebuild each
 * entry from its typed list.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;

public  class CarefullyDetailsEvaluateContent implements Parcelable,IModel {
        public String name;
        public int sex;
        /**
         * Kept as a raw string; nothing here parses or formats it.
         */
        public String date;
        public String text;

    public CarefullyDetailsEvaluateContent() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.sex);
        dest.writeString(this.date);
        dest.writeString(this.text);
    }

    protected CarefullyDetailsEvaluateContent(Parcel in) {
        this.name = in.readString();
        // sex sits between two strings in the stream, so reading it out of place would misread the
        // int and every string that follows.
        this.sex = in.readInt();
        this.date = in.readString();
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarefullyDetailsEvaluateContent> CREATOR = new Creator<CarefullyDetailsEvaluateContent>() {
        @Override
        public CarefullyDetailsEvaluateContent createFromParcel(Parcel source) {
            return new CarefullyDetailsEvaluateContent(source);
        }

        @Override
        public CarefullyDetailsEvaluateContent[] newArray(int size) {
            return new CarefullyDetailsEvaluateContent[size];
        }
    };
}
