// Stand-in for the Qiniu short video SDK's PLMediaFile: a video file's duration, size and frames,
// read with the platform's MediaMetadataRetriever (a file it can't read has none).
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
    private boolean mReadable;

    public PLMediaFile(String path) {
        try {
            mRetriever.setDataSource(path);
            mReadable = true;
        } catch (RuntimeException e) {
            mReadable = false;
        }
    }

    public long getDurationMs() {
        return metadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /** Width as shown, after the video's rotation. */
    public int getVideoWidth() {
        return (int) metadata(turned() ? MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                : MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    /** Height as shown, after the video's rotation. */
    public int getVideoHeight() {
        return (int) metadata(turned() ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                : MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    private int getVideoRotation() {
        return (int) metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    /** The frame at the time (the nearest key frame, or the nearest frame), scaled to the size; null if none. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        if (!mReadable) {
            return null;
        }
        Bitmap frame = mRetriever.getFrameAtTime(timeMs * 1000, isKeyFrame
                ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
        if (frame == null) {
            return null;
        }
        if (width > 0 && height > 0 && (frame.getWidth() != width || frame.getHeight() != height)) {
            frame = Bitmap.createScaledBitmap(frame, width, height, true);
        }
        return new PLVideoFrame(frame, getVideoRotation());
    }

    public void release() {
        try {
            mRetriever.release();
        } catch (Exception e) {
            // Already released.
        }
    }

    private boolean turned() {
        int rotation = getVideoRotation();
        return rotation == 90 || rotation == 270;
    }

    private long metadata(int key) {
        if (!mReadable) {
            return 0;
        }
        try {
            return Long.parseLong(mRetriever.extractMetadata(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
