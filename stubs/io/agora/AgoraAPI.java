// Stand-in for the Agora signalling SDK's AgoraAPI: hands out the one signalling engine
// (AgoraAPIOnlySignal, stand-in) of the process.
package io.agora;

import android.content.Context;

public class AgoraAPI {
    private static AgoraAPIOnlySignal sInstance;

    /**
     * The context and app ID are ignored here, so the first call makes the one engine and later
     * calls return it whatever they pass. The SDK sets up its engine with the app ID.
     */
    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new AgoraAPIOnlySignal();
        }
        return sInstance;
    }
}
