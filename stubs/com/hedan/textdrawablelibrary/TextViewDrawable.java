// Stand-in for the text drawable library's TextViewDrawable (com.hedan.textdrawablelibrary): a
// TextView with drawables beside its text; the app sizes them itself (setBounds, then
// setCompoundDrawables), so the plain TextView does the drawing.
package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewDrawable extends TextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
