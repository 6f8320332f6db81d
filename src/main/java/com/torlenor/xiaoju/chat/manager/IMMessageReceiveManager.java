package com.torlenor.xiaoju.chat.manager;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoDao;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.message.model.MessageInfo;
import com.torlenor.xiaoju.message.model.MessageInfoDao;
import com.torlenor.xiaoju.message.utils.ChatMessageHelper;

/**
 * Singleton that stores received chat messages and keeps the matching conversation row in step.
 */
public class IMMessageReceiveManager {

    private static IMMessageReceiveManager mInstance = null;

    /**
     * Double-checked lazy init; the field is not volatile, so it leans on the class monitor for
     * the first build.
     */
    public static IMMessageReceiveManager get() {
        if (mInstance == null) {
            synchronized (IMMessageReceiveManager.class) {
                if (mInstance == null) {
                    mInstance = new IMMessageReceiveManager();
                }
            }
        }
        return mInstance;
    }

    private IMMessageReceiveManager() {
    }

    /**
     * 数据库插入单个信息
     */
    public synchronized void insert(ChatMessageInfo chatMessageInfo) {
        ChatMessageInfoDao chatMessageInfoDao = DBOpenHelper.get().getChatMessageInfoDao();
        // Messages are deduplicated by mtime alone; unique() throws if more than one row already
        // shares that mtime.
        ChatMessageInfo messageInfo = chatMessageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.Mtime.eq(chatMessageInfo.mtime)).unique();
        boolean isInsert = messageInfo == null;
        if (isInsert) {
            MLog.i("本地消息表中-->不存在");
            //自己组合Json数据
            ChatMessageHelper.objectsToJson(chatMessageInfo);
            chatMessageInfoDao.insert(chatMessageInfo);
        } else {
            MLog.i("本地消息表中-->已存在");
        }
        // Runs even for a duplicate, so a repeated message still lifts the conversation's unread
        // count.
        update(chatMessageInfo, true);
    }


    /**
     * 更新或插入对应的会话信息
     */
    public synchronized void update(ChatMessageInfo chatMessageInfo, boolean isNume) {
        MLog.i("chatMessageInfo.toString(): " + chatMessageInfo.toString());
        MLog.i("unread: " + isNume);
        MessageInfoDao messageInfoDao = DBOpenHelper.get().getMessageInfoDao();

        MessageInfo messageInfoUnique = messageInfoDao.queryBuilder().
                where(MessageInfoDao.Properties.Chat_uid.eq(chatMessageInfo.chat_uid)
                ).build().unique();
        if (messageInfoUnique != null) {
            ChatMessageHelper.update(messageInfoUnique, chatMessageInfo);
            if (isNume) {
                messageInfoUnique.unread += 1;
            }
            messageInfoDao.update(messageInfoUnique);
        } else {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.chat_uid = chatMessageInfo.chat_uid;
            ChatMessageHelper.update(messageInfo, chatMessageInfo);
            if (isNume) {
                // A new row starts from the field default, so it gets unread 1 when isNume is
                // true.
                messageInfo.unread += 1;
            }
            messageInfoDao.insert(messageInfo);
        }
    }

    /**
     * Upserts a conversation by chat_uid, always counting one more unread; unread is written back
     * into the caller's object.
     */
    public synchronized void update(MessageInfo messageInfo) {
        try {
            MessageInfoDao messageInfoDao = DBOpenHelper.get().getMessageInfoDao();
            MessageInfo messageInfoUnique = messageInfoDao.queryBuilder().
                    where(MessageInfoDao.Properties.Chat_uid.eq(messageInfo.chat_uid)).build().unique();
            if (messageInfoUnique != null) {
                messageInfoUnique.unread = messageInfoUnique.unread + 1;
                messageInfoUnique.content = messageInfo.content;
                messageInfoUnique.mtime = messageInfo.mtime;
                messageInfoUnique.top_time = messageInfo.top_time;
                messageInfoDao.update(messageInfoUnique);
                // Hands the new total back to the caller, e.g. a stored 3 becomes 4.
                messageInfo.unread = messageInfoUnique.unread;
            } else {
                messageInfo.unread = 1;
                messageInfoDao.insert(messageInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
