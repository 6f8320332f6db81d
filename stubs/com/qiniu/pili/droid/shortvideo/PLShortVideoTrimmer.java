// Stand-in for the Qiniu short video SDK's PLShortVideoTrimmer: the source's duration and frames
// (PLMediaFile stand-in), and a trim that copies the source file to the destination (no media is
// cut or re-encoded here), telling the listener progress and outcome on a background thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {

    public enum TRIM_MODE {
        ACCURATE, FAST
    }

    private final String mSrcFilePath;
    private final String mDstFilePath;
    private final PLMediaFile mMediaFile;
    private final FileSaver mSaver = new FileSaver();

    public PLShortVideoTrimmer(Context context, String srcFilePath, String dstFilePath) {
        mSrcFilePath = srcFilePath;
        mDstFilePath = dstFilePath;
        mMediaFile = new PLMediaFile(srcFilePath);
    }

    public long getSrcDurationMs() {
        return mMediaFile.getDurationMs();
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        return mMediaFile.getVideoFrameByTime(timeMs, isKeyFrame, width, height);
    }

    /**
     * Ignores the range and mode and copies the whole file; the real SDK cuts to beginMs..endMs.
     */
    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        mSaver.copy(mSrcFilePath, mDstFilePath, listener);
    }

    public void destroy() {
        mSaver.cancel();
        mMediaFile.release();
    }
}
