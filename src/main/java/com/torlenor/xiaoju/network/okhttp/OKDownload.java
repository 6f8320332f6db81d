/*
 * Starts OKDownloadProgress's download as an OkHttp call that can be stopped. execute builds a GET
 * for the url and runs it on a client built from OKGo's builder. That client shares the dispatcher
 * and connection pool of OKGo's client but has download timeouts, and the response goes to the
 * inherited callback. cancel stops that call.
 */
package com.torlenor.xiaoju.network.okhttp;

import com.torlenor.xiaoju.network.okhttp.listener.DownloadListener;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A download that can be stopped: OKDownloadProgress's file writing, run on the shared client's
 * dispatcher and tagged with its url, so OKGo.exists(url), cancel(url) and cancelAll see it.
 */
public class OKDownload extends OKDownloadProgress {

    private final String mDownloadUrl;
    private Call mCall;

    public OKDownload(String url, String filePath, DownloadListener downloadListener) {
        super(url, filePath, downloadListener);
        mDownloadUrl = url;
    }

    @Override
    public void execute() {
        Request request = new Request.Builder().get().url(mDownloadUrl).tag(mDownloadUrl).build();
        OkHttpClient shared = OKGo.get().getOkHttpClient();
        // Sharing the dispatcher puts this call in the shared client's queue and limits. Connect
        // and read both wait DOWNLOAD_CONNECT_TIMEOUT seconds.
        OkHttpClient client = OKGo.get().newBuilder()
                .dispatcher(shared.dispatcher())
                .connectionPool(shared.connectionPool())
                .connectTimeout(OKGo.DOWNLOAD_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(OKGo.DOWNLOAD_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        mCall = client.newCall(request);
        mCall.enqueue(this);
    }

    /**
     * Does nothing before execute has run, since mCall is set only there.
     */
    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
