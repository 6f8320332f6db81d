/*
 * Carries sixteen invite fields, a mix of ints and strings kept as received, as a Parcelable. A
 * toString lists every field for logging. writeToParcel and the Parcel constructor both follow
 * declaration order, so adding, removing or reordering a field means changing both together.
 */
package com.torlenor.xiaoju.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushVideoChatLuckyWheelInvite implements Parcelable {
    public String type;
    public int time;
    public int game_id;
    public String action_text;
    public String action_type;
    public String send_num;

    public int gift_id;
    public int second;
    public int turns;
    public int turn_id;
    public String msg;
    public int is_pay;
    public String pay_url;
    public String text;
    public int time2;
    public String remain_diamond;

    /**
     * Strings appear in single quotes and ints bare. A null string prints as 'null' inside its
     * quotes.
     */
    @Override
    public String toString() {
        return "PushVideoChatLuckyWheelInvite{" +
                "type='" + type + '\'' +
                ", time=" + time +
                ", game_id=" + game_id +
                ", action_text='" + action_text + '\'' +
                ", action_type='" + action_type + '\'' +
                ", send_num='" + send_num + '\'' +
                ", gift_id=" + gift_id +
                ", second=" + second +
                ", turns=" + turns +
                ", turn_id=" + turn_id +
                ", msg='" + msg + '\'' +
                ", is_pay=" + is_pay +
                ", pay_url='" + pay_url + '\'' +
                ", text='" + text + '\'' +
                ", time2=" + time2 +
                ", remain_diamond='" + remain_diamond + '\'' +
                '}';
    }

    /**
     * The empty constructor lets code fill the fields one by one.
     */
    public PushVideoChatLuckyWheelInvite() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.time);
        dest.writeInt(this.game_id);
        dest.writeString(this.action_text);
        dest.writeString(this.action_type);
        dest.writeString(this.send_num);
        dest.writeInt(this.gift_id);
        dest.writeInt(this.second);
        dest.writeInt(this.turns);
        dest.writeInt(this.turn_id);
        dest.writeString(this.msg);
        dest.writeInt(this.is_pay);
        dest.writeString(this.pay_url);
        dest.writeString(this.text);
        dest.writeInt(this.time2);
        dest.writeString(this.remain_diamond);
    }

    /**
     * Mirrors writeToParcel with one read per field. A parcel written in a different field order
     * would silently mix up values instead of failing.
     */
    protected PushVideoChatLuckyWheelInvite(Parcel in) {
        this.type = in.readString();
        this.time = in.readInt();
        this.game_id = in.readInt();
        this.action_text = in.readString();
        this.action_type = in.readString();
        this.send_num = in.readString();
        this.gift_id = in.readInt();
        this.second = in.readInt();
        this.turns = in.readInt();
        this.turn_id = in.readInt();
        this.msg = in.readString();
        this.is_pay = in.readInt();
        this.pay_url = in.readString();
        this.text = in.readString();
        this.time2 = in.readInt();
        this.remain_diamond = in.readString();
    }

    public static final Creator<PushVideoChatLuckyWheelInvite> CREATOR = new Creator<PushVideoChatLuckyWheelInvite>() {
        @Override
        public PushVideoChatLuckyWheelInvite createFromParcel(Parcel source) {
            return new PushVideoChatLuckyWheelInvite(source);
        }

        @Override
        public PushVideoChatLuckyWheelInvite[] newArray(int size) {
            return new PushVideoChatLuckyWheelInvite[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
