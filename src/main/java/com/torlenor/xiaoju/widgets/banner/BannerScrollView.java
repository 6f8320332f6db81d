/*
 * A ScrollView that stops intercepting a clearly horizontal drag when a ViewFlow with more than
 * one page lies inside it. The ViewFlow can then swipe pages while vertical drags still scroll.
 * The touch-down point is stored on ACTION_DOWN, and each ACTION_MOVE measures from it. The nested
 * ViewFlow is searched for again on every qualifying move.
 */
package com.torlenor.xiaoju.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

public class BannerScrollView extends ScrollView {

    private float mLastMotionX;
    private float mLastMotionY;
    ViewConfiguration configuration;

    public BannerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerScrollView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        configuration = ViewConfiguration.get(context);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {

        // Masking drops the pointer-index bits, so multi-touch actions compare as their base
        // action.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_DOWN) {
            // Moves are measured from this down point, not from the previous move.
            mLastMotionX = ev.getX();
            mLastMotionY = ev.getY();
        }

        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            final float x = ev.getX();
            final int diffX = Math.abs((int) (x - mLastMotionX));
            final float y = ev.getY();
            final int diffY = Math.abs((int) (y - mLastMotionY));
            // Touch slop comes from ViewConfiguration, scaled for screen density.
            final int touchSlop = configuration.getScaledTouchSlop();

            // 如果移动水平方向距离大于某个值才有效
            if (diffX > diffY && diffX > touchSlop) {
                // Takes the first ViewFlow found in the subtree, or null when there is none.
                final View view = getViewFlow(BannerScrollView.this);
                ViewFlow viewFlow = null;
                if (view != null) {
                    viewFlow = (ViewFlow) view;
                }
                if (viewFlow != null) {
                    // With no adapter or only one page, the drag is left to the ScrollView.
                    if (viewFlow.getAdapter() != null && viewFlow.getAdapter().getCount() > 1) {
                        ViewParent vp = viewFlow.getParent();
                        if (vp != null) {
                            // A touch whose y, in this view's coordinates, is at or past the
                            // bottom edge of the ViewFlow's parent falls through to normal
                            // interception.
                            if (((ViewGroup) vp).getBottom() <= ev.getY()) {
                                // 超出区域
                            } else {
                                // 在ViewFlow的范围内，且是横向滑动才会进来，此时让滑动事件由ViewFlow处理
                                if (diffX > diffY) {
                                    // 告诉ScrollView后续的触摸事件不允许拦截，交由内部的ViewFlow处理
                                    viewFlow.requestParentDisallowInterceptTouchEvent(true);
                                    // Returning false here, after the disallow request, lets this
                                    // move and later ones in the gesture reach the ViewFlow.
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Searches depth-first, checking each child before descending into it. Among siblings, the
     * first ViewFlow, or the first subtree containing one, wins. A non-ViewGroup target returns
     * null.
     */
    private View getViewFlow(View target) {
        View result = null;

        if (target instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) target;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewFlow) {
                    result = child;
                    break;
                } else if (child instanceof ViewGroup) {
                    result = getViewFlow(child);
                    if (result != null) {
                        break;
                    }
                }
            }
        }
        return result;
    }

}
