/*
 * Toggles SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the activity's decor view and leaves every other
 * system UI flag as it was.
 */
package com.solnevel.beyond.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The colour of the status bar's icons and text.
 */
public class StatusBarFontColorUtils {

    /**
     * @param dark true for dark icons and text, for a light status bar; false for light ones.
     *             Before Android 6 the icons stay light.
     */
    public static void statusBarLightMode(Activity activity, boolean dark) {
        // The flag exists from API 23, so on earlier versions this call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
