// Stand-in for the Huawei HMS Agent's HMSAgent: no HMS service exists here, so connecting and
// asking for a push token both fail (on the main thread) and no token ever comes.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    /** The HMS service is missing on this device. */
    private static final int RESULT_NO_HMS = 1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HMSAgent() {
    }

    /**
     * The activity goes unused in this stub and the result is always RESULT_NO_HMS, unlike HMS,
     * which connects through the activity and can report 0.
     */
    public static void connect(Activity activity, final ConnectHandler handler) {
        MAIN.post(() -> handler.onConnect(RESULT_NO_HMS));
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(final GetTokenHandler handler) {
            MAIN.post(() -> handler.onResult(RESULT_NO_HMS));
        }
    }
}
