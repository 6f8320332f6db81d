/*
 * Does the same dispatch for a PublishFragment, with three permission flows: camera, camera plus
 * storage, and storage. Each check method runs the fragment's action when all listed permissions
 * are held, or else requests them. The fragment must forward its permission result to
 * onRequestPermissionsResult so the matching action or never-ask handler runs.
 */
package com.torlenor.xiaoju.customer.publish;

import permissions.dispatcher.PermissionUtils;

final class PublishFragmentPermissionsDispatcher {

    /**
     * Codes 14 to 16 keep this class's requests apart in the switch below. Any other request from
     * the same fragment that used one of these codes would also be routed here.
     */
    private final static int REQUEST_CAMERAPERMISSION = 14;

    private final static String[] PERMISSION_CAMERAPERMISSION = new String[]{"android.permission.CAMERA"};

    private PublishFragmentPermissionsDispatcher() {
    }

    /**
     * 获取相机权限
     */
    static void cameraPermissionWithPermissionCheck(PublishFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAPERMISSION)) {
            target.cameraPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
        }
    }

    private final static int REQUEST_CAMERASTORAGEPERMISSION = 15;

    /**
     * Camera plus storage read and write: if any of the three is missing, all three are requested
     * together.
     */
    private final static String[] PERMISSION_CAMERASTORAGEPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 获取拍照读写权限
     */
    static void cameraStoragePermissionWithPermissionCheck(PublishFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
            target.cameraStoragePermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);
        }
    }

    private final static int REQUEST_STORAGEPERMISSION = 16;

    private final static String[] PERMISSION_STORAGEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 获取读写权限
     */
    static void storagePermissionWithPermissionCheck(PublishFragment target) {
        // If the storage pair is already held, for example after a camera-plus-storage grant,
        // storagePermission runs without any system dialog.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
            target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
        }
    }

    /**
     * Called from the fragment's result callback. The switch needs only requestCode and
     * grantResults, not the permission names, because each code maps to one fixed array.
     */
    static void onRequestPermissionsResult(PublishFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraPermission();
                } else {
                    // A denial for which Android no longer offers a rationale is taken as
                    // never-ask-again and routed to cameraNeverAskPermission.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAPERMISSION)) {
                        target.cameraNeverAskPermission();
                    }
                }
                break;
            case REQUEST_CAMERASTORAGEPERMISSION:
                // A camera-plus-storage denial falls through without calling any fragment method.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraStoragePermission();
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
            // Unrecognised codes are ignored, so results of unrelated requests pass through
            // harmlessly.
            default:
                break;
        }
    }

}
