/*
 * An OkHttp interceptor that repeats chain.proceed on the same request until one attempt returns
 * or the retry limit is reached.
 */
package com.torlenor.xiaoju.network.okhttp.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tries a call again, up to maxRetry more times, when it fails on the network (an IOException
 * other than cancelling).
 */
public class RetryInterceptor implements Interceptor {

    private final int mMaxRetry;

    public RetryInterceptor(int maxRetry) {
        mMaxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retry = 0;
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // With maxRetry 2 there are at most three attempts, and the third failure is
                // rethrown to the caller.
                if (retry >= mMaxRetry || chain.call().isCanceled()) {
                    throw e;
                }
                retry++;
            }
        }
    }
}
