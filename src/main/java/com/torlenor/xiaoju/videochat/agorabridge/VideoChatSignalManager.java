/*
 * Holds the process-wide signalling engine behind a lazily built singleton. The engine is created
 * on its first use with the application context and gets one SignalEngineEventHandler, so results
 * of every request made here come back through that handler's callbacks. Each public method
 * forwards to the engine, filling fixed defaults for arguments callers don't supply.
 */
package com.torlenor.xiaoju.videochat.agorabridge;

import com.torlenor.xiaoju.DatingApp;

import io.agora.AgoraAPI;
import io.agora.AgoraAPIOnlySignal;

public final class VideoChatSignalManager {
    /**
     * Built on first get() with double-checked locking on the class.
     */
    private static VideoChatSignalManager mVideoChatManager = null;
    private AgoraAPIOnlySignal mSignalEngine;

    private VideoChatSignalManager() {
        // Disables the default constructor
    }

    public static VideoChatSignalManager get() {
        if (mVideoChatManager == null) {
            synchronized (VideoChatSignalManager.class) {
                if (mVideoChatManager == null) {
                    mVideoChatManager = new VideoChatSignalManager();
                }
            }
        }
        return mVideoChatManager;
    }

    private AgoraAPIOnlySignal getSignalEngine() {
        if (mSignalEngine == null) {
            // Created on the first call of any method. The callback is attached only then, so
            // later calls reuse the same handler.
            mSignalEngine = AgoraAPI.getInstance(DatingApp.get().getApplicationContext(), "YOUR_AGORA_APP_ID");
            mSignalEngine.callbackSet(new SignalEngineEventHandler());
        }
        return mSignalEngine;
    }

    public void login(String account, String token) {
        // The account and token come from the caller; every other login argument is a fixed
        // constant.
        getSignalEngine().login2("YOUR_AGORA_APP_ID", account, token, 0, "", 30, 5);
    }

    public void logout() {
        getSignalEngine().logout();
    }

    public void channelJoin(String channelID) {
        getSignalEngine().channelJoin(channelID);
    }

    public void channelLeave(String channelID) {
        getSignalEngine().channelLeave(channelID);
    }

    // 主叫呼叫时调用
    public void channelInviteUser2(String channelName, String account, String extra) {
        getSignalEngine().channelInviteUser2(channelName, account, extra);
    }

    // 主叫取消呼叫时调用
    public void channelInviteEnd(String channelName, String account) {
        // Fixed 0 is passed as the uid argument; the same holds for accept and refuse below.
        getSignalEngine().channelInviteEnd(channelName, account, 0);
    }

    // 被叫接受时调用
    public void channelInviteAccept(String channelName, String account) {
        // Accepting sends an empty extra string.
        getSignalEngine().channelInviteAccept(channelName, account, 0, "");
    }

    // 被叫拒绝时调用
    public void channelInviteRefuse(String channelName, String account) {
        getSignalEngine().channelInviteRefuse(channelName, account, 0, "");
    }

    public void channelQueryUserNum(String channelName) {
        // The count comes back asynchronously in
        // SignalEngineEventHandler.onChannelQueryUserNumResult, which treats it as an invite probe
        // while an invite is pending.
        getSignalEngine().channelQueryUserNum(channelName);
    }

    public int getStatus() {
        return getSignalEngine().getStatus();
    }

    /**
     * 查询用户在信令服务器上的状态
     */
    public void queryUserStatus(String account) {
        getSignalEngine().queryUserStatus(account);
    }

    public void messageInstantSend(String account, String msg) {
        // The message goes with uid 0 and an empty message id argument.
        getSignalEngine().messageInstantSend(account, 0, msg, "");
    }
}
