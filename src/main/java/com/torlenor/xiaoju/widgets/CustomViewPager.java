/*
 * Gates the superclass's touch handling behind one flag: while it is false, both the intercept and
 * touch handlers return false without calling super, so the superclass never sees a touch. The
 * flag starts false, so setScrollable(true) must be called before swiping can work.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solnevel.beyond.widgets.MViewPager;

public class CustomViewPager extends MViewPager {

    private boolean isScrollable;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (!isScrollable) {
                return false;
            } else {
                return super.onTouchEvent(ev);
            }
        } catch (Exception e) {
            // Any exception from the superclass handler is printed, and the event is reported as
            // not handled.
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (!isScrollable) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isScrollable() {
        return isScrollable;
    }

    /**
     * 设置是否可以滑动
     */
    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }
}
