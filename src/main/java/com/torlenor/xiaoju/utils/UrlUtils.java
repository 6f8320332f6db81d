/*
 * Text helpers for URLs and request bodies: reading an asset file, adding the ua and isMiui query
 * parameters to a URL, and turning a flat JSON object into key=value pairs joined by "&".
 */
package com.torlenor.xiaoju.utils;

import android.content.Context;
import android.text.TextUtils;

import com.anbetter.log.MLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: UrlUtils
 */
public class UrlUtils {
    private static final String TAG = "UrlUtils";

    /**
     * read text file from assets
     */
    public static String getFromAssets(Context context, String fileName) {
        String Result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            // Lines are joined with no separator, so "a\nb" becomes "ab"; any read failure returns
            // null.
            while ((line = bufReader.readLine()) != null)
                Result += line;
            bufReader.close();
            inputReader.close();
            return Result;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

    public static String bornWithUaUrl(Context context, String url, int requestCode){
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // The ua is added only when "_ua" is absent, after "?" or "&" depending on whether the URL
        // already has a query.
        if (!url.contains("_ua") && !url.contains("?")) {
            url = new StringBuilder(url)
                    .append("?")
                    .append("_ua=")
                    .append(UaUtils.getUa(context, requestCode)).toString();
        } else if (!url.contains("_ua") && url.contains("?")) {
            url = new StringBuilder(url)
                    .append("&")
                    .append("_ua=")
                    .append(UaUtils.getUa(context, requestCode)).toString();
        }

        if (!url.contains("isMiui")) {
            url = new StringBuilder(url).append("&").append("isMiui=").toString();
        }
        return url;
    }

    /**
     * 生成post请求的url参数
     */
    public static String bornPostParam(String mReqParam) {
        MLog.i(TAG, "mReqParam: " + mReqParam);
        // Empty input yields null; text not wrapped in braces is returned unchanged.
        if (TextUtils.isEmpty(mReqParam)) {
            return null;
        }
        boolean first = true;
        if (mReqParam.startsWith("{") && mReqParam.endsWith("}")) {
            StringBuffer stringBuffer = new StringBuffer();
            try {
                JSONObject obj = new JSONObject(mReqParam);
                Iterator<?> it = obj.keys();
                String key = null;
                String value = null;
                while (it.hasNext()) {
                    key = it.next().toString();
                    value = obj.get(key).toString();
                    if (!first) {
                        stringBuffer.append("&");
                    } else {
                        first = false;
                    }
                    // Values use JSONObject's toString and are not URL-encoded, so {"a":1,"b":"x"}
                    // gives "a=1&b=x", in key iteration order.
                    stringBuffer.append(key + "=" + value);
                }
            } catch (JSONException e) {
                // After a parse error, the result is whatever pairs were collected so far,
                // possibly an empty string.
                e.printStackTrace();
            }
            mReqParam = stringBuffer.toString();
        }
        return mReqParam;
    }

}
