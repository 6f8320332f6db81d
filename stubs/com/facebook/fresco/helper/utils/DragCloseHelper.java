// Stand-in for the Fresco helper library's DragCloseHelper (com.facebook.fresco.helper.utils):
// a downward drag moves and shrinks the content view while the parent's background fades; released
// past the exit distance it reports a close, otherwise the content springs back.
package com.facebook.fresco.helper.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DragCloseHelper {

    private static final long ANIM_MS = 200;

    public interface OnDragCloseListener {

        /** Return true to keep this gesture from starting a drag. */
        boolean intercept();

        void onDragStart();

        /** percent: 0 at rest to 1 at the exit distance. */
        void onDragging(float percent);

        void onDragCancel();

        /**
         * The drag ended past the exit distance. In share-element mode (true) the content stays
         * where it was let go, for the caller's own exit (e.g. onBackPressed); otherwise it has
         * slid out of view and the caller finishes.
         */
        void onDragClose(boolean isShareElementMode);
    }

    private final int mTouchSlop;
    private boolean mShareElementMode;
    private float mMinScale = 0.4f;
    private int mMaxExitY = 500;
    private View mParentView;
    private View mChildView;
    private OnDragCloseListener mListener;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mIgnore;

    public DragCloseHelper(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShareElementMode(boolean shareElementMode) {
        mShareElementMode = shareElementMode;
    }

    /** Smallest scale the content shrinks to while dragged. */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    /** Drag distance in pixels past which a release closes. */
    public void setMaxExitY(int maxExitY) {
        mMaxExitY = maxExitY;
    }

    /** parent: the view whose background fades; child: the view that moves. */
    public void setDragCloseViews(View parentView, View childView) {
        mParentView = parentView;
        mChildView = childView;
    }

    public void setDragCloseListener(OnDragCloseListener listener) {
        mListener = listener;
    }

    /** Feed every touch event here (e.g. from dispatchTouchEvent); true when the drag took it. */
    public boolean handleEvent(MotionEvent event) {
        if (mChildView == null || mParentView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                mIgnore = mListener != null && mListener.intercept();
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mDragging) {
                    mIgnore = true;
                }
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mIgnore) {
                    return false;
                }
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                if (!mDragging) {
                    if (dy > mTouchSlop && dy > Math.abs(dx)) {
                        mDragging = true;
                        if (mListener != null) {
                            mListener.onDragStart();
                        }
                    } else {
                        return false;
                    }
                }
                applyDrag(dx, Math.max(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getRawY() - mDownY > mMaxExitY) {
                    close();
                } else {
                    springBack();
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void applyDrag(float dx, float dy) {
        float percent = Math.min(1f, dy / Math.max(1, mMaxExitY));
        float scale = Math.max(mMinScale, 1f - dy / Math.max(1, mParentView.getHeight()));
        mChildView.setTranslationX(dx);
        mChildView.setTranslationY(dy);
        mChildView.setScaleX(scale);
        mChildView.setScaleY(scale);
        setBackgroundAlpha(1f - percent);
        if (mListener != null) {
            mListener.onDragging(percent);
        }
    }

    private void springBack() {
        mChildView.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(ANIM_MS).start();
        setBackgroundAlpha(1f);
        if (mListener != null) {
            mListener.onDragCancel();
        }
    }

    private void close() {
        if (mShareElementMode) {
            if (mListener != null) {
                mListener.onDragClose(true);
            }
            return;
        }
        setBackgroundAlpha(0f);
        mChildView.animate().translationY(mParentView.getHeight()).setDuration(ANIM_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onDragClose(false);
                }
            }
        }).start();
    }

    private void setBackgroundAlpha(float alpha) {
        Drawable background = mParentView.getBackground();
        if (background != null) {
            background.mutate().setAlpha((int) (255 * alpha));
        }
    }
}
