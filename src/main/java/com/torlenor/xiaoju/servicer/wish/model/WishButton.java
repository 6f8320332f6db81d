/*
 * Carries a wish button's state (user and coach ids, status, link, label and reloadKill) and
 * writes it into an Android Parcel after the BaseInfo fields, rebuilding it through CREATOR and
 * the matching protected constructor. toString lists all six fields in declaration order.
 */
package com.torlenor.xiaoju.servicer.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class WishButton extends BaseInfo implements Parcelable {
    public long uid;
    public long coach_uid;
    public int status;
    public String url;
    public String content;
    public int reloadKill;

    public WishButton() {

    }

    @Override
    public String toString() {
        return "WishButton{" +
                "uid=" + uid +
                ", coach_uid=" + coach_uid +
                ", status=" + status +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", reloadKill=" + reloadKill +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseInfo fields go first, so the parcel constructor must call super(in) before it
        // reads its own fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.uid);
        dest.writeLong(this.coach_uid);
        dest.writeInt(this.status);
        dest.writeString(this.url);
        dest.writeString(this.content);
        dest.writeInt(this.reloadKill);
    }

    /**
     * Reads each value back with the same type and in the same order as writeToParcel; any
     * mismatch shifts every later read.
     */
    protected WishButton(Parcel in) {
        super(in);
        this.uid = in.readLong();
        this.coach_uid = in.readLong();
        this.status = in.readInt();
        this.url = in.readString();
        this.content = in.readString();
        this.reloadKill = in.readInt();
    }

    public static final Creator<WishButton> CREATOR = new Creator<WishButton>() {
        @Override
        public WishButton createFromParcel(Parcel source) {
            return new WishButton(source);
        }

        @Override
        public WishButton[] newArray(int size) {
            return new WishButton[size];
        }
    };
}
