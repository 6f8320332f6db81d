/*
 * Each request holds one url, method, optional byte body and listener. enqueue and execute both
 * build the HTTP request fresh from these fields plus the global OKGo headers, pick a client, and
 * keep the resulting Call so cancel can stop it. Successful answers are left to subclasses through
 * Callback.onResponse, and failures are handled here. An SSL handshake failure sets the
 * process-wide OKGo.needCa flag, which makes every later client() call build a derived client.
 */
package com.torlenor.xiaoju.network.okhttp;

import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.listener.ResponseListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP call on the shared OkHttp client: GET (method 0) or POST (method 1) of mUrl with the
 * OKGo headers, tagged so OKGo can find and cancel it. Subclasses read the answer in onResponse;
 * failures reach the listener on the main thread.
 */
public abstract class OKBaseRequest<T> implements Callback, IRequest {

    /**
     * buildRequest only checks for POST, so any other value, GET included, sends a GET.
     */
    public static final int GET = 0;
    public static final int POST = 1;

    protected String mUrl;
    protected int mMethod;
    protected byte[] mAttachData;
    protected String mTag;
    /**
     * Volatile because cancel may swap the listener on one thread while the task posted by
     * onFailure reads it on the delivery thread.
     */
    protected volatile ResponseListener<T> mResponseListener;
    protected Class<T> mTargetClass;

    /**
     * Seconds; 0 keeps the client's default.
     */
    private int mConnectTimeout;
    private int mReadTimeout;
    private int mWriteTimeout;

    /**
     * Holds the Call from the latest enqueue or execute; it is null until one of them runs, which
     * cancel checks for.
     */
    private Call mCall;

    public OKBaseRequest(String url, ResponseListener<T> responseListener, Class<T> targetClass) {
        this(GET, url, null, responseListener, targetClass);
    }

    /**
     * tag names the call for OKGo.cancel/exists in place of the url.
     */
    public OKBaseRequest(String url, String tag, ResponseListener<T> responseListener, Class<T> targetClass) {
        // The tag is set after delegating, because the delegated constructor leaves it null.
        this(GET, url, null, responseListener, targetClass);
        mTag = tag;
    }

    public OKBaseRequest(int method, String url, byte[] attachData,
                         ResponseListener<T> responseListener, Class<T> targetClass) {
        mMethod = method;
        mUrl = url;
        mAttachData = attachData;
        mResponseListener = responseListener;
        mTargetClass = targetClass;
    }

    public void setConnectTimeout(int seconds) {
        mConnectTimeout = seconds;
    }

    public void setReadTimeOut(int seconds) {
        mReadTimeout = seconds;
    }

    public void setWriteTimeOut(int seconds) {
        mWriteTimeout = seconds;
    }

    /**
     * The POST body; by default the attached bytes, or an empty form.
     */
    protected RequestBody getRequestBody() {
        // With no attached bytes an empty form is still sent, because OkHttp rejects a POST
        // without a body.
        if (mAttachData != null) {
            return RequestBody.create(MediaType.parse("application/octet-stream"), mAttachData);
        }
        return new FormBody.Builder().build();
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder()
                .url(mUrl)
                .tag(mTag != null ? mTag : mUrl);
        for (Map.Entry<String, String> header : OKGo.get().getHeaders().entrySet()) {
            // header() replaces rather than appends, so each global header name is sent once.
            builder.header(header.getKey(), header.getValue());
        }
        if (mMethod == POST) {
            builder.post(getRequestBody());
        } else {
            builder.get();
        }
        return builder.build();
    }

    /**
     * The shared client, or one built on it (same dispatcher and connections) when this request
     * has its own timeouts or the custom trust manager is needed.
     */
    private OkHttpClient client() {
        OkHttpClient shared = OKGo.get().getOkHttpClient();
        // Example: with no CA flag and all timeouts at 0, the shared client is returned unchanged.
        // With a read timeout of 30, a derived client gets a 30 s read timeout, and the other
        // timeouts come from newBuilder.
        if (!OKGo.needCa && mConnectTimeout <= 0 && mReadTimeout <= 0 && mWriteTimeout <= 0) {
            return shared;
        }
        OkHttpClient.Builder builder = OKGo.get().newBuilder()
                .dispatcher(shared.dispatcher())
                .connectionPool(shared.connectionPool());
        if (mConnectTimeout > 0) {
            builder.connectTimeout(mConnectTimeout, TimeUnit.SECONDS);
        }
        if (mReadTimeout > 0) {
            builder.readTimeout(mReadTimeout, TimeUnit.SECONDS);
        }
        if (mWriteTimeout > 0) {
            builder.writeTimeout(mWriteTimeout, TimeUnit.SECONDS);
        }
        return builder.build();
    }

    /**
     * Sends the request in the background; the answer comes to onResponse or onFailure.
     */
    public OKBaseRequest<T> enqueue() {
        // Each call makes a new Call and overwrites mCall, so cancel only reaches the most recent
        // one.
        mCall = client().newCall(buildRequest());
        mCall.enqueue(this);
        return this;
    }

    /**
     * Sends the request on this thread and gives the raw response; the listener is not called.
     */
    public Response execute() throws IOException {
        mCall = client().newCall(buildRequest());
        return mCall.execute();
    }

    /**
     * Stops the call; from now on the listener hears nothing (it is swapped for a silent one, so an
     * answer already on its way is dropped too).
     */
    @Override
    public void cancel() {
        // The listener is replaced before mCall.cancel, so the IOException that the cancel itself
        // triggers in onFailure reaches the silent listener, not the caller.
        mResponseListener = new ResponseListener<T>() {
            @Override
            public void onResponse(T response) {
            }

            @Override
            public void onErrorResponse(Exception error) {
            }
        };
        if (mCall != null) {
            mCall.cancel();
        }
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // Once the flag is set, every later request here goes through the client built in
        // client(); nothing here clears it again.
        if (e instanceof SSLHandshakeException) {
            OKGo.needCa = true;
        }
        OKGo.get().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the task runs, not when the failure arrives, so a
                // cancel in between still silences it.
                if (mResponseListener != null) {
                    mResponseListener.onErrorResponse(e);
                }
            }
        });
    }
}
