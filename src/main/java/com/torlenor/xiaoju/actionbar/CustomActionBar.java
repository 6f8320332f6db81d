/*
 * Adds a two-argument displayActionBarRightText that passes 0 as the first argument of
 * WebActionBar's three-argument version.
 */
package com.torlenor.xiaoju.actionbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The action bar that standalone activities put in their layouts: the web action bar, with a
 * right-hand text that has no red dot.
 */
public class CustomActionBar extends WebActionBar {

    public CustomActionBar(Context context) {
        super(context);
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayActionBarRightText(CharSequence text, OnClickListener listener) {
        // The 0 goes through unchanged to WebActionBar.
        displayActionBarRightText(0, text, listener);
    }
}
