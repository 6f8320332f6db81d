// Stand-in for the QQ open SDK's Global: the application context given to Tencent.createInstance
// (null before).
package com.tencent.open.utils;

import android.content.Context;

public final class Global {
    private static Context sContext;

    private Global() {
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
