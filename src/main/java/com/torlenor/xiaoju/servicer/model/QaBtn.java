/*
 * Holds an answer button's text, a disabled flag and a link, and parcels the flag as a single byte
 * between the two strings.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

// 知识库常见问题答案按钮
public class QaBtn implements Parcelable {
    public String content;// 按钮文案
    public boolean disable;// 是否不可点击
    public String url;// 跳转页面

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // The boolean is written as byte 1 for true and byte 0 for false.
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
    }

    public QaBtn() {
    }

    /**
     * Reads a string, a byte and a string, matching writeToParcel. Any non-zero byte is treated as
     * true.
     */
    protected QaBtn(Parcel in) {
        this.content = in.readString();
        this.disable = in.readByte() != 0;
        this.url = in.readString();
    }

    public static final Parcelable.Creator<QaBtn> CREATOR = new Parcelable.Creator<QaBtn>() {
        @Override
        public QaBtn createFromParcel(Parcel source) {
            return new QaBtn(source);
        }

        @Override
        public QaBtn[] newArray(int size) {
            return new QaBtn[size];
        }
    };
}
