/*
 * Contract for receiving RTC engine events that the event handler has already logged and filtered;
 * implementers must supply every method except the two video-state ones.
 */
package com.torlenor.xiaoju.videochat.agorabridge;

public interface RtcEngineCallback {

    void onRtcJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRtcUserJoined(int uid, int elapsed);

    void onRtcReceiveStreamMessage(int uid, int streamId, byte[] message);

    void onRtcUserOffline(int uid, int reason);

    /**
     * This is an empty default, so an implementer that ignores remote video muting need not
     * override it.
     */
    default void onRtcUserMuteVideo(int uid, boolean muted) {
    }

    default void onRtcUserEnableVideo(int uid, boolean enabled) {
    }

    void onRtcError(int error, String msg);

    void onRtcConnectionLost();

    void onRtcConnectionInterrupted();

    void onRtcNetworkQuality(int uid, int txQuality, int rxQuality);

    void onRtcFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
}
