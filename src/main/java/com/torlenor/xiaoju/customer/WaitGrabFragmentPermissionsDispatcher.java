/*
 * Runs the wait-grab fragment's camera-and-audio work only once both CAMERA and RECORD_AUDIO are
 * held, and otherwise requests them under code 29. The fragment must pass its permission result to
 * onRequestPermissionsResult. On a grant that method runs the work; on a refusal it calls the
 * never-ask handler if no rationale may be shown, and the denied handler otherwise.
 */
package com.torlenor.xiaoju.customer;

import permissions.dispatcher.PermissionUtils;

final class WaitGrabFragmentPermissionsDispatcher {

    private static final int REQUEST_CAMERAAUDIOPERMISSION = 29;

    private static final String[] PERMISSION_CAMERAAUDIOPERMISSION =
            new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private WaitGrabFragmentPermissionsDispatcher() { }

    static void cameraAudioPermissionWithPermissionCheck(WaitGrabFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
             target.cameraAudioPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
        }
    }

    static void onRequestPermissionsResult(WaitGrabFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERAAUDIOPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) target.cameraAudioPermission();
                else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION))
                    target.cameraAudioNeverAskPermission();
                else target.cameraAudioDeniedPermission();
                break;
            // Results for any other request code are ignored here.
            default:
                break;
        }
    }
}
