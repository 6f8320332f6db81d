/*
 * Relative layout that can block touches to its children with one flag, which starts true so
 * children receive touches.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DisableLayout extends RelativeLayout {

    boolean isCanClick = true;

    public DisableLayout(Context context) {
        super(context);
    }

    public DisableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanClick(boolean canClick){
        isCanClick = canClick;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning true takes the whole gesture away from the children.
        return !isCanClick;
    }
}
