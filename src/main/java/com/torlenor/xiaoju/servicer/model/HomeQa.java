/*
 * Q&A block made of a self flag, a list of QaRetItem and a QaBtn. It is parcelled as a byte, a
 * typed list and a parcelable, in that order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * function:首页问答
 */
public class HomeQa implements Parcelable {

    public boolean self;
    public List<QaRetItem> qa_ret;
    public QaBtn btn;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // self is stored as byte 1 or 0. The constructor treats any non-zero byte as true.
        dest.writeByte(this.self ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.qa_ret);
        dest.writeParcelable(this.btn, flags);
    }

    /**
     * self starts false, and the list and btn start null.
     */
    public HomeQa() {
    }

    protected HomeQa(Parcel in) {
        this.self = in.readByte() != 0;
        // QaRetItem.CREATOR rebuilds each element. A null qa_ret comes back as null.
        this.qa_ret = in.createTypedArrayList(QaRetItem.CREATOR);
        this.btn = in.readParcelable(QaBtn.class.getClassLoader());
    }

    public static final Creator<HomeQa> CREATOR = new Creator<HomeQa>() {
        @Override
        public HomeQa createFromParcel(Parcel source) {
            return new HomeQa(source);
        }

        @Override
        public HomeQa[] newArray(int size) {
            return new HomeQa[size];
        }
    };
}
