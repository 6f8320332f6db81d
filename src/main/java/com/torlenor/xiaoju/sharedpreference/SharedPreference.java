/*
 * Reads and writes one key of an SPHelper file. The runtime class of the default picks the typed
 * getter, and the runtime class of the value picks the typed putter. Writes go through apply, so
 * get sees them at once while the disk write happens later.
 */
package com.torlenor.xiaoju.sharedpreference;

import android.content.SharedPreferences;

/**
 * One typed value of an SPHelper file: String, Integer, Long, Boolean or Float, read back as its
 * default while unset.
 */
public class SharedPreference<T> {

    private final SPHelper mHelper;
    private final String mKey;
    private final T mDefValue;

    SharedPreference(SPHelper helper, String key, T defValue) {
        mHelper = helper;
        mKey = key;
        mDefValue = defValue;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        SharedPreferences prefs = mHelper.prefs();
        // An unset key returns the default object itself; for example, a null default with nothing
        // stored gives null.
        if (!prefs.contains(mKey)) {
            return mDefValue;
        }
        Object value;
        // The getter is chosen from the default's type, not from what is stored, so a value
        // written with another type makes the SharedPreferences getter throw ClassCastException.
        if (mDefValue instanceof Integer) {
            value = prefs.getInt(mKey, (Integer) mDefValue);
        } else if (mDefValue instanceof Long) {
            value = prefs.getLong(mKey, (Long) mDefValue);
        } else if (mDefValue instanceof Boolean) {
            value = prefs.getBoolean(mKey, (Boolean) mDefValue);
        } else if (mDefValue instanceof Float) {
            value = prefs.getFloat(mKey, (Float) mDefValue);
        } else {
            value = prefs.getString(mKey, (String) mDefValue);
        }
        // The unchecked cast holds only when T is the boxed type that matches the default.
        return (T) value;
    }

    public void put(T value) {
        SharedPreferences.Editor editor = mHelper.prefs().edit();
        // A null value removes the key, so the next get returns the default.
        if (value == null) {
            editor.remove(mKey);
        } else if (value instanceof Integer) {
            editor.putInt(mKey, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(mKey, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(mKey, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(mKey, (Float) value);
        } else {
            // Any other type is stored as its String.valueOf text; for example, a Double 1.5 is
            // stored as "1.5" and can be read back only as a String.
            editor.putString(mKey, String.valueOf(value));
        }
        editor.apply();
    }

    public void remove() {
        mHelper.prefs().edit().remove(mKey).apply();
    }
}
