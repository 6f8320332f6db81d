/*
 * Turns an OkHttp response for a JSON API call into a typed result: it reads the body, parses it
 * into mTargetClass with Gson, and routes the result on the main thread. Account-error codes stop
 * everything else and go to RxBus as an AccountException. Callback and upgrade payloads are posted
 * to RxBus next. The listener is then called, unless the account is blocked. HTTP errors and any
 * exception reach onErrorResponse. The setters return this, so they can be chained before the
 * request is sent.
 */
package com.torlenor.xiaoju.network.okhttp;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.callback.AccountException;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.network.okhttp.listener.CallbackInterceptor;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OKRequest<T extends BaseInfo> extends OKBaseRequest<T> {

    private Gson mGson;
    private CallbackInterceptor mCallbackInterceptor;
    /**
     * When true, the listener gets every parsed result whatever its ok code.
     */
    private boolean selfHandleResponse = false;

    public OKRequest(String url, ResponseListener<T> responseListener, Class<T> targetClass) {
        super(url, responseListener, targetClass);
    }

    public OKRequest(String url, String cacheKey, ResponseListener<T> responseListener, Class<T> targetClass) {
        super(url, cacheKey, responseListener, targetClass);
    }

    public OKRequest(int method,
                     String url,
                     byte[] attachData,
                     ResponseListener<T> responseListener,
                     Class<T> targetClass) {
        super(method, url, attachData, responseListener, targetClass);
    }

    /**
     * If this is never called, a Gson with lower-case underscore naming is created on first use,
     * so a field userName reads the JSON key user_name.
     */
    public OKRequest setGson(Gson gson) {
        this.mGson = gson;
        return this;
    }

    public OKRequest<T> hasHandleResponse() {
        this.selfHandleResponse = true;
        return this;
    }

    /**
     * An interceptor that always returns true, so callback payloads are never posted to RxBus for
     * this request.
     */
    public OKRequest<T> hasHandleCallback() {
        this.mCallbackInterceptor = new CallbackInterceptor() {
            @Override
            public boolean intercept(CallbackInfo callback) {
                return true;
            }
        };
        return this;
    }

    /**
     * The interceptor returns true to consume a callback payload and stop the RxBus post.
     */
    public OKRequest<T> setCallbackInterceptor(CallbackInterceptor callbackInterceptor) {
        this.mCallbackInterceptor = callbackInterceptor;
        return this;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {

            MLog.i("url: " + response.request().url());

            if (response.isSuccessful()) {

                ResponseBody responseBody = response.body();

                // With a null body nothing is delivered; the listener gets neither onResponse nor
                // onErrorResponse.
                if (responseBody == null) {
                    MLog.e("response.body() == NULL");
                    return;
                }

                // Reads the whole body into memory and closes it.
                final String str = responseBody.string();

                MLog.i("jsonString: " + str);

                if (mGson == null) {
                    mGson = new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                            .create();
                }

                JsonParser parser = new JsonParser();
                // Throws for invalid JSON or a non-object root. The catch below turns that into
                // onErrorResponse.
                JsonObject rootObject = parser.parse(str).getAsJsonObject().getAsJsonObject();
                final T resultData = mGson.fromJson(rootObject, mTargetClass);

                // post到主线程
                OKGo.get().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {

                        // Checked first, so these codes produce neither the callback or upgrade
                        // events nor any listener call.
                        if (resultData.ok == -1 || resultData.ok == -110) {
                            RxBus.get().post(new AccountException(resultData.ok, resultData.msg));
                            return;
                        }

                        if (resultData.callback != null) {
                            if (mCallbackInterceptor == null || !mCallbackInterceptor.intercept(resultData.callback)) {
                                RxBus.get().post(resultData.callback);
                            }
                        }

                        if (resultData.upgrade != null) {
                            RxBus.get().post(resultData.upgrade);
                        }

                        // Callback and upgrade events have already been posted at this point; only
                        // the listener is skipped.
                        if (resultData.ok == HttpRespondCode.ACCOUNT_BLOCKED) {
                            return;
                        }

                        if (mResponseListener != null) {
                            if (selfHandleResponse) {
                                mResponseListener.onResponse(resultData);
                            } else {
                                // In the default mode only the OK code counts as success; any
                                // other code becomes an Exception carrying the server's msg.
                                if (resultData.ok == HttpRespondCode.OK) {
                                    mResponseListener.onResponse(resultData);
                                } else {
                                    mResponseListener.onErrorResponse(new Exception(resultData.msg));
                                }
                            }
                        }
                    }
                });

            } else {

                // post到主线程
                OKGo.get().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mResponseListener != null) {
                            // Called for a non-2xx status, with the HTTP reason phrase as the
                            // message.
                            mResponseListener.onErrorResponse(new Exception(response.message()));
                        }
                    }
                });
            }

        } catch (final Exception e) {
            // Flags SSL failures so clients built later install the custom trust manager.
            if (e instanceof SSLHandshakeException) {
                OKGo.needCa = true;
            }
            e.printStackTrace();
            // post到主线程
            OKGo.get().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    if (mResponseListener != null) {
                        mResponseListener.onErrorResponse(e);
                    }
                }
            });
        }
    }
}
