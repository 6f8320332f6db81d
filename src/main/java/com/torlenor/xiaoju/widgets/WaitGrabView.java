/*
 * Adds no behaviour of its own. Both constructors pass straight to PublishWaveView, so everything
 * this view does comes from there.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wave shown while a dating request waits for servicers: the publish wave (start, pause,
 * stop) under the name the wait-grab page's layout gives it.
 */
public class WaitGrabView extends PublishWaveView {

    public WaitGrabView(Context context) {
        super(context);
    }

    public WaitGrabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
