/*
 * Holds the texts and target address for a two-button dialog (a title, a body, a cancel label, an
 * enter label and a link) and parcels all five as strings in declaration order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivilegeAlert implements Parcelable {
    public String title;//弹窗title
    public String content;//弹窗内容
    public String cancel_lable;//退出按钮label
    public String enter_lable;//进入按钮label
    public String url;//进入按钮跳转url

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.cancel_lable);
        dest.writeString(this.enter_lable);
        dest.writeString(this.url);
    }

    public PrivilegeAlert() {
    }

    /**
     * Reads the five strings in write order, and a field written as null comes back as null.
     * Because every field is a String, a mismatch would not fail; it would put labels and text in
     * the wrong places.
     */
    protected PrivilegeAlert(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.cancel_lable = in.readString();
        this.enter_lable = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<PrivilegeAlert> CREATOR = new Parcelable.Creator<PrivilegeAlert>() {
        @Override
        public PrivilegeAlert createFromParcel(Parcel source) {
            return new PrivilegeAlert(source);
        }

        @Override
        public PrivilegeAlert[] newArray(int size) {
            return new PrivilegeAlert[size];
        }
    };
}
