/*
 * Wraps one named, private-mode Android SharedPreferences file with typed getters and setters,
 * each of which looks the file up again through the Context it is given. Instances come only from
 * the two factory methods: one names the file after the caller's prefix, the other uses the
 * default name "config". Each put method writes one key and calls commit, so it blocks until the
 * write is done and returns whether it succeeded. Each short getter forwards to its three-argument
 * form with a fixed default.
 */
package com.torlenor.xiaoju.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    /**
     * File name used by the no-argument factory.
     */
    private static String DEFAULT_PREFERENCE_NAME = "config";
    /**
     * Every getSharedPreferences call reads this field, and it is public and not final, so
     * reassigning it sends later reads and writes to a different file.
     */
    public String preferenceName;

    private PreferencesUtils(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    /**
     * The prefix becomes the whole file name; nothing is added to it.
     */
    public static PreferencesUtils createInstance(String prefix) {
        return new PreferencesUtils(prefix);
    }

    public static PreferencesUtils createInstance() {
        return new PreferencesUtils(DEFAULT_PREFERENCE_NAME);
    }

    /**
     * Returns the file itself so callers can batch several edits and choose apply, as
     * SocketConfigUtil does.
     */
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public boolean putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously and reports success, unlike apply, which returns at once
        // without a result.
        return editor.commit();
    }

    public String getString(Context context, String key) {
        // A missing key reads as null.
        return getString(context, key, null);
    }

    public String getString(Context context, String key, String defValue) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        String value = settings.getString(key, defValue);
        return value;
    }

    public boolean putInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public int getInt(Context context, String key) {
        // A missing key reads as -1, which cannot be told apart from a stored -1.
        return getInt(context, key, -1);
    }

    public int getInt(Context context, String key, int defValue) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        int value = settings.getInt(key, defValue);
        return value;
    }

    public boolean putLong(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public long getLong(Context context, String key, long defValue) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        long value = settings.getLong(key, defValue);
        return value;
    }

    public boolean putFloat(Context context, String key, float value) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public float getFloat(Context context, String key) {
        // The int -1 widens to -1.0f as the default.
        return getFloat(context, key, -1);
    }

    public float getFloat(Context context, String key, float defValue) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        float value = settings.getFloat(key, defValue);
        return value;
    }

    public boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, key, false);
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        boolean value = settings.getBoolean(key, defValue);
        return value;
    }

}
