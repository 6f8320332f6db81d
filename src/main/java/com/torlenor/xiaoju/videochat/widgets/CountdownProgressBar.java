/*
 * Draws a faint full ring and, over it, a red arc running clockwise from the top in proportion to
 * progress / max. setMax and setProgress only store clamped values and redraw. setProgress clamps
 * against the max in effect when it is called, so call setMax first.
 */
package com.torlenor.xiaoju.videochat.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring around a button that fills with the progress (setMax, setProgress): the hang-up button's
 * wait in the first seconds of a call.
 */
public class CountdownProgressBar extends View {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Never below 1, so the division in onDraw never divides by zero.
     */
    private int mMax = 100;
    private int mProgress;

    public CountdownProgressBar(Context context) {
        this(context, null);
    }

    public CountdownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setColor(0x66FFFFFF);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFEB5C60);
    }

    public void setMax(int max) {
        mMax = Math.max(max, 1);
        invalidate();
    }

    public void setProgress(int progress) {
        // With max 10, a progress of 12 becomes 10 and -3 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a sixteenth of the smaller side; the radius below leaves half a stroke of
        // margin.
        float stroke = size / 16f;
        mBackPaint.setStrokeWidth(stroke);
        mPaint.setStrokeWidth(stroke);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(mOval, mBackPaint);
        // The float product keeps fractions: 3 of 10 gives 108 degrees.
        canvas.drawArc(mOval, -90f, 360f * mProgress / mMax, false, mPaint);
    }
}
