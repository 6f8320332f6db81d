/*
 * Puts four WebFragment actions behind runtime permissions. Each ...WithPermissionCheck call runs
 * its action at once if every listed permission is already held. Otherwise it asks the fragment to
 * request them under a fixed request code. The fragment must pass its permission result to
 * onRequestPermissionsResult. That method maps the code back to the same action when all grants
 * succeed. When the system would no longer show a rationale, it calls a never-ask callback
 * instead.
 */
package com.torlenor.xiaoju.web;

import permissions.dispatcher.PermissionUtils;

final class WebFragmentPermissionsDispatcher {
    /**
     * This list is identical to the camera-storage list below. The two differ only by request code
     * and by which fragment method runs on success, and both call cameraNeverAsk on a permanent
     * denial.
     */
    private static final String[] PERMISSION_CAMERAPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Codes 30 to 33 must stay distinct so that onRequestPermissionsResult can tell the four
     * requests apart.
     */
    private static final int REQUEST_CAMERAPERMISSION = 30;

    private static final String[] PERMISSION_CAMERASTORAGEPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_CAMERASTORAGEPERMISSION = 31;

    private static final String[] PERMISSION_RECORDPERMISSION = new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_RECORDPERMISSION = 32;

    private static final String[] PERMISSION_STORAGEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_STORAGEPERMISSION = 33;

    /**
     * Private, so the class is used only through its static methods.
     */
    private WebFragmentPermissionsDispatcher() {
    }

    static void recordPermissionWithPermissionCheck(WebFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_RECORDPERMISSION)) {
            target.recordPermission();
        } else {
            // Requesting through the fragment sends the answer to the fragment's own result
            // callback, which must forward it here.
            target.requestPermissions(PERMISSION_RECORDPERMISSION, REQUEST_RECORDPERMISSION);
        }
    }

    static void cameraStoragePermissionWithPermissionCheck(WebFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
            target.cameraStoragePermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);
        }
    }

    static void cameraPermissionWithPermissionCheck(WebFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAPERMISSION)) {
            target.cameraPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
        }
    }

    static void storagePermissionWithPermissionCheck(WebFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
            target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
        }
    }

    /**
     * verifyPermissions is true only when every grant result is PERMISSION_GRANTED. For example,
     * if the user denies the camera and ticks "don't ask again", no rationale is due and
     * cameraNeverAsk runs. A plain denial still allows a rationale, so no callback runs.
     */
    static void onRequestPermissionsResult(WebFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAPERMISSION)) {
                    target.cameraNeverAsk();
                }
                break;

            case REQUEST_CAMERASTORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraStoragePermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERASTORAGEPERMISSION)) {
                    target.cameraNeverAsk();
                }
                break;

            case REQUEST_RECORDPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.recordPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECORDPERMISSION)) {
                    target.recordNeverAskPermission();
                }
                break;

            case REQUEST_STORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.storagePermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGEPERMISSION)) {
                    target.storageNeverAskPermission();
                }
                break;

            default:
                // Request codes not issued by this class are ignored.
                break;
        }
    }
}
