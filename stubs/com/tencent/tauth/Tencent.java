// Stand-in for the QQ open SDK's Tencent: no QQ is reached here, so a share answers cancelled
// (onCancel, on the main thread). createInstance keeps the application context for Global.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.open.utils.Global;

public class Tencent {

    private Tencent() {
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        Global.setContext(context.getApplicationContext());
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        // Always answers cancelled; the real SDK opens QQ to share params.
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
    }
}
