/*
 * Dispatches each received broadcast to a static list of callbacks. Registration and dispatch
 * share one lock on that list, and every registered callback sees every intent.
 */
package com.torlenor.xiaoju;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Receives what the Huawei push service broadcasts (token, message, notification click) and hands
 * each intent to the callbacks registered while the main page lives.
 */
public class HuaweiPushRevicer extends BroadcastReceiver {

    private static final ArrayList<IPushCallback> sPushCallbacks = new ArrayList<>();

    public interface IPushCallback {
        void onReceive(Intent intent);
    }

    public static void registerPushCallback(IPushCallback callback) {
        synchronized (sPushCallbacks) {
            // Registering the same callback twice keeps one entry, so it is not called twice for
            // one intent.
            if (!sPushCallbacks.contains(callback)) {
                sPushCallbacks.add(callback);
            }
        }
    }

    public static void unRegisterPushCallback(IPushCallback callback) {
        synchronized (sPushCallbacks) {
            sPushCallbacks.remove(callback);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<IPushCallback> callbacks;
        synchronized (sPushCallbacks) {
            // The list is copied under the lock and the callbacks are called outside it, so a
            // callback may register or unregister during dispatch without a
            // ConcurrentModificationException.
            callbacks = new ArrayList<>(sPushCallbacks);
        }
        for (IPushCallback callback : callbacks) {
            callback.onReceive(intent);
        }
    }
}
