/*
 * Counts activities started but not yet stopped; as an ActivityLifecycleCallbacks it must be
 * registered on the Application to see them.
 */
package com.torlenor.xiaoju.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app is in the foreground: gActivityVisible is true while at least one of its
 * activities is started.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public static boolean gActivityVisible = false;

    private int mStarted = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
        gActivityVisible = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        gActivityVisible = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Guarded so a stop with no counted start, as for an activity started before registration,
        // can't push the count below zero.
        if (mStarted > 0) {
            mStarted--;
        }
        // False only when every counted activity has stopped.
        gActivityVisible = mStarted > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
