/*
 * Extends Robolectric's WebView shadow so that postUrl counts as loading its URL, and keeps the
 * posted bytes for tests to read.
 */
package com.torlenor.xiaoju.shadows;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView shadow, which also takes the pages loaded by POST (WebView.postUrl: the
 * host has no web engine to send them to) as loaded URLs, and keeps their form data.
 */
@Implements(WebView.class)
public class ShadowPostWebView extends ShadowWebView {
    private byte[] lastPostData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        // Only the latest post is kept, and each call overwrites it; loadUrl records the URL, so a
        // POST page shows as loaded.
        lastPostData = postData;
        loadUrl(url);
    }

    public byte[] getLastPostData() {
        return lastPostData;
    }
}
