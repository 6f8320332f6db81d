/*
 * Cycles the text through a list of tips, changing it every three seconds. mNext shows the tip at
 * mIndex and posts itself again; clearing mRunning or removing the callback ends the chain. start
 * calls stop first, so only one chain is ever pending.
 */
package com.torlenor.xiaoju.videochat.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a call's tips one after another, each for a few seconds, from start() until stop().
 */
public class VideoHintView extends AppCompatTextView {

    private static final long INTERVAL = 3000;

    private final List<String> mTips = new ArrayList<>();
    private int mIndex;
    private boolean mRunning;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // The chain ends when stopped or when there are no tips; only another start resumes
            // it.
            if (!mRunning || mTips.isEmpty()) {
                return;
            }
            // The modulo wraps the index, so 3 tips show 0, 1, 2, 0 and so on.
            setText(mTips.get(mIndex % mTips.size()));
            mIndex++;
            postDelayed(this, INTERVAL);
        }
    };

    public VideoHintView(Context context) {
        this(context, null);
    }

    public VideoHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The tips are copied into the view's own list. A running cycle is not restarted; its next
     * tick shows the first new tip.
     */
    public void setData(List<String> tips) {
        mTips.clear();
        if (tips != null) {
            mTips.addAll(tips);
        }
        mIndex = 0;
    }

    public void start() {
        stop();
        mRunning = true;
        // Runs at once rather than posting, so the first tip appears without a three-second wait.
        mNext.run();
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending callback so the cycle does not go on after the view leaves its
        // window.
        stop();
        super.onDetachedFromWindow();
    }
}
