/*
 * Attaches a PagerSnapHelper in the constructor so drags and flings settle on one item, then works
 * out the current page from the snapped view each time scrolling comes to rest. On a page change
 * it updates mCurrentPosition first, then calls every registered listener with the old and new
 * positions. Listeners can be added but never removed.
 */
package com.torlenor.xiaoju.servicer.wish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that settles on one page at a time (the item snapped to the centre) and tells its
 * listeners when the page changes.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    /**
     * All three constructors lead to the one that attaches this helper, so it is attached exactly
     * once per view.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> mListeners = new ArrayList<>();
    /**
     * Starts at 0, so settling on page 0 for the first time reports nothing.
     */
    private int mCurrentPosition;

    public RecyclerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSnapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    /**
     * @return the adapter position of the page now shown
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state counts, so dragging and settling are ignored; without a layout
        // manager there is no view to snap to.
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        View snap = mSnapHelper.findSnapView(getLayoutManager());
        if (snap == null) {
            return;
        }
        int position = getChildAdapterPosition(snap);
        // NO_POSITION and an unchanged page are ignored; for example, settling from page 2 onto
        // page 3 reports (2, 3) once, and settling on page 3 again reports nothing.
        if (position != NO_POSITION && position != mCurrentPosition) {
            int old = mCurrentPosition;
            mCurrentPosition = position;
            // The loop runs over a copy, so a listener may add listeners during the callback
            // without a ConcurrentModificationException.
            for (OnPageChangedListener listener : new ArrayList<>(mListeners)) {
                listener.OnPageChanged(old, position);
            }
        }
    }
}
