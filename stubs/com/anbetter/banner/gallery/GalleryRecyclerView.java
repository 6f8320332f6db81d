// Stand-in for the banner library's GalleryRecyclerView (com.anbetter.banner.gallery): a horizontal
// RecyclerView that pages one item at a time, starts at the selected position, scrolls on by itself
// every delay while started, caps the fling speed, and reports the item that settles in place.
package com.anbetter.banner.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryRecyclerView extends RecyclerView {

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView parent, View view, int position);
    }

    private int mDelayTime = 3000;
    private int mFlingSpeed = 15000;
    private int mSelectedPosition;
    private int mSize;
    private boolean mCallbackInFling = true;
    private Adapter<?> mDataAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private boolean mSnapAttached;
    private boolean mStarted;
    private int mLastReported = NO_POSITION;

    private final Runnable mAutoScroll = new Runnable() {
        @Override
        public void run() {
            if (mStarted && mSize > 1) {
                // A turn is skipped while the user drags or a scroll is still running.
                if (getScrollState() == SCROLL_STATE_IDLE) {
                    smoothScrollToPosition(currentPosition() + 1);
                }
                postDelayed(this, mDelayTime);
            }
        }
    };

    public GalleryRecyclerView(Context context) {
        super(context);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Milliseconds between automatic page turns. */
    public GalleryRecyclerView setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Fastest fling, in pixels per second. */
    public GalleryRecyclerView setFlingSpeed(int flingSpeed) {
        mFlingSpeed = flingSpeed;
        return this;
    }

    public GalleryRecyclerView setDataAdapter(Adapter<?> adapter) {
        mDataAdapter = adapter;
        return this;
    }

    public GalleryRecyclerView setSelectedPosition(int position) {
        mSelectedPosition = position;
        return this;
    }

    /** false: report the selected item only once scrolling has stopped. */
    public GalleryRecyclerView setCallbackInFling(boolean callbackInFling) {
        mCallbackInFling = callbackInFling;
        return this;
    }

    public GalleryRecyclerView setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
        return this;
    }

    /** The number of real items; with one, nothing scrolls by itself. */
    public GalleryRecyclerView setSize(int size) {
        mSize = size;
        return this;
    }

    /** Applies the settings: shows the adapter's items from the selected position and starts. */
    public void setUp() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (!mSnapAttached) {
            mSnapHelper.attachToRecyclerView(this);
            mSnapAttached = true;
        }
        setAdapter(mDataAdapter);
        int count = mDataAdapter == null ? 0 : mDataAdapter.getItemCount();
        scrollToPosition(count > 1 ? Math.min(mSelectedPosition, count - 1) : 0);
        mLastReported = NO_POSITION;
        onStart();
    }

    public void onStart() {
        mStarted = true;
        removeCallbacks(mAutoScroll);
        postDelayed(mAutoScroll, mDelayTime);
    }

    public void onStop() {
        mStarted = false;
        removeCallbacks(mAutoScroll);
    }

    public void release() {
        onStop();
        mOnItemSelectedListener = null;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int vx = Math.max(-mFlingSpeed, Math.min(mFlingSpeed, velocityX));
        int vy = Math.max(-mFlingSpeed, Math.min(mFlingSpeed, velocityY));
        return super.fling(vx, vy);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE || (mCallbackInFling && state == SCROLL_STATE_SETTLING)) {
            reportSelected();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getScrollState() == SCROLL_STATE_IDLE) {
            reportSelected();
        }
    }

    private int currentPosition() {
        View snap = getLayoutManager() == null ? null : mSnapHelper.findSnapView(getLayoutManager());
        return snap == null ? mSelectedPosition : getChildAdapterPosition(snap);
    }

    private void reportSelected() {
        View snap = getLayoutManager() == null ? null : mSnapHelper.findSnapView(getLayoutManager());
        if (snap == null) {
            return;
        }
        int position = getChildAdapterPosition(snap);
        if (position != NO_POSITION && position != mLastReported) {
            mLastReported = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, snap, position);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoScroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            removeCallbacks(mAutoScroll);
            postDelayed(mAutoScroll, mDelayTime);
        }
    }
}
