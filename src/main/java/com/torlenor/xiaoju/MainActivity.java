package com.torlenor.xiaoju;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.solnevel.beyond.host.BinderFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.statusbar.StatusBarCompat;
import com.solnevel.beyond.statusbar.StatusBarFontColorUtils;
import com.solnevel.beyond.widgets.BannerTipsView;
import com.torlenor.xiaoju.account.splash.SplashFragment;
import com.torlenor.xiaoju.actionbar.ActionBarHelper;
import com.torlenor.xiaoju.callback.AccountException;
import com.torlenor.xiaoju.callback.EnterChatCallback;
import com.torlenor.xiaoju.callback.LeaveChatCallback;
import com.torlenor.xiaoju.callback.LoginCallback;
import com.torlenor.xiaoju.callback.LogoutCallback;
import com.torlenor.xiaoju.callback.MessageCountCallback;
import com.torlenor.xiaoju.callback.NewOrderCallback;
import com.torlenor.xiaoju.callback.RegisterCallback;
import com.torlenor.xiaoju.callback.ResetMessageCount;
import com.torlenor.xiaoju.callback.SignalLoginCallback;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.chat.manager.IMMessageReceiveManager;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.utils.ServiceUtils;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.BaseFragmentActivity;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.SocketConfig;
import com.torlenor.xiaoju.common.model.UpgradeEntity;
import com.torlenor.xiaoju.customer.WaitGrabFragment;
import com.torlenor.xiaoju.customer.me.MeFragment;
import com.torlenor.xiaoju.customer.model.CoachCityList;
import com.torlenor.xiaoju.customer.model.OrderNoComment;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.DiscoverXjjMaskDialog;
import com.torlenor.xiaoju.dialog.GreenNoticeConfirmDialog;
import com.torlenor.xiaoju.dialog.HomeDialog;
import com.torlenor.xiaoju.dialog.WorkerNoticeConfirmDialog;
import com.torlenor.xiaoju.guide.highlight.GuideManager;
import com.torlenor.xiaoju.home2.HomeTabListFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;
import com.torlenor.xiaoju.home3.host.CustomerHomeTabFragment;
import com.torlenor.xiaoju.lbs.service.LocationService;
import com.torlenor.xiaoju.main.CallbackUseCase;
import com.torlenor.xiaoju.main.DialogHandlerProxy;
import com.torlenor.xiaoju.main.ICallbackUseCase;
import com.torlenor.xiaoju.main.INotifyEventUseCase;
import com.torlenor.xiaoju.main.IUpgrade;
import com.torlenor.xiaoju.main.MainView;
import com.torlenor.xiaoju.main.MainViewModel;
import com.torlenor.xiaoju.main.NotifyEventUseCase;
import com.torlenor.xiaoju.message.MessageListFragment;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.push.NotifyManager;
import com.torlenor.xiaoju.push.ReceiverPushMessageService;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.servicer.SpeedListFragment;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.video.UploadVideoInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.StatusFragment;
import com.torlenor.xiaoju.update.UpdateDialog;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.utils.VideoChatLogUtils;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatSignalManager;
import com.torlenor.xiaoju.videochat.model.AgoraReceiveEntity;
import com.torlenor.xiaoju.videochat.model.AgoraTokenEntity;
import com.torlenor.xiaoju.videochat.model.ReceiveVideoChatEntity;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;
import com.torlenor.xiaoju.widgets.ErrorPageLayout;
import com.torlenor.xiaoju.widgets.PublishWaveView;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.leolin.badger.helper.ShortcutBadger;

/**
 * 主页面：管理底部Tab、系统推送事件和各类弹窗
 * 未登录时显示启动页
 */
public class MainActivity extends BaseFragmentActivity implements MainView, ICallbackUseCase, INotifyEventUseCase, HuaweiPushRevicer.IPushCallback {

    private static final int INSTALL_UNKNOWN_APP_REQUEST_CODE = 99;
    public static final String MAIN_CONFIG_KEY = "mainConfig";
    private static final String CURRENT_SELECTED_TAB_INDEX = "currentTabIndex";

    private long mCurrentChatUID;
    private int mCurrentTabIndex = -1;
    private ReleaseConfig mReleaseConfig;
    private FrameLayout mTabBar;
    private LinearLayout[] mTabItems;
    private RelativeLayout mRlTabbarMessage;
    private FrameLayout mFlTabbarDiscover;
    private LinearLayout mLlTabbarHome;
    private LinearLayout mLlTabbarDiscover;
    private LinearLayout mLlTabbarLive;
    private LinearLayout mLlTabbarMessage;
    private LinearLayout mLlTabbarUsercenter;
    private ImageView ivNewMsg;
    private TextView tvUnreadMsg;
    private FrameLayout flPublishDating;
    private ImageView ivPublishMask;
    private PublishWaveView mWaveView;
    private ImageView ivDiscoverMask;
    private ErrorPageLayout mErrorPageLayout;
    private MainViewModel viewModel;
    private MainInfo mMainInfo;
    private DialogHandlerProxy mDialogHandlerProxy;
    private NotifyEventUseCase mNotifyEventUseCase;
    private CallbackUseCase mCallbackUseCase;
    private DiscoverXjjMaskDialog mDiscoverXjjMaskDialog;
    private GreenNoticeConfirmDialog mGreenNoticeConfirmDialog;
    private WorkerNoticeConfirmDialog mWorkerNoticeConfirmDialog;
    private boolean mConfirmingExit;
    private Runnable mExitConfirmsRunnable;
    private Fragment[] mFragments;
    private CustomerHomeTabFragment mHomeFragment;
    private StatusFragment mDiscoverFragment;
    private MessageListFragment mMessageFragment;
    private SpeedListFragment mSpeedListFragment;
    private MeFragment mPropertyFragment;
    private ConfirmDialog mTimeOutDialog;
    private ConfirmDialog mPermissionDialog;
    private BlankFragment mBlankFragment;
    private GuideManager mGuideManager;
    private WaitGrabFragment mWaitGrabFragment;
    private HomeDialog mHomeDialog;
    private SplashFragment mSplashFragment;
    private ConfirmDialog mUpLoadVideoLimitDialog;
    private BannerTipsView mBannerTipsView;
    private boolean mRefreshConversationList;
    private UpgradeEntity mUpgradeEntity;
    private AgoraReceiveEntity mReceiveEntity;
    private ConfirmDialog mNoPaymentDialog;
    private UpdateDialog mUpdateDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RxBus.get().register(this);
        viewModel = new MainViewModel();
        viewModel.attachView(this);

        // Removing before adding means the activity is registered as a back-stack listener only
        // once, even if this listener was already attached.
        if(mNavigationManager != null) {
            mNavigationManager.removeOnBackStackChangedListener(this);
            mNavigationManager.addOnBackStackChangedListener(this);
        }

        mDialogHandlerProxy = new DialogHandlerProxy(this);
        // Clears the "press back again to exit" state; doubleConfirmExitApp posts it 2000 ms after
        // the first back press.
        mExitConfirmsRunnable = new Runnable() {
            @Override
            public void run() {
                mConfirmingExit = false;
            }
        };
        // Only the logged-in branch restores navigator state and the saved tab index; a logged-out
        // start always goes to the splash page, so a saved tab index is never used there.
        if (UserManager.get().isLogin()) {
            if (mSavedInstanceState != null && mNavigationManager != null) {
                mNavigationManager.restoreInstanceState(mSavedInstanceState);
                // The default of 0 applies only when the key is missing; a fresh start keeps -1,
                // which setCurrentTab reads as "no tab selected yet".
                mCurrentTabIndex = mSavedInstanceState.getInt(CURRENT_SELECTED_TAB_INDEX, 0);
            }
            MLog.i("mCurrentTabIndex = " + mCurrentTabIndex);
            AppConfig.showGotoPublishOrder.put(true);

            // 已登录，直接获取基础配置
            viewModel.loadData(1);
            // 上传视频聊天日志
            VideoChatLogUtils.upload();
        } else {
            // 显示默认页面
            showSplashPage();
            // 清除角标
            ShortcutBadger.removeCount(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MLog.i("==>onResume()");
        MiPushClient.clearNotification(this);
        NotifyManager.cancelAll();
        if (!UserManager.get().isLogin()) {
            return;
        }
        // 开启Socket服务
        if (mMainInfo != null && mMainInfo.config != null && mMainInfo.config.socket != null) {
            MLog.i("-->start ReceiverPushMessageService");
            startReceiverPushMessageService(mMainInfo.config.socket);
        }
        // 声网信令登录
        if (null != mMainInfo && mMainInfo.is_init_agora == 1) {
            // Signal login runs only when getStatus() returns 0; any other status skips it, so
            // resuming repeatedly does not start a second login.
            if (VideoChatSignalManager.get().getStatus() == 0) {
                MLog.i("-->agora signal connect");
                String userId = String.valueOf(UserManager.get().getUserId());
                String token = UserManager.get().getAgoraToken();
                VideoChatSignalManager.get().login(userId, token);
            }
        }
        // 是否有视频聊天未结束
        String videoBackPush = AppConfig.videoBackPush.get();
        // A stored video-chat payload takes priority over a pending mReceiveEntity; the else-if
        // means only one of the two is handled on any resume.
        if (!TextUtils.isEmpty(videoBackPush)) {
            MLog.i("-->call videoChat channelQueryUserNum");
            final AgoraReceiveEntity receiveEntity = new Gson().fromJson(videoBackPush, AgoraReceiveEntity.class);
            if (null != receiveEntity && null != receiveEntity.channel_name) {
                // The stored value is removed before the delayed query runs, so it is handled only
                // once even if onResume runs again before the 100 ms delay ends.
                AppConfig.videoBackPush.remove();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoChatSignalManager.get().channelQueryUserNum(receiveEntity.channel_name);
                    }
                }, 100);
            }
        } else if (mReceiveEntity != null) {
            // 切前台检测
            if (mReceiveEntity.is_new_version == 1) {
                MLog.i("is_new_version = " + mReceiveEntity.is_new_version);
                // Checks on the server that the caller is still waiting before opening the call
                // page, because the call may have ended while the app was in the background.
                Apis.checkCallVideoChatOnLine(mReceiveEntity.call_video_id, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo baseInfo) {
                        // Re-checked inside the callback because another path may already have
                        // consumed the entity and set it to null before the response arrived.
                        if (mReceiveEntity != null) {
                            Apis.sendTrack(mReceiveEntity.call_video_id, "[new version] checkCallVideoChatOnLine, 从后台切换到前台，检测到呼叫我的人还在CALL ME", null);
                            Navigator.goToVideoChat(VideoChatConsts.CALLED_RING, mReceiveEntity);
                            mReceiveEntity = null;
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        if (mReceiveEntity != null) {
                            mReceiveEntity = null;
                        }
                        // The banner shows on any error response, even when mReceiveEntity was
                        // already null.
                        showBannerTips("手慢了，对方已挂断");
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MLog.i("==>onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MLog.i("onSaveInstanceState method called.");
        // mMainInfo is saved so onRestoreInstanceState can bring it back without reloading, and
        // onResume can then restart the socket and signal services.
        if (outState != null) {
            outState.putParcelable(MAIN_CONFIG_KEY, mMainInfo);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        MLog.i("onRestoreInstanceState method called.");
        if (savedInstanceState != null) {
            // The key is checked first so a bundle without it leaves any existing mMainInfo
            // unchanged instead of setting it to null.
            if(savedInstanceState.containsKey(MAIN_CONFIG_KEY)) {
                mMainInfo = savedInstanceState.getParcelable(MAIN_CONFIG_KEY);
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    public void setupViews() {
        //actionbar
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActionBarHelper = new ActionBarHelper(this, getSupportActionBar(), toolbar);
        mWaveView = findViewById(R.id.pwv_publish);
        mErrorPageLayout = findViewById(R.id.fl_empty_page);
        mBannerTipsView = findViewById(R.id.tv_global_banner_tips);
        ivNewMsg = findViewById(R.id.iv_new_msg);
        tvUnreadMsg = findViewById(R.id.tv_unread_msg_number);
        ivDiscoverMask = findViewById(R.id.iv_discover_mask);
        flPublishDating = findViewById(R.id.fl_publish_dating);
        ivPublishMask = findViewById(R.id.iv_publish_mask);
        RxView.clicks(flPublishDating, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!Utils.isNetworkAvailable()) {
                    ToastUtils.showToast("网络连接失败，请检查你的网络");
                } else {
                    // While a speeding request is active (speeding == 1), the publish button opens
                    // the waiting page again instead of starting a new publish flow.
                    boolean isWaitGrabPage = isWaitGrabPage();
                    MLog.i("isWaitGrabPage = " + isWaitGrabPage);
                    if (isWaitGrabPage) {
                        showWaitGrabPage(false);
                    } else {
                        Navigator.goToPublishHomeFragment();
                    }
                }
            }
        });

        //tabbar
        mTabBar = findViewById(R.id.fl_bottom_tabbar);
        mRlTabbarMessage = findViewById(R.id.rl_tabbar_message);
        mFlTabbarDiscover = findViewById(R.id.fl_tabbar_discover);
        mLlTabbarHome = findViewById(R.id.ll_tabbar_home);
        mLlTabbarDiscover = findViewById(R.id.ll_tabbar_discover);
        mLlTabbarLive = findViewById(R.id.ll_tabbar_live);
        mLlTabbarMessage = findViewById(R.id.ll_tabbar_message);
        mLlTabbarUsercenter = findViewById(R.id.ll_tabbar_usercenter);
        RxView.clicks(mLlTabbarHome, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setCurrentTab(0, false);
            }
        });
        //发现
        RxView.clicks(mLlTabbarDiscover, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Tapping the tab that is already selected refreshes its content instead of
                // switching tabs.
                if (mCurrentTabIndex == 1) {
                    // refresh on click current tab
                    if (mDiscoverFragment != null)
                        mDiscoverFragment.refreshData();
                } else {
                    setCurrentTab(1, false);
                }

            }
        });
        //直播
        RxView.clicks(mLlTabbarLive, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
        //消息
        RxView.clicks(mRlTabbarMessage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Tapping the message tab again only scrolls the list to the top; switching to it
                // builds a new list fragment each time.
                if (mCurrentTabIndex == 3) {
                    // scroll to top on click current tab
                    if (mMessageFragment != null)
                        mMessageFragment.scrollToTop();
                } else {
                    mMessageFragment = MessageListFragment.newInstance();
                    // The fragment at index 0 shows which home layout is active, so the rebuilt
                    // array keeps the same first fragment.
                    if (mFragments != null && mFragments[0] instanceof SpeedListFragment) {
                        mFragments = new Fragment[]{mSpeedListFragment, mDiscoverFragment, mBlankFragment, mMessageFragment, mPropertyFragment};
                    } else {
                        // This branch calls mHomeFragment, so it must not be null when
                        // mFragments[0] is not a SpeedListFragment.
                        mFragments = new Fragment[]{mHomeFragment.getFragment(), mDiscoverFragment, mBlankFragment, mMessageFragment, mPropertyFragment};
                    }
                    setCurrentTab(3, false);
                }
            }
        });
        RxView.clicks(mLlTabbarUsercenter, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 跳到指定Fragment
                setCurrentTab(4, false);
            }
        });
        // 初始化TAB动作
        mTabItems = new LinearLayout[]{
                mLlTabbarHome, mLlTabbarDiscover, mLlTabbarLive, mLlTabbarMessage, mLlTabbarUsercenter
        };
    }


    @Override
    protected void onDestroy() {
        MLog.e("==================onDestroy()==================");
        if (mNavigationManager != null) {
            mNavigationManager.removeOnBackStackChangedListener(this);
        }
        if (mWaitGrabFragment != null) {
            mWaitGrabFragment = null;
        }
        if (mDialogHandlerProxy != null) {
            mDialogHandlerProxy.dismiss();
            mDialogHandlerProxy = null;
        }
        if (mBannerTipsView != null) {
            mBannerTipsView.destroy();
            mBannerTipsView = null;
        }
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }
        if (mTimeOutDialog != null) {
            mTimeOutDialog.dismiss();
            mTimeOutDialog = null;
        }

        // dismissAll releases the use cases and the remaining dialogs; the dialogs closed just
        // above are not covered by it.
        dismissAll();

        if (viewModel != null) {
            viewModel.detachView();
            viewModel = null;
        }

        mExitConfirmsRunnable = null;

        // Unregistering from RxBus here stops @Subscribe handlers from reaching this activity
        // after it is destroyed.
        RxBus.get().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The active page can consume back first; otherwise the navigator pops its own stack, and
        // only when nothing is left does the exit confirmation start.
        BinderFragment fragment = mNavigationManager.getActivePage();
        if (fragment != null && fragment.onBackPressed()) {
            return;
        }

        if (!mNavigationManager.goBack()) {
            doubleConfirmExitApp();
        }
    }

    /**
     * A first back press shows a hint and starts a 2 s window; a second press within that window
     * sends the user to the home screen instead of finishing the activity.
     */
    private void doubleConfirmExitApp() {
        if (!mConfirmingExit) {
            mConfirmingExit = true;
            ToastUtils.showToast(R.string.confirm_exit);
            mHandler.postDelayed(mExitConfirmsRunnable, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        MLog.e("===================onNewIntent=================");
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            int type = intent.getIntExtra("type", 0);
            MLog.i("type = " + type);
            // Type 10 intents come from callVideoChat's incoming-call notification; here they are
            // only logged, and all other types go to openTargetPage.
            if (Constants.PUSH_MESSAGE_OPEN_VIDEO_CHAT == type) {
                MLog.e("-----------PUSH_MESSAGE_OPEN_VIDEO_CHAT---------");
            } else {
                // The 200 ms delay gives the activity time to become ready before navigating to
                // the target page.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openTargetPage(intent);
                    }
                }, 200);
            }
        }

    }

    private void openTargetPage(Intent intent) {
        // A new use case is created on each call, replacing any earlier one without destroying it
        // first; dismissAll destroys only the most recent.
        mNotifyEventUseCase = new NotifyEventUseCase(this);
        mNotifyEventUseCase.execute(intent);
    }

    @Override
    public MainInfo getMainConfig() {
        return mMainInfo;
    }

    @Override
    public ReleaseConfig getReleaseConfig() {
        return mReleaseConfig;
    }

    @Override
    public void setSoftInputMode(int mode) {
        if (getWindow() != null)
            getWindow().setSoftInputMode(mode);
    }

    @Override
    public void translucentStatusBar(boolean translucent) {
        if (translucent) {
            StatusBarCompat.translucentStatusBar(this);
        } else {
            StatusBarCompat.setStatusBarColor(this, Color.rgb(255, 255, 255));
        }
        StatusBarFontColorUtils.statusBarLightMode(this, !translucent);
    }

    @Override
    public void showFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void clearFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public boolean isWaitGrabPage() {
        if (mMainInfo != null) {
            MLog.i("mMainInfo.speeding = " + mMainInfo.speeding);
            // Only speeding == 1 counts as waiting for a grab; a null mMainInfo counts as not
            // waiting.
            return mMainInfo.speeding == 1;
        }
        return false;
    }

    @Override
    public void setWaitGrabOK(int speeding) {
        if (mMainInfo != null && viewModel != null) {
            mMainInfo.speeding = speeding;
            viewModel.updateMainConfig(mMainInfo);
        }
    }

    @Override
    public boolean currentVideoChatPage() {
        String pageName = mNavigationManager.getCurrentPage();
        // These two page names mark the video call pages; showGlobalBannerTips checks the same
        // names.
        return pageName != null && (TextUtils.equals("video_chat_calling", pageName) || TextUtils.equals("video_chat_called", pageName));
    }

    /**
     * Does nothing when the target is already selected; callers that need to reload the same tab
     * first set mCurrentTabIndex to -1. The target index must be valid for both mFragments and
     * mTabItems (0 to 4).
     */
    public void setCurrentTab(int targetIndex, boolean addToBackStack) {
        if (mCurrentTabIndex != targetIndex) {
            if (mNavigationManager != null)
                mNavigationManager.showHomePage(mFragments[targetIndex], addToBackStack);
            // An index of -1 means no tab was selected yet, so there is nothing to deselect.
            if (mCurrentTabIndex > -1)
                mTabItems[mCurrentTabIndex].setSelected(false);
            mTabItems[targetIndex].setSelected(true);
            mCurrentTabIndex = targetIndex;
        }
    }

    @Override
    public void toggleTabBar(boolean show, boolean animate) {
        if (mTabBar == null) {
            return;
        }
        if (show) {
            // 如果tabbar是隐藏状态
            float oldTranslationY = mTabBar.getTranslationY();
            MLog.i("oldTranslationY = " + oldTranslationY);
            // The bar is treated as hidden only once it has moved down at least 48 dp; a bar that
            // is partly moved or already shown is left alone.
            if (oldTranslationY < DensityUtil.dipToPixels(this, 48)) {
                return;
            }
            // The translationX animator goes from 0 to 0, so it leaves the horizontal position
            // unchanged.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTabBar, "translationX", 0, 0);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mTabBar, "translationY", DensityUtil.dipToPixels(this, 48), 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            animatorSet.setDuration(300);
            animatorSet.start();
        } else {
            // A bar with any downward offset counts as already hidden or hiding, so the animation
            // is not started twice.
            if (mTabBar.getTranslationY() > 0)
                return;
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTabBar, "translationX", 0, 0);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mTabBar, "translationY", 0, DensityUtil.dipToPixels(this, 48));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    @Override
    public void toggleTabBar(boolean show) {
        if (mTabBar != null) {
            // The live tab is hidden every time this runs, whether the bar is being shown or
            // hidden.
            mLlTabbarLive.setVisibility(View.GONE);
            if (show) {
                // The translation is reset to 0 because the animated toggleTabBar may have left
                // the bar moved down while still visible.
                if (mTabBar.getVisibility() == View.VISIBLE && mTabBar.getTranslationY() == 0)
                    return;
                mTabBar.setVisibility(View.VISIBLE);
                mTabBar.setTranslationY(0);
            } else {
                if (mTabBar.getVisibility() == View.GONE)
                    return;
                mTabBar.setVisibility(View.GONE);
            }
        }
        // The publish button and its wave animation are hidden whenever they are visible, whatever
        // the value of show.
        if (null != flPublishDating && flPublishDating.getVisibility() == View.VISIBLE) {
            flPublishDating.setVisibility(View.GONE);
            mWaveView.stop();
            mWaveView.setVisibility(View.GONE);
        }
    }

    @Override
    public void toggleActionBar(boolean show) {
        mActionBarHelper.toggleActionBar(show);
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void showGlobalBannerTips(final String message) {
        // The 300 ms delay lets a page change finish first, so the page-name check below sees the
        // page that will actually be showing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mNavigationManager == null) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    String pageName = mNavigationManager.getCurrentPage();
                    MLog.i("pageName = " + pageName);
                    // These pages get a toast instead of the in-layout banner, and so does
                    // MeFragment below.
                    if (TextUtils.equals("service_space", pageName)
                            || TextUtils.equals("service_skill", pageName)
                            || TextUtils.equals("video_chat_calling", pageName)
                            || TextUtils.equals("video_chat_called", pageName)
                            || TextUtils.equals("video_garllery", pageName)
                    ) {
                        ToastUtils.showToast(message);
                        return;
                    }
                    BinderFragment currentPage = mNavigationManager.getActivePage();
                    MLog.e("currentPage = " + currentPage);
                    if (currentPage instanceof MeFragment) {
                        ToastUtils.showToast(message);
                    } else {
                        // No banner is added once instance state is saved (mStateSaved), since the
                        // activity may be stopping.
                        if (mBannerTipsView != null && !mStateSaved) {
                            mBannerTipsView.addBannerTips(message);
                        }
                    }

                }
            }
        }, 300);
    }

    @Override
    public void showCustomerHomePage(boolean addToBackStack) {
        MLog.i("-->showCustomerHomePage");
        if (mHomeFragment == null) {
            mHomeFragment = CustomerHomeTabFragment.newInstance();
        }
        // A local array with the same name as the field is built and then assigned to it;
        // mHomeFragment.getFragment() supplies slot 0.
        Fragment[] mFragments = new Fragment[]{mHomeFragment.getFragment(), mDiscoverFragment, mBlankFragment, mMessageFragment, mPropertyFragment};
        this.mFragments = mFragments;
        // Setting the index to -1 makes setCurrentTab redo the switch even when tab 0 is already
        // selected, so the new fragment is shown.
        if (mCurrentTabIndex == 0) {
            mCurrentTabIndex = -1;
        }
        setCurrentTab(0, addToBackStack);
        toggleTabBar(true);

        // Once the tabbed home page is showing, the waiting and splash fragments are no longer
        // used, so their references are dropped and a fresh instance is built next time.
        mWaitGrabFragment = null;
        mSplashFragment = null;
    }

    @Override
    public void showServerHomePage(boolean addToBackStack) {
        MLog.i("-->showServerHomePage");
        if (mSpeedListFragment == null) {
            mSpeedListFragment = SpeedListFragment.newInstance();
        }
        Fragment[] mFragments = new Fragment[]{mSpeedListFragment, mDiscoverFragment, mBlankFragment, mMessageFragment, mPropertyFragment};
        this.mFragments = mFragments;
        if (mCurrentTabIndex == 0) {
            mCurrentTabIndex = -1;
        }
        setCurrentTab(0, addToBackStack);
        toggleTabBar(true);

        mWaitGrabFragment = null;
        mSplashFragment = null;
    }

    @Override
    public void showSplashPage() {
        MLog.i("-->showSplashPage");
        if (mSplashFragment == null) {
            mSplashFragment = SplashFragment.newInstance();
        }
        if (mNavigationManager != null)
            mNavigationManager.showHomePage(mSplashFragment, false);
        toggleTabBar(false);
    }

    @Override
    public void showWaitGrabPage(boolean addToBackStack) {
        MLog.i("-->showWaitGrabPage");
        if (mWaitGrabFragment == null) {
            mWaitGrabFragment = WaitGrabFragment.newInstance();
        }
        // Unlike the splash page, this does not check whether mNavigationManager is null.
        mNavigationManager.showHomePage(mWaitGrabFragment, false);
        toggleTabBar(false);
    }

    @Override
    public void closeWaitGrabPage() {
        if (mWaitGrabFragment != null)
            mWaitGrabFragment.cancelWaitGrab();
    }

    @Override
    public void restGrabStatus() {
        if (mWaitGrabFragment != null)
            mWaitGrabFragment.restGrabStatus();
    }

    @Subscribe
    public void onLoginSuccess(LoginCallback callback) {
        MLog.i("-->Login Success");
        // 获取基础配置
        viewModel.loadData(1);
    }

    @Subscribe
    public void onRegisterSuccess(RegisterCallback callback) {
        MLog.e("-->Register Success");
        viewModel.loadData(2);
    }

    @Subscribe
    public void onLogoutSuccess(LogoutCallback callback) {
        MLog.i("-->Logout Success");
        logout();
    }

    @Subscribe
    public void onAccountKicked(AccountException exception) {
        MLog.i("-->Account Kicked");
        // Only a user who is still logged in is logged out and shown the dialog, so a repeated
        // kick event does nothing the second time.
        if (UserManager.get().isLogin()) {
            // 被挤下线
            logout();
            if (mDialogHandlerProxy != null && !TextUtils.isEmpty(exception.message))
                mDialogHandlerProxy.showAccountDialog(exception.message,
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog dialog) {
                                dialog.dismiss();
                                showSplashPage();
                            }
                        });
        }

    }

    @Override
    @Subscribe(code = EventType.OBSERVABLE_BANNER_TIPS, threadMode = ThreadMode.MAIN)
    public void showBannerTips(String message) {
        showGlobalBannerTips(message);
    }

    @Subscribe(code = EventType.OBSERVABLE_SPEEDY_CHOOSE_COACH, threadMode = ThreadMode.MAIN)
    public void showSpeedyChooseCoachBannerTips(String message) {
        BinderFragment fragment = mNavigationManager.getActivePage();
        // The waiting page shows this state itself, so the banner is suppressed there.
        if (!(fragment instanceof WaitGrabFragment)) {
            showGlobalBannerTips(message);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_UPDATE_MAININFO_SPEEDING, threadMode = ThreadMode.MAIN)
    public void updateMainInfo(String message) {
        MainInfo mainInfo = getMainConfig();
        if (mainInfo != null) {
            // An RxBus event with code 41 marks a speeding request as active; setWaitGrabOK(0)
            // clears it again.
            mainInfo.speeding = 1;
            viewModel.updateMainConfig(mainInfo);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_RATE_DIALOG_HINT, threadMode = ThreadMode.MAIN)
    public void showRateDialog(final OrderNoComment data) {
        if (mDialogHandlerProxy != null) {
            mDialogHandlerProxy.showRateDialog(data);
        }
    }

    @Subscribe(code = EventType.OBSERVABLR_NEED_TO_REFRESH_SPEEDY_LIST, threadMode = ThreadMode.MAIN)
    public void refreshSpeedyList(String message) {
        if (mNavigationManager != null) {
            BinderFragment fragment = mNavigationManager.getActivePage();
            if (fragment instanceof SpeedListFragment && mSpeedListFragment != null) {
                mSpeedListFragment.hidePullRefreshView();
                mSpeedListFragment.loadData(false);
            }
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, threadMode = ThreadMode.MAIN)
    public void showCustomHintDialog(String data) {
        if (mDialogHandlerProxy != null) {
            mDialogHandlerProxy.showCustomHintDialog(data);
        }
    }

    /*
     * 消息个人中心小红点
     * */
    @Subscribe(code = EventType.OBSERVABLE_ADD_OR_MINUS_SORCE, threadMode = ThreadMode.MAIN)
    public void showAddSorce(String data) {
        // Any value other than "add" or "minus" changes nothing but still refreshes the red dot.
        // Nothing is done while mMainInfo is not loaded.
        if (mMainInfo == null) {
            return;
        }
        if (data.equals("add")) {
            mMainInfo.coach_score_new = 1;
        } else if (data.equals("minus")) {
            mMainInfo.coach_score_new = 0;
        }
        unreadMsgMe();
    }

    @Subscribe
    public void onNewOrderMessage(NewOrderCallback callback) {
        MLog.i("--->onNewOrderMessage");
        if (callback != null && mMainInfo != null) {
            mMainInfo.orderNew = callback.orderNew;
            viewModel.updateMainConfig(mMainInfo);
        }
    }

    public ImageView getAnchorView() {
        return mActionBarHelper.getIvRightIcon();
    }

    @Subscribe
    public void onEnterChatRoom(EnterChatCallback callback) {
        mCurrentChatUID = callback.chatUID;
    }

    @Subscribe
    public void onLeaveChatRoom(LeaveChatCallback callback) {
        mCurrentChatUID = 0;
    }

    @Subscribe
    public void onResetMessageCount(ResetMessageCount callback) {
        if (mMainInfo == null) return;
        mMainInfo.msgUnread = 0;
        ShortcutBadger.removeCount(this);
        unreadMessageView();
        viewModel.updateMainConfig(mMainInfo);
    }

    @Subscribe
    public void onSyncMessageCount(SyncMessageCount callback) {
        if (mMainInfo == null) return;
        MLog.i("callback.msgUnread = " + callback.msgUnread);
        MLog.i("callback.orderNew = " + callback.orderNew);
        MLog.i("callback.wishNew = " + callback.wishNew);
        if (callback.type == 1) {
            mMainInfo.msgUnread = callback.msgUnread;
            mMainInfo.orderNew = callback.orderNew;
            ShortcutBadger.applyCount(this, mMainInfo.msgUnread);
            unreadMessageView();
            unreadMsgMe();
        } else {
            mMainInfo.wish_new = callback.wishNew;
            unreadMsgMe();
        }
        viewModel.updateMainConfig(mMainInfo);
    }

    /**
     * 消息事件计数器
     */
    @Subscribe
    public void onMessageCountChange(MessageCountCallback callback) {
        MLog.i("-->onMessageCountChange = " + callback.toString());
        if (mMainInfo == null) {
            return;
        }
        MLog.i("callback.chatUID = " + callback.chatUID);
        MLog.i("mCurrentChatUID = " + mCurrentChatUID);
        // Messages from the chat currently open are already read, so they do not count as unread.
        // A chatUID of 0 means no chat is open.
        if (mCurrentChatUID > 0 && callback.chatUID == mCurrentChatUID) {
            return;
        }
        String pageName = getCurrentPage();
        MLog.i("pageName: " + pageName);
        // The message list and system message pages manage their own counts, so events are ignored
        // while they are showing.
        if (TextUtils.equals("msg", pageName)) {
            return;
        }
        if (TextUtils.equals("system_message", pageName)) {
            return;
        }
        final int count = callback.count;
        if (callback.add) {
            mMainInfo.msgUnread += count;
        } else {
            // The count is clamped at zero: with 3 unread and a decrease of 5, the result is 0,
            // not -2.
            int msgUnread = mMainInfo.msgUnread - count;
            mMainInfo.msgUnread = msgUnread <= 0 ? 0 : msgUnread;
        }
        MLog.i("-->mMainInfo.msgUnread = " + mMainInfo.msgUnread);
        ShortcutBadger.applyCount(this, mMainInfo.msgUnread);
        unreadMessageView();
        viewModel.updateMainConfig(mMainInfo);
    }

    private void unreadMessageView() {
        if (mMainInfo != null && mMainInfo.msgUnread > 0) {
            MLog.i("-->mMainInfo.msgUnread = " + mMainInfo.msgUnread);
            tvUnreadMsg.setVisibility(View.VISIBLE);
            int unreadMsg = mMainInfo.msgUnread;
            String text = String.valueOf(unreadMsg);
            // Counts above 99 are shown as "99+" to fit the badge; for example, 150 is shown as
            // "99+".
            if (unreadMsg > 99) {
                text = "99+";
            }
            tvUnreadMsg.setText(text);
        } else {
            tvUnreadMsg.setVisibility(View.GONE);
        }
        if (mNavigationManager.getActivePage() instanceof WaitGrabFragment) {
            if (mWaitGrabFragment != null) {
                boolean isNewMessage = false;
                if (mMainInfo != null && mMainInfo.msgUnread > 0) {
                    isNewMessage = true;
                }
                mWaitGrabFragment.showNewMessage(isNewMessage);
            }
        }
    }

    private void unreadMsgMe() {
        if (mMainInfo == null) {
            return;
        }
        // The red dot reflects the sum of the three counters: 1 new order, 0 wishes and 1 new
        // score give 2, so the dot shows.
        int newMsg = mMainInfo.orderNew + mMainInfo.wish_new + mMainInfo.coach_score_new;
        MLog.i("newMsg = " + newMsg);
        if (newMsg > 0) {
            ivNewMsg.setVisibility(View.VISIBLE);
        } else {
            ivNewMsg.setVisibility(View.GONE);
        }
        BinderFragment fragment = mNavigationManager.getActivePage();
        MLog.i("currentPage = " + fragment);
        // The tab-level pages listed here match the ones onBackStackChanged treats as showing the
        // tab bar.
        if (fragment instanceof HomeTabListFragment || fragment instanceof HomeTabListFragment2 ||
                fragment instanceof SpeedListFragment || fragment instanceof StatusFragment ||
                fragment instanceof MeFragment || fragment instanceof BlankFragment ||
                fragment instanceof MessageListFragment) {
            if (mPropertyFragment != null) {
                mPropertyFragment.showNewMsg(mMainInfo.orderNew, mMainInfo.wish_new, mMainInfo.coach_score_new);
            }
        }
    }

    public void logout() {
        // The socket service is stopped by sending it a STOP_SERVICE action through
        // startServiceSafely, not by calling stopService.
        stopReceiverPushMessageService();
        unregisterPush();
        try {
            stopService(new Intent(this, LocationService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mMainInfo is checked here before it is cleared below, so the signal logout has to stay
        // above that line.
        if (mMainInfo != null && mMainInfo.is_init_agora == 1) {
            VideoChatSignalManager.get().logout();
        }
        ShortcutBadger.removeCount(this);
        if (mDialogHandlerProxy != null) {
            mDialogHandlerProxy.dismiss();
        }

        dismissAll();
        // Tab fragments are reset so that the next login builds new ones in onMenuIndexSuccess.
        resetTabs();

        if (mMainInfo != null)
            mMainInfo = null;
        if (viewModel != null)
            viewModel.clearAll();
    }

    @Override
    public void onBackStackChanged() {
        MLog.i("-->onBackStackChanged()");
        // The 100 ms delay lets the back-stack change finish, so getActivePage returns the new top
        // page.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNavigationManager == null) {
                    return;
                }
                BinderFragment fragment = mNavigationManager.getActivePage();
                MLog.i("currentPage = " + fragment);
                if (fragment instanceof HomeTabListFragment || fragment instanceof HomeTabListFragment2 ||
                        fragment instanceof SpeedListFragment || fragment instanceof StatusFragment ||
                        fragment instanceof MeFragment || fragment instanceof BlankFragment ||
                        fragment instanceof MessageListFragment) {
                    toggleTabBar(true);
                    unreadMessageView();
                } else {
                    toggleTabBar(false);
                }
            }
        }, 100);
    }

    @Subscribe(code = EventType.OBSERVABLE_SPEEDY_GRAB_ORDER, threadMode = ThreadMode.MAIN)
    public void onReceiveNewDating(PushMessageInfo message) {
        if (mNavigationManager == null) {
            return;
        }
        BinderFragment fragment = mNavigationManager.getActivePage();
        MLog.e("currentPage = " + fragment);
        // On the speed list, the new item is shown as a refresh hint in the list instead of a
        // banner; when the list fragment is null, this falls through to the banner.
        if (fragment instanceof SpeedListFragment) {
            if (mSpeedListFragment != null) {
                mSpeedListFragment.showRefreshView();
                return;
            }
        }
        if (message != null && !TextUtils.isEmpty(message.push_content)) {
            showBannerTips(message.push_content);
        }
    }

    @Override
    public Fragment getCurrentHomePage() {
        if (mNavigationManager != null)
            return mNavigationManager.getCurrentHomePage();
        return null;
    }

    @Override
    public int getBackStackCount() {
        if (mNavigationManager != null) {
            return mNavigationManager.getBackStackCount();
        }
        return 0;
    }

    @Subscribe(code = EventType.OBSERVABLE_SERVICE_REFUSE, threadMode = ThreadMode.MAIN)
    public void onServerVerifyFail(PushMessageInfo message) {
        MLog.i("onServerVerifyFail getMenu");
        if (message != null && message.msg_info != null && !TextUtils.isEmpty(message.msg_info.content))
            showGlobalBannerTips(message.msg_info.content);
        // loadData(3) reloads the main config after a change in servicer verification status.
        viewModel.loadData(3);
    }

    @Subscribe(code = EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, threadMode = ThreadMode.MAIN)
    public void onRefreshLeftMenu(PushMessageInfo message) {
        MLog.i("onRefreshLeftMenu() getMenu");
        viewModel.loadData(3);
    }

    @Subscribe(code = EventType.OBSERVABLE_SERVICE_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onServerVerifySuccess(PushMessageInfo message) {
        MLog.i("onServerVerifySuccess getMenu");
        viewModel.loadData(3);
    }

    @Subscribe(code = EventType.OBSERVABLE_OPEN_BASE_INFO, threadMode = ThreadMode.MAIN)
    public void goToServiceBaseInfoFragment(final UploadVideoInfo videoInfo) {
        MLog.e("goToServiceBaseInfoFragment");
        AppConfig.isFirstApplyServicer.put(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final UserInfo userInfo = new UserInfo();
                if (mMainInfo != null) {
                    // myinfo is read without a null check; it must be present whenever mMainInfo
                    // is set.
                    userInfo.nickname = mMainInfo.myinfo.nickname;
                    userInfo.sex = mMainInfo.myinfo.sex;
                    userInfo.height = mMainInfo.myinfo.height;
                    userInfo.weight = mMainInfo.myinfo.weight;
                    userInfo.age = mMainInfo.myinfo.age;
                    userInfo.birthday = mMainInfo.myinfo.birthday;
                    userInfo.service_declar = mMainInfo.myinfo.service_declar;
                }
                Navigator.goToServiceInfoFragment(videoInfo, userInfo);
            }
        }, 500);
    }

    private void refreshActionBar() {
        Fragment homePage = mNavigationManager.getCurrentHomePage();
        if (homePage != null) {
            if (homePage instanceof HomeTabListFragment || homePage instanceof HomeTabListFragment2) {
                // mHomeFragment and mSpeedListFragment are used here without null checks, on the
                // assumption that the matching fragment exists whenever that home page is showing.
                mHomeFragment.setActionBar();
            } else if (homePage instanceof SpeedListFragment) {
                mSpeedListFragment.rebindActionBar();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clear fresco memory caches when memory low
        Phoenix.clearMemoryCaches();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BinderFragment fragment = mNavigationManager.getActivePage();
        if (fragment != null && fragment.onKeyDownEvent(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from the install-permission settings screen with RESULT_OK, the upgrade
        // saved in onUpgrade goes ahead.
        if (resultCode == RESULT_OK && requestCode == INSTALL_UNKNOWN_APP_REQUEST_CODE) {
            if (mUpgradeEntity != null) {
                startUpgradeActivity(mUpgradeEntity);
            }
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_SYSTEM_LOCK_SPEEDY, threadMode = ThreadMode.MAIN)
    public void onSystemLockSpeedy(PushMessageInfo messageInfo) {
        MLog.i("showLockSpeedyDialog");
        if (mDialogHandlerProxy != null) {
            mDialogHandlerProxy.showLockSpeedyDialog(messageInfo);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_SYSTEM_LOCK_GRAB, threadMode = ThreadMode.MAIN)
    public void onSystemLockGrab(PushMessageInfo messageInfo) {
        MLog.i("showLockGrabDialog getMenu");
        viewModel.loadData(3);
        if (mDialogHandlerProxy != null) {
            mDialogHandlerProxy.showLockGrabDialog(messageInfo);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgrade(final UpgradeEntity upgradeEntity) {
        if (upgradeEntity != null && mDialogHandlerProxy != null) {
            // The entity is kept so the upgrade can go ahead after the user returns from the
            // permission settings screen.
            mUpgradeEntity = upgradeEntity;
            mDialogHandlerProxy.showUpgradeDialog(upgradeEntity, new IUpgrade() {
                @Override
                public void startUpgradeActivity(UpgradeEntity upgradeEntity) {
                    setInstallPermission();
                }
            });
        }
    }

    public void setInstallPermission() {
        // 权限判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                //弹窗提示用户授权
                if (mDialogHandlerProxy != null) {
                    mDialogHandlerProxy.showInstallPermissionDialog();
                }
                return;
            }
        }
        if (mUpgradeEntity != null) {
            startUpgradeActivity(mUpgradeEntity);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_INSTALL_APK_PERMISSION, threadMode = ThreadMode.MAIN)
    public void installApkSettings(String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            toInstallPermissionSettingIntent();
        }
    }

    /**
     * 8.0 安装未知来源应用，需要设置权限
     */
    private void toInstallPermissionSettingIntent() {
        // The package URI opens the settings screen for this app only.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_UNKNOWN_APP_REQUEST_CODE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCallback(final CallbackInfo callbackInfo) {
        if (!UserManager.get().isLogin()) {
            return;
        }
        // A new use case is built for each callback and replaces the previous one.
        mCallbackUseCase = new CallbackUseCase(this, this);
        mCallbackUseCase.execute(callbackInfo);
    }

    @Subscribe(code = EventType.OBSERVABLE_USE_BEAUTY_MESSAGE, threadMode = ThreadMode.MAIN)
    public void onUseBeautyMessage(PushMessageInfo messageInfo) {
        MainInfo mainInfo = getMainConfig();
        // The beauty filter flag is stored in the config even when the banner below is not shown.
        if (mainInfo != null && mainInfo.myinfo != null && mainInfo.myinfo.use_beauty != null) {
            mainInfo.myinfo.use_beauty.open_beauty = 1;
            viewModel.updateMainConfig(mainInfo);
        }
        String currentPage = mNavigationManager.getCurrentPage();
        if (currentPage == null) return;
        // No banner is shown on the called-side video page, so the call is not interrupted.
        if (!TextUtils.equals("video_chat_called", currentPage)) {
            if (messageInfo != null && !TextUtils.isEmpty(messageInfo.push_content)) {
                showBannerTips(messageInfo.push_content);
            }
        }
    }

    @Override
    public void onUpdateData(MainInfo mainInfo) {
        mMainInfo = mainInfo;
        refreshActionBar();
    }

    @Override
    public void onReleaseConfig(ReleaseConfig releaseConfig) {
        mReleaseConfig = releaseConfig;
    }

    @Override
    public void onMenuIndexError(Exception error) {
        if (mErrorPageLayout != null) {
            mErrorPageLayout.setupViews(new ErrorPageLayout.OnEmptyPageClickListener() {
                @Override
                public void onOnEmptyPageClickListener() {
                    if (viewModel != null) {
                        // Retrying uses type 1, the same path as a normal logged-in start.
                        viewModel.loadData(1);
                    }
                }
            });
            mErrorPageLayout.setVisibility(View.VISIBLE);
        }
    }

    public void startUpgradeActivity(UpgradeEntity upgradeEntity) {
        mUpdateDialog = new UpdateDialog(this, upgradeEntity.upgrade_url, upgradeEntity.is_force_upgrade);
        mUpdateDialog.show();
    }

    private void startReceiverPushMessageService(SocketConfig socketConfig) {
        Intent intent = new Intent(this, ReceiverPushMessageService.class);
        intent.putExtra("socket_config", socketConfig);
        intent.setAction("com.torlenor.xiaoju.message.push.service.SOCKET_CONFIG");
        ServiceUtils.startServiceSafely(this, intent);
    }

    private void stopReceiverPushMessageService() {
        Intent intent = new Intent(this, ReceiverPushMessageService.class);
        intent.setAction("com.torlenor.xiaoju.message.push.service.STOP_SERVICE");
        ServiceUtils.startServiceSafely(this, intent);
    }

    /**
     * 声网信令登录失败，30秒后重新获取token并尝试重连
     */
    @Subscribe(code = EventType.OBSERVABLE_SIGNAL_LOGIN_FAILED, threadMode = ThreadMode.MAIN)
    public void onSignalLoginFailed(SignalLoginCallback callback) {
        // After a signal login failure, a fresh token is fetched after 30,000 ms and the login is
        // retried only if Agora is still enabled and a user id is set.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Apis.getAgoraToken(new ResponseListener<AgoraTokenEntity>() {
                    @Override
                    public void onResponse(AgoraTokenEntity response) {
                        if (response.ok == HttpRespondCode.OK && null != mMainInfo && mMainInfo.is_init_agora == 1) {
                            AppConfig.agoraToken.put(response.agora_token);
                            if (UserManager.get().getUserId() > 0) {
                                String userId = String.valueOf(UserManager.get().getUserId());
                                String token = response.agora_token;
                                VideoChatSignalManager.get().login(userId, token);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {

                    }
                });
            }
        }, 30 * 1000);
    }

    public void locationPermission() {
        MLog.e("======================Start LocationService======================");
        Intent locationService = new Intent(this, LocationService.class);
        ServiceUtils.startServiceSafely(this, locationService);
    }

    public void locationNeverAskPermission() {
        MLog.i("locationNeverAskPermission");
        // 64 is the permission type passed to PermissionUtil for the location message.
        showPermission(String.valueOf(EventType.LOCATION_PERMISSION));
    }

    public void locationDeniedPermission() {
        MLog.i("locationDeniedPermission");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * 显示权限提示
     *
     * @param permissionType PermissionType
     */
    @Subscribe(code = EventType.OBSERVABLE_PERMISSION_ASK_CODE, threadMode = ThreadMode.MAIN)
    public void showPermission(String permissionType) {
        // Only one permission dialog is kept: a dialog that is showing is closed before the new
        // one is built.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
            mPermissionDialog = null;
        }
        final String message = PermissionUtil.getPermissionMessage(permissionType);
        // Types with no message show no dialog.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        mPermissionDialog = new ConfirmDialog(this);
        mPermissionDialog.setMessage(message);
        mPermissionDialog.onlyShowOK();
        mPermissionDialog.setLeftTitle("确定");
        mPermissionDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                // 收起软键盘
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        mPermissionDialog.setCancelable(false);
        mPermissionDialog.setCanceledOnTouchOutside(false);
        mPermissionDialog.show();
    }

    private void showNoPaymentDialog() {
        mNoPaymentDialog = new ConfirmDialog(this);
        mNoPaymentDialog.setCancelable(false);
        mNoPaymentDialog.setTitle("待支付");
        mNoPaymentDialog.setMessage("你有一次邀约还未支付")
                .setLeftTitle("查看约会").setRightTitle("取消").setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        }).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                Navigator.goToOrderList(5);
            }
        });
        mNoPaymentDialog.show();
    }

    @Subscribe(code = EventType.OBSERVABLE_SHOW_NEW_USER_GUIDE, threadMode = ThreadMode.MAIN)
    public void showNewUserGuideDialog(Bundle bundle) {
        // 这里触发新版新手引导
        // 动态加载新手引导
        showGuide();
    }

    @Subscribe(code = EventType.OBSERVABLE_SHOW_XJJ_DISCOVER_GUIDE, threadMode = ThreadMode.MAIN)
    public void showDiscoverXjjMaskDialog(Bundle bundle) {
        if (AppConfig.showDiscoverXjjGuide.get()) {
            mDiscoverXjjMaskDialog = new DiscoverXjjMaskDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.showDiscoverXjjGuide.put(false);
                    if (mDiscoverXjjMaskDialog != null)
                        mDiscoverXjjMaskDialog.dismiss();
                }
            });
            mDiscoverXjjMaskDialog.show();
        }
    }

    @Subscribe(code = EventType.FROM_MSG_AGAIN_ORDER_SWITCH_HOME, threadMode = ThreadMode.MAIN)
    public void onMsgAgainOrderSwitchHome(CategoryInfo info) {
        if (mReleaseConfig == null || info == null) {
            return;
        }
        // 上一次选择城市离线
        String offlineCityListJson = AppConfig.offlineCityList.get();
        if (offlineCityListJson != null) {
            ArrayList<String> cityList = new Gson().fromJson(offlineCityListJson, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (cityList != null) {
                MLog.i("offlineCityList.size() = " + cityList.size());
                mReleaseConfig.speedyData.select_city = cityList;
            }
        }
        // 上一次选择城市在线
        String onlineCityListJson = AppConfig.onlineCityList.get();
        if (onlineCityListJson != null) {
            ArrayList<CoachCityList> cityLists = new Gson().fromJson(onlineCityListJson, new TypeToken<ArrayList<CoachCityList>>() {
            }.getType());
            if (cityLists != null) {
                mReleaseConfig.speedyData.coach_city_list = cityLists;
            }
        }

        Navigator.goToPublishFragment(info, mReleaseConfig, true);
    }

    @Override
    public void onMenuIndexSuccess(MainInfo mainInfo, int type) {
        MLog.e("=====================onMenuIndexSuccess====================");
        // All tab fragments are rebuilt on every config load, so tabs from an earlier session are
        // never reused.
        mMainInfo = mainInfo;
        mHomeFragment = CustomerHomeTabFragment.newInstance();
        mDiscoverFragment = StatusFragment.newInstance();
        mBlankFragment = BlankFragment.newInstance();
        mMessageFragment = MessageListFragment.newInstance();
        mPropertyFragment = MeFragment.newInstance();
        // Only type 1 (a login or restart) picks the page by role and waiting state; register (2)
        // and reload (3) always go to the customer home page.
        if (type == 1) {
            if (isWaitGrabPage()) {
                showWaitGrabPage(false);
            } else {
                // is_permanent == 1 shows the customer home page even to a servicer.
                if (mMainInfo.is_permanent == 1) {
                    showCustomerHomePage(false);
                } else {
                    if (UserManager.get().isServicer()) {
                        mSpeedListFragment = SpeedListFragment.newInstance();
                        showServerHomePage(false);
                        // 检查是否有视频聊天呼叫
                        checkCallVideoChat();
                    } else {
                        showCustomerHomePage(false);
                    }
                }
            }
        } else {
            showCustomerHomePage(false);
        }
        AppConfig.showGotoPublishOrder.put(true);
        if (mMainInfo.reg_wel_info != null) {
            Navigator.goToRegisterGuide(mMainInfo.reg_wel_info);
        }
        if (mMainInfo.config != null && mMainInfo.config.socket != null) {
            startReceiverPushMessageService(mMainInfo.config.socket);
        }
        if (mMainInfo.myinfo != null && mMainInfo.is_init_agora == 1) {
            if (VideoChatSignalManager.get().getStatus() == 0) {
                String userId = String.valueOf(mMainInfo.myinfo.uid);
                String token = mMainInfo.agora_token;
                VideoChatSignalManager.get().login(userId, token);
            }
        }
        registerPush();
        hideErrorPage();
        MainActivityPermissionsDispatcher.locationPermissionWithPermissionCheck(this);
        // The 2000 ms delay gives the new tab pages time to attach before the red dots are
        // updated.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                unreadMessageView();
                unreadMsgMe();
                // Prefetch images for customers
                if (!UserManager.get().isServicer() && viewModel != null) {
                    viewModel.prefetchImg();
                }
            }
        }, 2000);
        // 是否存在未支付的订单
        if (mMainInfo.unpaid > 0) {
            showNoPaymentDialog();
        }
        // 弹窗是否存在
        if (mMainInfo.homepage_layer != null && !isWaitGrabPage() && mMainInfo.unpaid == 0) {
            mHomeDialog = new HomeDialog(this, mMainInfo.homepage_layer);
            mHomeDialog.show();
        }
        Intent data = getIntent();
        // A launch intent with an action, such as one from a notification, is handled only after
        // the config has loaded.
        if (data != null && !TextUtils.isEmpty(getIntent().getAction())) {
            openTargetPage(getIntent());
        }
    }

    @Subscribe(code = EventType.OPEN_CHAT_MESSAGE_LIST, threadMode = ThreadMode.MAIN)
    public void switchToMessageList(final Bundle data) {
        MLog.i("chat_uid = " + data.getLong("chat_uid"));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMessageFragment = MessageListFragment.newInstance(data);
                // Slot 0 keeps the fragment of the home layout that is currently active.
                if (mFragments != null && mFragments[0] instanceof SpeedListFragment) {
                    mFragments = new Fragment[]{mSpeedListFragment, mDiscoverFragment, mBlankFragment, mMessageFragment, mPropertyFragment};
                } else {
                    mFragments = new Fragment[]{mHomeFragment.getFragment(), mDiscoverFragment, mBlankFragment, mMessageFragment, mPropertyFragment};
                }
                // Resetting to -1 makes setCurrentTab swap in the new message fragment even when
                // the message tab is already selected.
                if (mCurrentTabIndex == 3) {
                    mCurrentTabIndex = -1;
                }
                setCurrentTab(3, false);
                toggleTabBar(true);
            }
        }, 200);
    }

    @Subscribe(code = EventType.OBSERVABLE_RECEIVE_CHAT_MESSAGE, threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(Bundle data) {
        BinderFragment fragment = mNavigationManager.getActivePage();
        MLog.i("currentPage = " + fragment);
        // The open message list handles incoming messages itself; on other pages they are queued
        // and a refresh is flagged.
        if (fragment instanceof MessageListFragment) {
            return;
        }
        if (data != null) {
            ChatMessageInfo messageInfo = data.getParcelable("data");
            if (messageInfo != null) {
                IMMessageReceiveManager.get().insert(messageInfo);
                mRefreshConversationList = true;
            }
        }
    }

    @Subscribe(code = EventType.REFRESH_CONVERSATION_LIST_CODE, threadMode = ThreadMode.MAIN)
    public void onRefreshConversationList(Bundle data) {
        MLog.e("-->onRefreshConversationList");
        mRefreshConversationList = true;
    }

    @Subscribe(code = EventType.RESET_STATUS_LIST_DATA, threadMode = ThreadMode.MAIN)
    public void onRefreshFeedList(Bundle data) {
        MLog.e("-->onRefreshFeedList");
        if (mDiscoverFragment != null) {
            mDiscoverFragment.resetInstanceState();
        }
    }

    @Subscribe(code = EventType.UPLOAD_VIDEO_EXCEED_LIMIT_SIZE, threadMode = ThreadMode.MAIN)
    public void onShowUpLoadVideoLimit(Bundle data) {
        MLog.e("-->onShowUpLoadVideoLimit");
        showUpLoadVideoLimitDialog();
    }

    private void showGreenNoticeDialog() {
        if (AppConfig.greenNoticeGuide.get()) {
            if (mMainInfo != null && !TextUtils.isEmpty(mMainInfo.green_notice_url)) {
                mGreenNoticeConfirmDialog = new GreenNoticeConfirmDialog(this, mMainInfo.green_notice_url);
                mGreenNoticeConfirmDialog.show();
            }
        }
    }

    /**
     * Setting a field to null lets a fresh fragment be built the next time; resetInstanceState is
     * called first where the fragment supports it.
     */
    private void resetTabs() {
        // 重置各Tab页面
        if (mHomeFragment != null) {
            mHomeFragment.resetInstanceState();
            mHomeFragment = null;
        }
        if (mDiscoverFragment != null) {
            mDiscoverFragment.resetInstanceState();
            mDiscoverFragment = null;
        }
        if (mMessageFragment != null) {
            mMessageFragment.resetInstanceState();
            mMessageFragment = null;
        }
        if (mSpeedListFragment != null) {
            mSpeedListFragment.resetInstanceState();
            mSpeedListFragment = null;
        }
        if (mWaitGrabFragment != null) {
            mWaitGrabFragment.release();
            mWaitGrabFragment = null;
        }
        if (mBlankFragment != null) {
            mBlankFragment = null;
        }
        if (mPropertyFragment != null) {
            mPropertyFragment = null;
        }
    }

    private void dismissAll() {
        if (mCallbackUseCase != null) {
            mCallbackUseCase.destroy();
            mCallbackUseCase = null;
        }
        if (mNotifyEventUseCase != null) {
            mNotifyEventUseCase.destroy();
            mNotifyEventUseCase = null;
        }
        if (mGreenNoticeConfirmDialog != null) {
            mGreenNoticeConfirmDialog.dismiss();
            mGreenNoticeConfirmDialog = null;
        }
        if (mDiscoverXjjMaskDialog != null) {
            mDiscoverXjjMaskDialog.dismiss();
            mDiscoverXjjMaskDialog = null;
        }
        if (mHomeDialog != null) {
            mHomeDialog.dismiss();
            mHomeDialog = null;
        }
        if (mNoPaymentDialog != null) {
            mNoPaymentDialog.dismiss();
            mNoPaymentDialog = null;
        }
        if (mGuideManager != null) {
            mGuideManager.dismiss();
            mGuideManager = null;
        }
    }

    private void showGuide() {
        ImageView imageView = new ImageView(this);
        imageView.setId(View.generateViewId());
        imageView.setImageResource(R.drawable.shouye_faxian);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mGuideManager = new GuideManager(this)
                .highlightViewInOval(ivDiscoverMask);
        // The highlight sits over the discover mask, with the hint image offset by -75 dp and 5
        // dp; 4 is passed as given.
        mGuideManager.addViewRelativeTo(imageView, ivDiscoverMask,
                4,
                DensityUtil.dip2px(this, -75),
                DensityUtil.dip2px(this, 5));

        mGuideManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap replaces the hint with a start button; only tapping that button
                // clears the guide flag and closes the guide.
                if (mGuideManager != null) {
                    mGuideManager.clear();

                    TextView textView = new TextView(MainActivity.this);
                    textView.setText("开启小聚之旅");
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(18);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.btn_all_red_60);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppConfig.showNewUserGuide.put(false);
                            if (mGuideManager != null) {
                                mGuideManager.dismiss();
                            }
                        }
                    });
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(MainActivity.this, 179), DensityUtil.dip2px(MainActivity.this, 49));
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.bottomMargin = DensityUtil.dip2px(MainActivity.this, 250);
                    mGuideManager.addView(textView, params);
                }
            }
        }).setCanceledOnTouch(false).setAlpha(0.7f);
        mGuideManager.show();
    }

    // 注册厂商推送（华为/小米）
    private void registerPush() {
        if (DeviceUtils.isHuawei()) {
            HuaweiPushRevicer.registerPushCallback(this);
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    MLog.i("HUAWEI onConnect=" + rst);
                    // A result code of 0 means success, both for the connect call and for the
                    // token request.
                    if (rst == 0) {
                        HMSAgent.Push.getToken(new GetTokenHandler() {
                            @Override
                            public void onResult(int rtnCode) {
                                MLog.i("HUAWEI getToken onResult=" + rtnCode);
                                if (rtnCode == 0) {
                                    MLog.i("-->华为Token获取成功");
                                }
                            }
                        });
                    }
                }
            });
        } else if (DeviceUtils.isXiaomi()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    private void unregisterPush() {
        if (DeviceUtils.isHuawei()) {
            HuaweiPushRevicer.unRegisterPushCallback(this);
        } else if (DeviceUtils.isXiaomi()) {
            MiPushClient.unregisterPush(this);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_ORDER_TIMEOUT, threadMode = ThreadMode.MAIN)
    public void showTimeOutDialog(final Bundle bundle) {
        if (bundle == null) return;
        // Posted to the handler so the dialog is built after the current event has finished.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                PushMessageInfo pushMessageInfo = bundle.getParcelable("message");
                if (pushMessageInfo == null) {
                    return;
                }
                // Messages whose action is close_video do not show the timeout dialog.
                if (TextUtils.equals("close_video", pushMessageInfo.action)) {
                    return;
                }
                showGrabTimeOutDialog(pushMessageInfo);
            }

        });

    }

    private void showGrabTimeOutDialog(PushMessageInfo pushMessageInfo) {
        mTimeOutDialog = new ConfirmDialog(MainActivity.this);
        mTimeOutDialog.setCancelable(false);
        mTimeOutDialog.setMessage(pushMessageInfo.show_msg).setLeftTitle(pushMessageInfo.enter_msg).onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        if (viewModel != null) {
                            // Confirming the timeout dialog cancels the pending date on the
                            // server.
                            viewModel.cancelDating();
                        }
                    }
                });
        mTimeOutDialog.show();
    }

    @Override
    public void cancelWaitGrab() {
        if (mWaitGrabFragment != null)
            mWaitGrabFragment.release();
        // Clears speeding first, so the page check below sees that waiting has ended.
        setWaitGrabOK(0);
        Fragment pageHome = mNavigationManager.getCurrentHomePage();
        MLog.i("pageHome = " + pageHome);
        if (pageHome instanceof HomeTabListFragment || pageHome instanceof HomeTabListFragment2) {
            mHomeFragment.setActionBar();
        } else if (pageHome instanceof WaitGrabFragment) {
            showCustomerHomePage(false);
        }
    }

    private void showUpLoadVideoLimitDialog() {
        mUpLoadVideoLimitDialog = new ConfirmDialog(this);
        mUpLoadVideoLimitDialog.setMessage("你选取的视频文件太大了，就算我们进行压缩处理还是太大了，你可以试试录制视频");
        mUpLoadVideoLimitDialog.onlyShowOK().setRightTitle("我知道了").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        mUpLoadVideoLimitDialog.setCanceledOnTouchOutside(false);
        mUpLoadVideoLimitDialog.setCancelable(false);
        mUpLoadVideoLimitDialog.show();
    }

    @Subscribe(code = EventType.SHOW_SERVICE_WORKER_NOTICE, threadMode = ThreadMode.MAIN)
    public void onShowWorkerNotice(Bundle data) {
        if (mNavigationManager == null) return;
        if (AppConfig.workerNoticeGuide.get()) {
            BinderFragment fragment = mNavigationManager.getActivePage();
            if (fragment instanceof SpeedListFragment) {
                showWorkerNoticeDialog();
            }
        }
    }

    private void showWorkerNoticeDialog() {
        if (mMainInfo != null) {
            if (mMainInfo.coach_notice != null) {
                mWorkerNoticeConfirmDialog = new WorkerNoticeConfirmDialog(this, mMainInfo.coach_notice);
                mWorkerNoticeConfirmDialog.show();
            }
        }
    }

    private void hideErrorPage() {
        if (mErrorPageLayout != null && mErrorPageLayout.getVisibility() == View.VISIBLE) {
            mErrorPageLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCallVideoChat(final AgoraReceiveEntity receiveEntity) {
        MLog.i("===================onReceiveCallVideoChat==================");
        // Only new-version calls are handled here.
        if (receiveEntity.is_new_version != 1) {
            // 旧版本逻辑，这里不做监听了
            return;
        }
        final String callVideoId = receiveEntity.call_video_id;
        // The last handled call_video_id is stored, so the same call arriving twice from different
        // channels is handled only once.
        if (TextUtils.equals(callVideoId, AppConfig.callVideoChatRouse.get())) {
            // 处理过，这里不消费了
            return;
        }
        MLog.i("call_video_id = " + callVideoId);
        AppConfig.callVideoChatRouse.put(callVideoId);
        // The entity is also kept for onResume, so a call that comes in while the app is in the
        // background is checked again when the app returns to the foreground.
        mReceiveEntity = receiveEntity;
        Apis.sendTrack(callVideoId, "[new version] onReceiveCallVideoChat, 收到视频通话呼叫", null);
        // 检测是否允许处理这次视频聊天
        Apis.checkCallVideoChat(callVideoId, new ResponseListener<ReceiveVideoChatEntity>() {
            @Override
            public void onResponse(ReceiveVideoChatEntity response) {
                if (null != response && response.call_video_info != null && response.call_video_info.is_new_version == 1) {
                    callVideoChat(response.call_video_info);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                MLog.e("onErrorResponse = " + error.getMessage());
            }
        });
    }

    private void checkCallVideoChat() {
        Apis.checkCallVideoChat(null, new ResponseListener<ReceiveVideoChatEntity>() {
            @Override
            public void onResponse(ReceiveVideoChatEntity response) {
                if (null != response && response.call_video_info != null && response.call_video_info.is_new_version == 1) {
                    String callVideoId = response.call_video_info.call_video_id;
                    MLog.i("call_video_id = " + callVideoId);
                    // The id is stored before navigating, so if the same call also arrives as a
                    // push, onReceiveCallVideoChat ignores it.
                    AppConfig.callVideoChatRouse.put(callVideoId);
                    Navigator.goToVideoChat(VideoChatConsts.CALLED_RING, response.call_video_info);
                    Apis.sendTrack(callVideoId, "[new version] checkCallVideoChat, 检测到有人呼叫我", null);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                MLog.e("onErrorResponse = " + error.getMessage());
            }
        });
    }

    private void callVideoChat(AgoraReceiveEntity callVideoChat) {
        if (mReceiveEntity != null) {
            if (callVideoChat != null) {
                mReceiveEntity.is_new_version = callVideoChat.is_new_version;
                mReceiveEntity.is_online = callVideoChat.is_online;
            }
            KeyguardManager km = (KeyguardManager) DatingApp.get().getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            if (km != null) {
                boolean isLocked = km.inKeyguardRestrictedInputMode();
                boolean calling = Utils.isTelephonyCalling();
                MLog.i("isLocked = " + isLocked + "\tcalling = " + calling);
                // The call page opens directly only when the keyguard is not restricting input, no
                // phone call is active and the app is in the foreground. Otherwise the app plays
                // an alert and posts a notification whose type-10 intent onNewIntent recognizes.
                if (!isLocked && !calling && LifecycleHandler.gActivityVisible) {
                    // 当前app目前主进程活着，在前台
                    MLog.i("app目前主进程活着，在前台");
                    Navigator.goToVideoChat(VideoChatConsts.CALLED_RING, mReceiveEntity);
                    mReceiveEntity = null;
                } else {
                    // 当前app目前主进程活着，用户可能按了home键，也可能是处于锁屏状态
                    MLog.i("app目前主进程活着，用户可能按了home键，也可能是处于锁屏状态");
                    VoicePlayManager.get().play(Uri.parse("android.resource://" + DatingApp.get().getPackageName() + "/" + R.raw.alert), false);
                    String callExtra = new Gson().toJson(mReceiveEntity);
                    MLog.i("callExtra = " + callExtra);
                    Intent intent = new Intent("com.torlenor.xiaoju.MainActivity");
                    intent.putExtra("type", Constants.PUSH_MESSAGE_OPEN_VIDEO_CHAT);
                    intent.putExtra("entity", callExtra);
                    NotifyManager.sendNotification(Constants.PUSH_VIDEO_CALLING, "视频聊天", mReceiveEntity.nickname + "邀请你进行视频聊天", intent);
                }
            }

        }
    }

    @Override
    public void onReceive(Intent intent) {
    }
}
