/*
 * Parcelable response for one chat conversation: a page of messages with a has_more flag, both
 * users' profiles, order, complaint and service-phone details, gift and balance data, a mask
 * layer, tips and video chat info. It extends BaseInfo, so the parent's fields are written and
 * read first, through super.writeToParcel and super(in), before this class's own. The 22 own
 * fields follow in one fixed order that writeToParcel and the Parcel constructor share. A field
 * added, removed or moved on one side only would shift every later read.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.common.model.UserInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.ArrayList;

public class ChatMessageBlock extends BaseInfo {

    public ArrayList<ChatMessageInfo> list;//消息列表
    public int has_more;//是否有更多消息
    public long chat_uid;
    public long mtime;//时间
    public int is_black;//是否拉黑该用户
    public String report_url;//体验投诉url
    public UserInfo chat_userinfo;//对方信息
    public UserInfo my_userinfo;//我方信息

    public ChatAgainOrder again_order;//再次下单信息:下单成功后，再次点击废弃
    public int has_uncomplete_order;//是否有未完成的订单
    public String uncomplete_order_no;//未完成订单的订单号
    public String service_phone;//客服电话


    public ArrayList<VideoGiftInfo> gift_info;//已有礼物
    public int is_show_send_gift;//是否显示送出礼物
    public String account_money;//账户余额
    public String account_money_text;//账户余额文案
    public String recharge_url;//充值url
    public String gift_tips;

    public MsgMaskLayer msg_mask_layer;//聊天的遮罩信息

    public String chat_tips;//聊天界面与对方的提示信息，如果为空则不显示
    public int is_show_chat_tips;//是否显示提示信息

    public IMVideoChatInfo video_chat_info;

    public ChatMessageBlock() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay first because the constructor calls super(in) before any of its own
        // reads.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.has_more);
        dest.writeLong(this.chat_uid);
        dest.writeLong(this.mtime);
        dest.writeInt(this.is_black);
        dest.writeString(this.report_url);
        // writeParcelable stores the class name with each object, so a null profile, order, mask
        // layer or video info comes back as null.
        dest.writeParcelable(this.chat_userinfo, flags);
        dest.writeParcelable(this.my_userinfo, flags);
        dest.writeParcelable(this.again_order, flags);
        dest.writeInt(this.has_uncomplete_order);
        dest.writeString(this.uncomplete_order_no);
        dest.writeString(this.service_phone);
        dest.writeTypedList(this.gift_info);
        dest.writeInt(this.is_show_send_gift);
        dest.writeString(this.account_money);
        dest.writeString(this.account_money_text);
        dest.writeString(this.recharge_url);
        dest.writeString(this.gift_tips);
        dest.writeParcelable(this.msg_mask_layer, flags);
        dest.writeString(this.chat_tips);
        dest.writeInt(this.is_show_chat_tips);
        dest.writeParcelable(this.video_chat_info, flags);
    }

    protected ChatMessageBlock(Parcel in) {
        super(in);
        // Each message is rebuilt with ChatMessageInfo.CREATOR. A null list, written as -1, comes
        // back as null.
        this.list = in.createTypedArrayList(ChatMessageInfo.CREATOR);
        this.has_more = in.readInt();
        this.chat_uid = in.readLong();
        this.mtime = in.readLong();
        this.is_black = in.readInt();
        this.report_url = in.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        this.chat_userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.my_userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.again_order = in.readParcelable(ChatAgainOrder.class.getClassLoader());
        this.has_uncomplete_order = in.readInt();
        this.uncomplete_order_no = in.readString();
        this.service_phone = in.readString();
        // Mirrors the writeTypedList of gift_info at the same spot in writeToParcel.
        this.gift_info = in.createTypedArrayList(VideoGiftInfo.CREATOR);
        this.is_show_send_gift = in.readInt();
        this.account_money = in.readString();
        this.account_money_text = in.readString();
        this.recharge_url = in.readString();
        this.gift_tips = in.readString();
        this.msg_mask_layer = in.readParcelable(MsgMaskLayer.class.getClassLoader());
        this.chat_tips = in.readString();
        this.is_show_chat_tips = in.readInt();
        this.video_chat_info = in.readParcelable(IMVideoChatInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator used by Parcel readers to rebuild a block through the protected constructor.
     */
    public static final Parcelable.Creator<ChatMessageBlock> CREATOR = new Parcelable.Creator<ChatMessageBlock>() {
        @Override
        public ChatMessageBlock createFromParcel(Parcel source) {
            return new ChatMessageBlock(source);
        }

        @Override
        public ChatMessageBlock[] newArray(int size) {
            return new ChatMessageBlock[size];
        }
    };
}
