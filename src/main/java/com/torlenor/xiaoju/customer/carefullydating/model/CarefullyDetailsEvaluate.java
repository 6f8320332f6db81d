/*
 * Groups the evaluation section of a detail item: a button, an empty-state block, a list of
 * comment entries and an int show flag. It extends BaseInfo, so writeToParcel lets the superclass
 * write first, and the Parcel constructor calls super(in) before reading its own fields in the
 * same order. The content list travels as a typed list and is rebuilt with the entry class's
 * CREATOR.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.List;

/**
 * content:评价
 */
public  class CarefullyDetailsEvaluate extends BaseInfo implements  Parcelable,IModel {
        public CarefullyDetailsEvaluateBtn btn;
        public CarefullyDetailsEvaluateEmpty empty;
        /**
         * Same element type that the bottom comment adapter takes for its rows.
         */
        public List<CarefullyDetailsEvaluateContent> content;
        public int show;

    public CarefullyDetailsEvaluate() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.btn, flags);
        dest.writeParcelable(this.empty, flags);
        dest.writeTypedList(this.content);
        dest.writeInt(this.show);
    }

    protected CarefullyDetailsEvaluate(Parcel in) {
        super(in);
        this.btn = in.readParcelable(CarefullyDetailsEvaluateBtn.class.getClassLoader());
        this.empty = in.readParcelable(CarefullyDetailsEvaluateEmpty.class.getClassLoader());
        // Uses the element CREATOR directly rather than a class loader, matching writeTypedList
        // above. A list written as null reads back as null.
        this.content = in.createTypedArrayList(CarefullyDetailsEvaluateContent.CREATOR);
        this.show = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarefullyDetailsEvaluate> CREATOR = new Creator<CarefullyDetailsEvaluate>() {
        @Override
        public CarefullyDetailsEvaluate createFromParcel(Parcel source) {
            return new CarefullyDetailsEvaluate(source);
        }

        @Override
        public CarefullyDetailsEvaluate[] newArray(int size) {
            return new CarefullyDetailsEvaluate[size];
        }
    };
}
