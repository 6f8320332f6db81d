/*
 * Wraps a Runnable posted to a Handler so that it is dropped when a chosen lifecycle event of its
 * owner fires. The constructor registers the wrapper as a lifecycle observer, and it switches to
 * the UI thread when built on another thread. Running the wrapper executes the task and then
 * unregisters. If the target event comes first, the wrapper unregisters and removes itself from
 * the handler. Callers must post this delegate, not the original task.
 */
package com.torlenor.xiaoju.taskscheduler;

import android.os.Handler;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * task自动绑定页面levcycle代理类
 * mLifecycleOwner 页面生命周期
 * mTargetEvent    runnable终止任务的生命周期
 * mOriginRunnable 原任务
 */
public class LifecycleRunnableDelegate implements Runnable, GenericLifecycleObserver {
    private Runnable           mOriginRunnable;
    private LifecycleOwner     mLifecycleOwner;
    private Handler            mHandler;
    private Lifecycle.Event    mTargetEvent;

    LifecycleRunnableDelegate(final LifecycleOwner owner, final Handler handler, Lifecycle.Event targetEvent, Runnable originRunnable) {
        // A null task or owner leaves every field null, so no observer is added and run does
        // nothing.
        if (originRunnable == null || owner == null) {
            return;
        }
        mLifecycleOwner = owner;
        mOriginRunnable = originRunnable;
        mHandler = handler;
        mTargetEvent = targetEvent;
        if (TaskScheduler.isMainThread()) {
            mLifecycleOwner.getLifecycle().addObserver(LifecycleRunnableDelegate.this);
        } else {
            TaskScheduler.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    mLifecycleOwner.getLifecycle().addObserver(LifecycleRunnableDelegate.this);
                }
            });
        }
    }

    @Override
    public void run() {
        if (mOriginRunnable != null && mLifecycleOwner != null) {
            mOriginRunnable.run();
            mLifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == mTargetEvent ) {
            if (mLifecycleOwner != null) {
                mLifecycleOwner.getLifecycle().removeObserver(LifecycleRunnableDelegate.this);
            }

            // Removes only callbacks that were posted as this delegate object.
            mHandler.removeCallbacks(LifecycleRunnableDelegate.this);
        }
    }
}
