/*
 * Reads metadata from a video path with MediaMetadataRetriever and returns fallback values instead
 * of throwing. It also computes how many thumbnails fit in a cut strip. Each reader releases its
 * retriever in a finally block.
 */
package com.torlenor.xiaoju.servicer.video.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.anbetter.log.MLog;

public class VideoUtils {

    /**
     * 获取视频时长
     */
    public static String getPlayTime(String file) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Returned for an empty path or a failure. A successful read gives the duration as a
        // decimal string.
        String duration = "0";
        try {
            if (TextUtils.isEmpty(file)) {
                // Returning inside try still runs finally, so the retriever is released here too.
                return duration;
            }
            //设置需要分析的视频文件
            mmr.setDataSource(file);
            // extractMetadata returns null when the key is missing, so callers can get null as
            // well as "0".
            duration =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
            MLog.e("ex", ex.getMessage());
        } finally {
            // Release runs whether or not the read succeeded, and a failure to release is ignored.
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
        return duration;
    }

    //读取视频宽高，失败时返回默认的 360x640
    public static long[] getVideoSize(String file) {
        MLog.e("VideoUtils", file);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (!TextUtils.isEmpty(file)) {
                mmr.setDataSource(file);
                String viewW = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String viewH = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // A missing width or height makes parseLong throw, and the catch leads to the
                // default below.
                return new long[]{Long.parseLong(viewW), Long.parseLong(viewH)};
            }
        } catch (Exception e) {
            MLog.e("获取视频长度发生错误" + e);
        } finally {
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
        // Reached for an empty path or any failure: width 360, height 640.
        return new long[]{360, 640};
    }

    public static int getCutThumbCount(int displayMetricsWidth, int cutSingleIconWidth, int cutThumbWidth) {
        // The usable width is the display width minus two cut thumbs, and each icon counts as its
        // width divided by 1.3. For example, display 1080, thumb 40, icon 130 gives
        // (1080-80)/(130/1.3)=1000/100=10. The cast truncates any fraction.
        return (int) (((double) (displayMetricsWidth - cutThumbWidth * 2)) / (((double) cutSingleIconWidth) / (1.3)));
    }
}
