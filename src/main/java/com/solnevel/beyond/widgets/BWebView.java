/*
 * Forwards each scroll of the web content to one listener, with the new and old scroll origins,
 * after the WebView has handled the scroll itself.
 */
package com.solnevel.beyond.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells a listener when its content scrolls.
 */
public class BWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScrollChange(int l, int t, int old_l, int old_t);
    }

    private OnScrollChangeListener mScrollChangeListener;

    public BWebView(Context context) {
        super(context);
    }

    public BWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds one listener at a time; passing null stops the callbacks.
     */
    public void setScrollChangeListener(OnScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Called first so the WebView's own scroll handling runs before the listener.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
    }
}
