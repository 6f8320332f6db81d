/*
 * Holds a gift's data as flat public fields and passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must read exactly what they write, in the same order:
 * ints and strings, then the nested AlertInfo, then the select flag. A new field must go in at the
 * same place in both methods, or every later field reads the wrong bytes. Amounts such as
 * gift_price, send_num, gift_value and add_price are strings, so whoever uses them parses them.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift that can be sent in a call or a chat: its id, names, price, picture and animation
 * (gift_animate_type; animateType is the animation's name, set by LiveGiftDataManager), the frame
 * archive (url, md5, img_num) and, for a received gift, the count, value and charm it adds.
 */
public class VideoGiftInfo implements Parcelable {
    public int gift_id;
    public String gift_name;
    public String gift_name_en;
    public String gift_price;
    public String gift_url;
    public int gift_animate_type;
    public String animateType;
    public String send_num;
    public String gift_value;
    public String add_price;
    public String url;
    public String md5;
    public int img_num;
    public AlertInfo alert;
    /**
     * UI selection state that is parcelled too, so a copy keeps its selected mark.
     */
    public boolean isSelect;

    public VideoGiftInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gift_id);
        dest.writeString(this.gift_name);
        dest.writeString(this.gift_name_en);
        dest.writeString(this.gift_price);
        dest.writeString(this.gift_url);
        dest.writeInt(this.gift_animate_type);
        dest.writeString(this.animateType);
        dest.writeString(this.send_num);
        dest.writeString(this.gift_value);
        dest.writeString(this.add_price);
        dest.writeString(this.url);
        dest.writeString(this.md5);
        dest.writeInt(this.img_num);
        dest.writeParcelable(this.alert, flags);
        // The flag travels as one byte: 1 for true, 0 for false; reading treats any non-zero byte
        // as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected VideoGiftInfo(Parcel in) {
        this.gift_id = in.readInt();
        this.gift_name = in.readString();
        this.gift_name_en = in.readString();
        this.gift_price = in.readString();
        this.gift_url = in.readString();
        this.gift_animate_type = in.readInt();
        this.animateType = in.readString();
        this.send_num = in.readString();
        this.gift_value = in.readString();
        this.add_price = in.readString();
        this.url = in.readString();
        this.md5 = in.readString();
        this.img_num = in.readInt();
        // The class loader lets AlertInfo's CREATOR be found; a null alert stays null.
        this.alert = in.readParcelable(AlertInfo.class.getClassLoader());
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<VideoGiftInfo> CREATOR = new Creator<VideoGiftInfo>() {
        @Override
        public VideoGiftInfo createFromParcel(Parcel source) {
            return new VideoGiftInfo(source);
        }

        @Override
        public VideoGiftInfo[] newArray(int size) {
            return new VideoGiftInfo[size];
        }
    };
}
