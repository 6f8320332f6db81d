/*
 * Callback through which feed item views report raw touch events.
 */
package com.torlenor.xiaoju.status.tab;

import android.view.MotionEvent;
import android.view.View;

public interface OnFlowerTouchListener {
    boolean onTouch(View view, MotionEvent motionEvent);
}
