/*
 * Holds a result title, its description, a trophy image and a medal count, and writes them to and
 * reads them from an Android Parcel in one fixed field order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MannerInfo implements Parcelable {
    public String medal_img;//奖杯图标
    public String title;//判定结果标题
    public String content;//判定结果描述
    public int medal;//奖牌数

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.medal_img);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.medal);
    }

    public MannerInfo() {
    }

    /**
     * Reads three strings and then one int, matching writeToParcel. Reading the int earlier would
     * misalign every later value.
     */
    protected MannerInfo(Parcel in) {
        this.medal_img = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.medal = in.readInt();
    }

    public static final Creator<MannerInfo> CREATOR = new Creator<MannerInfo>() {
        @Override
        public MannerInfo createFromParcel(Parcel source) {
            return new MannerInfo(source);
        }

        @Override
        public MannerInfo[] newArray(int size) {
            return new MannerInfo[size];
        }
    };
}
