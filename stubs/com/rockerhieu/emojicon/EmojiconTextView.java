// Stand-in for the emoji library's EmojiconTextView (com.rockerhieu.emojicon): a TextView that shows
// the app's emoji codes in its text as emoji images, sized to the text.
package com.rockerhieu.emojicon;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        // Attributes in attrs are not read here; the real library takes emoji size and text range
        // from them.
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && text.length() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            EmojiconHandler.addEmojis(getContext(), builder, (int) getTextSize(), DynamicDrawableSpan.ALIGN_BASELINE, 0);
            text = builder;
        }
        super.setText(text, type);
    }
}
