/*
 * Starts services while catching and logging any exception, so a refused start only writes an
 * error log line and the caller gets no sign of the failure.
 */
package com.torlenor.xiaoju.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.anbetter.log.MLog;

/**
 * Starts the app's services without letting a refused start (the app in the background, a
 * service the system won't start) crash the caller.
 */
public class ServiceUtils {

    private static final String TAG = "ServiceUtils";

    /**
     * For the services that go foreground in onCreate (push socket, location, download): from
     * Android O they must be started as foreground services.
     */
    public static void startServiceSafely(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A service started this way must call startForeground soon after it starts, or
                // the system stops it with an error.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            MLog.e(TAG, "startServiceSafely: " + e.getMessage());
        }
    }

    /**
     * For a plain background service (the message sender), started while the app is in front.
     */
    public static void startServiceSafely2(Context context, Intent intent) {
        try {
            // From Android O this throws IllegalStateException when the app is in the background;
            // the exception is caught and only logged.
            context.startService(intent);
        } catch (Exception e) {
            MLog.e(TAG, "startServiceSafely2: " + e.getMessage());
        }
    }
}
