/*
 * Draws a horizontal recording progress bar made of finished segments, a growing live segment, a
 * blinking cursor and a marker at the minimum time. Finished segments come from break points
 * holding cumulative recorded milliseconds. setCurrentState(START) starts a handler loop that
 * redraws every 50 ms and reports the derived recorded time to the IRecordCallback; PAUSE stops
 * that loop and resets the live segment. Pixel positions are milliseconds times
 * mPixelsPerMilliSecond, set from the screen width and a total duration of 10 s by default.
 */
package com.torlenor.xiaoju.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.video.util.IRecordCallback;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SectionProgressBar extends View {

    /**
     * 刷新
     */
    private final static int HANDLER_LOADING = 0;

    /**
     * 暂停
     */
    private final static int HANDLER_PAUSE = 2;


    /**
     * 标识log
     */
    private static final String TAG = "RecordActivity";

    /**
     * interval of cursor blinking
     */
    private static final long DEFAULT_DRAW_CURSOR_INTERNAL = 500;

    /**
     * default width of cursor
     */
    private static float DEFAULT_CURSOR_WIDTH = 4f;


    /**
     * max time permit to spend
     */
    private static final long DEFAULT_TOTAL_TIME = 10000;

    /**
     * min time permit to spend
     */
    private static final long DEFAULT_MIN_TIME = 2000;


    /**
     * Static, so every instance shares the value set by the latest init; it is also the width of
     * the minimum-time marker.
     */
    private static int DEFAULT_BREAK_POINT_WIDTH;

    private Paint mCursorPaint;
    private Paint mProgressBarPaint;
    private Paint mBreakPointPaint;
    private Paint mRemovePaint;
    /**
     * Live segment width in pixels, grown by 50 ms worth of pixels on each START draw and reset to
     * one millisecond's width on PAUSE.
     */
    private float mProgressWidth;

    /**
     * 最小时间设置
     */
    private float mMinTime = DEFAULT_MIN_TIME;
    /**
     * 最小时间设置点
     */
    private Paint minTimePointPaint;
    /**
     * pixels per millisecond
     */
    private float mPixelsPerMilliSecond;
    /**
     * last time update cursor
     */
    private long mLastCursorUpdateTime;

    /**
     * is cursor visible
     */
    private boolean mIsCursorVisible = true;

    /**
     * list of break point
     */
    private final List<Long> mBreakPointList = Collections.synchronizedList(new LinkedList<>());


    private IRecordCallback recordCallback;

    public void setListener(IRecordCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    /**
     * Volatile; onDraw reads it to choose between live and paused drawing.
     */
    private volatile State mCurrentState = State.PAUSE;
    /**
     * Recorded ms computed by onDraw during START and sent by the handler loop;
     * removeLastBreakPoint zeroes it.
     */
    private int recordedTime;

    public void setTotalTime(Context context, long totalTime) {
        MLog.i(TAG, "setTotalTime totalTime: " + totalTime);
        // Uses the screen width, not the view's width. Example: 1080 px over 10000 ms gives 0.108
        // px/ms, so each 50 ms step adds 5.4 px.
        mPixelsPerMilliSecond = (float) DeviceUtils.getScreenWidth(context) / totalTime;
    }

    public void setMinTime(long minTime) {
        mMinTime = minTime;
    }

    public void setCurrentState(State state) {
        mCurrentState = state;
        // PAUSE stops the refresh loop and posts one redraw; START clears the delete mark and
        // restarts the loop.
        if (mCurrentState == State.PAUSE) {
            MLog.i(TAG, "State.PAUSE");
            mProgressWidth = mPixelsPerMilliSecond;
            mHandler.removeMessages(HANDLER_LOADING);
            mHandler.sendEmptyMessage(HANDLER_PAUSE);
        } else {
            isEdit = 0;
            MLog.i(TAG, "State.START");
            mHandler.removeMessages(HANDLER_PAUSE);
            mHandler.sendEmptyMessage(HANDLER_LOADING);
        }
    }

    /**
     * 1 shades the last finished segment with mRemovePaint; any other value draws it normally.
     */
    private int isEdit;

    public void markLastChip(int isEdit) {
        this.isEdit = isEdit;
        invalidate();
    }

    public SectionProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionProgressBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mCursorPaint = new Paint();
        mProgressBarPaint = new Paint();
        minTimePointPaint = new Paint();
        mBreakPointPaint = new Paint();
        mRemovePaint = new Paint();
        setBackgroundColor(getResources().getColor(R.color.camera_bg));
        DEFAULT_BREAK_POINT_WIDTH = DeviceUtils.dipToPX(getContext(), 3f);
        DEFAULT_CURSOR_WIDTH = DeviceUtils.dipToPX(getContext(), 1f);

        mProgressBarPaint.setStyle(Paint.Style.FILL);
        mProgressBarPaint.setColor(getResources().getColor(R.color.title_background_color));

        mCursorPaint.setStyle(Paint.Style.FILL);
        mCursorPaint.setColor(getResources().getColor(R.color.white));

        minTimePointPaint.setStyle(Paint.Style.FILL);
        minTimePointPaint.setColor(getResources().getColor(R.color.camera_progress_three));

        mBreakPointPaint.setStyle(Paint.Style.FILL);
        mBreakPointPaint.setColor(getResources().getColor(R.color.camera_progress_overflow));

        mRemovePaint.setColor(getResources().getColor(R.color.camera_progress_delete));
        mRemovePaint.setStyle(Paint.Style.FILL);

        // Sets the default scale; callers can rescale with setTotalTime.
        setTotalTime(context, DEFAULT_TOTAL_TIME);
    }

    /**
     * add a break point
     *
     * @param millisecond current time of current video length
     */
    public void addBreakPointTime(long millisecond) {
        MLog.i(TAG, "addBreakPointTime millisecond " + millisecond);

        // Values are cumulative from the start of recording and expected in ascending order,
        // because onDraw sizes each segment as the difference from the previous one.
        mBreakPointList.add(millisecond);
    }

    /**
     * remove last one break point
     */
    public void removeLastBreakPoint() {

        // Throws IndexOutOfBoundsException on an empty list (index -1).
        mBreakPointList.remove(mBreakPointList.size() - 1);
        recordedTime = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long currentTimeMillis = System.currentTimeMillis();
        int startX = 0;

        if (!mBreakPointList.isEmpty()) {
            float currentBreakPoint = 0;
            float left = 0;
            float right = 0;

            // Example at 0.108 px/ms with 3 px marks: break points 2000 and 5000 give a segment
            // 0–216, a mark 216–219, a segment 219–543 and a mark 543–546, leaving startX at 546.
            for (Long breakPoint : mBreakPointList) {

                left = startX;
                right = (int) (left + (breakPoint - currentBreakPoint) * mPixelsPerMilliSecond);
                canvas.drawRect(left, 0, right, getMeasuredHeight(), mProgressBarPaint);

                canvas.drawRect(right, 0, right + DEFAULT_BREAK_POINT_WIDTH, getMeasuredHeight(), mBreakPointPaint);

                startX = (int) (right + DEFAULT_BREAK_POINT_WIDTH);
                currentBreakPoint = breakPoint;
            }

            // left and right still hold the last segment after the loop, so only that segment is
            // recoloured.
            if (isEdit == 1) {
                canvas.drawRect(left, 0, right, getMeasuredHeight(), mRemovePaint);
            }
        }

        if (mCurrentState == State.START) {
            // advance by one 50ms refresh step
            mProgressWidth += 50f * mPixelsPerMilliSecond;
            // Converts the total drawn width back to ms; startX includes the break-mark widths, so
            // each finished break point adds those pixels' worth of time.
            recordedTime = (int) ((startX + mProgressWidth) / mPixelsPerMilliSecond);

            // The live segment is clipped at the view's right edge.
            if ((startX + mProgressWidth) <= getMeasuredWidth()) {
                canvas.drawRect(startX, 0, startX + mProgressWidth, getMeasuredHeight()
                        , mProgressBarPaint);
            } else {
                canvas.drawRect(startX, 0, getMeasuredWidth(), getMeasuredHeight(), mProgressBarPaint);
            }
        }

        // Toggles only on a redraw at least 500 ms after the previous toggle; the first draw (time
        // 0) toggles too, hiding the cursor.
        if (mLastCursorUpdateTime == 0 || currentTimeMillis - mLastCursorUpdateTime >= DEFAULT_DRAW_CURSOR_INTERNAL) {
            mIsCursorVisible = !mIsCursorVisible;
            mLastCursorUpdateTime = System.currentTimeMillis();
        }

        // The cursor sits at the live segment's tip while recording, otherwise at the end of the
        // finished segments.
        if (mIsCursorVisible) {
            if (mCurrentState == State.START) {
                canvas.drawRect(startX + mProgressWidth, 0, startX + mProgressWidth + DEFAULT_CURSOR_WIDTH,
                        getMeasuredHeight(), mCursorPaint);
            } else {
                canvas.drawRect(startX, 0, startX + DEFAULT_CURSOR_WIDTH,
                        getMeasuredHeight(), mCursorPaint);
            }
        }

        // 绘制最低时间设置点
        canvas.drawRect(mPixelsPerMilliSecond * mMinTime, 0,
                mPixelsPerMilliSecond * mMinTime + DEFAULT_BREAK_POINT_WIDTH, getMeasuredHeight(), minTimePointPaint);
    }

    public enum State {
        START, PAUSE
    }

    /**
     * Overrides dispatchMessage, so these cases run before the default handling; HANDLER_LOADING
     * reposts itself every 50 ms until a PAUSE state change removes it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_LOADING:
                    SectionProgressBar.this.invalidate();
                    this.sendEmptyMessageDelayed(HANDLER_LOADING, 50);
                    if (recordCallback != null) {
                        // Sent right after invalidate, so the reported value comes from the
                        // previous draw.
                        recordCallback.observeRecordTime(recordedTime);
                    }
                    break;
                case HANDLER_PAUSE:
                    SectionProgressBar.this.invalidate();
                    break;
                default:
                    break;
            }
            super.dispatchMessage(msg);
        }
    };
}
