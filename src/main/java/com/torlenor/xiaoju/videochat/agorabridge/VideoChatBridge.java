/*
 * Wraps one RtcEngine built in the constructor, whose events reach the given RtcEngineCallback
 * through an RtcEngineEventHandler. Every other method is a thin pass-through to that engine.
 * Every method dereferences mRtcEngine, so after destroy() any further call throws
 * NullPointerException.
 */
package com.torlenor.xiaoju.videochat.agorabridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.torlenor.xiaoju.utils.FileUtils;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class VideoChatBridge {

    private RtcEngine mRtcEngine;
    private Context mContext;

    public VideoChatBridge(Context context, RtcEngineCallback rtcEngineCallback) {
        mContext = context;
        /**
         * 视频聊天初始化
         */
        try {
            // Any creation failure is rethrown as a RuntimeException carrying the stack trace, so
            // a constructed bridge always holds an engine.
            mRtcEngine = RtcEngine.create(mContext, "YOUR_AGORA_APP_ID", new RtcEngineEventHandler(rtcEngineCallback));
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * 视频聊天模块的配置
     */
    public void setupVideoProfile() {
        mRtcEngine.enableVideo();
        // 视频质量和流畅度
        mRtcEngine.setVideoQualityParameters(true);
        // The SDK writes its log to the path FileUtils builds for agorasdk.log.
        String logPathDir = FileUtils.getLogPathDir(mContext, "agorasdk.log");
        mRtcEngine.setLogFile(logPathDir);
    }

    /**
     * 初始化本地视频
     */
    public void setupLocalVideo(SurfaceView localView) {
        // The local canvas is bound to uid 0.
        mRtcEngine.setupLocalVideo(new VideoCanvas(localView, 3, 0));
    }

    /**
     * 初始化对方视频
     */
    public void setupRemoteVideo(SurfaceView remoteView, int remoteUid) {
        mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, 3, remoteUid));
    }

    /**
     * 加入视频聊天频道
     */
    public void joinChannel(String channelName, String videoToken, int localUid) {
        // The third argument, an empty string, passes no optional info on joining.
        mRtcEngine.joinChannel(channelName, videoToken, "", localUid);
    }

    /**
     * 创建一个数据流
     */
    public int createDataStream() {
        // Both flags are true. The returned stream id is the first argument that sendMessage
        // expects.
        return mRtcEngine.createDataStream(true, true);
    }

    /**
     * 视频聊天信息传输
     */
    public void sendMessage(int i, String string) {
        // A null or empty message is dropped without calling the engine.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android, so receivers must
        // decode the same way.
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
        // Only the reference is cleared; the static RtcEngine.destroy() below releases the SDK's
        // engine.
        if (mRtcEngine != null) {
            mRtcEngine = null;
        }
        RtcEngine.destroy();
    }


}
