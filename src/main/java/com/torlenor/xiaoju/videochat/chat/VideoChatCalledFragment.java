/*
 * Drives the callee side of a one-to-one video call, from ringing to hang-up. The arguments carry
 * the incoming call; the page rings, and on answer it checks permissions, confirms the caller is
 * still present, accepts, and joins the RTC channel. After that three timed loops run on mHandler:
 * data-stream probes, a server heartbeat and periodic frame capture. Engine callbacks, RxBus
 * pushes and button clicks all lead to callEnd or to navigating back, and mVideoChatStatus decides
 * which handlers act. The layout of the two video slots, gifts, the lucky-wheel game and
 * voice-only mode live in fields shared by these handlers.
 */
package com.torlenor.xiaoju.videochat.chat;

import android.app.Service;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import com.torlenor.xiaoju.callback.LuckyWheelGameCallback;
import com.torlenor.xiaoju.callback.ReportCallback;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.common.model.BeautyInfo;
import com.torlenor.xiaoju.common.model.SpanString;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.VideoChatShareDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.UserComment;
import com.torlenor.xiaoju.push.NotifyManager;
import com.torlenor.xiaoju.push.model.PushVideoCallGiftInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallHunupInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallTimerInfo;
import com.torlenor.xiaoju.push.model.PushVideoChatLuckyWheelInvite;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.videochat.agorabridge.RtcEngineCallback;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatRtcManager;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatSignalManager;
import com.torlenor.xiaoju.videochat.agorabridge.VideoPreProcessing;
import com.torlenor.xiaoju.videochat.chat.view.VideoChatView;
import com.torlenor.xiaoju.videochat.chat.viewmodel.VideoChatViewModel;
import com.torlenor.xiaoju.videochat.dialog.GameActionDialog;
import com.torlenor.xiaoju.videochat.dialog.LuckyWheelDialog;
import com.torlenor.xiaoju.videochat.dialog.LuckyWheelGameInvitesDialog;
import com.torlenor.xiaoju.videochat.dialog.ServiceGiftDialog;
import com.torlenor.xiaoju.videochat.dialog.VideoChatUserCardDialog;
import com.torlenor.xiaoju.videochat.dialog.listener.VideoChatDialogListener;
import com.torlenor.xiaoju.videochat.gift.LiveGiftActionManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftDataManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftLayoutManager;
import com.torlenor.xiaoju.videochat.model.AgoraReceiveEntity;
import com.torlenor.xiaoju.videochat.model.CallVideoInfo;
import com.torlenor.xiaoju.videochat.model.CallVideoNotify;
import com.torlenor.xiaoju.videochat.model.LuckyGameBlock;
import com.torlenor.xiaoju.videochat.model.LuckyWheelInfo;
import com.torlenor.xiaoju.videochat.model.VideoChatLuckyWheelResult;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;
import com.torlenor.xiaoju.videochat.util.ConvertYUVTask;
import com.torlenor.xiaoju.videochat.util.ErrorConsts;
import com.torlenor.xiaoju.videochat.util.MyClock;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;

import io.agora.rtc.RtcEngine;
import io.reactivex.functions.Consumer;

import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONObject;

/**
 * 视频通话页面（被叫）
 */
public class VideoChatCalledFragment extends MvvmPageFragment<Bundle, VideoChatView, VideoChatViewModel> implements VideoChatView, RtcEngineCallback {

    /**
     * Log tag passed to the tagged MLog calls in this class.
     */
    private final static String TAG = "RtcEngineEventHandler";

    private boolean mShowFrontCamera = true; // 是否显示前置摄像头
    private boolean mBottomIsShow = true; // 底部控件是否显示
    /**
     * Set by the first callEnd so later end triggers (offline callback, push, heartbeat failure,
     * stop button) do not report the end twice.
     */
    private boolean mEndVideoChat; // 是否已结束视频聊天的操作
    /**
     * Set when the page tries to close while the activity is not visible; 100 ms after resuming,
     * onResume shows a toast, clears the flag and closes the page again.
     */
    private boolean mBackStatus = false;

    private boolean mVideoSwitchState = true; // true 显示大的是对方，小的是自己， false 显示大的是自己，小的是对方
    private boolean mCallingOpenCamera; // 对方是否关闭了摄像头
    /**
     * Becomes true when the peer's data stream delivers a type 3 message, meaning the peer
     * received nothing from this side. It is reset on joining, and while true the offline callback
     * and end pushes report CALL_STREAM_ERROR.
     */
    private boolean mCallingReceiveStreamNum; // 断流

    /**
     * Incoming call data parsed in loadData; its call_video_id, channel fields and is_new_version
     * pick the signaling path and tag tracking reports before mCallVideoInfo exists.
     */
    private AgoraReceiveEntity mReceiveEntity;
    private FrameLayout mLocalVideoPreviewContainer;

    // 视频聊天header start
    private SimpleDraweeView sdvAvatar;
    private SimpleDraweeView sdvLocalAvatar;
    private TextView mTvMysteryView;
    private FrameLayout mFlNoMoneyHint;
    private View vGoldHintLocation;
    private RelativeLayout mRlHeadContainer; // 视频聊天header容器
    private SimpleDraweeView mSdvHeader; // 视频聊天头像
    private TextView mTvName; // 视频聊天名字
    private ImageView mIvReport; // 视频聊天举报
    private SimpleDraweeView mSdvSmallHeader; // 视频聊天小头像
    private TextView mTvCallDesc;
    // 视频聊天header end

    // 视频聊天body start
    private FrameLayout mLocalVideoViewContainer; // 小窗视频容器
    private FrameLayout mRemoteVideoViewContainer;  // 大窗视频容器
    // 视频聊天body end

    // (被叫已响铃的视图) start
    private RelativeLayout mCalledRingingContainer;
    private LinearLayout mLlHangUp;
    private LinearLayout mLlAnswer;
    // (被叫已响铃的视图) end

    // 下面的控件 start
    private RelativeLayout mRlTimer;
    private ImageView mIvStop;
    private Chronometer mCmTimer;

    // (被叫已接通的视图) start
    private RelativeLayout mCalledOnThePhoneContainer;
    private ImageView mIvGift;
    private ImageView mIvCameraMeiyan;
    private ImageView mIvCamera;
    private ImageView mIvCalledLuckyWheel;
    private RelativeLayout mRlLuckyWheelTips;
    private ImageView mIvCloseLuckyWheelTips;

    // (语音聊天视图) start
    private SimpleDraweeView mSdvAvatarCallVoice;
    private TextView mTvNicknameCallVoice;
    // (语音聊天视图) end

    // 下面的弹窗 start
    private LuckyWheelDialog mLuckyWheelDialog;
    private boolean mDisableLuckyWheel;
    private VideoChatUserCardDialog mVideoChatUserCardDialog;
    private ServiceGiftDialog mServiceGiftDialog;
    private LuckyWheelGameInvitesDialog mLuckyWheelGameInvitesDialog;
    private WhiteListDialogFragment mReportDialog;
    private ConfirmDialog mErrorDialog;
    private ConfirmDialog mHangupConfirmDialog;
    private VideoChatShareDialog mVideoChatShareDialog;
    private ConfirmDialog mTelephonyCallingDialog;

    private LiveGiftActionManager mLiveGiftActionManager;
    private LiveGiftLayoutManager mLiveGiftLayoutManager;

    /**
     * Server result of accepting the call, completed from mReceiveEntity in onCallVideoSuccess; it
     * stays null while ringing, and in-call paths such as callEnd and sendHeart check it before
     * use.
     */
    private CallVideoInfo mCallVideoInfo;
    /**
     * Count of data-stream messages received from the peer, of any type and including ones that
     * fail to parse; checkConnection treats zero after 20 seconds as a dead stream, and callEnd
     * reports the total.
     */
    private int mReceiveStreamNum;
    /**
     * Latest uplink and downlink quality from onRtcNetworkQuality, combined by getNetQuality into
     * the quality string sent with refusal, heartbeat and end reports.
     */
    private int mTxQuality;
    private int mRxQuality;
    /**
     * Starts from the videoStatus argument, switches to CALLED_ON_THE_PHONE in onCallVideoSuccess
     * and to VIDEO_CHAT_CALL_END once the end report succeeds, which stops the heartbeat loop.
     */
    private int mVideoChatStatus; // 3:响铃待接听 4:已接通 5:已结束
    /**
     * Clock that auto-hides the controls; clearScreenClock stops any running one before starting
     * another, so only the latest 10-second window counts.
     */
    private MyClock mClock;

    private VideoChatRtcManager mVideoChatBridge;
    private ConvertYUVTask mConvertYUVTask;

    /**
     * Four lazily created renderer views. The small container holds mLocalSurfaceView and
     * mRemoteSmallSurfaceView, the big container holds mRemoteSurfaceView and
     * mLocalBigSurfaceView, and mVideoSwitchState picks which one of each pair is visible.
     */
    private SurfaceView mLocalSurfaceView;
    private SurfaceView mLocalBigSurfaceView;
    private SurfaceView mRemoteSurfaceView;
    private SurfaceView mRemoteSmallSurfaceView;

    /**
     * Set in onRtcJoinChannelSuccess and used as the local uid when the local renderer is rebound
     * in changeSurface.
     */
    private int rtcMyUid;  // rtc 自己的uid
    /**
     * Peer uid taken from the first decoded frame or a mute change, used to bind the remote
     * renderers.
     */
    private int rtcOtherUid; // rtc 对方的 uid

    /**
     * Data stream id created on joining; sendStream and checkConnection send their JSON probes
     * over it.
     */
    private int mStreamId;
    /**
     * Count of type 1 probes already sent; sendStream stops once it passes 2, so at most three go
     * out.
     */
    private int mSendStreamNum;
    /**
     * Set when this side saw no incoming stream and told the peer; from then on onRtcUserOffline
     * ignores the peer leaving, since delayedCallEnd is already ending the call.
     */
    private boolean mNotifyMyNetPoor;
    /**
     * 31-second wait for the peer's reply to this side's lucky-wheel request; cancelled when a
     * reply push arrives.
     */
    private CountDownTimer countDownTimer;
    /**
     * True between a successful game request and its reply or timeout; passed to a newly created
     * LuckyWheelDialog.
     */
    private boolean hasRequested = false;
    /**
     * Counter shown in mTvMysteryView; delayedRefresh adds one every 100 ms.
     */
    private int mDemonTotal;
    /**
     * Latest lucky-wheel push; the accept response writes its action fields and
     * onLuckyWheelGameCallback reads them.
     */
    private PushVideoChatLuckyWheelInvite mPushVideoChatLuckyWheelInvite;
    /**
     * -1 when no invite is pending; 2 when an invite arrived while another page was current, so
     * onResume shows the agree dialog and resets it to -1.
     */
    private int mHasReceivedInvite = -1;
    private GameActionDialog mGameActionDialog;
    /**
     * record_id of the last gift handled; onReceiveGift drops a gift whose id matches, such as one
     * arriving both over the data stream and as a push.
     */
    private String mGiftRecordId;
    /**
     * Peer uid recorded by onRemoteUserVideoMuted and passed as a string to LuckyWheelDialog.
     */
    private int mCoachUid;
    /**
     * Consecutive heartbeat failures, reset on success. mHeartCount and mHeartTime default to 10
     * failures and 30 seconds until onCallVideoSuccess replaces them with server values.
     */
    private int mHeartErrorCount = 0;
    private int mHeartCount = 10;
    private int mHeartTime = 30;
    /**
     * Last recharge_blur_show value from pushCallTimer; 1 shows the no-money overlay.
     */
    private int mRechargeBlurShow;
    /**
     * 0 for video mode and any other value for voice mode, set by onSwitchSignalCallVideo; a value
     * of 1 blocks the camera flip button.
     */
    private int mSwitchSignalType;
    /**
     * Root view inflated once and reused, so a later onCreateView neither rebuilds nor rebinds the
     * views.
     */
    private View mVideoChatRootView;

    /**
     * Arguments are kept in a field rather than passed through setArguments; recordState and
     * restoreState carry them across recreation.
     */
    private Bundle mArgumentsBundle;

    /**
     * Stores the bundle as is; loadData later reads its entity, callVideoChatInfo and videoStatus
     * keys.
     */
    public static VideoChatCalledFragment newInstance(Bundle argumentsBundle) {
        VideoChatCalledFragment fragment = new VideoChatCalledFragment();
        fragment.mArgumentsBundle = argumentsBundle;
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar for the full-screen call view; does nothing when no host is
        // attached.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_videochat_called;
    }

    @Override
    protected VideoChatViewModel createViewModel() {
        return new VideoChatViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, view lookup and gift-manager creation run only on the first call because the
        // root view is cached; mVideoChatRootView must be assigned before setupViews, since
        // findViewById reads it.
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
        // Once the view exists, this fragment is attached to the view model as its callback
        // target.
        if(viewModel != null){
            viewModel.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The voice flag is closed while the call page is alive and reopened in onDestroy.
        AppConfig.voiceOnOff.put(Constants.VOICE_ON_CLOSE);

        if (mPageFragmentHost != null) {
            mPageFragmentHost.showFullscreen();
        }

        // The sensor and headset listeners registered here are unregistered in onDestroy.
        VoicePlayManager.get().registerSensorEventListener();
        VoicePlayManager.get().registerHeadsetReceiver(mContext);

        // Cancels the incoming-call notification now that the ringing page is shown.
        NotifyManager.cancel(Constants.PUSH_VIDEO_CALLING); // 根据ID取消通知

        // The RTC bridge is created, the call loaded and the capture hook installed only once; a
        // later onActivityCreated that finds the bridge already set skips all of it.
        if (mVideoChatBridge == null) {
            // 初始化声网
            mVideoChatBridge = new VideoChatRtcManager(mContext, this);
            mVideoChatBridge.setupVideoProfile();
            mVideoChatBridge.enableVideo();
            loadData(false);
            startCapture();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked 100 ms after resuming: a call that ended while the activity was hidden
        // (mBackStatus set by pushEndCall or goBack) closes the page now with a toast.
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
        // An invite that arrived while another page was in front is shown now, and the pending
        // mark is cleared.
        if (mHasReceivedInvite == 2) {
            showLuckyWheelAgreeDialog(mPushVideoChatLuckyWheelInvite);
            mHasReceivedInvite = -1;
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // The JSON entity string takes priority; the parcelable callVideoChatInfo is read only
        // when the string is empty or parses to null. With neither, or with no arguments at all,
        // the page closes.
        if (mArgumentsBundle != null) {
            String entity = mArgumentsBundle.getString("entity");
            if (!TextUtils.isEmpty(entity)) {
                mReceiveEntity = new Gson().fromJson(entity, AgoraReceiveEntity.class);
            }
            if (mReceiveEntity == null) {
                mReceiveEntity = mArgumentsBundle.getParcelable("callVideoChatInfo");
            }
            if (mReceiveEntity != null) {
                showBeforeAnswer();
                return;
            }
        }
        Navigator.goBack();
    }

    /**
     * 显示接听前的界面
     */
    private void showBeforeAnswer() {
        // videoStatus defaults to CALLED_RING when absent. sendAcceptVideoCall carries a note that
        // this page was woken; the real answer is triggered later by the answer button.
        mVideoChatStatus = mArgumentsBundle.getInt("videoStatus", VideoChatConsts.CALLED_RING);
        viewModel.sendAcceptVideoCall(mReceiveEntity.call_video_id, "VideoChatCalledFragment已唤醒");

        // header start
        mRlHeadContainer.setVisibility(View.VISIBLE);
        sdvAvatar.setVisibility(View.VISIBLE);
        // The caller's large face, small face and nickname fill the header; any empty one is
        // skipped and leaves its view unchanged.
        if (!TextUtils.isEmpty(mReceiveEntity.send_big_face)) {
            Phoenix.with(sdvAvatar).load(mReceiveEntity.send_big_face);
        }
        if (!TextUtils.isEmpty(mReceiveEntity.send_sml_face)) {
            Phoenix.with(mSdvHeader).load(mReceiveEntity.send_sml_face);
        }
        if (!TextUtils.isEmpty(mReceiveEntity.nickname)) {
            SpanString.setText(mTvName, new SpanString(mReceiveEntity.nickname, mContext));
            mTvCallDesc.setText("邀请你视频聊天...");
        }
        // header end

        Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.commin_call_voice);
        // The raw-resource ringtone plays with the repeat flag set, and the 2000 ms vibration
        // repeats too; both stop in onRtcJoinChannelSuccess, in pushEndCall while hidden, or in
        // onDestroy.
        VoicePlayManager.get().play(uri, true);
        VoicePlayManager.get().vibrate(2000, true);
    }

    @Override
    public void onCallVideoSuccess(CallVideoInfo callVideoInfo) {
        // Beauty settings come from the server; the bridge gets open_beauty == 1 as the on flag
        // along with the three levels.
        dismissProgressDialog();
        mCallVideoInfo = callVideoInfo;
        if (mCallVideoInfo.use_beauty != null) {
            BeautyInfo beautyInfo = mCallVideoInfo.use_beauty;
            mVideoChatBridge.setBeautyEffectOptions(beautyInfo.open_beauty == 1, beautyInfo.lightening, beautyInfo.smoothness, beautyInfo.redness);
        }
        // The server's heartbeat limits replace the defaults before sendHeart starts after
        // joining.
        mHeartCount = mCallVideoInfo.heart_count;
        mHeartTime = mCallVideoInfo.heart_time;
        // Fields that only the push entity holds are copied in so later code reads everything from
        // mCallVideoInfo; big_face takes the caller's send_big_face, which the avatar loads below
        // use.
        mCallVideoInfo.call_video_id = mReceiveEntity.call_video_id;
        mCallVideoInfo.nickname = mReceiveEntity.nickname;
        mCallVideoInfo.send_big_face = mReceiveEntity.send_big_face;
        mCallVideoInfo.send_sml_face = mReceiveEntity.send_sml_face;
        mCallVideoInfo.big_face = mReceiveEntity.send_big_face;
        mCallVideoInfo.channel_key = mReceiveEntity.channel_key;
        mCallVideoInfo.channel_name = mReceiveEntity.channel_name;
        // The status must change before the join, because onRtcFirstRemoteVideoDecoded,
        // pushCallTimer and the show-or-hide toggle act only in CALLED_ON_THE_PHONE.
        mVideoChatStatus = VideoChatConsts.CALLED_ON_THE_PHONE;

        // Calls not flagged is_new_version 1 also accept through the signaling manager;
        // new-version calls skip that step and only record a track.
        if (mCallVideoInfo.is_new_version != 1) {
            VideoChatSignalManager.get().channelInviteAccept(mReceiveEntity.channel_name, mReceiveEntity.send_uid);
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "signal channelInviteAccept and rtc joinChannel");
        } else {
            MLog.e("[new version] invite accept");
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "[new version] invite accept, rtc joinChannel");
        }

        String key = mCallVideoInfo.channel_key;
        String channelName = mCallVideoInfo.channel_name;
        int uid = AppConfig.uid.get().intValue();
        // Joins with the app's own uid from AppConfig; the outcome arrives in
        // onRtcJoinChannelSuccess or onRtcError.
        mVideoChatBridge.joinChannel(key, channelName, uid);

        hideCallingViews();

        if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)) {
            Phoenix.with(sdvAvatar).load(mCallVideoInfo.big_face);
        }
        if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)) {
            Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.big_face);
        }
        // Hands turntable_list to LiveGiftDataManager, which onReceiveGift and sendGift later
        // query by gift id.
        LiveGiftDataManager.get().download(mCallVideoInfo.turntable_list);
    }

    @Override
    public void onCallVideoFail(Exception e) {
        // If accepting fails, the error is shown; when the entity and view model exist, the
        // channel is left and the call refused with REFUSE_CALL_VIDEO_FAIL. The page closes in
        // every case.
        dismissProgressDialog();
        ToastUtils.showToast(e.getMessage());

        if (mReceiveEntity != null) {
            if (viewModel != null) {
                leaveChannel();
                viewModel.refuseVideoChat(mReceiveEntity.call_video_id, ErrorConsts.REFUSE_CALL_VIDEO_FAIL, "onCallVideoFail", "接听失败");
            }
        }
        Navigator.goBack();
    }

    @Override
    public void onRtcJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Engine callbacks post their work to mHandler, so fields and views are changed on the
        // handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTvCallDesc.setText(""); // 清空文案

                // 停止播放声音和震动
                VoicePlayManager.get().stopVoice();
                VoicePlayManager.get().cancelVibrate();

                if (viewModel != null && mCallVideoInfo != null) {
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, "onRtcJoinChannelSuccess");
                }

                // Order matters here. The data stream must exist before sendStream uses mStreamId,
                // and the stream-error flag is cleared before probes start. The 20-second stream
                // check runs only when disable_stream is 0.
                rtcMyUid = uid;
                mStreamId = mVideoChatBridge.createDataStream();
                mCallingReceiveStreamNum = false;
                sendStream();
                if (mCallVideoInfo != null && mCallVideoInfo.disable_stream == 0) {
                    checkConnection();
                }
                // Starts the heartbeat loop and arms the first frame capture for 8 seconds from
                // now.
                sendHeart();
                sendCapture();
                // Replaces the answer-time preview with the small local window bound to uid 0, and
                // shows the peer's avatar in the big slot until the first remote frame arrives.
                releaseLocalPreviewVideo();
                setupLocalVideo();
                mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, 0);
                showUserAvatar();
                showCalledViews();
                // Local audio and video are unmuted only after the views are set up; then the
                // 10-second auto-hide of the controls starts.
                mVideoChatBridge.muteLocalVideoStream(false);
                mVideoChatBridge.muteLocalAudioStream(false);
                clearScreenClock();
            }
        });
    }

    @Override
    public void onRtcUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onRtcFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Ignored unless the call has been answered. A decoded frame means the peer's
                // video is on, so it is handled as an unmute, which also records the peer uid.
                if (mVideoChatStatus == VideoChatConsts.CALLED_ON_THE_PHONE) {
                    String track = "onRtcFirstRemoteVideoDecoded uid=" + uid + "|elapsed=" + elapsed;
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, track);
                    rtcOtherUid = uid;
                    mCallingOpenCamera = false;
                    onRemoteUserVideoMuted(uid, mCallingOpenCamera);
                }
            }
        });
    }

    @Override
    public void onRtcReceiveStreamMessage(int uid, int streamId, byte[] data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The payload is JSON with an int type: 2 carries a gift in data, and 3 means
                    // the peer saw no stream from this side. Type 1 probes and unparsable data are
                    // only counted. The counter increments after the try block, so every message,
                    // parsed or not, counts for checkConnection.
                    String string = new String(data);
                    JSONObject jsonObject = new JSONObject(string);
                    int type = jsonObject.optInt("type");
                    if (type == 2) {
                        String dataJson = jsonObject.optString("data");
                        PushVideoCallGiftInfo giftInfo = new Gson().fromJson(dataJson, PushVideoCallGiftInfo.class);
                        onReceiveGift(giftInfo);
                    } else if (type == 3) {
                        mCallingReceiveStreamNum = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mReceiveStreamNum = mReceiveStreamNum + 1;
            }
        });
    }

    @Override
    public void onRtcUserOffline(int uid, int reason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Records the reason and flags, then picks the end code. If this side already
                // reported a dead stream, nothing more happens. If the peer reported one, it is a
                // stream error. Otherwise reason 0 counts as a hang-up and any other reason as a
                // network error.
                if(mReceiveEntity != null){
                    if(viewModel != null){
                        String track = "onRtcUserOffline(reason=" + reason + ") mNotifyMyNetPoor=" + mNotifyMyNetPoor + "\t mCallingReceiveStreamNum=" + mCallingReceiveStreamNum;
                        viewModel.sendTrack(mReceiveEntity.call_video_id, track);
                    }
                }

                if (mNotifyMyNetPoor) return;

                if (mCallingReceiveStreamNum) {
                    ToastUtils.showToast("对方网络异常，通话已结束");
                    callEnd(ErrorConsts.CALL_STREAM_ERROR);
                } else {
                    if (reason == 0) {
                        ToastUtils.showToast("对方已挂断");
                        callEnd(ErrorConsts.CALLING_END);
                    } else {
                        ToastUtils.showToast("对方网络异常，通话已结束");
                        callEnd(ErrorConsts.CALLING_NET_ERROR);
                    }
                }
            }
        });
    }

    @Override
    public void onRtcUserMuteVideo(int uid, boolean muted) {
        // A mute change swaps between the peer's avatar and video in whichever slot currently
        // shows the peer.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //视频禁言状态则处理以下功能
                onRemoteUserVideoMuted(uid, muted);
            }
        });
    }

    @Override
    public void onRtcUserEnableVideo(int uid, boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onRtcConnectionLost() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // During an answered call this only shows a toast. Before answering, it leaves the
                // channel, refuses with the current network quality when call info exists, and
                // closes the page.
                ToastUtils.showToast("网络连接失败");
                if (mVideoChatStatus != VideoChatConsts.CALLED_ON_THE_PHONE) {
                    leaveChannel();
                    if (mCallVideoInfo != null && viewModel != null) {
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "onConnectionLost(与服务器失去了网络连接)", netQuality);
                    }
                    Navigator.goBack();
                }
            }
        });
    }

    @Override
    public void onRtcConnectionInterrupted() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only a toast and a track; the call goes on.
                ToastUtils.showToast("当前通话质量不佳");

                if(mReceiveEntity != null){
                    if(viewModel != null){
                        viewModel.sendTrack(mReceiveEntity.call_video_id, "onRtcConnectionInterrupted");
                    }
                }
            }
        });
    }

    @Override
    public void onRtcError(int error_code, final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mReceiveEntity != null){
                    if(viewModel != null){
                        String track = "onRtcError(error_code=" + error_code + ")|message=" + message;
                        viewModel.sendTrack(mReceiveEntity.call_video_id, track);
                    }
                }
                // Camera and start errors ask for permissions again. Channel-name and key errors
                // refuse the call with REFUSE_CHANNEL_KEY_UNAVAILABLE, show the error and close
                // the page. Vendor-key, lookup, open and render errors end the call through
                // callEnd with CALL_END_ERROR and show the error. Any other code only shows the
                // message with its code appended.
                if (error_code == ErrorConsts.ERR_START_CAMERA
                        || error_code == ErrorConsts.ERR_VDM_CAMERA_NOT_AUTHORIZED
                        || error_code == ErrorConsts.ERR_START_CALLED) {
                    showPermissionSwitcher();
                } else if (error_code == ErrorConsts.ERR_INVALID_CHANNEL_NAME
                        || error_code == ErrorConsts.ERR_CHANNEL_KEY_EXPIRED
                        || error_code == ErrorConsts.ERR_INVALID_CHANNEL_KEY) {
                    if (mCallVideoInfo != null && viewModel != null) {
                        leaveChannel();
                        String track = "onRtcError(error_code = " + error_code + ")" + message;
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, ErrorConsts.REFUSE_CHANNEL_KEY_UNAVAILABLE, track, netQuality);
                    }
                    String errorShow = message + "[error_code = " + error_code + "]";
                    showErrorDialog(errorShow);
                    Navigator.goBack();
                } else if (error_code == ErrorConsts.ERR_INVALID_VENDOR_KEY
                        || error_code == ErrorConsts.ERR_LOOKUP_CHANNEL_REJECTED
                        || error_code == ErrorConsts.ERR_OPEN_CHANNEL_REJECTED
                        || error_code == ErrorConsts.ERR_START_VIDEO_RENDER) {
                    leaveChannel();
                    callEnd(ErrorConsts.CALL_END_ERROR);
                    String errorShow = message + "[error_code = " + error_code + "]";
                    showErrorDialog(errorShow);
                } else {
                    String track = "[error_code = " + error_code + "]";
                    String errorShow = message + track;
                    showErrorDialog(errorShow);
                }
            }
        });
    }

    @Override
    public void onRtcNetworkQuality(int uid, int txQuality, int rxQuality) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only stored here; read when refusal, heartbeat and end reports are built.
                mTxQuality = txQuality;
                mRxQuality = rxQuality;
            }
        });
    }

    @Subscribe
    public void onReceiveGift(PushVideoCallGiftInfo giftInfo) {
        // Reached both from data-stream type 2 messages and from RxBus. A repeat of the last
        // record_id is dropped; for example, the same gift delivered over the stream and then as a
        // push is acknowledged and animated only once.
        if (giftInfo == null) {
            return;
        }
        MLog.i(TAG, "onReceiveGift:" + giftInfo.toString());
        MLog.i(TAG, "mGiftRecordId = " + mGiftRecordId);
        MLog.i(TAG, "giftInfo.record_id = " + giftInfo.record_id);
        if (TextUtils.equals(giftInfo.record_id, mGiftRecordId)) {
            MLog.i(TAG, "你太慢了，我已收到礼物");
            return;
        }
        mGiftRecordId = giftInfo.record_id;
        if (viewModel != null) {
            // Receipt is acknowledged to the server before the local lookup, so a gift id missing
            // from LiveGiftDataManager is still acknowledged but not animated.
            viewModel.receiveGift(giftInfo.record_id);
        }
        VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(giftInfo.gift_id);
        if (videoGiftInfo == null) {
            return;
        }
        // Updates the cached gift's send_num so an open gift dialog shows the new count.
        videoGiftInfo.send_num = giftInfo.send_num;
        if (mServiceGiftDialog != null) {
            mServiceGiftDialog.notifyDataSetChanged();
        }

        // A second queue entry with animateType notice carries the gift value and add_price; it is
        // queued right after the gift itself.
        VideoGiftInfo videoGiftNoticeInfo = new VideoGiftInfo();
        videoGiftNoticeInfo.gift_id = 10000000;
        videoGiftNoticeInfo.animateType = "notice";
        videoGiftNoticeInfo.gift_value = giftInfo.gift_value;
        videoGiftNoticeInfo.add_price = giftInfo.add_price;
        if (mLiveGiftLayoutManager != null) {
            // The layout is prepared for the gift's animation type, and the notice animation is
            // shown, before either entry is queued.
            mLiveGiftLayoutManager.initAnimate(videoGiftInfo.animateType);
            mLiveGiftLayoutManager.showNoticeAnimation();
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.addGift(videoGiftInfo);
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.addGift(videoGiftNoticeInfo);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_CHANNEL_QUERY_USER_NUM_RESULT, threadMode = ThreadMode.MAIN)
    public void onChannelQueryUserNumResult(Bundle bundle) {
        // Result of channelQueryUserNum sent by answerVideoCall on the signaling path. A count
        // above zero accepts the call; zero, or a missing key read as 0, treats the caller as
        // gone.
        int num = bundle.getInt("num");
        if (num > 0) {
            if (viewModel != null && mReceiveEntity != null) {
                viewModel.acceptVideoChat(mReceiveEntity.call_video_id);
            }
        } else { // 用户挂断
            dismissProgressDialog();
            ToastUtils.showToast("对方已挂断");
            delayedBack();
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_CALLING_REFUSE_VIDEO_CHAT, threadMode = ThreadMode.MAIN)
    public void onInviteEndByPeer(Bundle bundle) {
        // The caller cancelled before the answer over signaling: the channel, account and extra
        // values are tracked and the page closes after 100 ms.
        if(mReceiveEntity != null){
            if(viewModel != null){
                String track = "onInviteEndByPeer channelID=" + bundle.getString("channelID")
                        + "|account=" + bundle.getString("account") + "|extra=" + bundle.getString("extra");
                viewModel.sendTrack(mReceiveEntity.call_video_id, track);
            }
        }

        ToastUtils.showToast("通话已取消");
        delayedBack();
    }

    @Subscribe
    public void pushEndCall(PushVideoCallHunupInfo pushVideoCallHunupInfo) {
        MLog.i(TAG, "pushVideoCallHunupInfo.type = " + pushVideoCallHunupInfo.type);
        // While the activity is hidden, the ringtone and vibration stop at once and mBackStatus
        // makes onResume close the page later.
        if (!LifecycleHandler.gActivityVisible) {
            mBackStatus = true;
            VoicePlayManager.get().stopVoice();
            VoicePlayManager.get().cancelVibrate();
            MLog.i(TAG, "stopVoice and cancelVibrate");
        }
        if(mReceiveEntity != null){
            if(viewModel != null){
                String track = "pushEndCall type=" + pushVideoCallHunupInfo.type + "|mCallingReceiveStreamNum=" + mCallingReceiveStreamNum;
                viewModel.sendTrack(mReceiveEntity.call_video_id, track);
            }
        }
        // A dead-stream notice from the peer overrides the push type.
        if (mCallingReceiveStreamNum) {
            ToastUtils.showToast("对方网络异常，通话已结束");
            callEnd(ErrorConsts.CALL_STREAM_ERROR);
            return;
        }

        // The push message text is shown for every type except end.
        if (!TextUtils.equals("end", pushVideoCallHunupInfo.type)
                && !TextUtils.isEmpty(pushVideoCallHunupInfo.message)) {
            ToastUtils.showToast(pushVideoCallHunupInfo.message);
        }

        // end acts only when the activity is visible and the call is new-version. nomoney, noheart
        // and system end the call with their own codes. timeout leaves the channel and closes the
        // page without an end report. Any other type does nothing more.
        if (TextUtils.equals("end", pushVideoCallHunupInfo.type)) {
            if (LifecycleHandler.gActivityVisible) {
                if (mReceiveEntity != null && mReceiveEntity.is_new_version == 1) { // 用户取消
                    ToastUtils.showToast("通话已取消");
                    delayedBack();
                }
            }
        } else if (TextUtils.equals("nomoney", pushVideoCallHunupInfo.type)) { // 余额不足
            ToastUtils.showToast("通话已结束");
            callEnd(ErrorConsts.CALL_NO_MONEY);
        } else if (TextUtils.equals("timeout", pushVideoCallHunupInfo.type)) { // 响铃超时
            ToastUtils.showToast("接听超时");
            leaveChannel();
            Navigator.goBack();
        } else if (TextUtils.equals("noheart", pushVideoCallHunupInfo.type)) { // 心跳失败
            ToastUtils.showToast("网络连接失败");
            callEnd(ErrorConsts.CALLED_NET_ERROR);
        }else if (TextUtils.equals("system", pushVideoCallHunupInfo.type)) { // 系统主动结束通话
            ToastUtils.showToast("通话已结束");
            callEnd(ErrorConsts.CALL_END_SYSTEM);
        }
    }

    @Subscribe
    public void pushCallTimer(PushVideoCallTimerInfo i) {
        if(viewModel != null && mCallVideoInfo != null){
            viewModel.sendTrack(mCallVideoInfo.call_video_id,  "pushCallTimer()" + i.toString());
        }

        // Acts only during an answered call; recharge_blur_show 1 shows the no-money overlay and
        // any other value hides it.
        if (i == null || mVideoChatStatus != VideoChatConsts.CALLED_ON_THE_PHONE) {
            return;
        }
        mRechargeBlurShow = i.recharge_blur_show;
        if (mRechargeBlurShow == 1) {
            mFlNoMoneyHint.setVisibility(View.VISIBLE);
        } else {
            mFlNoMoneyHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // View teardown leaves fullscreen, clears the gift views and queue, and dismisses the
        // dialogs; the channel and engine remain until onDestroy.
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
        MLog.e("================onDestroy()===================");
        // Reopens the voice flag closed in onActivityCreated and removes the rouse mark.
        AppConfig.voiceOnOff.put(Constants.VOICE_ON_OPEN);
        AppConfig.callVideoChatRouse.remove();

        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
            mLiveGiftLayoutManager = null;
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
            mLiveGiftActionManager = null;
        }

        // Leaves the channel before destroying the bridge, then releases gift data and the
        // player's sensor, headset, vibration and playback state.
        leaveChannel();

        if (mVideoChatBridge != null) {
            mVideoChatBridge.destroy();
        }
        LiveGiftDataManager.get().release();
        VoicePlayManager.get().stopVoice();
        VoicePlayManager.get().cancelVibrate();
        VoicePlayManager.get().unregisterSensorEventListener();
        VoicePlayManager.get().unregisterHeadsetReceiver(mContext);
        VoicePlayManager.get().release();

        super.onDestroy();
    }

    private void dismissAllDialog() {
        // Dismisses each dialog held in these fields and nulls the reference, so a later show
        // builds a new one.
        if (mHangupConfirmDialog != null) {
            mHangupConfirmDialog.dismiss();
            mHangupConfirmDialog = null;
        }
        if (mReportDialog != null) {
            mReportDialog.dismiss();
            mReportDialog = null;
        }
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
            mErrorDialog = null;
        }
        if (mServiceGiftDialog != null) {
            mServiceGiftDialog.dismiss();
            mServiceGiftDialog = null;
        }
        if (mVideoChatShareDialog != null) {
            mVideoChatShareDialog.dismiss();
            mVideoChatShareDialog = null;
        }
        if (mLuckyWheelGameInvitesDialog != null) {
            mLuckyWheelGameInvitesDialog.dismiss();
            mLuckyWheelGameInvitesDialog = null;
        }
        if (mLuckyWheelDialog != null) {
            mLuckyWheelDialog.dismiss();
            mLuckyWheelDialog = null;
        }
        if (mVideoChatUserCardDialog != null) {
            mVideoChatUserCardDialog.dismiss();
            mVideoChatUserCardDialog = null;
        }
        if (mTelephonyCallingDialog != null) {
            mTelephonyCallingDialog.dismiss();
            mTelephonyCallingDialog = null;
        }
    }

    private void leaveChannel() {
        if (mVideoChatBridge != null) {
            // Leaving also stops the preview and the frame-capture hook, and removes the rouse
            // mark from AppConfig.
            mVideoChatBridge.leaveChannel();
            mVideoChatBridge.stopPreview();
        }
        VideoPreProcessing.stopCapture();

        AppConfig.callVideoChatRouse.remove();
    }

    /**
     * 结束通话
     *
     * @param terminalCode 结束原因码
     */
    private void callEnd(String terminalCode) {
        // Runs once: the first call sets mEndVideoChat, and later calls return. The channel is
        // left even when call info, view model or timer is missing; in that case nothing is
        // reported.
        if (mEndVideoChat) return;
        mEndVideoChat = true;

        leaveChannel();

        if (viewModel == null || mCallVideoInfo == null || mCmTimer == null) {
            return;
        }
        // The duration comes from the on-screen chronometer text converted by
        // getChronometerSeconds. The report also carries the end code, the received message count,
        // the network quality and a description from the view model.
        String time = mCmTimer.getText().toString();
        int totalTime = viewModel.getChronometerSeconds(time);
        MLog.i(TAG, "totalTime = " + totalTime);
        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
        String terminalDesc = viewModel.getCallEndDesc(terminalCode);
        endVideoChat(mCallVideoInfo.call_video_id, totalTime, terminalCode, mReceiveStreamNum, netQuality, terminalDesc);
    }

    private void sendStream() {
        // Sends a type 1 probe every 5 seconds while the count allows. Trace: counts 0, 1 and 2
        // each send and increment; the fourth call sees 3 > 2 and stops, so three probes go out
        // about 5 seconds apart.
        if (mVideoChatBridge == null) {
            return;
        }
        MLog.i(TAG, "mReceiveStreamNum = " + mReceiveStreamNum);
        if (mSendStreamNum > 2) {
            MLog.i(TAG, "sendStream() ");
            return;
        }
        String sendStr = "{\"type\":1,\"data\":\"sendStream\"}";
        mVideoChatBridge.sendMessage(mStreamId, sendStr);
        mSendStreamNum++;
        MLog.i(TAG, "mSendStreamNum = " + mSendStreamNum);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendStream();
            }
        }, 5000);
    }

    private void checkConnection() {
        // Twenty seconds after joining, a receive count of zero means no peer message arrived.
        // This side then sends a type 3 notice, sets mNotifyMyNetPoor, and ends the call one
        // second later with CALL_STREAM_ERROR.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mReceiveStreamNum == 0) {
                        String sendStr = "{\"type\":3,\"data\":\"ReceiveStreamNum:" + "0" + "\"}";
                        mVideoChatBridge.sendMessage(mStreamId, sendStr);
                        mNotifyMyNetPoor = true;
                        delayedCallEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 20 * 1000);
    }

    private void delayedCallEnd() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("建立连接失败，通话已结束");
                callEnd(ErrorConsts.CALL_STREAM_ERROR);
            }
        }, 1000);
    }

    private void sendHeart() {
        // The loop ends the call when failures equal mHeartCount. Example with count 10 and time
        // 30: each beat waits 30 seconds and a success resets the counter; after the tenth
        // consecutive failure, the next sendHeart ends the call with CALLED_NET_ERROR instead of
        // scheduling another beat.
        if (mHeartErrorCount == mHeartCount) {
            ToastUtils.showToast("连接失败");
            callEnd(ErrorConsts.CALLED_NET_ERROR);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped when call info or view model is missing; no beat is sent then, and
                    // only the response handlers reschedule.
                    if (viewModel != null && mCallVideoInfo != null) {
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        sendHeart(mCallVideoInfo.call_video_id, netQuality);
                    }
                }
            }, mHeartTime * 1000);
        }
    }

    @Override
    public void onSendHeartSuccess() {
        // Once the end report has succeeded, the loop is not rescheduled.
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

    private void sendHeart(String callVideoId, String netQuality) {
        // Each response, success or error, schedules the next beat through the success or failure
        // handler.
        Apis.sendHeart(callVideoId, netQuality, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                onSendHeartSuccess();
            }

            @Override
            public void onErrorResponse(Exception error) {
                onSendHeartFail(error);
            }
        });
    }

    @Override
    public void onEndVideoChatSuccess(BaseInfo response) {
        // Marks the call ended, which stops further heartbeats, shows any server message and
        // leaves the page; on failure the page is left as well.
        mVideoChatStatus = VideoChatConsts.VIDEO_CHAT_CALL_END;
        if (!TextUtils.isEmpty(response.msg)) {
            ToastUtils.showToast(response.msg);
        }
        goBack();
    }

    @Override
    public void onEndVideoChatFail(Exception e) {
        goBack();
    }

    @Override
    public void onGetUserCommentSuccess(UserComment userComment) {

    }

    @Override
    public void onGetUserCommentFail(Exception e) {

    }

    private void goBack() {
        // If the activity is hidden, onResume repeats the navigation through mBackStatus.
        Navigator.goBack();
        if (!LifecycleHandler.gActivityVisible) {
            mBackStatus = true;
        }
    }

    @Override
    public void setData(Bundle data) {
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches the cached root, so setupViews can run inside onCreateView.
        return mVideoChatRootView.findViewById(id);
    }

    private void setupViews() {
        // Binds the view fields by id, then wires the click handlers and starts the counter
        // refresh.
        sdvAvatar = findViewById(R.id.sdv_avatar);
        sdvLocalAvatar = findViewById(R.id.sdv_local_avatar);
        mLocalVideoPreviewContainer = findViewById(R.id.local_video_preview_container);
        mLocalVideoViewContainer = findViewById(R.id.local_video_view_container);
        mRemoteVideoViewContainer = findViewById(R.id.remote_video_view_container);
        mTvMysteryView = findViewById(R.id.tv_mystery_view);
        mFlNoMoneyHint = findViewById(R.id.fl_no_money_hint);
        vGoldHintLocation = findViewById(R.id.v_gold_hint_location);

        mRlHeadContainer = findViewById(R.id.rl_head_container);
        mSdvHeader = findViewById(R.id.sdv_header);
        mSdvSmallHeader = findViewById(R.id.sdv_small_header);
        mTvName = findViewById(R.id.tv_name);
        mIvReport = findViewById(R.id.iv_report);
        mTvCallDesc = findViewById(R.id.tv_call_desc);
        mCalledRingingContainer = findViewById(R.id.called_ringing_container);
        mLlHangUp = findViewById(R.id.ll_hang_up);
        mLlAnswer = findViewById(R.id.ll_answer);
        mRlTimer = findViewById(R.id.rl_timer);
        mIvStop = findViewById(R.id.iv_stop);
        mCmTimer = findViewById(R.id.cm_timer);
        mCalledOnThePhoneContainer = findViewById(R.id.called_on_the_phone_container);
        mIvGift = findViewById(R.id.iv_gift);
        mIvCameraMeiyan = findViewById(R.id.iv_camera_meiyan);
        mIvCamera = findViewById(R.id.iv_camera);
        mIvCalledLuckyWheel = findViewById(R.id.iv_called_lucky_wheel);
        mRlLuckyWheelTips = findViewById(R.id.rl_lucky_wheel_tips);
        mIvCloseLuckyWheelTips = findViewById(R.id.iv_close_lucky_wheel_tips);
        mSdvAvatarCallVoice = findViewById(R.id.sdv_avatar_call_voice);
        mTvNicknameCallVoice = findViewById(R.id.tv_nickname_call_voice);

        setViewOnClicks();
        delayedRefresh();
    }

    private void setViewOnClicks() {
        RxView.clicks(mLlHangUp, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Declining while ringing: old-version calls also refuse through signaling, and
                // the server refusal carries the current network quality. The page closes after
                // 100 ms even without a call entity.
                if (mReceiveEntity != null) {
                    if (mReceiveEntity.is_new_version != 1) {
                        VideoChatSignalManager.get().channelInviteRefuse(mReceiveEntity.channel_name, mReceiveEntity.send_uid);
                    }
                    String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                    viewModel.refuseVideoChat(mReceiveEntity.call_video_id, "channelInviteRefuse", netQuality);
                }
                ToastUtils.showToast("通话已取消");
                delayedBack();
            }
        });
        RxView.clicks(mLlAnswer, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Answering is blocked while a phone call is active; otherwise the permission
                // check leads on to answerVideoCall.
                boolean calling = Utils.isTelephonyCalling();
                MLog.i(TAG, "calling = " + calling);
                if (!calling) {
                    checkPermissions();
                } else {
                    showTelephonyCallingDialog();
                }
            }
        });
        RxView.clicks(mIvCamera, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The camera flip is refused in voice mode; otherwise the bridge switches and
                // mShowFrontCamera follows, and ConvertYUVTask later receives that value.
                if(mSwitchSignalType == 1){
                    ToastUtils.showToast("语音聊天时不可翻转摄像头");
                    return;
                }
                mVideoChatBridge.switchCamera();
                mShowFrontCamera = !mShowFrontCamera;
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
                if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
                    String time = mCmTimer.getText().toString();
                    int totalTime = viewModel.getChronometerSeconds(time);
                    MLog.i(TAG, "totalTime = " + totalTime);
                    // A hang-up under 180 seconds asks for confirmation first; for example, 179
                    // seconds shows the dialog and 180 ends the call directly with CALLED_END.
                    if (totalTime < 3 * 60) {
                        showHangUpConfirmDialog();
                    } else {
                        ToastUtils.showToast("通话已结束");
                        callEnd(ErrorConsts.CALLED_END);
                    }
                }
            }
        });
        RxView.clicks(mIvGift, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showServiceGiftDialog();
            }
        });
        RxView.clicks(mIvCameraMeiyan, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
        // Tapping the big slot or its avatar toggles the controls; tapping the small slot or its
        // avatar swaps which party is shown big.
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
        RxView.clicks(mIvCalledLuckyWheel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The wheel button does nothing while an invite from the peer is pending, and it
                // is refused during a gift animation; opening the wheel also turns the tip off for
                // good.
                if (mDisableLuckyWheel) return;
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
                // Opens the user card only when card info with userinfo exists.
                if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null) {
                    showUserCard();
                }
            }
        });
    }

    private void changeSurface() {
        MLog.i(TAG, "mCallingOpenCamera = " + mCallingOpenCamera);
        MLog.i(TAG, "mVideoSwitchState = " + mVideoSwitchState);
        // Four cases, by which party is big and whether the peer's video is muted. Remote big and
        // muted: local video moves to the big slot, and the small slot becomes the peer's avatar
        // with its renderers released. Remote big and live: the peer moves to the small renderer
        // and local video to the big one. Local big and muted: the big slot becomes the avatar,
        // the remote container is released, and local video returns to the small slot. Local big
        // and live: back to local small, remote big.
        if (mVideoSwitchState) {
            if (mCallingOpenCamera) {
                sdvAvatar.setVisibility(View.GONE);
                setupRemoteVideo();
                mLocalBigSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupLocalVideo(mLocalBigSurfaceView, rtcMyUid);
                mRemoteSurfaceView.setVisibility(View.GONE);

                sdvLocalAvatar.setVisibility(View.VISIBLE);

                if(mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)){
                    Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.big_face);
                }
                // Releasing empties the small container; setupLocalVideo re-adds both renderers
                // later because it only adds them to an empty container.
                releaseLocalVideo();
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
                sdvAvatar.setVisibility(View.VISIBLE);
                if(mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)){
                    Phoenix.with(sdvAvatar).load(mCallVideoInfo.big_face);
                }
                releaseRemoteVideo();

                sdvLocalAvatar.setVisibility(View.INVISIBLE);
                setupLocalVideo();
                mLocalSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, rtcMyUid);
                mRemoteSmallSurfaceView.setVisibility(View.GONE);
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
        // The flag flips after every case, so each tap alternates between the two layouts.
        mVideoSwitchState = !mVideoSwitchState;
    }

    private synchronized void clearScreenOrShowButton() {
        // Acts only while answered: toggles the timer, camera button, tip and header, and restarts
        // the 10-second auto-hide when they reappear; the gift icon's selected state mirrors their
        // visibility.
        if (mVideoChatStatus == VideoChatConsts.CALLED_ON_THE_PHONE) {
            if (mBottomIsShow) {
                mRlTimer.setVisibility(View.GONE);
                mIvCamera.setVisibility(View.GONE);
                mRlLuckyWheelTips.setVisibility(View.GONE);
                mRlHeadContainer.setVisibility(View.GONE);
            } else {
                mRlTimer.setVisibility(View.VISIBLE);
                mIvCamera.setVisibility(View.VISIBLE);
                mRlHeadContainer.setVisibility(View.VISIBLE);

                showLuckyWheelTips();

                clearScreenClock();
            }
            mBottomIsShow = !mBottomIsShow;
            mIvGift.setSelected(mBottomIsShow);
        }
    }

    private void clearScreenClock() {
        if (mClock != null) {
            mClock.stop();
        }
        // When this clock stops after 10 seconds, the controls are hidden if still shown; stopping
        // the previous clock first keeps an older one from hiding them early.
        mClock = MyClock.getInstance().start(new MyClock.OnTimerAdapter() {
            @Override
            public void onStop(long seconds) {
                if (mBottomIsShow) {
                    clearScreenOrShowButton();
                }
            }
        }, 10 * 1000);
    }

    private void setupLocalPreviewVideo() {
        // Answer-time preview: one renderer bound to uid 0 is added only if the container is still
        // empty.
        if (mLocalVideoPreviewContainer.getChildCount() >= 1) {
            return;
        }
        if (mLocalVideoPreviewContainer.getVisibility() == View.GONE) {
            mLocalVideoPreviewContainer.setVisibility(View.VISIBLE);
        }
        SurfaceView surfaceV = RtcEngine.CreateRendererView(mContext);
        mLocalVideoPreviewContainer.addView(surfaceV);
        mVideoChatBridge.setupLocalVideo(surfaceV, 0);
    }

    private void releaseLocalPreviewVideo() {
        if (mLocalVideoPreviewContainer.getChildCount() > 0) {
            mLocalVideoPreviewContainer.removeAllViews();
        }
        mLocalVideoPreviewContainer.setVisibility(View.GONE);
    }

    private void setupLocalVideo() {
        mLocalVideoViewContainer.setVisibility(View.VISIBLE);
        // Both small-slot renderers are created once with media-overlay z-order, so they draw
        // above the big slot's surfaces. They are added together only when the container is empty,
        // and the remote one starts hidden.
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
        if (mLocalVideoViewContainer.getChildCount() > 0) {
            mLocalVideoViewContainer.removeAllViews();
        }
        mLocalVideoViewContainer.setVisibility(View.GONE);
    }

    private void setupRemoteVideo() {
        mRemoteVideoViewContainer.setVisibility(View.VISIBLE);
        // The big-slot renderers are created once and added at full size when the container is
        // empty; the local big one starts hidden.
        if (mRemoteSurfaceView == null) {
            mRemoteSurfaceView = RtcEngine.CreateRendererView(mContext);
        }
        if (mLocalBigSurfaceView == null) {
            mLocalBigSurfaceView = RtcEngine.CreateRendererView(mContext);
        }
        if (mRemoteVideoViewContainer.getChildCount() == 0) {
            mRemoteVideoViewContainer.addView(mRemoteSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mRemoteVideoViewContainer.addView(mLocalBigSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mLocalBigSurfaceView.setVisibility(View.GONE);
        }
    }

    private void releaseRemoteVideo() {
        if (mRemoteVideoViewContainer.getChildCount() > 0) {
            mRemoteVideoViewContainer.removeAllViews();
        }
        mRemoteVideoViewContainer.setVisibility(View.GONE);
    }

    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        // Stores the mute state and the peer uid. Muted: the avatar replaces whichever container
        // shows the peer, and that container is emptied. Unmuted: the peer's renderer in the
        // current slot is bound and shown, hiding the local renderer that shares the slot and the
        // avatar there.
        mCallingOpenCamera = muted;
        mCoachUid = uid;
        rtcOtherUid = uid;
        MLog.i(TAG, "mCallingOpenCamera = " + mCallingOpenCamera);
        MLog.i(TAG, "mVideoSwitchState = " + mVideoSwitchState);
        if (mCallingOpenCamera) {
            if (mVideoSwitchState) {
                sdvAvatar.setVisibility(View.VISIBLE);
                releaseRemoteVideo();
            } else {
                sdvLocalAvatar.setVisibility(View.VISIBLE);
                releaseLocalVideo();
            }
        } else {
            if (mVideoSwitchState) {
                setupRemoteVideo();
                mRemoteSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupRemoteVideo(mRemoteSurfaceView, rtcOtherUid);
                mLocalBigSurfaceView.setVisibility(View.GONE);
                sdvAvatar.setVisibility(View.GONE);
            } else {
                setupLocalVideo();
                mRemoteSmallSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupRemoteVideo(mRemoteSmallSurfaceView, rtcOtherUid);
                mLocalSurfaceView.setVisibility(View.GONE);
                sdvLocalAvatar.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showUserAvatar() {
        sdvAvatar.setVisibility(View.VISIBLE);
        if(mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)){
            Phoenix.with(sdvAvatar).load(mCallVideoInfo.big_face);
        }
    }

    private void hideCallingViews() {
        // Hides the ringing-only views once the call is accepted.
        sdvAvatar.setVisibility(View.GONE);
        mTvCallDesc.setVisibility(View.GONE);
        mSdvHeader.setVisibility(View.GONE);
        mCalledRingingContainer.setVisibility(View.GONE);
    }

    /**
     * 显示接通后的界面
     */
    private void showCalledViews() {
        // Starts the chronometer from now; both the call duration and the 60-second tip threshold
        // are measured from this base.
        mCalledOnThePhoneContainer.setVisibility(View.VISIBLE);
        mSdvSmallHeader.setVisibility(View.VISIBLE);
        mIvCameraMeiyan.setVisibility(View.GONE);
        mRlLuckyWheelTips.setBackgroundResource(R.drawable.shipinliaotian_qipao2);
        mIvGift.setSelected(mBottomIsShow);

        if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null) {
            if(!TextUtils.isEmpty(mCallVideoInfo.chat_card_info.userinfo.face_url)){
                Phoenix.with(mSdvSmallHeader).load(mCallVideoInfo.chat_card_info.userinfo.face_url);
            }
        }
        mRlTimer.setVisibility(View.VISIBLE);
        mCmTimer.setBase(SystemClock.elapsedRealtime());
        mCmTimer.start();

        // After 60 seconds the controls are forced visible again, the tip may appear, and the
        // auto-hide restarts.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelTips();
                mRlTimer.setVisibility(View.VISIBLE);
                mIvCamera.setVisibility(View.VISIBLE);
                mRlHeadContainer.setVisibility(View.VISIBLE);
                mBottomIsShow = true;
                mIvGift.setSelected(mBottomIsShow);

                clearScreenClock();
            }
        }, 60 * 1000);
    }

    private void showLuckyWheelTips() {
        // The tip appears only while the preference is still true and at least 60 seconds have
        // passed since the timer base; at 45 seconds it stays hidden, at 61 it shows.
        if (AppConfig.luckyWheelServiceTips.get()) {
            int second = (int) ((SystemClock.elapsedRealtime() - mCmTimer.getBase()) / 1000);
            if (second >= 60) {
                mRlLuckyWheelTips.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideLuckyWheelTips() {
        // Clearing the stored preference keeps showLuckyWheelTips from showing the tip again.
        AppConfig.luckyWheelServiceTips.put(false);
        mRlLuckyWheelTips.setVisibility(View.GONE);
    }

    private void showHangUpConfirmDialog() {
        // The confirm listener ends the call with CALLED_END; the cancel listener only closes the
        // dialog.
        mHangupConfirmDialog = new ConfirmDialog(getContext());
        mHangupConfirmDialog.setCancelable(true);
        mHangupConfirmDialog.setMessage("通话时长不足3分钟，强烈建议您不要挂断，否则将没有任何收入。").setRightTitle("继续聊").setLeftTitle("挂断").setTitle("请确认是否挂断").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                ToastUtils.showToast("通话已结束");
                callEnd(ErrorConsts.CALLED_END);
            }
        }).setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        mHangupConfirmDialog.show();
    }

    private void showErrorDialog(String message) {
        // OK-only dialog kept in mErrorDialog so dismissAllDialog can close it.
        mErrorDialog = new ConfirmDialog(getContext());
        mErrorDialog.setCancelable(true);
        mErrorDialog.setMessage(message)
                .setLeftTitle("我知道了")
                .setTitle("视频聊天提示")
                .onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mErrorDialog.show();
    }

    public void showReportDialog(final String callVideoId, List<String> list) {
        // A null or empty reason list shows nothing; otherwise the chosen index maps back to the
        // reason string that reportRemote sends.
        if (list == null || list.size() < 1) {
            return;
        }

        Bundle args = new Bundle();
        final String[] strings = new String[list.size()];
        for (int i = 0; i < strings.length; ++i) {
            strings[i] = list.get(i);
        }
        args.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
        mReportDialog = WhiteListDialogFragment.createInstance(args);
        mReportDialog.show(getFragmentManager(), "mReportDialog");
        mReportDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int postion) {
                reportRemote(callVideoId, strings[postion]);
            }

            @Override
            public void onCancelClicked() {
            }
        });
    }

    private void showServiceGiftDialog() {
        // The gift dialog is built once from the current gift list and reused; opening it hides
        // the bottom tools and closing restores them. notifyDataSetChanged runs on each call so
        // counts are current, and show is skipped if the dialog is already showing.
        if(mServiceGiftDialog == null){
            mServiceGiftDialog = ServiceGiftDialog.getInstance(LiveGiftDataManager.get().getGiftList());
            mServiceGiftDialog.setListener(new VideoChatDialogListener(){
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
        mServiceGiftDialog.notifyDataSetChanged();
        if(!mServiceGiftDialog.isShow()){
            mServiceGiftDialog.show(getChildFragmentManager(), "mServiceGiftDialog");
        }
    }

    public void startTurntableGame() {
        // Opened 100 ms later with the start button clickable, for a game this side starts.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelDialog(true);
            }
        }, 100);
    }

    private void showLuckyWheelDialog(boolean startClickable) {
        // A dialog is created only when none exists, so startClickable and hasRequested apply only
        // at creation; dismissing clears the field and re-enables the wheel button.
        if (mLuckyWheelDialog == null) {
            mLuckyWheelDialog = LuckyWheelDialog.getInstance(
                    mCallVideoInfo.recharge_url,
                    String.valueOf(mCoachUid),
                    mCallVideoInfo.call_video_id,
                    mCallVideoInfo.diamond_account,
                    mCallVideoInfo.turntable_list, false, hasRequested);
            mLuckyWheelDialog.setListener(new VideoChatDialogListener(){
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
            mLuckyWheelDialog.setStartClickable(startClickable);
        }
        if (!mLuckyWheelDialog.isAdded()) {
            mLuckyWheelDialog.show(getChildFragmentManager(), "CustomerLuckyWheelDialog");
        }
    }

    private void showVideoChatShareDialog(final BeautyInfo beautyInfo) {
        // Null beauty info shows nothing, and only a failed share is reported.
        if (beautyInfo == null) return;

        mVideoChatShareDialog = new VideoChatShareDialog(mContext, beautyInfo, new VideoChatShareDialog.IShareResult() {
            @Override
            public void onResult(boolean isSuccess) {
                if (!isSuccess) {
                    ToastUtils.showToast("分享失败");
                }
            }
        });
        mVideoChatShareDialog.setTitle(beautyInfo.title);
        mVideoChatShareDialog.setMessage(beautyInfo.content);
        mVideoChatShareDialog.show();
    }

    private void reportRemote(String callVideoId, String reason) {
        // A progress dialog covers the report request and is dismissed on both outcomes.
        showProgressDialog();
        Apis.reportRemote(callVideoId, reason, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                dismissProgressDialog();
                ToastUtils.showToast("举报成功");
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    @Override
    protected void recordState(Bundle outState) {
        // Saves the arguments so restoreState can put them back after recreation.
        if (mArgumentsBundle != null) {
            outState.putBundle("mArgumentsBundle", mArgumentsBundle);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Replaces the arguments only when the saved state holds them.
        if (savedInstanceState.containsKey("mArgumentsBundle")) {
            mArgumentsBundle = savedInstanceState.getBundle("mArgumentsBundle");
        }
    }

    public void endVideoChat(String callVideoId, int totalTime, String terminalCode, int receiveStreamNum, String netQuality, String terminalDesc) {
        // The callbacks route to onEndVideoChatSuccess and onEndVideoChatFail, and both close the
        // page.
        Apis.endVideoChat(callVideoId, totalTime, terminalCode, receiveStreamNum, netQuality, terminalDesc, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                onEndVideoChatSuccess(response);
            }

            @Override
            public void onErrorResponse(Exception error) {
                onEndVideoChatFail(error);
            }
        });
    }

    private void delayedRefresh() {
        // Reposts itself every 100 ms, so from setupViews onward the counter climbs by about ten
        // each second.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDemonTotal ++;
                mTvMysteryView.setText(String.valueOf(mDemonTotal));
                delayedRefresh();
            }
        }, 100);
    }

    @Override
    public boolean onKeyDownEvent(int keyCode) {
        if (mContext == null) {
            return false;
        }
        // Volume keys adjust the music stream while ringing and the voice-call stream otherwise,
        // showing the system bar and playing a sound. Returning true consumes the key; false is
        // returned for other keys or when no audio service is available.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager mUpAudio = (AudioManager) mContext.getSystemService(Service.AUDIO_SERVICE);
                if (mUpAudio != null) {
                    // 调节通话音量,FLAG_SHOW_UI显示系统音量条
                    if (mVideoChatStatus == VideoChatConsts.CALLED_RING) {
                        mUpAudio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        mUpAudio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager mDownAudio = (AudioManager) mContext.getSystemService(Service.AUDIO_SERVICE);
                if (mDownAudio != null) {
                    // 调节通话音量,FLAG_SHOW_UI显示系统音量条
                    if (mVideoChatStatus == VideoChatConsts.CALLED_RING) {
                        mDownAudio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        mDownAudio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back closes only the report dialog, and true is returned in every case.
        if (mReportDialog != null) {
            mReportDialog.dismissAllowingStateLoss();
        }
        return true;
    }

    private void showPermissionSwitcher() {
        // Records the refusal and posts a permission request event carrying the camera-and-audio
        // code on RxBus.
        if(mReceiveEntity != null && viewModel != null){
            viewModel.sendTrack(mReceiveEntity.call_video_id, "申请的相机和录音使用权限，用户没同意");
        }
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }

    private void answerVideoCall() {
        // Starts the local preview and shows progress, then checks that the caller is still there.
        // New-version calls ask the server and accept on success, or close after 100 ms on
        // failure. Old-version calls query the signaling channel's user count, and the answer
        // arrives in onChannelQueryUserNumResult.
        if(mReceiveEntity != null && viewModel != null){
            viewModel.sendTrack(mReceiveEntity.call_video_id, "用户已同意所申请的权限（相机、录音）");
        }
        setupLocalPreviewVideo();
        if (mVideoChatBridge != null) {
            mVideoChatBridge.startPreview();
        }
        showProgressDialog();
        if (mReceiveEntity != null && viewModel != null) {
            if (mReceiveEntity.is_new_version == 1) {
                Apis.checkCallVideoChatOnLine(mReceiveEntity.call_video_id, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo response) {
                        if (mReceiveEntity != null && viewModel != null) {
                            viewModel.acceptVideoChat(mReceiveEntity.call_video_id);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        dismissProgressDialog();
                        showBannerTips("手慢了，对方已挂断");
                        delayedBack();
                    }
                });
            } else {
                VideoChatSignalManager.get().channelQueryUserNum(mReceiveEntity.channel_name);
                viewModel.sendTrack(mReceiveEntity.call_video_id, "channelQueryUserNum");
            }
        }
    }

    private void checkPermissions() {
        try {
            MLog.i(TAG, "PermissionUtil.is22VerPermissionBlackList(): " + PermissionUtil.is22VerPermissionBlackList());
            // Devices on the blacklist wait 500 ms before the permission request. In both paths
            // the request runs only while the fragment is added, and an IllegalStateException is
            // only printed.
            if (PermissionUtil.is22VerPermissionBlackList()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            VideoChatCalledFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(VideoChatCalledFragment.this);
                        }
                    }
                }, 500);
            } else {
                if (isAdded()) {
                    VideoChatCalledFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(VideoChatCalledFragment.this);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permission dispatcher.
        VideoChatCalledFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void cameraAudioPermission() {
        if (isAdded()) {
            // Even with permission granted, a failing againVideoChatSimpleVerify shows the
            // permission prompt after 500 ms instead of answering.
            if (!PermissionUtil.againVideoChatSimpleVerify()) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPermissionSwitcher();
                    }
                }, 500);
            } else {
                answerVideoCall();
            }
        }
    }

    public void cameraAudioNeverAskPermission() {
        if (isAdded()) {
            showPermissionSwitcher();
        }
    }

    public void cameraAudioPermissionDenied() {
        if (isAdded()) {
            showPermissionSwitcher();
        }
    }

    /**
     * 是否需要抓取下一帧视频
     */
    private boolean mNeedCapture = false;

    private void startCapture() {
        // The hook is installed at startup but does nothing until call info with a check-up config
        // exists. A frequency of zero or less is set to 30. When the flag is set, one frame goes
        // to a ConvertYUVTask along with the camera facing and config, and the flag is rearmed
        // after frequency seconds; for example, frequency 0 becomes 30 and the next frame is taken
        // 30000 ms later.
        VideoPreProcessing.startCapture(new VideoPreProcessing.IVideoCapture() {
            @Override
            public void onCapture(ByteBuffer srcYPlane, ByteBuffer srcUPlane, ByteBuffer srcVPlane, int width, int height) {
                if (mCallVideoInfo == null || mCallVideoInfo.video_call_check_up_config == null) return;

                if (mCallVideoInfo.video_call_check_up_config.frequency <= 0) {
                    mCallVideoInfo.video_call_check_up_config.frequency = 30;
                }

                if (mNeedCapture) {
                    mNeedCapture = false;

                    mConvertYUVTask = new ConvertYUVTask(srcYPlane, srcUPlane, srcVPlane, width, height);
                    mConvertYUVTask.setShowFrontCamera(mShowFrontCamera);
                    mConvertYUVTask.setVideoCallCheckUpConfig(mCallVideoInfo.video_call_check_up_config);
                    mConvertYUVTask.execute();

                    long current = mCallVideoInfo.video_call_check_up_config.frequency * 1000;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mNeedCapture = true;
                        }
                    }, current);
                }
            }
        });
    }

    private void sendCapture() {
        // The first capture is armed 8 seconds after joining; startCapture rearms it from then on.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNeedCapture = true;
            }
        }, 8 * 1000);
    }

    @Subscribe
    public void onLuckyWheelInvite(final PushVideoChatLuckyWheelInvite luckyWheelInvite) {
        MLog.i(TAG, luckyWheelInvite);
        // The invite is stored before any check; if another page is current, it is kept for
        // onResume.
        mPushVideoChatLuckyWheelInvite = luckyWheelInvite;
        if(mPageFragmentHost != null && !TextUtils.equals("video_chat_called", mPageFragmentHost.getCurrentPage())){
            mHasReceivedInvite = 2;
            return;
        }
        // open_coach_turntable is the peer inviting: the wheel button is disabled and the agree
        // dialog shows 180 ms later. Other types reply to this side's own request. success starts
        // the countdown in the open dialog or opens a non-clickable one; refuse and timeout show
        // the message and re-enable start. Every non-invite type clears hasRequested and cancels
        // the 31-second wait.
        if (TextUtils.equals(luckyWheelInvite.type, "open_coach_turntable")) {
            mDisableLuckyWheel = true;
            mHasReceivedInvite = -1;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLuckyWheelAgreeDialog(luckyWheelInvite);
                }
            }, 180);
        } else {
            if (TextUtils.equals(luckyWheelInvite.type, "success")) { // 对方接受
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.startCountDown(luckyWheelInvite);
                } else {
                    startTurntableGame2();
                }
            } else if (TextUtils.equals(luckyWheelInvite.type, "refuse")) { // 对方拒绝
                ToastUtils.showToast(luckyWheelInvite.msg);
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.setStartClickable(true);
                    mLuckyWheelDialog.resetStatus();
                }
            } else if (TextUtils.equals(luckyWheelInvite.type, "timeout")) {
                ToastUtils.showToast(luckyWheelInvite.msg);
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.setStartClickable(true);
                    mLuckyWheelDialog.resetStatus();
                }
            }
            hasRequested = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    @Subscribe
    public void onLuckyWheelGameCallback(LuckyWheelGameCallback callback) {
        MLog.i(TAG, "callback.status = " + callback.status);
        // Status 1 is a start request: during a gift animation it is refused and the start button
        // re-enabled; otherwise it is sent with the order number when one exists. Status 2 is a
        // finished game: text entries are refreshed, and 1500 ms later the dialog closes and the
        // resulting action is shown, with gift results also animated and their count updated.
        if (callback.status == 1) { // 检查是否在送礼，发请求
            if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                ToastUtils.showToast("正在赠送礼物，不能发起转盘游戏");
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStartClickable(true);
                }
                return;
            }

            if(mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.order_no)){
                requestTurntableGame(mCallVideoInfo.order_no);
            }
        } else if (callback.status == 2) { // 游戏执行完毕
            refreshGameData();
            if (mPushVideoChatLuckyWheelInvite != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mLuckyWheelDialog != null) {
                            mLuckyWheelDialog.dismiss();
                            mLuckyWheelDialog = null;
                        }

                        if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "text")) {
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        } else if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "turth")) {
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        } else if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "gift")) { // 礼物互动
                            sendGift(mPushVideoChatLuckyWheelInvite.gift_id);
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                            VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(mPushVideoChatLuckyWheelInvite.gift_id);
                            if (videoGiftInfo != null) {
                                videoGiftInfo.send_num = mPushVideoChatLuckyWheelInvite.send_num;
                                if (mServiceGiftDialog != null) {
                                    mServiceGiftDialog.notifyDataSetChanged();
                                }
                            }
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
        // Gift ids missing from LiveGiftDataManager are skipped, and the gift is queued only when
        // both gift managers exist.
        VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(giftId);
        if (videoGiftInfo == null) return;

        if (mLiveGiftActionManager != null) {
            if (mLiveGiftLayoutManager != null) {
                mLiveGiftLayoutManager.initAnimate(videoGiftInfo.animateType);
                mLiveGiftActionManager.addGift(videoGiftInfo);
            }
        }
    }

    private void showGameHintDialog(PushVideoChatLuckyWheelInvite luckyWheelInvite) {
        // Without an invite, an answered call or call info, any showing game dialog is closed and
        // nothing new appears. Otherwise the previous dialog is replaced by a new one placed at
        // the on-screen y of vGoldHintLocation.
        if (luckyWheelInvite == null || mVideoChatStatus != VideoChatConsts.CALLED_ON_THE_PHONE || mCallVideoInfo == null) {
            if (mGameActionDialog != null && mGameActionDialog.isShow()) {
                mGameActionDialog.dismissAllowingStateLoss();
            }
            return;
        }
        int[] location = new int[2];
        vGoldHintLocation.getLocationOnScreen(location);
        if (mGameActionDialog != null && mGameActionDialog.isShow()) {
            mGameActionDialog.dismissAllowingStateLoss();
        }

        mGameActionDialog = GameActionDialog.getInstance(luckyWheelInvite, location[1]);
        mGameActionDialog.show(getChildFragmentManager(), "GameActionDialog");
    }

    private void startTurntableGame2() {
        // Opens the wheel non-clickable 100 ms later, then starts the countdown 100 ms after that
        // using the stored invite.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelDialog(false);
                startLuckyWheel();
            }
        }, 100);
    }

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

    private void refreshGameData() {
        // Only entries whose action is text are replaced, at the same index in
        // mCallVideoInfo.turntable_list; an empty or missing list and any error leave the wheel
        // unchanged.
        Apis.refreshTurntable(mCallVideoInfo.order_no, new ResponseListener<LuckyGameBlock>() {
            @Override
            public void onResponse(LuckyGameBlock response) {
                if (response.turntable_list == null || response.turntable_list.size() <= 0)
                    return;

                for (int i = 0; i < response.turntable_list.size(); ++i) {
                    LuckyWheelInfo newLuckyWheelInfo = response.turntable_list.get(i);
                    if (TextUtils.equals(newLuckyWheelInfo.action, "text")) {
                        mCallVideoInfo.turntable_list.set(i, newLuckyWheelInfo);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
            }
        });
    }

    private void requestTurntableGame(String orderNo) {
        // On success the dialog shows the waiting state, hasRequested is set, and a 31-second
        // timer with 1-second ticks restores the start button if no reply has come. On error the
        // dialog is reset at once.
        Apis.requestTurntableGame(orderNo, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // 等待对方回应
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStatusWaiting();
                    mLuckyWheelDialog.setStartClickable(false);
                }
                hasRequested = true;
                countDownTimer = new CountDownTimer(31000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        hasRequested = false;
                        if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                            mLuckyWheelDialog.resetStatus();
                            mLuckyWheelDialog.setStartClickable(true);
                        }
                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onErrorResponse(Exception error) {
                ToastUtils.showToast(error.getMessage());
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.resetStatus();
                    mLuckyWheelDialog.setStartClickable(true);
                }
            }
        });
    }

    private void showLuckyWheelAgreeDialog(final PushVideoChatLuckyWheelInvite luckyWheelInvite) {
        // Accepting disables start and asks the server; the response fills the stored invite's
        // action, timing and turn fields, plus gift id and count for gift actions, then the wheel
        // opens and counts down. Refusing only reports the refusal. Either choice, or cancelling,
        // re-enables the wheel button.
        mLuckyWheelGameInvitesDialog = new LuckyWheelGameInvitesDialog(mContext, true, true, luckyWheelInvite);
        mLuckyWheelGameInvitesDialog.setOnClickListener(new LuckyWheelGameInvitesDialog.OnClickListener() {
            @Override
            public void onConfirm(boolean checkValue, boolean confirmValue) {
                mDisableLuckyWheel = false;
                if (confirmValue) { // 接受
                    if (mLuckyWheelDialog != null) {
                        mLuckyWheelDialog.setStartClickable(false);
                    }
                    Apis.acceptTurntableGame(luckyWheelInvite.game_id, new ResponseListener<VideoChatLuckyWheelResult>() {
                        @Override
                        public void onResponse(VideoChatLuckyWheelResult response) {
                            mPushVideoChatLuckyWheelInvite.action_text = response.action_text;
                            mPushVideoChatLuckyWheelInvite.action_type = response.action_type;
                            mPushVideoChatLuckyWheelInvite.second = response.second;
                            mPushVideoChatLuckyWheelInvite.turns = response.turns;
                            mPushVideoChatLuckyWheelInvite.turn_id = response.turn_id;
                            if (TextUtils.equals(response.action_type, "gift")) {
                                mPushVideoChatLuckyWheelInvite.gift_id = response.gift_id;
                                mPushVideoChatLuckyWheelInvite.send_num = response.send_num;
                            }
                            hideLuckyWheelTips();
                            startTurntableGame2();
                        }

                        @Override
                        public void onErrorResponse(Exception error) {
                            showBannerTips(error.getMessage());
                            if (mLuckyWheelDialog != null) {
                                mLuckyWheelDialog.setStartClickable(true);
                            }
                        }
                    });
                } else {
                    Apis.refuseTurntableGame(luckyWheelInvite.game_id, new ResponseListener<BaseInfo>() {
                        @Override
                        public void onResponse(BaseInfo response) {
                        }

                        @Override
                        public void onErrorResponse(Exception error) {
                            showBannerTips(error.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                mHasReceivedInvite = -1;
                mDisableLuckyWheel = false;
            }
        });
        mLuckyWheelGameInvitesDialog.show();
    }

    private void showUserCard() {
        // A new card dialog is built from the chat card info each time, and it hides the bottom
        // tools while shown.
        mVideoChatUserCardDialog = VideoChatUserCardDialog.getInstance(mCallVideoInfo.chat_card_info, false);
        mVideoChatUserCardDialog.setListener(new VideoChatDialogListener(){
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
        // Report events open the reason list only after the call has been accepted.
        if (mCallVideoInfo != null) {
            showReportDialog(mCallVideoInfo.call_video_id, mCallVideoInfo.report_tips);
        }
    }

    private void hideBottomTools() {
        // Hides the bottom bar, tip and timer while a dialog covers them.
        mCalledOnThePhoneContainer.setVisibility(View.GONE);
        mRlLuckyWheelTips.setVisibility(View.GONE);

        mRlTimer.setVisibility(View.GONE);
    }

    private void showBottomTools() {
        // Restores the bar; the timer and tip return only if the controls were visible before, as
        // recorded in mBottomIsShow.
        mCalledOnThePhoneContainer.setVisibility(View.VISIBLE);

        if (mBottomIsShow) {
            mRlTimer.setVisibility(View.VISIBLE);
            showLuckyWheelTips();
        } else {
            mRlTimer.setVisibility(View.GONE);
            mRlLuckyWheelTips.setVisibility(View.GONE);
        }
    }

    private void showTelephonyCallingDialog(){
        // Non-cancelable, OK-only notice that a phone call must end before the video call can be
        // answered.
        mTelephonyCallingDialog = new ConfirmDialog(getContext());
        mTelephonyCallingDialog.setCancelable(false);
        mTelephonyCallingDialog.setMessage("需要挂断你的电话，才能接通视频聊天").setLeftTitle("我知道了").setTitle("视频聊天").onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
               dialog.dismiss();
            }
        });
        mTelephonyCallingDialog.show();
    }

    @Subscribe
    public void onSwitchSignalCallVideo(CallVideoNotify callVideoNotify) {
        // Any non-empty tip is shown. Type 0 re-enables video and shows both video containers and
        // the name. Any other type disables video, shows the peer's face blurred in the background
        // with the voice-mode name and avatar, and hides the video containers.
        mSwitchSignalType = callVideoNotify.type;
        MLog.i(TAG, "mSwitchSignalType = " + mSwitchSignalType);
        if(!TextUtils.isEmpty(callVideoNotify.tip)){
            ToastUtils.showToast(callVideoNotify.tip);
        }
        if (mSwitchSignalType == 0) { // 切换成视频
            mVideoChatBridge.enableVideo();
            mLocalVideoViewContainer.setVisibility(View.VISIBLE);
            mRemoteVideoViewContainer.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
            mSdvSmallHeader.setVisibility(View.VISIBLE);
            sdvAvatar.setVisibility(View.GONE);
            mTvNicknameCallVoice.setVisibility(View.GONE);
            mSdvAvatarCallVoice.setVisibility(View.GONE);

        } else { // 切换成语音
            mVideoChatBridge.disableVideo();
            sdvAvatar.setVisibility(View.VISIBLE);
            mTvNicknameCallVoice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mReceiveEntity.nickname)) {
                SpanString.setText(mTvNicknameCallVoice, new SpanString(mReceiveEntity.nickname, mContext));
            }
            mSdvAvatarCallVoice.setVisibility(View.VISIBLE);

            if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null) {
                if (!TextUtils.isEmpty(mCallVideoInfo.chat_card_info.userinfo.face_url)) {
                    Phoenix.with(sdvAvatar).setNeedBlur(true).load(mCallVideoInfo.chat_card_info.userinfo.face_url);
                    Phoenix.with(mSdvAvatarCallVoice).load(mCallVideoInfo.chat_card_info.userinfo.face_url);
                }
            }

            mLocalVideoViewContainer.setVisibility(View.GONE);
            mRemoteVideoViewContainer.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
            mSdvSmallHeader.setVisibility(View.GONE);
        }
    }

    private void delayedBack() {
        // Closes the page after a 100 ms delay rather than at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.goBack();
            }
        }, 100);
    }
}
