/*
 * Parcelable bundle for a gift prompt in chat: a list of gifts, the account balance as a raw value
 * and as display text, a recharge link, tips, a title and an is_chatted flag. writeToParcel and
 * the Parcel constructor handle all seven fields in the same order. The gift list is written as a
 * typed list and rebuilt through VideoGiftInfo.CREATOR, so adding a field means inserting it at
 * the same spot on both sides.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.ArrayList;

public class ChatGiftBlock implements Parcelable {

    /**
     * gift_list : [{"gift_name":"瑞兽","gift_img_url":"http://img.example/gift.png"},{"gift_name":"瑞兽","gift_img_url":"http://img.example/gift.png"},{"gift_name":"瑞兽","gift_img_url":"http://img.example/gift.png"}]
     * account_money : 10.00
     * account_money_text : 余额¥10.00
     * recharge_url : http://www.shop.example/user/main/recharge?token=TOKEN_PLACEHOLDER
     * gift_tips : 点击送出礼物
     * gift_title : 您的好友[小明]与您聊天超过5分钟，您可以选择赠送女神礼物
     * is_chatted : 1
     */

    public ArrayList<VideoGiftInfo> gift_list;
    /**
     * The balance is kept as a string, as in the sample value 10.00, with a ready-made display
     * form in account_money_text.
     */
    public String account_money;
    public String account_money_text;
    public String recharge_url;
    public String gift_tips;
    public String gift_title;
    /**
     * Int flag rather than boolean; the sample shows 1.
     */
    public int is_chatted;

    public ChatGiftBlock() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element, or -1 for a null list.
        dest.writeTypedList(this.gift_list);
        dest.writeString(this.account_money);
        dest.writeString(this.account_money_text);
        dest.writeString(this.recharge_url);
        dest.writeString(this.gift_tips);
        dest.writeString(this.gift_title);
        dest.writeInt(this.is_chatted);
    }

    protected ChatGiftBlock(Parcel in) {
        // createTypedArrayList returns null when it reads the -1 written for a null list. The
        // elements must have been written as VideoGiftInfo so this creator reads them correctly.
        this.gift_list = in.createTypedArrayList(VideoGiftInfo.CREATOR);
        this.account_money = in.readString();
        this.account_money_text = in.readString();
        this.recharge_url = in.readString();
        this.gift_tips = in.readString();
        this.gift_title = in.readString();
        this.is_chatted = in.readInt();
    }

    public static final Creator<ChatGiftBlock> CREATOR = new Creator<ChatGiftBlock>() {
        @Override
        public ChatGiftBlock createFromParcel(Parcel source) {
            return new ChatGiftBlock(source);
        }

        @Override
        public ChatGiftBlock[] newArray(int size) {
            return new ChatGiftBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
