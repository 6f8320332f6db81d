// Stand-in for the emoji library's EmojiconEditText (com.rockerhieu.emojicon): an EditText that
// shows the app's emoji codes as emoji images while they are typed or inserted.
package com.rockerhieu.emojicon;

import android.content.Context;
import android.text.Editable;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        // The emojicon attributes in attrs are not read here; the real library takes the emoji
        // size from them.
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Editable editable = getText();
        if (editable != null) {
            EmojiconHandler.addEmojis(getContext(), editable, (int) getTextSize(), DynamicDrawableSpan.ALIGN_BASELINE, 0);
        }
    }
}
