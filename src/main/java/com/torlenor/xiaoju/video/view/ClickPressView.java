/*
 * Turns touches on a checkable text view into record start and stop commands for a registered
 * ITouchListener. A hold longer than 250 ms starts recording while held and stops it on release; a
 * shorter tap toggles the checked state, starting recording on one tap and stopping it on the
 * next. EasyTouchListener.onTouch makes the decisions and schedules runnables on its handler, and
 * those runnables and the handler forward STAR_RECORD or STOP_RECORD codes to the listener. While
 * the listener reports a countdown, new presses start nothing and a long release cancels the
 * countdown instead.
 */
package com.torlenor.xiaoju.video.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.video.util.ITouchListener;

import java.util.Calendar;

public class ClickPressView extends AppCompatCheckedTextView implements View.OnClickListener {

    private final static String TAG = "RecordActivity";
    /**
     * Optional; when null, presses still change the checked state but no start or stop codes are
     * delivered.
     */
    private ITouchListener iTouchListener;
    /**
     * Attached in init; consumeClick delegates to it.
     */
    public EasyTouchListener easyTouchListener = new EasyTouchListener();

    /**
     * Codes passed to ITouchListener.record and also used as handler message ids.
     */
    public final static int STAR_RECORD = 101;
    public final static int STOP_RECORD = 102;

    public ClickPressView(Context context) {
        super(context);
        init();
    }

    public ClickPressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickPressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Empty; init never registers this as a click listener, and onTouch consumes every event.
     */
    @Override
    public void onClick(View v) {

    }

    private void init() {
        setOnTouchListener(easyTouchListener);
    }

    public class EasyTouchListener implements View.OnTouchListener {

        private final static long LONG_PRESS_TIME = 250;
        /**
         * Built with the no-argument constructor, so it runs on the looper of the thread that
         * creates the view; the listener gets record codes in a later message, not inside onTouch.
         */
        public Handler mBaseHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case STAR_RECORD:
                        if (iTouchListener != null) {
                            MLog.i(TAG, "STAR_RECORD");
                            iTouchListener.record(STAR_RECORD);
                        }
                        break;
                    case STOP_RECORD:
                        if (iTouchListener != null) {
                            MLog.i(TAG, "STOP_RECORD");
                            iTouchListener.record(STOP_RECORD);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        /**
         * Delayed start posted on an unchecked down; cleared on a short tap, a long release or a
         * cancel.
         */
        private LongPressedThread mLongPressedThread;
        /**
         * Last tap runnable; it stays non-null after a tap starts recording, which lets the next
         * down remove it and zero mCurrentClickTime.
         */
        private ClickPressedThread mPrevClickThread;
        /**
         * Down timestamp in ms; zeroing it makes the following release measure as a long press.
         */
        private long mCurrentClickTime;

        @SuppressWarnings("deprecation")
        @Override
        public boolean onTouch(View view, MotionEvent motionevent) {
            switch (motionevent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    MLog.i(TAG, "ACTION_DOWN");
                    mCurrentClickTime = Calendar.getInstance().getTimeInMillis();
                    // During a countdown a down only records its time.
                    if (iTouchListener == null || !iTouchListener.isCountDown()) {
                        // A tap-started recording is checked: this down unchecks it and zeroes the
                        // down time, so the release that follows, however quick, takes the
                        // long-release branch and sends STOP_RECORD. Example: a tap starts
                        // recording; on the next tap the release at t=1100 gives 1100 - 0 > 250.
                        if (isChecked()) {
                            setChecked(false);
                            MLog.i(TAG, "mPrevClickThread: " + mPrevClickThread);
                            if (mPrevClickThread != null) {
                                mBaseHandler.removeCallbacks(mPrevClickThread);
                                mPrevClickThread = null;
                                mCurrentClickTime = 0;
                            }
                        } else {
                            // Not recording: start only if the finger is still down after 250 ms.
                            mLongPressedThread = new LongPressedThread();
                            mBaseHandler.postDelayed(mLongPressedThread, LONG_PRESS_TIME);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    MLog.i(TAG, "ACTION_UP");
                    long clickTime = Calendar.getInstance().getTimeInMillis();
                    // A release at exactly 250 ms still counts as a tap.
                    if (clickTime - mCurrentClickTime <= LONG_PRESS_TIME) {
                        MLog.i(TAG, "ACTION_UP as short click event.");

                        if (iTouchListener == null || !iTouchListener.isCountDown()) {
                            // start click
                            mBaseHandler.removeCallbacks(mLongPressedThread);
                            mLongPressedThread = null;
                            // The tap runnable toggles; with the view unchecked it starts
                            // recording and checks the view.
                            mPrevClickThread = new ClickPressedThread();
                            mBaseHandler.post(mPrevClickThread);
                        }
                    } else {
                        MLog.i(TAG, "ACTION_UP as long click event cancel");
                        // 触发cancel动作
                        if (iTouchListener != null && iTouchListener.isCountDown()) {
                            MLog.i(TAG, "cancelCountdown");
                            iTouchListener.cancelCountdown();
                            reset();
                        } else {
                            // End long press way
                            mBaseHandler.removeCallbacks(mLongPressedThread);
                            mLongPressedThread = null;
                            mCurrentClickTime = 0;
                            // Reached both at the end of a hold-started recording and on the
                            // second tap of a tap-started one, as traced in the down branch.
                            setChecked(false);
                            mBaseHandler.sendEmptyMessage(STOP_RECORD);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    MLog.i(TAG, "ACTION_CANCEL");
                    mBaseHandler.removeCallbacks(mLongPressedThread);
                    // A hold past the threshold has started recording or its countdown; end it as a
                    // release would.
                    if (mLongPressedThread != null
                            && Calendar.getInstance().getTimeInMillis() - mCurrentClickTime > LONG_PRESS_TIME) {
                        if (iTouchListener != null && iTouchListener.isCountDown()) {
                            iTouchListener.cancelCountdown();
                        } else {
                            mBaseHandler.sendEmptyMessage(STOP_RECORD);
                        }
                    }
                    mLongPressedThread = null;
                    mCurrentClickTime = 0;
                    break;
            }
            // Consumes every event so this view receives the whole gesture.
            return true;
        }

        /**
         * Stops only a tap-started (checked) recording; an unchecked view sends nothing.
         */
        public void reset() {
            MLog.i(TAG, "reset");
            if (isChecked()) {
                setChecked(false);
                if (mPrevClickThread != null) {
                    mBaseHandler.removeCallbacks(mPrevClickThread);
                    mPrevClickThread = null;
                    mCurrentClickTime = 0;
                }
                mBaseHandler.sendEmptyMessage(STOP_RECORD);

            }
        }

        /**
         * Forced stop from outside the touch flow: ends a tap-started recording with STOP_RECORD,
         * drops any pending hold start and leaves the view unchecked. A hold whose start has
         * already run leaves the view unchecked, so no STOP_RECORD is sent for it here.
         */
        public void consumeOnTouchEvent() {
            if (isChecked()) {
                setChecked(false);
                MLog.i(TAG, "mPrevClickThread: " + mPrevClickThread);
                if (mPrevClickThread != null) {
                    mBaseHandler.removeCallbacks(mPrevClickThread);
                    mPrevClickThread = null;
                    mCurrentClickTime = 0;
                }
                mBaseHandler.sendEmptyMessage(STOP_RECORD);
            }
            mBaseHandler.removeCallbacks(mLongPressedThread);
            mLongPressedThread = null;
            mCurrentClickTime = 0;
            setChecked(false);
        }

        /**
         * Runs 250 ms after an unchecked down unless a short release removes it first.
         */
        public class LongPressedThread implements Runnable {
            @Override
            public void run() {
                MLog.i(TAG, "LongPressedThread run method called.");
                mBaseHandler.sendEmptyMessage(STAR_RECORD);
            }
        }

        /**
         * Toggles on each run: when checked it sends STOP_RECORD and unchecks; when unchecked it
         * sets the recording background, sends STAR_RECORD and checks.
         */
        public class ClickPressedThread implements Runnable {
            @Override
            public void run() {
                MLog.i(TAG, "ClickPressView.this.isChecked(): " + ClickPressView.this.isChecked());
                if (ClickPressView.this.isChecked()) {
                    ClickPressView.this.setChecked(false);
                    if (mPrevClickThread != null) {
                        mBaseHandler.removeCallbacks(mPrevClickThread);
                        mPrevClickThread = null;
                        mCurrentClickTime = 0;
                    }
                    mBaseHandler.sendEmptyMessage(STOP_RECORD);
                } else {
                    ClickPressView.this.setBackgroundResource(R.drawable.gerenzhuye_recording_icon);
                    mBaseHandler.sendEmptyMessage(STAR_RECORD);
                    ClickPressView.this.setChecked(true);
                }
            }
        }
    }

    public void consumeClick() {
        easyTouchListener.consumeOnTouchEvent();
    }

    /**
     * Replaces any previous listener; passing null turns off record callbacks.
     */
    public void registerTouchEvent(ITouchListener iTouchListener) {
        this.iTouchListener = iTouchListener;
    }
}
