/*
 * Wraps another request body, counts the bytes it writes and turns them into percentage callbacks.
 * writeTo places a MyForwardingSink over the real sink, lets the wrapped body write through a
 * buffer on top of it, and then flushes. The forwarding sink calls back only when the whole
 * percentage rises. Below 100 it calls back at most once per 50 milliseconds, while reaching 100
 * is never throttled.
 */
package com.torlenor.xiaoju.network.okhttp.filebody;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    /**
     * Minimum gap, in milliseconds, between callbacks below 100 percent.
     */
    private static final int REFRESH_TIME = 50;
    private MyForwardingSink myForwardingSink;
    private RequestBody delegate;
    private onProgressListener mOnProgressListener;

    public ProgressRequestBody(RequestBody delegate, onProgressListener onProgressListener) {
        this.delegate = delegate;
        this.mOnProgressListener = onProgressListener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        // A length that cannot be read is reported as -1.
        try {
            return delegate.contentLength();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh sink is built on each write, so the counters restart from zero if the body is
        // written again.
        myForwardingSink = new MyForwardingSink(sink, contentLength(), mOnProgressListener);

        BufferedSink bufferedSink = Okio.buffer(myForwardingSink);

        delegate.writeTo(bufferedSink);
        // Flushing pushes the buffered tail through the forwarding sink, so the final bytes are
        // counted.
        bufferedSink.flush();
    }

    static class MyForwardingSink extends ForwardingSink {

        long bytesWritten = 0;
        long contentLength = 0;
        int lastProgress;
        long lastTime;
        onProgressListener mOnProgressListener;

        public MyForwardingSink(Sink delegate, long contentLength, onProgressListener onProgressListener) {
            super(delegate);
            this.bytesWritten = 0;
            this.contentLength = contentLength;
            this.lastProgress = 0;
            this.lastTime = 0;
            this.mOnProgressListener = onProgressListener;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // Whole-number percentage, e.g. 5120 of 20480 bytes gives 25; the division truncates,
            // so 20479 of 20480 gives 99.
            int progress = (int) ((bytesWritten * 100l) / contentLength);
            // lastProgress starts at 0, so no callback fires for 0 percent.
            if (progress <= lastProgress) {
                //如果进度一样，就不刷新
                return;
            }
            if (progress < 100) {
                //如果上次刷新的时间跟这次刷新的时间，少于一个间隔，就不刷新
                long now = System.currentTimeMillis();
                if (now - lastTime < REFRESH_TIME) {
                    return;
                }
                lastTime = now;
            }

            lastProgress = progress;
            if (mOnProgressListener != null) {
                mOnProgressListener.onProgress(lastProgress, bytesWritten, contentLength);
            }
        }
    }

    public interface onProgressListener {

        void onProgress(int progress, long current, long total);
    }
}
