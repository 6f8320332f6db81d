/*
 * Draws the normal TextView content on a canvas turned 15 degrees counter-clockwise about the
 * view's centre. Measuring and layout are unchanged; only the drawing leans.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn leaning: its content is turned by a fixed angle about its centre.
 */
public class LeanTextView extends AppCompatTextView {

    private static final float DEGREES = -15f;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring around the drawing keeps the rotation from carrying into anything
        // drawn later on the same canvas.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
