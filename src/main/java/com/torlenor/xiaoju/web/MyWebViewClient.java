/*
 * Passes WebView page events back to an IWebView. A finished page calls onRefreshComplete and a
 * reported load error calls errorLoad. Only http and https links are left for the WebView to load
 * itself.
 */
package com.torlenor.xiaoju.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.anbetter.log.MLog;
import com.solnevel.beyond.view.IWebView;

public class MyWebViewClient extends WebViewClient {

    public static final String TAG = "MyWebViewClient";

    /**
     * Set once in the constructor and called without a null check in onPageFinished and
     * onReceivedError, so the caller must pass a non-null view.
     */
    private IWebView mWebView;

    public MyWebViewClient(IWebView view) {
        this.mWebView = view;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes the WebView stop loading any page whose certificate check fails, with
        // no prompt to the user.
        handler.cancel();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Always posts the form data again, without asking the user first.
        resend.sendToTarget();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        MLog.i(TAG, "shouldOverrideUrlLoading: " + url);
        // Returning false lets the WebView load the URL itself. Any other scheme, such as
        // "tel:123", returns true and is dropped, since nothing else here handles it.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        MLog.i(TAG, "onPageFinished url: " + url);
        super.onPageFinished(view, url);

        // Tells the host view that a load has ended so it can stop its refresh indicator.
        mWebView.onRefreshComplete();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        MLog.i(TAG, "onReceivedError errorCode: " + errorCode);
        mWebView.errorLoad();
    }

}
