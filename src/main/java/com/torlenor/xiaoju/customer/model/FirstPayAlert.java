/*
 * Holds the text, image and link data for a first-payment alert, along with its two button labels.
 * Gson reads it from JSON, and it is passed on through a Parcel. Both Parcel methods use one order
 * that differs from the field order.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirstPayAlert implements Parcelable {

    public String url;
    public String title;
    public String content;
    public String img;

    public String link_content;
    public String link_url;
    public String icon_text;
    /**
     * The SerializedName values equal the field names, so the JSON keys stay enterLabel and
     * cancelLabel even if the fields are renamed.
     */
    @SerializedName("enterLabel")
    public String enterLabel;
    @SerializedName("cancelLabel")
    public String cancelLabel;

    public FirstPayAlert() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is url, the two labels, title, content, img, icon_text, link_content,
        // link_url; the constructor reads the same sequence, so any change must be made on both
        // sides.
        dest.writeString(this.url);
        dest.writeString(this.enterLabel);
        dest.writeString(this.cancelLabel);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.img);
        dest.writeString(this.icon_text);
        dest.writeString(this.link_content);
        dest.writeString(this.link_url);
    }

    protected FirstPayAlert(Parcel in) {
        this.url = in.readString();
        this.enterLabel = in.readString();
        this.cancelLabel = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.img = in.readString();
        this.icon_text = in.readString();
        this.link_content = in.readString();
        this.link_url = in.readString();
    }

    public static final Creator<FirstPayAlert> CREATOR = new Creator<FirstPayAlert>() {
        @Override
        public FirstPayAlert createFromParcel(Parcel source) {
            return new FirstPayAlert(source);
        }

        @Override
        public FirstPayAlert[] newArray(int size) {
            return new FirstPayAlert[size];
        }
    };
}
