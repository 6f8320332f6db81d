/*
 * Holds share content on top of BaseInfo: title, text, icon image path, target link, share id,
 * voice path, a mini-program switch and a nested MiniData block. writeToParcel writes the
 * superclass part, then seven strings, then the nested block, and the Parcel constructor reads the
 * same sequence after super(in). CommonShareInfo writes and reads it as a nested Parcelable for
 * its data field.
 */
package com.torlenor.xiaoju.customer.carefullydating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class CommonShareDate extends BaseInfo implements Parcelable {

    public String title;// 分享标题
    public String content;// 分享文案
    public String img_path;// 图标用于分享，注意图片不要过大
    public String jump_url;// 分享地址
    public String share_id;// 分享的id，用于分享回调(如果没有则填 0)

    public String voice_path;//语音地址
    /**
     * Holds its 0 or 1 as a string, not an int, so it crosses the Parcel with writeString like the
     * other texts.
     */
    public String share_mini;//是否发送小程序，0不发送 1发送
    public MiniData mini_data;

    public CommonShareDate() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.img_path);
        dest.writeString(this.jump_url);
        dest.writeString(this.share_id);
        dest.writeString(this.voice_path);
        dest.writeString(this.share_mini);
        // Nested last and read with MiniData's class loader. It comes back null if null was
        // written.
        dest.writeParcelable(this.mini_data, flags);
    }

    protected CommonShareDate(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.img_path = in.readString();
        this.jump_url = in.readString();
        this.share_id = in.readString();
        this.voice_path = in.readString();
        this.share_mini = in.readString();
        this.mini_data = in.readParcelable(MiniData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommonShareDate> CREATOR = new Parcelable.Creator<CommonShareDate>() {
        @Override
        public CommonShareDate createFromParcel(Parcel source) {
            return new CommonShareDate(source);
        }

        @Override
        public CommonShareDate[] newArray(int size) {
            return new CommonShareDate[size];
        }
    };
}
