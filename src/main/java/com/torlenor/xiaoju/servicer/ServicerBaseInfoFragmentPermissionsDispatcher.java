/*
 * Gates two actions of ServicerBaseInfoFragment behind runtime permissions: camera plus storage
 * under request code 19, and storage alone under code 20. Each check method runs its action at
 * once when every permission is already held, and otherwise requests them. The fragment must pass
 * its permission result to onRequestPermissionsResult. There, a full grant runs the matching
 * action, while a denial calls the matching never-ask method only when no rationale should be
 * shown.
 */
package com.torlenor.xiaoju.servicer;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ServicerBaseInfoFragmentPermissionsDispatcher {
    private static final int REQUEST_CAMERASTORAGEPERMISSION = 19;
    private static final String[] PERMISSION_CAMERASTORAGEPERMISSION = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_STORAGEPERMISSION = 20;
    private static final String[] PERMISSION_STORAGEPERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ServicerBaseInfoFragmentPermissionsDispatcher() {
    }
    static void cameraStoragePermissionWithPermissionCheck(ServicerBaseInfoFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
                target.cameraStoragePermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);        }
    }
    static void storagePermissionWithPermissionCheck(ServicerBaseInfoFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
                target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);        }
    }

    static void onRequestPermissionsResult(ServicerBaseInfoFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERASTORAGEPERMISSION:
                // verifyPermissions needs every entry granted, so granting storage but refusing
                // the camera counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraStoragePermission();
                } else {
                    // After a denial, a false rationale check means the system will not prompt
                    // again, so the fragment is told through the never-ask method instead; a
                    // denial that still allows a rationale does nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERASTORAGEPERMISSION)) {
                            target.cameraNeverAskPermission();
                    }
                }
                break;
            case REQUEST_STORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.storagePermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGEPERMISSION)) {
                            target.storageNeverAskPermission();
                    }
                }
                break;
            // Unknown request codes are ignored, so codes 19 and 20 must not clash with other
            // requests this fragment makes.
            default:
                break;
                }
            }
}
