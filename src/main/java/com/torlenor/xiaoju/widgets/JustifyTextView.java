/*
 * Replaces the TextView's own text drawing with a pass over the laid-out lines. Each full line is
 * drawn one character at a time with equal extra space after each character. That way the line
 * starts at the left padding and ends at the right. Single-line text falls back to normal drawing.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose wrapped lines are spread to the full width (both edges even); a paragraph's last
 * line stays as it is.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // With no layout yet, or a single line, there is nothing to spread, so the platform draws
        // the text as usual.
        if (layout == null || layout.getLineCount() <= 1) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The paint must take the current colour and drawable state here, because super.onDraw is
        // skipped.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        // Width available to the text between the left and right compound paddings.
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float x = getCompoundPaddingLeft();
            float y = getExtendedPaddingTop() + layout.getLineBaseline(i);
            // A line ending in a newline closes a paragraph, as does the very last line, and both
            // are drawn unspread.
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String shown = line.replace("\n", "");
            // A one-character line has no gap to share, so it is drawn as is; this also keeps the
            // divisor below above zero.
            if (lastOfParagraph || shown.length() <= 1) {
                canvas.drawText(shown, x, y, paint);
                continue;
            }
            // The leftover width is shared between the gaps. Width 300, text 240 and 5 characters
            // give (300 - 240) / 4 = 15 px after each character.
            float gap = (width - paint.measureText(shown)) / (shown.length() - 1);
            for (int c = 0; c < shown.length(); c++) {
                String ch = String.valueOf(shown.charAt(c));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
