/*
 * An ImageSpan whose draw centers the drawable vertically on the text line. The alignment given to
 * the constructor is passed to the superclass and not read by draw.
 */
package com.torlenor.xiaoju.servicer.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 文本添加图标，垂直居中对齐
 */

public class CenterAlignImageSpan extends ImageSpan {
    /**
     * Constructs an ImageSpan from a Drawable and an alignment.
     *
     * @param b Drawable to use.
     */
    public CenterAlignImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's center is y plus the mean of the ascent (negative) and the descent. Half of
        // the drawable's bottom is then subtracted. For example, y=100, ascent -40, descent 10
        // gives (60+110)/2=85, and a bottom of 30 gives 85-15=70, so the drawable spans 70 to 100.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // save and restore undo the translate, so later drawing on the canvas is not shifted.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
