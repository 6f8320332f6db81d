/*
 * Carries a flat set of string fields, an is_video int and a nested MiniData between Android
 * components as a Parcelable. The BaseInfo part goes first: super.writeToParcel writes it and
 * super(in) reads it. Each field then follows in a fixed order that the Parcel constructor reads
 * back in exactly the same order. Adding or reordering a field means changing both places
 * together.
 */
package com.torlenor.xiaoju.wxapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.customer.carefullydating.model.MiniData;
import com.torlenor.xiaoju.network.model.BaseInfo;

public class WeiXinData extends BaseInfo implements Parcelable {

    public String share_id;
    public String title;
    public String content;
    public String img_path;
    public String voice_path;
    public int is_video;

    // 支付
    public String prepayId;
    public String partnerId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public String img_url;
    public String pic_path;
    public String jump_url;
    public MiniData mini_data;


    public WeiXinData() {
    }

    /**
     * Reads must mirror writeToParcel one for one. For example, a new string inserted before
     * is_video in only one of the two methods would make readInt consume string data and shift
     * every later field.
     */
    protected WeiXinData(Parcel in) {
        super(in);
        share_id = in.readString();
        title = in.readString();
        content = in.readString();
        img_path = in.readString();
        voice_path = in.readString();
        // is_video travels as a plain int rather than a boolean, so any int value round-trips
        // unchanged.
        is_video = in.readInt();
        prepayId = in.readString();
        partnerId = in.readString();
        packageValue = in.readString();
        nonceStr = in.readString();
        timeStamp = in.readString();
        sign = in.readString();
        img_url = in.readString();
        pic_path = in.readString();
        jump_url = in.readString();
        // MiniData's class loader lets the nested Parcelable class be found while unparceling; a
        // null mini_data written by writeParcelable comes back as null.
        mini_data = in.readParcelable(MiniData.class.getClassLoader());
    }

    /**
     * Android's Parcel looks up this static CREATOR field by name to rebuild instances.
     */
    public static final Creator<WeiXinData> CREATOR = new Creator<WeiXinData>() {
        @Override
        public WeiXinData createFromParcel(Parcel in) {
            return new WeiXinData(in);
        }

        @Override
        public WeiXinData[] newArray(int size) {
            return new WeiXinData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(share_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(img_path);
        dest.writeString(voice_path);
        dest.writeInt(is_video);
        dest.writeString(prepayId);
        dest.writeString(partnerId);
        dest.writeString(packageValue);
        dest.writeString(nonceStr);
        dest.writeString(timeStamp);
        dest.writeString(sign);
        dest.writeString(img_url);
        dest.writeString(pic_path);
        dest.writeString(jump_url);
        // Written last to match the last read in the Parcel constructor.
        dest.writeParcelable(mini_data, flags);
    }

}
