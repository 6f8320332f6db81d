package com.torlenor.xiaoju.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.MessageCountCallback;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.SendStatus;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.UserInfo;
import com.torlenor.xiaoju.common.model.VipInfo;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.message.model.MessageCellModel;
import com.torlenor.xiaoju.message.model.MessageInfo;
import com.torlenor.xiaoju.message.model.MessageListRequest;
import com.torlenor.xiaoju.message.view.MessageListView;
import com.torlenor.xiaoju.message.viewholder.MessageListViewHolderProvider;
import com.torlenor.xiaoju.message.viewmodel.MessageListViewModel;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.Utils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.Observable;
import java.util.Observer;

public class MessageListFragment extends
        BasePagingListFragment<MessageListRequest, MessageListView, MessageListViewModel>
        implements MessageListView, FlexibleDividerDecoration.SizeProvider,
        Observer, OnItemClickListener<MessageCellModel>, OnItemClickListener3<MessageCellModel>{

    private static final String TAG = "MessageListListFragment";

    private boolean unread = false;

    private String chatPageAlive = "NO";

    private String mNickName;

    private long mChatUID;

    private long mCurrentChatUID;

    private boolean isSystem;

    private String jump_url;

    private ConfirmDialog mDeletedMessageDialog;

    private int currentPosition = -1;

    private UserInfo mChatUser;

    private FrameLayout flPrivateSecretary;

    private FrameLayout mFlChat;

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    public static MessageListFragment newInstance(Bundle bundle) {
        MessageListFragment fragment = new MessageListFragment();

        if (bundle != null) {
            fragment.mChatUID = bundle.getLong("chat_uid");
            fragment.mNickName = bundle.getString("nickname");
            fragment.isSystem = bundle.getBoolean("is_system", false);
            fragment.jump_url = bundle.getString("jump_url");
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MessageNotifyCenter.getInstance().register(this);

        MLog.i("mChatUID = " + mChatUID);
        if (mChatUID > 0) {
            mCurrentChatUID = mChatUID;

            if (isSystem) {
                Bundle bundle = new Bundle();
                bundle.putLong("chat_uid", mCurrentChatUID);
                bundle.putInt("from_page_code", Constants.SYSTEM_MESSAGE_LIST_REQUEST_CODE);
                Navigator.goToSystemMessageFragment(jump_url, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("nickname", mNickName);
                bundle.putLong("chat_uid", mCurrentChatUID);
                bundle.putInt("requestCode", Constants.CHAT_DETAIL_REQUEST_CODE);
                Navigator.goToChat(bundle);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        flPrivateSecretary = (FrameLayout) findViewById(R.id.fl_private_secretary);
        mFlChat = (FrameLayout) findViewById(R.id.fl_chat);

        MainInfo mainConfig = ((DatingPageHost)mPageFragmentHost).getMainConfig();

        if (mainConfig != null && mainConfig.myinfo != null && mainConfig.myinfo.vip_info != null
                && mainConfig.myinfo.vip_info.is_vip == 2) {
            flPrivateSecretary.setVisibility(View.VISIBLE);
            RxView.clicks(flPrivateSecretary, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mPageFragmentHost != null) {
                        MainInfo mainConfig = ((DatingPageHost) mPageFragmentHost).getMainConfig();
                        if (mainConfig != null && mainConfig.myinfo != null && mainConfig.myinfo.vip_info != null
                                && mainConfig.myinfo.vip_info.is_vip == 2) {
                            VipInfo vip_info = mainConfig.myinfo.vip_info;
                            if (!TextUtils.isEmpty(vip_info.black_vip_assistant)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("nickname", vip_info.assistant_name);
                                bundle.putLong("chat_uid", Long.valueOf(vip_info.black_vip_assistant));
                                Navigator.goToChat(bundle);
                            }
                        }
                    }
                }
            });
        } else {
            flPrivateSecretary.setVisibility(View.GONE);
        }

        if (mainConfig != null && mainConfig.myinfo != null && mainConfig.myinfo.vip_assistant_info != null
                && mainConfig.myinfo.vip_assistant_info.has_chat == 1) {
            mFlChat.setVisibility(View.VISIBLE);
            RxView.clicks(mFlChat, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Navigator.goToServicerSearch();
                }
            });
        } else {
            mFlChat.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        if (Utils.isNetworkAvailable()){
            loadData(false);
        } else {
            if (viewModel.hasLocalData()){
                viewModel.loadLocalData();
            } else {
                loadData(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        MLog.i("currentPosition = " + currentPosition);
        if (mRecyclerView != null && currentPosition != -1) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(currentPosition);
            if (holder instanceof MessageListViewHolderProvider.MessageListViewHolder) {
                ((MessageListViewHolderProvider.MessageListViewHolder) holder).dismiss();
            }
        }

        if (mDeletedMessageDialog != null) {
            mDeletedMessageDialog.dismiss();
            mDeletedMessageDialog = null;
        }

        unread = false;
        mChatUID = 0;

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        MessageNotifyCenter.getInstance().unregister(this);

        super.onDestroy();
    }

    @Override
    public boolean showBackToTopView() {
        return false;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("消息");
        mPageFragmentHost.displayActionBarBack(false);
        mPageFragmentHost.displayActionBarRightText("标记已读", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MLog.i(TAG, "onClick 标记已读");
                if (viewModel != null && viewModel.isDataReady()) {
                    viewModel.markAllMessageRead();
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.page_message_list_fragment;
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    protected void addItemDecoration() {
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .margin(DensityUtil.dipToPixels(mRecyclerView.getContext(), 73), 0)
                .colorResId(R.color.grey_background)
                .sizeProvider(this)
                .showLastDivider()
                .build());
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return mContext.getResources().getDimensionPixelSize(R.dimen.line_divider_width);
    }

    @Override
    protected void setRefreshEnabled() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onItemClick(View view, MessageCellModel cellModel, int position) {
        mCurrentChatUID = cellModel.getChatUId();

        // 清除单个聊天的未读数。
        RxBus.get().post(new MessageCountCallback(cellModel.getChatUId(), cellModel.getUnread(), false));

        // 重置此次数据的未读数。
        viewModel.resetUnread(cellModel.getChatUId());

        // 重置未读数。
        cellModel.getData().unread = 0;

        if (!cellModel.isSystemMessage()) {
            Bundle bundle = new Bundle();
            bundle.putLong("chat_uid", cellModel.getChatUId());
            bundle.putString("nickname", cellModel.getNickName());
            bundle.putString("avatar", cellModel.getAvatar());
            bundle.putInt("is_coach", cellModel.isCoach());
            Navigator.goToChat(bundle);
        } else {
            Navigator.goToSystemMessageFragment("系统消息", cellModel.getSystemMessageURL());
        }
    }

    @Override
    public void onClick(View view, MessageCellModel cellModel, int position, int action) {
        if (action == 0){
            viewModel.chatMessageTop(cellModel);
        } else if (action == 1){
            showDeletedMessageDialog(cellModel);
        } else if (action == 2) {
            viewModel.markMessageRead(cellModel);
        } else if (action == 3) {
            viewModel.chatMessageCancalTop(cellModel);
        } else if (action == 4) {
            this.currentPosition = position;
        }
    }

    private void showDeletedMessageDialog(final MessageCellModel cellModel) {
        mDeletedMessageDialog = new ConfirmDialog(getActivity());
        mDeletedMessageDialog.setCancelable(false);
        mDeletedMessageDialog.setMessageGravity(Gravity.CENTER);
        mDeletedMessageDialog.setMessage("确认删除这条会话？")
                .setLeftTitle("确定")
                .setRightTitle("取消")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                }).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();

                if (cellModel.hasUnread()) {
                    RxBus.get().post(new MessageCountCallback(cellModel.getChatUId(),cellModel.getUnread(),false));
                }
                if (viewModel != null)
                    viewModel.deletedChatSession(cellModel.getChatUId());
            }
        });
        mDeletedMessageDialog.show();
    }

    @Override
    protected MessageListRequest getList() {
        return new MessageListRequest();
    }

    @Override
    protected MessageListViewModel createViewModel() {
        return new MessageListViewModel();
    }

    @Override
    public void setData(MessageListRequest list) {
        super.setData(list);

        int unreadCount = viewModel.getUnreadCount();
        MLog.i(TAG, "msgUnread = " + unreadCount);

        if (mPageFragmentHost != null && ((DatingPageHost)mPageFragmentHost).getMainConfig() != null) {
            int orderNew = ((DatingPageHost)mPageFragmentHost).getMainConfig().orderNew;
            MLog.i(TAG, "orderNew = " + orderNew);
            RxBus.get().post(new SyncMessageCount(1, unreadCount, orderNew));
        }

        if (mPageFragmentHost != null) {
            if (unreadCount > 0) {
                mPageFragmentHost.setActionBarRightTextColor(R.color.blue_4b76ff);
            } else {
                mPageFragmentHost.setActionBarRightTextColor(R.color.grey_c7c7c7);
            }
        }

        if (!viewModel.isDataReady()) {
            showEmptyMessage(R.drawable.blank_page_wuxiaoxi, viewModel.getEmptyMessage());
        } else {
            hideEmptyView();
        }
    }

    @Subscribe
    public void setChatUserInfo(UserInfo userInfo) {
        this.mChatUser = userInfo;
    }

    @Subscribe(code = EventType.CLOSE_OR_OPEN_CHAT_PAGE)
    public void closeCharPage(String chat_alive) {
        this.chatPageAlive = chat_alive;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg == null)
            return;

        Bundle bundle = (Bundle) arg;
        int method = bundle.getInt("method");

        if (EventType.OBSERVABLE_UPDATE_CHAT_MESSAGE == method) {
            ChatMessageInfo newMessage = bundle.getParcelable("data");

            if (newMessage != null) {
                MLog.e("chatMessageInfo.status = " + newMessage.status);

                // 状态为3的消息不显示
                if (newMessage.status == SendStatus.SEND_FAIL) {
                    return;
                }

                ChatMessageInfo messageInfo = newMessage.clone();

                if (mChatUser != null) {
                    messageInfo.nickname = mChatUser.nickname;
                    messageInfo.face_url = mChatUser.face_url;
                }
                if (viewModel != null)
                    viewModel.update(messageInfo, false);
            }
        } else if (EventType.OBSERVABLE_RECEIVE_CHAT_MESSAGE == method) {
            ChatMessageInfo newMessage = bundle.getParcelable("data");

            if (newMessage != null) {
                MLog.i(TAG, "chatMessageInfo.chat_uid = " + newMessage.chat_uid);
                MLog.i(TAG, "mCurrentChatUID = " + mCurrentChatUID);
                if (TextUtils.equals("NO", chatPageAlive)) {
                    unread = false;
                } else if (TextUtils.equals("YES", chatPageAlive)){
                    if (mCurrentChatUID > 0 && mCurrentChatUID == newMessage.chat_uid) {
                        unread = true;
                    }
                }
                if (viewModel != null)
                    viewModel.getMessageInfo(newMessage, unread);
            }
        } else if (EventType.OBSERVABLE_DELETED_CHAT_MESSAGE == method) {
            ChatMessageInfo newMessage = bundle.getParcelable("data");

            if (newMessage != null) {
                if (viewModel != null)
                    viewModel.clear(newMessage);
            }
        } else if (EventType.OBSERVABLE_DELETED_CHAT_CONVERSATION == method) {
            ChatMessageInfo newMessage = bundle.getParcelable("data");

            if (newMessage != null) {
                if (viewModel != null)
                    viewModel.deletedSession(newMessage);
            }
        } else if (EventType.OBSERVABLE_CHAT_MESSAGE_RESET_UNREAD == method) {
            long uid = bundle.getLong("coach_uid");

            viewModel.resetUnread(uid);
        } else if (EventType.OBSERVABLE_SYSTEM_MSG == method) {
            MessageInfo newMessage = bundle.getParcelable("data");

            if (newMessage != null) {
                if (viewModel != null)
                    viewModel.update(newMessage);
            }
        } else if (EventType.OBSERVABLE_RESET_SYSTEM_UNREAD == method) {
            long uid = bundle.getLong("coach_uid");

            viewModel.resetSystemUnread(uid);
        }
    }
}
