/*
 * Queues text tips and plays them one at a time. showNext takes the first tip and posts mShow,
 * mShow slides the banner in and schedules mHide, and mHide slides it out and calls showNext
 * again, so the chain runs until the queue is empty. mShowing lets addBannerTips start the chain
 * only when it is idle. Each tip takes about 2600 ms: 300 in, 2000 shown, 300 out.
 */
package com.solnevel.beyond.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.LinkedList;

/**
 * A banner that drops down from its top edge with a tip, stays {@link #SHOW_MILLIS} ms and goes
 * back up; tips added meanwhile follow one after the other. Hidden while it has nothing to tell.
 */
public class BannerTipsView extends AppCompatTextView {

    public static final long SHOW_MILLIS = 2000;
    private static final long SLIDE_MILLIS = 300;

    private final LinkedList<String> mTips = new LinkedList<>();
    /**
     * True from the moment showNext takes a tip until the hide animation ends; while true, new
     * tips only wait in mTips.
     */
    private boolean mShowing;

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            animate().translationY(-getHeight()).setDuration(SLIDE_MILLIS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                    mShowing = false;
                    showNext();
                }
            }).start();
        }
    };

    private final Runnable mShow = new Runnable() {
        @Override
        public void run() {
            // Starts one full height above its place, then slides down to zero.
            setTranslationY(-getHeight());
            animate().translationY(0).setDuration(SLIDE_MILLIS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    postDelayed(mHide, SHOW_MILLIS);
                }
            }).start();
        }
    };

    public BannerTipsView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public BannerTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void addBannerTips(String message) {
        mTips.add(message);
        if (!mShowing) {
            showNext();
        }
    }

    private void showNext() {
        if (mTips.isEmpty()) {
            return;
        }
        mShowing = true;
        setText(mTips.removeFirst());
        setVisibility(VISIBLE);
        // once laid out, when its height is known
        post(mShow);
    }

    /**
     * Drops the tips still waiting and stops the banner.
     */
    public void destroy() {
        mTips.clear();
        removeCallbacks(mShow);
        removeCallbacks(mHide);
        // A cancelled animation does not run its end action, so a slide in progress neither
        // schedules mHide nor calls showNext.
        animate().cancel();
        setVisibility(GONE);
        mShowing = false;
    }
}
