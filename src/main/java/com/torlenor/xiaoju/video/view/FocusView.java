/*
 * Draws a square outline that marks a camera focus attempt and shows its result by colour. focus()
 * paints it white and removes any pending hide, so the previous result's timer cannot hide a new
 * attempt. focusSuccess and focusFail recolour it and post mHide to run after HIDE_DELAY_MS.
 * focusCancel hides it at once. setVisibility and invalidate are called directly, so these methods
 * belong on the UI thread.
 */
package com.torlenor.xiaoju.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame shown where the camera focuses on a tap: white while focusing, green when focused,
 * red when focusing failed; it goes away shortly after either, or at once when cancelled.
 */
public class FocusView extends View {

    private static final long HIDE_DELAY_MS = 800;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // Three density-independent pixels turned into real pixels, e.g. 9 px at density 3.0.
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        // Stays hidden until the first focus call.
        setVisibility(INVISIBLE);
    }

    public void focus() {
        removeCallbacks(mHide);
        show(Color.WHITE);
    }

    public void focusSuccess() {
        show(Color.GREEN);
        postDelayed(mHide, HIDE_DELAY_MS);
    }

    public void focusFail() {
        show(Color.RED);
        postDelayed(mHide, HIDE_DELAY_MS);
    }

    public void focusCancel() {
        removeCallbacks(mHide);
        setVisibility(INVISIBLE);
    }

    private void show(int color) {
        mPaint.setColor(color);
        setVisibility(VISIBLE);
        // setVisibility(VISIBLE) on a view that is already visible does not redraw it, so this is
        // what makes a colour change appear.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the rectangle is inset by half the stroke to keep
        // the whole line inside the view; a 9 px stroke puts the corners at 4.5.
        float half = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mPaint);
    }
}
