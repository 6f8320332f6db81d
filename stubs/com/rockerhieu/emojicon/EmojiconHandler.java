// Stand-in for the emoji library's EmojiconHandler (com.rockerhieu.emojicon): finds the app's emoji
// codes (the table CustomWang fills: code to drawable) in a text and covers each with an image span
// of the emoji's drawable at the given size.
package com.rockerhieu.emojicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

import com.rockerhieu.emojicon.emoji.CustomWang;

import java.util.HashMap;
import java.util.Map;

public final class EmojiconHandler {

    /**
     * Only codes from CustomWang's table are matched here; the real library also recognises
     * Unicode emoji characters and maps them to its own images.
     */
    private static final Map<String, Integer> EMOJIS = new HashMap<>();

    static {
        CustomWang.init(EMOJIS);
        EMOJIS.remove("");
    }

    private EmojiconHandler() {
    }

    /**
     * Covers every emoji code in text with its image, emojiSize pixels square. emojiAlignment is a
     * DynamicDrawableSpan alignment (0 bottom, 1 baseline); a textSize above 0 centres the images on
     * text of that size instead. Spans this method set before are replaced.
     */
    public static void addEmojis(Context context, Spannable text, int emojiSize, int emojiAlignment, int textSize) {
        for (EmojiconSpan old : text.getSpans(0, text.length(), EmojiconSpan.class)) {
            text.removeSpan(old);
        }
        if (EMOJIS.isEmpty()) {
            return;
        }
        String s = text.toString();
        int i = 0;
        while (i < s.length()) {
            String code = longestCodeAt(s, i);
            if (code == null) {
                i++;
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, EMOJIS.get(code));
            if (drawable != null) {
                drawable.setBounds(0, 0, emojiSize, emojiSize);
                text.setSpan(new EmojiconSpan(drawable, emojiAlignment, textSize), i, i + code.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += code.length();
        }
    }

    private static String longestCodeAt(String s, int index) {
        String found = null;
        for (String code : EMOJIS.keySet()) {
            if (s.startsWith(code, index) && (found == null || code.length() > found.length())) {
                found = code;
            }
        }
        return found;
    }

    static final class EmojiconSpan extends DynamicDrawableSpan {

        private final Drawable mDrawable;
        private final int mTextSize;

        EmojiconSpan(Drawable drawable, int alignment, int textSize) {
            super(alignment);
            mDrawable = drawable;
            mTextSize = textSize;
        }

        @Override
        public Drawable getDrawable() {
            return mDrawable;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            if (mTextSize <= 0) {
                super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                return;
            }
            // Centred on the middle of text of mTextSize standing on the baseline y.
            float centre = y - mTextSize * 0.35f;
            canvas.save();
            canvas.translate(x, centre - mDrawable.getBounds().height() / 2f);
            mDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
