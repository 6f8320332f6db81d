/*
 * Runs the caller side of a one-to-one voice call. It reads the peer and order ids from the
 * argument bundle and asks the view model to create the call. It then joins a signalling channel,
 * joins the RTC channel once the signal join is confirmed, and invites the peer while a ringing
 * sound plays. When the peer accepts, it swaps the ringing views for in-call views, starts a
 * chronometer, exchanges small JSON data-stream messages and runs a server heartbeat loop. RTC
 * callbacks and bus events end in callEnd or Navigator.goBack; callEnd is latched by
 * mEndVideoChat, so the end request goes out at most once, and its reply decides whether a comment
 * dialog appears before the page closes.
 */
package com.torlenor.xiaoju.videochat.voice;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.google.gson.Gson;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.common.model.SpanString;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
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
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.VideoChatLogUtils;
import com.torlenor.xiaoju.videochat.agorabridge.RtcEngineCallback;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatRtcManager;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatSignalManager;
import com.torlenor.xiaoju.videochat.chat.view.VideoChatView;
import com.torlenor.xiaoju.videochat.chat.viewmodel.VideoChatViewModel;
import com.torlenor.xiaoju.videochat.dialog.CustomerGiftDialog;
import com.torlenor.xiaoju.videochat.dialog.GoldHintDialog;
import com.torlenor.xiaoju.videochat.dialog.listener.CustomGiftDialogListener;
import com.torlenor.xiaoju.videochat.gift.LiveGiftActionManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftDataManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftLayoutManager;
import com.torlenor.xiaoju.videochat.model.CallVideoInfo;
import com.torlenor.xiaoju.videochat.model.SendGiftEntity;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;
import com.torlenor.xiaoju.videochat.util.ErrorConsts;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;
import com.torlenor.xiaoju.videochat.widgets.CountdownProgressBar;
import com.torlenor.xiaoju.videochat.widgets.VideoHintView;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Serves both as the view contract for VideoChatViewModel and as the RtcEngineCallback handed to
 * VideoChatRtcManager in onActivityCreated, so engine events and view-model results both arrive at
 * this one object.
 */
public class VoiceChatCallingFragment extends MvvmPageFragment<Bundle, VideoChatView,
        VideoChatViewModel> implements VideoChatView, RtcEngineCallback {

    /**
     * Log tag for nearly every MLog call here; the calls in goBack and in the gift confirmation
     * pass only a message.
     */
    private static final String TAG = "RtcEngineEventHandler";

    /**
     * Inflated once and kept for the fragment's lifetime. The findViewById override reads from it,
     * so view lookups only work after onCreateView has inflated it.
     */
    private View mVideoChatRootView;
    /**
     * Filled by newInstance rather than setArguments, and carried across recreation by recordState
     * and restoreState. loadData reads videoStatus, coachUid, pre_id, order_no and _sid from it.
     */
    private Bundle mArgumentsBundle;

    private SimpleDraweeView sdvAvatar;
    private TextView mTvMysteryView;
    /**
     * Used only as a position anchor: setNoMoney reads its on-screen y coordinate and passes it to
     * GoldHintDialog.
     */
    private View vGoldHintLocation;
    /**
     * Recharge overlay, shown when a timer push carries recharge_blur_show equal to 1 and hidden
     * when it carries any other value.
     */
    private FrameLayout mFlNoMoneyHint;
    private TextView mTvPayMoney;
    private TextView mTvPayMoneyDesc;

    //等待接通界面
    private RelativeLayout mCallingRingingContainer;
    /**
     * The hint container and the tips view are visible only while ringing; hideCallingViews stops
     * the tips and hides both when the peer accepts.
     */
    private FrameLayout mHintContainer;
    private VideoHintView mVhvTips;
    /**
     * Cancel button of the ringing screen. Its click ends the invite, leaves both channels and
     * reports a self-cancelled refusal.
     */
    private LinearLayout mLlCancel;

    //通话中界面
    private RelativeLayout mRlTimer;
    /**
     * Hang-up button of the in-call screen. Calls shorter than 180 seconds go through a
     * confirmation dialog first.
     */
    private ImageView mIvStop;
    /**
     * Its displayed text is the only source of call duration: isCharging, callEnd and the hang-up
     * click all parse it with getChronometerSeconds.
     */
    private Chronometer mCmTimer;
    /**
     * Fills during the first ten seconds of a call and then hides; showCalledViews drives it from
     * the chronometer tick.
     */
    private CountdownProgressBar mStopProgressBar;
    private RelativeLayout mCallingOnThePhoneContainer;
    private ImageView mIvGift;
    private SimpleDraweeView mSdvAvatarCallVoice;
    private TextView mTvNicknameCallVoice;

    //提示框
    private ConfirmDialog mAlertDialog;
    /**
     * Created lazily on the first gift-button click and reused after that; its wallet value is
     * refreshed on each show, after each sent gift and on price pushes.
     */
    private CustomerGiftDialog mCustomerGiftDialog;
    /**
     * Built anew each time the hang-up confirmation is needed; dismissAllDialog closes whichever
     * instance is stored last.
     */
    private ConfirmDialog mHangupConfirmDialog;
    private VideoChatGiftDialog mVideoChatGiftDialog;
    /**
     * Replaced on each showErrorDialog call, so only the most recent error dialog is tracked for
     * dismissal.
     */
    private ConfirmDialog mErrorDialog;
    private GoldHintDialog mGoldHintDialog;

    /**
     * The only message code sent to mDelayedCallEndHandler, so delayedEndCall can remove a pending
     * end before it schedules a new one.
     */
    private static final int MSG = 10000;
    /**
     * Fires the delayed no-money end. It checks mRechargeBlurShow again when the message arrives,
     * so a later timer push that set the flag to anything but 1 turns a pending message into a
     * no-op without removing it.
     */
    private Handler mDelayedCallEndHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MLog.i(TAG, "-->handleMessage");
            if (mRechargeBlurShow == 1) {
                if (viewModel != null && mCallVideoInfo != null) {
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, "delayedEndCall()");
                }
                callEnd(ErrorConsts.CALL_NO_MONEY);
            }
        }
    };

    /**
     * Peer account id. It is the invite target and is sent with VOIP reports, gift sends and
     * user-card refreshes.
     */
    private String mCoachUid;
    private String mPreId;
    private String mOrderNo;

    /**
     * Created once in onActivityCreated and destroyed in onDestroy; most of its uses are
     * null-checked.
     */
    private VideoChatRtcManager mVideoChatBridge;
    /**
     * Id of the data stream created when the peer accepts. The probe, the no-traffic notice and
     * gift notices are all sent on it.
     */
    private int mStreamId;//发送数据的编号
    /**
     * Null until onCallVideoSuccess. Most handlers check it first, so events that arrive before
     * the call exists only toast or navigate.
     */
    private CallVideoInfo mCallVideoInfo;
    /**
     * Set when the peer sends a type 3 message, meaning it saw no traffic from this side. After
     * that, a peer going offline or an end push is handled as a stream error instead of its usual
     * reason.
     */
    private boolean mCalledReceiveStreamNum;

    /**
     * Page id taken from the _sid argument and forwarded in the completion event that goBack
     * posts.
     */
    private String mFromPage;

    private LiveGiftActionManager mLiveGiftActionManager;
    private LiveGiftLayoutManager mLiveGiftLayoutManager;

    /**
     * Whether the timer row should come back when the gift dialog closes. Starts true, and the
     * 60-second task in showCalledViews sets it true again.
     */
    private boolean mBottomIsShow = true;

    /**
     * Starts from the videoStatus argument (CALLING_RING by default). It becomes
     * CALLING_ON_THE_PHONE when the peer accepts and VIDEO_CHAT_CALL_END once the end request
     * succeeds. Volume keys, timer pushes, connection loss and the heartbeat all branch on it.
     */
    private int mVideoChatStatus;

    /**
     * False when the call finished while another page was on top; the next onActivityCreated
     * resets it and leaves the page at once.
     */
    private boolean mVisibleCurrentPage = true;

    /**
     * One-shot latch for callEnd, so the end request is sent at most once however many end paths
     * fire.
     */
    private boolean mEndVideoChat;

    /**
     * Latest uplink and downlink quality from onRtcNetworkQuality. getNetQuality turns the pair
     * into the string sent with every server report.
     */
    private int mTxQuality;
    private int mRxQuality;
    /**
     * Counts every data-stream message from the peer, including ones that fail to parse. Zero
     * after 20 seconds ends the call, and a positive count is one condition of isCharging.
     */
    private int mReceiveStreamNum;//接收数据量
    /**
     * Shared by the sendStream probe loop and by gift notices. The probe stops once the count
     * passes 2, so gifts sent early shorten the probe.
     */
    private int mSendStreamNum;//发送数据量
    /**
     * Set when this side told the peer it received nothing. onRtcUserOffline then returns early
     * and leaves the end to delayedCallEnd.
     */
    private boolean mNotifyMyNetPoor;

    /**
     * Set when a call ends while the app is not visible. onResume checks it 100 ms after resuming,
     * shows the ended toast and leaves.
     */
    private boolean mBackStatus = false;

    /**
     * Consecutive heartbeat failures. A successful beat resets it to 0; reaching mHeartCount ends
     * the call.
     */
    private int mHeartErrorCount = 0;//发送心跳出错次数
    /**
     * Default failure limit, replaced by heart_count from the server in onCallVideoSuccess.
     */
    private int mHeartCount = 10;//超过出错次数，提示重新拨打
    /**
     * Default heartbeat interval in seconds, replaced by heart_time from the server. For example,
     * 30 schedules each beat 30000 ms after the previous reply.
     */
    private int mHeartTime = 30;//隔多少秒发送心跳

    /**
     * Last recharge_blur_show value from an immediate timer push; only 1 shows the overlay and
     * lets the delayed no-money end go through.
     */
    private int mRechargeBlurShow;//显示充值窗

    /**
     * Counter that delayedRefresh increments every 100 ms and writes into mTvMysteryView.
     */
    private int mDemonTotal;

    //顾客钻石
    private String mCustomerWallet = "";
    /**
     * Diamond balance shown in the gift dialog. It comes from the call info and is updated by
     * purchase events and by gift-send replies.
     */
    private String mCustomerDiamond = "";

    /**
     * Stores the bundle in a field instead of the fragment arguments, so it survives recreation
     * only through recordState and restoreState.
     */
    public static VoiceChatCallingFragment newInstance(Bundle bundle) {
        VoiceChatCallingFragment fragment = new VoiceChatCallingFragment();
        fragment.mArgumentsBundle = bundle;
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_voice_chat_calling;
    }

    /**
     * Reports every back press as handled.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Left empty because all input arrives through mArgumentsBundle.
     */
    @Override
    public void setData(Bundle data) {

    }

    @Override
    public void rebindActionBar() {
        // Hides the host action bar so the call screen has the whole window.
        mPageFragmentHost.toggleActionBar(false);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflation, view binding and gift-manager creation happen only the first time, so a
        // recreated view reuses the same root, bindings and click handlers.
        if (mVideoChatRootView == null) {
            mVideoChatRootView = inflater.inflate(getLayoutRes(), container, false);

            setupViews();

            mLiveGiftActionManager = new LiveGiftActionManager();
            mLiveGiftLayoutManager = new LiveGiftLayoutManager(mVideoChatRootView,
                    mLiveGiftActionManager);
        }

        return mVideoChatRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Attaching the view lets view-model results such as onCallVideoSuccess and
        // onCallVideoFail reach this fragment.
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the global voice switch to closed while the call page exists; onDestroy sets it
        // back to open.
        AppConfig.voiceOnOff.put(Constants.VOICE_ON_CLOSE);

        // The call already finished while another page was on top, so this return trip leaves
        // straight away without registering listeners.
        if (!mVisibleCurrentPage) {
            mVisibleCurrentPage = true;
            goBack();
            return;
        }

        // Fullscreen mode is cleared again in onDestroyView.
        mPageFragmentHost.showFullscreen();

        //注册传感器监听器（距离传感器）
        VoicePlayManager.get().registerSensorEventListener();

        // 注册耳机插入、拔出时的广播接收器
        VoicePlayManager.get().registerHeadsetReceiver(mContext);

        // The null check makes engine creation and the call request run once per fragment instance
        // even if onActivityCreated runs again. disableVideo keeps the engine audio-only.
        if (mVideoChatBridge == null) {
            mVideoChatBridge = new VideoChatRtcManager(mContext, this);
            mVideoChatBridge.disableVideo();
            loadData(false);
        }
    }

    @Override
    public void loadData(boolean loadMore) {
        // Without arguments there is no peer to call, so the page closes without contacting the
        // server.
        if (mArgumentsBundle != null) {
            // A missing videoStatus falls back to CALLING_RING, which also makes volume keys
            // adjust the music stream.
            mVideoChatStatus = mArgumentsBundle.getInt("videoStatus", VideoChatConsts.CALLING_RING);

            MLog.i(TAG, "mVideoChatStatus = " + mVideoChatStatus);

            mCoachUid = mArgumentsBundle.getString("coachUid");
            mPreId = mArgumentsBundle.getString("pre_id");
            mOrderNo = mArgumentsBundle.getString("order_no");

            mFromPage = mArgumentsBundle.getString("_sid");

            // The result comes back through onCallVideoSuccess or onCallVideoFail.
            viewModel.sendVideoChat(mCoachUid, mPreId, mOrderNo);
        } else {
            // No arguments: close the page at once.
            Navigator.goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 100 ms delay lets the page finish resuming before it checks whether a call ended
        // while the app was hidden.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBackStatus) {
                    mBackStatus = false;
                    ToastUtils.showToast("通话已结束");
                    goBack();
                }
            }
        }, 100);
    }

    @Override
    public void onCallVideoSuccess(CallVideoInfo data) {
        // From here the call exists: almost every later handler depends on this field being set.
        mCallVideoInfo = data;

        // Server-supplied log-upload config and heartbeat settings replace the defaults of 10
        // failures and 30 seconds before any heartbeat runs.
        VideoChatLogUtils.saveLogUpConfig(mCallVideoInfo.video_log_up_config);
        mHeartCount = mCallVideoInfo.heart_count;
        mHeartTime = mCallVideoInfo.heart_time;
        mCustomerWallet = mCallVideoInfo.account_money;
        mCustomerDiamond = mCallVideoInfo.diamond;

        //头像
        sdvAvatar.setVisibility(View.VISIBLE);
        // The blurred small face fills the background; without a URL the view stays visible but
        // empty.
        if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.sml_face)) {
            Phoenix.with(sdvAvatar)
                    .setNeedBlur(true)
                    .load(mCallVideoInfo.sml_face);
        }

        //呼叫者的昵称和头像
        mTvNicknameCallVoice.setVisibility(View.VISIBLE);
        // The peer nickname goes through SpanString before it is shown.
        SpanString.setText(mTvNicknameCallVoice, new SpanString(mCallVideoInfo.coach_nickname, mContext));

        mSdvAvatarCallVoice.setVisibility(View.VISIBLE);
        // The peer avatar loads only when card info, its user info and face_url are all present.
        if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null &&
                !TextUtils.isEmpty(mCallVideoInfo.chat_card_info.userinfo.face_url)) {
            Phoenix.with(mSdvAvatarCallVoice).load(mCallVideoInfo.chat_card_info.userinfo.face_url);
        }

        // Shows the ringing screen and starts the rotating call tips.
        mCallingRingingContainer.setVisibility(View.VISIBLE);
        mHintContainer.setVisibility(View.VISIBLE);
        //呼叫提示
        mVhvTips.setData(mCallVideoInfo.show_tips);
        mVhvTips.start();

        //加入频道
        VideoChatSignalManager.get().channelJoin(mCallVideoInfo.channel_name);
        // The signal channel join above is answered by the OBSERVABLE_CALLING_CHANNEL_JOINED
        // event, whose handler joins the RTC channel; this track records that the join request was
        // made.
        viewModel.sendTrack(mCallVideoInfo.call_video_id, "signal channelJoin");
    }

    @Override
    public void onCallVideoFail(Exception e) {
        // Call creation failed before any channel was joined, so a toast with the exception
        // message and a page exit are all that is needed.
        ToastUtils.showToast(e.getMessage());
        Navigator.goBack();
    }

    @Override
    public void onRtcJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Like every engine callback here, the work is re-posted to mHandler so it runs in order
        // with the other tasks this class posts there.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallVideoInfo != null) {
                    // 呼叫
                    if (viewModel != null) {
                        // Plays a ringing sound from a packaged resource while the peer is
                        // invited; onInviteAcceptedByPeer and onDestroy stop it.
                        VoicePlayManager.get().play(
                                Uri.parse("android.resource://" + mContext.getPackageName()
                                        + "/2131623942"), true);

                        // Sends the invite on the signal channel with extras built by the view
                        // model from the call info.
                        VideoChatSignalManager.get().channelInviteUser2(mCallVideoInfo.
                                channel_name, mCoachUid, viewModel.getCallVideoExtras(mCallVideoInfo));

                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        // Reports the call start with the current network quality; the failure and
                        // cancel paths send the same report with 1 instead of 0.
                        viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 0
                                , netQuality);

                        viewModel.sendTrack(mCallVideoInfo.call_video_id, "onRtcJoinChannelSuccess,"
                                + " signal " + "channelInviteUser2");
                    }
                }
            }
        });
    }

    @Override
    public void onRtcFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onRtcUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onRtcUserOffline(final int uid, final int reason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Tracks the offline reason together with both stream flags, so the server log
                // shows which branch below was taken.
                if (mCallVideoInfo != null && viewModel != null) {
                    String msg = "onRtcUserOffline(reason=" + reason + ") "
                            + "mNotifyMyNetPoor=" + mNotifyMyNetPoor + "\t "
                            + "mCalledReceiveStreamNum=" + mCalledReceiveStreamNum;
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
                }

                // This side already announced it received no traffic, and delayedCallEnd is
                // pending; ending here as well is skipped.
                if (mNotifyMyNetPoor) {
                    return;
                }

                // Order of checks: a peer that reported no traffic is a stream error; otherwise
                // reason 0 counts as a normal hang-up; any other reason is a peer network error.
                if (mCalledReceiveStreamNum) {
                    ToastUtils.showToast("对方网络异常，通话已结束");
                    callEnd(ErrorConsts.CALL_STREAM_ERROR);
                } else if (reason == 0) {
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
    public void onRtcUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onRtcUserEnableVideo(int uid, boolean enabled) {

    }

    /**
     * Loss of the server connection only tears down the call before it is connected. During a call
     * the toast is shown and the call continues.
     */
    @Override
    public void onRtcConnectionLost() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("网络连接失败，请重新拨打");
                if (mVideoChatStatus != VideoChatConsts.CALLING_ON_THE_PHONE) {
                    leaveChannel();
                    if (mCallVideoInfo != null && viewModel != null) {
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        // Reports the attempt as refused with a fixed connection-lost reason and
                        // the latest quality string.
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "onConnectionLost" +
                                "(与服务器失去了网络连接)", netQuality);
                    }

                    Navigator.goBack();
                }
            }
        });
    }

    /**
     * An interruption only shows a poor-quality toast and a track entry; nothing is torn down.
     */
    @Override
    public void onRtcConnectionInterrupted() {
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
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // Every engine error is tracked first, with its code and message, before it is
                // classified.
                if (mCallVideoInfo != null && viewModel != null) {
                    String msg = "onRtcError(error_code=" + error_code + ")" + "|" + "message=" + message;
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
                }

                // Camera and start errors: leave with a refusal report, close the page and post a
                // permission request for camera and audio.
                if (error_code == ErrorConsts.ERR_START_CAMERA ||
                        error_code == ErrorConsts.ERR_VDM_CAMERA_NOT_AUTHORIZED ||
                        error_code == ErrorConsts.ERR_START_CALLED) {
                    leaveChannel(error_code, message);

                    Navigator.goBack();
                    RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
                    // When the app is in the background, mBackStatus makes onResume show the ended
                    // toast and leave again.
                    if (!LifecycleHandler.gActivityVisible) {
                        mBackStatus = true;
                    }
                } else if (error_code == ErrorConsts.ERR_INVALID_VENDOR_KEY ||
                        error_code == ErrorConsts.ERR_LOOKUP_CHANNEL_REJECTED ||
                        error_code == ErrorConsts.ERR_OPEN_CHANNEL_REJECTED ||
                        error_code == ErrorConsts.ERR_START_VIDEO_RENDER) {
                    leaveChannel(error_code, message);
                    String tips = "初始化失败" + "[error_code = " + error_code + "]";
                    showErrorDialog(tips);

                    Navigator.goBack();
                    if (!LifecycleHandler.gActivityVisible) {
                        mBackStatus = true;
                    }
                } else if (error_code == ErrorConsts.ERR_INVALID_CHANNEL_NAME ||
                        error_code == ErrorConsts.ERR_CHANNEL_KEY_EXPIRED ||
                        error_code == ErrorConsts.ERR_INVALID_CHANNEL_KEY) {

                    if (mCallVideoInfo != null && viewModel != null) {
                        String msg = "onRtcError(error_code = " + error_code + ")" + message;
                        VideoChatSignalManager.get().channelInviteEnd(mCallVideoInfo.channel_name,
                                mCoachUid);
                        leaveChannel();
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, ErrorConsts.REFUSE_CHANNEL_KEY_UNAVAILABLE, msg,
                                netQuality);
                    }

                    String tips = "初始化失败" + "[error_code = " + error_code + "]";
                    showErrorDialog(tips);
                    Navigator.goBack();

                    if (!LifecycleHandler.gActivityVisible) {
                        mBackStatus = true;
                    }
                } else {
                    // Any other code only shows an unknown-error dialog; the call keeps running.
                    String tips;
                    switch (error_code) {
                        default:
                            tips = "未知错误[error_code = " + error_code + "]";
                            break;
                    }
                    showErrorDialog(tips);
                }
            }
        });
    }

    /**
     * Shared teardown for engine errors. It ends the invite, leaves both channels, reports a
     * refusal that carries the error text, and sends a VOIP report with 1. It does nothing at all
     * before the call info exists.
     */
    private void leaveChannel(int error_code, String message) {
        if (mCallVideoInfo != null && viewModel != null) {
            String msg = "onRtcError(error_code = " + error_code + ")" + message;
            VideoChatSignalManager.get().channelInviteEnd(mCallVideoInfo.channel_name, mCoachUid);
            leaveChannel();
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, msg, netQuality);
            viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1,
                    netQuality);
        }
    }

    @Override
    public void onRtcNetworkQuality(final int uid, final int txQuality, final int rxQuality) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only stores the values; they are read whenever a report needs getNetQuality.
                mTxQuality = txQuality;
                mRxQuality = rxQuality;
            }
        });
    }

    @Override
    public void onRtcReceiveStreamMessage(final int uid, final int streamId, final byte[] data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Decodes the bytes with the platform default charset. A message whose type is
                    // 3 sets mCalledReceiveStreamNum; parse failures are only printed.
                    String message = new String(data);
                    JSONObject obj = new JSONObject(message);
                    int type = obj.optInt("type");
                    if (type == 3) {
                        mCalledReceiveStreamNum = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Counted even when the payload fails to parse, so any bytes from the peer prove
                // the stream works.
                mReceiveStreamNum++;
            }
        });
    }

    @Subscribe(code = EventType.OBSERVABLE_REFRESH_USER_CARD, threadMode = ThreadMode.MAIN)
    public void refreshUserCard(String type) {
        // The refreshed card info replaces only chat_card_info; errors are ignored.
        Apis.refreshUserCard(mCoachUid, new ResponseListener<CallVideoInfo>() {
            @Override
            public void onResponse(CallVideoInfo data) {
                // Depends on the call info having arrived; before that the refresh is dropped.
                if (mCallVideoInfo != null) {
                    mCallVideoInfo.chat_card_info = data.chat_card_info;
                }
            }

            @Override
            public void onErrorResponse(Exception error) {

            }
        });
    }

    @Subscribe(code = EventType.OBSERVABLE_CALLING_CHANNEL_JOINED, threadMode = ThreadMode.MAIN)
    public void onJoinChannelSuccess(String holder) {
        // Runs after the signal-channel join. It joins the RTC channel with the server-issued key
        // and name, using the own uid as an int; onRtcJoinChannelSuccess then sends the invite.
        if (mCallVideoInfo != null && mVideoChatBridge != null && viewModel != null) {
            String channelKey = mCallVideoInfo.channel_key;
            String channelName = mCallVideoInfo.channel_name;
            int uid = AppConfig.uid.get().intValue();

            //登录房间
            mVideoChatBridge.joinChannel(channelKey, channelName, uid);

            viewModel.sendTrack(mCallVideoInfo.call_video_id, "signal " +
                    "onJoinChannelSuccess, rtc joinChannel");
        }
    }

    /**
     * 呼叫端被结束呼叫时触发
     */
    @Subscribe(code = EventType.OBSERVABLE_INVITE_END_BY_MYSELF, threadMode = ThreadMode.MAIN)
    public void onInviteEndByMyself(Bundle extra) {

    }

    /**
     * 1V1模式下，当呼叫被对方收到时触发
     */
    @Subscribe(code = EventType.OBSERVABLE_INVITED_RECEIVED_BY_PEER, threadMode = ThreadMode.MAIN)
    public void onInviteReceivedByPeer(Bundle extra) {
        // The peer's device got the invite, so the ringing sound switches to a second packaged
        // resource; a failure to play is only printed.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onInviteReceivedByPeer, 当呼叫被对方收到时触发");
        }

        try {
            VoicePlayManager.get().play(
                    Uri.parse("android.resource://" + mContext.getPackageName() + "/2131623941"), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(code = EventType.USER_BUY_DIAMONDS, threadMode = ThreadMode.MAIN)
    public void onUserBuyDiamonds(String diamond) {
        // A purchase elsewhere updates the balance that the gift dialog shows next time.
        mCustomerDiamond = diamond;
    }

    @Subscribe(code = EventType.OBSERVABLE_INVITED_ACCEPT_BY_PEER, threadMode = ThreadMode.MAIN)
    public void onInviteAcceptedByPeer(Bundle extra) {
        // Stops the ringing sound before the in-call views appear.
        VoicePlayManager.get().stopVoice();

        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onInviteAcceptedByPeer, " +
                    "当呼叫被对方接受时触发");
        }
        // The data stream must exist before sendStream and checkConnection run, because both send
        // on mStreamId.
        mStreamId = mVideoChatBridge.createDataStream();

        // Clears any earlier no-traffic notice, then starts the probe loop, the heartbeat loop
        // and, unless the server set disable_stream, the 20-second traffic check.
        mCalledReceiveStreamNum = false;
        sendStream();

        sendHeart();

        if (mCallVideoInfo != null && mCallVideoInfo.disable_stream == 0) {
            checkConnection();
        }

        // The guard keeps a repeated accept event from resetting the chronometer and rebuilding
        // the views.
        if (mVideoChatStatus != VideoChatConsts.CALLING_ON_THE_PHONE) {
            mVideoChatStatus = VideoChatConsts.CALLING_ON_THE_PHONE;
            hideCallingViews();

            showCalledViews();
        }
    }

    /**
     * 1V1模式下，当呼叫被对方拒绝时触发
     */
    @Subscribe(code = EventType.OBSERVABLE_CALLED_REFUSE_VIDEO_CHAT, threadMode = ThreadMode.MAIN)
    public void onInviteRefusedByPeer(Bundle extra) {
        // Leaves both channels before the toast and the page exit; no end request is sent because
        // the call never started.
        leaveChannel();
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onInviteRefusedByPeer, 当呼叫被对方拒绝时触发");
        }
        ToastUtils.showToast("对方忙，换个人或稍后再试");
        Navigator.goBack();
    }

    /**
     * 登录频道失败时触发
     */
    @Subscribe(code = EventType.OBSERVABLE_CALLING_CHANNEL_JOIN_FAILED, threadMode = ThreadMode.MAIN)
    public void onChannelJoinFailed(Bundle extra) {
        // The extras are read only when the call info exists, for the track entry.
        leaveChannel();
        if (mCallVideoInfo != null && viewModel != null) {
            String channelID = extra.getString("channelID");
            int ecode = extra.getInt("ecode");

            String msg = "signal " + "onChannelJoinFailed" + channelID + "[ecode=" + ecode + "]";
            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
        }
        ToastUtils.showToast("拨打失败，请重新拨打");
        Navigator.goBack();
    }

    /**
     * 1V1模式下，呼叫失败时触发
     */
    @Subscribe(code = EventType.OBSERVABLE_CALLING_INVITE_FAILED, threadMode = ThreadMode.MAIN)
    public void onInviteFailed(Bundle extra) {
        // Leaves first, then tracks the failure, sends a VOIP report with 1 and reports a refusal
        // whose text includes the error code.
        leaveChannel();
        ToastUtils.showToast("对方不在线，或者网络有问题");
        if (mCallVideoInfo != null && viewModel != null) {
            int ecode = extra.getInt("ecode");
            String msg = "signal " + "onInviteFailed " + "channelID=" + extra.getString(
                    "channelID") + "|" + "account=" + extra.getString("account") + "|" +
                    "extra=" + extra.getString("extra") + "[ecode=" + ecode + "]";
            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1, netQuality);

            msg = "onInviteFailed(当呼叫失败时触发)，可能的原因：对方不在线，或者网络有问题(error code = " + ecode + ")";
            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, msg, netQuality);
        }

        Navigator.goBack();
    }

    @Subscribe
    public void pushEndCall(PushVideoCallHunupInfo pushVideoCallHunupInfo) {
        // Marks the background case first, so every branch below also leaves on resume.
        if (!LifecycleHandler.gActivityVisible) {
            mBackStatus = true;
        }

        if (mCallVideoInfo != null && viewModel != null) {
            String msg = "pushEndCall type=" + pushVideoCallHunupInfo.type;
            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
        }

        // A peer that reported no traffic overrides the pushed type and ends the call as a stream
        // error.
        if (mCalledReceiveStreamNum) {
            ToastUtils.showToast("对方网络异常，通话已结束");
            callEnd(ErrorConsts.CALL_STREAM_ERROR);
            return;
        }

        MLog.i(TAG, "pushVideoCallHunupInfo.type = " + pushVideoCallHunupInfo.type);

        // Any type other than "end" shows the server message when one is given. Type "end" does
        // nothing beyond tracking, and unknown types only show that message.
        if (!TextUtils.equals("end", pushVideoCallHunupInfo.type) &&
                !TextUtils.isEmpty(pushVideoCallHunupInfo.message)) {
            ToastUtils.showToast(pushVideoCallHunupInfo.message);
        }

        if (!TextUtils.equals("end", pushVideoCallHunupInfo.type)) {
            // nomoney, noheart and system end through callEnd with their own end types. timeout
            // ends the invite, leaves and reports VOIP with the push's own call id, then closes
            // the page without an end request.
            if (TextUtils.equals("nomoney", pushVideoCallHunupInfo.type)) {
                ToastUtils.showToast("余额不足，通话已结束");
                callEnd(ErrorConsts.CALL_NO_MONEY);
            } else if (TextUtils.equals("timeout", pushVideoCallHunupInfo.type)) {
                ToastUtils.showToast("呼叫超时或没有应答，请稍后再试");
                if (mCallVideoInfo != null) {
                    VideoChatSignalManager.get().channelInviteEnd(mCallVideoInfo.channel_name, mCoachUid);
                }
                leaveChannel();
                if (viewModel != null) {
                    String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                    viewModel.sendVOIP(mCoachUid, pushVideoCallHunupInfo.call_video_id, 1,
                            netQuality);
                }
                Navigator.goBack();
            } else if (TextUtils.equals("noheart", pushVideoCallHunupInfo.type)) {
                ToastUtils.showToast("网络连接失败，请重新拨打");
                callEnd(ErrorConsts.CALLING_NET_ERROR);

            } else if (TextUtils.equals("system", pushVideoCallHunupInfo.type)) {
                ToastUtils.showToast("通话已结束");
                callEnd(ErrorConsts.CALL_END_SYSTEM);
            }
        }
    }

    @Subscribe
    public void pushCallPrice(PushVideoCallPrice price) {
        if (price != null) {
            // prom_price is stored in mCustomerWallet, while an open gift dialog is refreshed with
            // the diamond balance.
            mCustomerWallet = price.prom_price;
            MLog.i(TAG, price);
            if (mCustomerGiftDialog != null) {
                mCustomerGiftDialog.setWallet(mCustomerDiamond);
            }
        }
    }

    //模糊页面的信息
    @Subscribe
    public void pushCallTimer(PushVideoCallTimerInfo pushVideoCallTimerInfo) {
        // Every timer push is tracked, but it only acts while the call is connected.
        if (viewModel != null && mCallVideoInfo != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "pushCallTimer()" + pushVideoCallTimerInfo.toString());
        }

        if (pushVideoCallTimerInfo != null && mVideoChatStatus == VideoChatConsts.CALLING_ON_THE_PHONE) {
            // An immediate push drives the recharge overlay; any other push goes to the gold hint
            // dialog in setNoMoney.
            if (pushVideoCallTimerInfo.recharge_blur_immediate == 1) {
                mRechargeBlurShow = pushVideoCallTimerInfo.recharge_blur_show;
                //判断是否要显示模糊查提示
                if (mRechargeBlurShow == 1) {
                    mFlNoMoneyHint.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(pushVideoCallTimerInfo.recharge_blur_btn)) {
                        mTvPayMoney.setText(pushVideoCallTimerInfo.recharge_blur_btn);
                    }

                    if (!TextUtils.isEmpty(pushVideoCallTimerInfo.recharge_blur_text)) {
                        mTvPayMoneyDesc.setText(pushVideoCallTimerInfo.recharge_blur_text);
                    }

                    // Ends the call five seconds after the pushed countdown; for example, a
                    // countdown of 10 schedules the no-money check 15 seconds later.
                    delayedEndCall(pushVideoCallTimerInfo.recharge_blur_countdown + 5);


                    // The click binding is made again on each immediate push that shows the
                    // overlay; a click opens the recharge page when call info exists.
                    RxView.clicks(mTvPayMoney, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mCallVideoInfo != null) {
                                Navigator.goToWebFragment(mCallVideoInfo.recharge_url);
                            }
                        }
                    });
                } else {
                    // Hiding the overlay leaves any pending end message queued;
                    // mDelayedCallEndHandler rechecks mRechargeBlurShow and does nothing when it
                    // is no longer 1.
                    mFlNoMoneyHint.setVisibility(View.GONE);
                }
            } else {
                setNoMoney(pushVideoCallTimerInfo);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the fullscreen mode and the gift animations tied to the view, and closes the
        // dialogs; the gift managers themselves are kept until onDestroy.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.clearFullscreen();
        }

        //重置礼物界面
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
        // Restores the voice switch that onActivityCreated turned off.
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

        // Leaves both channels before the engine is destroyed.
        leaveChannel();
        if (mVideoChatBridge != null) {
            mVideoChatBridge.destroy();

        }

        // Releases shared gift data, stops playback, unregisters the proximity sensor and headset
        // receiver, and releases the player thread.
        LiveGiftDataManager.get().release();

        //停止语音
        VoicePlayManager.get().stopVoice();

        //注销传感器监听器（距离传感器）
        VoicePlayManager.get().unregisterSensorEventListener();

        // 注销耳机插入、拔出时的广播接收器
        VoicePlayManager.get().unregisterHeadsetReceiver(mContext);
        //释放播放器子线程
        VoicePlayManager.get().release();

        // Drops any pending no-money end and nulls the handler, so a later delayedEndCall call
        // does nothing.
        if (mDelayedCallEndHandler != null) {
            mDelayedCallEndHandler.removeCallbacksAndMessages(null);
            mDelayedCallEndHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Each dialog is dismissed and its field nulled, so the next show creates a fresh instance.
     */
    private void dismissAllDialog() {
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
            // Fragment dialogs are dismissed allowing state loss, because this can run after the
            // state has been saved.
            if (mCustomerGiftDialog.isShow()) {
                mCustomerGiftDialog.dismissAllowingStateLoss();
            }
            mCustomerGiftDialog = null;
        }

        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
            mErrorDialog = null;
        }
    }

    /**
     * Called from many end paths and again in onDestroy. Each step is guarded only by a null
     * check, leaving the RTC channel first and then the signal channel.
     */
    private void leaveChannel() {
        //退出房间
        if (mVideoChatBridge != null) {
            mVideoChatBridge.leaveChannel();
        }

        if (mCallVideoInfo != null) {
            VideoChatSignalManager.get().channelLeave(mCallVideoInfo.channel_name);
        }
    }

    /**
     * 判断是否正在计费
     *
     * @return true:正在计费， false：没有计费
     */
    private boolean isCharging() {
        // A call counts as charged only when the peer sent at least one data message and the
        // chronometer shows more than zero seconds.
        if (viewModel != null && mCmTimer != null) {
            String time = mCmTimer.getText().toString();
            int totalTime = viewModel.getChronometerSeconds(time);
            MLog.i(TAG, "totalTime = " + totalTime);

            // 没有收到对方流量消息（mReceiveStreamNum == 0）,或者通话时长 == 0 ，都是不扣费的
            return mReceiveStreamNum > 0 && totalTime > 0;
        }
        // Without a view model or chronometer the call is treated as not charged.
        return false;
    }

    private void callEnd(String endType) {
        // The latch is set before leaving, so end paths that fire while the request is in flight
        // return here.
        if (mEndVideoChat) return;

        mEndVideoChat = true;
        leaveChannel();

        // Duration, peer message count, quality and a description of the end type go to the
        // server; the reply goes to onEndVideoChatSuccess or onEndVideoChatFail.
        if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
            String time = mCmTimer.getText().toString();
            int totalTime = viewModel.getChronometerSeconds(time);
            MLog.i(TAG, "totalTime = " + totalTime);
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            String endDesc = viewModel.getCallEndDesc(endType);
            endVideoChat(mCallVideoInfo.call_video_id, totalTime, endType, mReceiveStreamNum, netQuality, endDesc);
        }
    }

    /**
     * Probe loop: it sends a type 1 message every 5 seconds until the counter passes 2. With no
     * gifts sent, that is three messages, at 0, 5 and 10 seconds after acceptance.
     */
    private void sendStream() {
        if (mVideoChatBridge == null) return;

        MLog.i(TAG, "mReceiveStreamNum = " + mReceiveStreamNum);
        if (mSendStreamNum > 2) {
            MLog.i(TAG, "sendStream() ");
            return;
        }

        mVideoChatBridge.sendMessage(mStreamId, "{\"type\":1,\"data\":\"sendStream\"}");
        mSendStreamNum++;
        MLog.i(TAG, "mSendStreamNum = " + mSendStreamNum);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendStream();
            }
        }, 5000);
    }

    /**
     * 检测对方流量是否正常
     */
    private void checkConnection() {
        // Runs once, 20 seconds after acceptance. If no peer message arrived, it tells the peer
        // with a type 3 message, sets mNotifyMyNetPoor and ends the call one second later;
        // exceptions are printed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mReceiveStreamNum == 0) {
                        mVideoChatBridge.sendMessage(mStreamId, "{\"type\":3," +
                                "\"data\":\"ReceiveStreamNum:0\"}");
                        mNotifyMyNetPoor = true;
                        delayedCallEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 20000);
    }

    /**
     * 1秒后结束通话（超时检测）
     */
    private void delayedCallEnd() {
        // The one-second delay gives the type 3 notice time to go out before callEnd leaves the
        // channel.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("建立连接失败，通话已结束");
                callEnd(ErrorConsts.CALL_STREAM_ERROR);
            }
        }, 1000);
    }

    /**
     * Heartbeat loop. Each reply calls back here: success resets the failure count, failure raises
     * it, and the call ends when the count equals mHeartCount. With heart_count 3, the third
     * failure in a row ends the call; a count of 0 ends it on the first call here.
     */
    private void sendHeart() {
        if (mHeartErrorCount == mHeartCount) {
            ToastUtils.showToast("连接失败，请重新拨打");
            callEnd(ErrorConsts.CALLING_NET_ERROR);
        } else {
            // The first beat is sent one full interval after acceptance, not at once.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewModel != null && mCallVideoInfo != null) {
                        String s = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        sendHeart(mCallVideoInfo.call_video_id, s);
                    }
                }
            }, mHeartTime * 1000);
        }
    }

    private void sendHeart(String callVideoId, String netQuality) {
        // The reply is routed to the view-contract callbacks, which decide whether the loop
        // continues.
        Apis.sendHeart(callVideoId, netQuality, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo data) {
                onSendHeartSuccess();
            }

            @Override
            public void onErrorResponse(Exception error) {
                onSendHeartFail(error);
            }
        });
    }

    @Override
    public void onSendHeartSuccess() {
        // Once the end request has succeeded, late replies stop the loop instead of scheduling
        // another beat.
        if (mVideoChatStatus == VideoChatConsts.VIDEO_CHAT_CALL_END) {
            return;
        }

        mHeartErrorCount = 0;
        sendHeart();
    }

    @Override
    public void onSendHeartFail(Exception e) {
        if (mVideoChatStatus == VideoChatConsts.VIDEO_CHAT_CALL_END) {
            return;
        }

        mHeartErrorCount++;
        sendHeart();
    }

    @Override
    public void onEndVideoChatSuccess(BaseInfo data) {
        // Sets the end status first, so any heartbeat reply still in flight stops the loop.
        mVideoChatStatus = VideoChatConsts.VIDEO_CHAT_CALL_END;

        if (!TextUtils.isEmpty(data.msg)) {
            ToastUtils.showToast(data.msg);
        }

        // Only a charged call on the visible call page fetches the comment setting; otherwise the
        // page closes.
        if (isCharging() && isCurrentPage()) {
            getUserComment(mOrderNo);
        } else {
            disConnectDelayed();
        }
    }

    @Override
    public void onEndVideoChatFail(Exception e) {
        // A failed end request still closes the page, without a comment prompt.
        disConnectDelayed();
    }

    @Override
    public void onGetUserCommentSuccess(UserComment data) {
        if (viewModel != null && mCallVideoInfo != null) {
            String msg = "onGetUserCommentSuccess show_comment=" + data.show_comment;
            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
        }
        // The evaluation dialog is shown only when the server asks and this page is still on top;
        // dismissing it sends OBSERVABLE_COMMENT_DIALOG_DISMISS, which closes the page.
        if (data.show_comment == 1 && isCurrentPage()) {
            MLog.e(TAG, "showEvaluateServicerDialog");
            DialogHelper.showEvaluateServicerDialog(mOrderNo, 1, getFragmentManager());
        } else {
            disConnectDelayed();
        }
    }

    @Override
    public void onGetUserCommentFail(Exception e) {
        disConnectDelayed();
    }

    @Subscribe(code = EventType.OBSERVABLE_COMMENT_DIALOG_DISMISS, threadMode = ThreadMode.MAIN)
    public void onDismissCommentDialog(String aVoid) {
        // Hides the evaluation dialog and then runs the normal close path.
        DialogHelper.hideEvaluateServicerDialog();
        disConnectDelayed();
    }

    private void disConnectDelayed() {
        // If another page is on top, closing is deferred: mVisibleCurrentPage makes the next
        // onActivityCreated leave.
        if (isCurrentPage()) {
            goBack();
        } else {
            mVisibleCurrentPage = false;
        }

        if (!LifecycleHandler.gActivityVisible) {
            mBackStatus = true;
        }
    }

    private void goBack() {
        // A charged call posts a completion event with the source page and order number before the
        // page closes.
        if (isCharging()) {
            MLog.i("goBack() mFromPage = " + mFromPage);
            Bundle bundle = new Bundle();
            bundle.putString("fromPage", mFromPage);
            bundle.putString("order_no", mOrderNo);
            RxBus.get().post(EventType.OBSERVABLE_VIDEO_CHAT_COMPLETED, bundle);
        }
        Navigator.goBack();
    }

    private boolean isCurrentPage() {
        if (mPageFragmentHost != null) {
            // This page is current only when the host reports the name "video_chat_calling";
            // without a host the answer is false.
            String pageName = mPageFragmentHost.getCurrentPage();
            MLog.i(TAG, "pageName = " + pageName);
            return TextUtils.equals("video_chat_calling", pageName);
        }
        return false;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Looks up views inside the kept root view; calling it before inflation would dereference
        // a null root.
        return mVideoChatRootView.findViewById(id);
    }

    private void setupViews() {
        sdvAvatar = findViewById(R.id.sdv_avatar);
        mTvMysteryView = findViewById(R.id.tv_mystery_view);
        vGoldHintLocation = findViewById(R.id.v_gold_hint_location);
        mFlNoMoneyHint = findViewById(R.id.fl_no_money_hint);
        mTvPayMoney = findViewById(R.id.tv_pay_money);
        mTvPayMoneyDesc = findViewById(R.id.tv_pay_money_desc);

        //等待接通界面
        mCallingRingingContainer = findViewById(R.id.calling_ringing_container);
        mHintContainer = findViewById(R.id.hint_container);
        mVhvTips = findViewById(R.id.vhv_tips);
        mLlCancel = findViewById(R.id.ll_cancel);

        //通话中界面
        mRlTimer = findViewById(R.id.rl_timer);
        mIvStop = findViewById(R.id.iv_stop);
        mCmTimer = findViewById(R.id.cm_timer);
        mStopProgressBar = findViewById(R.id.stop_progress_bar);

        mCallingOnThePhoneContainer = findViewById(R.id.calling_on_the_phone_container);
        mIvGift = findViewById(R.id.iv_gift);
        mSdvAvatarCallVoice = findViewById(R.id.sdv_avatar_call_voice);
        mTvNicknameCallVoice = findViewById(R.id.tv_nickname_call_voice);

        // Binds the click handlers and starts the mTvMysteryView counter loop right after the
        // views are found.
        setViewOnClicks();
        delayedRefresh();
    }

    private void setViewOnClicks() {
        RxView.clicks(mLlCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Cancelling before the call info arrives does nothing, because every step needs
                // the channel name and call id.
                if (mCallVideoInfo != null && viewModel != null) {
                    VideoChatSignalManager.get().channelInviteEnd(mCallVideoInfo.channel_name,
                            mCoachUid);
                    leaveChannel();
                    String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                    viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "当呼叫被自己结束时触发", netQuality);
                    viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1,
                            netQuality);
                    Navigator.goBack();
                }
            }
        });

        RxView.clicks(mIvStop, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
                    String time = mCmTimer.getText().toString();
                    int totalTime = viewModel.getChronometerSeconds(time);
                    MLog.i(TAG, "totalTime = " + totalTime);
                    // Calls shorter than 180 seconds ask for confirmation first; for example, a
                    // chronometer showing 179 seconds opens the dialog, while 180 ends the call
                    // directly.
                    if (totalTime < 180) {
                        showHangUpConfirmDialog();
                    } else {
                        ToastUtils.showToast("通话已结束");
                        callEnd(ErrorConsts.CALLING_END);
                    }
                }
            }
        });

        RxView.clicks(mIvGift, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCustomGiftDialog();
            }
        });
    }

    private void hideCallingViews() {
        // Stops the tips before hiding them.
        mCallingRingingContainer.setVisibility(View.GONE);
        mVhvTips.stop();
        mVhvTips.setVisibility(View.GONE);
        mHintContainer.setVisibility(View.GONE);
    }

    private void showCalledViews() {
        mCallingOnThePhoneContainer.setVisibility(View.VISIBLE);
        // The gift button's selected state follows mBottomIsShow.
        mIvGift.setSelected(mBottomIsShow);
        mStopProgressBar.setVisibility(View.VISIBLE);
        // With a maximum of 100 and progress set to second times 10, the bar fills over ten
        // seconds; at 4 seconds it shows 40.
        mStopProgressBar.setMax(100);
        mStopProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast("TA想和你多聊会儿，主动才会有故事");
            }
        });

        mRlTimer.setVisibility(View.VISIBLE);
        mCmTimer.setVisibility(View.VISIBLE);
        // The base is the moment of acceptance, so the chronometer text measures connected time
        // only.
        mCmTimer.setBase(SystemClock.elapsedRealtime());
        mCmTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long tempTime = SystemClock.elapsedRealtime();
                int second = (int) ((tempTime - chronometer.getBase()) / 1000);//得到秒数

                // From the eleventh second on, the bar is hidden and no longer updated.
                if (second > 10) {
                    if (mStopProgressBar.getVisibility() == View.VISIBLE) {
                        mStopProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    mStopProgressBar.setProgress(second * 10);
                }
            }
        });

        mCmTimer.start();
        // Sixty seconds into the call, the timer row is shown again and the gift button is marked
        // selected.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlTimer.setVisibility(View.VISIBLE);
                mBottomIsShow = true;
                mIvGift.setSelected(true);
            }
        }, 60 * 1000);
    }

    private void showCustomGiftDialog() {
        // The dialog is built once, from the gift list in LiveGiftDataManager and the recharge
        // URL, peer, call id and account values in the call info.
        if (mCustomerGiftDialog == null) {
            mCustomerGiftDialog = CustomerGiftDialog.getInstance(LiveGiftDataManager.get()
                    .getGiftList(), mCallVideoInfo.diamond_recharge, mCoachUid, mCallVideoInfo
                    .call_video_id, mCallVideoInfo.diamond_account);

            mCustomerGiftDialog.setListener(new CustomGiftDialogListener() {
                @Override
                public void send(final VideoGiftInfo videoGiftInfo) {

                    int animateType = videoGiftInfo.gift_animate_type;
                    // Gifts with animate type 12 go through VideoChatGiftDialog, which offers an
                    // anonymous option; all others are sent with anonymous set to 0.
                    if (animateType == 12) {
                        showVideoChatGiftDialog(videoGiftInfo);
                    } else {
                        senGift(videoGiftInfo, 0);
                    }
                }

                @Override
                public void onShow() {
                    // The bottom tools hide while the gift dialog is open and come back on
                    // dismiss, following mBottomIsShow.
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
        // show is skipped while the dialog is already showing, so the same fragment is not added
        // twice.
        if (!mCustomerGiftDialog.isShow()) {
            mCustomerGiftDialog.show(getChildFragmentManager(), "CustomerGiftDialog");
        }
    }

    /**
     * 显示挂断提示
     */
    private void showHangUpConfirmDialog() {
        // Without a server hang-up text there is nothing to confirm, so the call ends at once.
        if (TextUtils.isEmpty(mCallVideoInfo.hangup_text)) {
            ToastUtils.showToast("通话已结束");
            callEnd(ErrorConsts.CALLING_END);
            return;
        }

        mHangupConfirmDialog = new ConfirmDialog(getContext());
        mHangupConfirmDialog.setCancelable(true);
        mHangupConfirmDialog.setMessage(mCallVideoInfo.hangup_text)
                .setRightTitle("继续聊").setLeftTitle("挂断")
                .setTitle("请确认是否挂断")
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        // Confirming ends the call with CALLING_END; cancelling only closes the
                        // dialog.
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

    private void showErrorDialog(String tips) {
        mErrorDialog = new ConfirmDialog(getContext());
        mErrorDialog.setCancelable(true);
        // A single-button dialog with the code in its message; the button only dismisses it.
        mErrorDialog.setMessage(tips).setLeftTitle(getString(R.string.i_got_it))
                .setTitle(getString(R.string.video_talk_tips)).onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });

        mErrorDialog.show();
    }

    @Override
    protected void recordState(Bundle bundle) {
        // Saves the launch arguments so restoreState can refill mArgumentsBundle after recreation.
        if (mArgumentsBundle != null) {
            bundle.putBundle("mArgumentsBundle", mArgumentsBundle);
        }
    }

    @Override
    protected void restoreState(Bundle bundle) {
        // Restores only when a bundle was saved; otherwise the current field is kept.
        if (bundle.containsKey("mArgumentsBundle")) {
            mArgumentsBundle = bundle.getBundle("mArgumentsBundle");
        }
    }

    private void endVideoChat(String callVideoId, int totalTime, String type,
                              int streamNum, String netQuality, String msg) {
        // The reply goes through the same callbacks as the view contract, so onEndVideoChatSuccess
        // decides what follows.
        Apis.endVideoChat(callVideoId, totalTime, type, streamNum, netQuality, msg, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo data) {
                onEndVideoChatSuccess(data);
            }

            @Override
            public void onErrorResponse(Exception error) {
                onEndVideoChatFail(error);
            }
        });
    }

    private void getUserComment(String orderNo) {
        // Asks the server whether an evaluation should be shown for this order.
        Apis.getUserComment(orderNo, new ResponseListener<UserComment>() {
            @Override
            public void onResponse(UserComment data) {
                onGetUserCommentSuccess(data);
            }

            @Override
            public void onErrorResponse(Exception error) {
                onGetUserCommentFail(error);
            }
        });
    }

    private void delayedRefresh() {
        // Re-posts itself every 100 ms, so the shown value grows by about ten a second for as long
        // as mHandler runs it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDemonTotal++;
                mTvMysteryView.setText(String.valueOf(mDemonTotal));
                delayedRefresh();
            }
        }, 100);
    }

    /**
     * 延时结束通话
     *
     * @param timer 延时秒数
     */
    private void delayedEndCall(int timer) {
        // A new schedule replaces any pending one, so only the latest countdown counts. Values of
        // 0 or less are ignored, as are all calls after onDestroy has nulled the handler.
        if (timer > 0 && mDelayedCallEndHandler != null) {
            mDelayedCallEndHandler.removeMessages(MSG);
            Message msg = mDelayedCallEndHandler.obtainMessage(MSG);
            mDelayedCallEndHandler.sendMessageDelayed(msg, timer * 1000);
        }
    }

    /**
     * 处理金币提醒
     *
     * @param pushVideoCallTimerInfo 计时推送信息
     */
    private void setNoMoney(PushVideoCallTimerInfo pushVideoCallTimerInfo) {
        // Shows the gold hint only for a connected call whose push has is_show equal to 1; in
        // every other case an open hint is dismissed.
        if (pushVideoCallTimerInfo != null && pushVideoCallTimerInfo.is_show ==
                1 && mVideoChatStatus ==
                VideoChatConsts.CALLING_ON_THE_PHONE && mCallVideoInfo != null) {
            // Copies the recharge URL from the call info into the push, so the dialog gets it from
            // a single object.
            pushVideoCallTimerInfo.recharge_url = mCallVideoInfo.recharge_url;
            int[] location = new int[2];
            vGoldHintLocation.getLocationOnScreen(location);
            // An open hint is dismissed before a new one is shown, so pushes never stack hints.
            if (mGoldHintDialog != null && mGoldHintDialog.isShow()) {
                mGoldHintDialog.dismissAllowingStateLoss();
            }
            // The anchor's y coordinate places the hint on screen.
            mGoldHintDialog = GoldHintDialog.getInstance(pushVideoCallTimerInfo, location[1]);
            mGoldHintDialog.show(getChildFragmentManager(), "GoldHintDialog");
        } else {
            if (mGoldHintDialog != null && mGoldHintDialog.isShow()) {
                mGoldHintDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean onKeyDownEvent(int keyCode) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context
                        .AUDIO_SERVICE);
                if (audioManager != null) {
                    // While ringing, volume keys adjust the music stream; in every other state
                    // they adjust the voice-call stream.
                    if (mVideoChatStatus == VideoChatConsts.CALLING_RING) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                                AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    // The key is reported as handled only when the audio service was found;
                    // otherwise the code falls through and returns false.
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager am = (AudioManager) mContext.getSystemService(
                        Context.AUDIO_SERVICE);
                if (am != null) {
                    if (mVideoChatStatus == VideoChatConsts.CALLING_RING) {
                        am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        am.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                                AudioManager.ADJUST_RAISE,
                                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void hideBottomTools() {
        // The container is made INVISIBLE, not GONE, so the layout keeps its space while the gift
        // dialog is open.
        mRlTimer.setVisibility(View.GONE);
        mCallingOnThePhoneContainer.setVisibility(View.INVISIBLE);
    }

    private void showBottomTools() {
        mCallingOnThePhoneContainer.setVisibility(View.VISIBLE);
        // The timer row comes back only if mBottomIsShow allows it.
        if (mBottomIsShow) {
            mRlTimer.setVisibility(View.VISIBLE);
        } else {
            mRlTimer.setVisibility(View.GONE);
        }
    }

    private void senGift(final VideoGiftInfo videoGiftInfo, final int anonymous) {
        Apis.sendGift(mCallVideoInfo.call_video_id, mCoachUid, videoGiftInfo.gift_id + "",
                anonymous, new ResponseListener<SendGiftEntity>() {
                    @Override
                    public void onResponse(SendGiftEntity data) {
                        if (data != null) {
                            // On success, the returned notice is sent to the peer as a type 2
                            // message, the gift is animated locally when it is in the local gift
                            // list, and the diamond balance is updated when the dialog exists.
                            if (data.ok == HttpRespondCode.OK) {
                                try {
                                    PushVideoCallGiftInfo notify = data.notify;

                                    if (mVideoChatBridge != null) {
                                        String msg = "{\"type\":2,\"data\":" + new Gson().toJson
                                                (notify) + "}";
                                        mVideoChatBridge.sendMessage(mStreamId, msg);
                                        // Gift notices add to the same counter that stops the
                                        // probe loop.
                                        mSendStreamNum++;
                                    }

                                    VideoGiftInfo giftInfo = LiveGiftDataManager.get().getGift(notify
                                            .gift_id);
                                    if (giftInfo != null && mLiveGiftActionManager != null
                                            && mLiveGiftLayoutManager != null) {
                                        mLiveGiftLayoutManager.initAnimate(giftInfo
                                                .animateType);
                                        mLiveGiftActionManager.addGift(giftInfo);
                                    }

                                    if (mCustomerGiftDialog != null) {
                                        mCustomerDiamond = data.remain_diamond;
                                        mCustomerGiftDialog.setWallet(mCustomerDiamond);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A refusal shows the server message, and opens the recharge
                                // dialog when both the message and the button text are present.
                                if (!TextUtils.isEmpty(data.msg)) {
                                    ToastUtils.showToast(data.msg);
                                }

                                if (data.confirmBtn != null && !TextUtils.isEmpty(data
                                        .confirmBtn.msg) && !TextUtils.isEmpty(data.confirmBtn
                                        .confirm)) {
                                    showConfirmDialog(data.confirmBtn.msg, data.confirmBtn.confirm);
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        // Network failures only show a banner with the error message.
                        showBannerTips(error.getMessage());
                    }
                });
    }

    private void showConfirmDialog(String msg, String leftMsg) {
        mAlertDialog = new ConfirmDialog(getContext());
        // Not cancelable and has one button, which opens the diamond recharge page before it
        // dismisses.
        mAlertDialog.setCancelable(false);
        mAlertDialog.onlyShowOK();
        mAlertDialog.setMessage(msg)
                .setLeftTitle(leftMsg)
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
            public void onGiveGift(boolean isSecrecy) {
                MLog.i("anonymous = " + isSecrecy);
                // A secret gift is sent with anonymous set to 1, otherwise 0.
                senGift(videoGiftInfo, isSecrecy ? 1 : 0);
            }
        });
        mVideoChatGiftDialog.show();
    }
}
