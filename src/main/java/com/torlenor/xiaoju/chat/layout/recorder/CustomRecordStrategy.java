/*
 * Implements RecordStrategy with an Android MediaRecorder that writes AAC audio in an MPEG-4
 * container to a per-user file in the voice directory. Callers call ready, then start, and later
 * stop. getAmplitude polls the running recorder, and deleteOldFile and getFilePath act on the path
 * chosen by the last successful ready.
 */
package com.torlenor.xiaoju.chat.layout.recorder;

import android.media.MediaRecorder;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class CustomRecordStrategy implements RecordStrategy {

    private final static int BASE = 600;
    private MediaRecorder mRecorder;
    private String mPath;

    @Override
    public void ready() {
        String fileName = FileUtils.getVoiceFileName(String.valueOf(AppConfig.uid.get()));
        String path = FileUtils.getVoiceDir(DatingApp.get());
        // When no directory path comes back, ready leaves mPath and mRecorder untouched.
        if (!TextUtils.isEmpty(path)) {
            mPath = path + "/" + fileName;
            MLog.d("mRecorder setOutputFile mPath: " + mPath);
            // Releases a recorder left from an earlier take before building its replacement.
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = new MediaRecorder();
            // Source, format, encoder and output file are set in the order MediaRecorder requires
            // before prepare.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mPath);
            try {
                mRecorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void start() {
        mRecorder.start();
    }

    @Override
    public void stop() {
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (mRecorder != null) {
            mRecorder.release();
        }
    }

    @Override
    public void deleteOldFile() {
        File file = new File(mPath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public double getAmplitude() {
        int db;
        try {
            // getMaxAmplitude gives the peak since the previous call, so each poll covers one
            // interval. Dividing by 100 and rounding maps a peak of 2350 to 24, on the scale the
            // volume thresholds in RecordButton and WebVoiceDialog use.
            int volume = mRecorder.getMaxAmplitude();
            double ratio = (double) volume / 100.0;
            db = (int) Math.rint(ratio);
        } catch (IllegalStateException e) {
            db = 0;
            e.printStackTrace();
        }
        return db;
    }

    @Override
    public String getFilePath() {
        return mPath;
    }
}
