/*
 * Extends HorizontalScrollView so that every scroll change, whether from a drag or a fling,
 * reaches onFlingScrollChange after the base class has handled it. A plain instance only scrolls,
 * and there is no way to register an outside listener.
 */
package com.torlenor.xiaoju.servicer.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that tells a subclass implementing {@link OnFlingListener} each time its
 * content scrolls, by a drag or a fling.
 */
public class HorizontalScrollViewEx extends HorizontalScrollView {

    public interface OnFlingListener {
        void onFlingScrollChange();
    }

    public HorizontalScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the change first; the callback then runs for every change in
        // offset, with no check of the direction or size of the move.
        super.onScrollChanged(l, t, oldl, oldt);
        if (this instanceof OnFlingListener) {
            ((OnFlingListener) this).onFlingScrollChange();
        }
    }
}
