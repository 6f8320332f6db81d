/*
 * A ScrollView that passes the new vertical offset from each onScrollChanged callback to one
 * optional listener, so callers can react while scrolling happens.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 实时监听滚动事件的 ScrollView
 */
public class AdvanceScrollView extends ScrollView {

    private OnScrollListener listener;

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public AdvanceScrollView(Context context) {
        super(context);
    }

    public AdvanceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only the new top offset t is forwarded. The horizontal and previous offsets are
            // dropped, and with no listener set the notification is skipped.
            listener.onScroll(t);
        }
    }

    public interface OnScrollListener {

        void onScroll(int scrollY);
    }
}
