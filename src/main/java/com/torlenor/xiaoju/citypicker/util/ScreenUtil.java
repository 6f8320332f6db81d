/*
 * Reads the navigation bar height from the platform's own dimension resource.
 */
package com.torlenor.xiaoju.citypicker.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes for the city picker.
 */
public class ScreenUtil {

    /**
     * @return the height of the system navigation bar in pixels, 0 when there is none
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier gives 0 when the platform defines no such dimen, so the method returns 0
        // instead of looking up a missing resource.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
