/*
 * Records one filter selection: which toggle button it belongs to, the parent and child positions
 * within its lists, display texts, a selected flag and the postData value. It is parcelled field
 * by field. The write order puts isSelected right after parentIndex instead of in declaration
 * order, and the Parcel constructor must keep exactly that order. toString prints every field
 * except isSelected.
 */
package com.torlenor.xiaoju.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterSign implements Parcelable {
    /**
     * 当前REcyclerview属于哪个切换按钮
     */
    public int toggleIndex;

    /**
     * 父列表Item的索引index
     */
    public int parentIndex;

    /**
     * 子列表Item的索引index
     */
    public int childIndex;

    /**
     * 标题
     */
    public String title;

    /**
     * 按钮文字
     */
    public String buttonText;

    /**
     * 是否选中
     */
    public boolean isSelected;

    /**
     * post字段
     */
    public String postData;

    public FilterSign() {
    }

    @Override
    public String toString() {
        return "FilterSign{" +
                "toggleIndex=" + toggleIndex +
                ", parentIndex=" + parentIndex +
                ", childIndex=" + childIndex +
                ", title='" + title + '\'' +
                ", buttonText='" + buttonText + '\'' +
                ", postData='" + postData + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.toggleIndex);
        dest.writeInt(this.parentIndex);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.childIndex);
        dest.writeString(this.title);
        dest.writeString(this.buttonText);
        dest.writeString(this.postData);
    }

    protected FilterSign(Parcel in) {
        this.toggleIndex = in.readInt();
        this.parentIndex = in.readInt();
        // Read third because writeToParcel writes it third. The reader treats any non-zero byte as
        // true.
        this.isSelected = in.readByte() != 0;
        this.childIndex = in.readInt();
        this.title = in.readString();
        this.buttonText = in.readString();
        this.postData = in.readString();
    }

    public static final Creator<FilterSign> CREATOR = new Creator<FilterSign>() {
        @Override
        public FilterSign createFromParcel(Parcel source) {
            return new FilterSign(source);
        }

        @Override
        public FilterSign[] newArray(int size) {
            return new FilterSign[size];
        }
    };
}
