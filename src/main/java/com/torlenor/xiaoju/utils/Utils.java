/*
 * Static helpers that read system services, mostly through DatingApp.get(). Network checks go
 * through activeNetwork's NetworkInfo. The process helpers match ActivityManager's running
 * processes by pid or by name. The cookie helpers keep the network layer's cookies and the
 * WebView's CookieManager in step.
 */
package com.torlenor.xiaoju.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;

import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.network.okhttp.OKGo;

import java.util.List;

import okhttp3.Cookie;

/**
 * Network, process, phone-call and cookie helpers.
 */
public class Utils {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) DatingApp.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network gives null, which callers read as
        // offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * The connection type: "wifi", "2g", "3g", "4g", "5g", "mobile", or "none" when offline.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Only mobile connections are told apart by subtype; any other type that isn't Wi-Fi gives
        // "mobile".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // Subtypes not listed here also read as "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    /**
     * True while a phone call rings or is going on.
     */
    public static boolean isTelephonyCalling() {
        TelephonyManager tm = (TelephonyManager) DatingApp.get().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Reading the call state can throw SecurityException without the phone-state
            // permission; that case reads as not calling.
            return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or the network provider being on counts as location enabled.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isAliPayInstalled(Context context) {
        try {
            // NameNotFoundException means the package named here isn't installed.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getStatusBarHeight(Context context) {
        return DeviceUtils.getStatusHeight(context);
    }

    /**
     * The name of the process with the given pid, or null when it isn't found.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null service or list falls through to the check below.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // For this process on API 28 and up, Application.getProcessName answers without the
        // process list.
        if (pid == android.os.Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * Whether the app's main process (the one named after the package) is alive.
     */
    public static boolean inMainProcess() {
        Context context = DatingApp.get();
        String packageName = context.getPackageName();
        // The current process is checked first by pid. Failing that, any listed process named
        // exactly after the package counts, so a secondary process also answers true while the
        // main one runs.
        if (packageName.equals(getProcessName(context, android.os.Process.myPid()))) {
            return true;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (packageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hands the network layer's cookies for host on to the WebView.
     */
    public static void synCookies(String host, List<Cookie> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies must be accepted before setCookie stores them, and cookies must not be null.
        // Each okhttp Cookie is written in its toString form, and flush persists the store.
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(host, cookie.toString());
        }
        cookieManager.flush();
    }

    /**
     * Drops every cookie, the network layer's and the WebView's.
     */
    public static void clearCookie() {
        OKGo.get().clearCookies();
        CookieManager cookieManager = CookieManager.getInstance();
        // Passing null means no callback is wanted when the removal finishes; flush then persists
        // the store.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
