/*
 * Keeps the local conversation table and chat message table in step with chat messages received
 * while offline. It also moves nested payload objects to and from the string fields stored with
 * each message. syncOfflineMessage drives the flow: each incoming message creates or refreshes the
 * conversation row for its chat_uid, then goes once into the message table after objectsToJson
 * fills its string fields. Every method is static synchronized, so they share one class lock and
 * never run at the same time as each other.
 */
package com.torlenor.xiaoju.message.utils;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.google.gson.Gson;
import com.torlenor.xiaoju.chat.model.ChatGiftInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoDao;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoSubStore;
import com.torlenor.xiaoju.chat.model.ChatMessageType;
import com.torlenor.xiaoju.chat.model.ChatOrderInfo;
import com.torlenor.xiaoju.chat.model.ConfirmOrderInfo;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.message.model.MessageInfo;
import com.torlenor.xiaoju.message.model.MessageInfoDao;
import com.torlenor.xiaoju.network.model.CallbackInfo;

import java.util.ArrayList;

public class ChatMessageHelper {
    /**
     * The size is read once, so the list must not change during the loop; an empty list does
     * nothing and a null list throws.
     */
    public synchronized static void syncOfflineMessage(ArrayList<ChatMessageInfo> infoList) {
        MessageInfoDao messageInfoDao = DBOpenHelper.get().getMessageInfoDao();
        ChatMessageInfoDao chatMessageInfoDao = DBOpenHelper.get().getChatMessageInfoDao();
        int len = infoList.size();

        for (int i = 0; i < len; i++) {
            ChatMessageInfo info = infoList.get(i);
            // Expects at most one conversation per chat_uid: greenDAO's unique() returns null for
            // no match and throws if several rows match.
            MessageInfo localInfo = messageInfoDao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(info.chat_uid)).unique();
            if (localInfo != null) {
                MLog.i("在会话表中-->存在");
                // Only a strictly newer mtime overwrites the row: a local mtime of 100 against an
                // incoming 100 leaves it untouched, while 101 replaces its content and times.
                if (info.mtime > localInfo.mtime) {
                    MLog.i("在会话表中-->更新该会话");
                    update(localInfo, info);
                    messageInfoDao.update(localInfo);
                }
            } else {
                MLog.i("在会话表中-->不存在");
                localInfo = new MessageInfo();
                updateOfflineMessage(localInfo, info);
                messageInfoDao.insert(localInfo);
            }

            //向聊天消息表新增一条数据
            ChatMessageInfo localChatInfo = chatMessageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.Mtime.eq(info.mtime)).unique();
            // Duplicates are found by an equal mtime alone, so a different message sharing
            // another's mtime is not stored; the insert happens even when the conversation row was
            // not refreshed.
            if (null == localChatInfo) {
                MLog.i("在聊天消息表中-->不存在");
                // Must run before insert so the nested payload and callback objects are written
                // into the string fields that get persisted.
                objectsToJson(info);
                chatMessageInfoDao.insert(info);
            }
        }
    }

    /**
     * Adds chat_uid and send_uid on top of update; unread keeps whatever the new row already
     * holds.
     */
    public synchronized static void updateOfflineMessage(MessageInfo localInfo, ChatMessageInfo info) {
        localInfo.chat_uid = info.chat_uid;
        localInfo.send_uid = info.send_uid;
        localInfo.nickname = info.nickname;
        localInfo.face_url = info.face_url;
        update(localInfo, info);
    }

    /**
     * Copies display, media, voice and time fields but not chat_uid, send_uid or unread, so an
     * existing row keeps its identity and unread count.
     */
    public synchronized static void update(MessageInfo localInfo, ChatMessageInfo info) {
        localInfo.nickname = info.nickname;
        localInfo.face_url = info.face_url;
        localInfo.content = info.content;
        localInfo.type = info.type;
        localInfo.mtime = info.mtime;
        localInfo.ctime = info.ctime;
        localInfo.top_time = info.top_time;
        localInfo.status = info.status;
        localInfo.small_url = info.small_url;
        localInfo.big_url = info.big_url;
        localInfo.width = info.width;
        localInfo.height = info.height;
        localInfo.voice_length = info.voice_length;
        localInfo.voice_url = info.voice_url;
        localInfo.voicePath = info.voicePath;
        MLog.i("--->" + localInfo.toString());
    }

    /**
     * Unlike the ChatMessageInfo overload, this also copies send_uid and unread, but still never
     * chat_uid.
     */
    public synchronized static void update(MessageInfo localInfo, MessageInfo info) {
        localInfo.send_uid = info.send_uid;
        localInfo.nickname = info.nickname;
        localInfo.face_url = info.face_url;
        localInfo.content = info.content;
        localInfo.type = info.type;
        localInfo.mtime = info.mtime;
        localInfo.ctime = info.ctime;
        localInfo.top_time = info.top_time;
        localInfo.status = info.status;
        localInfo.unread = info.unread;
        localInfo.small_url = info.small_url;
        localInfo.big_url = info.big_url;
        localInfo.width = info.width;
        localInfo.height = info.height;
        localInfo.voice_length = info.voice_length;
        localInfo.voice_url = info.voice_url;
        localInfo.voicePath = info.voicePath;
    }

    /**
     * Replaces only content and type, and only when both chat_uids match; otherwise nothing
     * changes.
     */
    public synchronized static void clear(MessageInfo localInfo, ChatMessageInfo info) {
        if (localInfo.chat_uid == info.chat_uid) {
            localInfo.content = info.content;
            localInfo.type = info.type;
        }
    }

    /**
     * Reverse of objectsToJson. At most one payload is parsed, chosen by type: an ORDER message
     * with a non-empty orderJson gets order_info, and the other payload objects stay as they were.
     */
    public synchronized static void objectsFromJson(ChatMessageInfo info) {
        Gson gson = new Gson();
        // TextUtils.isEmpty treats null and empty alike, so a missing string skips parsing and
        // leaves the object field unchanged.
        if (info.type == ChatMessageType.SHARE && !TextUtils.isEmpty(info.shareShop)) {
            info.share_info = gson.fromJson(info.shareShop, ChatMessageInfoSubStore.class);
        } else if (info.type == ChatMessageType.ORDER && !TextUtils.isEmpty(info.orderJson)) {
            info.order_info = gson.fromJson(info.orderJson, ChatOrderInfo.class);
        } else if (info.type == ChatMessageType.CONFIRM_ORDER && !TextUtils.isEmpty(info.confirmOrderJson)) {
            info.confirm_order_info = gson.fromJson(info.confirmOrderJson, ConfirmOrderInfo.class);
        } else if (info.type == ChatMessageType.GIFT && !TextUtils.isEmpty(info.gift_info_str)) {
            info.gift_info = gson.fromJson(info.gift_info_str, ChatGiftInfo.class);
        }

        // The callback is parsed whatever the type, alongside any payload.
        if (!TextUtils.isEmpty(info.callbackJson)) {
            info.callback = gson.fromJson(info.callbackJson, CallbackInfo.class);
        }
    }

    /**
     * Only the payload matching the type is serialized; a null object leaves its string field with
     * its previous value rather than clearing it.
     */
    public synchronized static void objectsToJson(ChatMessageInfo info) {
        Gson gson = new Gson();

        if (info.type == ChatMessageType.SHARE && info.share_info != null) {
            info.shareShop = gson.toJson(info.share_info);
        } else if (info.type == ChatMessageType.ORDER && info.order_info != null) {
            info.orderJson = gson.toJson(info.order_info);
        } else if (info.type == ChatMessageType.CONFIRM_ORDER && info.confirm_order_info != null) {
            info.confirmOrderJson = gson.toJson(info.confirm_order_info);
        } else if (info.type == ChatMessageType.GIFT && info.gift_info != null) {
            info.gift_info_str = gson.toJson(info.gift_info);
        }

        if (info.callback != null) {
            info.callbackJson = gson.toJson(info.callback);
        }
    }
}
