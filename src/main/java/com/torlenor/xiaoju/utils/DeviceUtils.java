/*
 * Static helpers about the screen, the hardware maker, the system and this install; most read
 * Android framework values directly. A navigation bar is inferred by comparing the full display
 * height with the app's usable height and the status bar. The device id is made once and kept in
 * AppConfig, so it stays the same across launches. Version code and channel come from the package
 * manager, falling back to 0 and "official".
 */
package com.torlenor.xiaoju.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.Locale;
import java.util.UUID;

/**
 * Facts about the device and this install: screen sizes, maker, system, ids, version and channel.
 */
public class DeviceUtils {

    public static int dipToPX(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dipToPX(Context context, int dip) {
        // Passes int arguments to the float version so both overloads round the same way.
        return dipToPX(context, (float) dip);
    }

    public static int getScreenWidth(Context context) {
        // The resources' display metrics give the app's usable area, which can leave out system
        // bars.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The whole display's height, system bars included.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Without a WindowManager it falls back to the usable height, which can leave out the
            // system bars.
            return getScreenHeight(context);
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    private static int systemDimen(Context context, String name) {
        // Looks up a framework dimension by name; a missing one gives 0.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    /**
     * Height of the navigation bar shown under the activity, 0 when it has none.
     */
    public static int getNavigatorHeight(Activity activity) {
        // The navigation bar height is returned only when hasNavigationBar detects a bar.
        return hasNavigationBar(activity) ? systemDimen(activity, "navigation_bar_height") : 0;
    }

    public static boolean hasNavigationBar(Activity activity) {
        // For example, real height 2340, usable height 2160 and status bar 80 leave 100, which is
        // above zero, so a bar is reported.
        return getRealScreenHeight(activity) - getScreenHeight(activity) - getStatusHeight(activity) > 0;
    }

    public static boolean isSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only a ready SIM counts; an absent or locked SIM, or no telephony service, gives false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemModel() {
        // Returns the same Build.MODEL as getDeviceModel.
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOS() {
        return "android";
    }

    public static String getSystemLanguage(Context context) {
        // The context is not read; the result is the language code of the default locale, such as
        // "zh".
        return Locale.getDefault().getLanguage();
    }

    private static boolean isMaker(String... names) {
        // Lowercasing with Locale.ROOT keeps matching the same in every locale; a name matches as
        // a substring of either maker or brand, so brand "Redmi" matches "redmi".
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (maker.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXiaomi() {
        return isMaker("xiaomi", "redmi");
    }

    public static boolean isHuawei() {
        return isMaker("huawei", "honor");
    }

    public static boolean isOppo() {
        return isMaker("oppo");
    }

    public static boolean isMeizu() {
        return isMaker("meizu");
    }

    public static boolean isMeitu() {
        return isMaker("meitu");
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Turns a null Android id into "", so callers can test it with isEmpty.
        return id == null ? "" : id;
    }

    /**
     * This install's device id: made once (from the Android id, or at random) and kept in
     * AppConfig.deviceId.
     */
    public static synchronized String getDeviceId() {
        String deviceId = AppConfig.deviceId.get();
        // An id is made only when none is stored or the stored one is empty; synchronized so that
        // two threads cannot each make and store a different id.
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = getAndroidId(DatingApp.get());
            // With no Android id, a random UUID with its dashes removed (32 hex characters) is
            // used; otherwise the MD5 of the Android id from MD5Tool.
            deviceId = TextUtils.isEmpty(androidId)
                    ? UUID.randomUUID().toString().replace("-", "")
                    : MD5Tool.getMD5(androidId);
            AppConfig.deviceId.put(deviceId);
        }
        return deviceId;
    }

    /**
     * The app's version code.
     */
    public static int getDatingVersion() {
        Context context = DatingApp.get();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find the app's own package, 0 is returned.
            return 0;
        }
    }

    /**
     * The distribution channel, from the manifest's meta-data "CHANNEL".
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // A meta-data value can be a number or a string; String.valueOf turns, for
                // example, the integer 100 into "100".
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the key is missing, has a null value or the lookup fails.
        return "official";
    }
}
