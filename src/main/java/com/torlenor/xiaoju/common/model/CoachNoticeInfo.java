/*
 * Holds a notice bubble's text plus an optional button's link and label, parcelled as three
 * strings.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信息泡泡提示
 */
public class CoachNoticeInfo implements Parcelable {

    public String content;
    public String btn_url;
    public String btn_text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is content, button URL, button text. The Parcel constructor reads this same
        // order, and a null string survives the trip as null.
        dest.writeString(this.content);
        dest.writeString(this.btn_url);
        dest.writeString(this.btn_text);
    }

    /**
     * The empty constructor leaves all three strings null until they are assigned.
     */
    public CoachNoticeInfo() {
    }

    protected CoachNoticeInfo(Parcel in) {
        this.content = in.readString();
        this.btn_url = in.readString();
        this.btn_text = in.readString();
    }

    public static final Parcelable.Creator<CoachNoticeInfo> CREATOR = new Parcelable.Creator<CoachNoticeInfo>() {
        @Override
        public CoachNoticeInfo createFromParcel(Parcel source) {
            return new CoachNoticeInfo(source);
        }

        @Override
        public CoachNoticeInfo[] newArray(int size) {
            return new CoachNoticeInfo[size];
        }
    };
}
