/*
 * Runs permission checks for CusSpaceEditFragment in two flows: camera plus storage, and storage
 * alone. Each check method calls the fragment's action at once if every permission is already
 * held, otherwise it requests them under its own request code. onRequestPermissionsResult matches
 * that code, runs the action on grant, or calls the never-ask handler when denied without a
 * rationale to show. It relies on the fragment passing its permission results here.
 */
package com.torlenor.xiaoju.customer;

import permissions.dispatcher.PermissionUtils;

final class CusSpaceEditFragmentPermissionsDispatcher {
    /**
     * Request codes must differ so the result switch can tell the two flows apart.
     */
    private static final int REQUEST_CAMERASTORAGEPERMISSION = 9;

    /**
     * All three permissions must be granted for the camera flow to run.
     */
    private static final String[] PERMISSION_CAMERASTORAGEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_STORAGEPERMISSION = 10;

    private static final String[] PERMISSION_STORAGEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Private constructor; the class is used only through its static methods.
     */
    private CusSpaceEditFragmentPermissionsDispatcher() {
    }

    static void storagePermissionWithPermissionCheck(CusSpaceEditFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
            target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
        }
    }

    static void cameraStoragePermissionWithPermissionCheck(CusSpaceEditFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
            target.cameraStoragePermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);
        }
    }

    static void onRequestPermissionsResult(CusSpaceEditFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_CAMERASTORAGEPERMISSION:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.cameraStoragePermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERASTORAGEPERMISSION)) {
                target.cameraNeverAskPermission();
            }
            break;
        case REQUEST_STORAGEPERMISSION:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.storagePermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGEPERMISSION)) {
                target.storageNeverAskPermission();
            }
            break;
        // Request codes from other permission requests are ignored here.
        default:
            break;
        }
    }
}
