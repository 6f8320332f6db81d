/*
 * Gates ServiceSpaceEditFragment.storagePermission behind read and write external storage. The
 * check method calls it at once when both permissions are held and otherwise requests them under
 * code 18. The fragment must forward its permission result to onRequestPermissionsResult, which
 * calls storagePermission only when every result is granted; a denial does nothing further.
 */
package com.torlenor.xiaoju.servicer;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ServiceSpaceEditFragmentPermissionsDispatcher {
    private static final int REQUEST_STORAGEPERMISSION = 18;
    private static final String[] PERMISSION_STORAGEPERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ServiceSpaceEditFragmentPermissionsDispatcher() {
    }
    static void storagePermissionWithPermissionCheck(ServiceSpaceEditFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
                target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);        }
    }

    static void onRequestPermissionsResult(ServiceSpaceEditFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.storagePermission();
                }
                break;
            // Other request codes fall through untouched, so code 18 must not be reused for
            // another request in this fragment.
            default:
                break;
                }
            }
}
