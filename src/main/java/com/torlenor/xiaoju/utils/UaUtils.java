/*
 * Builds the pipe-separated ua string that identifies this client and device. getUa joins bornUa's
 * fields, a token from getToken, and the manufacturer and model. getToken reads the cookies OKGo
 * holds for the fixed API URL and syncs them through Utils.synCookies. It then extracts uid with
 * bornUidFromCookie and returns the MD5 of uid, device id, channel and a fixed salt.
 */
package com.torlenor.xiaoju.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.network.okhttp.OKGo;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * @ClassName: UaUtils
 * @Description: ua 相关工具类
 */
public class UaUtils {
    public static final String TAG = "UaUtils";

    // 客户端
    public static final int REQUEST_UA_CLIENT_CODE = 0;
    // Web页面
    public static final int REQUEST_UA_WEB_CODE = 1;

    /**
     * 手机厂家和型号，格式为 MANUFACTURER + "|" + MODEL
     */
    public static String getModel() {
        return Build.MANUFACTURER + "|" + Build.MODEL;
    }

    /**
     * 构建 ua 参数
     */
    public static String getUa(Context context, int requestCode) {
        StringBuffer sb = new StringBuffer();
        sb.append(bornUa(context, requestCode));
        sb.append(getToken(context));
        // bornUa already ends with "|", so the token becomes its own field, e.g.
        // "a|<os>|0|…|<lang>|<md5>|<maker>|<model>".
        sb.append("|" + Build.MANUFACTURER + "|" + Build.MODEL);
        return sb.toString();
    }

    /**
     * 构建 ua 参数
     * 根据客户端请求的类型不同，有不同的 ua
     */
    public static String bornUa(Context context, int requestCode) {
        StringBuffer sb = new StringBuffer();
        sb.append("a|");
        // android OS version
        sb.append(Build.VERSION.RELEASE + "|");
        // Takes REQUEST_UA_CLIENT_CODE or REQUEST_UA_WEB_CODE and writes the number as it is.
        sb.append(requestCode + "|");
        // apk version
        sb.append(DeviceUtils.getDatingVersion() + "|");
        // 渠道
        sb.append(DeviceUtils.getChannel(context) + "|");

        // 设备号
        sb.append(DeviceUtils.getDeviceId() + "|");
        // 屏幕宽
        sb.append(DensityUtil.getDisplayWidth(context) + "|");
        // 屏幕高
        sb.append(DensityUtil.getDisplayHeight(context) + "|");
        sb.append("0" + "|");
        // 系统语言
        sb.append(DeviceUtils.getSystemLanguage(context) + "|");

        return sb.toString();
    }

    /**
     * 根据 cookie 中的 uid 及客户端的相关信息生成 token（MD5）
     */
    public static String getToken(Context context) {
        HttpUrl cookieUrl = HttpUrl.parse("https://mapi.datingapp.example/method");
        List<Cookie> cookies = OKGo.get().getCookies(cookieUrl);

        // With no cookies, uid stays "" rather than "0", so the hashed input then starts with "|".
        String uid = "";
        if (cookies != null && cookies.size() > 0) {
            MLog.i(TAG, "cookies: " + cookies.size());

            // 同步 cookie
            Utils.synCookies(cookieUrl.host(), cookies);
            // The whole cookie list is searched as one string; if it has no "uid=", this yields
            // "0".
            uid = bornUidFromCookie(cookies.toString());
        }

        String nonDigitalToken =
                uid + "|" + DeviceUtils.getDeviceId() + "|"
                        + DeviceUtils.getChannel(context)
                        + "|YOUR_TOKEN_SALT";

        // MD5 加密
        return MD5Tool.getMD5(nonDigitalToken, false);
    }

    public static String bornUidFromCookie(String cookie) {
        if (TextUtils.isEmpty(cookie)) {
            return "0";
        }

        String uid = "0";
        int start = cookie.indexOf("uid=");
        if (start != -1) {
            cookie = cookie.substring(start);
            // Takes the text after the first "=" up to ";", so "uid=42; path=/" gives "42";
            // without a ";" it takes the rest of the string.
            int index = cookie.indexOf(';');
            if (index == -1) {
                uid = cookie.substring(cookie.indexOf('=') + 1);
            } else {
                uid = cookie.substring(
                        cookie.indexOf('=') + 1, cookie.indexOf(';'));
            }
            // A uid cookie whose value is "deleted" counts as no user.
            if ("deleted".equals(uid)) {
                uid = "0";
            }
        }
        return uid;
    }
}
