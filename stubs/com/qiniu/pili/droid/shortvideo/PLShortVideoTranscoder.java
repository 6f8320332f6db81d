// Stand-in for the Qiniu short video SDK's PLShortVideoTranscoder: a transcode that copies the
// source file to the destination (no media is re-encoded here), telling the listener progress and
// outcome on a background thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private final String mSrcFilePath;
    private final String mDstFilePath;
    private final FileSaver mSaver = new FileSaver();

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        mSrcFilePath = srcFilePath;
        mDstFilePath = dstFilePath;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        // Ignores size and bitrate, copying the file; the real SDK re-encodes.
        mSaver.copy(mSrcFilePath, mDstFilePath, listener);
        return true;
    }
}
