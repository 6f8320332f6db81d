/*
 * Two opposite window setups that share their first steps. Both drop the translucent status flag
 * and let the window draw the system bar background, which setStatusBarColor needs to take effect.
 * They then differ in colour, and in whether the layout flags that put content under the bar are
 * set or cleared. Either may be called after the other to switch modes.
 */
package com.solnevel.beyond.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of an activity's window: a colour of its own, or transparent with the content
 * laid out under it.
 */
public class StatusBarCompat {

    /**
     * Fullscreen layout puts content under the status bar; stable keeps the insets fixed as the
     * bars show or hide.
     */
    private static final int LAYOUT_UNDER_STATUS_BAR =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /**
     * Gives the status bar the colour, with the content below the bar.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        View decor = window.getDecorView();
        // Clears only these two bits, keeping other visibility flags such as the light status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~LAYOUT_UNDER_STATUS_BAR);
    }

    /**
     * Makes the status bar transparent and lays the content out under it.
     */
    public static void translucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORs them in, leaving the other flags as they were.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | LAYOUT_UNDER_STATUS_BAR);
    }
}
