/*
 * Text view that shifts its canvas right before the normal draw, so a left compound drawable and
 * its text move together toward the middle of the view.
 */
package com.torlenor.xiaoju.order;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description:自定义控件,用于实现button中图片和文字一起居中
 */

public class DrawableCenterButton extends AppCompatTextView {

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterButton(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 0 is the left drawable; when there is none, nothing is shifted and drawing is the
        // default.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            drawableWidth = drawables[0].getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // The shift is 5/11 of the free space, not half of it: a width of 300, text 60,
            // drawable 16 and padding 4 give a body of 80, and (300-80)/11*5 = 100 px.
            canvas.translate((getWidth() - bodyWidth) / 11 * 5, 0);
        }
        super.onDraw(canvas);
    }
}
