/*
 * Handles the camera and microphone permission flow for ServiceSkillFragment. The check call
 * either runs the action at once or asks for both permissions with a fixed request code. The
 * fragment forwards its result callback here, and the result picks the granted, permanently
 * denied, or denied handler.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import permissions.dispatcher.PermissionUtils;

final class ServiceSkillFragmentPermissionsDispatcher {

    /**
     * Request code that ties the permission result back to this flow. Results with any other code
     * are ignored.
     */
    private static final int REQUEST_CAMERAAUDIOPERMISSION = 17;

    private static final String[] PERMISSION_CAMERAAUDIOPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private ServiceSkillFragmentPermissionsDispatcher() {
    }

    /**
     * Both permissions must already be held for the action to run directly. Otherwise the action
     * waits for the system result.
     */
    static void cameraAudioPermissionWithPermissionCheck(ServiceSkillFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
            target.cameraAudioPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
        }
    }

    static void onRequestPermissionsResult(ServiceSkillFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERAAUDIOPERMISSION:
                // Each entry in grantResults must be granted. One denial sends the flow to the
                // denial branches.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraAudioPermission();
                } else {
                    // When no rationale should be shown after a denial, the user chose not to be
                    // asked again, so the never-ask handler runs instead of the plain denied one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION)) {
                        target.cameraAudioNeverAskPermission();
                    } else {
                        target.cameraAudioDeniedPermission();
                    }
                }
                break;
            default:
                break;
        }
    }
}
