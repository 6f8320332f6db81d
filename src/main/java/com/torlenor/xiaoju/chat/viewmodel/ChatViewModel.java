/*
 * Runs a one-to-one chat screen. It builds outgoing messages, stores them in a local greenDAO
 * table keyed by creation time, appends them to the paged list mList and hands them to
 * IMMessageSendManager for delivery. The constructor registers it as an Observer with
 * MessageNotifyCenter, and removeModel unregisters it. Through that registration it receives
 * send-status updates, incoming messages and voice-playback changes as Bundles, and merges them
 * into the same list after filtering by the partner's uid. Image compression runs on a single
 * background executor, and results are posted back to the main-looper Handler before the list or
 * view is touched. Server calls for blocking, deleting, calling, distance sync and ordering report
 * back through the view only while one is attached.
 */
package com.torlenor.xiaoju.chat.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BasePagingListViewModel;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.MessageCountCallback;
import com.torlenor.xiaoju.chat.layout.EaseChatInputMenu;
import com.torlenor.xiaoju.chat.layout.model.ExtendMenuType;
import com.torlenor.xiaoju.chat.listener.EaseChatExtendMenuItemClickListener;
import com.torlenor.xiaoju.chat.manager.IMMessageSendManager;
import com.torlenor.xiaoju.chat.model.ChatAgainOrder;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoDao;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoSubStore;
import com.torlenor.xiaoju.chat.model.ChatMessageListRequest;
import com.torlenor.xiaoju.chat.model.ChatMessageType;
import com.torlenor.xiaoju.chat.model.DistanceInfo;
import com.torlenor.xiaoju.chat.model.IMVideoChatInfo;
import com.torlenor.xiaoju.chat.model.SendStatus;
import com.torlenor.xiaoju.chat.model.ShopFuncData;
import com.torlenor.xiaoju.chat.model.ShopOpenEntity;
import com.torlenor.xiaoju.chat.model.ShopShareInfoEntity;
import com.torlenor.xiaoju.chat.view.ChatView;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.UserInfo;
import com.torlenor.xiaoju.customer.model.ReleaseBackEntity;
import com.torlenor.xiaoju.message.model.MessageInfo;
import com.torlenor.xiaoju.message.model.MessageInfoDao;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Luban2;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * mList is used throughout as the message list. It holds the cell models and also carries chat
 * data such as the block code, report url, uncomplete order, service phone and video chat info.
 */
public class ChatViewModel extends BasePagingListViewModel<ChatMessageListRequest, ChatView> implements Observer {

    private static final String TAG = "ChatViewModel";

    /**
     * The chat partner's uid. A value of zero or below turns off the chat_uid filter in update, so
     * messages for any chat are accepted.
     */
    private long mChatUID;
    /**
     * Optional session id, copied into each created message only when it is non-empty.
     */
    private String mSId;
    /**
     * Bound to the main looper, so both the work handed back from the executor and the delayed
     * refreshes run on the UI thread.
     */
    private Handler mHandler;
    /**
     * Single-threaded, so several image sends are compressed one at a time in the order they were
     * submitted.
     */
    private Executor mExecutor;

    /**
     * Set to 1 when an incoming message carries hide_msg_layer == 1 and never reset in this class.
     * It is public so callers can read it.
     */
    public int hide_msg_layer;

    /**
     * Registration happens immediately, so update can be called as soon as construction returns.
     * removeModel is the matching unregister.
     */
    public ChatViewModel(long chat_uid, String sid) {
        this.mChatUID = chat_uid;
        this.mSId = sid;
        MessageNotifyCenter.getInstance().register(this);
        mHandler = new Handler(Looper.getMainLooper());
        mExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void removeModel() {
        // The base cleanup runs first, then unregistering stops further update callbacks for this
        // removed model.
        super.removeModel();
        MessageNotifyCenter.getInstance().unregister(this);
    }

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    @Override
    public void loadListData(boolean pullToRefresh) {
        if (isDataReady()) {
            if (isViewAttached()) {
                getView().setData(mList);
                getView().showContent();
            }
            if (needsToRefresh() || pullToRefresh) {
                mList.pullToRefreshItems();
                if (isViewAttached()) {
                    getView().showLoading(true);
                }
            }
        } else {
            if (pullToRefresh) {
                mList.pullToRefreshItems();
            } else {
                if (isViewAttached()) {
                    getView().showLoading(false);
                }
                mList.loadItems();
            }
        }
    }

    @Override
    public void onDataChanged() {
        if (isViewAttached()) {
            getView().setData(mList);
            getView().showContent();
            if (mList.isPullToRefresh()) {
                getView().onRefreshComplete();
            } else {
                getView().onViewScrollToBottom();
            }
        }
    }

    /**
     * Builds three parallel lists (label, icon, id) that must keep the same length and order,
     * because the loop reads index i from all three. Four base items come first, then gift,
     * servicer and video chat depending on the flags, and video last. For example, with isGift
     * true, hasCommend false and a non-coach partner, six items are registered: picture, take
     * picture, store, location, gift, video.
     */
    public void registerExtendMenuItem(EaseChatInputMenu inputMenu, boolean isGift, boolean hasCommend, EaseChatExtendMenuItemClickListener chatExtendMenuItemClickListener) {
        List<Integer> nameRes = new ArrayList<>();
        nameRes.add(R.string.attach_picture);
        nameRes.add(R.string.attach_take_pic);
        nameRes.add(R.string.attach_store);
        nameRes.add(R.string.attach_location);

        List<Integer> drawables = new ArrayList<>();
        drawables.add(R.drawable.ease_chat_image_selector);
        drawables.add(R.drawable.ease_chat_takepic_selector);
        drawables.add(R.drawable.ease_chat_store_selector);
        drawables.add(R.drawable.ease_chat_location_selector);

        List<Integer> ids = new ArrayList<>();
        ids.add(ExtendMenuType.ITEM_PICTURE);
        ids.add(ExtendMenuType.ITEM_TAKE_PICTURE);
        ids.add(ExtendMenuType.ITEM_STORE);
        ids.add(ExtendMenuType.ITEM_LOCATION);

        MLog.i("isShowGift = " + isGift);
        MLog.i("hasCommendCoach = " + hasCommend);
        // The ids are added out of numeric order (gift, servicer, video chat, and video last). The click
        // listener works on ids, not positions, so the order here only sets where items appear on
        // screen.
        if (isGift) { // 显示礼物
            nameRes.add(R.string.attach_gift);
            drawables.add(R.drawable.ease_chat_gift_selector);
            ids.add(ExtendMenuType.ITEM_GIFT);
        }

        if (hasCommend) { // 是否有推荐教练
            nameRes.add(R.string.attach_servicer);
            drawables.add(R.drawable.ease_chat_servicer_selector);
            ids.add(ExtendMenuType.ITEM_SERVICER);
        }

        // The returned info is dereferenced without a null check, so the chat user info must
        // already be loaded into mList before this method runs.
        UserInfo chatUserInfo = getChatUserInfo();
        MLog.i("is_coach = " + chatUserInfo.is_coach);
        if (chatUserInfo.is_coach == 1) { // 是教练
            nameRes.add(R.string.attach_video_chat);
            drawables.add(R.drawable.ease_chat_video_selector);
            ids.add(ExtendMenuType.ITEM_VIDEO_CHAT);
        }

        // The video item is always added last, whichever optional items came before it.
        nameRes.add(R.string.attach_video);
        drawables.add(R.drawable.ease_chat_video_selector);
        ids.add(ExtendMenuType.ITEM_VIDEO);

        // Clears existing items first, so calling this again with different flags replaces the
        // menu instead of adding to it.
        inputMenu.removeAllItems();
        int size = nameRes.size();
        for (int i = 0; i < size; i++) {
            inputMenu.registerExtendMenuItem(nameRes.get(i), drawables.get(i),
                    ids.get(i), chatExtendMenuItemClickListener);
        }
    }

    public IMVideoChatInfo getVideoChatInfo() {
        return mList.videoChatInfo;
    }

    /**
     * Outgoing sends share one flow. createMessage stamps the sender, times and SENDING status,
     * addMessage stores and shows the message, and the send manager delivers it. Status updates
     * for the same ctime later find this row again in save.
     */
    public void sendTextMessage(String message) {
        MLog.i("sendTextMessage content: " + message);
        final ChatMessageInfo messageInfo = createMessage();
        messageInfo.content = message;
        messageInfo.type = ChatMessageType.TXT;
        addMessage(messageInfo);
        IMMessageSendManager.get().sendMessage(DatingApp.get(), messageInfo);
    }

    /**
     * Each image is compressed on the executor. Then its add and send are posted to the main
     * thread one image at a time, so each image appears once its own compression finishes.
     */
    public void sendImageMessage(final ArrayList<String> uriList) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int size = uriList.size();
                for (int i = 0; i < size; i++) {
                    final ChatMessageInfo messageInfo = createMessage();
                    messageInfo.type = ChatMessageType.IMAGE;
                    // compress returns the value stored as big_url. Its onSize callback writes the
                    // width and height onto the same message object that is posted afterwards.
                    messageInfo.big_url = Luban2.get().compress(uriList.get(i), new Luban2.OnCompressListener() {
                        @Override
                        public void onSize(int width, int height, long size) {
                            messageInfo.width = width;
                            messageInfo.height = height;
                        }
                    });
                    // List and view changes are posted to mHandler rather than run on the executor
                    // thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            addMessage(messageInfo);
                            IMMessageSendManager.get().sendMessage(DatingApp.get(), messageInfo);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as the list variant but for a single image, and it also records the takePicture
     * flag on the message.
     */
    public void sendImageMessage(final String uri, final boolean takePicture) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final ChatMessageInfo messageInfo = createMessage();
                messageInfo.type = ChatMessageType.IMAGE;
                messageInfo.takePicture = takePicture;
                messageInfo.big_url = Luban2.get().compress(uri, new Luban2.OnCompressListener() {
                    @Override
                    public void onSize(int width, int height, long size) {
                        messageInfo.width = width;
                        messageInfo.height = height;
                    }
                });
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addMessage(messageInfo);
                        IMMessageSendManager.get().sendMessage(DatingApp.get(), messageInfo);
                    }
                });
            }
        });
    }

    /**
     * length is stored unchanged as voice_length, so its unit is whatever the caller passes.
     */
    public void sendVoiceMessage(String voicePath, int length) {
        ChatMessageInfo messageInfo = createMessage();
        messageInfo.type = ChatMessageType.VOICE;
        messageInfo.voicePath = voicePath;
        messageInfo.voice_length = length;
        addMessage(messageInfo);
        IMMessageSendManager.get().sendMessage(DatingApp.get(), messageInfo);
    }

    public void sendLocationMessage(String x, String y, String desc, String name) {
        ChatMessageInfo messageInfo = createMessage();
        messageInfo.type = ChatMessageType.LOCATION;
        // x comes first and y second, joined by a comma. For example, x "1.5" and y "2.5" give
        // "1.5,2.5", so swapping the arguments swaps the stored order.
        messageInfo.long_lat = x + "," + y;
        messageInfo.longlat_addr = desc;
        messageInfo.shop_name = name;
        addMessage(messageInfo);
        IMMessageSendManager.get().sendMessage(DatingApp.get(), messageInfo);
    }

    /**
     * Builds the nested share_info chain one level at a time. Each level is newly created, so the
     * shop id can be set at the deepest level without null checks.
     */
    public void sendStoreMessage(String store_id, String store_name, String store_desc, String store_image) {
        ChatMessageInfo messageInfo = createMessage();
        messageInfo.type = ChatMessageType.SHARE;
        messageInfo.share_info = new ChatMessageInfoSubStore();
        messageInfo.share_info.img_path = store_image;
        messageInfo.share_info.title = store_name;
        messageInfo.share_info.desc = store_desc;
        messageInfo.share_info.open = new ShopOpenEntity();
        messageInfo.share_info.open.funcData = new ShopFuncData();
        messageInfo.share_info.open.funcData.data = new ShopShareInfoEntity();
        messageInfo.share_info.open.funcData.data.shop_id = store_id;
        addMessage(messageInfo);
        IMMessageSendManager.get().sendMessage(DatingApp.get(), messageInfo);
    }

    /**
     * Writes to the database before adding to mList, so the row exists when status updates arrive.
     * The refresh and scroll wait 300 ms and are skipped if the view has detached by then, but the
     * message stays in mList and in the database.
     */
    private void addMessage(final ChatMessageInfo chatMessageInfo) {
        MLog.i("addMessage");
        save(chatMessageInfo);
        mList.addMessage(chatMessageInfo);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isViewAttached()) {
                    mList.notifyDataChanged();
                    getView().onViewScrollToBottom();
                }
            }
        }, 300);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (arg != null && mList != null) {
            Bundle bundle = (Bundle) arg;
            int method = bundle.getInt("method");
            if (EventType.OBSERVABLE_UPDATE_CHAT_MESSAGE == method) {
                ChatMessageInfo chatMessageInfo = bundle.getParcelable("data");
                if (chatMessageInfo != null) {
                    if (mChatUID > 0) { // 不是未知用户
                        if (mChatUID != chatMessageInfo.chat_uid) { // 不是同一个人
                            return;
                        }
                    }
                    // A failed send shows the server's msg when present. A failed gift stops here,
                    // so it is neither timestamped nor stored. Other failed types continue, so
                    // their stored row and list cell receive the failed status.
                    if (chatMessageInfo.status == SendStatus.SEND_FAIL) {
                        if (isViewAttached()) {
                            if (!TextUtils.isEmpty(chatMessageInfo.msg)) { // 不为空
                                // 弹消息
                                getView().showBannerTips(chatMessageInfo.msg);
                            }
                        }
                        if (chatMessageInfo.type == ChatMessageType.GIFT) {
                            // 礼物消息直接返回
                            return;
                        }
                    }
                    // The mtime is passed to mList before the row is saved. updateMessage then
                    // inserts or updates the row by ctime and refreshes the list or the single
                    // cell.
                    mList.addTimestamp(chatMessageInfo.mtime);
                    updateMessage(chatMessageInfo);
                    // After saving, images are also added to the photo list, locations get one
                    // extra full refresh a second later, and gifts pass account_money to the view
                    // when it is non-empty.
                    if (chatMessageInfo.type == ChatMessageType.IMAGE) {
                        mList.addPhoto(chatMessageInfo, true);
                    } else if (chatMessageInfo.type == ChatMessageType.LOCATION) {
                        // 位置消息延迟刷新一次列表
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isViewAttached()) {
                                    onDataChanged();
                                }
                            }
                        }, 1000);
                    } else if (chatMessageInfo.type == ChatMessageType.GIFT) { // 礼物消息特殊处理
                        if (isViewAttached()) {
                            if (!TextUtils.isEmpty(chatMessageInfo.account_money)) { // 不为空
                                getView().updateGiftMoney(chatMessageInfo.account_money);
                            }
                        }
                    }
                }
            } else if (EventType.OBSERVABLE_RECEIVE_CHAT_MESSAGE == method) { // 收到新消息
                ChatMessageInfo chatMessageInfo = bundle.getParcelable("data");
                if (chatMessageInfo != null) {
                    if (mChatUID > 0) { // 不是未知用户
                        if (mChatUID != chatMessageInfo.chat_uid) { // 不是同一个人
                            return;
                        }
                    }
                    // 上报消息已读
                    markMessageRead(chatMessageInfo.chat_uid, chatMessageInfo.mtime);
                    // 是否有已经存在（MTime相同）
                    if (!exists(chatMessageInfo)) {
                        MLog.i("-->Observable update 收到新聊天消息，更新列表数据");
                        // Images also go into the photo list that getPhotos and getPhotoPosition
                        // read from.
                        if (chatMessageInfo.type == ChatMessageType.IMAGE) { // 特殊处理图片
                            mList.addPhoto(chatMessageInfo, true);
                        }
                        addMessage(chatMessageInfo);
                        if (chatMessageInfo.hide_msg_layer == 1) {
                            // 不弹窗
                            hide_msg_layer = 1;
                        }
                    }
                }
            } else if (EventType.OBSERVABLE_CHAT_VOICE_PLAY_STATUS == method) {
                // When playing is true, only the first voice cell marked as playing is cleared
                // before the loop stops. When it is false, every voice cell whose mtime differs
                // from the given message is cleared, and the matching cell is left as it is.
                boolean isPlaying = bundle.getBoolean("playing", false);
                if (isPlaying) {
                    // 声音停止播放
                    int size = mList.size();
                    for (int i = 0; i < size; i++) {
                        IModel model = mList.getItems().get(i);
                        if (model instanceof ChatMessageCellModel) {
                            ChatMessageCellModel cell = (ChatMessageCellModel) model;
                            if (cell.getType() == ChatMessageType.VOICE && cell.isVoicePlaying.get()) {
                                cell.isVoicePlaying.set(false);
                                break;
                            }
                        }
                    }
                } else {
                    // 开始播放声音
                    ChatMessageInfo chatMessageInfo = bundle.getParcelable("data");
                    if (chatMessageInfo != null) {
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            IModel model = mList.getItems().get(i);
                            if (model instanceof ChatMessageCellModel) {
                                ChatMessageCellModel cell = (ChatMessageCellModel) model;
                                if (cell.getType() == ChatMessageType.VOICE && cell.getMTime() != chatMessageInfo.mtime) {
                                    cell.isVoicePlaying.set(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null listener is passed, so the outcome of the read report is not handled here.
     */
    public void markMessageRead(long uid, long mtime) {
        Apis.markMessageRead(uid, mtime, null);
    }

    /**
     * Upserts by ctime. If a row with the same ctime exists, its id is copied in and the row is
     * overwritten; otherwise a new row is inserted. Returns true only for an insert. greenDAO's
     * unique() throws if more than one row matches.
     */
    private synchronized boolean save(ChatMessageInfo chatMessageInfo) {
        MLog.i("save chatMessageInfo.ctime : " + chatMessageInfo.ctime);
        boolean isInsert = false;
        ChatMessageInfoDao chatMessageInfoDao = DBOpenHelper.get().getChatMessageInfoDao();
        QueryBuilder<ChatMessageInfo> builder = chatMessageInfoDao.queryBuilder();
        WhereCondition condition = ChatMessageInfoDao.Properties.Ctime.eq(chatMessageInfo.ctime);
        ChatMessageInfo temp = builder.where(condition).unique();
        if (temp != null) {
            MLog.i("chatMessageInfo update");
            // Copying the found id makes update write to the existing row rather than to the
            // incoming object's own id.
            chatMessageInfo.id = temp.id;
            chatMessageInfoDao.update(chatMessageInfo);
        } else {
            MLog.i("chatMessageInfo save");
            chatMessageInfoDao.insert(chatMessageInfo);
            isInsert = true;
        }
        return isInsert;
    }

    /**
     * For a newly inserted row, the message is appended unless a cell with the same mtime is
     * already listed, and the list refreshes after 300 ms. For an existing row, only that
     * message's cell is refreshed right away, and only while a view is attached.
     */
    private void updateMessage(final ChatMessageInfo chatMessageInfo) {
        boolean insert = save(chatMessageInfo);
        if (insert) {
            if (!exists(chatMessageInfo)) {
                mList.addMessage(chatMessageInfo);
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isViewAttached()) {
                        mList.notifyDataChanged();
                        getView().onViewScrollToBottom();
                    }
                }
            }, 300);
        } else {
            MLog.i("chatMessageInfo.status = " + chatMessageInfo.status);
            if (isViewAttached()) {
                mList.notifyItemChanged(chatMessageInfo);
                getView().onViewScrollToBottom();
            }
        }
    }

    /**
     * ctime and mtime both start at the current time. ctime is the key save uses to find the row
     * again, while exists, the voice-play handling and the delete call all use mtime.
     */
    private ChatMessageInfo createMessage() {
        ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
        chatMessageInfo.chat_uid = mChatUID;
        chatMessageInfo.nickname = AppConfig.nickname.get();
        chatMessageInfo.face_url = AppConfig.faceUrl.get();
        chatMessageInfo.send_uid = AppConfig.uid.get();
        if (!TextUtils.isEmpty(mSId)) {
            chatMessageInfo.sid = mSId;
        }
        long currentTime = TimeHelper.getCurrentTime();
        MLog.i("currentTimeMillis = " + currentTime);
        chatMessageInfo.ctime = currentTime;
        chatMessageInfo.mtime = currentTime;
        chatMessageInfo.status = SendStatus.SENDING;
        return chatMessageInfo;
    }

    public ArrayList<PhotoInfo> getPhotos() {
        return mList.getPhotos();
    }

    public int getPhotoPosition(ChatMessageInfo chatMessageInfo) {
        return mList.getPhotoPosition(chatMessageInfo);
    }

    public ChatMessageInfo getChatMessageByMTime(long mtime) {
        return mList.getChatMessageByMTime(mtime);
    }

    /**
     * Returns the integer block code kept by mList. A successful addBlack sets it to 1 and a
     * successful cancelBlack sets it to 0.
     */
    public int isBlack() {
        return mList.getBlackInt();
    }

    public ChatMessageInfo getChatMessageByCTime(long ctime) {
        return mList.getChatMessageByCTime(ctime);
    }

    /**
     * On success, the local block code becomes 1 and other subscribers are told through RxBus with
     * this uid, whether or not a view is attached. On error, only the exception message is shown.
     */
    public void addBlack() {
        Apis.addBlack(String.valueOf(mChatUID), null, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                mList.updateBlackCode(1);
                Bundle bundle = new Bundle();
                bundle.putLong("uid", mChatUID);
                RxBus.get().post(EventType.SERVICE_HOME_PAGE_ADD_BLACK_NOTICE, bundle);
                if (isViewAttached()) {
                    if (!TextUtils.isEmpty(baseInfo.msg)) { // 不为空
                        getView().showBannerTips(baseInfo.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    // 弹消息
                    getView().showBannerTips(error.getMessage());
                }
            }
        });
    }

    /**
     * Mirrors addBlack but sets the code to 0 and posts no RxBus event.
     */
    public void cancelBlack() {
        Apis.cancelBlack(String.valueOf(mChatUID), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                mList.updateBlackCode(0);
                if (isViewAttached()) {
                    if (!TextUtils.isEmpty(baseInfo.msg)) { // 不为空
                        getView().showBannerTips(baseInfo.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    // 弹消息
                    getView().showBannerTips(error.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing when mList has no report url.
     */
    public void reportUrl() {
        String reportUrl = mList.getReportUrl();
        if (!TextUtils.isEmpty(reportUrl)) {
            Navigator.goToWebFragment(reportUrl);
        }
    }

    /**
     * The server deletes by mtime. Only after it succeeds is the item removed from mList, the
     * newest remaining message broadcast, and the whole list rebound to the view.
     */
    public void deletedChatMessage(final ChatMessageInfo chatMessageInfo) {
        Apis.deletedChatMessage(mChatUID, chatMessageInfo.mtime, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                mList.deletedChatMessage(chatMessageInfo);
                sendDeletedNotify();
                if (isViewAttached()) {
                    getView().setData(mList);
                    getView().showContent();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    // 弹消息
                    getView().showBannerTips(error.getMessage());
                }
            }
        });
    }

    /**
     * Walks backwards from the end of the list to the last message cell and broadcasts its data.
     * If the list has no message cell, a placeholder text message with empty content and this
     * chat's uid is sent instead. update in this class has no branch for the deleted method, so if
     * the event reaches this model it is ignored.
     */
    private void sendDeletedNotify() {
        ChatMessageInfo lastMessageInfo = new ChatMessageInfo();
        lastMessageInfo.chat_uid = mChatUID;
        lastMessageInfo.type = ChatMessageType.TXT;
        lastMessageInfo.content = "";
        for (int i = mList.size() - 1; i > -1; i--) {
            IModel model = mList.getItems().get(i);
            if (model instanceof ChatMessageCellModel) {
                ChatMessageCellModel cell = (ChatMessageCellModel) model;
                lastMessageInfo = cell.getData();
                MLog.i("------->sendDeletedNotify");
                break;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("method", EventType.OBSERVABLE_DELETED_CHAT_MESSAGE);
        bundle.putParcelable("data", lastMessageInfo);
        MessageNotifyCenter.getInstance().doNotify(bundle);
    }

    public boolean isService() {
        return mList.isService();
    }

    public UserInfo getChatUserInfo() {
        return mList.getChatUserInfo();
    }

    public ChatAgainOrder getChatAgainOrder() {
        return mList.getChatAgainOrder();
    }


    /**
     * The caller id and phone follow the listener in the call. On success, only a non-empty server
     * message is shown.
     */
    public void callPhoneRequest(String callerid, String _phone) {
        Apis.callPhoneRequest(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                if (!TextUtils.isEmpty(baseInfo.msg)) { // 不为空
                    if (isViewAttached()) {
                        getView().showBannerTips(baseInfo.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    // 弹消息
                    getView().showBannerTips(error.getMessage());
                }
            }
        }, callerid, _phone);
    }

    /**
     * Maps mList's integer flag to a boolean, and only the value 1 counts as true.
     */
    public boolean hasUnCompleteOrder() {
        return mList.hasUncompleteOrder == 1;
    }

    public String getUnCompleteOrderNo() {
        return mList.uncompleteOrderNo;
    }

    public String getServicePhone() {
        return mList.servicePhone;
    }

    /**
     * Returns early when no chat user info is loaded. Errors are dropped, so the view changes only
     * when a distance arrives.
     */
    public void orderSyncDistance() {
        UserInfo userInfo = getChatUserInfo();
        if (userInfo == null) {
            return;
        }
        String coachUid = String.valueOf(userInfo.uid);
        String orderNo = getUnCompleteOrderNo();
        Apis.orderSyncDistance(coachUid, orderNo, new ResponseListener<DistanceInfo>() {
            @Override
            public void onResponse(DistanceInfo distanceInfo) {
                if (isViewAttached()) {
                    getView().onSyncDistance(distanceInfo);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {

            }
        });
    }

    /**
     * The old unread count is posted through RxBus before it is set to 0 in the conversation row,
     * so subscribers receive the count being cleared. Nothing happens when no row exists for
     * chat_uid.
     */
    public synchronized void resetUnread(long chat_uid) {
        MessageInfoDao messageInfoDao = DBOpenHelper.get().getMessageInfoDao();
        MessageInfo messageInfo = messageInfoDao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(chat_uid)).build().unique();
        MLog.i(TAG, "messageInfo : " + messageInfo);
        if (messageInfo != null) {
            MLog.i(TAG, "resetUnread = " + messageInfo.unread);
            RxBus.get().post(new MessageCountCallback(chat_uid, messageInfo.unread, false));
            messageInfo.unread = 0;
            messageInfoDao.update(messageInfo);
        }
    }

    /**
     * Searches backwards from the newest item and stops at the first cell with the same mtime.
     * Items that are not ChatMessageCellModel are skipped.
     */
    private boolean exists(ChatMessageInfo chatMessageInfo) {
        boolean result = false;
        for (int i = mList.size() - 1; i > -1; i--) {
            IModel model = mList.getItems().get(i);
            if (model instanceof ChatMessageCellModel) {
                ChatMessageCellModel cell = (ChatMessageCellModel) model;
                long mTime = cell.getMTime();
                if (chatMessageInfo.mtime == mTime) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Unlike the other sends, the gift is neither stored nor added to the list here. It can only
     * enter the list through update, and a failed gift is dropped there.
     */
    public void sendGift(VideoGiftInfo videoGiftInfo) {
        final ChatMessageInfo messageInfo = createMessage();
        messageInfo.type = ChatMessageType.GIFT;
        messageInfo.gift_id = videoGiftInfo.gift_id;
        IMMessageSendManager.get().sendMessage(DatingApp.get(), messageInfo);
    }

    public void loadLocalData(long chatUid, String dateStr, String sid, int limit) {
        mList.loadLocalData(chatUid, dateStr, sid, limit);
    }

    /**
     * Returns true when no conversation row exists or its reminder is 0. After updateReminder sets
     * it to 1, this returns false for the same uid.
     */
    public boolean hasReminder(long chat_uid) {
        boolean result = true;
        MessageInfoDao messageInfoDao = DBOpenHelper.get().getMessageInfoDao();
        MessageInfo messageInfo = messageInfoDao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(chat_uid)).build().unique();
        if (messageInfo != null) {
            result = messageInfo.reminder == 0;
        }
        return result;
    }

    /**
     * If the conversation row is missing, it is created with type 100 and reminder 1, so a later
     * hasReminder call finds it.
     */
    public void updateReminder(long chat_uid) {
        MessageInfoDao messageInfoDao = DBOpenHelper.get().getMessageInfoDao();
        MessageInfo messageInfo = messageInfoDao.queryBuilder().where(MessageInfoDao.Properties.Chat_uid.eq(chat_uid)).build().unique();
        if (messageInfo != null) {
            // 修改
            messageInfo.reminder = 1;
            messageInfoDao.update(messageInfo);
        } else {
            // 插入
            MessageInfo messageInfo1 = new MessageInfo();
            messageInfo1.chat_uid = chat_uid;
            messageInfo1.reminder = 1;
            messageInfo1.type = 100;
            messageInfoDao.insert(messageInfo1);
        }
    }

    /**
     * Sends form fields to payOrderAgain: category 13, the chat uid as coach_uid, the price as
     * given and coupon 0. For example, price 50 is sent as the string "50", and sid goes in as
     * _sid.
     */
    public void addCreateOrder(long chat_uid, int price, String sid) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("category_id", String.valueOf(13));
        dataMap.put("coach_uid", String.valueOf(chat_uid));
        dataMap.put("price", String.valueOf(price));
        dataMap.put("coupon_id", String.valueOf(0));
        dataMap.put("_sid", sid);
        Apis.payOrderAgain(new ResponseListener<ReleaseBackEntity>() {
            @Override
            public void onResponse(ReleaseBackEntity releaseBackEntity) {
                // When first_pay_alert is present, it is shown and nothing else in the response is
                // handled, not even the callback or the ok code.
                if (releaseBackEntity.first_pay_alert != null) {
                    // 充值提醒
                    if (isViewAttached()) {
                        getView().showChongDialog(releaseBackEntity.first_pay_alert);
                    }
                    return;
                }
                // callback and ok are checked separately, so one response can both start the video
                // chat and show a tip or a price-changed dialog.
                if (releaseBackEntity.callback != null) {
                    if (isViewAttached()) {
                        getView().onCallVideoChat(releaseBackEntity.callback);
                    }
                }
                if (releaseBackEntity.ok == 0) { // 创建失败 弹提示
                    if (isViewAttached()) {
                        getView().showBannerTips(releaseBackEntity.msg);
                    }
                } else if (releaseBackEntity.ok == 2) { // 价格变化
                    if (isViewAttached()) {
                        getView().showPriceChangedDialog(releaseBackEntity.price_changed);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        }, dataMap);
    }
}
