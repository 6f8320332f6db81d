package com.torlenor.xiaoju.videochat.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Ticks on the main looper; each tick adds the step to the elapsed time before notifying.
 */
public class MyClock {
    private long mAlreadySpend = 0L;
    private static final long STEP = 1000L;
    private long mStep = STEP;

    public synchronized long getAlreadySpend() {
        return mAlreadySpend;
    }

    public synchronized void setAlreadySpend(long alreadySpend) {
        this.mAlreadySpend = alreadySpend;
    }

    public static interface OnTimer {
        void onTimer(long alreadySpend);
        void onStop(long alreadySpend);
    }

    public static class OnTimerAdapter implements OnTimer {

        @Override
        public void onTimer(long alreadySpend) {

        }

        @Override
        public void onStop(long alreadySpend) {

        }
    }


    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages already dispatched after stop() are ignored once the handler is cleared.
            if (mHandler == null) {
                return;
            }

            // A total of 0 means run until stop(); otherwise the stop fires once elapsed reaches
            // the total.
            if (mTotal == 0 || mTotal > getAlreadySpend()) { // 继续
                setAlreadySpend(getAlreadySpend() + mStep);
                mHandler.sendEmptyMessageDelayed(0, mStep);
                onTimer.onTimer(getAlreadySpend());
            } else {
                // onStop receives the total, not the elapsed time.
                onTimer.onStop(mTotal);
                stop();
            }
        }
    };
    private OnTimer onTimer;
    private long mTotal;

    public static MyClock getInstance() {
        return new MyClock();
    }

    public MyClock start(OnTimer onTimer, long total) {
        this.onTimer = onTimer;
        this.mTotal = total;
        mHandler.sendEmptyMessage(0);
        return this;
    }

    /**
     * Leaves the total unchanged, so with a fresh clock it runs without end at the given step.
     */
    public MyClock startStep(OnTimer onTimer, long step) {
        this.onTimer = onTimer;
        this.mStep = step;
        mHandler.sendEmptyMessage(0);
        return this;
    }

    /**
     * After this the clock cannot be restarted, because the handler is gone; create a new
     * instance.
     */
    public void stop() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


}
