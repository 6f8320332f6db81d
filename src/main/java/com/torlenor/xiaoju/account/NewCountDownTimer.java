/*
 * A main-thread countdown: start() fixes an end time on the elapsedRealtime clock and posts one
 * Runnable, which posts itself again until no time is left. cancel() sets a flag and removes the
 * pending post, and both are synchronized. The flag is also read by a tick that runs after
 * cancel().
 */
package com.torlenor.xiaoju.account;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTick every interval with the time left, then onFinish once.
 * Unlike android.os.CountDownTimer each tick is timed from the end, so the last tick before the
 * end is not skipped; cancel() stops it at any time and start() begins again from the full time.
 */
public abstract class NewCountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTimeInFuture;
    private boolean mCancelled;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Checked first, so a tick that runs after cancel() neither ticks nor finishes.
            if (mCancelled) {
                return;
            }
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            onTick(millisLeft);
            // the next tick comes on the next whole interval before the end, or at the end
            long delay = millisLeft % mCountdownInterval;
            // Example with a 1000 ms interval: 2,300 ms left gives a 300 ms delay, so the next
            // tick comes at 2,000; exactly 2,000 left leaves remainder 0, which becomes a full
            // 1000 ms. The interval must be above zero because the remainder divides by it.
            mHandler.postDelayed(this, delay == 0 ? mCountdownInterval : delay);
        }
    };

    public NewCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public synchronized final NewCountDownTimer start() {
        mCancelled = false;
        // Drops a tick still pending from an earlier start, so a restart never runs two chains at
        // once.
        mHandler.removeCallbacks(mTick);
        // A zero or negative length calls onFinish at once, on the caller's thread, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
        return this;
    }

    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
