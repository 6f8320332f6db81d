/*
 * Plays an MP3 voice message from an entity URL through one AudioTool. playVoice stores the entity
 * and listener, then stops playback and calls onEnd when the tool's id equals the URL's file name,
 * so a repeated request for the same voice acts as a toggle. Otherwise it checks off the main
 * thread whether the voice file exists locally and plays it. If the file is missing, downUrlVoice
 * downloads it to a temp path, copies it to the voice path, deletes the temp file and plays it.
 */
package com.torlenor.xiaoju.voice;

import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.StreamTool;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.network.okhttp.OKDownloadProgress;
import com.torlenor.xiaoju.network.okhttp.listener.DownloadListener;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.voice.callback.AudioPlayerListener;
import com.torlenor.xiaoju.voice.tool.AudioTool;
import com.torlenor.xiaoju.web.model.WebPlayVoiceEntity;

import java.io.IOException;

/**
 * 播放Mp3语音控制，用于校验是否存在，不存在下载，同一个则关闭，不同的则更换
 */
public class VoicePresenter implements IVoiceRule {
    /**
     * The tool's id holds the file name of the voice being played, which playVoice compares
     * against each request.
     */
    private AudioTool mAudioTool = new AudioTool();

    public static final int VOICE_PLAY_END = 0x00000000;
    public static final int VOICE_LOADING = 0x00000001;
    public static final int VOICE_PLAYING = 0x00000002;


    /**
     * Set on each playVoice call and read later by the asynchronous callbacks, so a newer call
     * replaces the entity and listener that a pending check or download will use.
     */
    WebPlayVoiceEntity mEntity;
    AudioPlayerListener mListener;

    @Override
    public boolean checkLocal(String path) {
        return false;
    }

    /**
     * Uses mListener and mEntity, so playVoice must have set them before this runs.
     */
    @Override
    public void downUrlVoice(final String url) {
        String tempVoicePath = FileUtils.getTmpFilePath(DatingApp.get(), url);
        MLog.i("temp voice path:" + tempVoicePath);
        OKDownloadProgress downloadProgress = new OKDownloadProgress(url, tempVoicePath, new DownloadListener() {
            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                // Runs on each progress update, so onLoading can fire many times for one download.
                mListener.onLoading();
            }

            @Override
            public void onSuccess(String tmpPath) {
                MLog.i("Download onSuccess tmpPath = " + tmpPath);
                String voicePath = FileUtils.getVoicePath(DatingApp.get(), url);
                try {
                    MLog.i("Download copy voicePath = " + voicePath);
                    // An IOException from the copy or delete skips playback and is only printed,
                    // so the listener hears nothing further.
                    StreamTool.copy(tmpPath, voicePath);
                    FileUtils.deleteFile(tmpPath);
                    if (mAudioTool != null) {
                        // The id comes from mEntity.url rather than the url argument; when reached
                        // from playVoice both are the same URL.
                        mAudioTool.setId(FileUtils.getFileName(mEntity.url));
                        mAudioTool.playMp3(voicePath, mListener);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException exception) {
                mListener.onError("下载失败");
            }
        });

        downloadProgress.execute();
    }

    @Override
    public void stopVoice() {
        if (mAudioTool != null)
            mAudioTool.stopMp3();
    }

    @Override
    public void playVoice(WebPlayVoiceEntity entity, AudioPlayerListener listener) {
        mListener = listener;
        mEntity = entity;
        // The fields are assigned before this check, so even a rejected call replaces the stored
        // entity and listener.
        if (entity == null || TextUtils.isEmpty(entity.url)) {
            listener.onError("音频不存在");
            return;
        }
        // A match means the same voice was started before and is still marked, because a completed
        // playback resets the id. This branch stops it instead of restarting it.
        if (mAudioTool != null && TextUtils.equals(mAudioTool.getId(), FileUtils.getFileName(mEntity.url))) {
            if (mAudioTool != null)
                mAudioTool.stopMp3();
            listener.onEnd();

        } else {
            MLog.i("Before entity.url: " + entity.url);
            // The existence check calls back on the main thread and reads mEntity at that time, so
            // it uses the latest request.
            AudioTool.isAudioExist(entity.url, new AudioTool.CheckBackListener() {
                @Override
                public void checkFeedback(boolean isExist) {
                    MLog.i("isExist value: " + isExist);
                    if (isExist) {
                        String voicePath = FileUtils.getVoicePath(DatingApp.get(), mEntity.url);
                        if (mAudioTool != null) {
                            mAudioTool.setId(FileUtils.getFileName(mEntity.url));
                            mAudioTool.playMp3(voicePath, mListener);
                        }
                    } else {
                        downUrlVoice(mEntity.url);
                    }
                }
            });
        }
    }

	/**
	 * pause and resume forward to the tool and leave the stored entity and id untouched.
	 */
	public void pause() {
        if (mAudioTool != null)
            mAudioTool.pause();
    }

    public void resume() {
        if (mAudioTool != null)
            mAudioTool.resume();
    }

    @Override
    public boolean checkIfSameVoice() {
        return false;
    }
}
