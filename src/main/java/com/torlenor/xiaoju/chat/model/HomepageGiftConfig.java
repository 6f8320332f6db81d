/*
 * Wraps the gift settings for a personal page in a BaseInfo, parcelling the ChatGiftBlock after
 * the base fields and reading it back in the same order with that class's loader.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * 个人中心礼物配置
 */
public class HomepageGiftConfig extends BaseInfo {

    public ChatGiftBlock gift_info;//礼物信息

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.gift_info, flags);
    }

    public HomepageGiftConfig() {
    }

    protected HomepageGiftConfig(Parcel in) {
        super(in);
        this.gift_info = in.readParcelable(ChatGiftBlock.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds the object through the protected Parcel constructor, so base fields are
     * read before gift_info.
     */
    public static final Parcelable.Creator<HomepageGiftConfig> CREATOR = new Parcelable.Creator<HomepageGiftConfig>() {
        @Override
        public HomepageGiftConfig createFromParcel(Parcel source) {
            return new HomepageGiftConfig(source);
        }

        @Override
        public HomepageGiftConfig[] newArray(int size) {
            return new HomepageGiftConfig[size];
        }
    };
}
