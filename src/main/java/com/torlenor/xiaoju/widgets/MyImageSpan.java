/*
 * Image span that vertically centres its drawable on the text line: getSize rewrites the line's
 * font metrics around the drawable's height and reports its width, while draw translates the
 * canvas so the drawable sits midway between the line's top and bottom.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public MyImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int halfDrHeight = drHeight / 2;

            // A quarter of the font height shifts the drawable's span upward; e.g. font height 20
            // and drawable height 40 give ascent -25 and descent 15, still 40 px in all.
            fontHeight = fontHeight / 4;

            int centerY = halfDrHeight - fontHeight;

            fm.ascent = -(halfDrHeight + fontHeight);
            fm.descent = centerY;
            fm.top = fm.ascent;
            fm.bottom = centerY;
        }

        // The right edge serves as the width, which equals it when the bounds start at x 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Rect rect = b.getBounds();
        int translationY = top;

        // center the drawable vertically within the line
        canvas.translate(x, translationY + (bottom - top - rect.bottom) / 2);

        b.draw(canvas);
        canvas.restore();
    }

}
