/*
 * Checks and requests fine and coarse location for LbsAct under request code 11, and routes the
 * outcome to one of three LbsAct callbacks. A grant restarts location. A denial goes to
 * locationDeniedPermission when a rationale may still be shown, and to locationNeverAskPermission
 * when it may not.
 */
package com.torlenor.xiaoju.chat.sendmap;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LbsActPermissionsDispatcher {
    private static final int REQUEST_LOCATIONPERMISSION = 11;
    private static final String[] PERMISSION_LOCATIONPERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private LbsActPermissionsDispatcher() {
    }

    static void locationPermissionWithPermissionCheck(@NonNull LbsAct target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATIONPERMISSION)) {
            target.locationPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONPERMISSION, REQUEST_LOCATIONPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull LbsAct target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATIONPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.locationPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATIONPERMISSION)) {
                    target.locationNeverAskPermission();
                } else {
                    target.locationDeniedPermission();
                }
                break;
            default:
                break;
        }
    }
}
