/*
 * Saves a map service key and five service URLs into their AppConfig preference entries in one
 * call, each argument to its own entry.
 */
package com.torlenor.xiaoju.utils;

import com.torlenor.xiaoju.sharedpreference.AppConfig;

public class GaodeMapUtils {

    public static void setGaodeKey(String key, String searchUrl, String regeo, String geo, String convert, String driving) {

        AppConfig.amapKey.put(key);

        AppConfig.amapSearchUrl.put(searchUrl);

        AppConfig.amapRegeoUrl.put(regeo);

        AppConfig.amapGeoUrl.put(geo);

        AppConfig.amapConvertUrl.put(convert);

        AppConfig.amapDrivingUrl.put(driving);
    }
}
