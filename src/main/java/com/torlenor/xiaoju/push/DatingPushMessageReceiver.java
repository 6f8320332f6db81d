/*
 * Receives in-app broadcasts carrying ACTION_PUSH_MESSAGE and acts on the integer "type" extra.
 * Depending on that value it handles a pushed SocketMsg, re-logs into the video-chat signaling
 * service, or pulls offline messages from the server. handleSocketMsg first plays the alert sound
 * and vibration through playVoice. It then parses the JSON content with Gson into a model chosen
 * by socketMsg.type and publishes it on RxBus or through MessageNotifyCenter. Finally it either
 * raises a system notification through engageJpush when no activity is visible, or gives "notice"
 * messages foreground handling. Persistent state lives in AppConfig preferences and UserManager,
 * notably lastSyncMTime, which syncMessage reads and advances.
 */
package com.torlenor.xiaoju.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.callback.AccountException;
import com.torlenor.xiaoju.callback.MessageCountCallback;
import com.torlenor.xiaoju.callback.NewOrderCallback;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.chat.manager.IMMessageReceiveManager;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageType;
import com.torlenor.xiaoju.chat.model.SendStatus;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.model.PushSpeedyGrabBlock;
import com.torlenor.xiaoju.message.model.MessageInfo;
import com.torlenor.xiaoju.message.utils.ChatMessageHelper;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallGiftInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallHunupInfo;
import com.torlenor.xiaoju.push.model.PushVideoCallPrice;
import com.torlenor.xiaoju.push.model.PushVideoCallTimerInfo;
import com.torlenor.xiaoju.push.model.PushVideoChatLuckyWheelInvite;
import com.torlenor.xiaoju.push.model.SocketMsg;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.ClickHelper;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.videochat.agorabridge.VideoChatSignalManager;
import com.torlenor.xiaoju.videochat.model.AgoraReceiveEntity;
import com.torlenor.xiaoju.videochat.model.CallVideoNotify;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DatingPushMessageReceiver extends BroadcastReceiver {


    public static final String TAG = "DatingPushMessageReceiver";
    /**
     * Only broadcasts whose action equals this string are handled; a null intent or any other
     * action makes onReceive do nothing.
     */
    public static final String ACTION_PUSH_MESSAGE = "com.torlenor.xiaoju.push.DatingPushMessageReceiver";
    /**
     * The four values accepted in the "type" extra; any other value, including the default 0 when
     * the extra is absent, falls through every branch and is ignored.
     */
    public static final int MESSAGE = 1;
    public static final int AGORA_KEEP_ALIVE = 2;
    public static final int SYNC_MESSAGE_DATA = 3;
    public static final int UPDATE_SOCKET_CONFIG = 4;


    @Override
    public void onReceive(Context context, Intent intent) {

        MLog.i(TAG, "======================onReceive=======================");

        if (intent != null && TextUtils.equals(ACTION_PUSH_MESSAGE, intent.getAction())) {

            // Any exception thrown while dispatching, for example a Gson parse failure inside
            // handleSocketMsg, is printed and swallowed, so onReceive always returns normally.
            try {

                // type为1：SocketMsg推送消息
                // type为2：声网信令保活，未连接时重新登录
                // type为3：同步离线消息
                // type为4：更新socket配置
                int type = intent.getIntExtra("type", 0);

                MLog.i(TAG, "==>type = " + type);

                if (type == MESSAGE) {

                    // The pushed message travels as a Parcelable under the key "SocketMsg"; if it
                    // is missing, nothing is done for this broadcast.
                    SocketMsg socketMsg = intent.getParcelableExtra("SocketMsg");

                    if (socketMsg != null) {

                        MLog.i(TAG, socketMsg.toString());

                        handleSocketMsg(socketMsg);
                    }
                } else if (type == AGORA_KEEP_ALIVE) {

                    MainInfo mainInfo = DatingApp.get().getMainConfig();

                    // 判断声网服务器开关是否开启
                    if (mainInfo != null && mainInfo.is_init_agora == 1 && UserManager.get().isLogin()) {

                        // Re-login happens only when the main config has is_init_agora == 1, a
                        // user is logged in and getStatus returns exactly 0. The login uses the
                        // numeric user id as a string plus the stored token.
                        int signalStatus = VideoChatSignalManager.get().getStatus();

                        if (signalStatus == 0) {

                            String rtmUid = String.valueOf(UserManager.get().getUserId());
                            String rtmToken = UserManager.get().getAgoraToken();

                            VideoChatSignalManager.get().login(rtmUid, rtmToken);
                        }
                    }

                } else if (type == SYNC_MESSAGE_DATA) {

                    MLog.i(TAG, "---->onReceive syncMessage()");

                    // This broadcast is sent before syncMessage runs, so it goes out even when
                    // syncMessage returns early because of its request throttle.
                    Intent intentAction = new Intent("com.torlenor.xiaoju.WAIT_GRAB_ACTION");

                    context.sendBroadcast(intentAction);

                    syncMessage();

                } else if (type == UPDATE_SOCKET_CONFIG) {

                    MLog.i(TAG, "---->onReceive updateSocketConfig()");

                    updateSocketConfig(context);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    private void updateSocketConfig(Context context) {
    }

    private void handleSocketMsg(SocketMsg socketMsg) {

        MLog.i(TAG,"==>handleSocketMsg");
        MLog.i(TAG,"==>socketMsg.type=" + socketMsg.type);

        // "voip" messages are dropped completely: no sound, no event and no system notification.
        if (TextUtils.equals("voip", socketMsg.type)) {

            return;
        }

        // One Gson instance per message, shared by every parse in the branches below, including
        // the second parse of "notice" content at the end.
        Gson gson = new Gson();

        String contentStr = socketMsg.content;

        MLog.i(TAG,contentStr);

        // 自己发送的消息不播放提示音和震动
        if (TextUtils.equals("msg", socketMsg.type)) {
            // Own chat messages of type GIFT or SHARE return here, before any dispatch or
            // notification. Other own chat messages continue without sound or vibration. Messages
            // from other senders, and every non-"msg" type, pass through playVoice first.
            ChatMessageInfo chatMessageInfo = gson.fromJson(contentStr, ChatMessageInfo.class);
            if (chatMessageInfo.send_uid == UserManager.get().getUserId()) {
                if (chatMessageInfo.type == ChatMessageType.GIFT) {
                    MLog.i(TAG, "===================ChatMessageType.GIFT==================");
                    return;
                } else if (chatMessageInfo.type == ChatMessageType.SHARE) {
                    MLog.i(TAG, "===================ChatMessageType.SHARE==================");
                    return;
                }
            } else {
                playVoice(socketMsg);
            }
        } else {
            playVoice(socketMsg);
        }

        // Exactly one branch of this chain runs, selected by socketMsg.type. Unlisted types,
        // including "notice", skip it and go straight to the visibility check at the end. A branch
        // that returns also skips that final notification step.
        if (TextUtils.equals("system_lock_speedy", socketMsg.type)) {

            PushMessageInfo pushMessageInfo = gson.fromJson(contentStr, PushMessageInfo.class);

            RxBus.get().post(EventType.OBSERVABLE_SYSTEM_LOCK_SPEEDY, pushMessageInfo);

        } else if (TextUtils.equals("video_call", socketMsg.type)) {

            AgoraReceiveEntity agoraReceiveEntity =
                    gson.fromJson(contentStr, AgoraReceiveEntity.class);

            if (agoraReceiveEntity != null) {

                // Entities whose is_new_version is anything but 1 return here, so they also never
                // reach the background notification.
                if (agoraReceiveEntity.is_new_version != 1) {

                    // 1代表新版本，其它代表旧版本
                    return;
                }

                if (TextUtils.equals("ring", agoraReceiveEntity.type)) {

                    RxBus.get().post(EventType.CALL_VIDEO_CHAT_INVITE_RECEIVED, agoraReceiveEntity);
                } else if (TextUtils.equals("agree", agoraReceiveEntity.type)) {

                    RxBus.get().post(EventType.CALL_VIDEO_CHAT_INVITE_ACCEPTED, agoraReceiveEntity);
                } else if (TextUtils.equals("refuse", agoraReceiveEntity.type)) {

                    RxBus.get().post(EventType.CALL_VIDEO_CHAT_INVITE_REFUSED, agoraReceiveEntity);
                } else if (TextUtils.equals("notice", agoraReceiveEntity.type)) {

                    // A "notice" whose call_video_id matches the id stored in
                    // AppConfig.callVideoChatRouse is dropped with a return. Otherwise it is
                    // posted without an event code, so subscribers receive it by its class.
                    // Sub-types other than the four listed post nothing but still reach the
                    // notification step.
                    if (TextUtils.equals(agoraReceiveEntity.call_video_id,
                            AppConfig.callVideoChatRouse.get())) {

                        return;
                    } else {

                        RxBus.get().post(agoraReceiveEntity);
                    }
                }
            }

        } else if (TextUtils.equals("socket_callback", socketMsg.type)) {

            CallbackInfo mCallBackInfo = gson.fromJson(contentStr, CallbackInfo.class);

            RxBus.get().post(mCallBackInfo);
        } else if (TextUtils.equals("system_lock_grab", socketMsg.type)) {
            PushMessageInfo pushMessageInfo = gson.fromJson(contentStr, PushMessageInfo.class);
            RxBus.get().post(EventType.OBSERVABLE_SYSTEM_LOCK_GRAB, pushMessageInfo);

        } else if (TextUtils.equals("use_beauty_message", socketMsg.type)) {

            PushMessageInfo push_info = gson.fromJson(contentStr, PushMessageInfo.class);
            RxBus.get().post(EventType.OBSERVABLE_USE_BEAUTY_MESSAGE, push_info);

        } else if (TextUtils.equals("signal_notify", socketMsg.type)) {

            CallVideoNotify callVideoNotify = gson.fromJson(contentStr, CallVideoNotify.class);
            RxBus.get().post(callVideoNotify);
        } else if(TextUtils.equals("wx_free_notify", socketMsg.type)){
        } else if (TextUtils.equals("service_pass",socketMsg.type)){
            // 申请成为服务者通过
            PushMessageInfo info = gson.fromJson(contentStr, PushMessageInfo.class);
            RxBus.get().post(EventType.OBSERVABLE_SERVICE_SUCCESS,info);
            // 刷新抢单列表
            RxBus.get().post(EventType.OBSERVABLR_NEED_TO_REFRESH_SPEEDY_LIST,"refresh_speedy_list,申请成为服务者通过");

        } else if (TextUtils.equals("speedy_choose_coach",socketMsg.type)){
            PushSpeedyGrabBlock mFindCoachBlock = gson.fromJson(contentStr, PushSpeedyGrabBlock.class);
            // Copies the top-level category_type into ext_info before ext_info is passed on, so
            // receivers of the Bundle see it without the outer block; this line dereferences
            // ext_info.
            mFindCoachBlock.ext_info.category_type = mFindCoachBlock.category_type;
            Bundle bundle=new Bundle();
            // The "method" and "data" keys are the Bundle layout handed to
            // MessageNotifyCenter.doNotify; the same layout is built for chat updates, received
            // chat messages and system messages below.
            bundle.putInt("method",EventType.OBSERVABLE_SPEEDY_CHOOSE_COACH);
            bundle.putParcelable("data",mFindCoachBlock.ext_info);
            MessageNotifyCenter.getInstance().doNotify(bundle);
            // The text event is posted only when push_content is non-empty, while the Bundle
            // notification above is always sent.
            if (!TextUtils.isEmpty(mFindCoachBlock.push_content)) {
                RxBus.get().post(EventType.OBSERVABLE_SPEEDY_CHOOSE_COACH, mFindCoachBlock.push_content);
            }
        } else if (TextUtils.equals("speedy_grab_order",socketMsg.type)){
            // 抢订单推送
            PushMessageInfo push_info = gson.fromJson(contentStr, PushMessageInfo.class);
            RxBus.get().post(EventType.OBSERVABLE_SPEEDY_GRAB_ORDER, push_info);
        } else if (TextUtils.equals("speedy_new_order",socketMsg.type)){
            PushMessageInfo push_info = gson.fromJson(contentStr, PushMessageInfo.class);
            // A new order produces three posts: a NewOrderCallback(1), then the same push_content
            // both as banner tips and as the new-order event.
            RxBus.get().post(new NewOrderCallback(1));
            RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS,push_info.push_content);
            RxBus.get().post(EventType.OBSERVABLE_SPEEDY_NEW_ORDER,push_info.push_content);
        } else if (TextUtils.equals("grab_msg_10m",socketMsg.type)) {
            PushMessageInfo push_info = gson.fromJson(contentStr, PushMessageInfo.class);
            Bundle bundle=new Bundle();
            bundle.putParcelable("message",push_info);
            RxBus.get().post(EventType.ORDER_GRAB_10_MINTUE_TIMEOUT,bundle);
        } else if(TextUtils.equals("speedy_system_cancel", socketMsg.type)
            || TextUtils.equals("video_error_refuse",socketMsg.type)){
            PushMessageInfo push_info = gson.fromJson(contentStr, PushMessageInfo.class);
            // When alert_info is present, its content and enter text overwrite show_msg and
            // enter_msg. Both push types then reach OBSERVABLE_ORDER_TIMEOUT in one shape. Without
            // alert_info, the parsed values stay as they are.
            if(push_info.alert_info!=null) {
                push_info.show_msg = push_info.alert_info.content;
                push_info.enter_msg = push_info.alert_info.enter;
            }
            Bundle bundle=new Bundle();
            bundle.putParcelable("message",push_info);
            RxBus.get().post(EventType.OBSERVABLE_ORDER_TIMEOUT,bundle);
        } else if(TextUtils.equals("msg", socketMsg.type)) {

            ChatMessageInfo chatMessageInfo = gson.fromJson(contentStr, ChatMessageInfo.class);

            // An own LOCATION message is not stored as new. It is marked SEND_SUCCESS and given
            // the locally saved face URL and nickname. It is then delivered as an update to the
            // chat and posted on RxBus, and the method returns, so no system notification follows.
            if(chatMessageInfo.send_uid == UserManager.get().getUserId()){
                // 礼物、分享消息
                if (chatMessageInfo.type == ChatMessageType.GIFT) {
                    return;
                } else if (chatMessageInfo.type == ChatMessageType.SHARE) {
                    return;
                }else if(chatMessageInfo.type == ChatMessageType.LOCATION){
                    MLog.i(TAG,"===================ChatMessageType.LOCATION==================");
                    chatMessageInfo.status = SendStatus.SEND_SUCCESS;
                    chatMessageInfo.face_url = AppConfig.faceUrl.get();
                    chatMessageInfo.nickname = AppConfig.nickname.get();
                    Bundle bundle = new Bundle();
                    bundle.putInt("method",EventType.OBSERVABLE_UPDATE_CHAT_MESSAGE);
                    bundle.putParcelable("data", chatMessageInfo);
                    MessageNotifyCenter.getInstance().doNotify(bundle);
                    RxBus.get().post(EventType.OBSERVABLE_RECEIVE_CHAT_MESSAGE,bundle);
                    return;
                }
            }
            MLog.i(TAG, "AppConfig.addRedDot.get(): " + AppConfig.addRedDot.get());
            // While addRedDot is false, the first message whose send_uid equals 10000000L only
            // sets the flag to true and returns. That message is not stored, counted or notified.
            // Later messages from that sender are processed normally.
            if(!AppConfig.addRedDot.get() && 10000000L == chatMessageInfo.send_uid){
                AppConfig.addRedDot.put(true);
                return;
            }
            // The message is inserted through IMMessageReceiveManager before the unread count and
            // refresh events are posted.
            IMMessageReceiveManager.get().insert(chatMessageInfo);
            // 他人发送的消息计入未读数
            if(chatMessageInfo.send_uid != UserManager.get().getUserId()){
                // The unread count for the conversation chat_uid grows by one only for messages
                // from other users; own messages are stored and refreshed without being counted.
                MessageCountCallback messageCountCallback = new MessageCountCallback(chatMessageInfo.chat_uid,1,true);
                RxBus.get().post(messageCountCallback);
            }
            //刷新聊天室
            Bundle bundle = new Bundle();
            bundle.putInt("method",EventType.OBSERVABLE_RECEIVE_CHAT_MESSAGE);
            bundle.putParcelable("data", chatMessageInfo);
            MessageNotifyCenter.getInstance().doNotify(bundle);
            RxBus.get().post(EventType.REFRESH_CONVERSATION_LIST_CODE,bundle);
        } else if (TextUtils.equals("speedy_check_refuse",socketMsg.type)) {
            PushMessageInfo push_info = gson.fromJson(contentStr, PushMessageInfo.class);
            Bundle bundle=new Bundle();
            bundle.putParcelable("message",push_info);
            RxBus.get().post(EventType.OBSERVABLE_SPEEDY_CONTENT_NOT_APPROVAL,bundle);
        } else if (TextUtils.equals("kickout",socketMsg.type)) {
            PushMessageInfo info = gson.fromJson(contentStr, PushMessageInfo.class);
            // "kickout" and "locked" both become AccountException, with codes -1 and -2
            // respectively, carrying the pushed content text.
            RxBus.get().post(new AccountException(-1, info.content));
        } else if (TextUtils.equals("locked",socketMsg.type)) {
            //账号锁定
            PushMessageInfo info = gson.fromJson(contentStr, PushMessageInfo.class);
            RxBus.get().post(new AccountException(-2,info.content));
        } else if (TextUtils.equals("video_call_hunup",socketMsg.type)) {
            PushVideoCallHunupInfo info = gson.fromJson(contentStr, PushVideoCallHunupInfo.class);
            RxBus.get().post(info);
        } else if (TextUtils.equals("video_call_price", socketMsg.type)) {
            PushVideoCallPrice priceInfo = gson.fromJson(contentStr, PushVideoCallPrice.class);
            RxBus.get().post(priceInfo);
        } else if (TextUtils.equals("video_call_timer", socketMsg.type)) {
            PushVideoCallTimerInfo timerInfo = gson.fromJson(contentStr, PushVideoCallTimerInfo.class);
            RxBus.get().post(timerInfo);
        } else if (TextUtils.equals("video_gift", socketMsg.type)) {
            // 视频通话打赏
            PushVideoCallGiftInfo info = gson.fromJson(contentStr, PushVideoCallGiftInfo.class);
            RxBus.get().post(info);
        } else if (TextUtils.equals("exceed_five_no_grab", socketMsg.type)) {// 多次未抢单推送
            RxBus.get().post(EventType.OBSERVABLR_NEED_TO_REFRESH_SPEEDY_LIST,"refresh_speedy_list,多次未抢单推送");
        } else if (TextUtils.equals("notice_time_start", socketMsg.type)) {
            PushMessageInfo info = gson.fromJson(contentStr, PushMessageInfo.class);
            RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS,info.banner_tips);
        } else if (TextUtils.equals("create_order_success", socketMsg.type)) {
            RxBus.get().post(new NewOrderCallback(1));
        } else if (TextUtils.equals("game_turntable", socketMsg.type)) {
            PushVideoChatLuckyWheelInvite info = gson.fromJson(contentStr, PushVideoChatLuckyWheelInvite.class);
            RxBus.get().post(info);
        } else if (TextUtils.equals("diamond_notify", socketMsg.type)) {
            try {
                // Parsed with org.json rather than Gson. getString throws JSONException when
                // "user_diamond" is absent, which is caught below, and an empty value posts
                // nothing.
                JSONObject jsonObject = new JSONObject(contentStr);
                String user_diamond = jsonObject.getString("user_diamond");
                if (!TextUtils.isEmpty(user_diamond)) {
                    RxBus.get().post(EventType.USER_BUY_DIAMONDS, user_diamond);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals("coach_score_new", socketMsg.type)) {
            RxBus.get().post(EventType.OBSERVABLE_ADD_OR_MINUS_SORCE, "add");
        }

        // Every message that reaches this point, whatever its type, gets a system notification
        // when gActivityVisible is false. When an activity is visible, only "notice" messages get
        // further handling.
        if (!LifecycleHandler.gActivityVisible) {

            MLog.i(TAG,"app目前主进程活着，但处于后台");

            engageJpush(socketMsg);

        } else {

            MLog.i(TAG,"我处于前台");

            if (TextUtils.equals("notice", socketMsg.type)) {
                // 系统通知
                MessageCountCallback messageCountCallback = new MessageCountCallback(Constants.SYSTEM_MESSAGE_CHAT_UID, 1, true);
                RxBus.get().post(messageCountCallback);
                PushMessageInfo info = gson.fromJson(contentStr, PushMessageInfo.class);
                MessageInfo msg_info = info.msg_info;
                // A notice carrying msg_info updates the stored system message and delivers it as
                // OBSERVABLE_SYSTEM_MSG; a notice without msg_info skips both steps.
                if (msg_info != null) {
                    IMMessageReceiveManager.get().update(msg_info);
                    //刷新聊天室
                    Bundle bundle = new Bundle();
                    bundle.putInt("method", EventType.OBSERVABLE_SYSTEM_MSG);
                    bundle.putParcelable("data", msg_info);
                    MessageNotifyCenter.getInstance().doNotify(bundle);
                }
                // info.type is a sub-type inside the notice payload, separate from socketMsg.type,
                // and it selects which follow-up event is posted.
                if (TextUtils.equals(info.type, "service_refuse")) {
                    //服务人员注册失败
                    RxBus.get().post(EventType.OBSERVABLE_SERVICE_REFUSE, info);
                } else if (TextUtils.equals(info.type, "coach_level_up")
                        || TextUtils.equals(info.type, "service_edit_all_del")
                        || TextUtils.equals(info.type, "face_fail")
                        || TextUtils.equals(info.type, "exp_level_up")) {
                    // The content is parsed a second time into a fresh PushMessageInfo, so the
                    // menu-refresh subscriber gets its own instance rather than info.
                    PushMessageInfo mLevelMessageInfo = gson.fromJson(contentStr, PushMessageInfo.class);
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, mLevelMessageInfo);
                } else if (TextUtils.equals(info.type, "cancel_order_force")) {
                    // String concatenation turns msg_info into its toString text, or into "null"
                    // when it is absent, before posting.
                    RxBus.get().post(EventType.OBSERVABLE_CANCEL_ORDER_FORCE, "" + info.msg_info);
                } else if (TextUtils.equals(info.type, "new_order_confirm")
                        || TextUtils.equals("system", info.type)
                        || TextUtils.equals(info.type, "order_finish")
                        || TextUtils.equals(info.type, "cancel_order_force")
                        || TextUtils.equals("new_extend_order", info.type)
                        || TextUtils.equals("admin_lock_order", info.type)
                        || TextUtils.equals("transfer_fail", info.type)
                        || TextUtils.equals(info.type, "coach_privilege")
                        || TextUtils.equals(info.type, "coach_reward")
                        || TextUtils.equals(info.type, "coach_first_reward")) {
                }
            }
        }
    }

    private void engageJpush(SocketMsg socketMsg) {
        // Hands the whole SocketMsg to NotifyManager.sendNotify, which builds the system
        // notification.
        NotifyManager.sendNotify(socketMsg);
    }

    private void syncMessage() {
        // Throttle: when ClickHelper reports the request as too fast, no network call is made and
        // lastSyncMTime stays unchanged.
        boolean isFast = ClickHelper.isRequestTooFast();
        MLog.i(TAG, "syncMessage isFast：  " + isFast);
        if (isFast) {
            return;
        }
        String last_sync_mtime = AppConfig.lastSyncMTime.get();
        MLog.i(TAG, "last_sync_mtime = " + last_sync_mtime);
        // Asks the server for everything newer than the stored sync mark; the callback below
        // updates counters, the mark and the local message store.
        Apis.syncMessage(last_sync_mtime, new ResponseListener<MainInfo>() {

            @Override
            public void onResponse(MainInfo mainInfo) {

                int msgUnread = mainInfo.msgUnread;

                int orderNew = mainInfo.orderNew;

                // Posts the unread-message and new-order counts from the response as one
                // SyncMessageCount with a leading 1.
                SyncMessageCount count = new SyncMessageCount(
                        1, msgUnread, orderNew);

                RxBus.get().post(count);

                // The mark advances only when the response carries a non-empty last_sync_mtime. An
                // empty value keeps the old mark, so the next sync asks for the same window again.
                if (!TextUtils.isEmpty(mainInfo.last_sync_mtime)) {

                    MLog.i(TAG, "last_sync_mtime = " + mainInfo.last_sync_mtime);

                    AppConfig.lastSyncMTime.put(mainInfo.last_sync_mtime);
                }

                ArrayList<ChatMessageInfo> sync_msg_data = mainInfo.sync_msg_data;

                // Offline messages are handed to ChatMessageHelper.syncOfflineMessage only when
                // the list is non-null and non-empty.
                if (sync_msg_data != null && sync_msg_data.size() > 0) {

                    MLog.i("--->有离线消息");
                    ChatMessageHelper.syncOfflineMessage(sync_msg_data);
                } else {

                    MLog.i("--->没有离线消息");
                }

                // A positive wish_new is posted separately through the single-argument
                // SyncMessageCount constructor; zero or negative posts nothing.
                if (mainInfo.wish_new > 0) {

                    RxBus.get().post(new SyncMessageCount(mainInfo.wish_new));
                }
            }

            // Failures post nothing and leave lastSyncMTime unchanged, so the next successful sync
            // starts from the same mark.
            @Override
            public void onErrorResponse(Exception e) {

            }
        });
    }

    private void playVoice(SocketMsg socketMsg) {

        // Sound plays unless voiceOnOff equals Constants.VOICE_ON_CLOSE. The URI points at a raw
        // resource id inside this app's package. Grab-order and choose-coach pushes each use their
        // own resource, hangups play nothing, and every other type uses the default one.
        if (AppConfig.voiceOnOff.get() != Constants.VOICE_ON_CLOSE) {

            if (TextUtils.equals("speedy_grab_order", socketMsg.type)) {

                VoicePlayManager.get().play(Uri.parse("android.resource://"
                        + DatingApp.get().getPackageName() + "/"
                        + 2131623936), false);

            } else if (TextUtils.equals("speedy_choose_coach", socketMsg.type)) {

                VoicePlayManager.get().play(Uri.parse("android.resource://"
                        + DatingApp.get().getPackageName() + "/"
                        + 2131623937), false);
            } else if (TextUtils.equals("video_call_hunup", socketMsg.type)) {
                // 挂断时不播放提示音
            } else {

                VoicePlayManager.get().play(Uri.parse("android.resource://"
                        + DatingApp.get().getPackageName() + "/"
                        + 2131623938), false);
            }
        }

        // Vibration is independent of the sound switch. It runs whenever shakeOrNot is non-zero,
        // except for hangup messages.
        if (AppConfig.shakeOrNot.get() != 0) {

            if (TextUtils.equals("video_call_hunup", socketMsg.type)) {
                // 挂断时不震动
            } else {
                VoicePlayManager.get().vibrate(100L, false);
            }
        }
    }
}
