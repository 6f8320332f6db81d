/*
 * Saves the body of an HTTP GET into a local file on OkHttp's callback thread, and passes
 * progress, success and failure to a DownloadListener through OKGo's main-thread Handler. execute
 * starts from OKGo's shared builder settings and raises the connect and read timeouts. It builds a
 * client of its own rather than using OKGo's cached one, then enqueues the call with this object
 * as the Callback. Either onFailure or onResponse then runs. An SSL handshake failure on either
 * path sets OKGo.needCa, which changes how any later builder is set up.
 */
package com.torlenor.xiaoju.network.okhttp;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.network.okhttp.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads mUrl into mFilePath on an OkHttp worker thread; progress, success and failure reach
 * the listener through the main-thread Handler.
 */
public class OKDownloadProgress implements Callback {

    /**
     * Fixed at construction; the listener may be null, and every posted callback checks for that.
     */
    private String mUrl;
    private String mFilePath;
    private DownloadListener mDownloadFileListener;

    public OKDownloadProgress(String url, String filePath, DownloadListener downloadFileListener) {
        this.mUrl = url;
        this.mFilePath = filePath;
        this.mDownloadFileListener = downloadFileListener;
    }

    public void execute() {

        // The URL also becomes the request tag, so calls can be matched by their URL string.
        Request request = new Request.Builder().get().url(mUrl).tag(mUrl).build();

        // newBuilder supplies the cookie jar, optional TLS setup, retry interceptor and 10-second
        // timeouts. The next two lines raise connect and read to 30 seconds, while write stays at
        // 10.
        OkHttpClient.Builder clientBuilder = OKGo.get().newBuilder();

        clientBuilder.connectTimeout(OKGo.DOWNLOAD_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.readTimeout(OKGo.DOWNLOAD_CONNECT_TIMEOUT, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = clientBuilder.build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // Set before the failure is posted, so any client built after this point gets the custom
        // trust manager.
        if (e instanceof SSLHandshakeException) {
            OKGo.needCa = true;
        }
        OKGo.get().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (mDownloadFileListener != null) {
                    mDownloadFileListener.onFailure(e);
                }
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {

        int count;
        InputStream is = null;
        FileOutputStream fos = null;

        File file = new File(mFilePath);

        try {
            // The body is closed before throwing so the connection is released. The throw lands in
            // the catch below, which reports onFailure with a message like "Unexpected response
            // code 404".
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException("Unexpected response code " + response.code());
            }
            // contentLength is -1 when the server sends no length. In that case currentLength
            // never equals it, so the last chunk is reported only if 100 ms have passed since the
            // previous report.
            final long totalLength = response.body().contentLength();
            byte[] data = new byte[1024];

            is = response.body().byteStream();
            fos = new FileOutputStream(file);

            long currentLength = 0;
            // Starting at 0 means the first chunk always reports, because the current time minus 0
            // is far above 100.
            long timestamp = 0;

            while ((count = is.read(data)) != -1) {
                currentLength += count;
                fos.write(data, 0, count);

                // Report progress at most every 100 ms, and always at the end
                if (System.currentTimeMillis() - timestamp >= 100 || currentLength == totalLength) {

                    // A final copy is needed for the anonymous Runnable, so each posted update
                    // carries the byte count as it was when it was queued.
                    final long finalCurrentLength = currentLength;

                    OKGo.get().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mDownloadFileListener != null) {
                                mDownloadFileListener.onProgress(totalLength, finalCurrentLength);
                            }
                        }
                    });

                    // Measured from the last report. With chunks at t, t+40, t+90 and t+130 ms,
                    // reports go out at t and t+130 only, plus any chunk that reaches totalLength.
                    timestamp = System.currentTimeMillis();
                }
            }

            // Flushed before success is queued, so the bytes are written out before the listener
            // is told.
            fos.flush();

            // onSuccess goes through the Handler, after progress updates already queued there.
            OKGo.get().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadFileListener != null) {
                        mDownloadFileListener.onSuccess(mFilePath);
                    }
                }
            });

        } catch (final IOException e) {
            // Handled the same way as in onFailure. Non-success codes, read and write errors all
            // end here.
            if (e instanceof SSLHandshakeException) {
                OKGo.needCa = true;
            }
            MLog.i(e.toString());
            OKGo.get().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadFileListener != null) {
                        mDownloadFileListener.onFailure(e);
                    }
                }
            });
        } finally {
            // Runs on both success and failure. A close error is only logged and does not change
            // the outcome already posted.
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                MLog.i(e.toString());
            }
        }
    }
}
