/*
 * Shrinks the text size of a TextView or CheckBox one pixel at a time until a given string fits
 * the given width, less horizontal padding and a 10-pixel margin.
 */
package com.torlenor.xiaoju.customer.common.utils;

import android.text.TextPaint;
import android.widget.CheckBox;
import android.widget.TextView;

public class TextViewUtils {

    public static void adjustTvTextSize(TextView textView, int width, String str) {
        int textWidth = width - textView.getPaddingLeft() - textView.getPaddingRight() - 10;
        // When padding and margin use up the whole width, the text size is left unchanged.
        if (textWidth <= 0) return;
        // Measures on a copy of the view's paint so the view does not change while sizes are
        // tried; only the final size is applied, in pixels.
        TextPaint paint = new TextPaint(textView.getPaint());
        float textSize = paint.getTextSize();
        while (paint.measureText(str) > textWidth) {
            textSize -= 1;
            paint.setTextSize(textSize);
        }
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Same steps as adjustTvTextSize, applied to a CheckBox.
     */
    public static void adjustCheckboxTextSize(CheckBox checkBox, int width, String str) {
        int textWidth = width - checkBox.getPaddingLeft() - checkBox.getPaddingRight() - 10;
        if (textWidth <= 0) return;
        TextPaint paint = new TextPaint(checkBox.getPaint());
        float textSize = paint.getTextSize();
        while (paint.measureText(str) > textWidth) {
            textSize -= 1;
            paint.setTextSize(textSize);
        }
        checkBox.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
