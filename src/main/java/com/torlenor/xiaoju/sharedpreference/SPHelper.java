/*
 * Wraps one named SharedPreferences file. The file is opened from the app context on the first
 * prefs() call and reused after that; value() hands out typed SharedPreference objects bound to
 * this file.
 */
package com.torlenor.xiaoju.sharedpreference;

import android.content.SharedPreferences;

import com.torlenor.xiaoju.DatingApp;

/**
 * One SharedPreferences file of the app, opened on first use, that hands out typed entries.
 */
public class SPHelper {

    private final String mName;
    private final int mMode;
    private SharedPreferences mPrefs;

    public SPHelper(String name, int mode) {
        mName = name;
        mMode = mode;
    }

    /**
     * Synchronized so that calls racing on first use open the file once and every thread gets the
     * same instance; it is package-private, so only SharedPreference calls it.
     */
    synchronized SharedPreferences prefs() {
        if (mPrefs == null) {
            mPrefs = DatingApp.get().getSharedPreferences(mName, mMode);
        }
        return mPrefs;
    }

    /**
     * An entry stored under key; its type is the type of defValue (a null default stores a
     * String).
     */
    public <T> SharedPreference<T> value(String key, T defValue) {
        return new SharedPreference<>(this, key, defValue);
    }
}
