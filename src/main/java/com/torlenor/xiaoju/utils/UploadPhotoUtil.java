/*
 * Splits a query-style string such as "a=1&b=2" into a map, cutting each pair at its last "=", so
 * "k=x=y" gives key "k=x" and value "y"; pairs with no "=" are dropped.
 */
package com.torlenor.xiaoju.utils;

import java.util.HashMap;

/**
 * @ClassName: UploadPhotoUtil
 */
public class UploadPhotoUtil {

    public static HashMap<String, String> addPostParam(String postData) {
        HashMap<String, String> pMap = new HashMap<>();
        String[] params = postData.split("&");
        for (int i = 0; i < params.length; i++) {
            int end = params[i].lastIndexOf("=");
            if (end != -1) {
                pMap.put(params[i].substring(0, end), params[i].substring(end + 1));
            }
        }
        return pMap;
    }
}
