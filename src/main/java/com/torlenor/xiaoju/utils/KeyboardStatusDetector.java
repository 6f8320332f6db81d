/*
 * Reports the soft keyboard's height by watching global layout passes of an activity's window.
 * registerActivity stores the activity and, on API 19 and up, adds the layout listener to its
 * decor view. On each pass the listener compares the real screen height with the bottom of the
 * visible window frame and hands the gap to the listener given to setSoftKeyVisibilityListener.
 * unregisterActivity removes the layout listener but keeps the stored activity.
 */
package com.torlenor.xiaoju.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardStatusDetector {

    private KeyboardVisibilityListener mVisibilityListener;

    private Activity activity;

    public KeyboardStatusDetector registerActivity(Activity activity) {
        this.activity = activity;
        if (this.activity != null) {
            View decorView = this.activity.getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        }
        return this;
    }

    /**
     * Must get the same activity that was registered, since the listener is removed from that
     * activity's decor view.
     */
    public void unregisterActivity(Activity activity) {
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        }
    }


    public void setSoftKeyVisibilityListener(KeyboardVisibilityListener listener) {
        this.mVisibilityListener = listener;
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            try {
                if (activity == null) {
                    return;
                }
                View rootView = activity.getWindow().getDecorView();
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int originHeight = DeviceUtils.getRealScreenHeight(activity);
                // Stays 0 if no listener is set, and the callback is then skipped anyway.
                int keyboardHeight = 0;
                if (mVisibilityListener != null) {
                    boolean hasNavigationBar = DeviceUtils.hasNavigationBar(activity);
                    if (hasNavigationBar) {
                        int navigatorBarHeight = DeviceUtils.getNavigatorHeight(activity);
                        // The navigation bar height is subtracted too, so a hidden keyboard reads
                        // about zero; e.g. screen 2340, frame bottom 2214, bar 126 gives 0.
                        int heightDifference = originHeight - r.bottom - navigatorBarHeight;
                        keyboardHeight = heightDifference;
                    } else {
                        int heightDifference = originHeight - r.bottom;
                        keyboardHeight = heightDifference;
                    }
                }
                if (mVisibilityListener != null)
                    mVisibilityListener.onVisibilityChanged(keyboardHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Called on every layout pass with the latest height, even when it has not changed.
     */
    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(int mKeyboardHeight);
    }

}
