/*
 * Carries six text values (an image path, a title, body text and three labels) that Gson can fill
 * from JSON and Android can pass between components as a Parcel. writeToParcel and the Parcel
 * constructor handle the fields in the same order, so both must change together.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirstVideoBlock implements Parcelable {
    public String img_path;
    public String title;
    public String content;
    /**
     * Each annotation names the same JSON key as its field, so the key stays fixed even if the
     * field is renamed.
     */
    @SerializedName("alertLabel")
    public String alertLabel;
    @SerializedName("cancelLabel")
    public String cancelLabel;
    @SerializedName("enterLabel")
    public String enterLabel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor; null strings
        // round-trip as null.
        dest.writeString(this.img_path);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.alertLabel);
        dest.writeString(this.cancelLabel);
        dest.writeString(this.enterLabel);
    }

    public FirstVideoBlock() {
    }

    protected FirstVideoBlock(Parcel in) {
        this.img_path = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.alertLabel = in.readString();
        this.cancelLabel = in.readString();
        this.enterLabel = in.readString();
    }

    public static final Parcelable.Creator<FirstVideoBlock> CREATOR = new Parcelable.Creator<FirstVideoBlock>() {
        @Override
        public FirstVideoBlock createFromParcel(Parcel source) {
            return new FirstVideoBlock(source);
        }

        @Override
        public FirstVideoBlock[] newArray(int size) {
            return new FirstVideoBlock[size];
        }
    };
}
