/*
 * Keeps the message list of one chat, filled from the local message table and from paged network
 * replies, and exposes the sender, order, gift and display flags taken from the latest reply. New
 * network messages and older local pages are added at the top of mItems, while loadLocalData
 * appends its batch and addMessage appends single messages at the bottom. Pulling to refresh first
 * reads older rows from the local table and asks the server only when fewer than 10 rows come
 * back. Each reply sets mTime, the cursor sent with the next request, and messages not yet stored
 * locally are inserted.
 */
package com.torlenor.xiaoju.chat.model;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.model.BasePaginatedListRequest;
import com.solnevel.beyond.model.UrlOffsetPair;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.common.model.UserInfo;
import com.torlenor.xiaoju.message.utils.ChatMessageHelper;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.TimeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 获取消息列表
 */
public class ChatMessageListRequest extends BasePaginatedListRequest<ChatMessageBlock, IModel> {

    private static final String TAG = "ChatMessageListRequest";
    /**
     * Five minutes in seconds; the millisecond gap is divided by 1000 before it is compared.
     */
    private static final long TIME_INTERVAL = 60 * 5;
    //请求时间
    private long mTime;
    /**
     * Peer user id; the single-row lookups and loadLocalDataMore's query filter on it, while
     * loadLocalData filters on its own chat_uid argument.
     */
    private long mChatUID;
    private String mSId;
    private ChatAgainOrder mChatAgainOrder;
    public String uncompleteOrderNo;
    public String servicePhone;
    public ChatGiftBlock chatGiftBlock = new ChatGiftBlock();

    /**
     * Set from is_black on every reply; updateBlackCode can override it until the next reply.
     */
    public int blackInt;
    public int hasUncompleteOrder;

    public int getBlackInt() {
        return blackInt;
    }

    public void updateBlackCode(int blackCode) {
        blackInt = blackCode;
    }

    public boolean getIsShowGift() {
        return isShowGift;
    }

    public boolean isShowGift;

    public ChatGiftBlock getVideoGiftInfo() {
        return chatGiftBlock;
    }

    /**
     * Page number for the page query parameter; getUrl resets it to 1 and each getNextPageUrl call
     * increments it before building the URL.
     */
    private int pageCount = 1;

    public ChatMessageListRequest(long chatUID, String sId) {
        mChatUID = chatUID;
        mSId = sId;
    }

    public UserInfo getChatUserInfo() {
        return mChatUserInfo;
    }

    private UserInfo mChatUserInfo;

    public ChatAgainOrder getChatAgainOrder() {
        return mChatAgainOrder;
    }

    @Override
    public String getUrl() {
        pageCount = 1;
        return Uri.withAppendedPath(Uri.parse("https://api.example/"), "msg/detail").
                buildUpon().appendQueryParameter("page", String.valueOf(pageCount)).
                toString();
    }


    @Override
    protected String getNextPageUrl() {
        // Calling this has a side effect: onResponse calls it once per non-empty reply, so
        // successive replies record page=2, page=3 and so on.
        pageCount++;
        return Uri.withAppendedPath(Uri.parse("https://api.example/"), "msg/detail").
                buildUpon().appendQueryParameter("page", String.valueOf(pageCount)).
                toString();
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> items) {
        // More pages exist only while the latest reply reports has_more as 1; with no reply yet
        // the answer is false.
        return mLastResponse != null && mLastResponse.has_more == 1;
    }

    @Override
    public void loadItems() {
        reset();
        mPullToRefresh = false;
        // A fresh load requests the first recorded URL pair, whereas loadDataMore requests the
        // last one.
        UrlOffsetPair url = mUrlOffsetList.get(0);
        request(url);
    }

    @Override
    public void pullToRefreshItems() {
        // Pull to refresh means fetching older history: the local table is read first and the
        // network is reached through loadDataMore only when it runs short.
        loadLocalDataMore();
    }

    private void loadDataMore() {
        // With no more pages known, the refresh is just closed through refreshComplete.
        if (mMoreAvailable) {
            mPullToRefresh = true;
            UrlOffsetPair url = mUrlOffsetList.get(mUrlOffsetList.size() - 1);
            request(url);
        } else {
            refreshComplete();
        }
    }

    @Override
    protected IRequest makeRequest(String url) {
        int is_first;
        // is_first is 0 only when the list already holds items and more than one URL pair is
        // recorded; a fresh load with an empty list sends 1.
        if (size() > 0 && mUrlOffsetList.size() > 1) {
            is_first = 0;
        } else {
            is_first = 1;
        }

        MLog.i(TAG, "makeRequest mtime : " + mTime);

        // mTime is the time cursor, set from the last reply's mtime or, in loadLocalDataMore, from
        // the topmost shown message.
        return Apis.getChatMessageList(mChatUID, is_first, mTime, mSId, this);
    }

    @Override
    public void onResponse(ChatMessageBlock response) {

        MLog.i(TAG, "mPullToRefresh = " + mPullToRefresh);

        mLastResponse = response;

        if (mLastResponse != null) {
            mTime = mLastResponse.mtime;
        }
        // chatGiftBlock is public and may have been set to null, so it is recreated before the
        // gift fields are copied in.
        if (chatGiftBlock == null) {
            chatGiftBlock = new ChatGiftBlock();
        }
        chatGiftBlock.gift_list = response.gift_info;
        chatGiftBlock.account_money = response.account_money;
        chatGiftBlock.account_money_text = response.account_money_text;
        chatGiftBlock.recharge_url = response.recharge_url;
        chatGiftBlock.gift_tips = response.gift_tips;

        isShowGift = response.is_show_send_gift == 1;
        mMsgMaskLayer = response.msg_mask_layer;
        chat_tips = response.chat_tips;
        is_show_chat_tips = response.is_show_chat_tips;
        videoChatInfo = response.video_chat_info;

        List<IModel> items = getItemsFromResponse(response);
        if (items != null && items.size() > 0) {
            MLog.i(TAG, "onResponse items size = " + items.size());
            //这里对返回数据做顺序处理，新的消息永远添加到列表头部
            mItems.addAll(0, items);
            // Each non-empty reply records the next page's URL with the current item count as its
            // offset, which loadDataMore later requests.
            String nextPageUrl = getNextPageUrl();
            MLog.i(TAG, "nextPageUrl = " + nextPageUrl);

            if (!TextUtils.isEmpty(nextPageUrl)) {
                // Next page available
                mUrlOffsetList.add(new UrlOffsetPair(mItems.size(), nextPageUrl));
            }
            mMoreAvailable = isNextRequestEnabled(items);
        } else {
            // An empty reply ends paging whatever has_more says.
            mMoreAvailable = false;
        }
        MLog.i(TAG, "onResponse mItems.size() = " + mItems.size());
        MLog.i(TAG, "mMoreAvailable = " + mMoreAvailable);

        notifyDataChanged();
        mCurrentRequest = null;
    }

    @Override
    protected List<IModel> getItemsFromResponse(ChatMessageBlock response) {

        //我的信息
        UserInfo myUserInfo = response.my_userinfo;

        //对方信息
        UserInfo chatUserInfo = response.chat_userinfo;

        // Peer info is stored and posted on RxBus only when present; otherwise the previous
        // mChatUserInfo stays.
        if (chatUserInfo != null) {
            mChatUserInfo = chatUserInfo;
            RxBus.get().post(chatUserInfo);
        }

        if (response.again_order != null) {

            mChatAgainOrder = response.again_order;
        }
        hasUncompleteOrder = response.has_uncomplete_order;
        // Order number and service phone are replaced only when has_uncomplete_order is 1 and a
        // number is given; otherwise the earlier values remain even though hasUncompleteOrder
        // changes.
        if (response.has_uncomplete_order == 1) {
            if (!TextUtils.isEmpty(response.uncomplete_order_no)) {
                uncompleteOrderNo = response.uncomplete_order_no;
                servicePhone = response.service_phone;
            }
        }
        long chat_uid = response.chat_uid;

        blackInt = response.is_black;
        report_url = response.report_url;

        ArrayList<ChatMessageInfo> lists = response.list;

        // An empty message list still leaves the user, order and flag fields above updated.
        if (lists == null || lists.size() == 0) {
            return Collections.emptyList();
        }

        LinkedList<IModel> items = new LinkedList<>();
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            ChatMessageInfo info = lists.get(i);
            info.chat_uid = chat_uid;
            // Sender name and avatar come from the reply's user info rather than the message
            // itself.
            if (myUserInfo.uid == info.send_uid) {
                info.nickname = myUserInfo.nickname;
                info.face_url = myUserInfo.face_url;

            } else if (chatUserInfo != null && chatUserInfo.uid == info.send_uid) {
                //对方头像有可能会修改，这里用最新的头像
                info.nickname = chatUserInfo.nickname;
                info.face_url = chatUserInfo.face_url;
                info.is_coach = chatUserInfo.is_coach;
                info.is_vip_assistant = chatUserInfo.is_vip_assistant;
            }

            // Messages already shown, matched by mtime or ctime, get no cell, photo or timestamp,
            // but are still checked against the local table below.
            if (isAddMessage(info)) {

                // The local mTime is the gap in milliseconds to the previously handled message,
                // not the request cursor. With messages newest first, messageMTime 1,000,000 and
                // info.mtime 600,000 give 400,000 ms, 400 s ≥ 300, so a timestamp with the newer
                // time goes between them; the first message ever handled meets messageMTime 0, a
                // negative gap and no timestamp.
                long mTime = messageMTime - info.mtime;
                // 加上时间戳
                if (mTime / 1000 >= TIME_INTERVAL) {
                    TimestampInfo time = new TimestampInfo();
                    time.time = TimeHelper.getTimeRule1(messageMTime / 1000);
                    // addFirst puts the timestamp and then the older message above it, so the
                    // batch ends up oldest at the top.
                    items.addFirst(time);
                }

                // messageMTime carries over between batches, so the first message of a new batch
                // is measured against the last one of the previous batch.
                messageMTime = info.mtime;

                addPhoto(info);
                items.addFirst(new ChatMessageCellModel(info));
            }

            ChatMessageInfoDao chatMessageInfoDao = DBOpenHelper.get().getChatMessageInfoDao();

            // Looks up the row by mtime and this chat's mChatUID; unique() expects at most one
            // matching row.
            ChatMessageInfo local_info = chatMessageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.Mtime.eq(info.mtime), ChatMessageInfoDao.Properties.Chat_uid.eq(mChatUID)).unique();
            if (local_info == null) {
                MLog.i(TAG, "本地消息表中-->不存在");

                //转换存入本地数据库
                ChatMessageHelper.objectsToJson(info);
                // Rows are stored after ChatMessageHelper.objectsToJson, and the local loaders run
                // objectsFromJson before display.
                chatMessageInfoDao.insert(info);
            } else {
                MLog.i(TAG, "本地消息表中-->已存在");
            }
        }

        //首条消息，上面还是要有一条时间的
        if (mItems.size() == 0 && items.size() > 0) {
            // The first item is the oldest new message; when the list was empty, a timestamp with
            // its time heads the batch so the first message also shows a time.
            IModel iModel = items.get(0);
            if (iModel instanceof ChatMessageCellModel) {
                long mTime = ((ChatMessageCellModel) iModel).getMTime();
                TimestampInfo time = new TimestampInfo();
                time.time = TimeHelper.getTimeRule1(mTime / 1000);
                items.addFirst(time);
            }
        }

        return items;
    }

    //列表中只有一条消息时，在其上方补一条时间
    public void addTimestamp(long time) {
        // Adds only when the list holds exactly one item and the time is positive; the time is
        // divided by 1000 for formatting, as mtime is elsewhere.
        if (mItems.size() == 1) {
            if (time > 0) {
                TimestampInfo t = new TimestampInfo();
                t.time = TimeHelper.getTimeRule1(time / 1000);
                mItems.add(0, t);
            }
        }
    }

    //是否有消息
    public boolean hasChatMessage() {
        // Timestamp rows do not count; only a message cell makes this true.
        int size = mItems.size();
        for (int i = 0; i < size; i++) {
            IModel iModel = mItems.get(i);
            if (iModel instanceof ChatMessageCellModel) {
                return true;
            }
        }
        return false;
    }

    //是否是客服或者教练
    public boolean isService() {
        // Reads only the latest reply, so it is false until a reply with coach info has arrived.
        if (mLastResponse != null && mLastResponse.chat_userinfo != null && mLastResponse.chat_userinfo.is_coach == 1)
            return true;
        return false;
    }

    /**
     * 判断消息是否存在，用mTime或cTime判断
     */
    public boolean isAddMessage(ChatMessageInfo info) {
        int size = size();
        for (int i = 0; i < size; i++) {
            IModel iModel = mItems.get(i);

            if (iModel instanceof ChatMessageCellModel) {
                ChatMessageInfo messageInfo = ((ChatMessageCellModel) iModel).getData();

                // A match on either the server time or the client time counts as already shown.
                if (info.mtime == messageInfo.mtime || info.ctime == messageInfo.ctime) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Time of the last message handled by getItemsFromResponse or loadLocalData, the base for the
     * five-minute gap; it starts at 0 and is not reset here.
     */
    private long messageMTime;

    /**
     * 从本地数据库加载
     */
    private void loadLocalDataMore() {
        // The first cell in mItems is the topmost message; its mtime becomes the cursor both for
        // this query and for a later network request, and with no cell mTime keeps its old value.
        int size = size();
        for (int i = 0; i < size; i++) {
            IModel iModel = mItems.get(i);
            if (iModel instanceof ChatMessageCellModel) {
                mTime = ((ChatMessageCellModel) iModel).getMTime();
                break;
            }
        }

        MLog.i(TAG, "mTime = " + mTime);
        ChatMessageInfoDao chatMessageInfoDao = DBOpenHelper.get().getChatMessageInfoDao();
        // Up to 10 rows of this chat older than mTime, newest first; addFirst below flips them so
        // the oldest sits on top, and no timestamps are inserted for them.
        List<ChatMessageInfo> list = chatMessageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.Chat_uid.eq(mChatUID), ChatMessageInfoDao.Properties.Mtime.lt(mTime)).orderDesc(ChatMessageInfoDao.Properties.Mtime).limit(10).list();

        if (list != null && list.size() > 0) {

            LinkedList<IModel> lists = new LinkedList<>();
            int size2 = list.size();

            MLog.i(TAG, "-->size = " + size2);
            for (int i = 0; i < size2; i++) {
                ChatMessageInfo info = list.get(i);
                if (isAddMessage(info)) {
                    addPhoto(info);
                    //转换成对象
                    ChatMessageHelper.objectsFromJson(info);
                    lists.addFirst(new ChatMessageCellModel(info));
                }
            }

            if (lists.size() > 0) {
                mItems.addAll(0, lists);
            }

            mPullToRefresh = true;
            notifyDataChanged();

            // A short page means local history is used up, so the network is asked too; e.g. 4
            // rows are shown and then loadDataMore runs.
            if (size2 < 10) {
                loadDataMore();
            }
        } else {
            MLog.i(TAG, "在本地木有数据啦~~");
            //从网络加载
            loadDataMore();
        }
    }

    /**
     * 添加消息到列表末尾
     */
    public void addMessage(ChatMessageInfo info) {
        ChatMessageCellModel cellModel = new ChatMessageCellModel(info);
        // Appends at the bottom without touching mPhotos or the local table.
        mItems.add(cellModel);
    }

    private ArrayList<PhotoInfo> mPhotos = new ArrayList<>();

    public void addPhoto(ChatMessageInfo info) {
        addPhoto(info, false);
    }

    /**
     * Only image messages are recorded; prepending by default keeps mPhotos in the same
     * top-to-bottom order as messages prepended to mItems.
     */
    public void addPhoto(ChatMessageInfo info, boolean isAddEnd) {
        if (info.type == ChatMessageType.IMAGE) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.originalUrl = info.big_url;
            if (isAddEnd) {
                mPhotos.add(photoInfo);
            } else {
                mPhotos.add(0, photoInfo);
            }
        }
    }

    public ArrayList<PhotoInfo> getPhotos() {
        return mPhotos;
    }

    /**
     * 获取图片在列表中的位置
     */
    public int getPhotoPosition(ChatMessageInfo info) {
        // Matches on big_url with TextUtils.equals, so two null URLs match; with no match it
        // returns 0, the same as a match at the first photo.
        String big_url = info.big_url;
        int size = mPhotos.size();
        for (int i = 0; i < size; i++) {
            PhotoInfo photoInfo = mPhotos.get(i);
            if (TextUtils.equals(big_url, photoInfo.originalUrl)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据服务端时间从列表中找出消息
     */
    public ChatMessageInfo getChatMessageByMTime(long mtime) {
        // Returns the first cell whose mtime matches, or null; getChatMessageByCTime does the same
        // by ctime.
        int size = mItems.size();
        for (int i = 0; i < size; i++) {
            IModel iModel = mItems.get(i);
            if (iModel instanceof ChatMessageCellModel) {
                ChatMessageInfo chatMessageInfo = ((ChatMessageCellModel) iModel).getData();
                if (mtime == chatMessageInfo.mtime) {
                    return chatMessageInfo;
                }
            }
        }
        return null;
    }

    /**
     * 根据客户端时间从列表中找出消息
     */
    public ChatMessageInfo getChatMessageByCTime(long ctime) {
        int size = mItems.size();
        for (int i = 0; i < size; i++) {
            IModel iModel = mItems.get(i);
            if (iModel instanceof ChatMessageCellModel) {
                ChatMessageInfo chatMessageInfo = ((ChatMessageCellModel) iModel).getData();
                if (ctime == chatMessageInfo.ctime) {
                    return chatMessageInfo;
                }
            }
        }
        return null;
    }

    public MsgMaskLayer mMsgMaskLayer;

    public String chat_tips;
    public String report_url;
    public int is_show_chat_tips;//0：不显示 1：显示

    public IMVideoChatInfo videoChatInfo;//视频聊天

    /**
     * 通知消息的状态改变了
     */
    public void notifyItemChanged(ChatMessageInfo chatMessageInfo) {
        int size = mItems.size();
        for (int i = 0; i < size; i++) {
            IModel iModel = mItems.get(i);
            if (iModel instanceof ChatMessageCellModel) {
                ChatMessageCellModel chatMessageCellModel = (ChatMessageCellModel) iModel;
                // Matches by mtime or ctime like isAddMessage; only the first match gets the new
                // data and has its status pushed into sendStatus.
                if (chatMessageInfo.mtime == chatMessageCellModel.getMTime() || chatMessageInfo.ctime == chatMessageCellModel.getCTime()) {
                    MLog.e("-->chatMessageInfo.status = " + chatMessageInfo.status);

                    chatMessageCellModel.setData(chatMessageInfo);
                    chatMessageCellModel.sendStatus.set(chatMessageInfo.status);
                    break;
                }
            }
        }
    }

    public String getReportUrl() {
        return report_url;
    }

    /**
     * 删除此消息
     */
    public void deletedChatMessage(ChatMessageInfo info) {
        ChatMessageInfoDao chatMessageInfoDao = DBOpenHelper.get().getChatMessageInfoDao();

        ChatMessageInfo local_info = chatMessageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.Mtime.eq(info.mtime), ChatMessageInfoDao.Properties.Chat_uid.eq(mChatUID)).unique();
        // The list and mPhotos change only when a local row with this mtime exists for the chat;
        // otherwise nothing is removed.
        if (local_info != null) {
            chatMessageInfoDao.delete(local_info);

            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                IModel iModel = mItems.get(i);
                if (iModel instanceof ChatMessageCellModel) {
                    ChatMessageCellModel chatMessageCellModel = (ChatMessageCellModel) iModel;
                    // The first cell matching mtime or ctime is removed, and image cells also drop
                    // their mPhotos entry found by big_url; the break stops the loop right after
                    // the list shrinks.
                    if (info.mtime == chatMessageCellModel.getMTime() || info.ctime == chatMessageCellModel.getCTime()) {
                        if (chatMessageCellModel.getType() == ChatMessageType.IMAGE) {
                            int position = getPhotoPosition(chatMessageCellModel.getData());
                            if (mPhotos.size() > 0) {
                                mPhotos.remove(position);
                            }
                        }
                        mItems.remove(chatMessageCellModel);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 从本地拿出最新数据
     */
    public void loadLocalData(long chat_uid, String nickname, String face_url, int is_coach) {

        ChatMessageInfoDao chatMessageInfoDao = DBOpenHelper.get().getChatMessageInfoDao();
        // Takes the 20 newest rows of the given chat_uid, newest first.
        List<ChatMessageInfo> list = chatMessageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.Chat_uid.eq(chat_uid)).limit(20).orderDesc(ChatMessageInfoDao.Properties.Mtime).list();

        if (list != null && list.size() > 0) {
            LinkedList<IModel> lists = new LinkedList<>();
            int size2 = list.size();

            //我的信息
            long my_uid = AppConfig.uid.get();
            String my_nickname = AppConfig.nickname.get();
            String my_face_url = AppConfig.faceUrl.get();

            for (int i = 0; i < size2; i++) {
                ChatMessageInfo info = list.get(i);

                info.chat_uid = chat_uid;
                // With no reply at hand, my name and avatar come from AppConfig and the peer's
                // from the arguments, and the peer's is_vip_assistant is set to 0.
                if (my_uid == info.send_uid) {
                    info.nickname = my_nickname;
                    info.face_url = my_face_url;
                } else if (chat_uid == info.send_uid) {
                    //对方信息冲本地来拿
                    info.nickname = nickname;
                    info.face_url = face_url;
                    info.is_coach = is_coach;
                    info.is_vip_assistant = 0;
                }

                if (isAddMessage(info)) {
                    // Same five-minute gap and timestamp rule as getItemsFromResponse, sharing
                    // messageMTime with it.
                    long mTime = messageMTime - info.mtime;
                    // 加上时间戳
                    if (mTime / 1000 >= TIME_INTERVAL) {
                        TimestampInfo time = new TimestampInfo();
                        time.time = TimeHelper.getTimeRule1(messageMTime / 1000);
                        lists.addFirst(time);
                    }

                    messageMTime = info.mtime;

                    addPhoto(info);
                    //转换成对象
                    ChatMessageHelper.objectsFromJson(info);
                    lists.addFirst(new ChatMessageCellModel(info));
                }
            }

            // Only an empty list gets a leading timestamp for the oldest message.
            if (mItems.size() == 0 && lists.size() > 0) {
                IModel iModel = lists.get(0);
                if (iModel instanceof ChatMessageCellModel) {
                    long mTime = ((ChatMessageCellModel) iModel).getMTime();
                    TimestampInfo time = new TimestampInfo();
                    time.time = TimeHelper.getTimeRule1(mTime / 1000);
                    lists.addFirst(time);
                }
            }

            if (lists.size() > 0) {
                // This batch is appended at the bottom, after anything already in mItems, unlike
                // the other loaders.
                mItems.addAll(lists);
            }
        }
        //这里单纯的刷新下
        notifyDataChanged();
    }
}
