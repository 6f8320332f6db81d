/*
 * Gathers the data the client keeps for one call: order number, channel name and key, both sides'
 * names and face images, and balance and diamond strings. It also holds timing ints, tip lists,
 * nested configs for check-up capture and logging, gift and wheel lists, a chat card, beauty
 * settings and display flags. It extends BaseInfo and parcels itself by writing the base fields
 * first and then its own fields in one fixed order, which the Parcel constructor replays exactly.
 * Nested objects and lists are written through their own Parcelable code, so each nested type must
 * keep its own write and read order consistent as well.
 */
package com.torlenor.xiaoju.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.common.model.BeautyInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * notes :拨打视频聊天相关数据 语音通话
 * 1.用户主动拨打,即有接口请求接口返回
 * 2.222/10拨打
 */

public class CallVideoInfo extends BaseInfo implements Parcelable {

    public String order_no;
    public String channel_name;
    public String channel_key;
    public String call_video_id;
    public String coach_nickname;
    public String nickname;
    public String big_face;
    public String sml_face;
    public String send_big_face;
    public String send_sml_face;
    public String account_money;
    public int disable_stream;
    public int heart_time;
    public int heart_count;
    public List<String> show_tips;
    public String recharge_url;
    public int call_time;
    public List<String> report_tips;
    public VideoCallCheckUpConfig video_call_check_up_config;
    public ArrayList<VideoGiftInfo> video_gift_info;
    public String wallet;
    public String diamond_account;
    public int add_order;
    public VideoLogUpConfig video_log_up_config;
    public ArrayList<LuckyWheelInfo> turntable_list;//单次消费1000钻以上可解锁转盘
    public ServicerSpaceInfo chat_card_info;//聊天卡
    public String turntable_pay_url;//充值页面
    public String hangup_text;
    public String diamond;
    public String diamond_recharge;
    public int wish_status;//0 显示充值  1显示许愿
    public BeautyInfo use_beauty;//美颜
    public int is_new_version;//是否需要展示用户信息，为4时需要展示
    public int is_online;//是否是web端，1表示用户是web端，0表示用户是app端
    /**
     * Although it is declared last, screen_time is parceled right after heart_count; its slot
     * comes from the order in writeToParcel, not from the field order.
     */
    public int screen_time;//截屏时间

    public CallVideoInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call goes first so that super(in) in the constructor finds the base fields at the
        // start of the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.order_no);
        dest.writeString(this.channel_name);
        dest.writeString(this.channel_key);
        dest.writeString(this.call_video_id);
        dest.writeString(this.coach_nickname);
        dest.writeString(this.nickname);
        dest.writeString(this.big_face);
        dest.writeString(this.sml_face);
        dest.writeString(this.send_big_face);
        dest.writeString(this.send_sml_face);
        dest.writeString(this.account_money);
        dest.writeInt(this.disable_stream);
        dest.writeInt(this.heart_time);
        dest.writeInt(this.heart_count);
        // screen_time sits here, between heart_count and show_tips, and the constructor reads it
        // at the same point; moving only one of the two calls would misread every value after it.
        dest.writeInt(this.screen_time);
        // A null list is written as a length of -1, and createStringArrayList reads that back as
        // null, so an absent list comes back as null rather than empty.
        dest.writeStringList(this.show_tips);
        dest.writeString(this.recharge_url);
        dest.writeInt(this.call_time);
        dest.writeStringList(this.report_tips);
        // writeParcelable stores the concrete class name before the object's own data, so the
        // reader needs a class loader that can find that class; a null config is written as a null
        // name and comes back as null.
        dest.writeParcelable(this.video_call_check_up_config, flags);
        // writeTypedList writes the size and then each element's own fields without class names,
        // so the reader must supply VideoGiftInfo.CREATOR; a null list is read back as null.
        dest.writeTypedList(this.video_gift_info);
        dest.writeString(this.wallet);
        dest.writeString(this.diamond_account);
        dest.writeInt(this.add_order);
        dest.writeParcelable(this.video_log_up_config, flags);
        dest.writeTypedList(this.turntable_list);
        dest.writeParcelable(this.chat_card_info, flags);
        dest.writeString(this.turntable_pay_url);
        dest.writeString(this.hangup_text);
        dest.writeString(this.diamond);
        dest.writeString(this.diamond_recharge);
        dest.writeInt(this.wish_status);
        dest.writeParcelable(this.use_beauty, flags);
        dest.writeInt(this.is_new_version);
        dest.writeInt(this.is_online);
    }

    /**
     * Replays writeToParcel step for step: the base fields through super(in), then the 35 values
     * of this class in the same order.
     */
    protected CallVideoInfo(Parcel in) {
        super(in);
        this.order_no = in.readString();
        this.channel_name = in.readString();
        this.channel_key = in.readString();
        this.call_video_id = in.readString();
        this.coach_nickname = in.readString();
        this.nickname = in.readString();
        this.big_face = in.readString();
        this.sml_face = in.readString();
        this.send_big_face = in.readString();
        this.send_sml_face = in.readString();
        this.account_money = in.readString();
        this.disable_stream = in.readInt();
        this.heart_time = in.readInt();
        this.heart_count = in.readInt();
        this.screen_time = in.readInt();
        this.show_tips = in.createStringArrayList();
        this.recharge_url = in.readString();
        this.call_time = in.readInt();
        this.report_tips = in.createStringArrayList();
        // The class loader of the declared type resolves the class name that writeParcelable
        // stored in front of the nested data.
        this.video_call_check_up_config = in.readParcelable(VideoCallCheckUpConfig.class.getClassLoader());
        // createTypedArrayList builds each element through the given CREATOR and returns an
        // ArrayList, which matches the field's declared type.
        this.video_gift_info = in.createTypedArrayList(VideoGiftInfo.CREATOR);
        this.wallet = in.readString();
        this.diamond_account = in.readString();
        this.add_order = in.readInt();
        this.video_log_up_config = in.readParcelable(VideoLogUpConfig.class.getClassLoader());
        this.turntable_list = in.createTypedArrayList(LuckyWheelInfo.CREATOR);
        this.chat_card_info = in.readParcelable(ServicerSpaceInfo.class.getClassLoader());
        this.turntable_pay_url = in.readString();
        this.hangup_text = in.readString();
        this.diamond = in.readString();
        this.diamond_recharge = in.readString();
        this.wish_status = in.readInt();
        this.use_beauty = in.readParcelable(BeautyInfo.class.getClassLoader());
        this.is_new_version = in.readInt();
        this.is_online = in.readInt();
    }

    /**
     * This is the static hook Android uses to rebuild the object, so each nested type it reads
     * must also expose a working CREATOR.
     */
    public static final Creator<CallVideoInfo> CREATOR = new Creator<CallVideoInfo>() {
        @Override
        public CallVideoInfo createFromParcel(Parcel source) {
            return new CallVideoInfo(source);
        }

        @Override
        public CallVideoInfo[] newArray(int size) {
            return new CallVideoInfo[size];
        }
    };
}
