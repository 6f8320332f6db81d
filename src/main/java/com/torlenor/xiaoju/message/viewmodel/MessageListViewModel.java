/*
 * All list changes, whether from the network, the local table or a chat event, go through mList
 * and then onDataChanged, which re-sorts the items before the base class hears of them. Server
 * actions (mark read, pin, unpin, delete) change mList and the stored rows only in their success
 * callbacks. Failures only show a banner. Reminder-only rows are left out of the offline list and
 * out of hasLocalData, because both read through queryLocal.
 */
package com.torlenor.xiaoju.message.viewmodel;

import android.text.TextUtils;

import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.message.model.MessageCellModel;
import com.torlenor.xiaoju.message.model.MessageInfo;
import com.torlenor.xiaoju.message.model.MessageInfoDao;
import com.torlenor.xiaoju.message.model.MessageListRequest;
import com.torlenor.xiaoju.message.utils.MessageComparator;
import com.torlenor.xiaoju.message.utils.TopMessageComparator;
import com.torlenor.xiaoju.message.view.MessageListView;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View model of the message list (the message tab): loads the conversations from msg/index, or
 * from the local MESSAGE_INFO table when offline, keeps them in step with the chat events the
 * fragment hands on, and pins, marks read and deletes conversations. Pinned conversations come
 * first, each group newest first.
 */
public class MessageListViewModel extends BasePagingListViewModel<MessageListRequest, MessageListView> {

    /**
     * Rows of this type only keep a chat's reminder flag (ChatViewModel.updateReminder).
     */
    private static final int TYPE_REMINDER_ONLY = 100;

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return true;
    }

    @Override
    public void onDataChanged() {
        // Sorting runs before the base class is told, so everything it refreshes already has
        // pinned rows ahead of the rest.
        sort();
        super.onDataChanged();
    }

    /**
     * Splits the items into pinned and unpinned cells and orders each group with its own
     * comparator. It then writes tops followed by others back into the list that getItems
     * returned, so the new order only exists in that list. Example: for A (pinned), B, C (pinned),
     * the result is A and C in TopMessageComparator order, then B.
     */
    private void sort() {
        List<MessageCellModel> items = mList.getItems();
        List<MessageCellModel> tops = new ArrayList<>();
        List<MessageCellModel> others = new ArrayList<>();
        for (MessageCellModel cell : items) {
            if (cell.hasTop()) {
                tops.add(cell);
            } else {
                others.add(cell);
            }
        }
        Collections.sort(tops, new TopMessageComparator());
        Collections.sort(others, new MessageComparator());
        // The list is cleared before it is refilled, so each cell ends up exactly once; the two
        // groups together hold every original item.
        items.clear();
        items.addAll(tops);
        items.addAll(others);
    }

    private List<MessageInfo> queryLocal() {
        MessageInfoDao dao = DBOpenHelper.get().getMessageInfoDao();
        // Builds a fresh result from the table on every call, so hasLocalData runs a full query
        // each time it is asked.
        return dao.queryBuilder().where(MessageInfoDao.Properties.Type.notEq(TYPE_REMINDER_ONLY)).list();
    }

    public boolean hasLocalData() {
        return !queryLocal().isEmpty();
    }

    /**
     * Shows the conversations kept on the device (no network).
     */
    public void loadLocalData() {
        // Clearing first means a reload from the table never doubles rows that are already shown.
        mList.clear();
        List<MessageCellModel> cells = new ArrayList<>();
        for (MessageInfo info : queryLocal()) {
            cells.add(new MessageCellModel(info));
        }
        mList.addAll(cells);
        onDataChanged();
    }

    public int getUnreadCount() {
        // Adds up the unread counter of every cell now in mList; an empty list gives 0. A
        // conversation that is stored but not listed adds nothing.
        int count = 0;
        for (MessageCellModel cell : mList.getItems()) {
            count += cell.getUnread();
        }
        return count;
    }

    public String getEmptyMessage() {
        // Falls back to the built-in text when the list's own message is null or empty.
        return TextUtils.isEmpty(mList.mEmptyMessage) ? "暂无消息" : mList.mEmptyMessage;
    }

    /**
     * A message sent (or its send state changed) in a chat.
     */
    public void update(ChatMessageInfo chatMessageInfo, boolean increaseUnread) {
        mList.update(chatMessageInfo, increaseUnread);
        onDataChanged();
    }

    /**
     * A system notice the push receiver has stored already.
     */
    public void update(MessageInfo messageInfo) {
        // Prefers the row already stored for this chat_uid; unique() gives null when no row
        // matches, and then the incoming object is used as it is.
        MessageInfo stored = DBOpenHelper.get().getMessageInfoDao().queryBuilder()
                .where(MessageInfoDao.Properties.Chat_uid.eq(messageInfo.chat_uid)).build().unique();
        mList.notifyItemChanged(stored != null ? stored : messageInfo);
        onDataChanged();
    }

    /**
     * A message received (the receiver stored it); in the open chat it counts as read.
     */
    public void getMessageInfo(ChatMessageInfo chatMessageInfo, boolean isChatRoom) {
        mList.getMessageInfo(chatMessageInfo, isChatRoom);
        onDataChanged();
    }

    /**
     * The chat's messages were deleted: the preview shows the last one left.
     */
    public void clear(ChatMessageInfo chatMessageInfo) {
        mList.clear(chatMessageInfo);
        onDataChanged();
    }

    /**
     * A page asked to drop this conversation from the device.
     */
    public void deletedSession(ChatMessageInfo chatMessageInfo) {
        // Removes the conversation locally with no server call, unlike deletedChatSession, which
        // waits for the server.
        mList.deletedChatSession(chatMessageInfo.chat_uid);
        onDataChanged();
    }

    public void resetUnread(long chatUid) {
        // Zeroes both the stored row and the list cell, then re-sorts and notifies.
        clearUnread(chatUid);
        onDataChanged();
    }

    /**
     * The system message page was closed: its conversation is read.
     */
    public void resetSystemUnread(long chatUid) {
        resetUnread(chatUid);
    }

    /**
     * The table is written only when the stored counter is non-zero, which saves a needless
     * update. The list cell is reset in every case, even when no row exists.
     */
    private void clearUnread(long chatUid) {
        MessageInfoDao dao = DBOpenHelper.get().getMessageInfoDao();
        MessageInfo info = dao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(chatUid)).build().unique();
        if (info != null && info.unread != 0) {
            info.unread = 0;
            dao.update(info);
        }
        mList.resetUnread(chatUid);
    }

    public void markAllMessageRead() {
        // Unread counts are cleared only after the server accepts; on an error the list keeps its
        // counts.
        Apis.markAllMessageRead(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                mList.clearAllUnread();
                onDataChanged();
            }

            @Override
            public void onErrorResponse(Exception error) {
                showTips(error);
            }
        });
    }

    public void markMessageRead(final MessageCellModel cellModel) {
        Apis.markChatMessageRead(cellModel.getChatUId(), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                // resetUnread also zeroes the stored row, so the read state survives a later
                // offline reload.
                resetUnread(cellModel.getChatUId());
            }

            @Override
            public void onErrorResponse(Exception error) {
                showTips(error);
            }
        });
    }

    public void chatMessageTop(final MessageCellModel cellModel) {
        Apis.chatMessageTop(cellModel.getChatUId(), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                // Uses the server's top_time when it is positive and the device clock otherwise,
                // so a newly pinned chat always gets a time to sort by; for example, top_time 0
                // becomes the current millis.
                setTop(cellModel, 1, baseInfo.top_time > 0 ? baseInfo.top_time : System.currentTimeMillis());
            }

            @Override
            public void onErrorResponse(Exception error) {
                showTips(error);
            }
        });
    }

    public void chatMessageCancalTop(final MessageCellModel cellModel) {
        Apis.chatMessageCancalTop(cellModel.getChatUId(), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                // Unpinning resets both the flag and the time to 0.
                setTop(cellModel, 0, 0);
            }

            @Override
            public void onErrorResponse(Exception error) {
                showTips(error);
            }
        });
    }

    /**
     * The cell's own data is updated first so that sort sees the new flag. Both fields are then
     * copied to the stored row with the same chat_uid, if there is one.
     */
    private void setTop(MessageCellModel cellModel, int isTop, long topTime) {
        MessageInfo data = cellModel.getData();
        data.is_top = isTop;
        data.top_time = topTime;
        MessageInfoDao dao = DBOpenHelper.get().getMessageInfoDao();
        MessageInfo info = dao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(data.chat_uid)).build().unique();
        if (info != null) {
            info.is_top = isTop;
            info.top_time = topTime;
            dao.update(info);
        }
        onDataChanged();
    }

    public void deletedChatSession(final long chatUid) {
        Apis.deletedChatSession(chatUid, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                // The conversation leaves the list only after the server confirms the delete; on
                // an error it stays.
                mList.deletedChatSession(chatUid);
                onDataChanged();
            }

            @Override
            public void onErrorResponse(Exception error) {
                showTips(error);
            }
        });
    }

    private void showTips(Exception error) {
        // The banner is shown only while a view is attached, since a callback can arrive after the
        // view is gone.
        if (isViewAttached()) {
            getView().showBannerTips(error.getMessage());
        }
    }
}
