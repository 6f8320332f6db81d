/*
 * Process-wide singleton that holds the main-thread Handler used for delivering callbacks, plus a
 * lazily built shared OkHttpClient. newBuilder gives the common setup: one persistent cookie jar
 * reused by every builder, an optional custom TLS trust manager when needCa is set, a retry
 * interceptor, redirects and 10-second timeouts. The cached client and per-call clients, such as
 * the download client, both start from it. Cookie access, cancel-all and tag lookups go only
 * through the cached client's cookie jar or dispatcher. The cached client is built once, so a
 * later change to needCa affects only builders created afterwards.
 */
package com.torlenor.xiaoju.network.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.network.okhttp.interceptor.RetryInterceptor;
import com.torlenor.xiaoju.network.okhttp.utils.SSLSocketConfig;
import com.torlenor.xiaoju.utils.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OKGo {

    /**
     * All three timeouts are in seconds.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 10;

    public static final int DOWNLOAD_CONNECT_TIMEOUT = 30;

    public static final int UPLOAD_CONNECT_TIMEOUT = 30;

    private Handler mHandler;
    private OkHttpClient mOkHttpClient;

    /**
     * Set by the request classes when they see an SSLHandshakeException, and read each time
     * newBuilder runs.
     */
    public static boolean needCa = false;

    private static OKGo mOK;

    private CookieJar mCookieJar;

    /**
     * Lazy creation under a class lock, so the first caller creates the instance and later callers
     * get the same one.
     */
    public static OKGo get() {
        if (mOK == null) {
            synchronized (OKGo.class) {
                if (mOK == null) mOK = new OKGo();
            }
        }
        return mOK;
    }

    /**
     * Builds the shared client early. That also creates the cookie jar, which reads
     * SharedPreferences through the app context.
     */
    public static void init() {
        OKGo.get().getOkHttpClient();
    }

    private OKGo() {
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread
        // posts them.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public Handler getDelivery() {
        return mHandler;
    }

    public synchronized List<Cookie> getCookies(HttpUrl url) {
        CookieJar cookieJar = OKGo.get()
                .getOkHttpClient().cookieJar();
        List<Cookie> list = cookieJar.loadForRequest(url);
        return list;
    }

    /**
     * The cast holds because newBuilder always installs the PersistentCookieJar. Clearing it
     * affects every client built from newBuilder, since they share that jar.
     */
    public synchronized void clearCookies() {
        ClearableCookieJar cookieJar = (ClearableCookieJar) OKGo.get()
                .getOkHttpClient().cookieJar();
        cookieJar.clear();
    }

    /**
     * Cancels queued and running calls on the shared client only, not on clients built separately
     * from newBuilder.
     */
    public synchronized void cancelAll() {
        OKGo.get().getOkHttpClient().dispatcher().cancelAll();
    }

    public OkHttpClient.Builder newBuilder() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Created once and reused, so all clients share the same cookies and persisted store.
        if (mCookieJar == null) {
            mCookieJar = new PersistentCookieJar(new SetCookieCache(),
                    new SharedPrefsCookiePersistor(DatingApp.get()));
        }

        builder.cookieJar(mCookieJar);

        // A trust manager from SSLSocketConfig is installed through a TLS context from the
        // AndroidOpenSSL provider. If the manager is null or any step throws, the builder keeps
        // the default SSL settings.
        if (OKGo.needCa) {
            try {
                X509TrustManager x509TrustManager = SSLSocketConfig.getX509TrustManager();
                if (x509TrustManager != null) {
                    SSLContext sslContext = SSLContext.getInstance("TLS", "AndroidOpenSSL");

                    sslContext.init(null, new TrustManager[]{x509TrustManager}, null);
                    builder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);
        builder.addInterceptor(new RetryInterceptor(2));
        builder.connectTimeout(OKGo.DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(OKGo.DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(OKGo.DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);

        return builder;
    }

    /**
     * Lazy and unsynchronized; the first call fixes the configuration, including the needCa state
     * at that moment.
     */
    OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = newBuilder().build();
        }
        return mOkHttpClient;
    }

    /**
     * Gives a fresh map on each call. For example, version 5 on a 1080x1920 screen gives "
     * Android/NIUPAIClient V5 Screen[1080x1920]_ua", with a leading space.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String ua = " " + String.format(Locale.getDefault(), "Android/NIUPAIClient V%1$d Screen[%2$dx%3$d]",
                DeviceUtils.getDatingVersion(),
                DensityUtil.getDisplayWidth(DatingApp.get()),
                DensityUtil.getDisplayHeight(DatingApp.get()));
        headers.put("User-Agent", ua + "_ua");
        return headers;
    }

    /**
     * A null or empty tag does nothing. Only the first matching queued call and the first matching
     * running call are cancelled.
     */
    public void cancel(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        OkHttpClient client = OKGo.get().getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                break;
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                break;
            }
        }
    }

    /**
     * True if any queued or running call on the shared client has this tag; false for a null or
     * empty tag.
     */
    public boolean exists(String tag) {
        if (TextUtils.isEmpty(tag)) return false;
        Dispatcher dispatcher = OKGo.get().getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                return true;
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                return true;
            }
        }
        return false;
    }

}
