/*
 * Parcelable carrying a provider's level progress for an alert: the current and next level, the
 * orders still needed, the top level, two image strings and a purchase link. Three getters build
 * the alert's Chinese text from these numbers.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowAlert implements Parcelable {

    public int next_level;
    public int next_order;
    public int level;
    public int levle_max;
    public String level_img;
    public String levle_max_img;
    public String buy_url;

    public ShowAlert() {

    }

    //"距离3级还差3单"
    public String getNextLevel() {
        // Concatenates the two ints directly, so next_level 4 and next_order 0 yield "距离4级还差0单";
        // zero or negative counts are printed as they are.
        return "距离" + next_level + "级还差" + next_order + "单";
    }

    //"您是1级服务者"
    public String getLevelStr() {
        // With level 2 the result is "您是2级服务者".
        return "您是" + level + "级服务者";
    }

    //"达到7级，不等直接抢\n或者提前购买特权"
    public String getMaxLevleStr() {
        // The text embeds a newline, so it spans two lines in a view that renders line breaks.
        return "达到" + levle_max + "级，不等直接抢\n或者提前购买特权";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four ints are written, then three strings, and the Parcel constructor must read them in
        // this same order.
        dest.writeInt(this.next_level);
        dest.writeInt(this.next_order);
        dest.writeInt(this.level);
        dest.writeInt(this.levle_max);
        dest.writeString(this.level_img);
        dest.writeString(this.levle_max_img);
        dest.writeString(this.buy_url);
    }

    protected ShowAlert(Parcel in) {
        this.next_level = in.readInt();
        this.next_order = in.readInt();
        this.level = in.readInt();
        this.levle_max = in.readInt();
        this.level_img = in.readString();
        this.levle_max_img = in.readString();
        this.buy_url = in.readString();
    }

    public static final Creator<ShowAlert> CREATOR = new Creator<ShowAlert>() {
        @Override
        public ShowAlert createFromParcel(Parcel source) {
            return new ShowAlert(source);
        }

        @Override
        public ShowAlert[] newArray(int size) {
            return new ShowAlert[size];
        }
    };
}
