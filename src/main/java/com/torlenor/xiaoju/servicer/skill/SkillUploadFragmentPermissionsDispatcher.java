/*
 * Runs the camera, storage and camera-plus-audio actions of SkillUploadFragment only once their
 * permissions are granted. Each WithPermissionCheck method calls the action at once if every
 * permission in its group is held, and otherwise asks the fragment to request that group under the
 * group's own request code. The result must then reach onRequestPermissionsResult, which maps the
 * code back to its group and either runs the action, reports a permanent denial, or does nothing.
 */
package com.torlenor.xiaoju.servicer.skill;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class SkillUploadFragmentPermissionsDispatcher {
    /**
     * The request codes 22, 23 and 24 must differ, because the result switch tells the groups
     * apart by code alone.
     */
    private static final int REQUEST_CAMERAAUDIOPERMISSION = 22;

    private static final String[] PERMISSION_CAMERAAUDIOPERMISSION = new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private static final int REQUEST_CAMERAPERMISSION = 23;

    private static final String[] PERMISSION_CAMERAPERMISSION = new String[] {Manifest.permission.CAMERA};

    private static final int REQUEST_STORAGEPERMISSION = 24;

    private static final String[] PERMISSION_STORAGEPERMISSION = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SkillUploadFragmentPermissionsDispatcher() {
    }

    static void cameraPermissionWithPermissionCheck(@NonNull SkillUploadFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAPERMISSION)) {
            target.cameraPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
        }
    }

    static void storagePermissionWithPermissionCheck(@NonNull SkillUploadFragment target) {
        // Both storage permissions must be held; if either one is missing, both are requested
        // together.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
            target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
        }
    }

    static void cameraAudioPermissionWithPermissionCheck(@NonNull SkillUploadFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
            target.cameraAudioPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
        }
    }

    /**
     * grantResults carries one entry for each permission in the requested group, and
     * verifyPermissions passes only when all of them are granted.
     */
    static void onRequestPermissionsResult(@NonNull SkillUploadFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERAAUDIOPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraAudioPermission();
                } else {
                    // A denial with no rationale to show is treated as never-ask-again and goes to
                    // the fragment's NeverAsk method; a denial where a rationale can still be
                    // shown calls nothing.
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
            case REQUEST_STORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.storagePermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGEPERMISSION)) {
                        target.storageNeverAskPermission();
                    }
                }
                break;
            // Codes from any other request are ignored.
            default:
                break;
        }
    }
}
