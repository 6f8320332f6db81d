/*
 * Lays every adapter item out side by side, one view width apart, and shows one of them by
 * scrolling the whole group horizontally. Touch input drags that scroll, and lifting the finger
 * hands a target page to snapToScreen. computeScroll then plays that Scroller animation frame by
 * frame before committing the page to mCurrent and telling the indicator and listener. The
 * auto-flow runnable on the main-thread Handler uses the same snap path and is rescheduled after
 * every rebuild, touch release and attach. Adapter changes rebuild all children from scratch.
 */
package com.torlenor.xiaoju.widgets.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.torlenor.xiaoju.widgets.banner.listener.FlowIndicator;
import com.torlenor.xiaoju.widgets.banner.listener.ViewSwitchListener;

/**
 * A horizontal pager over an Adapter's views, one screen wide each: swiped by hand, snapped to the
 * nearest page, optionally cycling past the ends and moving on by itself every few seconds. It
 * tells a FlowIndicator and a ViewSwitchListener where it is.
 */
public class ViewFlow extends AdapterView<Adapter> {

    /**
     * Fling threshold in pixels per second, since the tracker's velocity is computed over 1000 ms;
     * a release faster than this moves one page whatever the scroll offset.
     */
    private static final int SNAP_VELOCITY = 600;

    private Adapter mAdapter;
    /**
     * Any change or invalidation of the data rebuilds every child, so after the callback the page
     * count equals the adapter's count.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetViews();
        }

        @Override
        public void onInvalidated() {
            resetViews();
        }
    };

    /**
     * Index of the page counted as shown; it changes only when a snap finishes, in setSelection or
     * in a rebuild, never in the middle of a drag or snap.
     */
    private int mCurrent;
    /**
     * Page a running snap is heading for, or -1 when none; computeScroll moves it into mCurrent
     * once the Scroller stops.
     */
    private int mNextScreen = -1;
    private boolean mCycle;
    private FlowIndicator mIndicator;
    private ViewSwitchListener mSwitchListener;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private float mLastMotionX;
    private float mDownX;
    private boolean mDragging;

    private long mAutoFlowDuration;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoFlow = new Runnable() {
        @Override
        public void run() {
            // Advances one page, wrapping from the last to the first even when cycle display is
            // off; while a finger drags it skips the step but keeps the timer going.
            if (getChildCount() > 1 && !mDragging) {
                snapToScreen(mCurrent + 1 < getChildCount() ? mCurrent + 1 : 0);
            }
            scheduleAutoFlow();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mCurrent = 0;
        resetViews();
    }

    /**
     * Each item's view is asked for with no view to reuse, so all of them are rebuilt on every
     * data change; a child without layout params gets full width and its own height.
     */
    private void resetViews() {
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        // Keeps the shown page in range when the data shrank, falling back to the first page.
        if (mCurrent >= getChildCount()) {
            mCurrent = 0;
        }
        // Before the first layout the width is 0, so this lands at offset 0; onLayout repeats the
        // scroll with the real width.
        scrollTo(mCurrent * getWidth(), 0);
        requestLayout();
        invalidate();
        if (mIndicator != null) {
            mIndicator.setViewFlow(this);
        }
        notifySwitched();
        scheduleAutoFlow();
    }

    @Override
    public View getSelectedView() {
        return mCurrent < getChildCount() ? getChildAt(mCurrent) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return mCurrent;
    }

    @Override
    public void setSelection(int position) {
        // Out-of-range positions are ignored; a valid one jumps without animation after stopping
        // any running snap, so the snap can't carry the view away again.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        mScroller.forceFinished(true);
        mCurrent = position;
        scrollTo(position * getWidth(), 0);
        notifySwitched();
    }

    public int getViewsCount() {
        return getChildCount();
    }

    public void setCycleDisplay(boolean cycle) {
        mCycle = cycle;
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        mIndicator = indicator;
        mIndicator.setViewFlow(this);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mSwitchListener = listener;
    }

    /**
     * Moves on to the next page every duration ms while shown; 0 stops it.
     */
    public void setAutoFlowDuration(long duration) {
        mAutoFlowDuration = duration;
        scheduleAutoFlow();
    }

    private void scheduleAutoFlow() {
        // Removing first keeps at most one pending step, so each call restarts the full delay;
        // nothing is posted while detached, for zero or negative durations, or with fewer than two
        // pages.
        mHandler.removeCallbacks(mAutoFlow);
        if (mAutoFlowDuration > 0 && getChildCount() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mAutoFlow, mAutoFlowDuration);
        }
    }

    public void requestParentDisallowInterceptTouchEvent(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoFlow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so the main-looper handler stops advancing a view that is no
        // longer shown.
        mHandler.removeCallbacks(mAutoFlow);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured exactly as wide as the offered width; its height is the parent's
        // exact height, else its own fixed height, else what it needs. The group takes the tallest
        // child's height resolved against the spec: under AT_MOST 300 a tallest child of 200 gives
        // 200, one of 400 gives 300.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int childHeightSpec;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
            } else if (params != null && params.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child i spans i*width to (i+1)*width, so with width 1080 the third child sits at 2160 to
        // 3240 and page i shows at scroll offset i*width.
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * width, 0, i * width + width, child.getMeasuredHeight());
        }
        // After a size change the scroll moves to the current page's new offset, unless a snap is
        // animating and will end on its page anyway.
        if (changed && mScroller.isFinished()) {
            scrollTo(mCurrent * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastMotionX = ev.getX();
                // A down during a running snap is taken over at once, so the finger can catch the
                // moving pages.
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel from the down point counts, so taps and vertical gestures
                // stay with the children; a single page never takes the touch.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop && getChildCount() > 1) {
                    mDragging = true;
                    mLastMotionX = ev.getX();
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownX = mLastMotionX = ev.getX();
                // Claiming the down is what makes the following moves arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Keeps a scrolling parent from taking the gesture once it has become a
                    // horizontal drag.
                    requestParentDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A finger moving left gives a positive dx and scrolls toward later pages. The
                    // offset stays between the first and last page (0 to 2160 for three pages of
                    // 1080), so dragging never cycles.
                    int dx = (int) (mLastMotionX - ev.getX());
                    mLastMotionX = ev.getX();
                    int max = (getChildCount() - 1) * getWidth();
                    int target = Math.max(0, Math.min(max, getScrollX() + dx));
                    scrollTo(target, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int last = getChildCount() - 1;
                    // Positive velocity means the finger moved right, which goes back one page; at
                    // either end a fling wraps only with cycle display on, otherwise the page
                    // stays.
                    if (velocity > SNAP_VELOCITY) {
                        snapToScreen(mCurrent > 0 ? mCurrent - 1 : (mCycle ? last : 0));
                    } else if (velocity < -SNAP_VELOCITY) {
                        snapToScreen(mCurrent < last ? mCurrent + 1 : (mCycle ? 0 : last));
                    } else {
                        // Slow releases snap to the nearest page: at scroll 1700 with width 1080,
                        // (1700 + 540) / 1080 gives page 2. Math.max guards the division before
                        // the first layout.
                        snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                    }
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Restarting the timer leaves a full interval after the user's own swipe.
                scheduleAutoFlow();
                return true;
            default:
                return true;
        }
    }

    private void snapToScreen(int screen) {
        // Clamped so no index can scroll past either end. Duration is 2 ms per pixel capped at 600
        // ms: 200 px takes 400 ms, a full 1080 px page 600 ms.
        screen = Math.max(0, Math.min(screen, getChildCount() - 1));
        mNextScreen = screen;
        int delta = screen * getWidth() - getScrollX();
        mScroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 600));
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called while drawing: each call moves to the Scroller's current position and asks for
        // another frame. The first call after it stops commits the target page once and notifies.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        } else if (mNextScreen != -1) {
            mCurrent = mNextScreen;
            mNextScreen = -1;
            notifySwitched();
        }
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (mIndicator != null) {
            // The indicator hears every scroll step, drags included, not only finished page
            // changes.
            mIndicator.onScrolled(h, v, oldh, oldv);
        }
    }

    private void notifySwitched() {
        View view = getSelectedView();
        // With no pages there is nothing to report, so neither the indicator nor the listener is
        // called.
        if (view == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onSwitched(view, mCurrent);
        }
        if (mSwitchListener != null) {
            mSwitchListener.onSwitched(view, mCurrent);
        }
    }
}
