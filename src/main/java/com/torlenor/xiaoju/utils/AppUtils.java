/*
 * Reads facts about the app's own package through the application instance from DatingApp.get():
 * label, version name and code, package name, icon and the UMENG_CHANNEL manifest meta-data value.
 * Each lookup asks PackageManager about its own package name. A NameNotFoundException is printed
 * and the method returns its fallback instead of throwing.
 */
package com.torlenor.xiaoju.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.torlenor.xiaoju.DatingApp;

public class AppUtils {

    /**
     * 获取应用名字
     *
     * @return android:label
     */
    public static String getAppName() {
        // Stays null if the package lookup fails.
        String name = null;
        PackageInfo packageInfo;
        try {
            packageInfo = DatingApp.get().getPackageManager().getPackageInfo(DatingApp.get().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // The label is resolved through the resource id in ApplicationInfo.labelRes.
            name = DatingApp.get().getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 获取应用版本名字
     */
    public static String getVersionName() {
        String versionName = null;
        PackageInfo packageInfo;
        try {
            packageInfo = DatingApp.get().getPackageManager().getPackageInfo(DatingApp.get().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取应用版本号
     */
    public static int getVersionCode() {
        // 1 is returned if the package lookup fails.
        int versionCode = 1;
        PackageInfo packageInfo;
        try {
            packageInfo = DatingApp.get().getPackageManager().getPackageInfo(DatingApp.get().getPackageName(), 0);
            // Reads the int versionCode field, so this value always fits in an int.
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取包名
     */
    public static String getPackageName() {
        return DatingApp.get().getPackageName();
    }

    /**
     * 获取应用图标
     */
    public static Drawable getIcon() {
        // Stays null if the package lookup fails.
        Drawable icon = null;
        PackageInfo packageInfo;
        try {
            packageInfo = DatingApp.get().getPackageManager().getPackageInfo(DatingApp.get().getPackageName(), 0);
            int rId = packageInfo.applicationInfo.icon;
            icon = DatingApp.get().getResources().getDrawable(rId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }


    public static String getAppMetaData() {
        // "gf" is returned when there is no PackageManager, no ApplicationInfo, no meta-data
        // Bundle or a failed lookup.
        String channelId = "gf";
        try {
            PackageManager packageManager = DatingApp.get().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(DatingApp.get()
                        .getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo == null || applicationInfo.metaData == null) {

                    return channelId;
                }
                // If a meta-data Bundle exists but has no UMENG_CHANNEL string, getString returns
                // null, so the result is null rather than "gf".
                channelId = applicationInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelId;
    }
}
