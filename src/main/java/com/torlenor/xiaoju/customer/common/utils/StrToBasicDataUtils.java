/*
 * Turns numeric strings into float or double, giving 0 for null, empty or unparsable input, so
 * callers cannot tell a real zero from a bad value.
 */
package com.torlenor.xiaoju.customer.common.utils;

import android.text.TextUtils;

/**
 * Reads numbers the server sends as strings ("2.5", "39.9042"); a missing or malformed value
 * reads as 0.
 */
public class StrToBasicDataUtils {

    public static float strToFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            // Surrounding spaces are trimmed first, so " 2.5 " reads as 2.5.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static double strToDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
