/*
 * Runs the called side of a voice call, from the ringing screen to hang-up. loadData parses the
 * caller's "entity" JSON from the argument bundle, then plays a ringtone, vibrates and shows the
 * caller. Answering checks for a phone call and permissions, then asks the signal channel how many
 * users it holds; if it holds any, the view model accepts and onCallVideoSuccess joins the RTC
 * channel. onRtcJoinChannelSuccess stops the ring, starts the data-stream pings, the heartbeat
 * loop and the 20-second receive check, and swaps the ringing views for the in-call views. End
 * paths go through callEnd, which acts once, reports to the server and navigates back from the
 * response callbacks. Callbacks from the RTC engine post their work to mHandler, so the shared
 * counters and flags are read and written from that handler's thread.
 */
package com.torlenor.xiaoju.videochat.voice;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.UserComment;
import com.torlenor.xiaoju.push.model.PushVideoCallGiftInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallHunupInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallTimerInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.videochat.agorabridge.RtcEngineCallback;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatRtcManager;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatSignalManager;
import com.torlenor.xiaoju.videochat.chat.view.VideoChatView;
import com.torlenor.xiaoju.videochat.chat.viewmodel.VideoChatViewModel;
import com.torlenor.xiaoju.videochat.dialog.ServiceGiftDialog;
import com.torlenor.xiaoju.videochat.dialog.listener.VideoChatDialogListener;
import com.torlenor.xiaoju.videochat.gift.LiveGiftActionManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftDataManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftLayoutManager;
import com.torlenor.xiaoju.videochat.model.AgoraReceiveEntity;
import com.torlenor.xiaoju.videochat.model.CallVideoInfo;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;
import com.torlenor.xiaoju.videochat.util.ErrorConsts;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * 语音被叫界面
 */
public class VoiceChatCalledFragment extends MvvmPageFragment<Bundle,VideoChatView,VideoChatViewModel> implements
        VideoChatView,RtcEngineCallback {

    /**
     * Log tag passed to every MLog call in this fragment.
     */
    private static final String TAG="RtcEngineEventHandler";
    /**
     * Set by newInstance rather than through setArguments; recordState saves it under
     * "mArgumentsBundle" and restoreState puts it back. loadData reads "entity" from it and
     * showBeforeAnswer reads "videoStatus".
     */
    private Bundle mArgumentsBundle;
    /**
     * Inflated once and then reused; the findViewById override searches only this view, so view
     * lookups work only after onCreateView has run.
     */
    private View mVideoChatRootView;
    /**
     * Created once in onActivityCreated; the null guard stops a second engine and a second
     * loadData when the activity is created again for a kept fragment.
     */
    private VideoChatRtcManager mVideoChatBridge;
    /**
     * Starts true and is set true again by the 60-second task in showCalledViews; showBottomTools
     * reads it to decide whether the timer bar comes back after the gift dialog closes.
     */
    private boolean mBottomIsShow=true;//底部是否显示
    /**
     * Set when the call ends while LifecycleHandler.gActivityVisible is false; onResume consumes
     * it to toast and navigate back once the page is visible again.
     */
    private boolean mBackStatus=false;//是否后台被终止
    /**
     * Consecutive heartbeat failures: onSendHeartFail adds one, onSendHeartSuccess resets it to 0,
     * and sendHeart ends the call once it equals mHeartCount.
     */
    private int mHeartErrorCount=0;//心跳请求错误次数
    /**
     * Default of 10 failures; onCallVideoSuccess replaces it with the server's heart_count before
     * the heartbeat loop starts.
     */
    private int mHeartCount=10;//心跳次数
    /**
     * Seconds between heartbeats, turned into a delay by multiplying by 1000, so the default 30
     * gives 30000 ms; onCallVideoSuccess replaces it with heart_time.
     */
    private int mHeartTime=30;//心跳间隔
    /**
     * Returned by createDataStream after the channel is joined; sendStream and checkConnection
     * both send on it.
     */
    private int mStreamId;//通信Id
    /**
     * Counts pings already sent; sendStream stops once this passes 2, so at most three pings go
     * out.
     */
    private int mSendStreamNum;//消息发送次数
    /**
     * Counts every data-stream message received, including ones that fail to parse;
     * checkConnection treats 0 as a dead link, and callEnd passes it to the server as
     * voice_on_off.
     */
    private int mReceiveStreamNum;//消息接收次数
    /**
     * Becomes true when the peer sends a type 3 message (it has heard nothing from us) and is
     * reset on join; while true, onRtcUserOffline and pushEndCall end the call as
     * CALL_STREAM_ERROR.
     */
    private boolean mCallingReceiveStreamNum;//发起人消息是否接收过
    /**
     * Invitation parsed from the "entity" JSON; many handlers check it for null before logging or
     * refusing the call.
     */
    private AgoraReceiveEntity mReceiveEntity;//来电提醒
    /**
     * Holds CALLED_RING, CALLED_ON_THE_PHONE or VIDEO_CHAT_CALL_END; it picks the volume stream,
     * gates onRtcConnectionLost and pushCallTimer, and stops the heartbeat loop.
     */
    private int mVideoChatStatus;//通话状态
    /**
     * Stays null until the server accepts the call, so the duration report, heartbeat and refuse
     * paths that need it do nothing before answering.
     */
    private CallVideoInfo mCallVideoInfo;//通话信息
    /**
     * One-shot flag set by callEnd so that later end triggers return at once.
     */
    private boolean mEndVideoChat;//通话是否挂断
    /**
     * Set by checkConnection when nothing has arrived; onRtcUserOffline then returns early so that
     * delayedCallEnd decides how the call ends.
     */
    private boolean mNotifyMyNetPoor;//自己网络是否已通知
    /**
     * Last upload quality from onRtcNetworkQuality; viewModel.getNetQuality combines it with
     * mRxQuality into the text sent to the server.
     */
    private int mTxQuality;//网络好坏程度使用
    /**
     * Last download quality from onRtcNetworkQuality, paired with mTxQuality.
     */
    private int mRxQuality;//网络好坏程度使用

    /**上一次收到礼物的记录id*/
    private String mGiftRecordId;
    /**
     * Queue of gifts to animate; onCreateView creates it, onDestroyView clears it and onDestroy
     * clears and drops it.
     */
    private LiveGiftActionManager mLiveGiftActionManager;
    /**
     * Built over the root view with the action manager, so both gift managers depend on
     * onCreateView having run.
     */
    private LiveGiftLayoutManager mLiveGiftLayoutManager;
    /**
     * Created on first use by showServiceGiftDialog and reused afterwards; dismissAllDialog drops
     * it.
     */
    private ServiceGiftDialog mServiceGiftDialog;

    /**
     * Background avatar, which showBeforeAnswer loads blurred.
     */
    private SimpleDraweeView sdvAvatar;
    private TextView mTvMysteryView;
    //余额不足提示
    private FrameLayout mFlNoMoneyHint;
    /**
     * Started when the channel is joined; its text is converted to seconds both for the hang-up
     * threshold and for the duration sent by callEnd.
     */
    private Chronometer mCmTimer;
    private RelativeLayout mRlTimer;
    private RelativeLayout mCalledRingingContainer;//通话前
    private LinearLayout mLlHangUp;//通话前的挂断
    private LinearLayout mLlAnswer;//通话前的接听
    private RelativeLayout mCalledOnThePhoneContainer;//通话中
    private ImageView mIvStop;//挂断
    private ImageView mIvGift;//礼物
    private SimpleDraweeView mSdvAvatarCallVoice;//用户头像
    private TextView mTvNicknameCallVoice;//用户昵称
    /**
     * Last recharge_blur_show from pushCallTimer; 1 shows the low-balance hint.
     */
    private int mRechargeBlurShow;

    /**
     * 挂断弹框
     */
    private ConfirmDialog mHangupConfirmDialog;
    /**
     * 错误提示弹窗
     */
    private ConfirmDialog mErrorDialog;
    /** summary：通话中，彈窗提示*/
    private ConfirmDialog mTelephonyCallingDialog;
    /**
     * Counter that delayedRefresh increments and writes into mTvMysteryView.
     */
    private int mDemonTotal;

    /**
     * 创建VoiceChatCalledFragment实例
     * @param arguments
     * @return
     */
    public static VoiceChatCalledFragment newInstance(Bundle arguments) {
        // The bundle goes straight into a field, so only recordState and restoreState carry it
        // across a state save.
        VoiceChatCalledFragment fragment = new VoiceChatCalledFragment();
        fragment.mArgumentsBundle = arguments;
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar for this full-screen page.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and the gift managers are built only on the first call; later calls return
        // the same view with its listeners and state intact.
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
        // Attaching gives the view model a path back to the onCallVideoSuccess and onCallVideoFail
        // callbacks here.
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks voice as closed in AppConfig while the page exists; onDestroy writes VOICE_ON_OPEN
        // back.
        AppConfig.voiceOnOff.put(Constants.VOICE_ON_CLOSE);
        mPageFragmentHost.showFullscreen();

        // Registered here and unregistered in onDestroy, so the registrations match the page's
        // lifetime.
        VoicePlayManager.get().registerSensorEventListener();
        VoicePlayManager.get().registerHeadsetReceiver(mContext);

        if(mVideoChatBridge == null){
            mVideoChatBridge = new VideoChatRtcManager(mContext, this);
            // Video is turned off so the engine carries audio only.
            mVideoChatBridge.disableVideo();

            // Runs only when the engine is first created, so a recreated activity does not ring or
            // report the wake-up again.
            loadData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 100 ms delay runs the check after the resume completes; a flag left by an end that
        // happened in the background turns into a toast and a second navigation back.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //通话中被其他应用强行终止掉
                if(mBackStatus){
                    mBackStatus=false;
                    ToastUtils.showToast("通话已结束");
                    goBack();
                }
            }
        },100);
    }

    @Override
    public void setData(Bundle data) {

    }

    @Override
    public void loadData(boolean isReloaded) {
        // A missing bundle, an empty "entity" string or a null parse result all navigate back
        // without ringing.
        if(mArgumentsBundle != null){
            String json = mArgumentsBundle.getString("entity");
            if(!TextUtils.isEmpty(json)){
                // Gson maps the push JSON onto AgoraReceiveEntity; invalid JSON throws here and is
                // not caught.
                mReceiveEntity = new Gson().fromJson(json, AgoraReceiveEntity.class);
                if(mReceiveEntity != null)showBeforeAnswer();
                else Navigator.goBack();
            }else {
                Navigator.goBack();
            }
        }else {
            Navigator.goBack();
        }
    }


    /**
     * 显示接听前的UI
     */
    private void showBeforeAnswer(){
        // With no "videoStatus" key the status defaults to CALLED_RING, which makes the volume
        // keys adjust the music stream.
        mVideoChatStatus=mArgumentsBundle.getInt("videoStatus",VideoChatConsts.CALLED_RING);
        //已唤起
        viewModel.sendAcceptVideoCall(mReceiveEntity.call_video_id, "VideoChatCalledFragment已唤起");
        //模糊头像
        sdvAvatar.setVisibility(View.VISIBLE);
        // Each image and the nickname is set only when the invitation carries a non-empty value;
        // the views are made visible either way.
        if(!TextUtils.isEmpty(mReceiveEntity.send_sml_face)){
            Phoenix.with(sdvAvatar).setNeedBlur(true).load(mReceiveEntity.send_sml_face);
        }
        //昵称
        mTvNicknameCallVoice.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(mReceiveEntity.nickname)){
            // The nickname goes through SpanString rather than straight into the TextView.
            SpanString.setText(mTvNicknameCallVoice, new SpanString(mReceiveEntity.nickname,mContext));
        }
        //大头像
        mSdvAvatarCallVoice.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(mReceiveEntity.send_big_face)){
            // The large avatar is loaded without blur.
            Phoenix.with(mSdvAvatarCallVoice).load(mReceiveEntity.send_big_face);
        }
        //播放来电铃声和震动提示
        VoicePlayManager.get().play(
                Uri.parse(
                        ContentResolver.SCHEME_ANDROID_RESOURCE
                                + "://"
                                + mContext.getPackageName()
                                + "/"
                                + R.raw.english_ringing_tune_tmh_e
                ),
                true
        );
        // The ringtone and the vibration keep going until onRtcJoinChannelSuccess or onDestroy
        // stops them.
        VoicePlayManager.get().vibrate(2000,true);
    }


    @Override
    public void onGetUserCommentSuccess(UserComment entity) {
    }

    @Override
    public void onGetUserCommentFail(Exception e) {
    }

    @Override
    public void onCallVideoSuccess(CallVideoInfo entity) {
        // Reached after acceptVideoChat, which onChannelQueryUserNumResult issues when the channel
        // still has users.
        dismissProgressDialog();
        mCallVideoInfo = entity;
        // The server's heartbeat values replace the defaults before sendHeart first runs after the
        // join.
        mHeartCount=mCallVideoInfo.heart_count;
        mHeartTime=mCallVideoInfo.heart_time;
        // Ids, faces and channel credentials are copied over from the invitation, so later calls
        // use the values the caller sent; big_face takes send_big_face.
        mCallVideoInfo.call_video_id=mReceiveEntity.call_video_id;
        mCallVideoInfo.nickname=mReceiveEntity.nickname;
        mCallVideoInfo.send_big_face=mReceiveEntity.send_big_face;
        mCallVideoInfo.send_sml_face=mReceiveEntity.send_sml_face;
        mCallVideoInfo.big_face=mReceiveEntity.send_big_face;
        mCallVideoInfo.channel_key=mReceiveEntity.channel_key;
        mCallVideoInfo.channel_name=mReceiveEntity.channel_name;
        //接听状态
        mVideoChatStatus=VideoChatConsts.CALLED_ON_THE_PHONE;
        // The signal accept is sent to the caller first; the RTC join then uses channel_key as the
        // token and the logged-in uid from AppConfig, narrowed to int.
        VideoChatSignalManager.get().channelInviteAccept(mReceiveEntity.channel_name,mReceiveEntity.send_uid);
        //进入声网频道
        String rtcToken=mCallVideoInfo.channel_key;
        String channelName=mCallVideoInfo.channel_name;
        int uid=AppConfig.uid.get().intValue();
        mVideoChatBridge.joinChannel(rtcToken,channelName,uid);
        viewModel.sendTrack(mCallVideoInfo.call_video_id,"signal channelInviteAccept and rtc joinChannel");
    }

    @Override
    public void onCallVideoFail(Exception e) {
        // A failed accept leaves the channel and refuses with REFUSE_CALL_VIDEO_FAIL only if the
        // invitation and view model exist; navigation back happens in every case.
        dismissProgressDialog();
        ToastUtils.showToast(e.getMessage());
        if (mReceiveEntity != null && viewModel != null) {
            leaveChannel();
            viewModel.refuseVideoChat(mReceiveEntity.call_video_id, ErrorConsts.REFUSE_CALL_VIDEO_FAIL, "onCallVideoFail","接听失败");
        }
        Navigator.goBack();
    }

    /**
     * 用户已加入当前声网频道，会在接通后调用
     * @param channel
     * @param uid
     * @param elapsed
     */
    @Override
    public void onRtcJoinChannelSuccess(String channel, int uid, int elapsed) {
        // The work is posted to mHandler, so the stream id, counters and views change on the same
        // thread as the other handler tasks.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Joining ends the ringing phase, so the ring and vibration stop here.
                VoicePlayManager.get().stopVoice();
                VoicePlayManager.get().cancelVibrate();
                if(viewModel!=null && mCallVideoInfo!=null){
                    viewModel.sendTrack(mCallVideoInfo.call_video_id,"onRtcJoinChannelSuccess");
                }
                //创建消息通道
                mStreamId= mVideoChatBridge.createDataStream();
                // Cleared so that only a type 3 message received in this session marks the peer as
                // unable to hear us.
                mCallingReceiveStreamNum=false;
                sendStream();
                sendHeart();
                // The 20-second receive check is armed only when the server sent disable_stream 0.
                if(mCallVideoInfo!=null && mCallVideoInfo.disable_stream==0){
                    checkConnection();
                }
                // The ringing container is hidden before the in-call views and the chronometer
                // start.
                hideCallingViews();
                showCalledViews();
            }
        });
    }

    /**
     * Occurs when the remote video view decoded for the first time.
     * 我方被呼方
     * @param uid
     * @param width
     * @param height
     * @param elapsed
     */
    @Override
    public void onRtcFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    /**
     * Occurs when a remote user joined the channel.
     * Also occurs when a host rejoined the channel.
     * @param uid
     * @param elapsed
     */
    @Override
    public void onRtcUserJoined(int uid, int elapsed) {

    }

    /**
     * 收到数据流消息
     * @param uid
     * @param streamId
     * @param data
     */
    @Override
    public void onRtcReceiveStreamMessage(int uid, int streamId, final byte[] data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // new String(data) decodes with the platform default charset.
                    String jsonStr=new String(data);
                    JSONObject jsonObject=new JSONObject(jsonStr);
                    // Type 2 carries a gift and type 3 is the peer's "received nothing" notice;
                    // type 1, which sendStream sends, only adds to the counter below.
                    int type=jsonObject.optInt("type");
                    if(type==2){/*收到礼物消息*/
                        String giftData=jsonObject.optString("data");
                        PushVideoCallGiftInfo giftEntity = new Gson().fromJson(giftData, PushVideoCallGiftInfo.class);
                        onReceiveGift(giftEntity);
                    }
                    else if(type==3){
                        mCallingReceiveStreamNum=true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Counted after the try block, so a message that fails to parse still proves that
                // the link carries data.
                mReceiveStreamNum++;
            }
        });
    }

    /**
     * Occurs when a remote user leaves the channel
     * @param uid               用户id
     * @param reason            挂断理由
     */
    @Override
    public void onRtcUserOffline(int uid, final int reason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The offline reason and both stream flags are logged to the server before the
                // case is chosen.
                if(mReceiveEntity!=null && viewModel!=null){
                    String msg="onRtcUserOffline(reason="+reason+") mNotifyMyNetPoor="+
                            mNotifyMyNetPoor+"\t mCallingReceiveStreamNum="+mCallingReceiveStreamNum ;
                    viewModel.sendTrack(mReceiveEntity.call_video_id,msg);
                }
                //网络不好的被呼方，返回主动停止的time out
                if(mNotifyMyNetPoor){
                    return;
                }
                //对方网络不好“被动停止”
                if(mCallingReceiveStreamNum){
                    ToastUtils.showToast("对方网络异常，通话已结束");
                    callEnd(ErrorConsts.CALL_STREAM_ERROR);
                }else{
                    // The code treats reason 0 as a normal hang-up (CALLING_END) and any other
                    // reason as a network drop (CALLING_NET_ERROR).
                    if(reason==0){
                        ToastUtils.showToast("对方已挂断");
                        callEnd(ErrorConsts.CALLING_END);
                    }else{
                        ToastUtils.showToast("对方网络异常，通话已结束");
                        callEnd(ErrorConsts.CALLING_NET_ERROR);
                    }
                }
            }
        });

    }

    /**
     * 声网网络中断
     */
    @Override
    public void onRtcConnectionLost() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("网络连接失败");
                // Outside an active call the lost connection refuses the invitation and leaves the
                // page; during a call it only shows the toast.
                if(mVideoChatStatus!=VideoChatConsts.CALLED_ON_THE_PHONE){
                    leaveChannel();
                    if(mCallVideoInfo!=null && viewModel!=null){
                        // The refuse request needs mCallVideoInfo; without it the page just leaves
                        // the channel and goes back.
                        String netQuality = viewModel.getNetQuality(mTxQuality,mRxQuality);
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "onConnectionLost(与服务器失去了网络连接)",netQuality);
                    }
                    Navigator.goBack();
                }
            }
        });
    }

    /**
     * 声网连接中断
     */
    @Override
    public void onRtcConnectionInterrupted() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("当前通话质量不佳");
                if(mReceiveEntity!=null && viewModel!=null){
                    viewModel.sendTrack(mReceiveEntity.call_video_id,"onRtcConnectionInterrupted");
                }
            }
        });
    }

    /**
     *
     * @param error_code  错误代码
     * @param messge    错误描述
     */
    @Override
    public void onRtcError(final int error_code, final String messge) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mReceiveEntity!=null && viewModel!=null){
                    String msg="onRtcError(error_code="+error_code+")|message="+messge;
                    viewModel.sendTrack(mReceiveEntity.call_video_id,msg);
                }
                // Permission errors only show the permission prompt; the call state is left
                // unchanged.
                if (error_code == ErrorConsts.ERR_START_CAMERA || error_code == ErrorConsts.ERR_VDM_CAMERA_NOT_AUTHORIZED || error_code == ErrorConsts.ERR_START_CALLED) { // 没权限了
                    showPermissionSwitcher();
                } else if (error_code == ErrorConsts.ERR_INVALID_CHANNEL_NAME || error_code == ErrorConsts.ERR_CHANNEL_KEY_EXPIRED || error_code == ErrorConsts.ERR_INVALID_CHANNEL_KEY) {
                    if (mCallVideoInfo != null && viewModel != null) {
                        leaveChannel();
                        String message="onRtcError(error_code = " + error_code + ")" + messge;
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, ErrorConsts.REFUSE_CHANNEL_KEY_UNAVAILABLE, message,netQuality);
                    }
                    String message=messge+"[error_code = " + error_code+"]";
                    showErrorDialog(message);
                    Navigator.goBack();
                } else if (error_code == ErrorConsts.ERR_INVALID_VENDOR_KEY || error_code == ErrorConsts.ERR_LOOKUP_CHANNEL_REJECTED || error_code == ErrorConsts.ERR_OPEN_CHANNEL_REJECTED|| error_code == ErrorConsts.ERR_START_VIDEO_RENDER) {
                    leaveChannel();
                    callEnd(ErrorConsts.CALL_END_ERROR);
                    String message=messge+"[error_code = " + error_code+"]";
                    showErrorDialog(message);
                } else {
                    // Any other error code only shows the dialog, and the call continues.
                    String message=messge+"[error_code = " + error_code+"]";
                    showErrorDialog(message);
                }
            }
        });

    }

    /**
     * 显示网络状态
     * @param uid
     * @param txQuality
     * @param rxQuality
     */
    @Override
    public void onRtcNetworkQuality(int uid, final int txQuality, final int rxQuality) {
        // Posted so that both quality fields are written on the handler thread that callEnd and
        // the heartbeat read them from.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTxQuality = txQuality;
                mRxQuality = rxQuality;
            }
        });
    }

    /**
     * 礼物通知
     * @param giftInfo
     */
    @Subscribe
    public void onReceiveGift(PushVideoCallGiftInfo giftInfo) {
        // Gifts arrive both from the data stream (type 2) and through the RxBus subscription, so
        // one gift can come twice.
        if(giftInfo!=null){
            MLog.i(TAG,"onReceiveGift:"+giftInfo.toString());
            MLog.i(TAG,"mGiftRecordId = "+mGiftRecordId);
            MLog.i(TAG,"giftInfo.record_id = "+giftInfo.record_id);
            // Only the last record_id is remembered: a second copy of "A" right after "A" is
            // dropped, but "A" after "B" would be handled again.
            if (TextUtils.equals(giftInfo.record_id, mGiftRecordId)) {
                MLog.i(TAG,"你太慢了，我已收到礼物");
                return;
            }
            mGiftRecordId = giftInfo.record_id;
            if(viewModel!=null){
                // The gift is acknowledged to the server before the animation lookup, so a gift
                // whose id is unknown locally is still acknowledged.
                viewModel.receiveGift(giftInfo.record_id);
            }
            //显示礼物动画
            VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(giftInfo.gift_id);
            if (videoGiftInfo == null) {
                return;
            }
            // send_num is written onto the object that getGift returned before it is queued.
            videoGiftInfo.send_num = giftInfo.send_num;

            //“xxx送了一个xxx”
            VideoGiftInfo noticeInfo = new VideoGiftInfo();
            noticeInfo.gift_id = 10000000;
            noticeInfo.animateType = "notice";
            noticeInfo.gift_value = giftInfo.gift_value;
            noticeInfo.add_price = giftInfo.add_price;
            if (mLiveGiftLayoutManager != null) {
                // The layout is set up for the gift's animateType before either entry is queued.
                mLiveGiftLayoutManager.initAnimate(videoGiftInfo.animateType);
                mLiveGiftLayoutManager.showNoticeAnimation();
            }
            if (mLiveGiftActionManager != null) {
                mLiveGiftActionManager.addGift(videoGiftInfo);
            }
            if (mLiveGiftActionManager != null) {
                mLiveGiftActionManager.addGift(noticeInfo);
            }
            // Refreshes the gift dialog's data if the dialog has been created.
            if (mServiceGiftDialog != null) {
                mServiceGiftDialog.notifyDataSetChanged();
            }
        }
    }

    /**
     * 查询频道人数的结果，有人则接听
     * @param bundle
     */
    @Subscribe(code = EventType.OBSERVABLE_CHANNEL_QUERY_USER_NUM_RESULT, threadMode = ThreadMode.MAIN)
    public void onChannelQueryUserNumResult(Bundle bundle) {
        // getInt returns 0 for a missing key, so a result without "num" is handled like an empty
        // channel.
        int num= bundle.getInt("num");
        if(num>0){
            if(viewModel!=null && mReceiveEntity!=null){
                // The accept request ends in onCallVideoSuccess or onCallVideoFail, which also
                // close the progress dialog.
                viewModel.acceptVideoChat(mReceiveEntity.call_video_id);
            }
        }else{
            dismissProgressDialog();
            ToastUtils.showToast("对方已挂断");
            Navigator.goBack();
        }
    }

    /**
     * 主叫取消了邀请，返回上一页
     * @param bundle
     */
    @Subscribe(code = EventType.OBSERVABLE_CALLING_REFUSE_VIDEO_CHAT, threadMode = ThreadMode.MAIN)
    public void onInviteEndByPeer(Bundle bundle) {
        // The caller cancelled before we answered; the channel id, account and extra from the
        // signal event are logged, and the page closes.
        ToastUtils.showToast("通话已取消");
        if(mReceiveEntity!=null && viewModel!=null){
            String msg="onInviteEndByPeer channelID="+bundle.getString("channelID")+"|account="+
                    bundle.getString("account")+"|extra="+bundle.getString("extra");
            viewModel.sendTrack(mReceiveEntity.call_video_id,msg);
        }
        Navigator.goBack();
    }


    /**
     * 通话结束推送
     */
    @Subscribe
    public void pushEndCall(PushVideoCallHunupInfo pushVideoCallHunupInfo){
        // If the app is in the background the flag is set, so onResume closes the page once it
        // becomes visible.
        if(!LifecycleHandler.gActivityVisible){//后台
            mBackStatus=true;
        }
        if(mReceiveEntity!=null && viewModel!=null){
            String msg="pushEndCall type="+pushVideoCallHunupInfo.type+"|mCallingReceiveStreamNum="
                    +mCallingReceiveStreamNum;
            viewModel.sendTrack(mReceiveEntity.call_video_id,msg);
        }
        //对方网络不好“被动停止”
        if(mCallingReceiveStreamNum){
            ToastUtils.showToast("对方网络异常，通话已结束");
            callEnd(ErrorConsts.CALL_STREAM_ERROR);
            return;
        }
        MLog.i(TAG,"pushVideoCallHunupInfo.type = "+pushVideoCallHunupInfo.type);
        // For any type other than "end", the server's message is shown when it is not empty.
        if(!TextUtils.equals("end", pushVideoCallHunupInfo.type)){
            if(!TextUtils.isEmpty(pushVideoCallHunupInfo.message)) ToastUtils.showToast(pushVideoCallHunupInfo.message);
        }
        //挂断
        if(TextUtils.equals("end", pushVideoCallHunupInfo.type)){
        }
        //余额不足
        else if(TextUtils.equals("nomoney", pushVideoCallHunupInfo.type)){
            // A low balance ends the call through callEnd with CALL_NO_MONEY.
            ToastUtils.showToast("通话已结束");
            callEnd(ErrorConsts.CALL_NO_MONEY);
        }
        //超时
        else if(TextUtils.equals("timeout", pushVideoCallHunupInfo.type)){
            // A timeout leaves the channel and goes back directly, so callEnd and its duration
            // report do not run.
            ToastUtils.showToast("接听超时");
            leaveChannel();
            Navigator.goBack();
        }
        //没心跳
        else if(TextUtils.equals("noheart", pushVideoCallHunupInfo.type)){
            // A missing heartbeat on the server side ends the call with CALLED_NET_ERROR.
            ToastUtils.showToast("网络连接失败");
            callEnd(ErrorConsts.CALLED_NET_ERROR);
        }
        //系统结束
        else if(TextUtils.equals("system", pushVideoCallHunupInfo.type)){
            // An end by the system uses CALL_END_SYSTEM.
            ToastUtils.showToast("通话已结束");
            callEnd(ErrorConsts.CALL_END_SYSTEM);
        }
    }

    /**
     * 通话计时推送，控制余额不足提示的显示
     */
    @Subscribe
    public void pushCallTimer(PushVideoCallTimerInfo pushVideoCallTimerInfo){
        // Every timer push is logged to the server once the call has been accepted.
        if (viewModel != null && mCallVideoInfo != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "pushCallTimer()"+pushVideoCallTimerInfo.toString());
        }
        if(pushVideoCallTimerInfo!=null){
            // The push is ignored while ringing; during a call a value of 1 shows the low-balance
            // hint and any other value hides it.
            if(mVideoChatStatus==VideoChatConsts.CALLED_ON_THE_PHONE){
                mRechargeBlurShow=pushVideoCallTimerInfo.recharge_blur_show;
                if(mRechargeBlurShow==1){
                    mFlNoMoneyHint.setVisibility(View.VISIBLE);
                }else{
                    mFlNoMoneyHint.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only view-bound state is torn down here; the cached root view and the engine live until
        // onDestroy.
        if(mPageFragmentHost!=null){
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
        // Restores the voice flag that onActivityCreated closed.
        AppConfig.voiceOnOff.put(Constants.VOICE_ON_OPEN);
        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
            mLiveGiftLayoutManager = null;
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
            mLiveGiftActionManager = null;
        }
        // The channel is left before the engine is destroyed.
        leaveChannel();
        if(mVideoChatBridge!=null){
            mVideoChatBridge.destroy();
        }
        // Releases the shared gift data that the gift dialog and onReceiveGift read.
        LiveGiftDataManager.get().release();

        VoicePlayManager.get().stopVoice();//停止播放提示音
        VoicePlayManager.get().cancelVibrate();//取消震动
        VoicePlayManager.get().unregisterSensorEventListener();
        VoicePlayManager.get().unregisterHeadsetReceiver(mContext);
        VoicePlayManager.get().release();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true in every case, so the back key is reported as handled and the user leaves
        // through the hang-up buttons.
        return true;
    }

    /**
     * summary：关闭所有弹框
     */
    private void dismissAllDialog(){
        // Each dialog is dismissed and its field cleared, so a later show builds a new one.
        if(mHangupConfirmDialog!=null){
            mHangupConfirmDialog.dismiss();
            mHangupConfirmDialog=null;
        }
        if(mErrorDialog!=null){
            mErrorDialog.dismiss();
            mErrorDialog=null;
        }
        if(mServiceGiftDialog!=null){
            mServiceGiftDialog.dismiss();
            mServiceGiftDialog=null;
        }
        if(mTelephonyCallingDialog!=null){
            mTelephonyCallingDialog.dismiss();
            mTelephonyCallingDialog=null;
        }
    }

    /**
     * summary：离开频道
     */
    private void leaveChannel(){
        if(mVideoChatBridge!=null) {
            mVideoChatBridge.leaveChannel();
        }
    }

    /**
     * summary：挂断
     */
    private void callEnd(String type){
        // Only the first end trigger acts; for example, a "nomoney" push followed by
        // onRtcUserOffline sends one report with CALL_NO_MONEY.
        if(mEndVideoChat){
            return;
        }
        mEndVideoChat=true;
        leaveChannel();
        // The duration report needs the accepted call info and the chronometer; without them the
        // call still leaves the channel and is marked ended.
        if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
            String tv=mCmTimer.getText().toString();
            int totalTime = viewModel.getChronometerSeconds(tv);
            MLog.i(TAG,"totalTime = "+totalTime);
            String netQuality = viewModel.getNetQuality(mTxQuality,mRxQuality);
            String desc=viewModel.getCallEndDesc(type);
            // The received-message count goes out as voice_on_off; navigation back happens in
            // onEndVideoChatSuccess or onEndVideoChatFail.
            endVideoChat(mCallVideoInfo.call_video_id,totalTime,type,mReceiveStreamNum,netQuality,desc);
        }
    }

    /**
     * 每5秒向对方发送一条消息，最多发送3条
     */
    private void sendStream(){
        if(mVideoChatBridge==null){
            return;
        }
        MLog.i(TAG,"mReceiveStreamNum = "+mReceiveStreamNum);
        // Sends happen while the count is 0, 1 and 2, that is at about 0, 5 and 10 seconds after
        // the join; the fourth call stops.
        if(mSendStreamNum>2){
            MLog.i(TAG,"sendStream() ");
            return;
        }
        // The peer counts these type 1 pings just as onRtcReceiveStreamMessage counts the peer's.
        mVideoChatBridge.sendMessage(mStreamId,"{\"type\":1,\"data\":\"sendStream\"}");
        mSendStreamNum++;
        MLog.i(TAG,"mSendStreamNum = "+mSendStreamNum);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendStream();
            }
        },5*1000);
    }

    /**
     * 通话确认，被呼方如果20秒没有收到消息代表网络不好，主动停止
     */
    private void checkConnection(){
        // Twenty seconds after the join, if nothing has arrived, this side sends a type 3 notice,
        // marks its own link as poor and ends the call a second later.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(mReceiveStreamNum==0){
                        mVideoChatBridge.sendMessage(mStreamId,"{\"type\":3,\"data\":\"ReceiveStreamNum:0\"}");
                        mNotifyMyNetPoor=true;
                        delayedCallEnd();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        },20000);
    }

    /**
     * 用于解决无法收到消息时慢人一步挂断
     */
    private void delayedCallEnd(){
        // The one-second delay gives the type 3 notice time to reach the peer before callEnd
        // leaves the channel.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("建立连接失败，通话已结束");
                callEnd(ErrorConsts.CALL_STREAM_ERROR);
            }
        },1000);
    }

    /**
     * 发送心跳
     */
    private void sendHeart(){
        // Each response callback calls sendHeart again, so this forms a loop; with mHeartCount 10
        // the tenth failure in a row ends the call instead of scheduling another request.
        if(mHeartErrorCount==mHeartCount){
            ToastUtils.showToast("连接失败");
            callEnd(ErrorConsts.CALLED_NET_ERROR);
        }else{
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped when the call info is missing; no request then goes out and the loop
                    // stops.
                    if(viewModel!=null && mCallVideoInfo!=null){
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        sendHeart(mCallVideoInfo.call_video_id,netQuality);
                    }
                }
            },mHeartTime*1000);
        }
    }

    /**
     * 发生心跳成功
     */
    @Override
    public void onSendHeartSuccess() {
        // After a successful end report the status is VIDEO_CHAT_CALL_END, and this return stops
        // the loop.
        if(mVideoChatStatus==VideoChatConsts.VIDEO_CHAT_CALL_END){
            return;
        }
        mHeartErrorCount=0;
        sendHeart();
    }

    /**
     * 发送心跳失败
     * @param e
     */
    @Override
    public void onSendHeartFail(Exception e) {
        if(mVideoChatStatus==VideoChatConsts.VIDEO_CHAT_CALL_END){
            return;
        }
        mHeartErrorCount++;
        sendHeart();
    }

    /**
     * 心跳接口
     * @param call_video_id 视频ID
     */
    private void sendHeart(String call_video_id,String netQuality){
        // Both outcomes go back through the fragment's own success and failure callbacks.
        Apis.sendHeart(call_video_id,netQuality,new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                onSendHeartSuccess();
            }

            @Override
            public void onErrorResponse(Exception e) {
                onSendHeartFail(e);
            }
        });
    }

    /**
     * 结束通话接口
     */
    public void endVideoChat( String call_video_id,int use_time,String type,  int voice_on_off,String voice_stat, String  voice_stat_desc){
        // The response is routed to onEndVideoChatSuccess or onEndVideoChatFail, and both navigate
        // back.
        Apis.endVideoChat(call_video_id,use_time,type,voice_on_off,
                voice_stat,voice_stat_desc,new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                onEndVideoChatSuccess(response);
            }

            @Override
            public void onErrorResponse(Exception e) {
                onEndVideoChatFail(e);
            }
        });
    }

    /**
     * 结束视频通话成功
     * @param entity
     */
    @Override
    public void onEndVideoChatSuccess(BaseInfo entity) {
        // Marking the call ended first stops any heartbeat response still in flight from
        // scheduling another request.
        mVideoChatStatus=VideoChatConsts.VIDEO_CHAT_CALL_END;
        if(!TextUtils.isEmpty(entity.msg)){
            ToastUtils.showToast(entity.msg);
        }
        goBack();
    }

    /**
     * 结束视频通话失败
     * @param e
     */
    @Override
    public void onEndVideoChatFail(Exception e) {
        // A failed report still leaves the page.
        goBack();
    }


    /**
     * 每100ms刷新一次计数
     */
    private void delayedRefresh(){
        // Each run adds one, shows the count and schedules the next run 100 ms later, so the count
        // rises by about ten per second.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDemonTotal++;
                mTvMysteryView.setText(String.valueOf(mDemonTotal));
                delayedRefresh();
            }
        },100);
    }

    /**
     * 返回上一页
     */
    private void goBack(){
        // Navigates first, then records whether this happened in the background so that onResume
        // can repeat the exit.
        Navigator.goBack();
        if(!LifecycleHandler.gActivityVisible){//后台
            mBackStatus=true;
        }
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Looks only inside the cached root view, so calling it before onCreateView inflates the
        // view throws a NullPointerException.
        return mVideoChatRootView.findViewById(id);
    }

    /**
     * Called once from onCreateView, right after inflation.
     */
    private void setupViews() {
        sdvAvatar =findViewById(R.id.sdv_avatar);
        //余额不足
        mFlNoMoneyHint =findViewById(R.id.fl_no_money_hint);
        //来电提示阶段的UI
        mCalledRingingContainer = (RelativeLayout) findViewById(R.id.called_ringing_container);
        mLlHangUp = (LinearLayout) findViewById(R.id.ll_hang_up);
        mLlAnswer = (LinearLayout) findViewById(R.id.ll_answer);
        //通话中的UI
        mRlTimer = (RelativeLayout) findViewById(R.id.rl_timer);
        mIvStop = (ImageView) findViewById(R.id.iv_stop);
        mCmTimer = (Chronometer) findViewById(R.id.cm_timer);


        mCalledOnThePhoneContainer = (RelativeLayout) findViewById(R.id.called_on_the_phone_container);
        mIvGift = (ImageView) findViewById(R.id.iv_gift);
        mSdvAvatarCallVoice =  findViewById(R.id.sdv_avatar_call_voice);
        mTvNicknameCallVoice = (TextView) findViewById(R.id.tv_nickname_call_voice);

        // Click handlers are attached after the views they touch have been found.
        setViewOnClicks();
        mTvMysteryView= findViewById(R.id.tv_mystery_view);
        // Starts the repeating counter as soon as its TextView is found.
        delayedRefresh();
    }

    /**
     * 点击事件的设置
     */
    private void setViewOnClicks(){
        //来电提示阶段：挂断
        RxView.clicks(mLlHangUp, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Declining while ringing refuses on the signal channel and on the server; the
                // page closes even without an invitation.
                if(mReceiveEntity!=null){
                    VideoChatSignalManager.get().channelInviteRefuse(mReceiveEntity.channel_name,mReceiveEntity.send_uid);
                    ToastUtils.showToast("通话已取消");
                    String netQuality = viewModel.getNetQuality(mTxQuality,mRxQuality);
                    viewModel.refuseVideoChat(mReceiveEntity.call_video_id,"channelInviteRefuse",netQuality);
                }
                Navigator.goBack();
            }
        });
        //来电提示阶段：接听
        RxView.clicks(mLlAnswer, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // During an ongoing phone call the dialog explains why answering is blocked;
                // otherwise the permission check leads into answerVideoCall.
                boolean isCalling= Utils.isTelephonyCalling();
                MLog.i(TAG,"calling = "+isCalling);
                if(!isCalling){
                    checkPermissions();
                }else{
                    showTelephonyCallingDialog();
                }
            }
        });
        //通话阶段：挂断
        RxView.clicks(mIvStop, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Under 180 seconds of talk the confirm dialog warns about losing income; at 180
                // seconds or more the call ends at once with CALLED_END.
                if(viewModel!=null && mCallVideoInfo!=null && mCmTimer!=null){
                    String tv=mCmTimer.getText().toString();
                    int totalTime = viewModel.getChronometerSeconds(tv);
                    MLog.i(TAG,"totalTime = "+totalTime);
                    if(totalTime<180){
                        showHangUpConfirmDialog();
                    }else{
                        ToastUtils.showToast("通话已结束");
                        callEnd(ErrorConsts.CALLED_END);
                    }
                }
            }
        });
        //通话阶段：礼物
        RxView.clicks(mIvGift, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the gift list, which hides the bottom tools while it is shown.
                showServiceGiftDialog();
            }
        });
    }


    /**
     * 通话前的被叫提醒，需要隐藏；接听成功后进去通话阶段
     */
    private void hideCallingViews(){
        // Hides the answer and decline controls once the call is connected.
        mCalledRingingContainer.setVisibility(View.GONE);
    }


    /**
     * 通话中的UI，显示各项内容
     */
    private void showCalledViews(){
        //显示通话中的UI
        mCalledOnThePhoneContainer.setVisibility(View.VISIBLE);
        // The gift icon's selected state follows mBottomIsShow.
        mIvGift.setSelected(mBottomIsShow);
        //通话计时器
        mRlTimer.setVisibility(View.VISIBLE);
        mCmTimer.setVisibility(View.VISIBLE);
        // The base is set to the current elapsed time, so the chronometer counts from the join.
        mCmTimer.setBase(SystemClock.elapsedRealtime());
        mCmTimer.start();

        // After 60 seconds the timer bar is shown and the bottom flag is set again.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //60s后显示计时器
                mRlTimer.setVisibility(View.VISIBLE);
                mBottomIsShow=true;
                mIvGift.setSelected(mBottomIsShow);
            }
        },60*1000);
    }

    /**
     * summary：显示挂断确认框
     */
    private void showHangUpConfirmDialog(){
        // Each call builds a new dialog and overwrites the field, so only the latest one is
        // dismissed in onDestroyView.
        mHangupConfirmDialog = new ConfirmDialog(getContext());
        mHangupConfirmDialog.setCancelable(true);
        // Confirming ends the call with CALLED_END; cancelling only closes the dialog.
        mHangupConfirmDialog.setMessage("通话时长不足3分钟，强烈建议您不要挂断，否则将没有任何收入。")
                .setRightTitle("继续聊").setLeftTitle("挂断")
                .setTitle("请确认是否挂断").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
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

    /**
     * 显示错误弹框
     */
    private void showErrorDialog(String message){
        // Shows the engine error text with its code; confirming only dismisses it.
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

    /**
     * 展示礼物弹框
     */
    private void showServiceGiftDialog() {
        // Built once with the gift list, with show and dismiss hooks that hide and restore the
        // bottom tools.
        if (mServiceGiftDialog == null) {
            mServiceGiftDialog = ServiceGiftDialog.getInstance(LiveGiftDataManager.get().getGiftList());
            mServiceGiftDialog.setListener(new VideoChatDialogListener() {
                @Override
                public void onShow() {
                    //隐藏底部工具栏
                    hideBottomTools();
                }

                @Override
                public void onDismiss() {
                    //显示底部工具栏
                    showBottomTools();
                }
            });
        }

        mServiceGiftDialog.notifyDataSetChanged();
        // The isShow check keeps the dialog from being added a second time.
        if(!mServiceGiftDialog.isShow()){
            mServiceGiftDialog.show(getChildFragmentManager(), "mServiceGiftDialog");
        }
    }

    @Override
    protected void recordState(Bundle savedInstanceState) {
        // Saves the arguments so restoreState can set the field again after a state loss.
        if (mArgumentsBundle != null) {
            savedInstanceState.putBundle("mArgumentsBundle", mArgumentsBundle);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // The key is checked because recordState writes it only when the field was set.
        if (savedInstanceState.containsKey("mArgumentsBundle")) {
            this.mArgumentsBundle = savedInstanceState.getBundle("mArgumentsBundle");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_voice_chat_called;
    }


    /**
     * 音量调节
     * @param keyCode
     * @return
     */
    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // Returns false without a context, so the key falls through to the default handling.
        if (mContext == null) {
            return false;
        }
        switch (keyCode){
            case KeyEvent.KEYCODE_VOLUME_UP: {
                AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // While ringing the keys adjust the music stream, and after that the
                    // voice-call stream; returning true marks the key as handled.
                    if (mVideoChatStatus == VideoChatConsts.CALLED_RING) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                }
                break;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    if (mVideoChatStatus == VideoChatConsts.CALLED_RING) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                }
                break;
            }
            default:{
                break;
            }
        }
        return false;
    }


    /**
     * 打开权限错误引导弹框
     */
    private void showPermissionSwitcher(){
        // Logs the refusal, then posts a permission request event on RxBus with the
        // camera-and-audio code as a string.
        if (mReceiveEntity != null && viewModel != null) {
            viewModel.sendTrack(mReceiveEntity.call_video_id, "申请的相机和录音使用权限，用户没同意");
        }

        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }

    /**
     * 接听视频通话
     */
    private void answerVideoCall(){
        // Shows a loading dialog and asks how many users the signal channel holds; the answer
        // comes back through onChannelQueryUserNumResult.
        if (mReceiveEntity != null && viewModel != null) {
            viewModel.sendTrack(mReceiveEntity.call_video_id, "用户已同意所申请的权限（相机、录音）");
        }
        //显示loading条
        showProgressDialog();
        if(mReceiveEntity!=null && viewModel!=null){
            VideoChatSignalManager.get().channelQueryUserNum( mReceiveEntity.channel_name);
            viewModel.sendTrack(mReceiveEntity.call_video_id,"channelQueryUserNum");
        }
    }


    /**
     * summary：判断权限，没有则申请权限
     */
    private void checkPermissions(){
        // Devices on the permission blacklist wait 500 ms before the check; isAdded is tested
        // again inside the delayed task because the fragment may have been detached in the
        // meantime.
        try {
            MLog.i(TAG,"PermissionUtil.is22VerPermissionBlackList(): "+ PermissionUtil.is22VerPermissionBlackList());
            if(PermissionUtil.is22VerPermissionBlackList()){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isAdded()) VoiceChatCalledFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(VoiceChatCalledFragment.this);
                    }
                }, 500);
            }else{
                if(isAdded()) VoiceChatCalledFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(this);
            }
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher routes the result to cameraAudioPermission,
        // cameraAudioPermissionDenied or cameraAudioNeverAskPermission.
        VoiceChatCalledFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * A permanent denial shows the same prompt as a single denial.
     */
    public void cameraAudioNeverAskPermission() {
        if (isAdded()) showPermissionSwitcher();
    }

    public void cameraAudioPermissionDenied() {
        if (isAdded()) showPermissionSwitcher();
    }

    /**
     * After a grant, againVideoChatSimpleVerify runs a further check; if it fails, the prompt
     * appears after 500 ms and the call is not answered.
     */
    public void cameraAudioPermission() {
        if (isAdded()) {
            if (!PermissionUtil.againVideoChatSimpleVerify()) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //弹文案，请求权限
                        showPermissionSwitcher();
                    }
                }, 500);
            } else {
                answerVideoCall();
            }
        }
    }


    /**
     * summary：隐藏底部工具栏
     */
    private void hideBottomTools(){
        // Hides the in-call controls and the timer while the gift dialog is on screen.
        mCalledOnThePhoneContainer.setVisibility(View.GONE);
        mRlTimer.setVisibility(View.GONE);
    }

    /**
     * summary：显示底部工具栏
     */
    private void showBottomTools(){
        //阶段：通话中UI
        mCalledOnThePhoneContainer.setVisibility(View.VISIBLE);
        // The timer bar comes back only when the bottom flag is set.
        if(mBottomIsShow){
            mRlTimer.setVisibility(View.VISIBLE);
        }else{
            mRlTimer.setVisibility(View.GONE);
        }
    }

    /**
     * summary：通话中，彈窗提示
     */
    private void showTelephonyCallingDialog(){
        // This dialog cannot be cancelled, and its only button dismisses it; answering does not
        // start.
        mTelephonyCallingDialog = new ConfirmDialog(getContext());
        mTelephonyCallingDialog.setCancelable(false);
        mTelephonyCallingDialog.setMessage("需要挂断你的电话，才能接通视频聊天")
                .setLeftTitle("我知道了")
                .setTitle("视频聊天")
                .onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mTelephonyCallingDialog.show();
    }
}
