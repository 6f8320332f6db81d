/*
 * Shows one conversation with a chat partner as a paged message list, with an input menu for text,
 * voice, images, location, stores, gifts and video calls. The partner uid passed to newInstance is
 * the key for almost everything here. Lifecycle callbacks bracket the screen with enter and leave
 * events on RxBus, and register or release voice playback. The first setData call after a view is
 * created sets up the action bar, the extend menu, the input menu, the distance banner and the
 * reminder panel; the init flag, reset in onDestroyView, keeps that setup to once per view. User
 * actions go to ChatViewModel, which reports back through ChatView callbacks such as
 * onSyncDistance, updateGiftMoney and onCallVideoChat. Results from other screens (picked photos,
 * stores, map points, recharges, permission checks) arrive as main-thread RxBus subscriptions.
 */
package com.torlenor.xiaoju.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.XPermissions;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.callback.EnterChatCallback;
import com.torlenor.xiaoju.callback.LeaveChatCallback;
import com.torlenor.xiaoju.chat.adapter.ChatMessageAdapter;
import com.torlenor.xiaoju.chat.layout.EaseChatInputMenu;
import com.torlenor.xiaoju.chat.layout.GiftWidget;
import com.torlenor.xiaoju.chat.layout.model.EaseEmojicon;
import com.torlenor.xiaoju.chat.layout.model.ExtendMenuType;
import com.torlenor.xiaoju.chat.listener.ChatContentOnClickListener;
import com.torlenor.xiaoju.chat.listener.ChatInputMenuListener;
import com.torlenor.xiaoju.chat.listener.ChatOnItemLongClickListener;
import com.torlenor.xiaoju.chat.listener.EaseChatExtendMenuItemClickListener;
import com.torlenor.xiaoju.chat.listener.InputMaskOnClickListener;
import com.torlenor.xiaoju.chat.model.ChatAgainOrder;
import com.torlenor.xiaoju.chat.model.ChatGiftBlock;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoSubStore;
import com.torlenor.xiaoju.chat.model.ChatMessageListRequest;
import com.torlenor.xiaoju.chat.model.ChatMessageType;
import com.torlenor.xiaoju.chat.model.DistanceInfo;
import com.torlenor.xiaoju.chat.model.IMVideoChatInfo;
import com.torlenor.xiaoju.chat.model.ShopOpenEntity;
import com.torlenor.xiaoju.chat.model.ShopShareInfoEntity;
import com.torlenor.xiaoju.chat.sendmap.LbsAct;
import com.torlenor.xiaoju.chat.view.ChatView;
import com.torlenor.xiaoju.chat.viewmodel.ChatViewModel;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.UserInfo;
import com.torlenor.xiaoju.customer.MapActivity;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.VideoChatFirstPayInSpaceDialog;
import com.torlenor.xiaoju.dialog.WhiteListDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.CallbackData;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.utils.ClipboardUtils;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.KeyboardStatusDetector;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ChatFragment extends BasePagingListFragment<ChatMessageListRequest, ChatView, ChatViewModel> implements
        ChatView, ChatContentOnClickListener, EaseChatExtendMenuItemClickListener, ChatOnItemLongClickListener,
        KeyboardStatusDetector.KeyboardVisibilityListener {

    public static final String TAG = "ChatFragment";

    /**
     * Delay between distance refreshes in onSyncDistance: 1 × 60 × 1000 = 60000 ms, one minute.
     */
    private static final long COUNTDOWN_INTERVAL = 1 * 60 * 1000;

    /**
     * Target file for the camera capture. It is written in takePicture and saved in recordState,
     * so it survives recreation while the camera app is in front. onActivityResult reads it back.
     */
    private String mUploadPhotoPath;

    private TextView mTvTime;

    private TextView mTvDesc;

    private String mNickName;

    private String mAvatar;

    private String mSId;

    private ImageView mIvCallPhone;
    private ImageView ivMore;

    /**
     * Uid of the chat partner. It keys the view model, the list request, the unread reset, the
     * reminder state and the enter and leave events.
     */
    private long mChatUID;

    /**
     * Request code the screen was opened with, or 0 when the bundle has none. onDestroy sends the
     * unread-reset notice only when it equals Constants.CHAT_DETAIL_REQUEST_CODE.
     */
    private int requestCode;

    /**
     * onActivityResult matches this code to recognize the result of the capture started in
     * takePicture.
     */
    private static final int INTENT_REQUEST_CODE_CAMERA = 101;

    private EaseChatInputMenu mChatInputMenu;

    /**
     * The dialogs are held in fields so that onDestroyView can dismiss each one and drop the
     * reference.
     */
    private ConfirmDialog mDeletedHintDialog;

    private WhiteListDialog mDeletedMessageDialog;

    private VideoChatFirstPayInSpaceDialog mPlayDialog;

    private ConfirmDialog mPriceChangedDialog;

    private ConfirmDialog mCSDialog;

    private WhiteListDialogFragment mMoreDialog;

    /**
     * Gift data for the gift panel. Every setData replaces it with the request's gift info, and
     * both the mask click and the gift menu item pass it to showGift.
     */
    private ChatGiftBlock chatGiftBlock = new ChatGiftBlock();

    /**
     * Diamond balance from the latest recharge event. setData copies it into the new gift info
     * when reopening the panel, then clears it to an empty string.
     */
    private String mCallBackMoney;

    /**
     * Set when a recharge or updateGiftMoney wants the gift panel reopened. The next setData with
     * a non-empty mCallBackMoney opens the panel and clears the flag.
     */
    private boolean showGiftPanel = false;

    private RelativeLayout rl_reminder_panel;

    private TextView tv_reminder;

    private ImageView iv_reminder_close;

    /**
     * True until the first setData after the view is created. It guards the one-time setup there,
     * and onDestroyView sets it back to true.
     */
    private boolean init = true;

    private RelativeLayout rlFloatBannerTips;

    /**
     * Passed to loadLocalData when the device is offline.
     */
    private int isCoach;

    private KeyboardStatusDetector keyboardStatusDetector;

    /**
     * Copies the bundle values straight into fields on the new instance. recordState and
     * restoreState carry the upload path, nickname, uid and request code across recreation. A
     * missing key gives 0 or null; requestCode defaults to 0 explicitly.
     */
    public static ChatFragment newInstance(Bundle bundle) {
        ChatFragment fragment = new ChatFragment();
        fragment.mChatUID = bundle.getLong("chat_uid");
        fragment.mNickName = bundle.getString("nickname");
        fragment.mAvatar = bundle.getString("avatar");
        fragment.mSId = bundle.getString("sid");
        fragment.isCoach = bundle.getInt("is_coach");
        fragment.requestCode = bundle.getInt("requestCode", 0);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the unread count for this conversation. Then it announces entry with
        // EnterChatCallback and a "YES" on CLOSE_OR_OPEN_CHAT_PAGE; onDestroy posts the matching
        // leave event and "NO".
        viewModel.resetUnread(mChatUID);
        RxBus.get().post(new EnterChatCallback(mChatUID));
        RxBus.get().post(EventType.CLOSE_OR_OPEN_CHAT_PAGE, "YES");
    }

    @Override
    public void onDestroy() {
        RxBus.get().post(new LeaveChatCallback(mChatUID));
        // Only a screen opened with CHAT_DETAIL_REQUEST_CODE broadcasts an unread reset for this
        // uid through MessageNotifyCenter when it closes.
        if (requestCode == Constants.CHAT_DETAIL_REQUEST_CODE) {
            Bundle bundle = new Bundle();
            bundle.putInt("method", EventType.OBSERVABLE_CHAT_MESSAGE_RESET_UNREAD);
            bundle.putLong("coach_uid", mChatUID);
            MessageNotifyCenter.getInstance().doNotify(bundle);
        }
        RxBus.get().post(EventType.CLOSE_OR_OPEN_CHAT_PAGE, "NO");
        super.onDestroy();
    }

    @Override
    public void rebindActionBar() {
        // Without a host there is nothing to configure. Otherwise the title falls back to a fixed
        // "chat" text when the nickname is empty.
        if (mPageFragmentHost == null) {
            return;
        }
        mPageFragmentHost.toggleActionBar(true);
        if (!TextUtils.isEmpty(mNickName)) {
            mPageFragmentHost.setActionBarTitle(mNickName);
        } else {
            mPageFragmentHost.setActionBarTitle("聊天");
        }
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title tap opens the partner's profile page. It does nothing for a VIP
                // assistant (is_vip_assistant == 1), opens the service space for service accounts,
                // and opens the customer space otherwise.
                if (viewModel != null) {
                    UserInfo userInfo = viewModel.getChatUserInfo();
                    if (userInfo != null && userInfo.is_vip_assistant == 1) {
                        return;
                    }
                    if (viewModel.isService()) {
                        Navigator.goToServiceSpaceFragment(String.valueOf(mChatUID), "chat");
                    } else {
                        Navigator.goToCusSpaceFragment(String.valueOf(mChatUID), false, null);
                    }
                }
            }
        });
    }


    @Override
    protected ChatMessageListRequest getList() {
        // Each list request is built from the partner uid and the sid given at creation.
        return new ChatMessageListRequest(mChatUID, mSId);
    }

    @Override
    protected ChatViewModel createViewModel() {
        MLog.i(TAG, "mChatUID = " + mChatUID);
        // The view model is built from the same uid and sid, so newInstance must have filled both
        // fields before this runs.
        return new ChatViewModel(mChatUID, mSId);
    }

    @Override
    protected BaseListAdapter createAdapter(ChatMessageListRequest request) {
        // The adapter receives this fragment twice; it implements both ChatContentOnClickListener
        // and ChatOnItemLongClickListener.
        return new ChatMessageAdapter(request, this, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Views are looked up here, but the input menu is only initialized later, in setData
        // through initInputMenu, after the view model has registered its extend-menu items.
        mChatInputMenu = findViewById(R.id.input_menu);
        rl_reminder_panel = findViewById(R.id.rl_reminder_panel);
        tv_reminder = findViewById(R.id.tv_reminder);
        iv_reminder_close = findViewById(R.id.iv_reminder_close);
        rlFloatBannerTips = findViewById(R.id.rl_float_banner_tips);
        mIvCallPhone = findViewById(R.id.iv_call_phone);
        ivMore = findViewById(R.id.iv_more);

        mTvTime = findViewById(R.id.tv_time);
        mTvDesc = findViewById(R.id.tv_desc);
        //电话打电话
        mIvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a device without a SIM card the call button does nothing. Otherwise it asks
                // for confirmation before requesting the call.
                if (DeviceUtils.isSimCard(mContext)) {
                    showCallPhoneConfirmDialog();
                }
            }
        });
        //更多
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });
        //点击订单提醒关闭
        iv_reminder_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the reminder hides it at once and tells the view model for this uid.
                // setData shows the panel only when hasReminder(mChatUID) is true.
                rl_reminder_panel.setVisibility(View.GONE);
                viewModel.updateReminder(mChatUID);
            }
        });
    }

    private void initInputMenu() {
        // Called once per view from setData. The listeners set below send input-menu events to the
        // view model or to the scroll and keyboard helpers.
        mChatInputMenu.init();
        mChatInputMenu.setChatInputMenuListener(new ChatInputMenuListener() {

            @Override
            public void onSendMessage(String content) {
                MLog.i("content = " + content);
                // The trimmed copy only decides whether the input is blank; the untrimmed text is
                // what gets sent. For example, "  hi " is sent as "  hi ", while "   " trims to
                // empty and only shows a banner.
                String tempContent = content;
                if (tempContent != null) {
                    tempContent = tempContent.trim();
                }
                if (tempContent.length() == 0) {
                    showBannerTips("请输入内容");
                    return;
                }

                viewModel.sendTextMessage(content);
            }

            @Override
            public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                MLog.i("onVoiceRecordComplete voiceFilePath = " + voiceFilePath);
                MLog.i("onVoiceRecordComplete voiceTimeLength = " + voiceTimeLength);
                // The recorded file path and its length in time are passed on unchanged.
                viewModel.sendVoiceMessage(voiceFilePath, voiceTimeLength);
            }

            @Override
            public void onEditTextClicked() {
                MLog.i("-->onEditTextClicked");
                // Tapping the text field or toggling the extend menu scrolls to the newest
                // message, so it stays in view above the input.
                scrollToBottom();
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
            }

            @Override
            public void onKeyboardClicked(EditText edit) {
                MLog.i("-->onKeyboardClicked");
                showSoftKeyboard(edit);
            }

            @Override
            public void onExtendClicked(boolean showExtendMenu) {
                scrollToBottom();
            }

        });

        mChatInputMenu.setSendGiftClick(new GiftWidget.OnSendGiftOnClick() {
            @Override
            public void onSend(VideoGiftInfo videoGiftInfo) {
                // Sending with no gift selected shows a banner instead of calling sendGift.
                if (videoGiftInfo == null) {
                    showBannerTips("请选择一个礼物");
                } else {
                    viewModel.sendGift(videoGiftInfo);
                }
            }
        });

        mChatInputMenu.setInputMaskOnClick(new InputMaskOnClickListener() {
            @Override
            public void onClickPrimaryMenuMask() {
                MLog.i("-->onClickPrimaryMenuMask");
                // Tapping the mask over the primary input opens the more panel, then the gift
                // panel with the current gift data.
                mChatInputMenu.showMore();
                mChatInputMenu.showGift(chatGiftBlock);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Voice playback listeners are registered here and released in onPause.
        VoicePlayManager.get().registerSensorEventListener();
        VoicePlayManager.get().registerHeadsetReceiver(mContext);
        View fl_mask = findViewById(R.id.fl_mask);
        // Touching the mask area hides the keyboard and collapses the input menu. Returning false
        // leaves the touch unconsumed, so views underneath still receive it.
        fl_mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard();
                mChatInputMenu.onBackPressed();
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        // When online, the paging load runs. When offline, a network banner is shown and the view
        // model fills the list from local data using the partner's nickname, avatar and coach
        // flag.
        if (Utils.isNetworkAvailable()) {
            loadData(false);
        } else {
            showBannerTips("网络连接失败，请检查网络");
            viewModel.loadLocalData(mChatUID, mNickName, mAvatar, isCoach);
        }
    }

    @Override
    public void setData(ChatMessageListRequest request) {
        super.setData(request);
        if (mPageFragmentHost == null) {
            return;
        }
        // This block runs once per view. Later setData calls, such as reloads after a recharge,
        // only refresh the gift and mask state further down.
        if (init) {
            init = false;
            setActionBarRightView();
            UserInfo userInfo = viewModel.getChatUserInfo();
            if (userInfo != null) {
                // When server user info exists, its nickname replaces the one passed in and
                // becomes the title.
                mNickName = userInfo.nickname;
                if (!TextUtils.isEmpty(mNickName)) {
                    mPageFragmentHost.setActionBarTitle(mNickName);
                } else {
                    mPageFragmentHost.setActionBarTitle("聊天");
                }
            }
            boolean isShowGift = request.getIsShowGift();
            // Requires the host to be a DatingPageHost. The recommended-coach flag is true only
            // when every link down to vip_assistant_info is present and has_commend_coach is 1.
            MainInfo mainConfig = ((DatingPageHost) mPageFragmentHost).getMainConfig();
            boolean hasCommendCoach = (mainConfig != null && mainConfig.myinfo != null && mainConfig.myinfo.vip_assistant_info != null && mainConfig.myinfo.vip_assistant_info.has_commend_coach == 1);
            // Extend-menu items are registered before initInputMenu calls init on the menu.
            viewModel.registerExtendMenuItem(mChatInputMenu, isShowGift, hasCommendCoach, this);
            initInputMenu();

            /**
             * 这里是悬浮的部分
             */
            if (viewModel.hasUnCompleteOrder()) {
                rlFloatBannerTips.setVisibility(View.VISIBLE);
                viewModel.orderSyncDistance();
            } else {
                rlFloatBannerTips.setVisibility(View.GONE);
            }

            // The reminder panel needs both the request flag is_show_chat_tips == 1 and a pending
            // reminder for this uid.
            if (request.is_show_chat_tips == 1) {
                if (viewModel.hasReminder(mChatUID)) {
                    rl_reminder_panel.setVisibility(View.VISIBLE);
                    // Both texts start with the two-character warning word followed by two spaces.
                    // The span over indices 0 to 2 replaces exactly those two characters with the
                    // warning icon. For chat_tips "abc", the text is 7 characters, and the icon is
                    // followed by "  abc".
                    String default_tips = "警告  " + getString(R.string.chat_reminder);
                    String tips_text;
                    if (!TextUtils.isEmpty(request.chat_tips)) {
                        tips_text = "警告  " + request.chat_tips;
                    } else {
                        tips_text = default_tips;
                    }
                    SpannableStringBuilder spannableString =
                            new SpannableStringBuilder(tips_text);
                    ImageSpan imageSpan = new ImageSpan(mContext, R.drawable.xiaoxi_jinggao, ImageSpan.ALIGN_BASELINE);
                    spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_reminder.setText(spannableString);
                } else {
                    rl_reminder_panel.setVisibility(View.GONE);
                }
            } else {
                rl_reminder_panel.setVisibility(View.GONE);
            }
        }

        // Reopens the gift panel after a recharge. With showGiftPanel set and money "120", the new
        // gift info gets account_money "120", becomes chatGiftBlock and is shown. Then both values
        // are cleared, so later loads do not reopen the panel.
        if (showGiftPanel && !TextUtils.isEmpty(mCallBackMoney)) {
            request.getVideoGiftInfo().account_money = mCallBackMoney;
            chatGiftBlock = request.getVideoGiftInfo();
            mChatInputMenu.showMore();
            mChatInputMenu.showGift(chatGiftBlock);
            mCallBackMoney = "";
            showGiftPanel = false;
        } else {
            chatGiftBlock = request.getVideoGiftInfo();
        }

        if (request.mMsgMaskLayer != null) {
            // When the view model reports hide_msg_layer == 1, the mask is hidden and the list's
            // mask layer is cleared before the list reloads.
            if (viewModel.hide_msg_layer == 1) {
                MLog.e("==============hide_msg_layer==================");
                mChatInputMenu.showPrimaryMenuMask(false);
                mList.mMsgMaskLayer = null;
                mList.loadItems();
            } else {
                // Otherwise the mask shows the text from the server response.
                mChatInputMenu.setPrimaryMenuMask(request.mMsgMaskLayer.text);
                mChatInputMenu.showPrimaryMenuMask(true);
            }
        } else {
            mChatInputMenu.showPrimaryMenuMask(false);
        }
    }

    public void showCallPhoneConfirmDialog() {
        // The left button places the call. It dismisses the dialog and asks the view model to
        // connect, using the uncompleted order number and the partner's uid. Nothing is requested
        // when there is no user info.
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage(getContext().getResources().getString(R.string._order_detail_call_phone_str));
        dialog.setLeftTitle(getContext().getString(R.string.call));
        dialog.setRightTitle(getContext().getResources().getString(R.string.cancel));
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                UserInfo userInfo = viewModel.getChatUserInfo();
                if (userInfo != null) {
                    viewModel.callPhoneRequest(viewModel.getUnCompleteOrderNo(), String.valueOf(userInfo.uid));
                }
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onViewScrollToBottom() {
        scrollToBottom();
    }

    @Override
    public void onSyncDistance(DistanceInfo distanceInfo) {
        // An empty distance_info hides the banner and ends the refresh cycle, because only the
        // non-empty branch schedules the next sync. The time line appears only when distance_time
        // is non-empty.
        if (!TextUtils.isEmpty(distanceInfo.distance_info)) {
            if (!TextUtils.isEmpty(distanceInfo.distance_time)) {
                mTvTime.setText(distanceInfo.distance_time);
                mTvTime.setVisibility(View.VISIBLE);
            } else {
                mTvTime.setVisibility(View.GONE);
            }
            mTvDesc.setText(distanceInfo.distance_info);
            mTvDesc.setVisibility(View.VISIBLE);
            rlFloatBannerTips.setVisibility(View.VISIBLE);
            // Each successful sync schedules the next one. With an order in progress, the banner
            // therefore refreshes every 60000 ms until a response carries no distance info.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewModel != null) {
                        viewModel.orderSyncDistance();
                    }
                }
            }, COUNTDOWN_INTERVAL);
        } else {
            mTvDesc.setVisibility(View.GONE);
            rlFloatBannerTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateGiftMoney(String diamond) {
        MLog.e("==============updateGiftMoney====================");
        // The new balance goes into the pending money, the list's gift info and the input menu.
        // When a mask layer is present, the list reloads with showGiftPanel set, so setData
        // reopens the gift panel.
        mCallBackMoney = diamond;
        mList.getVideoGiftInfo().account_money = diamond;
        mChatInputMenu.updateGiftMoney(diamond);
        if (mList.mMsgMaskLayer != null) {
            showGiftPanel = true;
            mList.loadItems();
        }
    }

    @Override
    public void OnClickChatContent(View view, ChatMessageInfo chatMessageInfo, int position) {
        MLog.i("chatMessageInfo.type : " + chatMessageInfo.type);
        // A SHARE message whose funcName is "open" opens a page chosen by funcData.pageName. The
        // choices are store detail (needs a shop id), the selected-service list, or order
        // verification by entrust order id. Any other page name does nothing.
        if (chatMessageInfo.type == ChatMessageType.SHARE) {
            ChatMessageInfoSubStore chatMessageInfoSubStore = chatMessageInfo.share_info;
            if (chatMessageInfoSubStore != null) {
                ShopOpenEntity shopOpenEntity = chatMessageInfoSubStore.open;
                if (TextUtils.equals("open", shopOpenEntity.funcName)) {
                    if (TextUtils.equals("shop_detail", shopOpenEntity.funcData.pageName)) {
                        ShopShareInfoEntity data = shopOpenEntity.funcData.data;
                        if (data != null && !TextUtils.isEmpty(data.shop_id)) {
                            Navigator.goToStoreDetail(data.shop_id, 1);
                        }
                    } else if (TextUtils.equals("select_coach", shopOpenEntity.funcData.pageName)) {
                        ShopShareInfoEntity data = shopOpenEntity.funcData.data;
                        if (data != null) {
                            Navigator.goToSelectedServiceList(data);
                        }
                    } else if (TextUtils.equals("entrust_order", shopOpenEntity.funcData.pageName)) {
                        ShopShareInfoEntity data = shopOpenEntity.funcData.data;
                        if (data != null && !TextUtils.isEmpty(String.valueOf(data.entrust_order_id))) {
                            Navigator.goToOrderVerify(String.valueOf(data.entrust_order_id));
                        }
                    }
                }
            }
        } else if (chatMessageInfo.type == ChatMessageType.LOCATION) {
            try {
                if (!TextUtils.isEmpty(chatMessageInfo.long_lat)) {
                    // long_lat is split on a comma, and its two parts are each passed twice to
                    // MapActivity. A value without a comma throws at index 1; the catch logs it
                    // and no map opens.
                    String[] latlong = chatMessageInfo.long_lat.split(",");
                    MapActivity.startAct(chatMessageInfo.shop_name, latlong[0], latlong[1], latlong[0], latlong[1], true, getContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (chatMessageInfo.type == ChatMessageType.IMAGE) {
            // Image messages open the photo browser over every chat photo the view model holds,
            // starting at the clicked message's index.
            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                    .setPhotoList(viewModel.getPhotos())
                    .setCurrentPosition(viewModel.getPhotoPosition(chatMessageInfo))
                    .start();
        }
    }

    @Subscribe(code = EventType.CHAT_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onPhotoResult(final ArrayList<LocalMedia> photos) {
        // Handling runs after a 100 ms delay. A null list means the picker was left without a
        // choice and is only logged. One photo goes through the single-path send with false.
        // Several photos become one list of paths, so 3 photos send one list of 3. An empty list
        // sends nothing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (photos != null) {
                    int size = photos.size();
                    if (size == 1) {
                        LocalMedia localMedia = photos.get(0);
                        viewModel.sendImageMessage(localMedia.path, false);
                    } else if (size > 1) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            paths.add(photos.get(i).path);
                        }
                        viewModel.sendImageMessage(paths);
                    }
                } else {
                    MLog.i("back event");
                }
            }
        }, 100L);
    }

    @Override
    public void extendMenuOnItemClick(View view, int itemId) {
        // Every extend-menu item is blocked while offline. Otherwise focus is moved off the text
        // field before the chosen action starts.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查网络");
            return;
        }
        clearEditTextFocus();
        switch (itemId) {
            case ExtendMenuType.ITEM_PICTURE:
                // The picture item goes to the storage permission check, which opens the photo album.
                // The take-picture item goes to the camera-and-storage check, which takes a picture.
                permissionCheck(String.valueOf(EventType.STORAGE_PERMISSION));
                break;
            case ExtendMenuType.ITEM_TAKE_PICTURE:
                permissionCheck(String.valueOf(EventType.CAMERA_PERMISSION));
                break;
            case ExtendMenuType.ITEM_STORE:
                Navigator.goToSendStore();
                break;
            case ExtendMenuType.ITEM_LOCATION:
                Intent addressIntent = new Intent(mContext, LbsAct.class);
                addressIntent.putExtra("sid", "msg_detail");
                startActivity(addressIntent);
                break;
            case ExtendMenuType.ITEM_SERVICER: // goto service pool
                Navigator.goToServicerPool(mChatUID);
                break;
            case ExtendMenuType.ITEM_GIFT: // 点击礼物
                // The gift item shows the gift panel with the data from the last setData.
                mChatInputMenu.showGift(chatGiftBlock);
                break;
            case ExtendMenuType.ITEM_VIDEO_CHAT: // 视频聊天
                // Video calls first check camera and microphone permission, then create an order
                // in publicVideoChat.
                checkCallVideoPermissions();
                break;
            default:
                break;
        }
    }

    public void takePicture() {
        // Needs an attached activity; without one, nothing is started and the path is left as it
        // was.
        Activity parentActivity = getActivity();
        if (parentActivity != null) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mUploadPhotoPath = FileUtils.getUploadPhotoPath(parentActivity);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        parentActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
            }
            startActivityForResult(cameraIntent, INTENT_REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful camera results are handled. If the path is null, for example after the
        // state was lost, the result is logged and dropped.
        if (requestCode == INTENT_REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (mUploadPhotoPath == null) {
                MLog.i("用户取消了拍摄或者拍照失败");
                return;
            }
            // After a 100 ms delay, the photo is sent with true, but only if a file exists at the
            // saved path.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (new File(mUploadPhotoPath).exists()) {
                        MLog.i("照片拍摄成功");
                        MLog.i("mUploadPhotoPath = " + mUploadPhotoPath);
                        viewModel.sendImageMessage(mUploadPhotoPath, true);
                    }
                }
            }, 100L);
        }
    }

    @Override
    protected void recordState(Bundle outState) {
        // Saves the fields that restoreState reads back under the same keys.
        super.recordState(outState);
        outState.putString("mUploadPhotoPath", mUploadPhotoPath);
        outState.putString("mNickName", mNickName);
        outState.putLong("mChatUID", mChatUID);
        outState.putInt("requestCode", requestCode);
    }

    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // A field is overwritten only when its key is present; otherwise it keeps its current
        // value.
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey("mUploadPhotoPath")) {
            mUploadPhotoPath = savedInstanceState.getString("mUploadPhotoPath");
        }
        if (savedInstanceState.containsKey("mNickName")) {
            mNickName = savedInstanceState.getString("mNickName");
        }
        if (savedInstanceState.containsKey("mChatUID")) {
            mChatUID = savedInstanceState.getLong("mChatUID");
        }
        if (savedInstanceState.containsKey("requestCode")) {
            requestCode = savedInstanceState.getInt("requestCode");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check waits 20 ms after resume before it looks at the panels.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mChatInputMenu != null &&
                        (mChatInputMenu.hasEmojicon() || mChatInputMenu.hasExtendMenuContainer())) {
                    // 如果包含了表情面板，或者扩展面板，那么应该默认隐藏软键盘
                    hideSoftKeyboard();
                }
            }
        }, 20);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Broadcasts a voice-play status with playing=true through MessageNotifyCenter. Then it
        // drops the sensor and headset listeners registered in onActivityCreated and releases the
        // player.
        Bundle bundle = new Bundle();
        bundle.putInt("method", EventType.OBSERVABLE_CHAT_VOICE_PLAY_STATUS);
        bundle.putBoolean("playing", true);
        MessageNotifyCenter.getInstance().doNotify(bundle);

        // 释放语音相关的
        VoicePlayManager.get().unregisterSensorEventListener();
        VoicePlayManager.get().unregisterHeadsetReceiver(mContext);
        VoicePlayManager.get().release();
    }

    @Override
    public boolean onBackPressed() {
        // The input menu returns false when it used the back press up, for example by closing a
        // panel. That result is inverted here before being returned to the host.
        if (mChatInputMenu != null) {
            return !mChatInputMenu.onBackPressed();
        } else {
            return false;
        }
    }

    @Subscribe(code = EventType.CHAT_SEND_STORE_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void callBackSendStore(StoreInfo info) {
        // Store and map picks arrive as bus events on the main thread. They are sent only while a
        // view model exists.
        MLog.i(TAG, "callBackSendStore", info.shopName);
        if (viewModel != null) {
            viewModel.sendStoreMessage(info.shopId, info.shopName, info.address, info.photoUrl);
        }
    }

    @Subscribe(code = EventType.CHAT_SEND_MAP_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void callBackSendMap(StoreInfo info) {
        MLog.i(TAG, "callBackSendMap", info.shopName);
        if (viewModel != null) {
            viewModel.sendLocationMessage(info.latitude, info.longitude, info.address, info.shopName);
        }
    }

    @Subscribe(code = EventType.COMMON_DIAMOND_RECHARGE_CODE, threadMode = ThreadMode.MAIN)
    public void onDiamondRecharge(Bundle bundle) {
        // A missing "diamond" key reads as 0 and is stored as "0". The two recharge handlers only
        // record the balance in mCallBackMoney and the list's gift info. callBackChongMoneySuccess
        // also sets showGiftPanel, so the next setData reopens the panel.
        int diamond = bundle.getInt("diamond");
        MLog.i("onDiamondRecharge diamond = " + diamond);
        mCallBackMoney = String.valueOf(diamond);
        mList.getVideoGiftInfo().account_money = String.valueOf(diamond);
    }

    @Subscribe(code = EventType.USER_BUY_DIAMONDS, threadMode = ThreadMode.MAIN)
    public void onUserBuyDiamonds(String diamond) {
        MLog.i("onUserBuyDiamonds diamond = " + diamond);
        mCallBackMoney = diamond;
        mList.getVideoGiftInfo().account_money = diamond;
    }

    @Subscribe(code = EventType.OBSERVABLE_CHAT_GIFT, threadMode = ThreadMode.MAIN)
    public void callBackChongMoneySuccess(String money) {
        showGiftPanel = true;
        mCallBackMoney = money;
        mList.getVideoGiftInfo().account_money = money;
    }

    public void showReportBlackMenu() {
        // The first entry reads block or unblock according to isBlack() when the menu is built. On
        // click, isBlack() is asked again, so position 0 toggles the current state and position 1
        // opens the report.
        Bundle bundle = new Bundle();
        String[] chats;
        if (viewModel.isBlack() == 0) {
            chats = new String[]{
                    "拉黑",
                    "举报"
            };
        } else {
            chats = new String[]{
                    "取消拉黑",
                    "举报"
            };
        }
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, chats);
        WhiteListDialogFragment whiteListDialogFragment = WhiteListDialogFragment.createInstance(bundle);
        whiteListDialogFragment.show(getChildFragmentManager(), "tag");
        whiteListDialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {
                    if (viewModel.isBlack() == 0) {
                        viewModel.addBlack();
                    } else {
                        viewModel.cancelBlack();
                    }

                } else if (position == 1) {
                    viewModel.reportUrl();
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Resetting init makes the next view's first setData repeat the one-time setup. Each
        // dialog field is dismissed and cleared before the view goes away.
        init = true;
        if (mDeletedMessageDialog != null) {
            mDeletedMessageDialog.dismiss();
            mDeletedMessageDialog = null;
        }
        if (mDeletedHintDialog != null) {
            mDeletedHintDialog.dismiss();
            mDeletedHintDialog = null;
        }
        if (mPlayDialog != null) {
            mPlayDialog.dismiss();
            mPlayDialog = null;
        }
        if (mPriceChangedDialog != null) {
            mPriceChangedDialog.dismiss();
            mPriceChangedDialog = null;
        }
        if (mCSDialog != null) {
            mCSDialog.dismiss();
            mCSDialog = null;
        }
        if (mMoreDialog != null) {
            mMoreDialog.dismiss();
            mMoreDialog = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onItemLongClick(View view, ChatMessageInfo chatMessageInfo, int position) {
        // Gift messages have no long-click menu; every other type opens the delete menu, which
        // also offers copy for text.
        if (chatMessageInfo.type == ChatMessageType.GIFT) {
            return;
        }
        showDeletedMessageDialog(chatMessageInfo);
    }

    public void showDeletedMessageDialog(final @NonNull ChatMessageInfo chatMessageInfo) {
        Bundle bundle = new Bundle();
        // Text messages get the copy-and-delete list, where position 0 copies and position 1 asks
        // for deletion. Other types get the delete-only list, where position 0 asks for deletion.
        String[] chats = mContext.getResources().getStringArray(R.array.deleted_chat_message);
        if (chatMessageInfo.type == ChatMessageType.TXT) {
            chats = mContext.getResources().getStringArray(R.array.copy_deleted_chat_message);
        }
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, chats);
        mDeletedMessageDialog = WhiteListDialog.createInstance(bundle);
        mDeletedMessageDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (chatMessageInfo.type == ChatMessageType.TXT) { // copy and deleted
                    if (position == 0) {
                        ClipboardUtils.copy(mContext, chatMessageInfo.getContent());
                    } else if (position == 1) {
                        showDeletedHintDialog(chatMessageInfo);
                    }
                } else { // just deleted
                    if (position == 0) {
                        showDeletedHintDialog(chatMessageInfo);
                    }
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        mDeletedMessageDialog.show(getChildFragmentManager(), "deletedMessageDialog");
    }

    private void showDeletedHintDialog(final @NonNull ChatMessageInfo chatMessageInfo) {
        mDeletedHintDialog = new ConfirmDialog(getActivity());
        // The dialog is not cancelable, so the user must pick a button. Confirm deletes through
        // the view model, if it still exists.
        mDeletedHintDialog.setCancelable(false);
        mDeletedHintDialog.setMessageGravity(Gravity.CENTER);
        mDeletedHintDialog.setMessage("确认删除这条消息？").setLeftTitle("确定").setRightTitle("取消").setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        }).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                if (viewModel != null) {
                    viewModel.deletedChatMessage(chatMessageInfo);
                }
            }
        });
        mDeletedHintDialog.show();

    }

    private void showMoreMenu() {
        Bundle bundle = new Bundle();
        // Position 0 opens the detail of the uncompleted order when one exists. Position 1 opens
        // the dialer with the service number, and only on a device with a SIM card.
        String[] menus = mContext.getResources().getStringArray(R.array.chat_more);
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, menus);
        mMoreDialog = WhiteListDialogFragment.createInstance(bundle);
        mMoreDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {
                    String unCompleteOrderNo = viewModel.getUnCompleteOrderNo();
                    if (!TextUtils.isEmpty(unCompleteOrderNo)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_no", unCompleteOrderNo);
                        Navigator.goToOrderDetail(bundle);
                    }
                } else if (position == 1) {
                    if (DeviceUtils.isSimCard(mContext)) {
                        showSystemPhoneDialog();
                    }
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        mMoreDialog.show(getChildFragmentManager(), "MoreDialog");
    }

    private void showSystemPhoneDialog() {
        String url = "tel:" + viewModel.getServicePhone();

        // ACTION_DIAL only fills the dialer with the number and needs no call permission. The
        // intent is started only while an activity is attached.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (getActivity() != null) {
            startActivity(intent);
        }
    }

    private void setActionBarRightView() {
        try {
            // The order button appears only when the partner is a coach (is_coach == 1) and the
            // current user's info has no vip_assistant_info. Its label is the ChatAgainOrder text
            // when non-empty, otherwise the default. Any exception, including a host that is not a
            // DatingPageHost, is logged and no button is added.
            MainInfo mainConfig = ((DatingPageHost) mPageFragmentHost).getMainConfig();
            final UserInfo userInfo = viewModel.getChatUserInfo();
            if (userInfo != null && userInfo.is_coach == 1 && mainConfig != null && mainConfig.myinfo != null && mainConfig.myinfo.vip_assistant_info == null) {
                ChatAgainOrder chatAgainOrder = viewModel.getChatAgainOrder();
                String text = "下单";
                if (chatAgainOrder != null && !TextUtils.isEmpty(chatAgainOrder.text)) {
                    text = chatAgainOrder.text;
                }
                mPageFragmentHost.displayActionBarRightIconText(text, R.drawable.chat_xiadan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goToOrderNext(String.valueOf(userInfo.uid), "chat_detail", false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the permissions dispatcher, which then calls the matching
        // @NeedsPermission or @OnNeverAskAgain method below.
        ChatFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Subscribe(code = EventType.OBSERVABLE_PERMISSION_CHECK_CODE, threadMode = ThreadMode.MAIN)
    public void permissionCheck(String permissionCode) {
        MLog.i(TAG, "permissionCheck");
        if (TextUtils.equals(permissionCode, String.valueOf(EventType.AUDIO_PERMISSION))) {
            ChatFragmentPermissionsDispatcher.audioPermissionWithPermissionCheck(ChatFragment.this);
        } else if (TextUtils.equals(permissionCode, String.valueOf(EventType.CAMERA_PERMISSION))) {
            ChatFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(ChatFragment.this);
        } else if (TextUtils.equals(permissionCode, String.valueOf(EventType.LOCATION_PERMISSION))) {
            ChatFragmentPermissionsDispatcher.locationPermissionWithPermissionCheck(ChatFragment.this);
        } else if (TextUtils.equals(permissionCode, String.valueOf(EventType.STORAGE_PERMISSION))) {
            ChatFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(ChatFragment.this);
        }
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void locationPermission() {

    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void locationNeverAskPermission() {
        // Each never-ask-again handler posts its own permission code on
        // OBSERVABLE_PERMISSION_ASK_CODE for other subscribers.
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.LOCATION_PERMISSION));
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void cameraStoragePermission() {
        // Even with the system grant, a picture is taken only when
        // PermissionUtil.againCameraVerify() passes.
        if (PermissionUtil.againCameraVerify()) {
            takePicture();
        }
    }

    public void cameraPermission() {
        if (PermissionUtil.againCameraVerify()) {
            takePicture();
        }
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void cameraNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void audioPermission() {
        // With the grant in place, this only logs, and only if PermissionUtil.againAudioVerify()
        // passes.
        if (PermissionUtil.againAudioVerify()) {
            MLog.i(TAG, "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);
            MLog.i(TAG, "audioPermission");
        }
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void audioNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.AUDIO_PERMISSION));
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void storagePermission() {
        // Storage access opens the photo album, tagged with the same CHAT_SELECTED_IMAGE_CODE that
        // onPhotoResult subscribes to.
        Navigator.goToPhotoAlbum(9, EventType.CHAT_SELECTED_IMAGE_CODE);
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void storageNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.STORAGE_PERMISSION));
    }

    private void clearEditTextFocus() {
        if (mChatInputMenu != null) {
            // Moving focus to the input's parent takes it off the EditText. The parent must be a
            // RelativeLayout, or the cast throws.
            if (mChatInputMenu.getInputEditTxt() != null) {
                ((RelativeLayout) mChatInputMenu.getInputEditTxt().getParent()).requestFocus();
            }
        }
    }

    private void addOnGlobalLayoutListener() {
        try {
            // Registers this fragment as the keyboard listener on the host activity. Failures are
            // only logged.
            keyboardStatusDetector = new KeyboardStatusDetector();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                this.keyboardStatusDetector.registerActivity(activity).setSoftKeyVisibilityListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeOnGlobalLayoutListener() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Uses the detector created in addOnGlobalLayoutListener; if it is null, the call
                // throws inside the try and the failure is only logged.
                this.keyboardStatusDetector.unregisterActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(int softHeight) {
        // Pads the input menu up by the keyboard height so it sits above the keyboard. A height
        // equal to the navigation bar counts as no keyboard: with a 126 px bar, 126 gives padding
        // 0, while 800 gives bottom padding 800. Padding is set only when it differs from the
        // current value.
        if (keyboardStatusDetector == null) return;
        final View mInputMenu = findViewById(R.id.input_menu);
        if (mInputMenu == null) return;
        if (softHeight > 0) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            int navigatorHeight = DeviceUtils.getNavigatorHeight(activity);
            if (navigatorHeight == softHeight) {
                if (mInputMenu.getPaddingBottom() != 0) {
                    mInputMenu.setPadding(0, 0, 0, 0);
                }
            } else {
                if (mInputMenu.getPaddingBottom() != softHeight) {
                    mInputMenu.setPadding(0, 0, 0, softHeight);
                }
            }
        } else {
            if (mInputMenu.getPaddingBottom() != 0) {
                mInputMenu.setPadding(0, 0, 0, 0);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void checkCallVideoPermissions() {
        // Camera and microphone are both required; when they are already granted, the call starts
        // at once. A permanent denial shows a toast and opens the app's permission settings, and a
        // plain denial only shows a toast. mContext must be an Activity for the cast.
        if (XPermissions.isHasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            publicVideoChat();
        } else {
            XPermissions.with((Activity) mContext).
                    constantRequest().
                    permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).
                    request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            publicVideoChat();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            if (never) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    private void publicVideoChat() {
        // Nothing happens without video chat info. Otherwise an order is created at
        // call_video_price with the source "chat".
        IMVideoChatInfo vcInfo = viewModel.getVideoChatInfo();
        if (vcInfo != null) {
            MLog.i("call_video_price = " + vcInfo.call_video_price);
            MLog.i("category_id = " + vcInfo.category_id);
            viewModel.addCreateOrder(mChatUID, vcInfo.call_video_price, "chat");
        }
    }

    @Override
    public void onCallVideoChat(CallbackInfo client) {
        // Opens the ringing video-chat screen only for a "video_chat" callback that carries data,
        // using its coach uid, pre id and order number.
        if (client != null && TextUtils.equals("video_chat", client.funcName) && client.funcData != null && client.funcData.data != null) {
            CallbackData data = client.funcData.data;
            Navigator.goToVideoChat(VideoChatConsts.CALLING_RING, data.coach_uid, data.pre_id, data.order_no, VideoChatConsts.CHAT_DETAIL);
        }
    }

    @Override
    public void showChongDialog(FirstPayAlert alert) {
        // Kept in a field so onDestroyView can dismiss it.
        mPlayDialog = new VideoChatFirstPayInSpaceDialog(mContext, alert);
        mPlayDialog.show();
    }

    @Override
    public void showPriceChangedDialog(PriceChanged priceChanged) {
        // Shown only when the message is non-empty, with a single acknowledge button that just
        // dismisses it.
        if (!TextUtils.isEmpty(priceChanged.msg)) {
            mPriceChangedDialog = new ConfirmDialog(mContext);
            mPriceChangedDialog.setMessage(priceChanged.msg).setLeftTitle("我知道了").onlyShowOK().setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
            mPriceChangedDialog.show();
        }
    }

    @Override
    public boolean onMenuBackClick(MenuItem item) {
        return false;
    }
}
