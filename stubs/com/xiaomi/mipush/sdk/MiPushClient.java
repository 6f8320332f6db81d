// Stand-in for the Xiaomi MiPush SDK's MiPushClient: no MiPush service exists here, so registering
// reaches nothing (no registration id, no message ever comes) and there are no MiPush
// notifications to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    /**
     * Does nothing; the real SDK registers with MiPush.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void clearNotification(Context context) {
    }
}
