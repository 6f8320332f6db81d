/*
 * Throttles clicks and requests by comparing the current wall-clock time with the previous call's,
 * kept in two separate static fields so clicks and requests never affect each other. Every call
 * stores the new time even when it returns true, so taps every 400 ms keep failing the 500 ms
 * check.
 */
package com.torlenor.xiaoju.utils;

import com.anbetter.log.MLog;

public class ClickHelper {

    private static final String TAG = "ClickHelper";

    /**
     * Starting at -1 makes the first tick about the whole epoch time in milliseconds, so the first
     * call always returns false.
     */
    private static long lastTime = -1;
    private static long lastRequestTime = -1;

    public static boolean isRequestTooFast() {
        return isFastRequest(1000L);
    }

    public static boolean isFastRequest(long defValue) {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        long tick = currentTime - lastRequestTime;
        lastRequestTime = currentTime;
        MLog.i(TAG, "isFastRequest tick: " + tick);
        MLog.i(TAG, "isFastRequest defValue: " + defValue);
        if (tick < defValue) {
            flag = true;
        }
        return flag;
    }

    public static boolean isLongFastDoubleClick() {
        return isFastDoubleClick(600L);
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500L);
    }

    public static boolean isFastDoubleClick(long defValue) {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        long tick = currentTime - lastTime;
        lastTime = currentTime;
        MLog.i(TAG, "tick: " + tick);
        MLog.i(TAG, "defValue: " + defValue);
        if (tick < defValue) {
            flag = true;
        }
        return flag;
    }
}
