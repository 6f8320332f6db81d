/*
 * Holds share post values as five strings: a description, an image, a target url, a blurred image
 * and a postData value. writeToParcel and the Parcel constructor move them in that fixed order,
 * and CREATOR rebuilds instances from a Parcel.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonSharePostData implements Parcelable {

    public String content; // 描述
    public String img; // 图片
    public String url; // 点击的转发
    public String blurimg; // 模糊图片
    /**
     * Tells Gson to use the JSON key postData for this field. The Parcel side ignores the
     * annotation and relies only on position.
     */
    @SerializedName("postData")
    public String postData;
    public CommonSharePostData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.img);
        dest.writeString(this.url);
        dest.writeString(this.blurimg);
        dest.writeString(this.postData);
    }

    protected CommonSharePostData(Parcel in) {
        this.content = in.readString();
        this.img = in.readString();
        this.url = in.readString();
        this.blurimg = in.readString();
        this.postData = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommonSharePostData> CREATOR = new Parcelable.Creator<CommonSharePostData>() {
        @Override
        public CommonSharePostData createFromParcel(Parcel source) {
            return new CommonSharePostData(source);
        }

        @Override
        public CommonSharePostData[] newArray(int size) {
            return new CommonSharePostData[size];
        }
    };
}
