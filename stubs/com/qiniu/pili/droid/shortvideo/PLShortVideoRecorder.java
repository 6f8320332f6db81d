// Stand-in for the Qiniu short video SDK's PLShortVideoRecorder, with no camera or microphone:
// sections are timed between beginSection and endSection (up to the setting's longest total), and
// concatSections writes the file that PLRecordSetting names, describing the sections recorded (it
// holds no frames). State callbacks come on the main thread, save callbacks and captured frames
// (blank, of the encoding size) on a background thread. No focus or flash here.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private PLRecordStateListener mStateListener;
    private PLFocusListener mFocusListener;
    private PLVideoEncodeSetting mEncodeSetting;
    private PLRecordSetting mRecordSetting;
    private final List<Long> mSections = new ArrayList<>();
    private long mSectionStart = -1;
    private final Runnable mMaxDurationReached = () -> {
        endSection();
        tell(PLRecordStateListener::onRecordCompleted);
    };

    public void setRecordStateListener(PLRecordStateListener listener) {
        mStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        mFocusListener = listener;
    }

    /**
     * Only the video encode and record settings are kept in this stub. The preview, camera,
     * microphone, audio and beauty settings are ignored, unlike the SDK, which opens the camera
     * and draws its preview into the GLSurfaceView.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        mEncodeSetting = videoEncodeSetting;
        mRecordSetting = recordSetting;
    }

    /** Ready to record once resumed after prepare. */
    public void resume() {
        if (mRecordSetting != null) {
            mMainHandler.post(() -> {
                if (mStateListener != null) {
                    mStateListener.onReady();
                }
            });
        }
    }

    /** Ends the section being recorded. */
    public void pause() {
        endSection();
    }

    public void destroy() {
        mMainHandler.removeCallbacksAndMessages(null);
        mSectionStart = -1;
        mStateListener = null;
        mFocusListener = null;
    }

    /**
     * No onSectionRecording progress is told while a section runs in this stub, unlike the SDK,
     * which reports it while recording.
     */
    public boolean beginSection() {
        if (mRecordSetting == null || mSectionStart >= 0 || total() >= mRecordSetting.maxRecordDuration) {
            return false;
        }
        mSectionStart = SystemClock.uptimeMillis();
        mMainHandler.postDelayed(mMaxDurationReached, mRecordSetting.maxRecordDuration - total());
        tell(PLRecordStateListener::onRecordStarted);
        return true;
    }

    public boolean endSection() {
        if (mSectionStart < 0) {
            return false;
        }
        mMainHandler.removeCallbacks(mMaxDurationReached);
        final long duration = Math.min(SystemClock.uptimeMillis() - mSectionStart,
                mRecordSetting.maxRecordDuration - total());
        mSectionStart = -1;
        mSections.add(duration);
        final long total = total();
        final int count = mSections.size();
        tell(listener -> {
            listener.onRecordStopped();
            listener.onSectionIncreased(duration, total, count);
        });
        return true;
    }

    public boolean deleteLastSection() {
        if (mSections.isEmpty() || mSectionStart >= 0) {
            return false;
        }
        final long duration = mSections.remove(mSections.size() - 1);
        final long total = total();
        final int count = mSections.size();
        tell(listener -> listener.onSectionDecreased(duration, total, count));
        return true;
    }

    /** Deletes every recorded section, the last first. */
    public boolean deleteAllSections() {
        boolean deleted = false;
        while (deleteLastSection()) {
            deleted = true;
        }
        return deleted;
    }

    /** Writes the recorded sections to the setting's file. */
    public void concatSections(final PLVideoSaveListener listener) {
        final List<Long> sections = new ArrayList<>(mSections);
        final String path = mRecordSetting == null ? null : mRecordSetting.videoFilepath;
        final int width = mEncodeSetting == null ? 0 : mEncodeSetting.width;
        final int height = mEncodeSetting == null ? 0 : mEncodeSetting.height;
        new Thread(() -> {
            if (sections.isEmpty() || path == null) {
                listener.onSaveVideoFailed(FileSaver.ERROR_NO_VIDEO);
                return;
            }
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < sections.size(); i++) {
                text.append("section ").append(i + 1).append(": ").append(sections.get(i)).append(" ms, ")
                        .append(width).append('x').append(height).append(", no frames\n");
            }
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                listener.onSaveVideoFailed(FileSaver.ERROR_IO);
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(path);
        }, "PLVideoSave").start();
    }

    /**
     * Does nothing in this stub, unlike the SDK, which switches between the front and back
     * cameras.
     */
    public void switchCamera() {
    }

    /** No flash: false. */
    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    /** No camera to focus: the focus does not start. */
    public void manualFocus(int focusBlockWidth, int focusBlockHeight, int x, int y) {
        mMainHandler.post(() -> {
            if (mFocusListener != null) {
                mFocusListener.onManualFocusStart(false);
            }
        });
    }

    /** Gives a blank frame of the encoding size (nothing is in front of a missing camera). */
    public void captureFrame(final PLFrameCaptureListener listener, boolean isRGB565) {
        final int width = mEncodeSetting == null ? 1 : mEncodeSetting.width;
        final int height = mEncodeSetting == null ? 1 : mEncodeSetting.height;
        new Thread(() -> listener.onFrameCaptured(new PLVideoFrame(
                Bitmap.createBitmap(width, height, isRGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888), 0)),
                "PLFrameCapture").start();
    }

    private long total() {
        long total = 0;
        for (long section : mSections) {
            total += section;
        }
        return total;
    }

    private void tell(final StateCall call) {
        mMainHandler.post(() -> {
            if (mStateListener != null) {
                call.on(mStateListener);
            }
        });
    }

    private interface StateCall {
        void on(PLRecordStateListener listener);
    }
}
