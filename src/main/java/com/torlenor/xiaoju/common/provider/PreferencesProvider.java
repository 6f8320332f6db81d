/*
 * Lets any process read and write one SharedPreferences file through ContentResolver.call instead
 * of opening the file itself. Each call names a method and passes a Bundle whose "key" entry picks
 * the preference. A write carries "value"; a read may carry "default_value" and gets its answer
 * back in a Bundle under "value".
 */
package com.torlenor.xiaoju.common.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * The provider behind PreferencesUtils (authority com.torlenor.xiaoju.lbs.provider): keeps its
 * strings in one SharedPreferences file, so every process reads what the location service wrote.
 * Answers the calls "put_string", "get_string" and "remove".
 */
public class PreferencesProvider extends ContentProvider {

    private SharedPreferences mPreferences;

    @Override
    public boolean onCreate() {
        mPreferences = getContext().getSharedPreferences("lbs_preferences", Context.MODE_PRIVATE);
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The key is read before the method is checked, so every call must send an extras Bundle.
        String key = extras.getString("key");
        if ("put_string".equals(method)) {
            // apply commits in the background, but a following get_string in this process already
            // sees the new value.
            mPreferences.edit().putString(key, extras.getString("value")).apply();
        } else if ("get_string".equals(method)) {
            Bundle result = new Bundle();
            result.putString("value", mPreferences.getString(key, extras.getString("default_value")));
            return result;
        } else if ("remove".equals(method)) {
            mPreferences.edit().remove(key).apply();
        }
        // Writes, removals and unknown method names all answer null; only get_string returns a
        // Bundle.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
