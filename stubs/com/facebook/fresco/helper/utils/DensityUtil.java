// Stand-in for the Fresco helper library's DensityUtil (com.facebook.fresco.helper.utils):
// dp-to-pixel conversion and screen size, read from the display metrics.
package com.facebook.fresco.helper.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** Converts dp to whole pixels, rounded to the nearest pixel. */
    public static int dipToPixels(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** Same conversion as {@link #dipToPixels}, under the other name the app calls. */
    public static int dip2px(Context context, float dip) {
        return dipToPixels(context, dip);
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
