// Stand-in helper of the Qiniu short video stand-ins (no SDK class of this name): writes an output
// file on a background thread, telling a PLVideoSaveListener the progress and the outcome, as the
// SDK's trimmer and transcoder do. No media is decoded or encoded: the input file is copied.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class FileSaver {
    /** The input can't be read as a video file. */
    static final int ERROR_NO_VIDEO = 13;
    static final int ERROR_SRC_DST_SAME_FILE_PATH = 14;
    static final int ERROR_IO = 1;

    private volatile boolean mCanceled;

    void cancel() {
        mCanceled = true;
    }

    /** Copies src to dst, then tells the listener. */
    void copy(final String src, final String dst, final PLVideoSaveListener listener) {
        mCanceled = false;
        new Thread(() -> {
            if (new File(src).getAbsoluteFile().equals(new File(dst).getAbsoluteFile())) {
                listener.onSaveVideoFailed(ERROR_SRC_DST_SAME_FILE_PATH);
                return;
            }
            File in = new File(src);
            if (!in.isFile()) {
                listener.onSaveVideoFailed(ERROR_NO_VIDEO);
                return;
            }
            File out = new File(dst);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            long total = Math.max(1, in.length());
            long done = 0;
            try (InputStream input = new FileInputStream(in); OutputStream output = new FileOutputStream(out)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = input.read(buffer)) > 0; ) {
                    if (mCanceled) {
                        break;
                    }
                    output.write(buffer, 0, n);
                    done += n;
                    listener.onProgressUpdate((float) done / total);
                }
            } catch (IOException e) {
                out.delete();
                listener.onSaveVideoFailed(ERROR_IO);
                return;
            }
            if (mCanceled) {
                out.delete();
                listener.onSaveVideoCanceled();
            } else {
                listener.onProgressUpdate(1f);
                listener.onSaveVideoSuccess(dst);
            }
        }, "PLVideoSave").start();
    }
}
