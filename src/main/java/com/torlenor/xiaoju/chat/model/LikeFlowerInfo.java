/*
 * Holds eight fields (image and face URLs, image size, uid, feed id, is_coach, like_num) that can
 * pass through a Parcel, and formats like_num as a short label. writeToParcel and the Parcel
 * constructor walk the fields in one shared order, which differs from the declaration order.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LikeFlowerInfo implements Parcelable {
    public int is_coach;
    public int like_num;
    public int height;

    public int width;
    public String face_url;
    public String img_url;
    public long uid;
    public String feed_id;


    public LikeFlowerInfo() {
    }

    public static final Creator<LikeFlowerInfo> CREATOR = new Creator<LikeFlowerInfo>() {
        @Override
        public LikeFlowerInfo createFromParcel(Parcel in) {
            return new LikeFlowerInfo(in);
        }

        @Override
        public LikeFlowerInfo[] newArray(int size) {
            return new LikeFlowerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img_url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.uid);
        dest.writeInt(this.is_coach);
        dest.writeString(this.feed_id);
        dest.writeString(this.face_url);
        dest.writeInt(this.like_num);
    }

    protected LikeFlowerInfo(Parcel in) {
        this.img_url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.uid = in.readLong();
        this.is_coach = in.readInt();
        this.feed_id = in.readString();
        this.face_url = in.readString();
        this.like_num = in.readInt();
    }

    /**
     * Builds an "x"-prefixed count. Below 1000 it is the raw number, so 999 gives "x999". From
     * 1000 to 9999 it keeps one decimal, so 1234 gives "x1.2k" and 9999 rounds to "x10.0k". From
     * 10000 up, integer division truncates, so 12345 gives "x12k". String.format uses the default
     * locale, so the decimal separator can differ.
     */
    public String getFlowerCountStr() {
        String payStr = "x" + like_num;
        try {
            if (like_num >= 10000) {
                payStr = "x" + like_num / 1000 + "k";
            } else if (like_num >= 1000) {
                payStr = "x" + String.format("%.1f", (double) like_num / 1000) + "k";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payStr;
    }


}
