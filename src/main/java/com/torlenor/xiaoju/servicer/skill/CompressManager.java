/*
 * Prepares a picked video for upload: compressVideoResource scales the video down, transcodes it
 * at a fixed bitrate to a path from FileUtils, checks the output size and reports to the listener.
 * getBitmap applies the same scaling to grab the first frame as a bitmap. Both read the source
 * dimensions from a PLMediaFile. The transcode reports through PLVideoSaveListener callbacks: the
 * success, failure and cancel callbacks each release the media file before notifying the listener,
 * and progress is forwarded as it arrives.
 */
package com.torlenor.xiaoju.servicer.skill;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.servicer.listener.OnCompressStrategyListener;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.video.util.Config;

import java.io.File;

public class CompressManager {

    /**
     * 50 MiB plus 12 MiB: 52,428,800 + 12,582,912 = 65,011,712 bytes, which stays within int range
     * before widening to long.
     */
    public static final long LIMIT_SIZE = 50 * 1024 * 1024 + 1024 * 1024 * 12;
    /**
     * Candidate encoder bitrates in steps from 500*1000 to 8000*1000; only index 6, which is
     * 2500*1000, is used below.
     */
    private static final int[] ENCODING_BITRATE_LEVEL_ARRAY = {
            500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000,
            2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};

    public static void compressVideoResource(Context context, String filepath, OnCompressStrategyListener compressStrategyListener) {

        // A null or empty path shows a toast and returns without calling any listener method.
        if (TextUtils.isEmpty(filepath)) {
            ToastUtils.showToast("请选择文件");
            return;
        }

        String compressPath = FileUtils.getCompressVideoPath(context, filepath);

        MLog.i("filepath = " + filepath);
        MLog.i("compressPath = " + compressPath);

        // Declared final because the save callbacks below capture it and release it once the
        // transcode ends.
        final PLMediaFile mediaFile = new PLMediaFile(filepath);
        int videoWidth = mediaFile.getVideoWidth();
        int videoHeight = mediaFile.getVideoHeight();

        MLog.i("videoWidth = " + videoHeight);
        MLog.i("videoHeight = " + videoWidth);
        // Portrait sources cap the height at 540, and landscape or square sources cap the width at
        // 960. For portrait the other side is the long-to-short ratio times the capped side; for
        // landscape it is the short-to-long ratio times the capped width, stored swapped.
        if (videoHeight > videoWidth) {
            // Example: a 1080x1920 portrait clip gives videoHeight 540 and videoWidth
            // (1920/1080)*540 = 960; a 1920x1080 landscape clip gives videoHeight 960 and
            // videoWidth (1080/1920)*960 = 540.
            videoHeight = videoHeight <= 540 ? videoHeight : 540;
            videoWidth = (int) (((float) mediaFile.getVideoHeight() / mediaFile.getVideoWidth()) * videoHeight);
        } else {
            videoHeight = videoWidth <= 960 ? videoWidth : 960;
            videoWidth = (int) (((float) mediaFile.getVideoHeight() / mediaFile.getVideoWidth()) * videoHeight);
        }

        PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(context, filepath, compressPath);
        // The scaled values are passed as videoHeight then videoWidth, so the 1080x1920 example
        // transcodes with 540 then 960, at a bitrate of 2500*1000.
        mShortVideoTranscoder.transcode(videoHeight, videoWidth, ENCODING_BITRATE_LEVEL_ARRAY[6], new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {

                if (mediaFile != null) {
                    mediaFile.release();
                }
                File file = new File(s);
                MLog.e("-->file.length() = " + file.length() + "\t LIMIT_SIZE = " + LIMIT_SIZE);
                // A file over LIMIT_SIZE is reported twice, once as an RxBus
                // UPLOAD_VIDEO_EXCEED_LIMIT_SIZE event with an empty Bundle and once through
                // onCompressVideoLimitSize; the success callback fires only when the file is at or
                // under the limit.
                if (file.length() > LIMIT_SIZE) {
                    RxBus.get().post(EventType.UPLOAD_VIDEO_EXCEED_LIMIT_SIZE, new Bundle());
                    if (null != compressStrategyListener) {
                        compressStrategyListener.onCompressVideoLimitSize();
                    }
                } else {
                    if (null != compressStrategyListener) {
                        compressStrategyListener.onCompressSaveVideoSuccess(s);
                    }
                }
            }

            @Override
            public void onSaveVideoFailed(int i) {

                if (mediaFile != null) {
                    mediaFile.release();
                }

                MLog.e("errorCode = " + i);
                String msg = "";
                // Codes 13, 14 and 15 get fixed user-facing messages; any other code becomes
                // "transcode failed: " plus the number, so 7 gives "transcode failed: 7".
                switch (i) {
                    case 13:
                        msg = "该文件没有视频信息！";
                        break;
                    case 14:
                        msg = "源文件路径和目标路径不能相同！";
                        break;
                    case 15:
                        msg = "手机内存不足，无法对该视频进行时光倒流！";
                        break;
                    default:
                        String errorCode = i + "";
                        msg = "transcode failed: " + errorCode;
                }

                if (null != compressStrategyListener) {
                    compressStrategyListener.onCompressSaveVideoFailed(msg);
                }
            }

            @Override
            public void onSaveVideoCanceled() {

                if (mediaFile != null) {
                    mediaFile.release();
                }

                MLog.i("onSaveVideoCanceled");

                if (null != compressStrategyListener) {
                    compressStrategyListener.onCompressSaveVideoCanceled();
                }
            }

            @Override
            public void onProgressUpdate(float v) {
                // Progress updates do not release the media file; only the success, failure and
                // cancel callbacks do.
                if (null != compressStrategyListener) {
                    compressStrategyListener.onCompressProgressUpdate(v);
                }
            }
        });
    }

    /**
     * Returns the frame at time 0, scaled the same way as in compressVideoResource, through a
     * trimmer whose output path is Config.TRIM_FILE_PATH.
     */
    public static Bitmap getBitmap(Context context, String filepath) {
        int videoWidth;
        int videoHeight;
        PLMediaFile mediaFile = new PLMediaFile(filepath);
        videoWidth = mediaFile.getVideoWidth();
        videoHeight = mediaFile.getVideoHeight();

        MLog.i("videoWidth = " + videoHeight);
        MLog.i("videoHeight = " + videoWidth);
        if (videoHeight > videoWidth) {
            videoHeight = videoHeight <= 540 ? videoHeight : 540;
            videoWidth = (int) (((float) mediaFile.getVideoHeight() / mediaFile.getVideoWidth()) * videoHeight);
        } else {
            videoHeight = videoWidth <= 960 ? videoWidth : 960;
            videoWidth = (int) (((float) mediaFile.getVideoHeight() / mediaFile.getVideoWidth()) * videoHeight);
        }

        PLShortVideoTrimmer trimmer = new PLShortVideoTrimmer(context, filepath, Config.TRIM_FILE_PATH);
        // Height is passed before width here, the same order as the transcode call.
        return trimmer.getVideoFrameByTime(0, true, videoHeight, videoWidth).toBitmap();
    }

}
