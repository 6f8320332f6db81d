/*
 * Stores, reads and removes string values by key through ContentResolver.call on a single provider
 * authority. Requests use the method names put_string, get_string and remove, with request Bundles
 * keyed key, value and default_value. Each operation has an overload that takes a Context and one
 * that takes the application context from DatingApp.get().
 */
package com.torlenor.xiaoju.common.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.torlenor.xiaoju.DatingApp;

public class PreferencesUtils {

    private static final Uri sUri = Uri.parse("content://com.torlenor.xiaoju.lbs.provider");

    /**
     * The Bundle returned by call is discarded, so the caller gets no confirmation that the write
     * happened.
     */
    public static void putString(String key, String value){
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("value", value);
        DatingApp.get().getApplicationContext().getContentResolver().call(sUri, "put_string", null, bundle);
    }

    /**
     * The default is only sent to the provider; on this side, a null reply Bundle or a reply
     * without value yields null, not defaultValue.
     */
    public static String getString(String key, String defaultValue){
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("default_value", defaultValue);
        Bundle result = DatingApp.get().getApplicationContext().getContentResolver().call(sUri, "get_string", null, bundle);
        if(result != null){
            return result.getString("value", null);
        } else {
            return null;
        }
    }


    public static void putString(Context context, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("value", value);
        context.getContentResolver().call(sUri, "put_string", null, bundle);

    }

    public static String getString(Context context, String key, String defaultValue) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("default_value", defaultValue);
        Bundle result = context.getContentResolver().call(sUri, "get_string", null, bundle);
        if (result != null) {
            return result.getString("value", null);
        } else {
            return null;
        }
    }

    /**
     * Sends only the key, and the provider's reply is ignored.
     */
    public static void remove(Context context, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        context.getContentResolver().call(sUri, "remove", null, bundle);

    }

    /**
     * Same as remove(Context, String), but uses the application context from DatingApp.get().
     */
    public static void remove(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        DatingApp.get().getApplicationContext().getContentResolver().call(sUri, "remove", null, bundle);
    }
}
