/*
 * Parcelable pair of a url and a postData string. Gson fills them from the JSON keys "url" and
 * "postData", and the class passes between components by writing and reading both strings in the
 * same order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SkillCallbackData implements Parcelable {

    @SerializedName("url")
    public String url;
    @SerializedName("postData")
    public String postData;

    public SkillCallbackData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.postData);
    }

    protected SkillCallbackData(Parcel in) {
        this.url = in.readString();
        this.postData = in.readString();
    }

    public static final Creator<SkillCallbackData> CREATOR = new Creator<SkillCallbackData>() {
        @Override
        public SkillCallbackData createFromParcel(Parcel source) {
            return new SkillCallbackData(source);
        }

        @Override
        public SkillCallbackData[] newArray(int size) {
            return new SkillCallbackData[size];
        }
    };
}
