/*
 * Plain public fields with no logic: a page of conversations, has_more as an int flag,
 * last_sync_mtime as a string, and the offline messages as ChatMessageInfo rather than
 * MessageInfo.
 */
package com.torlenor.xiaoju.message.model;

import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * One page of msg/index: the conversations, whether more pages follow, the new sync mark and the
 * messages that arrived while offline (the empty-page text comes in callback.funcData).
 */
public class MessageBlock extends BaseInfo {

    public ArrayList<MessageInfo> list;//会话列表
    public int has_more;//是否有更多
    public String last_sync_mtime;//同步时间
    public ArrayList<ChatMessageInfo> sync_msg_data;//离线消息
}
