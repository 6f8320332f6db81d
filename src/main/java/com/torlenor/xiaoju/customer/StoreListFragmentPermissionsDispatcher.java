/*
 * Runs the store list fragment's location work only once both fine and coarse location permissions
 * are held. When they are missing, the check method requests them under code 25. The fragment must
 * pass its permission result to onRequestPermissionsResult. On a grant that method runs the work;
 * on a refusal it calls the never-ask-again handler if no rationale may be shown, and the denied
 * handler otherwise.
 */
package com.torlenor.xiaoju.customer;

import permissions.dispatcher.PermissionUtils;

final class StoreListFragmentPermissionsDispatcher {

    private static final int REQUEST_ONLOCATIONNEEDSPERMISSION = 25;

    private static final String[] PERMISSION_ONLOCATIONNEEDSPERMISSION =
            new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private StoreListFragmentPermissionsDispatcher() { }

    static void onLocationNeedsPermissionWithPermissionCheck(StoreListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONLOCATIONNEEDSPERMISSION)) {
             target.onLocationNeedsPermission();
        } else {
            target.requestPermissions(PERMISSION_ONLOCATIONNEEDSPERMISSION, REQUEST_ONLOCATIONNEEDSPERMISSION);
        }
    }

    static void onRequestPermissionsResult(StoreListFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONLOCATIONNEEDSPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) target.onLocationNeedsPermission();
                else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONLOCATIONNEEDSPERMISSION))
                    target.onLocationNeverAskAgain();
                else target.onLocationPermissionDenied();
                break;
            // Results for any other request code are ignored here.
            default:
                break;
        }
    }
}
