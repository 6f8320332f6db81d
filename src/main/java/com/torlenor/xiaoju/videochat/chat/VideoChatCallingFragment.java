/*
 * Runs the caller's side of a one-to-one video call, from ringing through the live call to the
 * rating step after it ends. The page arguments feed a call request through the view model. Its
 * success result sets beauty options, starts a local preview and joins the RTC channel, either
 * directly or through the signalling channel depending on is_new_version. Engine callbacks and
 * RxBus events post into mHandler or run on the main thread, and they change shared fields such as
 * mVideoChatStatus, mReceiveStreamNum and mCallVideoInfo. Once the peer accepts, delayed posts
 * drive stream pings, a heartbeat loop, a connection check and periodic frame captures until
 * callEnd reports the call, and the server reply then decides between the rating dialog and
 * leaving. Gifts, the lucky-wheel game, camera control and the voice/video switch all work on top
 * of the live call.
 */
package com.torlenor.xiaoju.videochat.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.LuckyWheelGameCallback;
import com.torlenor.xiaoju.callback.ReportCallback;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.common.model.BeautyInfo;
import com.torlenor.xiaoju.common.model.SpanString;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.dialog.VideoChatGiftDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.order.DialogHelper;
import com.torlenor.xiaoju.order.model.UserComment;
import com.torlenor.xiaoju.push.model.PushVideoCallGiftInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallHunupInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallPrice;
import com.torlenor.xiaoju.push.model.PushVideoCallTimerInfo;
import com.torlenor.xiaoju.push.model.PushVideoChatLuckyWheelInvite;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.model.WxBuyBtn;
import com.torlenor.xiaoju.servicer.servicespace.WxBuyDialog;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.ClipboardUtils;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.videochat.agorabridge.RtcEngineCallback;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatRtcManager;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatSignalManager;
import com.torlenor.xiaoju.videochat.agorabridge.VideoPreProcessing;
import com.torlenor.xiaoju.videochat.chat.view.VideoChatView;
import com.torlenor.xiaoju.videochat.chat.viewmodel.VideoChatViewModel;
import com.torlenor.xiaoju.videochat.dialog.CustomerGiftDialog;
import com.torlenor.xiaoju.videochat.dialog.GameActionDialog;
import com.torlenor.xiaoju.videochat.dialog.GoldHintDialog;
import com.torlenor.xiaoju.videochat.dialog.LuckyWheelDialog;
import com.torlenor.xiaoju.videochat.dialog.LuckyWheelGameInvitesDialog;
import com.torlenor.xiaoju.videochat.dialog.VideoChatUserCardDialog;
import com.torlenor.xiaoju.videochat.dialog.listener.CustomGiftDialogListener;
import com.torlenor.xiaoju.videochat.dialog.listener.VideoChatDialogListener;
import com.torlenor.xiaoju.videochat.dialog.listener.VideoChatServiceDialogListener;
import com.torlenor.xiaoju.videochat.gift.LiveGiftActionManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftDataManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftLayoutManager;
import com.torlenor.xiaoju.videochat.model.AgoraReceiveEntity;
import com.torlenor.xiaoju.videochat.model.CallVideoInfo;
import com.torlenor.xiaoju.videochat.model.LuckyGameBlock;
import com.torlenor.xiaoju.videochat.model.LuckyWheelInfo;
import com.torlenor.xiaoju.videochat.model.ReceiveVideoChatEntity;
import com.torlenor.xiaoju.videochat.model.SendGiftEntity;
import com.torlenor.xiaoju.videochat.model.SwitchSignalBlock;
import com.torlenor.xiaoju.videochat.model.VideoChatLuckyWheelResult;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;
import com.torlenor.xiaoju.videochat.util.ConvertYUVTask;
import com.torlenor.xiaoju.videochat.util.ErrorConsts;
import com.torlenor.xiaoju.videochat.util.MyClock;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;
import com.torlenor.xiaoju.videochat.widgets.CountDownView;
import com.torlenor.xiaoju.videochat.widgets.CountdownProgressBar;
import com.torlenor.xiaoju.videochat.widgets.VideoHintView;

import io.agora.rtc.RtcEngine;
import io.reactivex.functions.Consumer;

import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONObject;

/**
 * 视频通话中
 */
public class VideoChatCallingFragment extends MvvmPageFragment<Bundle, VideoChatView, VideoChatViewModel> implements VideoChatView, RtcEngineCallback, ResponseListener<ReceiveVideoChatEntity> {

    private static final String TAG = "RtcEngineEventHandler";

    /**
     * Arguments handed in by newInstance and kept in this field; recordState and restoreState
     * carry them across state saving, and loadData reads the call parameters from them.
     */
    private Bundle mArgumentsBundle;

    /**
     * Flipped on each camera flip from the popup and passed to every ConvertYUVTask, so each
     * captured frame is tagged with the camera that is active.
     */
    private boolean mShowFrontCamera = true;// 是否前置摄像头
    /**
     * Whether the in-call overlay (timer, camera button, header) is visible;
     * clearScreenOrShowButton toggles it, and the auto-hide clock only hides the overlay while
     * this is true.
     */
    private boolean mBottomIsShow = true;//顶层按钮是否显示
    /**
     * Set by the first callEnd, so teardown and the end report happen at most once even when
     * several end triggers (push, peer offline, heartbeat, delayed messages) fire.
     */
    private boolean mEndVideoChat;
    /**
     * Set when a paid lucky-wheel invite sends the user to the pay web page; onWebGoBack then
     * refuses that game and clears the flag.
     */
    private boolean mGameNoMoney;
    /**
     * True while an incoming lucky-wheel invite is being answered; the wheel button ignores taps
     * until a dialog callback clears it.
     */
    private boolean mDisableLuckyWheel;
    /**
     * In the code, true means the local camera is off: the outgoing video is muted and the user's
     * avatar image stands in for the local view. onCallVideoSuccess starts it at false.
     */
    private boolean mCallingOpenCamera;//默认是开的
    /**
     * Cleared by disConnectDelayed when the call ends while another page is on top;
     * onActivityCreated resets it to true and leaves at once.
     */
    private boolean mVisibleCurrentPage = true;
    /**
     * Set when a call fails or times out while this page is not on top; onActivityCreated consumes
     * it and navigates back.
     */
    private boolean mCallTimeout = false;//是否是超时
    /**
     * Set when the call ends while the app is in the background (LifecycleHandler.gActivityVisible
     * false); onResume checks it 100 ms later, shows a toast and leaves.
     */
    private boolean mBackStatus = false;//是否返回
    /**
     * Set when checkConnection found no peer messages after 60 s; onRtcUserOffline then returns
     * early because delayedCallEnd is already ending the call.
     */
    private boolean mNotifyMyNetPoor;//通知对方网络不好
    /**
     * Becomes true when the peer sends a type 3 stream message; from then on, a peer going offline
     * or a hang-up push ends the call as a peer stream error.
     */
    private boolean mCalledReceiveStreamNum;//是否接收对方数据
    /**
     * True while the remote video fills the big window and the local video the small one;
     * changeSurface flips it, and changeCallingShowVideo uses it to pick which window holds the
     * local user.
     */
    private boolean mVideoSwitchState = true;//画面切换判断
    /**
     * True between a successful requestTurntableGame and either an invite answer or the end of the
     * 31 s timer; its value is passed into each newly built LuckyWheelDialog.
     */
    private boolean hasRequested = false;
    /**
     * Gate for the frame-capture callback: opened 8 s after acceptance and again after each
     * check-up interval, and closed as soon as one frame is taken.
     */
    private boolean mNeedCapture = false;

    /**
     * Set by onRtcUserJoined; changeSurface binds the remote renderers to this uid.
     */
    private int rtcOtherUid;//对方id
    /**
     * Stays 0 until onRtcJoinChannelSuccess; every local renderer during the call is bound to this
     * uid.
     */
    private int rtcMyUid;//自己id
    /**
     * Latest values from onRtcNetworkQuality; viewModel.getNetQuality turns the pair into the
     * net-quality string sent with every call report.
     */
    private int mTxQuality;//上网时网络质量
    private int mRxQuality;//下网时网络质量
    /**
     * Counter raised every 100 ms by delayedRefresh and written into mTvMysteryView.
     */
    private int mDemonTotal;
    /**
     * Compared with the RTC uid as a string in onRtcFirstRemoteVideoDecoded, and used as the
     * target of every invite, VOIP notice, gift and card request.
     */
    private String mCoachUid;//服务者uid
    /**
     * Read from the argument bundle in loadData; mOrderNo also keys the rating and lucky-wheel
     * requests, and mFromPage is passed back in the completion event.
     */
    private String mPreId;
    private String mOrderNo;
    private String mFromPage;
    /**
     * Counts every peer stream message, including ones that fail to parse; zero after 60 s
     * triggers checkConnection's end path, and isCharging needs it above zero.
     */
    private int mReceiveStreamNum;//接收数据次数
    /**
     * sendStream stops rescheduling once this exceeds 2; gift messages raise it too, so sent gifts
     * leave fewer ping slots.
     */
    private int mSendStreamNum;//发送数据次数
    /**
     * Starts from the "videoStatus" argument (default CALLING_RING), becomes CALLING_ON_THE_PHONE
     * on the first remote frame from the coach, and VIDEO_CHAT_CALL_END once the end request
     * succeeds, which stops the heartbeat and the remote-video check.
     */
    private int mVideoChatStatus;//控制只运行一次    1:呼叫中 2:通话中,视频已切换 5:通话结束开始等待接收评价信息
    /**
     * 0 for video, 1 for voice only; callVideoSwitchSignal flips it before its request, and the
     * camera button refuses to open the popup while it is 1.
     */
    private int mSwitchSignalType;//默认是 音視頻
    /**
     * Last recharge_blur_show from an immediate timer push; the delayed hang-up message only ends
     * the call while this is still 1.
     */
    private int mRechargeBlurShow;
    /**
     * Lucky-wheel event stored while another page is on top: -1 none, 1 paid invite, 2 free
     * invite, 3 start confirmed, 4 refused, 5 timed out. setTurntableGame replays it on resume and
     * resets it to -1.
     */
    private int mHasReceivedInvite = -1;
    /**
     * Retry budget shared by onInviteFailed, which gives up when it reaches 1, and
     * retryCallVideoChat, which gives up when it reaches 0; each retry decrements it.
     */
    private int mRetryCallCount = 2;
    /**
     * Consecutive heartbeat failures: reset to 0 on each success, and sendHeart ends the call when
     * it equals mHeartCount.
     */
    private int mHeartErrorCount = 0;
    /**
     * Defaults that onCallVideoSuccess replaces with the server's heart_count and heart_time.
     */
    private int mHeartCount = 10;//心跳允许错误的次数
    private int mHeartTime = 30;//心跳发送的时间 单位 s
    /**
     * Data stream created when the peer accepts; every sendMessage call (pings, type 3 notice,
     * gift notices) writes to it.
     */
    private int mStreamId;
    /**
     * Set when the RTC join succeeds; the ending paths compare it with the current time, and more
     * than 10 s of ringing sets hasCallVideoChatGotoOrder.
     */
    private long callVideoChatStartTime = 0;//通话开始时间
    /**
     * Time an off-page lucky-wheel invite arrived; setTurntableGame subtracts the seconds spent
     * away from the invite's time limit and then zeroes it.
     */
    private long mCurrentTimeMillis;

    /**
     * Balances from the call response; mCustomerDiamond is also updated by diamond purchases and
     * gift replies, and the gift and wheel dialogs show it.
     */
    private String mCustomerWallet = "";
    private String mCustomerDiamond = "";

    /**
     * Two renderers per window: mLocalSurfaceView and mRemoteSmallSurfaceView share
     * mLocalVideoViewContainer, while mRemoteSurfaceView and mLocalBigSurfaceView share
     * mRemoteVideoViewContainer; the swap code shows one of each pair at a time.
     */
    private SurfaceView mLocalSurfaceView;//本地预览
    private SurfaceView mLocalBigSurfaceView;//通话中 切换画时中本地大图
    private SurfaceView mRemoteSurfaceView;//远程预览
    private SurfaceView mRemoteSmallSurfaceView;//通话中 切换画时中远程小图

    /**
     * Call response from onCallVideoSuccess, null until it arrives; most handlers check it before
     * use, and refreshUserCard and onBuyMedalVipSuccess replace its chat_card_info.
     */
    private CallVideoInfo mCallVideoInfo;
    private CustomerGiftDialog mCustomerGiftDialog;
    private VideoChatGiftDialog mVideoChatGiftDialog;
    private ConfirmDialog mAlertDialog;
    private ConfirmDialog2 mSwitchSignalDialog;
    private ConfirmDialog mHangupConfirmDialog;
    private ConfirmDialog mErrorDialog;
    private WhiteListDialogFragment mReportDialog;
    private LuckyWheelDialog mLuckyWheelDialog;
    private LuckyWheelGameInvitesDialog mLuckyWheelGameInvitesDialog;
    private LuckyWheelGameInvitesDialog mLuckyWheelGamePayDialog;
    private VideoChatUserCardDialog mVideoChatUserCardDialog;
    private PushVideoChatLuckyWheelInvite mPushVideoChatLuckyWheelInvite;
    private GoldHintDialog mGoldHintDialog;
    private GameActionDialog mGameActionDialog;

    /**
     * 31 s wait timer started after a successful wheel request; cancelled when an invite answer
     * arrives while this page is on top.
     */
    private CountDownTimer countDownTimer;
    /**
     * Built once in onActivityCreated; if it already exists when the activity is re-created, setup
     * is skipped and only the gift list is re-synced.
     */
    private VideoChatRtcManager mVideoChatBridge;
    private ConvertYUVTask mConvertYUVTask;
    /**
     * Inflated once and reused by onCreateView, so bound views and click listeners stay attached
     * when the fragment view is recreated.
     */
    private View mVideoChatRootView;
    private PopupWindow mCameraPopWindow;

    private WxBuyDialog mWxBuyDialog;

    //通话中
    private SimpleDraweeView sdvAvatar;
    private SimpleDraweeView sdvLocalAvatar;
    private FrameLayout mLocalVideoPreviewContainer;
    private FrameLayout mLocalVideoViewContainer;
    private FrameLayout mRemoteVideoViewContainer;
    private TextView mTvMysteryView;
    private View vGoldHintLocation;
    private CountDownView mCountDownView;
    private FrameLayout mFlNoMoneyHint;
    private TextView mTvPayMoney;
    private TextView mTvPayMoneyDesc;
    private RelativeLayout mCallingRingingContainer;
    private FrameLayout mHintContainer;
    private VideoHintView mVhvTips;
    private LinearLayout mLlCancel;
    private LinearLayout mLlCameraSwitch;
    private ImageView mIvCamera;
    private TextView mTvCameraDesc;
    private ImageView mIvCallingLuckyWheel;
    private RelativeLayout mRlHeadContainer;
    private SimpleDraweeView mSdvHeader;
    private SimpleDraweeView mSdvSmallHeader;
    private TextView mTvName;
    private ImageView mIvReport;
    private TextView mTvCallDesc;
    private LinearLayout ll_follow;
    private LinearLayout ll_username;
    private ImageView iv_follow;
    private TextView tv_follow;
    private RelativeLayout mRlTimer;
    private ImageView mIvStop;
    private Chronometer mCmTimer;
    private CountdownProgressBar mStopProgressBar;
    private RelativeLayout mCallingOnThePhoneContainer;
    private ImageView mIvGift;
    private TextView mTvOrder;
    private ImageView mIvCallingCamera;
    private ImageView iv_calling_switch_voice;
    private RelativeLayout mRlLuckyWheelTips;
    private ImageView mIvCloseLuckyWheelTips;
    private SimpleDraweeView mSdvAvatarCallVoice;
    private TextView mTvNicknameCallVoice;
    private MyClock mClock;

    private LiveGiftActionManager mLiveGiftActionManager;
    private LiveGiftLayoutManager mLiveGiftLayoutManager;

    /**
     * Keeps args in a field instead of fragment arguments; recordState and restoreState save and
     * restore that field.
     */
    public static VideoChatCallingFragment newInstance(Bundle args) {
        VideoChatCallingFragment fragment = new VideoChatCallingFragment();
        fragment.mArgumentsBundle = args;
        return fragment;
    }

    /**
     * The call page runs full screen, so the host action bar is hidden whenever it is rebound.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected VideoChatViewModel createViewModel() {
        return new VideoChatViewModel();
    }

    @Override
    public void setData(Bundle args) {

    }

    /**
     * Inflates only on the first call; later calls return the same root, so view fields, click
     * listeners and the gift managers persist. The gift layout manager is built over that root and
     * shares the action manager that queues gifts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mVideoChatRootView == null) {
            mVideoChatRootView = inflater.inflate(getLayoutRes(), container, false);
            setupViews();
            mLiveGiftActionManager = new LiveGiftActionManager();
            mLiveGiftLayoutManager = new LiveGiftLayoutManager(mVideoChatRootView, mLiveGiftActionManager);
        }

        return mVideoChatRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Attaches this fragment as the view model's VideoChatView, the interface through which
        // results such as onCallVideoSuccess are delivered.
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records in AppConfig that voice is switched off while the call page is active; onDestroy
        // puts VOICE_ON_OPEN back.
        AppConfig.voiceOnOff.put(Constants.VOICE_ON_CLOSE);

        // A call that timed out while another page was on top is finished here by navigating back.
        if (mCallTimeout) {
            mCallTimeout = false;
            Navigator.goBack();
        }

        MLog.i(TAG, "mVisibleCurrentPage = " + mVisibleCurrentPage);
        // A call that ended while the page was hidden leaves at once through goBack, which also
        // posts the completion event; the rest of the setup is skipped.
        if (!mVisibleCurrentPage) {
            mVisibleCurrentPage = true;
            goBack();
            return;
        }

        if (mPageFragmentHost != null) {
            mPageFragmentHost.showFullscreen();
        }

        // Tells other listeners of VIDEO_CHAT_CALL_CANCEL to refresh as the call page opens.
        RxBus.get().post(EventType.VIDEO_CHAT_CALL_CANCEL, "refresh");

        // Registers the proximity sensor and headset listeners; onDestroy unregisters both and
        // releases the player.
        VoicePlayManager.get().registerSensorEventListener();
        VoicePlayManager.get().registerHeadsetReceiver(mContext);

        // First run builds the RTC manager, sets the video profile and enables video, then sends
        // the call request and starts frame capture. A later run finds the manager and only
        // re-syncs the gift list when its size differs from the cached one, e.g. 8 gifts in the
        // response but 6 cached forces setGiftList.
        if (mVideoChatBridge == null) {
            mVideoChatBridge = new VideoChatRtcManager(mContext, this);
            mVideoChatBridge.setupVideoProfile();
            mVideoChatBridge.enableVideo();

            loadData(false);
            startCapture();
        } else {
            if (mCallVideoInfo != null) {
                if (mCallVideoInfo.video_gift_info != null && mCallVideoInfo.video_gift_info.size() > 0) {
                    int size = mCallVideoInfo.video_gift_info.size();
                    int giftSize = LiveGiftDataManager.get().getGiftSize();
                    MLog.e("-->size = " + size + "\t giftSize = " + giftSize);
                    if (size != giftSize) {
                        LiveGiftDataManager.get().setGiftList(mCallVideoInfo.video_gift_info, true);
                    }
                }
            }
        }
    }

    /**
     * 获取页面传递过来的参数
     *
     * @param refresh
     */
    @Override
    public void loadData(boolean refresh) {
        // Without arguments the page closes at once. Otherwise videoStatus defaults to
        // CALLING_RING, and the coach uid, pre id and order number go into the call request whose
        // result returns through onCallVideoSuccess or onCallVideoFail.
        if (mArgumentsBundle != null) {
            mVideoChatStatus = mArgumentsBundle.getInt("videoStatus", VideoChatConsts.CALLING_RING);
            MLog.i(TAG, "mVideoChatStatus = " + mVideoChatStatus);
            mCoachUid = mArgumentsBundle.getString("coachUid");
            mPreId = mArgumentsBundle.getString("pre_id");
            mOrderNo = mArgumentsBundle.getString("order_no");
            mFromPage = mArgumentsBundle.getString("_sid");
            viewModel.sendVideoChat(mCoachUid, mPreId, mOrderNo);
        } else {
            Navigator.goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked 100 ms after resume: if the call ended while the app was in the background, the
        // user is told and the page leaves.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MLog.i(TAG, "mBackStatus = " + mBackStatus);
                if (mBackStatus) {
                    mBackStatus = false;
                    ToastUtils.showToast("通话已结束");
                    goBack();
                }
            }
        }, 100);

        // Replays any lucky-wheel event that arrived while another page was on top.
        setTurntableGame();
    }

    @Override
    public void onCallVideoFail(Exception e) {
        // The error message is shown as is and the page pops.
        ToastUtils.showToast(e.getMessage());
        Navigator.goBack();
    }

    @Override
    public void onCallVideoSuccess(CallVideoInfo callVideoInfo) {
        mCallVideoInfo = callVideoInfo;
        // Beauty options come from the server; open_beauty 1 turns them on with the given
        // lightening, smoothness and redness.
        if (mCallVideoInfo.use_beauty != null) {
            BeautyInfo beautyInfo = mCallVideoInfo.use_beauty;
            mVideoChatBridge.setBeautyEffectOptions(beautyInfo.open_beauty == 1, beautyInfo.lightening, beautyInfo.smoothness, beautyInfo.redness);
        }

        // Server values replace the heartbeat defaults and the wallet and diamond balances shown
        // later.
        mHeartCount = mCallVideoInfo.heart_count;
        mHeartTime = mCallVideoInfo.heart_time;
        mCustomerWallet = mCallVideoInfo.account_money;
        mCustomerDiamond = mCallVideoInfo.diamond;

        if (!TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
            Phoenix.with(sdvAvatar).load(mCallVideoInfo.send_big_face);
        }
        // Ringing starts with the camera on: mCallingOpenCamera is false, the button offers to
        // close it, and the local preview starts before the ringing views appear.
        mTvCameraDesc.setText("关闭摄像头");
        mIvCamera.setEnabled(true);
        mCallingOpenCamera = false;
        setupLocalPreviewVideo();
        mVideoChatBridge.startPreview();

        mRlHeadContainer.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mCallVideoInfo.sml_face)) {
            Phoenix.with(mSdvHeader).load(mCallVideoInfo.sml_face);
        }
        SpanString.setText(mTvName, new SpanString(mCallVideoInfo.coach_nickname, mContext));
        mTvCallDesc.setText("正在等待对方接受邀请...");
        mCallingRingingContainer.setVisibility(View.VISIBLE);

        mHintContainer.setVisibility(View.VISIBLE);
        mVhvTips.setData(mCallVideoInfo.show_tips);
        mVhvTips.start();

        // New-version calls join the RTC channel directly and rely on server-side invites;
        // old-version calls join the signalling channel first, and onJoinChannelSuccess joins RTC
        // once it reports success.
        if (mCallVideoInfo.is_new_version == 1) {
            String channelKey = mCallVideoInfo.channel_key;
            String channelId = mCallVideoInfo.channel_name;
            // The stored uid is narrowed with intValue() to the 32-bit int that joinChannel takes.
            int uid32 = AppConfig.uid.get().intValue();
            mVideoChatBridge.joinChannel(channelKey, channelId, uid32);
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onCallVideoSuccess, rtc joinChannel");
        } else {
            VideoChatSignalManager.get().channelJoin(callVideoInfo.channel_name);
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "signal channelJoin");
        }

        LiveGiftDataManager.get().download(callVideoInfo.turntable_list);
    }

    @Override
    public void onRtcUserJoined(int uid, int elapsed) {
        // Records the peer's RTC uid for changeSurface; unlike the other engine callbacks this
        // assignment is not posted to mHandler.
        rtcOtherUid = uid;
        MLog.e(TAG, "--->rtcOtherUid = " + rtcOtherUid);
    }

    @Override
    public void onRtcJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Runs on mHandler: plays the waiting tone looped, records own uid and the ringing start
        // time, invites the peer through signalling for old-version calls, then reports the call
        // to the server.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallVideoInfo != null && viewModel != null) {
                    VoicePlayManager.get().play(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.note_waiting), true);

                    rtcMyUid = uid;
                    MLog.e(TAG, "--->rtcMyUid = " + rtcMyUid);
                    callVideoChatStartTime = System.currentTimeMillis();

                    if (mCallVideoInfo.is_new_version != 1) {
                        VideoChatSignalManager.get().channelInviteUser2(mCallVideoInfo.channel_name, mCoachUid, viewModel.getCallVideoExtras(mCallVideoInfo));
                        viewModel.sendTrack(mCallVideoInfo.call_video_id, "onRtcJoinChannelSuccess, signal channelInviteUser2");
                    } else {
                        MLog.e("[new version] invite user");
                        viewModel.sendTrack(mCallVideoInfo.call_video_id, "onRtcJoinChannelSuccess, [new version] invite user");
                    }

                    String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                    // This fragment is the listener, so the reply goes to
                    // onResponse/onErrorResponse, which retry while the peer is offline or the
                    // request fails.
                    Apis.callVideoChat(mCoachUid, mCallVideoInfo.call_video_id, 0, netQuality, VideoChatCallingFragment.this);
                }
            }
        });
    }

    @Override
    public void onRtcFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs once: only the first decoded frame whose uid matches mCoachUid switches to
                // the live state. Example: uid 12345 and mCoachUid "12345" match via
                // String.valueOf; a later frame sees CALLING_ON_THE_PHONE and is ignored.
                if (mVideoChatStatus != VideoChatConsts.CALLING_ON_THE_PHONE && TextUtils.equals(String.valueOf(uid), mCoachUid)) {
                    mVideoChatStatus = VideoChatConsts.CALLING_ON_THE_PHONE;
                    AppConfig.hasCallVideoChatGotoOrder.put(false);
                    if (mCallVideoInfo != null && viewModel != null) {
                        String s = "onRtcFirstRemoteVideoDecoded uid=" + uid + "|elapsed=" + elapsed;
                        viewModel.sendTrack(mCallVideoInfo.call_video_id, s);
                    }

                    // With the camera off, the small window shows the user's avatar and the
                    // outgoing video stays muted; with it on, the local video is bound to the
                    // small window under own uid.
                    sdvLocalAvatar.setVisibility(mCallingOpenCamera ? View.VISIBLE : View.GONE);
                    if (mCallingOpenCamera) {
                        if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                            Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.send_big_face);
                        }
                    } else {
                        setupLocalVideo();
                        mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, rtcMyUid);
                    }
                    mVideoChatBridge.muteLocalVideoStream(mCallingOpenCamera);
                    mVideoChatBridge.muteLocalAudioStream(false);

                    // The preview view is removed before the remote big view is set up; ringing
                    // views then hide, live views show and the 10 s auto-hide clock starts.
                    releaseLocalPreviewVideo();
                    setupRemoteVideo();
                    // The uid check above means mCoachUid equals String.valueOf of an int here, so
                    // Integer.valueOf parses it back to the same uid.
                    mVideoChatBridge.setupRemoteVideo(mRemoteSurfaceView, Integer.valueOf(mCoachUid));

                    hideCallingViews();
                    showCalledViews();
                    clearScreenClock();
                }
            }
        });
    }

    @Override
    public void onRtcReceiveStreamMessage(int uid, int streamId, byte[] data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each message counts toward mReceiveStreamNum even when it fails to parse. A type
                // 3 body is what checkConnection sends when it received nothing, so getting one
                // marks the peer's receiving side as failing.
                try {
                    String text = new String(data);
                    if (new JSONObject(text).optInt("type") == 3) {
                        mCalledReceiveStreamNum = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mReceiveStreamNum++;
            }
        });
    }

    private void leaveChannel(int error_code, String message) {
        // Error-path teardown: ends the signalling invite for old-version calls, leaves the
        // channel, then reports a refusal carrying the error code and text plus a VOIP notice with
        // 1. Without call info or view model nothing is done at all.
        if (mCallVideoInfo != null && viewModel != null) {
            if (mCallVideoInfo.is_new_version != 1) {
                VideoChatSignalManager.get().channelInviteEnd(mCallVideoInfo.channel_name, mCoachUid);
            }
            leaveChannel();
            String s = "onRtcError(error_code = " + error_code + ")" + message;
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, s, netQuality);
            viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1, netQuality);
        }
    }

    @Override
    public void onRtcNetworkQuality(int uid, int txQuality, int rxQuality) {
        // The uid is not checked, so the last report from any user sets both values read by later
        // call reports.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTxQuality = txQuality;
                mRxQuality = rxQuality;
            }
        });
    }

    @Subscribe(code = EventType.OBSERVABLE_REFRESH_USER_CARD, threadMode = ThreadMode.MAIN)
    public void refreshUserCard(String event) {
        // Re-fetches the coach card and replaces only chat_card_info; errors are ignored.
        Apis.refreshUserCard(mCoachUid, new ResponseListener<CallVideoInfo>() {
            @Override
            public void onErrorResponse(Exception e) {

            }

            @Override
            public void onResponse(CallVideoInfo callVideoInfo) {
                if (mCallVideoInfo != null) {
                    mCallVideoInfo.chat_card_info = callVideoInfo.chat_card_info;
                }
            }
        });
    }

    /**
     * 已加入房间
     */
    @Subscribe(code = EventType.OBSERVABLE_CALLING_CHANNEL_JOINED, threadMode = ThreadMode.MAIN)
    public void onJoinChannelSuccess(String event) {
        // Old-version flow: once signalling reports the channel joined, the RTC channel is joined
        // with the same key, channel name and own 32-bit uid.
        if (mCallVideoInfo != null && mVideoChatBridge != null && viewModel != null) {
            String channelKey = mCallVideoInfo.channel_key;
            String channelId = mCallVideoInfo.channel_name;
            int uid32 = AppConfig.uid.get().intValue();
            mVideoChatBridge.joinChannel(channelKey, channelId, uid32);
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "signal onJoinChannelSuccess, rtc joinChannel");
        }
    }

    /**
     * 当呼叫被对方收到时触发
     */
    @Subscribe(code = EventType.OBSERVABLE_INVITED_RECEIVED_BY_PEER, threadMode = ThreadMode.MAIN)
    public void onInviteReceivedByPeer(Bundle extras) {
        // The peer's device has the invite, so the looped tone switches to ringing; playback
        // errors are only logged.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onInviteReceivedByPeer, 当呼叫被对方收到时触发");
        }

        try {
            VoicePlayManager.get().play(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.note_ringing), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(code = EventType.USER_BUY_DIAMONDS, threadMode = ThreadMode.MAIN)
    public void onUserBuyDiamonds(String diamond) {
        // Diamond balance from a purchase elsewhere; the gift dialog shows it on its next open.
        mCustomerDiamond = diamond;
    }

    /**
     * 当呼叫被对方接受时触发
     */
    @Subscribe(code = EventType.OBSERVABLE_INVITED_ACCEPT_BY_PEER, threadMode = ThreadMode.MAIN)
    public void onInviteAcceptedByPeer(Bundle extras) {
        // Peer accepted (old-version flow). Stops the tone and arms a 10 s check that leaves if no
        // remote frame arrives.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onInviteAcceptedByPeer, 当呼叫被对方接受时触发");
        }

        VoicePlayManager.get().stopVoice();
        mTvCallDesc.setText("已连接，正在接收画面...");
        checkRemoteVideoTransferFail();

        // The data stream is created before the first ping, and mCalledReceiveStreamNum is reset
        // so only type 3 messages after acceptance count.
        mStreamId = mVideoChatBridge.createDataStream();
        mCalledReceiveStreamNum = false;//是否接收对方数据
        sendStream();

        // The 60 s no-data check runs only when disable_stream is 0; heartbeat and frame capture
        // start in either case.
        if (mCallVideoInfo != null && mCallVideoInfo.disable_stream == 0) {
            checkConnection();
        }
        sendHeart();
        sendCapture();
    }

    /**
     * 当呼叫被对方拒绝时触发
     */
    @Subscribe(code = EventType.OBSERVABLE_CALLED_REFUSE_VIDEO_CHAT, threadMode = ThreadMode.MAIN)
    public void onInviteRefusedByPeer(Bundle extras) {
        // Leaves before tracking, tells the user the coach is busy, and pops 100 ms later.
        leaveChannel();
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onInviteRefusedByPeer, 当呼叫被对方拒绝时触发");
        }
        ToastUtils.showToast("当前服务者正忙，换个人或稍后再试");
        delayedBack();
    }

    /**
     * 当呼叫被自己结束时触发
     */
    @Subscribe(code = EventType.OBSERVABLE_INVITE_END_BY_MYSELF, threadMode = ThreadMode.MAIN)
    public void onInviteEndByMyself(Bundle extras) {
    }

    /**
     * 加入房间失败
     */
    @Subscribe(code = EventType.OBSERVABLE_CALLING_CHANNEL_JOIN_FAILED, threadMode = ThreadMode.MAIN)
    public void onChannelJoinFailed(Bundle extras) {
        // Signalling could not join the channel: leave, track the channel id and error code, and
        // pop right away.
        leaveChannel();
        if (mCallVideoInfo != null && viewModel != null) {
            String s = "signal onChannelJoinFailed" +
                    extras.getString("channelID") + "[ecode="
                    + extras.getInt("ecode") + "]";
            viewModel.sendTrack(mCallVideoInfo.call_video_id, s);
        }
        ToastUtils.showToast("拨打失败，请重新拨打");
        Navigator.goBack();
    }

    /**
     * 当呼叫失败时触发，可能的原因：对方不在线，或者网络有问题
     */
    @Subscribe(code = EventType.OBSERVABLE_CALLING_INVITE_FAILED, threadMode = ThreadMode.MAIN)
    public void onInviteFailed(final Bundle extras) {
        // With the default budget of 2, the first failure retries after 3 s and drops the budget
        // to 1, and the next failure gives up through inviteFailed. The budget is shared with
        // retryCallVideoChat, so earlier retries there shorten this path.
        MLog.i(TAG, "mRetryCallCount = " + mRetryCallCount);
        if (mRetryCallCount == 1) {
            long callEndTime = System.currentTimeMillis() - callVideoChatStartTime;
            MLog.i("callEndTime = " + callEndTime);
            // Ringing that lasted more than 10 s since the RTC join sets
            // hasCallVideoChatGotoOrder.
            if (callVideoChatStartTime > 0 && callEndTime > 10 * 1000) {// 主动结束用户端发送评论
                AppConfig.hasCallVideoChatGotoOrder.put(true);
            }
            inviteFailed(extras);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRetryCallCount--;
                    if (mCallVideoInfo != null && viewModel != null) {
                        if (mCallVideoInfo.is_new_version != 1) {
                            VideoChatSignalManager.get().channelInviteUser2(mCallVideoInfo.channel_name, mCoachUid, viewModel.getCallVideoExtras(mCallVideoInfo));
                        }
                        // Re-sends the invite for old-version calls and a VOIP notice with 0 for
                        // both versions.
                        viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 0, null);
                    }
                }
            }, 3 * 1000);
        }
    }

    /**
     * 推送结束俘获
     *
     * @param pushVideoCallHunupInfo
     */
    @Subscribe
    public void pushEndCall(PushVideoCallHunupInfo pushVideoCallHunupInfo) {
        // In the background the tone stops and mBackStatus makes onResume leave when the app
        // returns.
        if (!LifecycleHandler.gActivityVisible) {
            VoicePlayManager.get().stopVoice();
            mBackStatus = true;
        }

        if (mCallVideoInfo != null && viewModel != null) {
            String s = "pushEndCall type=" + pushVideoCallHunupInfo.type;
            viewModel.sendTrack(mCallVideoInfo.call_video_id, s);
        }

        // If the peer earlier reported that it receives nothing, any hang-up push is treated as a
        // peer stream error and the push type is not examined.
        if (mCalledReceiveStreamNum) {// 是否接收对方数据
            ToastUtils.showToast("对方网络异常，通话已结束");
            callEnd(ErrorConsts.CALL_STREAM_ERROR);
            return;
        }

        MLog.i(TAG, "pushVideoCallHunupInfo.type = " + pushVideoCallHunupInfo.type);
        // The server message is shown for every type except "end"; the "end" branch below does
        // nothing further.
        if (!TextUtils.equals("end", pushVideoCallHunupInfo.type) && !TextUtils.isEmpty(pushVideoCallHunupInfo.message)) {
            ToastUtils.showToast(pushVideoCallHunupInfo.message);
        }

        if (TextUtils.equals("end", pushVideoCallHunupInfo.type)) {

        } else if (TextUtils.equals("nomoney", pushVideoCallHunupInfo.type)) {
            ToastUtils.showToast("余额不足，通话已结束");
            callEnd(ErrorConsts.CALL_NO_MONEY);
        } else if (TextUtils.equals("timeout", pushVideoCallHunupInfo.type)) {
            ToastUtils.showToast("当前服务者可能不方便，稍后再试试吧");

            long callEndTime = System.currentTimeMillis() - callVideoChatStartTime;
            MLog.i("callEndTime = " + callEndTime);
            if (callVideoChatStartTime > 0 && callEndTime > 10 * 1000) {// 主动结束用户端发送评论
                AppConfig.hasCallVideoChatGotoOrder.put(true);
            }

            if (mCallVideoInfo != null && mCallVideoInfo.is_new_version != 1) {
                VideoChatSignalManager.get().channelInviteEnd(mCallVideoInfo.channel_name, mCoachUid);
            }
            leaveChannel();

            if (viewModel != null) {
                String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                viewModel.sendVOIP(mCoachUid, pushVideoCallHunupInfo.call_video_id, 1, netQuality);
            }
            if (isCurrentPage()) {// 当前页面
                delayedBack();
            } else {
                VoicePlayManager.get().stopVoice();
                mCallTimeout = true;
            }
        } else if (TextUtils.equals("noheart", pushVideoCallHunupInfo.type)) {
            // "noheart" and "system" end through callEnd with their own reasons; callEnd's guard
            // makes a second end trigger a no-op.
            ToastUtils.showToast("网络连接失败，请重新拨打");
            callEnd(ErrorConsts.CALLING_NET_ERROR);
        } else if (TextUtils.equals("system", pushVideoCallHunupInfo.type)) {
            ToastUtils.showToast("通话已结束");
            callEnd(ErrorConsts.CALL_END_SYSTEM);
        }
    }

    /**
     * 俘获推送过来的电话价格
     *
     * @param pushVideoCallPrice
     */
    @Subscribe
    public void pushCallPrice(PushVideoCallPrice pushVideoCallPrice) {
        // Stores prom_price in mCustomerWallet and refreshes any created gift and wheel dialogs
        // with the current diamond balance.
        if (pushVideoCallPrice != null) {
            mCustomerWallet = pushVideoCallPrice.prom_price;
            MLog.i(TAG, pushVideoCallPrice);

            if (mCustomerGiftDialog != null) {
                mCustomerGiftDialog.setWallet(mCustomerDiamond);
            }
            if (mLuckyWheelDialog != null) {
                mLuckyWheelDialog.setWallet(mCustomerDiamond);
            }
        }
    }

    /**
     * 俘获推送计时器
     *
     * @param pushVideoCallTimerInfo
     */
    @Subscribe
    public void pushCallTimer(PushVideoCallTimerInfo pushVideoCallTimerInfo) {
        // Tracked even before the null check below, so a null push still reaches toString.
        if (viewModel != null && mCallVideoInfo != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "pushCallTimer()" + pushVideoCallTimerInfo.toString());
        }

        if (pushVideoCallTimerInfo != null) {
            // Timer pushes are ignored until the call is live.
            if (mVideoChatStatus == VideoChatConsts.CALLING_ON_THE_PHONE) {
                // Immediate pushes show or hide the blurred recharge overlay; other pushes go to
                // setNoMoney for the countdown hint.
                if (pushVideoCallTimerInfo.recharge_blur_immediate == 1) {// 即时点，
                    mRechargeBlurShow = pushVideoCallTimerInfo.recharge_blur_show;
                    if (mRechargeBlurShow == 1) {// 显示
                        mFlNoMoneyHint.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(pushVideoCallTimerInfo.recharge_blur_btn)) {// 按钮文字
                            mTvPayMoney.setText(pushVideoCallTimerInfo.recharge_blur_btn);
                        }
                        if (!TextUtils.isEmpty(pushVideoCallTimerInfo.recharge_blur_text)) {// 引导文字
                            mTvPayMoneyDesc.setText(pushVideoCallTimerInfo.recharge_blur_text);
                        }
                        // Hang-up deadline is recharge_blur_countdown + 5 seconds: a countdown of
                        // 25 ends the call 30 s later unless a newer push replaces the message or
                        // sets recharge_blur_show to something other than 1.
                        delayedEndCall(pushVideoCallTimerInfo.recharge_blur_countdown + 5);

                        // The pay button opens recharge_url from the call response.
                        RxView.clicks(mTvPayMoney, new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (mCallVideoInfo != null) {
                                    Navigator.goToWebFragment(mCallVideoInfo.recharge_url);
                                }
                            }
                        });
                    } else {
                        mFlNoMoneyHint.setVisibility(View.GONE);
                    }
                } else {
                    setNoMoney(pushVideoCallTimerInfo);
                }
            }
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_HIDE_VIDEO_CREATE_ORDER, threadMode = ThreadMode.MAIN)
    public void hideVideoCreateOrder(String location) {
        // Another part of the app asked to hide the order button.
        mTvOrder.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Leaves full screen, resets gift views and the gift queue, and closes every dialog before
        // the base class tears the view down.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.clearFullscreen();
        }

        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
        }

        dismissAllDialog();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Teardown order: restore the voice setting, drop the gift managers and gold hint, leave
        // the channel before destroying the RTC manager, release gift data and audio, then clear
        // pending hang-up messages.
        AppConfig.voiceOnOff.put(Constants.VOICE_ON_OPEN);

        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
            mLiveGiftLayoutManager = null;
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
            mLiveGiftActionManager = null;
        }

        if (mGoldHintDialog != null) {
            if (mGoldHintDialog.isShow()) {
                mGoldHintDialog.dismissAllowingStateLoss();
            }
            mGoldHintDialog = null;
        }

        leaveChannel();
        if (mVideoChatBridge != null) {
            mVideoChatBridge.destroy();
        }

        LiveGiftDataManager.get().release();

        VoicePlayManager.get().stopVoice();
        VoicePlayManager.get().unregisterSensorEventListener();
        VoicePlayManager.get().unregisterHeadsetReceiver(mContext);
        VoicePlayManager.get().release();

        // Clearing and nulling the handler stops a pending no-money hang-up from running after
        // destroy, and delayedEndCall's null check then schedules nothing.
        if (mDelayedCallEndHandler != null) {
            mDelayedCallEndHandler.removeCallbacksAndMessages(null);
            mDelayedCallEndHandler = null;
        }

        super.onDestroy();
    }

    private void dismissAllDialog() {
        // Dismisses and forgets each dialog that exists; fragment dialogs use
        // dismissAllowingStateLoss, and the custom gift dialog only when it is showing.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        if (mVideoChatGiftDialog != null) {
            mVideoChatGiftDialog.dismiss();
            mVideoChatGiftDialog = null;
        }
        if (mHangupConfirmDialog != null) {
            mHangupConfirmDialog.dismiss();
            mHangupConfirmDialog = null;
        }
        if (mCustomerGiftDialog != null) {
            if (mCustomerGiftDialog.isShow()) {
                mCustomerGiftDialog.dismissAllowingStateLoss();
            }
            mCustomerGiftDialog = null;
        }
        if (mLuckyWheelGameInvitesDialog != null) {
            mLuckyWheelGameInvitesDialog.dismiss();
            mLuckyWheelGameInvitesDialog = null;
        }
        if (mLuckyWheelGamePayDialog != null) {
            mLuckyWheelGamePayDialog.dismiss();
            mLuckyWheelGamePayDialog = null;
        }
        if (mLuckyWheelDialog != null) {
            mLuckyWheelDialog.dismiss();
            mLuckyWheelDialog = null;
        }
        if (mVideoChatUserCardDialog != null) {
            mVideoChatUserCardDialog.dismiss();
            mVideoChatUserCardDialog = null;
        }
        if (mCameraPopWindow != null) {
            mCameraPopWindow.dismiss();
            mCameraPopWindow = null;
        }
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
            mErrorDialog = null;
        }
        if (mSwitchSignalDialog != null) {
            mSwitchSignalDialog.dismiss();
            mSwitchSignalDialog = null;
        }
        if (mReportDialog != null) {
            mReportDialog.dismissAllowingStateLoss();
            mReportDialog = null;
        }
    }

    private void leaveChannel() {
        // Shared teardown for every ending path: leaves the RTC channel and stops the preview,
        // leaves the signalling channel for old-version calls, and stops frame capture. It only
        // checks that the manager and call info exist.
        if (mVideoChatBridge != null) {
            mVideoChatBridge.leaveChannel();
            mVideoChatBridge.stopPreview();
        }
        if (mCallVideoInfo != null && mCallVideoInfo.is_new_version != 1) {
            VideoChatSignalManager.get().channelLeave(mCallVideoInfo.channel_name);
        }

        VideoPreProcessing.stopCapture();
    }

    private boolean isCharging() {// 是否执行计费
        // A call counts as billed only when at least one peer stream message arrived and the
        // chronometer text parses to more than 0 seconds; with no peer messages the result is
        // false whatever the timer shows.
        if (viewModel != null && mCmTimer != null) {
            String chronometer = mCmTimer.getText().toString();
            int totalTime = viewModel.getChronometerSeconds(chronometer);
            MLog.i(TAG, "totalTime = " + totalTime);
            if (mReceiveStreamNum > 0 && totalTime > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通话结束
     *
     * @param finishType 结束类型
     */
    private void callEnd(String finishType) {
        // Only the first trigger runs past this guard. The reported time comes from the
        // chronometer text, together with the received message count, net quality and a reason
        // text from the view model; the reply goes to onEndVideoChatSuccess or onEndVideoChatFail.
        if (mEndVideoChat) {
            return;
        }
        mEndVideoChat = true;

        leaveChannel();
        // Without call info, view model or timer the channel is still left, but no end report is
        // sent and so no follow-up navigation happens here.
        if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
            String chronometer = mCmTimer.getText().toString();
            int totalTime = viewModel.getChronometerSeconds(chronometer);
            MLog.i(TAG, "totalTime = " + totalTime);
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            String reasonStr = viewModel.getCallEndDesc(finishType);

            endVideoChat(mCallVideoInfo.call_video_id, totalTime, finishType, mReceiveStreamNum, netQuality, reasonStr);
        }
    }

    /**
     * 发送纯文本消息
     */
    private void sendStream() {
        // Ping loop started on acceptance; returns before sending if the RTC manager is gone.
        if (mVideoChatBridge == null) {
            return;
        }
        MLog.i(TAG, "mReceiveStreamNum = " + mReceiveStreamNum);
        // Counts 0, 1 and 2 pass, so without gifts three pings go out at 0 s, 5 s and 10 s after
        // acceptance and the loop then stops.
        if (mSendStreamNum > 2) {
            MLog.i(TAG, "sendStream() ");
            return;
        }

        // Type 1 marks a plain ping; the peer's handler here only treats type 3 specially.
        String text = "{\"type\":1,\"data\":\"" + "sendStream" + "\"}";
        mVideoChatBridge.sendMessage(mStreamId, text);

        mSendStreamNum++;
        MLog.i(TAG, "mSendStreamNum = " + mSendStreamNum);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendStream();
            }
        }, 5 * 1000);
    }

    /**
     * 检查是否接受到对方数据
     */
    private void checkConnection() {
        // One-shot check 60 s after acceptance: with no peer message received, tell the peer with
        // a type 3 message, mark own network as poor and end the call one second later. Exceptions
        // are only logged.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mReceiveStreamNum == 0) {
                        mVideoChatBridge.sendMessage(mStreamId, "{\"type\":3,\"data\":\"" + "ReceiveStreamNum:0" + "\"}");
                        mNotifyMyNetPoor = true;
                        delayedCallEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 60 * 1000);
    }

    /**
     * 延迟挂断
     */
    private void delayedCallEnd() {
        // Ends the call one second after the toast, with a stream-error reason.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("建立连接失败，通话已结束");
                callEnd(ErrorConsts.CALL_STREAM_ERROR);
            }
        }, 1 * 1000);
    }

    /**
     * Heartbeat loop: the success and fail handlers call back here after each request. With the
     * default count of 10, the tenth failure in a row ends the call on the next pass; success
     * resets the count to 0.
     */
    private void sendHeart() {
        if (mHeartErrorCount == mHeartCount) {
            ToastUtils.showToast("连接失败，请重新拨打");
            callEnd(ErrorConsts.CALLING_NET_ERROR);
        } else {
            // Each beat is sent mHeartTime seconds after the previous result, e.g. 30 s by
            // default, with the net quality current at send time.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewModel != null && mCallVideoInfo != null) {
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        sendHeart(mCallVideoInfo.call_video_id, netQuality);
                    }
                }
            }, mHeartTime * 1000);
        }
    }

    /**
     * One heartbeat request whose result feeds onSendHeartSuccess or onSendHeartFail, which keep
     * the loop going.
     */
    private void sendHeart(String call_video_id, String netQuality) {
        Apis.sendHeart(call_video_id, netQuality, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                onSendHeartSuccess();
            }

            @Override
            public void onErrorResponse(Exception e) {
                onSendHeartFail(e);
            }
        });
    }

    /**
     * 发送截图
     */
    private void sendCapture() {
        // Opens the capture gate 8 s after acceptance; startCapture's frame callback takes the
        // next suitable frame from then on.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNeedCapture = true;
            }
        }, 8 * 1000);
    }

    /**
     * 10 s after acceptance, if no remote frame has moved the state to CALLING_ON_THE_PHONE and
     * the call has not ended, report a connect-error refusal and pop.
     */
    private void checkRemoteVideoTransferFail() {// 检查 视频传输是否失败  等待10秒 没有视频画面 提示重试
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoChatStatus == VideoChatConsts.VIDEO_CHAT_CALL_END) {// 如果主动结束通话，不操作
                    return;
                }

                if (mVideoChatStatus != VideoChatConsts.CALLING_ON_THE_PHONE) {
                    if (mCallVideoInfo != null && viewModel != null) {
                        ToastUtils.showToast("服务者视频画面传输失败，请重试");
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);

                        String s = "checkRemoteVideoTransferFail(收到服务者已接受视频通话邀请的消息，但是视频画面传输失败)";
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, ErrorConsts.REFUSE_CONNECT_ERROR, s, netQuality);
                    }
                    Navigator.goBack();
                    // In the background mBackStatus also makes onResume leave when the app
                    // returns.
                    if (!LifecycleHandler.gActivityVisible) {
                        mBackStatus = true;
                    }
                }
            }
        }, 10 * 1000);
    }

    @Override
    public void onSendHeartSuccess() {
        // After the end request succeeded the loop stops here; otherwise the failure count resets
        // and the next beat is scheduled.
        if (mVideoChatStatus == VideoChatConsts.VIDEO_CHAT_CALL_END) {// 如果主动结束通话，不操作
            return;
        }

        mHeartErrorCount = 0;
        sendHeart();
    }

    @Override
    public void onSendHeartFail(Exception e) {
        // After the end request succeeded the loop stops; otherwise the failure is counted and
        // sendHeart decides whether to end the call or schedule another beat.
        if (mVideoChatStatus == VideoChatConsts.VIDEO_CHAT_CALL_END) {// 如果主动结束通话，不操作
            return;
        }

        mHeartErrorCount++;
        sendHeart();
    }

    @Override
    public void onEndVideoChatSuccess(BaseInfo baseInfo) {
        // Marks the call ended, which stops the heartbeat and the remote-video check, and shows
        // the server message if any.
        mVideoChatStatus = VideoChatConsts.VIDEO_CHAT_CALL_END;
        if (!TextUtils.isEmpty(baseInfo.msg)) {
            ToastUtils.showToast(baseInfo.msg);
        }

        // The rating request goes out only for a billed call while this page is on top; otherwise
        // the page leaves through disConnectDelayed.
        if (isCharging() && isCurrentPage()) {
            getUserComment(mOrderNo);
        } else {
            disConnectDelayed();
        }
    }

    @Override
    public void onEndVideoChatFail(Exception e) {
        // A failed end report still leaves the page.
        disConnectDelayed();
    }

    @Override
    public void onGetUserCommentSuccess(UserComment userComment) {
        // show_comment 1 while on top swaps the video for the coach's big image and opens the
        // rating dialog; leaving then waits for the dialog's dismiss event in
        // onDismissCommentDialog.
        if (viewModel != null && mCallVideoInfo != null) {
            String s = "onGetUserCommentSuccess show_comment=" + userComment.show_comment;
            viewModel.sendTrack(mCallVideoInfo.call_video_id, s);
        }

        if (userComment.show_comment == 1 && isCurrentPage()) {
            if (mCallVideoInfo != null) {
                if (!TextUtils.isEmpty(mCallVideoInfo.big_face)) {
                    mLocalVideoViewContainer.setVisibility(View.GONE);
                    mRemoteVideoViewContainer.setVisibility(View.GONE);
                    sdvAvatar.setVisibility(View.VISIBLE);
                    Phoenix.with(sdvAvatar).load(mCallVideoInfo.big_face);
                }
            }
            MLog.e(TAG, "showEvaluateServicerDialog");
            DialogHelper.showEvaluateServicerDialog(mOrderNo, 1, getFragmentManager());
        } else {
            disConnectDelayed();
        }
    }

    @Override
    public void onGetUserCommentFail(Exception e) {
        // Without rating data the page leaves.
        disConnectDelayed();
    }


    /**
     * Opens the wheel dialog 100 ms later with its start button enabled, for a game this user
     * starts.
     */
    public void startTurntableGame() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelDialog(true);
            }
        }, 100);
    }

    @Subscribe(code = EventType.OBSERVABLE_COMMENT_DIALOG_DISMISS, threadMode = ThreadMode.MAIN)
    public void onDismissCommentDialog(String isTipsComment) {
        // The rating dialog closed, so the page can leave.
        DialogHelper.hideEvaluateServicerDialog();
        disConnectDelayed();
    }

    /**
     * Leaves now if this page is on top; otherwise onActivityCreated leaves later, and in the
     * background onResume does too.
     */
    private void disConnectDelayed() {
        if (isCurrentPage()) {// 当前页面
            goBack();
        } else {
            mVisibleCurrentPage = false;
        }

        if (!LifecycleHandler.gActivityVisible) {
            mBackStatus = true;
        }
    }


    /**
     * Posts OBSERVABLE_VIDEO_CHAT_COMPLETED with the origin page and order number before popping
     * this page.
     */
    private void goBack() {
        MLog.i(TAG, "goBack() mFromPage = " + mFromPage);
        Bundle bundle = new Bundle();
        bundle.putString("fromPage", mFromPage);
        bundle.putString("order_no", mOrderNo);
        RxBus.get().post(EventType.OBSERVABLE_VIDEO_CHAT_COMPLETED, bundle);
        Navigator.goBack();
    }

    /**
     * True only when the host reports "video_chat_calling" as the current page; false when there
     * is no host.
     */
    private boolean isCurrentPage() {
        boolean isCurrentPage = false;
        if (mPageFragmentHost != null) {
            String pageName = mPageFragmentHost.getCurrentPage();
            MLog.i(TAG, "pageName = " + pageName);
            isCurrentPage = TextUtils.equals("video_chat_calling", pageName);
        }
        return isCurrentPage;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Looks up views in the retained root, so it works only after onCreateView inflated it.
        return mVideoChatRootView.findViewById(id);
    }

    private void setupViews() {
        //通话中
        sdvAvatar = findViewById(R.id.sdv_avatar);
        sdvLocalAvatar = findViewById(R.id.sdv_local_avatar);
        mLocalVideoPreviewContainer = findViewById(R.id.local_video_preview_container);
        mLocalVideoViewContainer = findViewById(R.id.local_video_view_container);
        mRemoteVideoViewContainer = findViewById(R.id.remote_video_view_container);
        mTvMysteryView = findViewById(R.id.tv_mystery_view);
        vGoldHintLocation = findViewById(R.id.v_gold_hint_location);
        mCountDownView = findViewById(R.id.recharge_hint_process);
        mFlNoMoneyHint = findViewById(R.id.fl_no_money_hint);
        mTvPayMoney = findViewById(R.id.tv_pay_money);
        mTvPayMoneyDesc = findViewById(R.id.tv_pay_money_desc);
        mCallingRingingContainer = findViewById(R.id.calling_ringing_container);
        mHintContainer = findViewById(R.id.hint_container);
        mVhvTips = findViewById(R.id.vhv_tips);
        mLlCancel = findViewById(R.id.ll_cancel);
        mLlCameraSwitch = findViewById(R.id.ll_camera_switch);
        mIvCamera = findViewById(R.id.iv_camera);
        mTvCameraDesc = findViewById(R.id.tv_camera_desc);
        mIvCallingLuckyWheel = findViewById(R.id.iv_calling_lucky_wheel);
        mRlHeadContainer = findViewById(R.id.rl_head_container);
        mSdvHeader = findViewById(R.id.sdv_header);
        mSdvSmallHeader = findViewById(R.id.sdv_small_header);
        mTvName = findViewById(R.id.tv_name);
        mIvReport = findViewById(R.id.iv_report);
        mTvCallDesc = findViewById(R.id.tv_call_desc);
        ll_follow = findViewById(R.id.ll_follow);
        ll_username = findViewById(R.id.ll_username);
        iv_follow = findViewById(R.id.iv_follow);
        tv_follow = findViewById(R.id.tv_follow);
        mRlTimer = findViewById(R.id.rl_timer);
        mIvStop = findViewById(R.id.iv_stop);
        mCmTimer = findViewById(R.id.cm_timer);
        mStopProgressBar = findViewById(R.id.stop_progress_bar);
        mCallingOnThePhoneContainer = findViewById(R.id.calling_on_the_phone_container);
        mIvGift = findViewById(R.id.iv_gift);
        mTvOrder = findViewById(R.id.tv_order);
        mIvCallingCamera = findViewById(R.id.iv_calling_camera);
        iv_calling_switch_voice = findViewById(R.id.iv_calling_switch_voice);
        mRlLuckyWheelTips = findViewById(R.id.rl_lucky_wheel_tips);
        mIvCloseLuckyWheelTips = findViewById(R.id.iv_close_lucky_wheel_tips);
        mSdvAvatarCallVoice = findViewById(R.id.sdv_avatar_call_voice);
        mTvNicknameCallVoice = findViewById(R.id.tv_nickname_call_voice);

        // Listeners are bound once here, and delayedRefresh starts its 100 ms loop.
        setViewOnClicks();
        delayedRefresh();
    }

    private void setViewOnClicks() {
        RxView.clicks(mLlCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Cancel while ringing: flag the order prompt after more than 10 s of ringing, end
                // the invite, leave, report a self-cancelled refusal and VOIP 1, then pop. Before
                // the call response arrives the tap does nothing.
                if (mCallVideoInfo != null && viewModel != null) {
                    long callEndTime = System.currentTimeMillis() - callVideoChatStartTime;
                    MLog.i("callEndTime = " + callEndTime);
                    if (callVideoChatStartTime > 0 && callEndTime > 10 * 1000) {// 主动结束用户端发送评论
                        AppConfig.hasCallVideoChatGotoOrder.put(true);
                    }

                    if (mCallVideoInfo.is_new_version != 1) {
                        VideoChatSignalManager.get().channelInviteEnd(mCallVideoInfo.channel_name, mCoachUid);
                    }
                    leaveChannel();

                    String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                    viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "当呼叫被自己结束时触发", netQuality);
                    viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1, netQuality);

                    Navigator.goBack();
                }
            }
        });

        RxView.clicks(mLlCameraSwitch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Ringing-stage camera toggle: removes the preview when turning off or rebuilds it
                // when turning on, then flips the flag; the label offers the opposite action and
                // the icon is enabled while the camera is on.
                if (!mCallingOpenCamera) {
                    releaseLocalPreviewVideo();
                } else {
                    setupLocalPreviewVideo();
                }
                mCallingOpenCamera = !mCallingOpenCamera;
                mTvCameraDesc.setText(!mCallingOpenCamera ? "关闭摄像头" : "打开摄像头");
                mIvCamera.setEnabled(!mCallingOpenCamera);
            }
        });

        RxView.clicks(mIvReport, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });

        RxView.clicks(mIvStop, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Under 3 minutes, e.g. a timer at 2:59 (179 s), the confirm dialog appears; from
                // 180 s the call ends at once with CALLING_END.
                if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
                    String chronometer = mCmTimer.getText().toString();
                    int totalTime = viewModel.getChronometerSeconds(chronometer);
                    MLog.i(TAG, "totalTime = " + totalTime);

                    if (totalTime < 3 * 60) {
                        showHangUpConfirmDialog();
                    } else {
                        ToastUtils.showToast("通话已结束");
                        callEnd(ErrorConsts.CALLING_END);
                    }
                }
            }
        });

        RxView.clicks(mIvCallingCamera, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Voice-only mode has no camera to flip, so the popup is refused.
                if (mSwitchSignalType == 1) {
                    ToastUtils.showToast("语音聊天时不可翻转摄像头");
                    return;
                }
                showCallingCameraPop(mIvCallingCamera);
            }
        });

        RxView.clicks(mIvGift, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCustomGiftDialog();
            }
        });

        RxView.clicks(mTvOrder, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // No ordering while a gift animation runs.
                if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                    ToastUtils.showToast("正在赠送礼物，不能下单");
                    return;
                }
                Navigator.goToOrderNext(mCoachUid, "call_video", false);
            }
        });

        // Taps on the big window or its avatar toggle the overlay; taps on the small window or its
        // avatar swap the two windows.
        RxView.clicks(mRemoteVideoViewContainer, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clearScreenOrShowButton();
            }
        });

        RxView.clicks(sdvAvatar, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clearScreenOrShowButton();
            }
        });

        RxView.clicks(mLocalVideoViewContainer, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeSurface();
            }
        });

        RxView.clicks(sdvLocalAvatar, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeSurface();
            }
        });

        RxView.clicks(mIvCallingLuckyWheel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Ignored while an incoming invite is being answered or a gift animation runs;
                // otherwise the wheel opens and the tips are hidden for good.
                if (mDisableLuckyWheel) {
                    return;
                }

                if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                    ToastUtils.showToast("正在赠送礼物，不能发起转盘游戏");
                    return;
                }

                startTurntableGame();
                hideLuckyWheelTips();
            }
        });

        RxView.clicks(mIvCloseLuckyWheelTips, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideLuckyWheelTips();
            }
        });

        RxView.clicks(mRlLuckyWheelTips, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideLuckyWheelTips();
            }
        });

        RxView.clicks(mSdvSmallHeader, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The card opens only when the card info and its user exist.
                if (mCallVideoInfo.chat_card_info == null || mCallVideoInfo.chat_card_info.userinfo == null) {
                    return;
                }
                showUserCard();
            }
        });

        RxView.clicks(iv_follow, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // wish_status 1 shows "关注" in showCalledViews, so status 1 calls collect with 1
                // and any other status with 0; onCollectUser updates the label from the result
                // event.
                if (mCallVideoInfo.chat_card_info == null || mCallVideoInfo.chat_card_info.userinfo == null) {
                    return;
                }
                UserInfo userInfo = mCallVideoInfo.chat_card_info.userinfo;
                if (userInfo.wish_status == 1) {
                    CollectManager.collect(String.valueOf(userInfo.card_uid),1,"in_video");
                } else {
                    CollectManager.collect(String.valueOf(userInfo.card_uid),0,"in_video");
                }
            }
        });
    }

    private synchronized void clearScreenOrShowButton() {
        // Acts only during a live call. Hiding covers the timer, camera button, wheel tips and
        // header; showing restores them and restarts the 10 s auto-hide clock. The gift icon's
        // selected state tracks the new visibility.
        if (mVideoChatStatus == VideoChatConsts.CALLING_ON_THE_PHONE) {
            if (mBottomIsShow) {//是否显示:
                mRlTimer.setVisibility(View.GONE);
                mIvCallingCamera.setVisibility(View.GONE);
                mRlLuckyWheelTips.setVisibility(View.GONE);
                mRlHeadContainer.setVisibility(View.GONE);
            } else {
                mRlTimer.setVisibility(View.VISIBLE);
                mIvCallingCamera.setVisibility(View.VISIBLE);
                mRlHeadContainer.setVisibility(View.VISIBLE);
                showLuckyWheelTips();

                clearScreenClock();
            }
            mBottomIsShow = !mBottomIsShow;
            mIvGift.setSelected(mBottomIsShow);
        }
    }

    private void clearScreenClock() {
        // Restarts the 10 s auto-hide: any running clock is stopped first, and on expiry the
        // camera popup is dismissed and the overlay hidden if it is still shown.
        if (mClock != null) {
            mClock.stop();
        }
        mClock = MyClock.getInstance().start(new MyClock.OnTimerAdapter() {
            @Override
            public void onStop(long count) {
                if (mBottomIsShow) {//是否显示:
                    if (mCameraPopWindow != null && mCameraPopWindow.isShowing()) {
                        mCameraPopWindow.dismiss();
                    }

                    clearScreenOrShowButton();
                }
            }
        }, 10 * 1000);
    }


    private void setupLocalPreviewVideo() {// 预览本地视频
        // Returns if a renderer is already attached, so repeated calls never stack views; the new
        // renderer fills the container and is bound with uid 0.
        if (mLocalVideoPreviewContainer.getChildCount() >= 1) {
            return;
        }

        if (mLocalVideoPreviewContainer.getVisibility() == View.GONE) {
            mLocalVideoPreviewContainer.setVisibility(View.VISIBLE);
        }
        SurfaceView surfaceView = RtcEngine.CreateRendererView(mContext);
        mLocalVideoPreviewContainer.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoChatBridge.setupLocalVideo(surfaceView, 0);
    }

    private void releaseLocalPreviewVideo() {
        // Removing the renderer and hiding the container ends the preview display; the local
        // stream itself is handled by the RTC manager.
        if (mLocalVideoPreviewContainer.getChildCount() > 0) {
            mLocalVideoPreviewContainer.removeAllViews();
        }
        mLocalVideoPreviewContainer.setVisibility(View.GONE);
    }

    private void setupLocalVideo() {
        // Creates the two small-window renderers once and sets them as media overlays so they draw
        // above the big window's renderer. They are added only to an empty container, with the
        // remote one hidden until a swap.
        mLocalVideoViewContainer.setVisibility(View.VISIBLE);
        if (mLocalSurfaceView == null) {
            mLocalSurfaceView = RtcEngine.CreateRendererView(mContext);
            mLocalSurfaceView.setZOrderMediaOverlay(true);
        }

        if (mRemoteSmallSurfaceView == null) {
            mRemoteSmallSurfaceView = RtcEngine.CreateRendererView(mContext);
            mRemoteSmallSurfaceView.setZOrderMediaOverlay(true);
        }

        if (mLocalVideoViewContainer.getChildCount() == 0) {
            mLocalVideoViewContainer.addView(mLocalSurfaceView);
            mLocalVideoViewContainer.addView(mRemoteSmallSurfaceView);
            mRemoteSmallSurfaceView.setVisibility(View.GONE);
        }
    }

    private void releaseLocalVideo() {
        // Empties and hides the small window; the surface views stay in their fields, so
        // setupLocalVideo can re-add them.
        if (mLocalVideoViewContainer.getChildCount() > 0) {
            mLocalVideoViewContainer.removeAllViews();
        }
        mLocalVideoViewContainer.setVisibility(View.GONE);
    }

    private void setupRemoteVideo() {
        // Creates the two big-window renderers once and adds both full size to an empty container,
        // hiding the local one until a swap.
        mRemoteVideoViewContainer.setVisibility(View.VISIBLE);
        if (mRemoteSurfaceView == null) {
            mRemoteSurfaceView = RtcEngine.CreateRendererView(mContext);
        }
        if (mLocalBigSurfaceView == null) {
            mLocalBigSurfaceView = RtcEngine.CreateRendererView(mContext);
        }

        if (mRemoteVideoViewContainer.getChildCount() == 0) {
            mRemoteVideoViewContainer.addView(mRemoteSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRemoteVideoViewContainer.addView(mLocalBigSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mLocalBigSurfaceView.setVisibility(View.GONE);
        }
    }

    private void releaseRemoteVideo() {
        // Empties and hides the big window while keeping the renderers for setupRemoteVideo to
        // re-add.
        if (mRemoteVideoViewContainer.getChildCount() > 0) {
            mRemoteVideoViewContainer.removeAllViews();
        }
        mRemoteVideoViewContainer.setVisibility(View.GONE);
    }

    private void changeCallingShowVideo() {
        MLog.i(TAG, "mCallingOpenCamera = " + mCallingOpenCamera);
        MLog.i(TAG, "mVideoSwitchState = " + mVideoSwitchState);

        // Camera off: mute the outgoing video and put the avatar in whichever window holds the
        // local user, the small one when mVideoSwitchState is true and the big one otherwise.
        // Camera on: rebuild that window's renderer, bind it to own uid and unmute.
        if (mCallingOpenCamera) {
            mVideoChatBridge.muteLocalVideoStream(true);

            if (mVideoSwitchState) {
                sdvLocalAvatar.setVisibility(View.VISIBLE);
                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                    Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.send_big_face);
                }
                releaseLocalVideo();
            } else {
                sdvAvatar.setVisibility(View.VISIBLE);
                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                    Phoenix.with(sdvAvatar).load(mCallVideoInfo.send_big_face);
                }
                releaseRemoteVideo();
            }
        } else {
            if (mVideoSwitchState) {
                sdvLocalAvatar.setVisibility(View.GONE);
                setupLocalVideo();
                mLocalSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, rtcMyUid);
                mRemoteSmallSurfaceView.setVisibility(View.GONE);
            } else {
                sdvAvatar.setVisibility(View.GONE);
                setupRemoteVideo();
                mLocalBigSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupLocalVideo(mLocalBigSurfaceView, rtcMyUid);
                mRemoteSurfaceView.setVisibility(View.GONE);
            }
            mVideoChatBridge.muteLocalVideoStream(false);
        }
    }

    private void changeSurface() {
        MLog.i(TAG, "mCallingOpenCamera = " + mCallingOpenCamera);
        MLog.i(TAG, "mVideoSwitchState = " + mVideoSwitchState);

        // Swaps the windows and flips mVideoSwitchState. With the camera off there is no local
        // video, so the avatar image moves to the other window and only the remote renderer is
        // rebound; with it on, both renderers are rebound to the opposite views.
        if (mVideoSwitchState) {
            if (mCallingOpenCamera) {
                sdvLocalAvatar.setVisibility(View.GONE);
                mRemoteVideoViewContainer.setVisibility(View.GONE);
                sdvAvatar.setVisibility(View.VISIBLE);

                setupLocalVideo();
                mRemoteSmallSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupRemoteVideo(mRemoteSmallSurfaceView, rtcOtherUid);
                mLocalSurfaceView.setVisibility(View.GONE);
                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                    Phoenix.with(sdvAvatar).load(mCallVideoInfo.send_big_face);
                }
            } else {
                if (mRemoteSmallSurfaceView != null) {
                    mRemoteSmallSurfaceView.setVisibility(View.VISIBLE);
                    mVideoChatBridge.setupRemoteVideo(mRemoteSmallSurfaceView, rtcOtherUid);
                }
                if (mLocalBigSurfaceView != null) {
                    mLocalBigSurfaceView.setVisibility(View.VISIBLE);
                    mVideoChatBridge.setupLocalVideo(mLocalBigSurfaceView, rtcMyUid);
                }
                if (mLocalSurfaceView != null) {
                    mLocalSurfaceView.setVisibility(View.GONE);
                }
                if (mRemoteSurfaceView != null) {
                    mRemoteSurfaceView.setVisibility(View.GONE);
                }
            }
        } else {
            if (mCallingOpenCamera) {
                sdvAvatar.setVisibility(View.GONE);
                mLocalVideoViewContainer.setVisibility(View.GONE);
                sdvLocalAvatar.setVisibility(View.VISIBLE);

                setupRemoteVideo();
                mRemoteSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupRemoteVideo(mRemoteSurfaceView, rtcOtherUid);
                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                    Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.send_big_face);
                }
            } else {
                if (mLocalSurfaceView != null) {
                    mLocalSurfaceView.setVisibility(View.VISIBLE);
                    mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, rtcMyUid);
                }
                if (mRemoteSurfaceView != null) {
                    mRemoteSurfaceView.setVisibility(View.VISIBLE);
                    mVideoChatBridge.setupRemoteVideo(mRemoteSurfaceView, rtcOtherUid);
                }
                if (mRemoteSmallSurfaceView != null) {
                    mRemoteSmallSurfaceView.setVisibility(View.GONE);
                }
                if (mLocalBigSurfaceView != null) {
                    mLocalBigSurfaceView.setVisibility(View.GONE);
                }
            }
        }

        mVideoSwitchState = !mVideoSwitchState;
    }

    private void hideCallingViews() {
        // Removes the ringing-stage views and stops the rotating tips before the live views
        // appear.
        sdvAvatar.setVisibility(View.GONE);
        mTvCallDesc.setVisibility(View.GONE);
        mSdvHeader.setVisibility(View.GONE);
        mCallingRingingContainer.setVisibility(View.GONE);
        mVhvTips.stop();
        mVhvTips.setVisibility(View.GONE);
        mHintContainer.setVisibility(View.GONE);
    }

    private void showCalledViews() {
        ll_username.setVisibility(View.GONE);
        ll_follow.setVisibility(View.VISIBLE);

        mSdvSmallHeader.setVisibility(View.VISIBLE);
        mCallingOnThePhoneContainer.setVisibility(View.VISIBLE);
        mIvGift.setSelected(mBottomIsShow);
        // Card info may be absent; then the small header keeps its previous image and the follow
        // label its layout text.
        if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null) {
            UserInfo userInfo = mCallVideoInfo.chat_card_info.userinfo;
            if (!TextUtils.isEmpty(userInfo.face_url)) {
                Phoenix.with(mSdvSmallHeader).load(userInfo.face_url);
            }
            tv_follow.setText(userInfo.wish_status == 1?"关注":"已关注");
            iv_follow.setImageResource(userInfo.wish_status==1?R.drawable.vc_guanzhu_moren:R.drawable.vc_guanshu_dianliang);
        }

        // For the first 10 s the stop progress bar is shown and fills 10 per second out of 100,
        // e.g. 4 s gives 40; after 10 s it is hidden. Tapping it only shows a toast.
        mStopProgressBar.setVisibility(View.VISIBLE);
        mStopProgressBar.setMax(100);
        mStopProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("TA想和你多聊会儿，主动才会有故事");
            }
        });

        mRlTimer.setVisibility(View.VISIBLE);

        // The chronometer starts from zero now; callEnd, isCharging and the hang-up button read
        // its text as the call length.
        mCmTimer.setBase(SystemClock.elapsedRealtime());
        mCmTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                int seconds = (int) (time / 1000);
                if (seconds > 10) {
                    if (mStopProgressBar.getVisibility() == View.VISIBLE) {
                        mStopProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    mStopProgressBar.setProgress(seconds * 10);
                }
            }
        });
        mCmTimer.start();

        // After one minute the overlay is forced visible and the wheel tips can appear, since
        // showLuckyWheelTips needs at least 60 s on the chronometer.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelTips();
                mRlTimer.setVisibility(View.VISIBLE);
                mIvCallingCamera.setVisibility(View.VISIBLE);
                mRlHeadContainer.setVisibility(View.VISIBLE);
                mBottomIsShow = true;
                mIvGift.setSelected(true);
                clearScreenClock();
            }
        }, 1 * 60 * 1000);
    }

    private void showCallingCameraPop(View anchorView) {
        // Builds a new 118×128 dp popup each time; outside taps dismiss it, and only one of the
        // close/open entries is visible, matching the camera state.
        mCameraPopWindow = new PopupWindow(getContext());
        mCameraPopWindow.setWidth(DensityUtil.dipToPixels(getContext(), 118));
        mCameraPopWindow.setHeight(DensityUtil.dipToPixels(getContext(), 128));
        mCameraPopWindow.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_video_chat_camera_pop, null));
        mCameraPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCameraPopWindow.setOutsideTouchable(true);
        mCameraPopWindow.setFocusable(true);

        TextView flipCameraView = mCameraPopWindow.getContentView().findViewById(R.id.flip_camera);
        TextView closeView = mCameraPopWindow.getContentView().findViewById(R.id.close);
        TextView openView = mCameraPopWindow.getContentView().findViewById(R.id.open);
        if (!mCallingOpenCamera) {
            closeView.setVisibility(View.VISIBLE);
            openView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.GONE);
            openView.setVisibility(View.VISIBLE);
        }

        // Flipping needs the camera on; each flip toggles mShowFrontCamera for later captures.
        RxView.clicks(flipCameraView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mCameraPopWindow.dismiss();

                if (!mCallingOpenCamera) {
                    mVideoChatBridge.switchCamera();
                    mShowFrontCamera = !mShowFrontCamera;
                } else {
                    ToastUtils.showToast("请先打开本地摄像头，再进行该操作");
                }
            }
        });

        RxView.clicks(closeView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mCameraPopWindow.dismiss();
                // Closing sets the camera-off flag before changeCallingShowVideo reads it; opening
                // clears it the same way.
                mCallingOpenCamera = true;
                changeCallingShowVideo();
            }
        });

        RxView.clicks(openView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mCameraPopWindow.dismiss();
                mCallingOpenCamera = false;
                changeCallingShowVideo();
            }
        });

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Centred on the anchor and placed directly above it. Example at density 2: anchor x 500
        // px, width 100 px gives 500 + 50 − 118 = 432 px; y is the anchor top minus 256 px.
        mCameraPopWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth() / 2 - DensityUtil.dipToPixels(getContext(), 118) / 2, location[1] - DensityUtil.dipToPixels(getContext(), 128));
    }

    private void showCustomGiftDialog() {
        // Created once with the gift list and call ids, then refreshed with the list and diamond
        // balance on every open; the bottom tools hide while it shows.
        if (mCustomerGiftDialog == null) {
            mCustomerGiftDialog = CustomerGiftDialog.getInstance(LiveGiftDataManager.get().getGiftList(), mCallVideoInfo.diamond_recharge, mCoachUid, mCallVideoInfo.call_video_id, mCallVideoInfo.diamond_account);
            mCustomerGiftDialog.setListener(new CustomGiftDialogListener() {
                @Override
                public void send(VideoGiftInfo videoGiftInfo) {
                    // Gifts from this dialog are sent with isAnonymous 0.
                    senGift(videoGiftInfo, 0);
                }

                @Override
                public void onShow() {
                    hideBottomTools();
                }

                @Override
                public void onDismiss() {
                    showBottomTools();
                }
            });
        }

        mCustomerGiftDialog.notifyDataSetChanged();
        mCustomerGiftDialog.setWallet(mCustomerDiamond);

        if (!mCustomerGiftDialog.isShow()) {
            mCustomerGiftDialog.show(getChildFragmentManager(), "CustomerGiftDialog");
        }
    }

    private void showLuckyWheelDialog(boolean init) {
        // Built only when none exists, so init applies only to a new dialog. Dismissing nulls the
        // field, so the next open builds a fresh dialog carrying the current hasRequested.
        if (mLuckyWheelDialog == null) {
            mLuckyWheelDialog = LuckyWheelDialog.getInstance(mCallVideoInfo.diamond_recharge, mCoachUid, mCallVideoInfo.call_video_id, mCallVideoInfo.diamond_account, mCallVideoInfo.turntable_list, true, hasRequested);
            mLuckyWheelDialog.setWallet(mCustomerDiamond);
            mLuckyWheelDialog.setListener(new VideoChatDialogListener() {
                @Override
                public void onShow() {
                    hideBottomTools();
                }

                @Override
                public void onDismiss() {
                    mDisableLuckyWheel = false;
                    mLuckyWheelDialog = null;
                    showBottomTools();
                }
            });

            mLuckyWheelDialog.setStartClickable(init);
        }

        if (!mLuckyWheelDialog.isAdded()) {
            mLuckyWheelDialog.show(getChildFragmentManager(), "CustomerLuckyWheelDialog");
        }
    }

    private void showLuckyWheelTips() {
        // Shown only while the AppConfig flag is set and the chronometer has run 60 s or more.
        if (AppConfig.luckyWheelCustomerTips.get()) {
            // 通话时间 1分钟之后才会显示
            int seconds = (int) ((SystemClock.elapsedRealtime() - mCmTimer.getBase()) / 1000);
            if (seconds >= 1 * 60) {
                mRlLuckyWheelTips.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideLuckyWheelTips() {
        // Clears the flag in AppConfig, and nothing in this page sets it back, so the tips stay
        // hidden afterwards.
        AppConfig.luckyWheelCustomerTips.put(false);
        mRlLuckyWheelTips.setVisibility(View.GONE);
    }

    private void showHangUpConfirmDialog() {
        // Without hangup_text the call ends at once; otherwise confirming ends it with CALLING_END
        // and cancelling only closes the dialog.
        if (TextUtils.isEmpty(mCallVideoInfo.hangup_text)) {
            ToastUtils.showToast("通话已结束");
            callEnd(ErrorConsts.CALLING_END);
        } else {
            mHangupConfirmDialog = new ConfirmDialog(getContext());
            mHangupConfirmDialog.setCancelable(true);
            mHangupConfirmDialog.setMessage(mCallVideoInfo.hangup_text)
                    .setRightTitle("继续聊")
                    .setLeftTitle("挂断")
                    .setTitle("请确认是否挂断")
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            dialog.dismiss();
                            ToastUtils.showToast("通话已结束");
                            callEnd(ErrorConsts.CALLING_END);
                        }
                    })
                    .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onCancel(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }
                    });
            mHangupConfirmDialog.show();
        }
    }

    private void showErrorDialog(String msg) {
        // Single-button notice; the caller decides whether to leave.
        mErrorDialog = new ConfirmDialog(getContext());
        mErrorDialog.setCancelable(true);
        mErrorDialog.setMessage(msg)
                .setLeftTitle(getString(R.string.i_got_it))
                .setTitle(getString(R.string.video_talk_tips))
                .onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mErrorDialog.show();
    }

    public void showReportDialog(final String callVideoId, List<String> tips) {
        // Null or empty tips show nothing. The tips are copied into an array so the tapped
        // position maps back to the text that is reported.
        if (tips != null && tips.size() >= 1) {
            Bundle args = new Bundle();
            final String[] strings = new String[tips.size()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = tips.get(i);
            }
            args.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
            mReportDialog = WhiteListDialogFragment.createInstance(args);
            mReportDialog.show(getFragmentManager(), "mReportDialog");
            mReportDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
                @Override
                public void OnItemClicked(int position) {
                    reportRemote(callVideoId, strings[position]);
                }

                @Override
                public void onCancelClicked() {

                }
            });
        }
    }

    private void reportRemote(String videoId, String reportTips) {
        // A progress dialog covers the request and is dismissed on either result.
        showProgressDialog();
        Apis.reportRemote(videoId, reportTips, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                dismissProgressDialog();
                ToastUtils.showToast("举报成功");
            }

            @Override
            public void onErrorResponse(Exception e) {
                dismissProgressDialog();
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * Runs the no-money hang-up message; it ends the call only if the blurred overlay was still
     * flagged as shown when the message fires.
     */
    private Handler mDelayedCallEndHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MLog.i(TAG, "-->handleMessage");
            if (mRechargeBlurShow == 1) {// 显示
                if (viewModel != null && mCallVideoInfo != null) {
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, "delayedEndCall()");
                }
                callEnd(ErrorConsts.CALL_NO_MONEY);// 关闭时，主动挂断电话 通知服务器 余额不足
            }
        }
    };

    /**
     * 延迟挂断
     *
     * @param milliseconds 延迟的秒数
     */
    private void delayedEndCall(int milliseconds) {
        // Replaces any pending message so only the newest deadline counts; e.g. 30 sends the
        // message 30 000 ms later, and 0 or less schedules nothing.
        if (milliseconds > 0 && mDelayedCallEndHandler != null) {
            mDelayedCallEndHandler.removeMessages(MSG);
            Message mVisitorMessage = mDelayedCallEndHandler.obtainMessage(MSG);
            mDelayedCallEndHandler.sendMessageDelayed(mVisitorMessage, milliseconds * 1000);
        }
    }

    /**
     * what code for the delayed hang-up message in mDelayedCallEndHandler.
     */
    private static final int MSG = 10000;

    private void setNoMoney(PushVideoCallTimerInfo pushVideoCallTimerInfo) {
        // When is_show is 1 during a live call, the gold hint is rebuilt at the anchor view's
        // screen y and the countdown view runs from 0 to countdown in red; otherwise both are
        // hidden.
        if (pushVideoCallTimerInfo != null
                && pushVideoCallTimerInfo.is_show == 1
                && mVideoChatStatus == VideoChatConsts.CALLING_ON_THE_PHONE
                && mCallVideoInfo != null) {
            // The push gets the recharge page from the call response before the hint dialog is
            // built.
            pushVideoCallTimerInfo.recharge_url = mCallVideoInfo.recharge_url;

            int[] camera = new int[2];
            vGoldHintLocation.getLocationOnScreen(camera);
            if (mGoldHintDialog != null && mGoldHintDialog.isShow()) {
                mGoldHintDialog.dismissAllowingStateLoss();
            }

            mGoldHintDialog = GoldHintDialog.getInstance(pushVideoCallTimerInfo, camera[1]);
            mGoldHintDialog.show(getChildFragmentManager(), "GoldHintDialog");

            mCountDownView.setVisibility(View.VISIBLE);
            mCountDownView.start(0, pushVideoCallTimerInfo.countdown, R.color.red_warn);
        } else {
            mCountDownView.setVisibility(View.GONE);
            if (mGoldHintDialog != null && mGoldHintDialog.isShow()) {
                mGoldHintDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // Volume keys adjust the music stream while ringing, where the tone plays, and the
        // voice-call stream otherwise, and the key is consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    if (mVideoChatStatus == VideoChatConsts.CALLING_RING) {// 呼叫中
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                }
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    if (mVideoChatStatus == VideoChatConsts.CALLING_RING) {// 呼叫中
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back does not leave the call: it closes the report dialog and camera popup and returns
        // true in every case.
        if (mReportDialog != null) {
            mReportDialog.dismissAllowingStateLoss();
        }
        if (mCameraPopWindow != null) {
            mCameraPopWindow.dismiss();
        }

        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_videochat_calling;
    }

    @Override
    protected void recordState(Bundle outState) {
        // Only the argument bundle is saved; everything else is rebuilt from a new call request.
        if (mArgumentsBundle != null) {
            outState.putBundle("mArgumentsBundle", mArgumentsBundle);
        }
    }

    @Override
    protected void restoreState(Bundle outState) {
        if (outState.containsKey("mArgumentsBundle")) {
            mArgumentsBundle = outState.getBundle("mArgumentsBundle");
        }
    }

    @Override
    public void onRtcUserOffline(int uid, int reason) {
        // If this side already reported no data, delayedCallEnd is ending the call. Otherwise a
        // peer stream failure comes first, then reason 0 ends as a peer hang-up and any other
        // reason as a peer network loss.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallVideoInfo != null && viewModel != null) {
                    String s = "onRtcUserOffline(reason=" + reason + ") mNotifyMyNetPoor="
                            + mNotifyMyNetPoor + "\t mCalledReceiveStreamNum=" + mCalledReceiveStreamNum;
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, s);
                }

                if (mNotifyMyNetPoor) {// 通知用户，我的网络不好
                    return;
                }

                if (mCalledReceiveStreamNum) {
                    ToastUtils.showToast("对方网络异常，通话已结束");
                    callEnd(ErrorConsts.CALL_STREAM_ERROR);
                } else if (reason == 0) {// 对方主动离开
                    ToastUtils.showToast("对方已挂断");
                    callEnd(ErrorConsts.CALLED_END);
                } else {
                    ToastUtils.showToast("对方网络异常，通话已结束");
                    callEnd(ErrorConsts.CALLED_NET_ERROR);
                }
            }
        });
    }

    @Override
    public void onRtcUserMuteVideo(int uid, final boolean muted) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onRtcUserEnableVideo(int uid, final boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onRtcConnectionLost() {
        // While ringing the call is abandoned with a refusal report and the page pops; during a
        // live call only the toast is shown.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("网络连接失败，请重新拨打");

                if (mVideoChatStatus != VideoChatConsts.CALLING_ON_THE_PHONE) {
                    leaveChannel();

                    if (mCallVideoInfo != null && viewModel != null) {
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        String s = "onConnectionLost(与服务器失去了网络连接)";
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, s, netQuality);
                    }

                    Navigator.goBack();
                }
            }
        });
    }

    @Override
    public void onRtcConnectionInterrupted() {
        // Quality warning only: the call continues and the event is tracked.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("当前通话质量不佳");
                if (mCallVideoInfo != null && viewModel != null) {
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, "onRtcConnectionInterrupted");
                }
            }
        });
    }

    @Override
    public void onRtcError(final int error_code, final String message) {
        // Every error is tracked, then grouped. Camera and permission errors leave and ask for
        // camera and audio permission; channel name or key errors end the invite and report the
        // key as unavailable; other setup errors report through leaveChannel(code, message);
        // infrastructure and recording errors only upload a crash log; anything else shows an
        // unknown-error dialog and stays.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallVideoInfo != null && viewModel != null) {
                    String s = "onRtcError(error_code=" + error_code + ")|message=" + message;
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, s);
                }

                String error;
                switch (error_code) {
                    case ErrorConsts.ERR_START_CAMERA:
                    case ErrorConsts.ERR_VDM_CAMERA_NOT_AUTHORIZED:
                    case ErrorConsts.ERR_START_CALLED:
                        leaveChannel(error_code, message);

                        Navigator.goBack();
                        // The permission event is posted after the page pops.
                        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
                        if (!LifecycleHandler.gActivityVisible) {
                            mBackStatus = true;
                        }
                        break;

                    case ErrorConsts.ERR_INVALID_CHANNEL_NAME:
                    case ErrorConsts.ERR_CHANNEL_KEY_EXPIRED:
                    case ErrorConsts.ERR_INVALID_CHANNEL_KEY:
                        if (mCallVideoInfo != null && viewModel != null) {
                            if (mCallVideoInfo.is_new_version != 1) {
                                VideoChatSignalManager.get().channelInviteEnd(mCallVideoInfo.channel_name, mCoachUid);
                            }
                            leaveChannel();

                            String s = "onRtcError(error_code = " + error_code + ")" + message;
                            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, ErrorConsts.REFUSE_CHANNEL_KEY_UNAVAILABLE, s, netQuality);
                        }

                        error = "初始化失败[error_code = " + error_code + "]";
                        showErrorDialog(error);
                        Navigator.goBack();
                        if (!LifecycleHandler.gActivityVisible) {
                            mBackStatus = true;
                        }
                        break;

                    //初始化失败
                    case ErrorConsts.ERR_INVALID_VENDOR_KEY:
                    case ErrorConsts.ERR_LOOKUP_CHANNEL_REJECTED:
                    case ErrorConsts.ERR_OPEN_CHANNEL_REJECTED:
                    case ErrorConsts.ERR_START_VIDEO_RENDER:
                        leaveChannel(error_code, message);

                        error = "初始化失败[error_code = " + error_code + "]";
                        showErrorDialog(error);
                        Navigator.goBack();
                        if (!LifecycleHandler.gActivityVisible) {
                            mBackStatus = true;
                        }
                        break;

                    case ErrorConsts.ERR_INFRASTRUCTURE_WARN:
                    case ErrorConsts.ERR_ADM_RECORD_AUDIO_FAILED:
                        // These two codes are logged to the crash log and do not end the call.
                        Apis.sendCrashLog("声网|" + error_code + ":" + message);
                        break;

                    default:
                        error = "未知错误[error_code = " + error_code + "]";
                        showErrorDialog(error);
                        break;
                }
            }
        });
    }

    private void startCapture() {
        // Frame callback from VideoPreProcessing: nothing happens until the call response has a
        // check-up config, and a frequency of 0 or less becomes 30 s. When the gate is open and
        // the camera is on, one frame goes to a ConvertYUVTask and the gate reopens frequency
        // seconds later, e.g. 30 → 30 000 ms.
        VideoPreProcessing.startCapture(new VideoPreProcessing.IVideoCapture() {
            @Override
            public void onCapture(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height) {
                if (mCallVideoInfo != null && mCallVideoInfo.video_call_check_up_config != null) {
                    if (mCallVideoInfo.video_call_check_up_config.frequency <= 0) {
                        mCallVideoInfo.video_call_check_up_config.frequency = 30;
                    }
                } else {
                    return;
                }

                if (mNeedCapture && !mCallingOpenCamera) {
                    mNeedCapture = false;
                    mConvertYUVTask = new ConvertYUVTask(yBuffer, uBuffer, vBuffer, width, height);
                    mConvertYUVTask.setShowFrontCamera(mShowFrontCamera);
                    mConvertYUVTask.setVideoCallCheckUpConfig(mCallVideoInfo.video_call_check_up_config);
                    mConvertYUVTask.execute();

                    long time = mCallVideoInfo.video_call_check_up_config.frequency * 1000;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mNeedCapture = true;
                        }
                    }, time);
                }
            }
        });
    }

    private void endVideoChat(String callVideoId, int time, String reason, int recvtotal, String netQuality, String reasonStr) {
        // Reports the call end; the reply decides between the rating request and leaving.
        Apis.endVideoChat(callVideoId, time, reason, recvtotal, netQuality, reasonStr, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                onEndVideoChatSuccess(baseInfo);
            }

            @Override
            public void onErrorResponse(Exception e) {
                onEndVideoChatFail(e);
            }
        });
    }

    private void getUserComment(String orderNo) {
        // Fetches the rating settings for the order; both results end in the rating dialog or
        // leaving.
        Apis.getUserComment(orderNo, new ResponseListener<UserComment>() {
            @Override
            public void onResponse(UserComment userComment) {
                onGetUserCommentSuccess(userComment);
            }

            @Override
            public void onErrorResponse(Exception e) {
                onGetUserCommentFail(e);
            }
        });
    }

    private void delayedRefresh() {
        // Self-rescheduling 100 ms loop that raises mDemonTotal by one and shows it in
        // mTvMysteryView; started from setupViews.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDemonTotal += 1;
                mTvMysteryView.setText(String.valueOf(mDemonTotal));
                delayedRefresh();
            }
        }, 100);
    }

    @Subscribe
    public void onLuckyWheelInvite(PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite) {
        MLog.i(TAG, pushVideoChatLuckyWheelInvite);
        mPushVideoChatLuckyWheelInvite = pushVideoChatLuckyWheelInvite;
        if (!TextUtils.isEmpty(pushVideoChatLuckyWheelInvite.msg)) {
            showBannerTips(pushVideoChatLuckyWheelInvite.msg);
        }

        // With this page on top, or with no host, the event is handled now; otherwise it is
        // recorded in mHasReceivedInvite and replayed by setTurntableGame on resume.
        if (mPageFragmentHost == null || TextUtils.equals("video_chat_calling", mPageFragmentHost.getCurrentPage())) {
            if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "open_turntable")) {//发起邀请
                // An invite locks the wheel button and shows the pay or agree dialog 180 ms later,
                // depending on is_pay.
                mDisableLuckyWheel = true;
                mHasReceivedInvite = -1;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pushVideoChatLuckyWheelInvite.is_pay == 1) {
                            showLuckyWheelPayDialog();
                        } else {
                            showLuckyWheelAgreeDialog();
                        }
                    }
                }, 180);
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "success")) {//确认开始
                // A confirmed start runs the countdown in the open wheel, or opens the wheel in
                // its started state.
                LuckyWheelDialog luckyWheelDialog = mLuckyWheelDialog;
                if (luckyWheelDialog != null && luckyWheelDialog.isShow()) {
                    luckyWheelDialog.startCountDown(pushVideoChatLuckyWheelInvite);
                } else {
                    startTurntableGame2();
                }
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "refuse")) {//拒绝
                LuckyWheelDialog luckyWheelDialog = mLuckyWheelDialog;
                if (luckyWheelDialog != null && luckyWheelDialog.isShow()) {
                    luckyWheelDialog.setStartClickable(true);
                    luckyWheelDialog.resetStatus();
                }
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "timeout")) {// 邀请超时返回
                LuckyWheelDialog luckyWheelDialog = mLuckyWheelDialog;
                if (luckyWheelDialog != null && luckyWheelDialog.isShow()) {
                    luckyWheelDialog.setStartClickable(true);
                    luckyWheelDialog.resetStatus();
                }
            }

            // Any invite event handled on this page ends the waiting state and cancels the 31 s
            // timer.
            hasRequested = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } else {
            if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "open_turntable")) {//发起邀请
                // Arrival time is kept so the replay can subtract the seconds spent away.
                mCurrentTimeMillis = System.currentTimeMillis();
                if (pushVideoChatLuckyWheelInvite.is_pay == 1) {
                    mHasReceivedInvite = 1;
                } else {
                    mHasReceivedInvite = 2;
                }
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "success")) {//确认开始
                mHasReceivedInvite = 3;
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "refuse")) {//拒绝
                mHasReceivedInvite = 4;
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "timeout")) {// 邀请超时返回
                mHasReceivedInvite = 5;
            }
        }
    }

    @Subscribe
    public void onLuckyWheelGameCallback(LuckyWheelGameCallback callback) {
        MLog.i(TAG, "callback.status = " + callback.status);
        // Status 1 asks the server to start a game unless a gift animation is running, in which
        // case the start button is re-enabled.
        if (callback.status == 1) {
            if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                ToastUtils.showToast("正在赠送礼物，不能发起转盘游戏");
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStartClickable(true);
                }

                return;
            }

            requestTurntableGame(mOrderNo);
        } else if (callback.status == 2) {//转盘结束
            // Status 2 means the wheel stopped: text entries are refreshed, and 1.5 s later the
            // wheel closes and the result action shows, with a gift result also playing its
            // animation.
            refreshGameData();
            if (mPushVideoChatLuckyWheelInvite != null) {
                MLog.i(TAG, mPushVideoChatLuckyWheelInvite);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mLuckyWheelDialog != null) {
                            mLuckyWheelDialog.dismiss();
                            mLuckyWheelDialog = null;
                        }

                        if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "text")) {
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        } else if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "turth")) {//真心话
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        } else if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "gift")) {
                            sendGift(mPushVideoChatLuckyWheelInvite.gift_id);
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        }

                        if (mLuckyWheelDialog != null) {
                            mLuckyWheelDialog.setStartClickable(true);
                        }
                    }
                }, 1500);
            }
        }
    }

    private void sendGift(int giftId) {
        // Plays a gift animation locally from the cached gift list; no request is sent and unknown
        // ids do nothing.
        VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(giftId);
        if (videoGiftInfo != null) {
            if (mLiveGiftActionManager != null && mLiveGiftLayoutManager != null) {
                mLiveGiftLayoutManager.initAnimate(videoGiftInfo.animateType);
                mLiveGiftActionManager.addGift(videoGiftInfo);
            }
        }
    }

    private void showGameHintDialog(PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite) {
        // Shown only during a live call, at the anchor view's screen y, replacing any dialog
        // already showing.
        if (pushVideoChatLuckyWheelInvite != null && mVideoChatStatus == VideoChatConsts.CALLING_ON_THE_PHONE && mCallVideoInfo != null) {
            int[] camera = new int[2];
            vGoldHintLocation.getLocationOnScreen(camera);
            if (mGameActionDialog != null && mGameActionDialog.isShow()) {
                mGameActionDialog.dismissAllowingStateLoss();
            }
            mGameActionDialog = GameActionDialog.getInstance(pushVideoChatLuckyWheelInvite, camera[1]);
            mGameActionDialog.show(getChildFragmentManager(), "GameActionDialog");
        } else {
            if (mGameActionDialog != null && mGameActionDialog.isShow()) {
                mGameActionDialog.dismissAllowingStateLoss();
            }
        }
    }

    private void refreshGameData() {
        // Copies back only entries whose action is "text", each into the same position i of the
        // local turntable list.
        Apis.refreshTurntable(mOrderNo, new ResponseListener<LuckyGameBlock>() {
            @Override
            public void onResponse(LuckyGameBlock luckyGameBlock) {
                if (luckyGameBlock.turntable_list != null && luckyGameBlock.turntable_list.size() > 0) {
                    for (int i = 0; i < luckyGameBlock.turntable_list.size(); i++) {
                        LuckyWheelInfo luckyWheelInfo = luckyGameBlock.turntable_list.get(i);
                        if (TextUtils.equals(luckyWheelInfo.action, "text")) {
                            mCallVideoInfo.turntable_list.set(i, luckyWheelInfo);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {

            }
        });
    }

    private void showLuckyWheelAgreeDialog() {
        // Free invite: closes any pay dialog, reuses or creates the agree dialog, and only updates
        // its data if it is already showing.
        if (mLuckyWheelGamePayDialog != null) {
            mLuckyWheelGamePayDialog.dismiss();
            mLuckyWheelGamePayDialog = null;
        }
        if (mLuckyWheelGameInvitesDialog == null) {
            mLuckyWheelGameInvitesDialog = new LuckyWheelGameInvitesDialog(mContext, true, false, mPushVideoChatLuckyWheelInvite);
            mLuckyWheelGameInvitesDialog.setOnClickListener(new LuckyWheelGameInvitesDialog.OnClickListener() {
                @Override
                public void onConfirm(boolean payed, boolean confirm) {
                    mDisableLuckyWheel = false;
                    mLuckyWheelGameInvitesDialog = null;

                    // Accepting disables the wheel's start button, then copies the spin result
                    // into the stored invite before the wheel opens; gift results also carry the
                    // gift id and count.
                    if (confirm) {//同意
                        if (mLuckyWheelDialog != null) {
                            mLuckyWheelDialog.setStartClickable(false);
                        }
                        Apis.acceptTurntableGame(mPushVideoChatLuckyWheelInvite.game_id, new ResponseListener<VideoChatLuckyWheelResult>() {
                            @Override
                            public void onResponse(VideoChatLuckyWheelResult result) {
                                mPushVideoChatLuckyWheelInvite.action_text = result.action_text;
                                mPushVideoChatLuckyWheelInvite.action_type = result.action_type;
                                mPushVideoChatLuckyWheelInvite.second = result.second;
                                mPushVideoChatLuckyWheelInvite.turns = result.turns;
                                mPushVideoChatLuckyWheelInvite.turn_id = result.turn_id;

                                if (TextUtils.equals(result.action_type, "gift")) {
                                    mPushVideoChatLuckyWheelInvite.gift_id = result.gift_id;
                                    mPushVideoChatLuckyWheelInvite.send_num = result.send_num;
                                }

                                hideLuckyWheelTips();

                                startTurntableGame2();
                            }

                            @Override
                            public void onErrorResponse(Exception e) {
                                showBannerTips(e.getMessage());
                                if (mLuckyWheelDialog != null) {
                                    mLuckyWheelDialog.setStartClickable(true);
                                }
                            }
                        });
                    } else {
                        // Declining tells the server; the invite is not cleared here.
                        refuseTurntableGame(mPushVideoChatLuckyWheelInvite);
                    }
                }

                @Override
                public void onCancel() {//拒绝
                    mHasReceivedInvite = -1;
                    mDisableLuckyWheel = false;
                    mLuckyWheelGameInvitesDialog = null;
                }
            });
        }
        if (mLuckyWheelGameInvitesDialog.isShowing()) {
            mLuckyWheelGameInvitesDialog.setData(mPushVideoChatLuckyWheelInvite);
        } else {
            mLuckyWheelGameInvitesDialog.show();
        }
    }

    private void refuseTurntableGame(PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite) {
        // Only errors are shown; a successful refusal needs no change here.
        Apis.refuseTurntableGame(pushVideoChatLuckyWheelInvite.game_id, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {

            }

            @Override
            public void onErrorResponse(Exception e) {
                showBannerTips(e.getMessage());
            }
        });
    }

    // 确认开始
    private void startTurntableGame2() {
        // Opens the wheel with its start button disabled, then starts the countdown with the
        // stored invite, 200 ms after this call in total.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelDialog(false);
                startLuckyWheel();
            }
        }, 100);
    }

    // 开始倒计时
    private void startLuckyWheel() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStartClickable(false);
                    mLuckyWheelDialog.startCountDown(mPushVideoChatLuckyWheelInvite);
                }
            }
        }, 100);
    }

    private void showLuckyWheelPayDialog() {
        // Paid invite: confirming without payment opens the pay page and sets mGameNoMoney so
        // returning from it refuses the game; a confirm reported as payed does nothing more here.
        if (mLuckyWheelGamePayDialog == null) {
            mLuckyWheelGamePayDialog = new LuckyWheelGameInvitesDialog(mContext, false, false, mPushVideoChatLuckyWheelInvite);
            mLuckyWheelGamePayDialog.setOnClickListener(new LuckyWheelGameInvitesDialog.OnClickListener() {
                @Override
                public void onConfirm(boolean payed, boolean confirm) {
                    mDisableLuckyWheel = false;
                    mLuckyWheelGamePayDialog = null;

                    if (confirm) {//同意
                        if (!payed) {
                            if (!TextUtils.isEmpty(mPushVideoChatLuckyWheelInvite.pay_url)) {
                                mGameNoMoney = true;
                                Navigator.goToWebFragment(mPushVideoChatLuckyWheelInvite.pay_url);
                            }
                        }
                    } else {
                        refuseTurntableGame(mPushVideoChatLuckyWheelInvite);
                    }
                }

                @Override
                public void onCancel() {//取消
                    mDisableLuckyWheel = false;
                    mLuckyWheelGamePayDialog = null;
                }
            });
        }
        if (mLuckyWheelGamePayDialog.isShowing()) {
            mLuckyWheelGamePayDialog.setData(mPushVideoChatLuckyWheelInvite);
        } else {
            mLuckyWheelGamePayDialog.show();
        }
    }

    public void requestTurntableGame(String order_no) {
        // On success the wheel shows its waiting state with start disabled, hasRequested is set,
        // and a 31 s timer later clears it and resets a visible wheel. On error the start button
        // is re-enabled.
        Apis.requestTurntableGame(order_no, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStatusWaiting();
                    mLuckyWheelDialog.setStartClickable(false);
                }
                hasRequested = true;
                countDownTimer = new CountDownTimer(31000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        hasRequested = false;
                        if (mLuckyWheelDialog != null) {
                            if (mLuckyWheelDialog.isShow()) {
                                mLuckyWheelDialog.resetStatus();
                            }
                        }
                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onErrorResponse(Exception e) {
                ToastUtils.showToast(e.getMessage());
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStartClickable(true);
                }
            }
        });
    }

    private void showUserCard() {
        // A new dialog is built from chat_card_info on every open; the bottom tools hide while it
        // shows.
        mVideoChatUserCardDialog = VideoChatUserCardDialog.getInstance(mCallVideoInfo.chat_card_info, true);
        mVideoChatUserCardDialog.setListener(new VideoChatServiceDialogListener() {
            @Override
            public void onBuyWx(WxBuyBtn wxBuyBtn) {
                showWxBuyDialog(wxBuyBtn);
            }

            @Override
            public void onCopyWx(String wx) {
                ClipboardUtils.copy(mContext, wx);
                ToastUtils.showToast("已复制");
            }

            @Override
            public void onShow() {
                hideBottomTools();
            }

            @Override
            public void onDismiss() {
                showBottomTools();
            }
        });
        mVideoChatUserCardDialog.show(getChildFragmentManager(), "VideoChatUserCardDialog");
    }

    @Subscribe
    public void onReportCallback(ReportCallback reportCallback) {
        // Opens the report list using the tips from the call response.
        if (mCallVideoInfo != null) {
            showReportDialog(mCallVideoInfo.call_video_id, mCallVideoInfo.report_tips);
        }
    }

    private void hideBottomTools() {
        mRlTimer.setVisibility(View.GONE);
        // INVISIBLE keeps the bottom container's layout space while a dialog covers it, unlike
        // GONE for the timer and tips.
        mCallingOnThePhoneContainer.setVisibility(View.INVISIBLE);
        mRlLuckyWheelTips.setVisibility(View.GONE);
    }

    private void showBottomTools() {
        // Brings the container back and restores the timer and tips only if the overlay was
        // visible before.
        mCallingOnThePhoneContainer.setVisibility(View.VISIBLE);
        if (mBottomIsShow) {
            mRlTimer.setVisibility(View.VISIBLE);
            showLuckyWheelTips();
        } else {
            mRlTimer.setVisibility(View.GONE);
            mRlLuckyWheelTips.setVisibility(View.GONE);
        }
    }

    @Subscribe(code = EventType.WEB_BACK_CODE, threadMode = ThreadMode.MAIN)
    public void onWebGoBack(String msg) {
        // Returning from the game pay page without paying refuses that game once.
        if (mGameNoMoney && mPushVideoChatLuckyWheelInvite != null) {
            mGameNoMoney = false;
            refuseTurntableGame(mPushVideoChatLuckyWheelInvite);
        }
    }

    /**
     * 赠送礼物
     *
     * @param videoGiftInfo
     * @param isAnonymous   是否匿名赠送
     */
    private void senGift(VideoGiftInfo videoGiftInfo, int isAnonymous) {
        // On an OK reply the notice goes to the peer as a type 2 stream message, the animation
        // plays and the gift dialog gets the remaining diamonds. On a non-OK reply the message
        // shows, plus a recharge prompt when both button texts exist. Errors inside the OK branch
        // are only logged.
        Apis.sendGift(mCallVideoInfo.call_video_id, mCoachUid, videoGiftInfo.gift_id + "", isAnonymous, new ResponseListener<SendGiftEntity>() {

            @Override
            public void onResponse(SendGiftEntity sendGiftEntity) {
                if (sendGiftEntity != null) {
                    if (sendGiftEntity.ok == HttpRespondCode.OK) {
                        try {
                            PushVideoCallGiftInfo pushVideoCallGiftInfo = sendGiftEntity.notify;
                            if (mVideoChatBridge != null) {
                                String text = new Gson().toJson(pushVideoCallGiftInfo);
                                text = "{\"type\":2,\"data\":" + text + "}";
                                mVideoChatBridge.sendMessage(mStreamId, text);
                                mSendStreamNum++;
                            }

                            VideoGiftInfo giftInfo = LiveGiftDataManager.get().getGift(pushVideoCallGiftInfo.gift_id);
                            if (giftInfo != null) {
                                if (mLiveGiftActionManager != null && mLiveGiftLayoutManager != null) {
                                    mLiveGiftLayoutManager.initAnimate(giftInfo.animateType);
                                    mLiveGiftActionManager.addGift(giftInfo);
                                }
                            }

                            if (mCustomerGiftDialog != null) {
                                mCustomerDiamond = sendGiftEntity.remain_diamond;
                                mCustomerGiftDialog.setWallet(mCustomerDiamond);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (!TextUtils.isEmpty(sendGiftEntity.msg)) {
                            ToastUtils.showToast(sendGiftEntity.msg);
                        }

                        if (sendGiftEntity.confirmBtn != null && !TextUtils.isEmpty(sendGiftEntity.confirmBtn.msg) && !TextUtils.isEmpty(sendGiftEntity.confirmBtn.confirm)) {
                            showConfirmDialog(sendGiftEntity.confirmBtn.msg, sendGiftEntity.confirmBtn.confirm);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                showBannerTips(e.getMessage());
            }
        });
    }

    private void showConfirmDialog(String msg, String confirm) {
        // Non-cancellable single-button prompt; its button opens the diamond recharge page.
        mAlertDialog = new ConfirmDialog(getContext());
        mAlertDialog.setCancelable(false);
        mAlertDialog.onlyShowOK();
        mAlertDialog.setMessage(msg)
                .setLeftTitle(confirm)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        Navigator.goToWebFragment(mCallVideoInfo.diamond_recharge);
                        dialog.dismiss();
                    }
                });
        mAlertDialog.show();
    }

    private void showVideoChatGiftDialog(final VideoGiftInfo videoGiftInfo) {
        mVideoChatGiftDialog = new VideoChatGiftDialog(mContext, videoGiftInfo);
        mVideoChatGiftDialog.setOnGiveGiftListener(new VideoChatGiftDialog.OnGiveGiftListener() {

            @Override
            public void onGiveGift(boolean isAnonymous) {
                MLog.i("anonymous = " + isAnonymous);
                // The anonymous choice becomes 1 or 0 for the gift request.
                senGift(videoGiftInfo, isAnonymous ? 1 : 0);
            }
        });
        mVideoChatGiftDialog.show();
    }

    private void showWxBuyDialog(WxBuyBtn wxBuyBtn) {
        mWxBuyDialog = new WxBuyDialog(mContext, wxBuyBtn);
        mWxBuyDialog.show();
    }

    private void switchSignalDialog() {
        // 0 asks to switch to voice, 1 to switch to video.
        String hintStr = mSwitchSignalType == 0 ? "是否切换为语音聊天" : "是否切换为视频聊天";

        mSwitchSignalDialog = new ConfirmDialog2(mContext);
        mSwitchSignalDialog
                .setMessage(hintStr)
                .setLeftTitle("不了")
                .setRightTitle("切换")
                .setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        mSwitchSignalDialog.dismiss();
                        callVideoSwitchSignal();
                    }
                })
                .setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog2 dialog) {
                        mSwitchSignalDialog.dismiss();
                    }
                });
        mSwitchSignalDialog.show();
    }

    private void callVideoSwitchSignal() {
        // The type is flipped before the request; on success 0 re-enables video and restores the
        // video views, and 1 disables video and shows a blurred avatar with the coach's name and
        // card image.
        if (mSwitchSignalType == 0) {
            mSwitchSignalType = 1;
        } else {
            mSwitchSignalType = 0;
        }

        Apis.callVideoSwitchSignal(mCallVideoInfo.call_video_id, mSwitchSignalType, 1, new ResponseListener<SwitchSignalBlock>() {
            @Override
            public void onResponse(SwitchSignalBlock switchSignalBlock) {
                MLog.i(TAG, "mSwitchSignalType = " + mSwitchSignalType);
                if (mSwitchSignalType == 0) {
                    mVideoChatBridge.enableVideo();
                    mLocalVideoViewContainer.setVisibility(View.VISIBLE);
                    mRemoteVideoViewContainer.setVisibility(View.VISIBLE);
                    mTvName.setVisibility(View.VISIBLE);
                    mSdvSmallHeader.setVisibility(View.VISIBLE);
                    sdvAvatar.setVisibility(View.GONE);
                    mTvNicknameCallVoice.setVisibility(View.GONE);
                    mSdvAvatarCallVoice.setVisibility(View.GONE);
                } else {
                    mVideoChatBridge.disableVideo();
                    mLocalVideoViewContainer.setVisibility(View.GONE);
                    mRemoteVideoViewContainer.setVisibility(View.GONE);
                    mTvName.setVisibility(View.GONE);
                    mSdvSmallHeader.setVisibility(View.GONE);
                    sdvAvatar.setVisibility(View.VISIBLE);
                    if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.sml_face)) {
                        Phoenix.with(sdvAvatar).setNeedBlur(true).load(mCallVideoInfo.sml_face);
                    }
                    mTvNicknameCallVoice.setVisibility(View.VISIBLE);
                    SpanString.setText(mTvNicknameCallVoice, new SpanString(mCallVideoInfo.coach_nickname, mContext));

                    mSdvAvatarCallVoice.setVisibility(View.VISIBLE);
                    if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null && !TextUtils.isEmpty(mCallVideoInfo.chat_card_info.userinfo.face_url)) {
                        Phoenix.with(mSdvAvatarCallVoice).load(mCallVideoInfo.chat_card_info.userinfo.face_url);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showToast(e.getMessage());
                }
            }
        });
    }

    private void inviteFailed(Bundle extras) {
        // Old-version failure: leave, track the signalling error details, send VOIP 1 and a
        // refusal with the error code, then go back now or when the page is visible again.
        leaveChannel();
        ToastUtils.showToast("当前服务者可能不方便，稍后再试试吧");

        if (mCallVideoInfo != null && viewModel != null) {
            int errorCode = extras.getInt("ecode");
            String s = "signal onInviteFailed channelID=" + extras.getString("channelID") +
                    "|account=" + extras.getString("account") + "|extra=" + extras.getString("extra") + "[ecode=" + errorCode + "]";
            viewModel.sendTrack(mCallVideoInfo.call_video_id, s);

            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1, netQuality);

            s = "onInviteFailed(当呼叫失败时触发)，可能的原因：对方不在线，或者网络有问题(error code = " + errorCode + ")";
            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, s, netQuality);
        }

        if (isCurrentPage()) {// 当前页面
            delayedBack();
        } else {
            VoicePlayManager.get().stopVoice();
            mCallTimeout = true;
        }
    }

    private void delayedBack() {
        // Pops after 100 ms instead of immediately.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.goBack();
            }
        }, 100);
    }

    private void setTurntableGame() {
        // Replays an event stored while off page. For invites (1 paid, 2 free) the seconds away
        // are subtracted: time 30 and 12 s away sets time2 to 12 and shows the dialog, while 30 s
        // or more shows the give-up toast.
        switch (mHasReceivedInvite) {
            case -1:
                break;
            case 1:
                if (mPushVideoChatLuckyWheelInvite != null && mCurrentTimeMillis > 0) {
                    int time2 = (int) (System.currentTimeMillis() - mCurrentTimeMillis) / 1000;
                    mCurrentTimeMillis = 0;
                    if (time2 > 0) {
                        if (time2 >= mPushVideoChatLuckyWheelInvite.time) {
                            ToastUtils.showToast(mPushVideoChatLuckyWheelInvite.time + " 秒内未作出选择自动放弃");
                            // This early return skips the reset to -1, but mCurrentTimeMillis is
                            // already 0, so later resumes do not show the dialog again.
                            return;
                        }
                        mPushVideoChatLuckyWheelInvite.time2 = time2;
                    }
                    showLuckyWheelPayDialog();
                }

                mHasReceivedInvite = -1;
                break;
            case 2:
                if (mPushVideoChatLuckyWheelInvite != null && mCurrentTimeMillis > 0) {
                    int time3 = (int) (System.currentTimeMillis() - mCurrentTimeMillis) / 1000;
                    mCurrentTimeMillis = 0;
                    if (time3 > 0) {
                        if (time3 >= mPushVideoChatLuckyWheelInvite.time) {
                            ToastUtils.showToast(mPushVideoChatLuckyWheelInvite.time + " 秒内未作出选择自动放弃");
                            return;
                        }
                        mPushVideoChatLuckyWheelInvite.time2 = time3;
                    }
                    showLuckyWheelAgreeDialog();
                }

                mHasReceivedInvite = -1;
                break;
            // For start, refuse and timeout a visible wheel is reset, or hasRequested is cleared
            // when there is no wheel.
            case 3:
                startTurntableGame2();
                LuckyWheelDialog luckyWheelDialog = mLuckyWheelDialog;
                if (luckyWheelDialog != null) {
                    luckyWheelDialog.resetStatus();
                } else {
                    hasRequested = false;
                }
                mHasReceivedInvite = -1;
                break;
            case 4:
                ToastUtils.showToast("对方已拒绝你的邀请");
                luckyWheelDialog = mLuckyWheelDialog;
                if (luckyWheelDialog != null) {
                    luckyWheelDialog.resetStatus();
                } else {
                    hasRequested = false;
                }
                mHasReceivedInvite = -1;
                break;
            case 5:
                ToastUtils.showToast("对方未响应");
                luckyWheelDialog = mLuckyWheelDialog;
                if (luckyWheelDialog != null) {
                    luckyWheelDialog.resetStatus();
                } else {
                    hasRequested = false;
                }
                mHasReceivedInvite = -1;
                break;
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton wishButton) {
        MLog.i("wishButton.uid = " + wishButton.uid);
        MLog.i("wishButton.status = " + wishButton.status);

        // Stores 1 for status 1 and 2 for any other status, then updates the label and icon, with
        // 1 shown as "关注".
        if (mCallVideoInfo.chat_card_info == null || mCallVideoInfo.chat_card_info.userinfo == null) {
            return;
        }

        mCallVideoInfo.chat_card_info.userinfo.wish_status = wishButton.status == 1 ? 1 : 2;

        if (iv_follow != null) {
            tv_follow.setText(mCallVideoInfo.chat_card_info.userinfo.wish_status == 1 ? "关注" : "已关注");
            iv_follow.setImageResource(mCallVideoInfo.chat_card_info.userinfo.wish_status == 1 ? R.drawable.vc_guanzhu_moren : R.drawable.vc_guanshu_dianliang);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onVipCollectUser(AjaxResultBlock result) {
        // Adjusts the wish count: status 1 decrements it and refreshes wish lists, 2 increments
        // it, and any other status posts 0 before updating the follow button.
        if (result.wish_btn != null) {
            WishButton wishButton = result.wish_btn;
            int amount = 0;
            switch (wishButton.status) {
                case 1:
                    amount = AppConfig.wishNew.get() - 1;
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, String.valueOf(EventType.OBSERVABLE_REFRESH_WISH));
                    break;
                case 2:
                    amount = AppConfig.wishNew.get() + 1;
                    break;
                case 3:
                    MLog.i("response.wish_btn.status-->" + wishButton.status);
                    break;
            }
            RxBus.get().post(new SyncMessageCount(amount));
            onCollectUser(wishButton);
        }
    }

    //[new version]新视频互动接口接入

    /**
     * 当呼叫被对方收到时触发
     */
    @Subscribe(code = EventType.CALL_VIDEO_CHAT_INVITE_RECEIVED, threadMode = ThreadMode.MAIN)
    public void onCallInviteReceived(AgoraReceiveEntity entity) {
        // New-version counterpart of onInviteReceivedByPeer: track, then ring looped.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "[new version] onCallInviteReceived, 当呼叫被对方收到时触发");
        }
        try {
            VoicePlayManager.get().play(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.note_ringing), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当呼叫被对方接受时触发
     */
    @Subscribe(code = EventType.CALL_VIDEO_CHAT_INVITE_ACCEPTED, threadMode = ThreadMode.MAIN)
    public void onCallInviteAccepted(AgoraReceiveEntity entity) {
        // New-version counterpart of onInviteAcceptedByPeer; the same stream, check, heartbeat and
        // capture steps start here.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "[new version] onCallInviteAccepted, 当呼叫被对方接受时触发");
        }

        VoicePlayManager.get().stopVoice();
        mTvCallDesc.setText("已连接，正在接收画面...");
        checkRemoteVideoTransferFail();

        mStreamId = mVideoChatBridge.createDataStream();
        mCalledReceiveStreamNum = false;//是否接收对方数据
        sendStream();

        if (mCallVideoInfo != null && mCallVideoInfo.disable_stream == 0) {
            checkConnection();
        }
        sendHeart();
        sendCapture();
    }

    /**
     * 当呼叫被对方拒绝时触发
     */
    @Subscribe(code = EventType.CALL_VIDEO_CHAT_INVITE_REFUSED, threadMode = ThreadMode.MAIN)
    public void onCallInviteRefused(AgoraReceiveEntity entity) {
        // New-version counterpart of onInviteRefusedByPeer.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "[new version] onCallInviteRefused, 当呼叫被对方拒绝时触发");
        }

        leaveChannel();
        ToastUtils.showToast("当前服务者正忙，换个人或稍后再试");
        delayedBack();
    }

    @Override
    public void onResponse(ReceiveVideoChatEntity entity) {
        // Reply to Apis.callVideoChat: a peer with is_online 0 triggers a retry; any other reply
        // needs no action.
        if (entity.call_video_info != null) {
            if (entity.call_video_info.is_online == 0) {// 不在线时重试呼叫
                retryCallVideoChat();
            }
        }
    }

    @Override
    public void onErrorResponse(Exception e) {
        // Failed call requests are retried like an offline peer.
        MLog.e("onErrorResponse = " + e.getMessage());
        retryCallVideoChat();
    }

    private void retryCallVideoChat() {
        // Retries after 15 s while budget remains, re-sending only for new-version calls. With the
        // default 2 and no other failures, the third offline reply gives up through inviteFailed.
        MLog.i("mRetryCallCount = " + mRetryCallCount);
        if (mRetryCallCount == 0) {// 重试次数用完之后，调用失败方法
            long callEndTime = System.currentTimeMillis() - callVideoChatStartTime;
            MLog.i("callEndTime = " + callEndTime);
            if (callVideoChatStartTime > 0 && callEndTime > 10 * 1000) {// 主动结束用户端发送评论
                AppConfig.hasCallVideoChatGotoOrder.put(true);
            }
            inviteFailed();
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRetryCallCount--;
                    if (mCallVideoInfo != null && viewModel != null && mCallVideoInfo.is_new_version == 1) {// 新版本时再次发送呼叫
                        Apis.callVideoChat(mCoachUid, mCallVideoInfo.call_video_id, 0, "[new version] 呼叫失败回调RetryCallCount" + mRetryCallCount, VideoChatCallingFragment.this);
                    }
                }
            }, 15 * 1000);
        }
    }

    private void inviteFailed() {
        // New-version failure: leave, send VOIP 1 and a refusal, then go back now or when the page
        // is visible again.
        leaveChannel();
        ToastUtils.showToast("当前服务者可能不方便，稍后再试试吧");

        if (mCallVideoInfo != null && viewModel != null) {
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1, netQuality);

            String s = "[new version] onInviteFailed(当呼叫失败时触发)，可能的原因：对方不在线，或者网络有问题";
            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, s, netQuality);
        }

        if (isCurrentPage()) {// 当前页面
            delayedBack();
        } else {
            VoicePlayManager.get().stopVoice();
            mCallTimeout = true;
        }
    }

    /**
     * 购买贵族会员成功之后-刷新会员信息
     */
    @Subscribe(code = EventType.BUY_MEDAL_VIP_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onBuyMedalVipSuccess(Bundle bundle) {
        // Re-fetches the coach card after a VIP purchase; only chat_card_info is replaced and
        // errors are logged.
        MLog.i("-->onBuyMedalVipSuccess");
        MLog.i("mCoachUid = " + mCoachUid);
        Apis.refreshUserCard(mCoachUid, new ResponseListener<CallVideoInfo>() {
            @Override
            public void onErrorResponse(Exception e) {
                MLog.e("onErrorResponse = " + e.getMessage());
            }

            @Override
            public void onResponse(CallVideoInfo callVideoInfo) {
                mCallVideoInfo.chat_card_info = callVideoInfo.chat_card_info;
            }
        });
    }
}
