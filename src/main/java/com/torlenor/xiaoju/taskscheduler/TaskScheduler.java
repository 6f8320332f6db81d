/*
 * Holds one cached thread pool for background work and one Handler on the main looper.
 * runOnUIThread runs the work right away when already on the main thread and otherwise posts it.
 */
package com.torlenor.xiaoju.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared pool of background threads and hands work to the main thread.
 */
public class TaskScheduler {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * A cached pool creates threads as needed, reuses idle ones and has no upper limit on thread
     * count.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable finishes before this method returns; from any other
        // thread it is queued and the method returns at once.
        if (isMainThread()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}
