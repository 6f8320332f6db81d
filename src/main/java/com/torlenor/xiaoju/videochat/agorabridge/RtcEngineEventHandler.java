/*
 * Adapts the Agora engine's event handler to the app by logging engine events through MLog and
 * passing a subset of them on to one RtcEngineCallback supplied at construction. Every forwarding
 * path checks the callback for null, so the handler still works with no receiver and only logs.
 * onError drops two codes and turns each remaining code into a descriptive message before it
 * forwards the code. onStreamMessage discards empty payloads. Stats, warning, audio-route, rejoin
 * and leave events are only logged or handed to the superclass.
 */
package com.torlenor.xiaoju.videochat.agorabridge;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.videochat.util.ErrorConsts;

import io.agora.rtc.IRtcEngineEventHandler;

public class RtcEngineEventHandler extends IRtcEngineEventHandler {

    private static final String TAG = "RtcEngineEventHandler";

    /**
     * This is the receiver of the forwarded events. Only the constructor assigns it, and it may be
     * null.
     */
    private RtcEngineCallback mRtcEngineCallback;

    /**
     * The callback is stored as given. Passing null gives a handler that only logs.
     */
    public RtcEngineEventHandler(final RtcEngineCallback rtcEngineCallback) {
        this.mRtcEngineCallback = rtcEngineCallback;
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        super.onFirstLocalVideoFrame(width, height, elapsed);
        MLog.i(TAG, "onFirstLocalVideoFrame");
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        MLog.i(TAG, "onFirstRemoteVideoFrame");
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        MLog.i(TAG, "onFirstRemoteVideoDecoded uid : " + uid);
        MLog.i(TAG, "onFirstRemoteVideoDecoded width : " + width);
        MLog.i(TAG, "onFirstRemoteVideoDecoded height : " + height);
        MLog.i(TAG, "onFirstRemoteVideoDecoded elapsed : " + elapsed);

        // Only the decoded-frame event reaches the callback. The earlier first-frame events above
        // stop at the log.
        if (mRtcEngineCallback != null) {
            mRtcEngineCallback.onRtcFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        super.onLocalVideoStats(stats);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        super.onRemoteVideoStats(stats);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        MLog.i(TAG, "onJoinChannelSuccess channel: " + channel);
        MLog.i(TAG, "onJoinChannelSuccess uid: " + uid);
        MLog.i(TAG, "onJoinChannelSuccess elapsed: " + elapsed);

        if (mRtcEngineCallback != null) {
            mRtcEngineCallback.onRtcJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        MLog.i(TAG, "onRejoinChannelSuccess channel: " + channel);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
        MLog.i(TAG, "onLeaveChannel totalDuration:  " + stats.totalDuration);
        MLog.i(TAG, "onLeaveChannel txKBitRate:  " + stats.txKBitRate);
        MLog.i(TAG, "onLeaveChannel rxKBitRate:  " + stats.rxKBitRate);
    }

    @Override
    public void onWarning(int warn) {
        super.onWarning(warn);
        MLog.i(TAG, "onWarning warn:  " + warn);
    }

    @Override
    public void onError(int error) {
        MLog.i(TAG, "onError = " + error);

        // 错误码 17 不处理
        if (error == 17) {
            return;
        }

        // With no receiver, building the message text would be wasted, so the handler returns
        // before the lookup.
        if (mRtcEngineCallback == null) {
            return;
        }

        // 错误码 18 不回调
        if (error == 18) return;

        // This is the fallback text for any code the chain below does not match. The first
        // matching branch replaces it. For example, code 1001 has no ErrorConsts constant and
        // matches its literal branch, giving the media-engine load failure text.
        String msg = "未知错误";
        if (error == ErrorConsts.ERR_INVALID_VENDOR_KEY) {
            msg = "无效的App ID";
        } else if (error == ErrorConsts.ERR_INVALID_CHANNEL_NAME) {
            msg = "无效的频道名";
        } else if (error == ErrorConsts.ERR_LOOKUP_CHANNEL_REJECTED) {
            msg = "查找频道失败，意味着服务器主动拒绝了请求";
        } else if (error == ErrorConsts.ERR_OPEN_CHANNEL_REJECTED) {
            msg = "加入频道失败，意味着媒体服务器主动拒绝了请求";
        } else if (error == 1001) {
            msg = "加载媒体引擎失败";
        } else if (error == 1002) {
            msg = "打开本地音视频设备、启动通话失败";
        } else if (error == ErrorConsts.ERR_START_CAMERA) {
            msg = "打开本地摄像头失败";
        } else if (error == ErrorConsts.ERR_INFRASTRUCTURE_WARN) {
            msg = "声网底层音频修改";
        }

        // Every code that gets this far is forwarded, whether it matched a branch or kept the
        // fallback text.
        mRtcEngineCallback.onRtcError(error, msg);
    }

    @Override
    public void onLastmileQuality(int quality) {
        super.onLastmileQuality(quality);
        MLog.i(TAG, "onLastmileQuality quality: " + quality);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // This event is forwarded without a log line, unlike the other forwarded events.
        super.onNetworkQuality(uid, txQuality, rxQuality);
        if (mRtcEngineCallback != null) {
            mRtcEngineCallback.onRtcNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        MLog.i(TAG, "onUserJoined uid: " + uid);
        MLog.i(TAG, "onUserJoined elapsed: " + elapsed);

        if (mRtcEngineCallback != null) {
            mRtcEngineCallback.onRtcUserJoined(uid, elapsed);
        }
    }

    /**
     * @param uid    离线的用户ID
     * @param reason 掉线的原因
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        MLog.i(TAG, "onUserOffline uid: " + uid);
        MLog.i(TAG, "onUserOffline reason: " + reason);

        // The reason code is passed through untouched for the receiver to interpret.
        if (mRtcEngineCallback != null) {
            mRtcEngineCallback.onRtcUserOffline(uid, reason);
        }
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        super.onAudioQuality(uid, quality, delay, lost);
    }

    /**
     * 通道消息
     *
     * @param uid     远端用户ID
     * @param streamId receiver设置接收数据流类型为Data Stream时所打开的通道ID
     * @param data    发送端发送的数据包
     */
    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        super.onStreamMessage(uid, streamId, data);

        // Null or zero-length payloads return here before any logging, so the callback never sees
        // an empty message.
        if (data == null || data.length == 0) return;

        MLog.i(TAG, "onStreamMessage uid: " + uid);
        MLog.i(TAG, "onStreamMessage streamId: " + streamId);
        // Only this log line decodes the bytes, using the platform default charset. The callback
        // receives the same byte array, not a decoded string.
        MLog.i(TAG, "onStreamMessage data = " + new String(data));

        if (mRtcEngineCallback != null) {
            mRtcEngineCallback.onRtcReceiveStreamMessage(uid, streamId, data);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        super.onUserMuteVideo(uid, muted);
        MLog.i(TAG, "onUserMuteVideo uid: " + uid);
        MLog.i(TAG, "onUserMuteVideo muted: " + muted);

        if (mRtcEngineCallback != null) {
            // The target has an empty default, so receivers that do not override it see nothing.
            mRtcEngineCallback.onRtcUserMuteVideo(uid, muted);
        }
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        super.onUserEnableVideo(uid, enabled);
        MLog.i(TAG, "onUserEnableVideo uid: " + uid);
        MLog.i(TAG, "onUserEnableVideo enabled: " + enabled);

        if (mRtcEngineCallback != null) {
            // As with muting, this goes to a default no-op unless the receiver overrides it.
            mRtcEngineCallback.onRtcUserEnableVideo(uid, enabled);
        }
    }

    @Override
    public void onConnectionInterrupted() {
        super.onConnectionInterrupted();
        MLog.i(TAG, "onConnectionInterrupted");

        if (mRtcEngineCallback != null) {
            // Interruption and loss reach the receiver through separate methods, so it can treat a
            // temporary drop differently from a lost connection.
            mRtcEngineCallback.onRtcConnectionInterrupted();
        }
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        MLog.i(TAG, "onConnectionLost");

        if (mRtcEngineCallback != null) {
            mRtcEngineCallback.onRtcConnectionLost();
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        super.onAudioRouteChanged(routing);
        // The routing value is not logged and not forwarded. Only the fact that the route changed
        // is recorded.
        MLog.i(TAG, "onAudioRouteChanged");
    }

}
