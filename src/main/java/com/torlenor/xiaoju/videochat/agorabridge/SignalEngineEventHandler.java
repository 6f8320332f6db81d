/*
 * Turns the signalling SDK's callbacks into RxBus events keyed by EventType, most of them carrying
 * a Bundle of channel, account, extra and error code. An incoming call has a two-step path.
 * onInviteReceived keeps the invite's JSON in mExtra and parses it into an AgoraReceiveEntity. If
 * the phone is locked, on a phone call, or the app has no visible activity, it queues the invite,
 * plays a ring and posts a notification. Otherwise it asks VideoChatSignalManager for the
 * channel's user count. That answer arrives in onChannelQueryUserNumResult, which reads mExtra to
 * open the video chat page or show a tip, then clears it.
 */
package com.torlenor.xiaoju.videochat.agorabridge;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.SignalLoginCallback;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.push.NotifyManager;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.videochat.model.AgoraReceiveEntity;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;

import io.agora.NativeAgoraAPI;

public class SignalEngineEventHandler extends NativeAgoraAPI.CallBack {
    
    private final String TAG = "RtcEngineEventHandler";
    /**
     * Raw extra JSON of the last received invite. It is written on every invite and cleared only
     * in onChannelQueryUserNumResult. Whether it is empty decides if a query result answers an
     * invite or is forwarded on the bus.
     */
    private String mExtra;
    
    @Override
    public void onReconnecting(int entry) {
        MLog.i(TAG, "SignalEngineEventHandler onReconnecting entry: " + entry);
    }
    
    @Override
    public void onReconnected(int fd) {
        MLog.i(TAG, "SignalEngineEventHandler onReconnected fd: " + fd);
    }
    
    @Override
    public void onLoginSuccess(int uid, int fd) {
        MLog.i(TAG, "SignalEngineEventHandler onLoginSuccess uid: " + uid);
    }
    
    @Override
    public void onLogout(int ecode) {
        MLog.i(TAG, "SignalEngineEventHandler onLogout code: " + ecode);
    }
    
    @Override
    public void onLoginFailed(int ecode) {
        MLog.i(TAG, "SignalEngineEventHandler onLoginFailed ecode: " + ecode);
        // Only error codes 204 and 206 reach subscribers as a login-failed event; every other code
        // is only logged.
        if (ecode == 204 || ecode == 206) {
            RxBus.get().post(EventType.OBSERVABLE_SIGNAL_LOGIN_FAILED, new SignalLoginCallback());
        }
    }
    
    @Override
    public void onChannelJoined(String channelID) {
        MLog.i(TAG, "SignalEngineEventHandler onChannelJoined channelID: " + channelID);
        // Subscribers of this event receive the bare channel ID string, not a Bundle.
        RxBus.get().post(EventType.OBSERVABLE_CALLING_CHANNEL_JOINED, channelID);
    }
    
    @Override
    public void onChannelJoinFailed(String channelID, int ecode) {
        MLog.i(TAG, "SignalEngineEventHandler onChannelJoinFailed channelID: " + channelID);
        MLog.i(TAG, "SignalEngineEventHandler onChannelJoinFailed ecode: " + ecode);
        // Subscribers read the "channelID" and "ecode" keys, so renaming them breaks those
        // readers.
        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putInt("ecode", ecode);
        RxBus.get().post(EventType.OBSERVABLE_CALLING_CHANNEL_JOIN_FAILED, bundle);
    }
    
    @Override
    public void onChannelLeaved(String channelID, int ecode) {
        MLog.i(TAG, "SignalEngineEventHandler onChannelLeaved channelID: " + channelID);
        MLog.i(TAG, "SignalEngineEventHandler onChannelLeaved ecode: " + ecode);
    }
    
    @Override
    public void onChannelUserJoined(String account, int uid) {
        MLog.i(TAG, "SignalEngineEventHandler onChannelUserJoined account: " + account);
        MLog.i(TAG, "SignalEngineEventHandler onChannelUserJoined uid: " + uid);
    }
    
    @Override
    public void onChannelUserLeaved(String account, int uid) {
        MLog.d(TAG, "onChannelUserLeaved: " + account + " " + uid);
    }
    
    @Override
    public void onChannelUserList(String[] accounts, int[] uids) {
        MLog.i(TAG, "onChannelUserList");
        // A null or empty list returns early; the uids array is never read.
        if (accounts == null || accounts.length <= 0)
            return;
        int num = accounts.length;
        for (int i = 0; i < num; ++i) {
            MLog.i(TAG, "account = " + accounts[i]);
        }
    }
    
    @Override
    public void onInviteReceived(String channelID, String account, int uid, String extra) {
        super.onInviteReceived(channelID, account, uid, extra);
        // The value is stored before the empty check, so an invite with empty extra also wipes any
        // pending one.
        mExtra = extra;
        if (TextUtils.isEmpty(mExtra))
            return;
        MLog.i(TAG, "SignalEngineEventHandler onInviteReceived channelID: " + channelID);
        MLog.i(TAG, "SignalEngineEventHandler onInviteReceived account: " + account);
        MLog.i(TAG, "SignalEngineEventHandler onInviteReceived extra: " + extra);
        // The null check covers a parse that yields no object; in that case nothing is tracked,
        // rung or queried.
        AgoraReceiveEntity entity = new Gson().fromJson(extra, AgoraReceiveEntity.class);
        if (entity == null)
            return;
        String callVideoId = entity.call_video_id;
        if (!TextUtils.isEmpty(callVideoId)) {
            // Tracking calls are tagged with the call video id and are sent only when that id is
            // present.
            Apis.sendTrack(callVideoId, "onInviteReceived(当收到呼叫邀请触发) channelID=" + channelID + "|account=" + account, null);
        }
        KeyguardManager km = (KeyguardManager) DatingApp.get().getApplicationContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        // Without a keyguard service the invite stops here: no notification is posted and no query
        // is sent.
        if (km == null)
            return;
        // isScreenOn holds the keyguard's restricted-input state, which is true while the device
        // is locked.
        boolean isScreenOn = km.inKeyguardRestrictedInputMode();
        boolean calling = Utils.isTelephonyCalling();
        MLog.i(TAG, "isScreenOn = " + isScreenOn + "\tcalling = " + calling);
        if (!TextUtils.isEmpty(callVideoId)) {
            Apis.sendTrack(callVideoId, "onInviteReceived(当收到呼叫邀请触发) isScreenOn = " + isScreenOn + "|calling = " + calling, null);
        }
        // Any one of the three conditions selects the background path. Example: unlocked, no phone
        // call, an activity visible gives false, false, false, so the else branch probes the
        // channel instead.
        if (isScreenOn || calling || !LifecycleHandler.gActivityVisible) {
            MLog.i(TAG, "app目前主进程活着，用户可能按了home键，也可能是处于锁屏状态");
            Apis.sendTrack(callVideoId, "app在后台，用户可能按了home键，也可能是处于锁屏状态", null);
            // The raw invite JSON is queued in AppConfig.videoBackPush before the notification is
            // shown.
            AppConfig.videoBackPush.put(mExtra);
            // The ringtone comes from the raw resource, addressed through an android.resource URI
            // built from the package name.
            VoicePlayManager.get().play(Uri.parse("android.resource://" + DatingApp.get().getPackageName() + "/" + R.raw.video_chat_calling), false);
            // The notification carries this intent, with the push message type and the raw invite
            // JSON as extras.
            Intent intent = new Intent("com.torlenor.xiaoju.MainActivity");
            intent.putExtra("type", Constants.PUSH_MESSAGE_OPEN_VIDEO_CHAT);
            intent.putExtra("entity", mExtra);
            NotifyManager.sendNotification(Constants.PUSH_VIDEO_CALLING, "视频聊天", entity.nickname + "邀请你进行视频聊天", intent);
        } else {
            MLog.i(TAG, "app目前主进程活着，在前台");
            // 探测下房间人数是否有人
            if (!TextUtils.isEmpty(entity.channel_name)) {
                // The answer arrives later in onChannelQueryUserNumResult. If channel_name is
                // empty, no query is sent and mExtra stays set.
                VideoChatSignalManager.get().channelQueryUserNum(entity.channel_name);
            }
        }
    }
    
    @Override
    public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
        MLog.i(TAG, "SignalEngineEventHandler onChannelQueryUserNumResult channelID: " + channelID);
        MLog.i(TAG, "SignalEngineEventHandler onChannelQueryUserNumResult ecode: " + ecode);
        MLog.i(TAG, "SignalEngineEventHandler onChannelQueryUserNumResult num: " + num);
        // A non-empty mExtra marks this result as the answer to the probe sent for an invite.
        if (!TextUtils.isEmpty(mExtra)) {
            AgoraReceiveEntity entity = new Gson().fromJson(mExtra, AgoraReceiveEntity.class);
            if (entity != null) {
                String callVideoId = entity.call_video_id;
                if (!TextUtils.isEmpty(callVideoId)) {
                    Apis.sendTrack(callVideoId, "onChannelQueryUserNumResult channelID=" + channelID + "|ecode=" + ecode + "|num=" + num, null);
                }
                // A positive count means someone is still in the caller's channel. Example: num =
                // 1 with an activity visible opens the chat in CALLED_RING mode. num = 0 posts a
                // banner saying the caller has already hung up.
                if (num > 0) {
                    MLog.i(TAG, "LifecycleHandler.gActivityVisible =  " + LifecycleHandler.gActivityVisible);
                    // Visibility is checked again because the app may have left the foreground
                    // since the invite arrived.
                    if (LifecycleHandler.gActivityVisible) {
                        MLog.i(TAG, "app 在前台");
                        // 进入视频聊天页面
                        Navigator.goToVideoChat(VideoChatConsts.CALLED_RING, mExtra);
                        Apis.sendTrack(callVideoId, "app 在前台", null);
                    } else {
                        MLog.i(TAG, "app目前主进程活着，但处于后台");
                    }
                } else {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "手慢了，对方已挂断");
                }
            }
            // mExtra is cleared even when parsing gave no entity, so the next result goes down the
            // forwarding branch.
            mExtra = null;
        }
        else {
            // Query results that answer no invite are forwarded with the keys channelID, ecode and
            // num.
            Bundle bundle = new Bundle();
            bundle.putString("channelID", channelID);
            bundle.putInt("ecode", ecode);
            bundle.putInt("num", num);
            RxBus.get().post(EventType.OBSERVABLE_CHANNEL_QUERY_USER_NUM_RESULT, bundle);
        }
    }
    
    @Override
    public void onInviteReceivedByPeer(String channelID, String account, int uid) {
        super.onInviteReceivedByPeer(channelID, account, uid);
        MLog.i(TAG, "onInviteReceivedByPeer channelID: " + channelID);
        MLog.i(TAG, "onInviteReceivedByPeer account: " + account);
        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putString("account", account);
        // The peer's uid is logged by neither this method nor its subscribers; only channel and
        // account are posted.
        RxBus.get().post(EventType.OBSERVABLE_INVITED_RECEIVED_BY_PEER, bundle);
    }
    
    @Override
    public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
        super.onInviteAcceptedByPeer(channelID, account, uid, extra);
        MLog.i(TAG, "onInviteAcceptedByPeer channelID: " + channelID);
        MLog.i(TAG, "onInviteAcceptedByPeer account: " + account);
        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putString("account", account);
        bundle.putString("extra", extra);
        // The peer's extra string is passed through unchanged for subscribers to interpret.
        RxBus.get().post(EventType.OBSERVABLE_INVITED_ACCEPT_BY_PEER, bundle);
    }
    
    @Override
    public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
        super.onInviteRefusedByPeer(channelID, account, uid, extra);
        MLog.i(TAG, "onInviteRefusedByPeer channelID: " + channelID);
        MLog.i(TAG, "onInviteRefusedByPeer account: " + account);
        MLog.i(TAG, "onInviteRefusedByPeer uid: " + uid);
        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putString("account", account);
        bundle.putString("extra", extra);
        // A refusal by the peer is posted as OBSERVABLE_CALLED_REFUSE_VIDEO_CHAT; the end-by-peer
        // handler below uses the CALLING variant.
        RxBus.get().post(EventType.OBSERVABLE_CALLED_REFUSE_VIDEO_CHAT, bundle);
    }
    
    @Override
    public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {
        super.onInviteFailed(channelID, account, uid, ecode, extra);
        MLog.i(TAG, "onInviteFailed channelID: " + channelID);
        MLog.i(TAG, "onInviteFailed account: " + account);
        MLog.i(TAG, "onInviteFailed ecode: " + ecode);
        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putString("account", account);
        bundle.putInt("ecode", ecode);
        bundle.putString("extra", extra);
        // The failure code is stored as an int under "ecode", next to the original extra string.
        RxBus.get().post(EventType.OBSERVABLE_CALLING_INVITE_FAILED, bundle);
    }
    
    @Override
    public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
        super.onInviteEndByPeer(channelID, account, uid, extra);
        MLog.i(TAG, "onInviteEndByPeer channelID: " + channelID);
        MLog.i(TAG, "onInviteEndByPeer account: " + account);
        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putString("account", account);
        bundle.putString("extra", extra);
        // An invite ended by the peer is posted as OBSERVABLE_CALLING_REFUSE_VIDEO_CHAT.
        RxBus.get().post(EventType.OBSERVABLE_CALLING_REFUSE_VIDEO_CHAT, bundle);
    }
    
    @Override
    public void onInviteEndByMyself(String channelID, String account, int uid) {
        super.onInviteEndByMyself(channelID, account, uid);
        MLog.i(TAG, "onInviteEndByMyself");
        Bundle bundle = new Bundle();
        bundle.putString("channelID", channelID);
        bundle.putString("account", account);
        // Ending one's own invite is posted with only channel and account.
        RxBus.get().post(EventType.OBSERVABLE_INVITE_END_BY_MYSELF, bundle);
    }
    
    @Override
    public void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra) {
        // This and the message callbacks below are only logged; nothing is forwarded to the bus.
        MLog.i(TAG, "onInviteMsg");
    }
    
    @Override
    public void onMessageSendError(String messageID, int ecode) {
        MLog.i(TAG, "onMessageSendError");
    }
    
    @Override
    public void onMessageSendSuccess(String messageID) {
        MLog.i(TAG, "onMessageSendSuccess");
    }
    
    @Override
    public void onMessageAppReceived(String msg) {
        MLog.i(TAG, "onMessageAppReceived: " + msg);
    }
    
    @Override
    public void onMessageInstantReceive(String account, int uid, String msg) {
        MLog.i(TAG, "onMessageInstantReceive");
    }
    
    @Override
    public void onMessageChannelReceive(String channel, String account, int uid, String msg) {
        super.onMessageChannelReceive(channel, account, uid, msg);
        MLog.i(TAG, "onInviteFailed channelID: " + channel);
        MLog.i(TAG, "onInviteFailed account: " + account);
        MLog.i(TAG, "onInviteFailed msg: " + msg);
    }
    
    @Override
    public void onMsg(String account, String msg_type, String msg) {
        MLog.i(TAG, "onMsg");
    }
    
    /**
     * SDK log text is discarded.
     */
    @Override
    public void onLog(String txt) {
    }
    
    @Override
    public void onError(String name, int ecode, String desc) {
        // Errors are logged only; no subscriber is told.
        super.onError(name, ecode, desc);
        MLog.i(TAG, "onError name = " + name);
        MLog.i(TAG, "onError ecode = " + ecode);
        MLog.i(TAG, "onError desc = " + desc);
    }
    
    @Override
    public void onQueryUserStatusResult(String name, String status) {
        MLog.i(TAG, "onQueryUserStatusResult");
    }
    
}
