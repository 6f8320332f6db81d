/*
 * Bundles beauty-filter settings (an on flag plus lightening, smoothness and redness levels) with
 * link, image path and dialog text strings for a shooting-mode entry. All twelve values are
 * parcelled in declaration order.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 拍摄模式入口基本信息
 */

public class BeautyInfo implements Parcelable {
    public int open_beauty;  //是否开启美颜
    public float lightening; //亮度
    public float smoothness; //磨皮
    public float redness;    //红润

    public String share_url;
    public String url;
    public String callback_url;
    public String img_path;

    public String title;
    public String content;
    /**
     * The SerializedName value equals the field name, so the JSON key is cancelLabel either way,
     * and renaming the Java field would not change the key Gson uses.
     */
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
        // Four numbers go first, one int and three floats, then eight strings. The Parcel
        // constructor reads the same sequence, and writeString and readString carry a null string
        // through as null.
        dest.writeInt(this.open_beauty);
        dest.writeFloat(this.lightening);
        dest.writeFloat(this.smoothness);
        dest.writeFloat(this.redness);
        dest.writeString(this.share_url);
        dest.writeString(this.url);
        dest.writeString(this.callback_url);
        dest.writeString(this.img_path);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.cancelLabel);
        dest.writeString(this.enterLabel);
    }

    public BeautyInfo() {
    }

    protected BeautyInfo(Parcel in) {
        this.open_beauty = in.readInt();
        this.lightening = in.readFloat();
        this.smoothness = in.readFloat();
        this.redness = in.readFloat();
        this.share_url = in.readString();
        this.url = in.readString();
        this.callback_url = in.readString();
        this.img_path = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.cancelLabel = in.readString();
        this.enterLabel = in.readString();
    }

    public static final Parcelable.Creator<BeautyInfo> CREATOR = new Parcelable.Creator<BeautyInfo>() {
        @Override
        public BeautyInfo createFromParcel(Parcel source) {
            return new BeautyInfo(source);
        }

        @Override
        public BeautyInfo[] newArray(int size) {
            return new BeautyInfo[size];
        }
    };
}
