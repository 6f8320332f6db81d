/*
 * A Runnable for TaskScheduler.execute whose run is final. run calls doInBackground on whatever
 * thread runs it, then hands either onSuccess with the result or onFail with anything thrown to
 * the main thread. By default onFail only logs the throwable.
 */
package com.torlenor.xiaoju.taskscheduler;

import com.anbetter.log.MLog;

/**
 * Work for TaskScheduler.execute: doInBackground runs on a worker thread, its result goes to
 * onSuccess on the main thread; a failure goes to onFail there.
 */
public abstract class Task<R> implements Runnable {

    public abstract R doInBackground() throws InterruptedException;

    public abstract void onSuccess(R result);

    public void onFail(Throwable throwable) {
        MLog.e(throwable);
    }

    @Override
    public final void run() {
        // When run itself is on the main thread, runOnUIThread calls onSuccess directly inside
        // this try, so an exception from onSuccess is caught below and onFail runs as well.
        try {
            final R result = doInBackground();
            TaskScheduler.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    onSuccess(result);
                }
            });
        } catch (final Throwable throwable) {
            TaskScheduler.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    onFail(throwable);
                }
            });
        }
    }
}
