/*
 * Holds one RtcEngine for a video call, built in the constructor with an RtcEngineEventHandler
 * that wraps the given callback, and forwards each call to it. Beyond plain pass-throughs, it sets
 * a fixed encoder profile, beauty filtering, microphone muting and speakerphone control. destroy()
 * also uploads call logs. Every method dereferences mRtcEngine, so no method may be called after
 * destroy().
 */
package com.torlenor.xiaoju.videochat.agorabridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.VideoChatLogUtils;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class VideoChatRtcManager {

    private RtcEngine mRtcEngine;
    private Context mContext;

    public VideoChatRtcManager(Context context, RtcEngineCallback rtcEngineCallback) {
        mContext = context;
        /**
         * 视频聊天初始化
         */
        try {
            // Creation failure becomes a RuntimeException with the stack trace, so a constructed
            // manager never holds a null engine.
            mRtcEngine = RtcEngine.create(mContext, "YOUR_AGORA_APP_ID", new RtcEngineEventHandler(rtcEngineCallback));
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * 视频聊天模块的配置
     */
    public void setupVideoProfile() {
        // Fixed profile: 640x480 at 30 fps, bitrate argument 800, orientation locked to portrait.
        // Changing these affects every call made through this manager.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                640, 480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                800,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        // The SDK log goes to the agorasdk.log path from FileUtils. VideoChatLogUtils.upload()
        // runs on destroy.
        String logPathDir = FileUtils.getLogPathDir(mContext, "agorasdk.log");
        mRtcEngine.setLogFile(logPathDir);
    }

    /**
     * 设置美颜滤镜
     */
    public void setBeautyEffectOptions(boolean enabled, float lighteningLevel, float smoothnessLevel, float rednessLevel) {
        // The three levels pass through unchanged and the first BeautyOptions argument is fixed at
        // 1. Passing enabled false switches the effect off even though options are still supplied.
        mRtcEngine.setBeautyEffectOptions(
                enabled
                , new BeautyOptions(1, lighteningLevel, smoothnessLevel, rednessLevel));
    }

    /**
     * 初始化本地视频
     */
    public void setupLocalVideo(SurfaceView localView, int localUid) {
        // Unlike VideoChatBridge, the local canvas is bound to the caller's own uid rather than 0.
        mRtcEngine.setupLocalVideo(new VideoCanvas(localView, 1, localUid));
    }

    /**
     * 初始化对方视频
     */
    public void setupRemoteVideo(SurfaceView remoteView, int remoteUid) {
        mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, 1, remoteUid));
    }

    /**
     * 加入视频聊天频道
     */
    public void joinChannel(String channelName, String videoToken, int localUid) {
        mRtcEngine.joinChannel(channelName, videoToken, "", localUid);
    }

    /**
     * 创建一个数据流
     */
    public int createDataStream() {
        // Both flags are true. The returned stream id is what sendMessage takes as its first
        // argument.
        return mRtcEngine.createDataStream(true, true);
    }

    /**
     * 视频聊天信息传输
     */
    public void sendMessage(int i, String string) {
        // A null or empty message is skipped. Non-empty text is sent as default-charset bytes,
        // which is UTF-8 on Android.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        byte[] byteAry = string.getBytes();
        mRtcEngine.sendStreamMessage(i, byteAry);
    }

    /**
     * 切换摄像头
     */
    public int switchCamera() {
        return mRtcEngine.switchCamera();
    }

    /**
     * 静音本地视频流
     */
    public int muteLocalVideoStream(boolean mute) {
        return mRtcEngine.muteLocalVideoStream(mute);
    }

    /**
     * 静音本地音频流
     */
    public void muteLocalAudioStream(boolean mute) {
        mRtcEngine.muteLocalAudioStream(mute);
    }

    /**
     * Enable the video module
     */
    public int enableVideo() {
        return mRtcEngine.enableVideo();
    }

    /**
     * Disable the video module
     */
    public int disableVideo() {
        return mRtcEngine.disableVideo();
    }

    /**
     * 允许音频设备（话筒）
     */
    public void enableAudio() {
        // "Enabling" audio only unmutes the local stream; the capture device itself is not
        // switched.
        mRtcEngine.muteLocalAudioStream(false);
    }

    /**
     * 不允许音频设备（话筒）
     */
    public void disableAudio() {
        // Disabling only mutes the local audio stream, the same call as
        // muteLocalAudioStream(true).
        mRtcEngine.muteLocalAudioStream(true);
    }

    /**
     * 设置扬声器
     */
    public int setEnableSpeakerphone(boolean enable) {
        return mRtcEngine.setEnableSpeakerphone(enable);
    }

    /**
     * 判断扬声器是否打开
     */
    public boolean isSpeakerphoneEnabled() {
        return mRtcEngine.isSpeakerphoneEnabled();
    }

    /**
     * 离开视频聊天频道
     */
    public void leaveChannel() {
        mRtcEngine.leaveChannel();
    }

    public void startPreview() {
        mRtcEngine.startPreview();
    }

    public void stopPreview() {
        mRtcEngine.stopPreview();
    }

    /**
     * 销毁视频聊天模块
     */
    public void destroy() {
        // Clearing the field does not release the SDK; the static RtcEngine.destroy() call does.
        if (mRtcEngine != null) {
            mRtcEngine = null;
        }
        RtcEngine.destroy();
        // Logs are uploaded after the engine is destroyed, so the SDK has stopped writing to them.
        VideoChatLogUtils.upload();
    }


}
