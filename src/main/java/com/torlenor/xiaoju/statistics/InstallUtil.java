/*
 * Decides whether the app was newly installed or installed over an older version, and reports a
 * new install to the server until a success reply is recorded. sendInstallInfoOrNot drives the
 * flow: initInstallStatus compares the running version code with the one stored through
 * KeyValueUtil and, on a change, persists the new status, both versions and a NOT_SEND flag.
 * sendInstallInfo then checks that flag and calls Apis.sendInstall. One shared instance caches the
 * status and send flag in fields, so stored values are re-read only while the cache holds 0.
 */
package com.torlenor.xiaoju.statistics;

import android.content.Context;

import com.anbetter.log.MLog;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;

public class InstallUtil implements IConstants {

    private static final String TAG = "InstallUtil";
    /**
     * Starts as NOT_INIT so the first sendInstallInfoOrNot loads it from storage.
     */
    private int installStatus;
    /**
     * Cached send flag; 0 means not loaded yet, so isSendInstallInfo reads storage again.
     */
    private int sendNoNot = 0;
    private KeyValueUtil keyValueUtil;
    /**
     * Created on the first get call; later calls return it and ignore their context argument.
     */
    private static InstallUtil mHelper;


    private InstallUtil(Context context) {
        this.keyValueUtil = KeyValueUtil.init(context);
        installStatus = NOT_INIT;
    }

    public static InstallUtil get(Context context) {
        if (null == mHelper)
            mHelper = new InstallUtil(context);
        return mHelper;
    }

    public void sendInstallInfoOrNot(int appVersionCode) {
        initInstallStatus(appVersionCode);
        // A NEW_INSTALL status kept from an earlier launch also triggers the send, so a report
        // whose reply was not OK is retried on a later launch.
        if (installStatus == NEW_INSTALL) {
            sendInstallInfo();
        } else if (installStatus == OVERLAP_INSTALL) {
            MLog.i(TAG, "overlap install.");
        }
    }

    // Compares the stored version with the running one; a stored version of 0 means a fresh install.
    private void initInstallStatus(int appVersionCode) {
        if (installStatus == NOT_INIT) {
            MLog.i(TAG, "there is no install status in memory cache, so get it");
            installStatus = keyValueUtil.getInstallCode();
            int preVersionCode = keyValueUtil.getVersionCode();
            // Example: stored 0 and running 5 gives NEW_INSTALL; stored 4 and running 5 gives
            // OVERLAP_INSTALL; equal codes keep the stored status and skip all writes.
            if (preVersionCode != appVersionCode) {
                MLog.i(TAG, "version is different");
                if (preVersionCode == 0) {
                    MLog.i(TAG, "new install");
                    installStatus = NEW_INSTALL;
                } else {
                    MLog.i(TAG, "overlap install");
                    installStatus = OVERLAP_INSTALL;
                }
                keyValueUtil.saveInStallCode(installStatus);
                keyValueUtil.savePreVersionCode(preVersionCode);
                keyValueUtil.saveVersionCode(appVersionCode);
                // Resetting to NOT_SEND lets sendInstallInfo report this version change.
                keyValueUtil.saveSendCode(NOT_SEND);
            }
        }
    }

    public void sendInstallInfo() {
        MLog.i(TAG, "sendInstallInfo method called.");
        if (!isSendInstallInfo()) {
            MLog.i(TAG, "not send install statistics to server");
            Apis.sendInstall(new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo data) {
                    // Only a non-null reply whose ok equals HttpRespondCode.OK marks the report
                    // sent; errors leave NOT_SEND, so a later call sends again.
                    if (data != null && data.ok == HttpRespondCode.OK) {
                        saveSendInstallInfo();
                    }
                }

                @Override
                public void onErrorResponse(Exception exception) {
                    exception.printStackTrace();
                }
            });
        } else {
            MLog.i(TAG, "has already send install statistics to server");
        }
    }

    private boolean isSendInstallInfo() {
        if (sendNoNot == 0) {
            sendNoNot = keyValueUtil.getSendCode();
        }
        // Anything other than NOT_SEND, including a stored 0, counts as already sent.
        return sendNoNot != IConstants.NOT_SEND;
    }

    private void saveSendInstallInfo() {
        // Changes the flag only from NOT_SEND, the value isSendInstallInfo had cached before the
        // request was made.
        if (sendNoNot == IConstants.NOT_SEND) {
            sendNoNot = IConstants.HAS_SEND;
            keyValueUtil.saveSendCode(IConstants.HAS_SEND);
        }
    }

}
