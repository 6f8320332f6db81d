/*
 * Button that drops to half opacity on ACTION_DOWN and returns to full opacity on any other
 * action, so a move event after the press already undoes the dimming.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class PressButton extends AppCompatButton {

    public PressButton(Context context) {
        super(context);
    }

    public PressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if(event.getAction()== MotionEvent.ACTION_DOWN) {
            setAlpha(0.5f);
            postInvalidate();
        }else{
            setAlpha(1f);
            postInvalidate();
        }
        // Consumes every event so the rest of the gesture still arrives, whatever the superclass
        // returned.
        return true;
    }
}
