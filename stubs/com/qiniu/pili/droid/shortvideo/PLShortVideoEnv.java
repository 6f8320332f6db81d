// Stand-in for the Qiniu short video SDK's PLShortVideoEnv: the SDK's licence check. No licence
// server is reached here, so the check always answers refused.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PLShortVideoEnv {
    private static final int ERROR_AUTH_REFUSED = -1;

    private PLShortVideoEnv() {
    }

    public static void checkAuthentication(Context context, final a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(ERROR_AUTH_REFUSED));
    }
}
