/*
 * Holds a type, a countdown, a tip text, a details link and an int named succ_top on top of
 * BaseInfo. It parcels the BaseInfo section first and then these five fields in declaration order.
 */
package com.torlenor.xiaoju.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;

public class Rocket extends BaseInfo implements Parcelable {
    public int type;
    public int countdown; // 倒计时
    public String tips;
    public String intro_url;// 了解详情跳转链接
    public int succ_top;

    /**
     * The text lists type, countdown, tips and intro_url only, so succ_top never appears in log
     * output built from it.
     */
    @Override
    public String toString() {
        return "Rocket{" +
                "type=" + type +
                ", countdown=" + countdown +
                ", tips='" + tips + '\'' +
                ", intro_url='" + intro_url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.countdown);
        dest.writeString(this.tips);
        dest.writeString(this.intro_url);
        dest.writeInt(this.succ_top);
    }

    public Rocket() {
    }

    /**
     * Reads the BaseInfo section through super(in), then two ints, two strings and a final int, in
     * the order writeToParcel wrote them.
     */
    protected Rocket(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.countdown = in.readInt();
        this.tips = in.readString();
        this.intro_url = in.readString();
        this.succ_top = in.readInt();
    }

    public static final Creator<Rocket> CREATOR = new Creator<Rocket>() {
        @Override
        public Rocket createFromParcel(Parcel source) {
            return new Rocket(source);
        }

        @Override
        public Rocket[] newArray(int size) {
            return new Rocket[size];
        }
    };
}
