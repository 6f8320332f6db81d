/*
 * Holds one button's data (action, title, url, postData, tips and an int is_red) on top of
 * BaseInfo, and carries it through an Android Parcel. writeToParcel and the Parcel constructor
 * both handle the BaseInfo part first and then the same six fields in the same order, so the
 * CREATOR can rebuild an equal object.
 */
package com.torlenor.xiaoju.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class ButtonInfo extends BaseInfo implements Parcelable {

    public String action;
    public String title;
    public String url;
    public String postData;
    public String tips;
    public int is_red;

    @Override
    public String toString() {
        // tips is left out of the string form, so two objects that differ only in tips print the
        // same.
        return "ButtonInfo{" + "action='" + action + '\'' + ", title='" + title + '\'' + ", url='" + url
                + '\'' + ", postData='" + postData + '\'' + ", is_red=" + is_red + '}';
    }

    public ButtonInfo() {
    }

    public final static Creator<ButtonInfo> CREATOR = new Creator<ButtonInfo>() {
        @Override
        public ButtonInfo createFromParcel(Parcel source) {
            return new ButtonInfo(source);
        }

        @Override
        public ButtonInfo[] newArray(int size) {
            return new ButtonInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.action);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.postData);
        // is_red is written between postData and tips rather than in declaration order, and the
        // constructor reads it at that same slot.
        dest.writeInt(this.is_red);
        dest.writeString(this.tips);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ButtonInfo(Parcel source) {
        // The base class wrote its fields before this class's, so they must be read first or every
        // later value is shifted.
        super(source);
        this.action = source.readString();
        this.title = source.readString();
        this.url = source.readString();
        this.postData = source.readString();
        this.is_red = source.readInt();
        this.tips = source.readString();
    }
}
