/*
 * Extends BaseInfo with timing and count values, a price, a list of ServerUserInfo entries, red
 * packet values and two nested objects, and moves all of it through an Android Parcel.
 * writeToParcel emits the BaseInfo part first and then its own fields in one fixed sequence. The
 * Parcel constructor starts with super(in) and reads them back in that same sequence, and CREATOR
 * connects parcels to that constructor.
 */
package com.torlenor.xiaoju.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.model.CallbackInfo;

import java.util.ArrayList;

public class SpeedyGrabBlock extends BaseInfo {
    public String sid;
    public int hasMore;
    public int cancel_total_time;
    public int is_show_red_packet;//显示红包功能窗口
    public int wait_time;
    public String wait_msg;
    public int remain_time;
    public String reg_share_url;
    public int speedy_id;
    public String begin_id;
    public String background;
    public int price;
    /**
     * duration is the only float and is parcelled with writeFloat and readFloat. Changing its type
     * means changing both calls.
     */
    public float duration;
    public int can_push_count;
    public int push_wait_time;
    /**
     * Each entry is written with ServerUserInfo.writeToParcel and rebuilt through
     * ServerUserInfo.CREATOR, so that class's field order is part of this parcel's format too.
     */
    public ArrayList<ServerUserInfo> list;
    public int category_type;
    public int category_id;
    public int cancel_count;
    public int grab_time;
    public int max_grab_count;
    public int show_send_button;
    public int is_first_offline;

    public int real_pay_money;

    /**
     * A null red_packet_list round-trips as null through writeStringList and
     * createStringArrayList.
     */
    public ArrayList<String> red_packet_list;

    public int red_packet_default_price;

    public OpenGentleman open_gentleman;//服务得绅士提价数据

    public CallbackInfo vip_alert; //会员提示数据

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseInfo state goes first. The Parcel constructor calls super(in) before anything
        // else to match.
        super.writeToParcel(dest, flags);
        dest.writeString(this.sid);
        dest.writeInt(this.hasMore);
        dest.writeInt(this.cancel_total_time);
        dest.writeInt(this.is_show_red_packet);
        dest.writeInt(this.wait_time);
        dest.writeString(this.wait_msg);
        dest.writeInt(this.remain_time);
        dest.writeString(this.reg_share_url);
        dest.writeInt(this.speedy_id);
        dest.writeString(this.begin_id);
        dest.writeString(this.background);
        dest.writeInt(this.price);
        dest.writeFloat(this.duration);
        dest.writeInt(this.can_push_count);
        dest.writeInt(this.push_wait_time);
        dest.writeTypedList(this.list);
        dest.writeInt(this.category_type);
        dest.writeInt(this.category_id);
        dest.writeInt(this.cancel_count);
        dest.writeInt(this.grab_time);
        dest.writeInt(this.max_grab_count);
        dest.writeInt(this.show_send_button);
        dest.writeInt(this.is_first_offline);
        dest.writeInt(this.real_pay_money);
        dest.writeStringList(this.red_packet_list);
        dest.writeInt(this.red_packet_default_price);
        // Both nested objects may be null. writeParcelable records that, and readParcelable then
        // returns null.
        dest.writeParcelable(this.open_gentleman, flags);
        dest.writeParcelable(this.vip_alert, flags);
    }

    public SpeedyGrabBlock() {
    }

    /**
     * Mirrors writeToParcel: every read must use the same type and position as its write, or later
     * fields pick up the wrong bytes.
     */
    protected SpeedyGrabBlock(Parcel in) {
        super(in);
        this.sid = in.readString();
        this.hasMore = in.readInt();
        this.cancel_total_time = in.readInt();
        this.is_show_red_packet = in.readInt();
        this.wait_time = in.readInt();
        this.wait_msg = in.readString();
        this.remain_time = in.readInt();
        this.reg_share_url = in.readString();
        this.speedy_id = in.readInt();
        this.begin_id = in.readString();
        this.background = in.readString();
        this.price = in.readInt();
        this.duration = in.readFloat();
        this.can_push_count = in.readInt();
        this.push_wait_time = in.readInt();
        this.list = in.createTypedArrayList(ServerUserInfo.CREATOR);
        this.category_type = in.readInt();
        this.category_id = in.readInt();
        this.cancel_count = in.readInt();
        this.grab_time = in.readInt();
        this.max_grab_count = in.readInt();
        this.show_send_button = in.readInt();
        this.is_first_offline = in.readInt();
        this.real_pay_money = in.readInt();
        this.red_packet_list = in.createStringArrayList();
        this.red_packet_default_price = in.readInt();
        this.open_gentleman = in.readParcelable(OpenGentleman.class.getClassLoader());
        // vip_alert is the last value read. Any new field must be appended after it here and after
        // its write in writeToParcel.
        this.vip_alert = in.readParcelable(CallbackInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this static CREATOR to rebuild instances, and it simply calls the
     * protected constructor.
     */
    public static final Parcelable.Creator<SpeedyGrabBlock> CREATOR = new Parcelable.Creator<SpeedyGrabBlock>() {
        @Override
        public SpeedyGrabBlock createFromParcel(Parcel source) {
            return new SpeedyGrabBlock(source);
        }

        @Override
        public SpeedyGrabBlock[] newArray(int size) {
            return new SpeedyGrabBlock[size];
        }
    };
}
