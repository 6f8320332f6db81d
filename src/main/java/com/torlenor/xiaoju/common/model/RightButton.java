/*
 * Wraps the single text of a right-hand button and parcels it as one string, which the protected
 * constructor reads back when called through CREATOR.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RightButton implements Parcelable{
	
	public String text;
	
	@Override
    public int describeContents() {
	    return 0;
    }

	/**
	 * Only text is written, so any added field must be written here and read in the constructor at
	 * the same position.
	 */
	@Override
    public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(this.text);
    }

	public RightButton() {
	}

    protected RightButton(Parcel in) {
	    this.text = in.readString();
    }

    public static final Parcelable.Creator<RightButton> CREATOR = new Parcelable.Creator<RightButton>() {
        @Override
        public RightButton createFromParcel(Parcel source) {
            return new RightButton(source);
        }

        @Override
        public RightButton[] newArray(int size) {
            return new RightButton[size];
        }
    };
}
