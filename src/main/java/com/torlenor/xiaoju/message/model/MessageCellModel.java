/*
 * Wraps one MessageInfo for a list row and turns its raw fields into display values: a type label
 * when there is no text, a formatted time, a capped unread badge, and flags equal to 1 as
 * booleans. Every getter reads data directly, so for a row that may have no data, isNull must be
 * checked first.
 */
package com.torlenor.xiaoju.message.model;

import android.text.TextUtils;

import com.solnevel.beyond.model.CellModel;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.chat.model.ChatMessageType;
import com.torlenor.xiaoju.common.model.SpanString;
import com.torlenor.xiaoju.utils.TimeHelper;

/**
 * A row of the message list over one conversation.
 */
public class MessageCellModel extends CellModel<MessageInfo> {

    /**
     * Indexed by data.type; entry 0 is never returned because getContent requires a type above 0.
     */
    private static final String[] TYPE_TEXT = {"", "[图片]", "[位置]", "[语音]", "[视频]", "[分享]", "[订单]", "[订单]", "[礼物]"};

    public MessageCellModel(MessageInfo data) {
        super(data);
    }

    public boolean isNull() {
        return data == null;
    }

    /**
     * 是否为文本消息
     */
    public boolean isText() {
        return data.type == ChatMessageType.TXT;
    }

    public SpanString getSpanContent() {
        return new SpanString(data.content, DatingApp.get().getApplicationContext());
    }

    /**
     * The last message's text; a message without text shows its kind.
     */
    public String getContent() {
        // For example, type 2 with empty content gives entry 2, while type 0, a negative type or 9
        // and up returns content unchanged, even when it is null or empty.
        if (TextUtils.isEmpty(data.content) && data.type > 0 && data.type < TYPE_TEXT.length) {
            return TYPE_TEXT[data.type];
        }
        return data.content;
    }

    public long getChatUId() {
        return data.chat_uid;
    }

    public String getNickName() {
        return data.nickname;
    }

    public String getAvatar() {
        return data.face_url;
    }

    public int isCoach() {
        return data.is_coach;
    }

    public boolean isSystemMessage() {
        return data.is_system == 1;
    }

    public String getSystemMessageURL() {
        return data.jump_url;
    }

    public long getMTime() {
        return data.mtime;
    }

    public String getMTimeStr() {
        // mtime is divided by 1000 before TimeHelper.getTimeRule1; 0 or less gives an empty
        // string.
        return data.mtime > 0 ? TimeHelper.getTimeRule1(data.mtime / 1000) : "";
    }

    public int getUnread() {
        return data.unread;
    }

    public String getUnreadCount() {
        // For example, 150 unread shows "99+" and 42 shows "42".
        return data.unread > 99 ? "99+" : String.valueOf(data.unread);
    }

    public boolean hasUnread() {
        return data.unread > 0;
    }

    public void clearUnread() {
        // Changes only this row's MessageInfo; nothing is saved or sent.
        data.unread = 0;
    }

    /**
     * 是否置顶
     */
    public boolean hasTop() {
        return data.is_top == 1;
    }
}
