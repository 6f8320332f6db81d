/*
 * Holds VIP card data, made of flags, levels and several URL and name strings, and flattens it to
 * a Parcel so it can travel inside UserInfo. writeToParcel emits the ten fields in declaration
 * order as ints and strings, and the Parcel constructor reads them back in that same order.
 */
package com.torlenor.xiaoju.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VipInfo implements Parcelable {



    /**
     * is_vip : 0
     * vip_card_url :
     * black_viplevel : 0
     * black_card_club_url :
     * black_vip_assistant :
     * assistant_name :
     * vip_card_web_url :
     * icon :
     * url :
     * vip_level : 0
     */


    public int is_vip;
    public String vip_card_url;
    public int black_viplevel;
    public String black_card_club_url;
    public String black_vip_assistant;
    public String assistant_name;
    public String vip_card_web_url;
    public String icon;
    public String url;
    public int vip_level;

    public VipInfo() {
    }

    /**
     * Mixes writeInt and writeString calls, so swapping any two here without changing the
     * constructor makes a string read land on int data or the reverse.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_vip);
        dest.writeString(this.vip_card_url);
        dest.writeInt(this.black_viplevel);
        dest.writeString(this.black_card_club_url);
        dest.writeString(this.black_vip_assistant);
        dest.writeString(this.assistant_name);
        dest.writeString(this.vip_card_web_url);
        dest.writeString(this.icon);
        dest.writeString(this.url);
        dest.writeInt(this.vip_level);
    }

    /**
     * Mirrors writeToParcel field by field; strings that were null on write come back null.
     */
    protected VipInfo(Parcel in) {
        this.is_vip = in.readInt();
        this.vip_card_url = in.readString();
        this.black_viplevel = in.readInt();
        this.black_card_club_url = in.readString();
        this.black_vip_assistant = in.readString();
        this.assistant_name = in.readString();
        this.vip_card_web_url = in.readString();
        this.icon = in.readString();
        this.url = in.readString();
        this.vip_level = in.readInt();
    }

    /**
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<VipInfo> CREATOR = new Parcelable.Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel source) {
            return new VipInfo(source);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
