/*
 * Draws a ring whose arc shrinks as seconds run out, with the seconds left written in its middle.
 * start records the time on the uptime clock, and left() adds the whole seconds since then to
 * elapsed. onDraw schedules its own redraw one second later until the count reaches zero, so no
 * other timer is kept. Nothing is drawn until start is called with a positive length.
 */
package com.torlenor.xiaoju.videochat.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A ring that runs down over a number of seconds, with the seconds left in its middle (the
 * recharge countdown of a call).
 */
public class CountDownView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * The uptime clock stops in deep sleep, so the countdown pauses while the device sleeps.
     */
    private long mStartTime;
    private int mElapsed;
    private int mSeconds;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param elapsed  seconds already gone
     * @param seconds  length of the countdown in seconds
     * @param colorRes colour of the ring and the text
     */
    public void start(int elapsed, int seconds, int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        mRingPaint.setColor(color);
        mTextPaint.setColor(color);
        mElapsed = elapsed;
        mSeconds = seconds;
        mStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    private int left() {
        // Integer division drops partial seconds. start(10, 60, …) followed 25.4 s later gives
        // gone = 10 + 25 = 35 and left = 25.
        int gone = mElapsed + (int) ((SystemClock.uptimeMillis() - mStartTime) / 1000);
        return Math.max(mSeconds - gone, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This check also keeps the arc's division by mSeconds from dividing by zero.
        if (mSeconds <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        mRingPaint.setStrokeWidth(stroke);
        mTextPaint.setTextSize(size / 3f);
        // The radius is reduced by a whole stroke; the stroke is centred on the circle, so half a
        // stroke of margin remains at the edge.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        int left = left();
        // The arc runs clockwise from the top in proportion to what is left: 25 of 60 seconds
        // gives 150 degrees.
        canvas.drawArc(mOval, -90f, 360f * left / mSeconds, false, mRingPaint);
        // ascent is negative and descent positive, so moving the baseline by minus half their sum
        // centres the digits vertically on cy.
        canvas.drawText(String.valueOf(left), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        if (left > 0) {
            // The next redraw comes a second after this one, not on a second boundary, so the
            // number can change up to about a second late; at zero no more are scheduled.
            postInvalidateDelayed(1000);
        }
    }
}
