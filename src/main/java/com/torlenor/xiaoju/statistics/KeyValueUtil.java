/*
 * Persists the install-tracking integers (previous version, current version, install status and
 * send flag) in a private preference store named installConfig. init returns one shared instance,
 * and its constructor binds a handle for each key with 0 as the fallback. The getters and savers
 * read or write those handles. InstallUtil relies on the 0 fallback to detect a first install.
 */
package com.torlenor.xiaoju.statistics;

import android.content.Context;

import com.torlenor.xiaoju.sharedpreference.SPHelper;
import com.torlenor.xiaoju.sharedpreference.SharedPreference;

public class KeyValueUtil implements IConstants {

    private static KeyValueUtil sInstance;
    private static String SpName = "installConfig";
    private SPHelper sPrefs;

    private static String preVersionKey = "preVersion";
    private static String versionKey = "version";
    private static String installStatusKey = "installStatus";
    private static String sendInstallOrNotInfoKey = "sendInstallOrNotInfo";

    /**
     * Static handles are reassigned by every constructor call, so an instance made with new
     * replaces the handles the shared instance uses.
     */
    public static SharedPreference<Integer> preVersion;
    public static SharedPreference<Integer> version;
    public static SharedPreference<Integer> installStatusCode;
    public static SharedPreference<Integer> sendInstallOrNotInfo;

    public KeyValueUtil(Context context) {
        createSP(context);
    }

    private void createSP(Context context) {
        sPrefs = new SPHelper(SpName, Context.MODE_PRIVATE);
        // A default of 0 equals NOT_INIT for the status and, for version, marks that no version
        // was stored yet.
        installStatusCode = sPrefs.value(installStatusKey, 0);
        preVersion = sPrefs.value(preVersionKey, 0);
        version = sPrefs.value(versionKey, 0);
        sendInstallOrNotInfo = sPrefs.value(sendInstallOrNotInfoKey, 0);
    }

    public static KeyValueUtil init(Context context) {

        if (sInstance == null) {
            // Later calls return this instance whatever context they pass.
            sInstance = new KeyValueUtil(context.getApplicationContext());
        }

        return sInstance;
    }

    public int getPreVersionCode(){
        return preVersion.get();
    }
    public void savePreVersionCode(int code){
        preVersion.put(code);
    }

    public int getVersionCode(){
        return version.get();
    }
    public void saveVersionCode(int code){
        version.put(code);
    }

    public int getInstallCode(){
        return installStatusCode.get();
    }

    public void saveInStallCode(int code){
        installStatusCode.put(code);
    }

    public int getSendCode(){
        return sendInstallOrNotInfo.get();
    }

    public void saveSendCode(int code){
        sendInstallOrNotInfo.put(code);
    }

}
