/*
 * Routes the runtime permission requests of an AgainOrderFragment. Each check method runs the
 * fragment's matching action at once when every permission in its array is already held; otherwise
 * it asks the system for them under its own request code. The grant arrives later, so the fragment
 * must pass its permission-result callback on to onRequestPermissionsResult. That method maps the
 * code back to the same action, or to a never-ask handler.
 */
package com.torlenor.xiaoju.customer.publish;

import permissions.dispatcher.PermissionUtils;

final class AgainOrderFragmentPermissionsDispatcher {

    /**
     * Request codes 0 to 3 must stay distinct within this class, because
     * onRequestPermissionsResult tells the four flows apart only by this number.
     */
    private final static int REQUEST_CAMERAAUDIOPERMISSION = 0;

    /**
     * Both camera and audio must be held; if either one is missing, the whole array is requested.
     */
    private final static String[] PERMISSION_CAMERAAUDIOPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    /**
     * Holds only static helpers, so no instance is ever created.
     */
    private AgainOrderFragmentPermissionsDispatcher() {
    }

    /**
     * When the permissions are granted, cameraAudioPermission runs synchronously. When they are
     * not, the method returns right away, and the action runs later, if at all, from
     * onRequestPermissionsResult with code 0.
     */
    static void cameraAudioPermissionWithPermissionCheck(AgainOrderFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
            target.cameraAudioPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
        }
    }

    private final static int REQUEST_CAMERAPERMISSION = 1;

    private final static String[] PERMISSION_CAMERAPERMISSION = new String[]{"android.permission.CAMERA"};

    /**
     * 获取相机权限
     */
    static void cameraPermissionWithPermissionCheck(AgainOrderFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAPERMISSION)) {
            target.cameraPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
        }
    }

    private final static int REQUEST_CAMERASTORAGEPERMISSION = 2;

    private final static String[] PERMISSION_CAMERASTORAGEPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 获取拍照读写权限
     */
    static void cameraStoragePermissionWithPermissionCheck(AgainOrderFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
            target.cameraStoragePermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);
        }
    }

    private final static int REQUEST_STORAGEPERMISSION = 3;

    private final static String[] PERMISSION_STORAGEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 获取读写权限
     */
    static void storagePermissionWithPermissionCheck(AgainOrderFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
            target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
        }
    }

    /**
     * requestCode must be the value a check method above passed to requestPermissions.
     * grantResults is verified as a whole, so one denied entry out of three counts as a denial of
     * the whole flow.
     */
    static void onRequestPermissionsResult(AgainOrderFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERAAUDIOPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraAudioPermission();
                } else {
                    // A denial with no rationale left to show is treated as a never-ask-again
                    // state and reported through cameraAudioNeverAskPermission. A plain denial
                    // that can still be asked again calls nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION)) {
                        target.cameraAudioNeverAskPermission();
                    }
                }
                break;
            case REQUEST_CAMERAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAPERMISSION)) {
                        target.cameraNeverAskPermission();
                    }
                }
                break;
            // For camera plus storage, a denial calls no fragment method at all, whatever the
            // rationale state.
            case REQUEST_CAMERASTORAGEPERMISSION:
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
            // Codes from other requests the fragment makes fall through here and are ignored, so
            // the fragment can forward every result.
            default:
                break;
        }
    }

}
