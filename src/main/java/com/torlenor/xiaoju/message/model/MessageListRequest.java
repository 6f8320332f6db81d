/*
 * Loads the paginated chat-session list from the server, turns each returned MessageInfo into a
 * MessageCellModel and mirrors every session into the local MESSAGE_INFO table keyed by chat_uid.
 * The synchronized methods keep that table and the in-memory mItems list in step when messages
 * arrive, are cleared, read or deleted. Each one looks up the row by chat_uid, changes it, writes
 * it back and then patches or inserts the matching cell through notifyItemChanged. Each response
 * also refreshes the last_sync_mtime stored in AppConfig, which the next request sends, and any
 * offline messages it carries go to ChatMessageHelper.
 */
package com.torlenor.xiaoju.message.model;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.torlenor.xiaoju.callback.MessageCountCallback;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoDao;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.message.utils.ChatMessageHelper;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MessageListRequest extends BasePaginatedListRequest<MessageBlock, MessageCellModel> {

    /**
     * Shared page counter: getUrl resets it to 1 and getNextPageUrl increments it before use, so
     * the first page and two next pages request page 1, 2 and 3.
     */
    private int pageCount = 1;
    /**
     * Time cursor sent with every request; it stays 0 until makeRequest finds items and more than
     * one recorded page URL.
     */
    private long mtime = 0;

    /**
     * Empty-state text and image taken from the server's callback data when the first load returns
     * no sessions.
     */
    public String mEmptyMessage;
    public String mEmptyIcon;

    public MessageListRequest() {
        // Asks the base class for pages of 10 items.
        setPaginatedCount(10);
    }

    @Override
    protected List<MessageCellModel> createList() {
        // Head insertions in notifyItemChanged are cheap on a LinkedList, while the index loops
        // below walk the list on every get(i).
        return new LinkedList<>();
    }

    @Override
    public String getUrl() {
        pageCount = 1;
        Uri uri = Uri.withAppendedPath(Uri.parse("https://api.example/"), "msg/index");
        return uri.buildUpon().appendQueryParameter("page",
                String.valueOf(pageCount)).toString();
    }

    @Override
    protected String getNextPageUrl() {
        pageCount++;
        Uri uri = Uri.withAppendedPath(Uri.parse("https://api.example/"), "msg/index");
        return uri.buildUpon().appendQueryParameter("page",
                String.valueOf(pageCount)).toString();
    }

    @Override
    protected boolean isNextRequestEnabled(List<MessageCellModel> items) {
        // Paging continues only while the last response reported has_more == 1; before any
        // response there is no next page.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    protected IRequest makeRequest(String url) {
        String lastSyncMTime = AppConfig.lastSyncMTime.get();
        MLog.i("last_sync_mtime = " + lastSyncMTime);

        // When loading a later page, mtime comes from the last cell so the server continues after
        // it; a trailing system message is skipped, e.g. if the last cell is a system message and
        // the one before has mtime 500, 500 is sent.
        if (size() > 0 && mUrlOffsetList.size() > 1) {
            if (mItems.get(size() - 1).isSystemMessage()) {
                mtime = mItems.get(size() - 2).getMTime();
            } else {
                mtime = mItems.get(size() - 1).getMTime();
            }
            MLog.i("mtime = " + mtime);
        }

        return Apis.getChatSessionList(url, String.valueOf(mtime), lastSyncMTime, this);
    }

    @Override
    protected List<MessageCellModel> getItemsFromResponse(MessageBlock response) {
        // An empty page yields no cells; on the first load (isReady false) the callback's text and
        // image are kept for the empty screen.
        if (response.list == null || response.list.size() == 0) {
            if (!isReady() && mLastResponse.callback != null && mLastResponse.callback.funcData != null) {
                mEmptyMessage = mLastResponse.callback.funcData.text;
                mEmptyIcon = mLastResponse.callback.funcData.img_url;
            }
            MLog.i("--->服务端木有消息了");
            return Collections.emptyList();
        }

        // The sync time is stored only from a non-empty page and is sent again by the next
        // makeRequest.
        if (!TextUtils.isEmpty(mLastResponse.last_sync_mtime)) {
            MLog.i("mLastResponse.last_sync_mtime = " + mLastResponse.last_sync_mtime);
            AppConfig.lastSyncMTime.put(mLastResponse.last_sync_mtime);
        }

        List<MessageCellModel> list = new ArrayList<>();
        ArrayList<MessageInfo> messageInfos = response.list;
        for (int i = 0, len = messageInfos.size(); i < len; i++) {
            MessageInfo item = messageInfos.get(i);
            // A chat_uid already shown is merged into its existing cell instead of added, so it
            // appears once; every item is still written to the database.
            if (isAddMessage(item)) {
                MessageCellModel cell = new MessageCellModel(item);
                list.add(cell);
            }

            insertOrReplace(item);
        }

        // 存在离线消息，需要同步
        ArrayList<ChatMessageInfo> syncMessages = response.sync_msg_data;
        // Offline messages in the response are handed to ChatMessageHelper for syncing.
        if (syncMessages != null && syncMessages.size() > 0) {
            MLog.i("--->有离线消息");
            ChatMessageHelper.syncOfflineMessage(syncMessages);
        } else {
            MLog.i("--->没有离线消息");
        }
        return list;
    }

    /**
     * 保存或更新MessageInfo
     */
    private synchronized void insertOrReplace(MessageInfo item) {
        try {
            // unique() expects at most one row per chat_uid; any failure here, including several
            // rows matching, is only printed and the item is not saved.
            MessageInfoDao dao = DBOpenHelper.get().getMessageInfoDao();
            // 根据ChatUid查询数据
            MessageInfo messageInfo = dao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(item.chat_uid)).build().unique();
            if (messageInfo != null) {
                // Copying the stored id makes dao.update target the existing row, and the local
                // reminder replaces the server's value.
                item.id = messageInfo.id;
                // 保存原来的reminder，不使用服务端的
                item.reminder = messageInfo.reminder;
                // 存在数据
                dao.update(item);
            } else {
                // 不存在数据
                dao.insert(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库拿出对应的会话列表信息，主要为了界面刷新
     */
    public synchronized void getMessageInfo(ChatMessageInfo chatMessageInfo, boolean isChatRoom) {
        MessageInfoDao dao = DBOpenHelper.get().getMessageInfoDao();
        MessageInfo messageInfo = dao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(chatMessageInfo.chat_uid)).build().unique();
        if (messageInfo != null) {
            if (isChatRoom) {
                // Reading inside the chat room decrements unread but never below zero, e.g. 0
                // becomes -1 and is clamped back to 0.
                messageInfo.unread = messageInfo.unread - 1;
                if (messageInfo.unread <= 0) {
                    messageInfo.unread = 0;
                }
                dao.update(messageInfo);
            }
            notifyItemChanged(messageInfo);
        }
    }

    /**
     * 只更新会话列表中，与收到的消息对应的项
     */
    public synchronized void update(ChatMessageInfo chatMessageInfo, boolean increaseUnread) {
        MessageInfoDao dao = DBOpenHelper.get().getMessageInfoDao();
        // 根据ChatUid查询数据
        MessageInfo messageInfo = dao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(chatMessageInfo.chat_uid)).build().unique();
        if (messageInfo != null) {
            ChatMessageHelper.update(messageInfo, chatMessageInfo);
            // The count is posted after the increment, e.g. unread 3 becomes 4 and 4 is sent on
            // the bus.
            if (increaseUnread) {   // 未读数量+1
                messageInfo.unread += 1;

                // 发送消息通知
                RxBus.get().post(new MessageCountCallback(chatMessageInfo.chat_uid, messageInfo.unread, true));
            }
            dao.update(messageInfo);
        } else {
            // No session exists yet for this chat_uid, so a new row is built from the message and
            // inserted; insert assigns its id.
            messageInfo = new MessageInfo();
            messageInfo.chat_uid = chatMessageInfo.chat_uid;
            ChatMessageHelper.update(messageInfo, chatMessageInfo);
            messageInfo.nickname = chatMessageInfo.nickname;
            messageInfo.face_url = chatMessageInfo.face_url;
            if (increaseUnread) {   // 未读数量+1
                messageInfo.unread += 1;
                // 发送消息通知
                RxBus.get().post(new MessageCountCallback(chatMessageInfo.chat_uid, messageInfo.unread, true));
            }
            dao.insert(messageInfo);
        }
        notifyItemChanged(messageInfo);
    }

    /**
     * 清空会话列表中对应项的聊天内容
     */
    public synchronized void clear(ChatMessageInfo chatMessageInfo) {
        MessageInfoDao dao = DBOpenHelper.get().getMessageInfoDao();
        // 根据ChatUid查询数据
        MessageInfo info = dao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(chatMessageInfo.chat_uid)).build().unique();
        if (info != null) {
            // 清空最后一条聊天记录
            ChatMessageHelper.clear(info, chatMessageInfo);
            // The row is saved before the cell is patched, so the list shows what is stored.
            dao.update(info);
            notifyItemChanged(info);
        }
    }

    /**
     * 会话列表刷新，如果已有记录，刷新即可，否则，往头部插入记录
     */
    public void notifyItemChanged(MessageInfo messageInfo) {
        // Matches by chat_uid and replaces the first matching cell's data; a new chat_uid gets a
        // cell at position 0, the top of the list.
        MLog.i("messageInfo = " + messageInfo.toString());
        boolean exists = false;
        for (int i = 0, len = size(); i < len; i++) {
            MessageCellModel model = mItems.get(i);
            MessageInfo item = model.getData();
            if (messageInfo.chat_uid == item.chat_uid) {
                model.setData(messageInfo);
                exists = true;
                break;
            }
        }
        // 不存在，会话列表中没有这个人的记录
        if (!exists) {
            mItems.add(0, new MessageCellModel(messageInfo));
        }
    }

    public boolean isAddMessage(MessageInfo messageInfo) {
        // Returns false after merging the incoming info into the existing cell, true when no cell
        // has this chat_uid.
        for (int i = 0, len = size(); i < len; i++) {
            MessageCellModel model = mItems.get(i);
            MessageInfo item = model.getData();
            if (messageInfo.chat_uid == item.chat_uid) {
                ChatMessageHelper.update(item, messageInfo);
                return false;
            }
        }
        return true;
    }

    public synchronized void clearAllUnread() {
        MessageInfoDao dao = DBOpenHelper.get().getMessageInfoDao();
        // Every stored session is reset to 0 unread, one update per row, then every cell in
        // memory.
        List<MessageInfo> list = dao.queryBuilder().list();
        if (list != null && list.size() > 0) {
            for (MessageInfo messageInfo : list) {
                messageInfo.unread = 0;
                dao.update(messageInfo);
            }
        }
        for (int i = 0, len = size(); i < len; i++) {
            MessageCellModel model = mItems.get(i);
            model.clearUnread();
        }
    }

    public synchronized void deletedChatSession(long chatUid) {
        MessageInfoDao messageInfoDao = DBOpenHelper.get().getMessageInfoDao();
        MessageInfo messageInfo = messageInfoDao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(chatUid)).build().unique();
        if (messageInfo != null) {
            MLog.i("在本地数据库中找着了");
            ChatMessageInfoDao chatMessageInfoDao = DBOpenHelper.get().getChatMessageInfoDao();
            // 清空聊天记录
            String sql = "DELETE FROM '" + chatMessageInfoDao.getTablename() + "' WHERE chat_uid==" + chatUid;
            chatMessageInfoDao.getDatabase().execSQL(sql);

            // 删除会话列表项
            messageInfoDao.delete(messageInfo);
        }
        for (int i = 0; i < mItems.size(); i++) {
            MessageCellModel cellModel = mItems.get(i);
            if (chatUid == cellModel.getChatUId()) {
                mItems.remove(cellModel);
                // The loop stops after removing the first match, so later indices are never read
                // after the list shifts.
                break;
            }
        }
    }

    /**
     * Only clears the cell's unread count in memory; the database row is not changed.
     */
    public void resetUnread(long chatUid) {
        for (int i = 0; i < mItems.size(); i++) {
            MessageCellModel cellModel = mItems.get(i);
            if (chatUid == cellModel.getChatUId()) {
                cellModel.clearUnread();
                break;
            }
        }
    }

    @Override
    protected void cancelNextRequest(String nextUrl) {
        // The in-flight request is cancelled only when it asks for a different page than nextUrl;
        // a request for the same page keeps running.
        String currentPage = Uri.parse(mCurrentRequest.getUrl()).getQueryParameter("page");
        String page = Uri.parse(nextUrl).getQueryParameter("page");
        MLog.i("cancelNextRequest -->currentPage = " + currentPage);
        MLog.i("cancelNextRequest -->page = " + page);

        if (!TextUtils.equals(currentPage, page)) {
            mCurrentRequest.cancel();
        }
    }
}
