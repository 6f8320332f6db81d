/*
 * Checks typed input by pattern.
 */
package com.torlenor.xiaoju.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression.
 */
public class RegexUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean verifyPhone(String phone) {
        // Surrounding spaces are trimmed before matching; null or empty is false.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }
}
