// Stand-in for the Alipay SDK's PayTask: no Alipay is reached here, so every payment ends unpaid,
// as cancelled by the user (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_USER_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once and ignores both arguments, whereas the SDK's payV2 blocks while the payment
     * runs.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_USER_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
