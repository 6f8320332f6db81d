/*
 * Keeps a pull-to-refresh parent from taking gestures that run mostly sideways across this list.
 * On each touch event the parent is adjusted first. A press disables it and blocks interception.
 * Each move compares the horizontal and vertical change since the previous event to decide who
 * handles the gesture. Release or cancel turns the parent back on, and the event always continues
 * to normal RecyclerView dispatch.
 */
package com.torlenor.xiaoju.servicer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BetterRecyclerView extends RecyclerView {

    private static final int INVALID_POINTER = -1;
    private int mTouchSlop;

    private int mDownX;
    private int mDownY;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * The direct parent must be a PtrFrameLayout; otherwise each cast below throws
     * ClassCastException.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestDisallowInterceptTouchEvent(true);
                ((PtrFrameLayout) getParent()).setEnabled(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) e.getX();
                int moveY = (int) e.getY();
                int disX = Math.abs(moveX - mDownX);
                int disY = Math.abs(moveY - mDownY);

                if (disX > disY) {
                    requestDisallowInterceptTouchEvent(true);
                    ((PtrFrameLayout) getParent()).setEnabled(false);
                } else {
                    requestDisallowInterceptTouchEvent(false);
                    ((PtrFrameLayout) getParent()).setEnabled(true);
                }
                // Storing the current point makes the next move compare against this event, not
                // the original press. For example, (100,200) to (130,210) gives disX 30 > disY 10,
                // so the list keeps the gesture and the parent stays disabled.
                mDownX = moveX;
                mDownY = moveY;
                break;
            case MotionEvent.ACTION_UP:
                ((PtrFrameLayout) getParent()).setEnabled(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                ((PtrFrameLayout) getParent()).setEnabled(true);
                break;
        }

        return super.dispatchTouchEvent(e);
    }
}
