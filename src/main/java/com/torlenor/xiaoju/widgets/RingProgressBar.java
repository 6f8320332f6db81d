/*
 * Draws a grey full ring, a red arc over it from the top going clockwise, and the whole-number
 * percentage centred inside. Setters clamp their values and redraw. The view is 64 dp square
 * unless its parent fixes another size.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, the percentage written in its middle.
 */
public class RingProgressBar extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Pixels per dp, read once; stroke widths, text size and the default size are scaled by it.
     */
    private final float mDensity;
    private int mMax = 100;
    private int mProgress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4 * mDensity);
        mRingPaint.setColor(0xffe0e0e0);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(4 * mDensity);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xffff474c);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * mDensity);
        mTextPaint.setColor(0xff333333);
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setMax(int max) {
        // Kept at least 1 so the divisions in onDraw never divide by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setProgress(int progress) {
        // Clamped to 0..mMax against the current max, so 150 with a max of 100 is stored as 100.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 64 dp. resolveSize keeps it under an AT_MOST limit and gives way to an
        // EXACTLY size.
        int size = (int) (64 * mDensity);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRingPaint.getStrokeWidth();
        // Inset one full stroke width from the shorter side so the stroke, centred on the circle,
        // stays inside the view. A 200 px view with a 4 px stroke gives a radius of 96.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        // Starts at -90 degrees, the top. Progress 30 of 120 sweeps 360 * 30 / 120 = 90 degrees.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mProgressPaint);
        // Integer division rounds down, so 1 of 3 shows 33%.
        String text = (mProgress * 100 / mMax) + "%";
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the baseline down by half of ascent plus descent so the digits are centred on cy
        // instead of sitting above it.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
