/*
 * Holds four strings for a dialog: a title, content, a count kept as a string and a link.
 * ForMoneyBlock nests this object and passes it through Parcels.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderNoComment implements Parcelable {
    public String title;
    public String content;
    public String num;
    public String url;

    /**
     * No no-argument constructor is declared, so this Parcel constructor is the only one. It reads
     * the four strings in the order writeToParcel writes them.
     */
    protected OrderNoComment(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.num = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.num);
        dest.writeString(this.url);
    }

    @Override
    public String toString() {
        // Each string is shown in single quotes, and a null value prints as null.
        return "OrderNoComment{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", num='" + num + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public static final Parcelable.Creator<OrderNoComment> CREATOR = new Parcelable.Creator<OrderNoComment>() {
        @Override
        public OrderNoComment createFromParcel(Parcel source) {
            return new OrderNoComment(source);
        }

        @Override
        public OrderNoComment[] newArray(int size) {
            return new OrderNoComment[size];
        }
    };
}
