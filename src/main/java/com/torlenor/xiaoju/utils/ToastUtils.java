/*
 * Shows a short toast with DatingApp.get() as the context. On the main thread it shows directly;
 * from any other thread it posts through a main-looper Handler, because a toast needs a looper
 * thread.
 */
package com.torlenor.xiaoju.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torlenor.xiaoju.DatingApp;

/**
 * Short toasts from any thread; an empty text shows nothing.
 */
public class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String text) {
        if (TextUtils.isEmpty(text) || DatingApp.get() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(DatingApp.get(), text, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DatingApp.get(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(int resId) {
        if (DatingApp.get() != null) {
            // The string is looked up on the calling thread; only the showing may be deferred.
            showToast(DatingApp.get().getString(resId));
        }
    }
}
