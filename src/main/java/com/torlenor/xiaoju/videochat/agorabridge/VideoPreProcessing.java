/*
 * Bridges a native video preprocessing library to Java. startCapture registers the singleton
 * instance with native code and stores a listener, and onVideoCapture forwards Y, U and V plane
 * buffers with the frame size to whichever listener is current. The listener lives in one static
 * field shared by these methods.
 */
package com.torlenor.xiaoju.videochat.agorabridge;

import java.nio.ByteBuffer;

public class VideoPreProcessing {

    static {
        // Loads the native library once, when the class is initialized, so it is in place before
        // any native method here runs.
        System.loadLibrary("apm-plugin-video-preprocessing");
    }

    private VideoPreProcessing() {
    }

    public static VideoPreProcessing get() {
        return VideoPreProcessing.SingletonHolder.sInstance;
    }

    /**
     * 原始视频帧裸数据回调
     */
    private static IVideoCapture mVideoCaptureListener;

    /**
     * Registers with native code before storing the listener; calling it again registers again and
     * replaces the listener.
     */
    public static void startCapture(IVideoCapture listener) {
        registerVideoFrameObserver(get());
        mVideoCaptureListener = listener;
    }

    /**
     * Only clears the listener, so frames reaching onVideoCapture afterwards are dropped; the
     * native registration is left as it is.
     */
    public static void stopCapture() {
        mVideoCaptureListener = null;
    }

    public static void onVideoCapture(ByteBuffer yBuffer, ByteBuffer uBuffer,
                                      ByteBuffer vBuffer, int width, int height) {
        // Reads the static field once into a local so that a concurrent stopCapture cannot null it
        // between the check and the call.
        IVideoCapture listener = mVideoCaptureListener;
        if (listener != null) {
            listener.onCapture(yBuffer, uBuffer, vBuffer, width, height);
        }
    }

    /**
     * 注册自定义视频帧处理器。
     * 通过 {@link #unregisterVideoFrameObserver() unregisterVideoFrameObserver} 取消注册这个处理器。
     */
    private static native void registerVideoFrameObserver(VideoPreProcessing vpp);


    /**
     * 取消注册视频帧处理器。
     */
    private static native void unregisterVideoFrameObserver();


    private static class SingletonHolder {
        static VideoPreProcessing sInstance = new VideoPreProcessing();
    }

    public interface IVideoCapture {

        void onCapture(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height);
    }

}
