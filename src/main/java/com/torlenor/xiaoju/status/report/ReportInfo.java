/*
 * Holds one selectable report reason (an index id, its text and whether it is checked) and can be
 * written to and rebuilt from a Parcel.
 */
package com.torlenor.xiaoju.status.report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportInfo implements Parcelable {

    public int rId;
    public String content;
    public boolean check;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as int, string, then the check flag as one byte; the Parcel
        // constructor must read them back in this same order.
        dest.writeInt(this.rId);
        dest.writeString(this.content);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public ReportInfo() {
    }

    protected ReportInfo(Parcel in) {
        this.rId = in.readInt();
        this.content = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Creator<ReportInfo> CREATOR = new Creator<ReportInfo>() {
        @Override
        public ReportInfo createFromParcel(Parcel source) {
            return new ReportInfo(source);
        }

        @Override
        public ReportInfo[] newArray(int size) {
            return new ReportInfo[size];
        }
    };
}
