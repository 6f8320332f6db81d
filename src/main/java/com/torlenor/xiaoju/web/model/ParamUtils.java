/*
 * Static helpers with no shared state. bornPostParam turns form data into a parameter map, and the
 * getFunc methods build the JavaScript text that hands a result back to a page. The argument is
 * quoted with JSONObject.quote, so quotes, backslashes and line breaks in it cannot end the string
 * early. getFunc2 builds on getFunc and also escapes every non-ASCII character.
 */
package com.torlenor.xiaoju.web.model;

import android.text.TextUtils;

import com.torlenor.xiaoju.utils.UploadPhotoUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The server's "postData" strings ("k=v&k2=v2") as request parameters, and the JavaScript calls
 * that hand a result back to a page ("func('arg')").
 */
public class ParamUtils {

    /**
     * @param postData "k=v&k2=v2" (null or empty: no pairs)
     * @return the pairs; values are the text after each pair's last '='
     */
    public static HashMap<String, String> bornPostParam(String postData) {
        if (TextUtils.isEmpty(postData)) {
            // A new empty map, so callers can add to it or iterate over it without a null check.
            return new HashMap<>();
        }
        return UploadPhotoUtil.addPostParam(postData);
    }

    /**
     * @return "func()", or null when there is no function to call
     */
    public static String getFunc(String func) {
        return getFunc(func, null);
    }

    /**
     * @return "func(arg)" with arg as a JavaScript string literal ("func()" for a null arg), or
     * null when there is no function to call
     */
    public static String getFunc(String func, String arg) {
        if (TextUtils.isEmpty(func)) {
            return null;
        }
        // Example: func onOk with arg it's "ok" gives onOk("it's \"ok\"").
        return arg == null ? func + "()" : func + "(" + JSONObject.quote(arg) + ")";
    }

    /**
     * As {@link #getFunc(String, String)}, with every character past ASCII written as a \\u escape.
     */
    public static String getFunc2(String func, String arg) {
        String js = getFunc(func, arg);
        if (js == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(js.length());
        for (int i = 0; i < js.length(); i++) {
            char c = js.charAt(i);
            if (c < 128) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
