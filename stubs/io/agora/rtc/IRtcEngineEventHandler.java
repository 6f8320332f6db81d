// Stand-in for the Agora RTC SDK's IRtcEngineEventHandler: the engine's callbacks (empty by
// default) and the stats classes they carry. RtcEngine (stand-in) calls them from its worker thread.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        /** Seconds since the channel was joined. */
        public int totalDuration;
        public int txKBitRate;
        public int rxKBitRate;
    }

    /**
     * Empty in this stub, where the SDK's version carries the sent bitrate and frame rate.
     */
    public static class LocalVideoStats {
    }

    /**
     * Empty in this stub, where the SDK's version carries the remote uid, the video's size and its
     * received bitrate.
     */
    public static class RemoteVideoStats {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onAudioQuality(int uid, int quality, short delay, short lost) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    public void onAudioRouteChanged(int routing) {
    }
}
