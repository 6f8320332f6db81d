/*
 * Gates five kinds of ChatFragment actions behind Android runtime permissions: location, camera
 * plus storage, camera, audio and storage. Each WithPermissionCheck method runs the fragment's
 * action at once when every listed permission is already held, and otherwise calls
 * requestPermissions with a code specific to that group. The fragment must pass its permission
 * result to onRequestPermissionsResult, which uses that code to run the action after a grant or,
 * in most groups, a never-ask handler. The class holds no state.
 */
package com.torlenor.xiaoju.chat;

import permissions.dispatcher.PermissionUtils;

final class ChatFragmentPermissionsDispatcher {
    /**
     * The request codes 4 to 8 tell the groups apart when a result comes back, so each must stay
     * distinct; each array lists permissions that must all be granted.
     */
    private static final int REQUEST_LOCATIONPERMISSION = 7;
    private static final String[] PERMISSION_LOCATIONPERMISSION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private static final int REQUEST_CAMERASTORAGEPERMISSION = 6;
    private static final String[] PERMISSION_CAMERASTORAGEPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_CAMERAPERMISSION = 5;
    private static final String[] PERMISSION_CAMERAPERMISSION = new String[]{"android.permission.CAMERA"};
    private static final int REQUEST_AUDIOPERMISSION = 4;
    private static final String[] PERMISSION_AUDIOPERMISSION = new String[]{"android.permission.RECORD_AUDIO"};
    private static final int REQUEST_STORAGEPERMISSION = 8;
    private static final String[] PERMISSION_STORAGEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private ChatFragmentPermissionsDispatcher() {
    }

    /**
     * If both location permissions are held, the action runs now; otherwise it can run later from
     * onRequestPermissionsResult under code 7.
     */
    static void locationPermissionWithPermissionCheck(ChatFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LOCATIONPERMISSION)) {
            target.locationPermission();
        } else {
            target.requestPermissions(PERMISSION_LOCATIONPERMISSION, REQUEST_LOCATIONPERMISSION);
        }
    }

    /**
     * This group needs camera plus read and write storage; if any one is missing, all three are
     * requested under code 6.
     */
    static void cameraStoragePermissionWithPermissionCheck(ChatFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
            target.cameraStoragePermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);
        }
    }

    static void cameraPermissionWithPermissionCheck(ChatFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAPERMISSION)) {
            target.cameraPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
        }
    }

    static void audioPermissionWithPermissionCheck(ChatFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_AUDIOPERMISSION)) {
            target.audioPermission();
        } else {
            target.requestPermissions(PERMISSION_AUDIOPERMISSION, REQUEST_AUDIOPERMISSION);
        }
    }

    static void storagePermissionWithPermissionCheck(ChatFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
            target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
        }
    }

    /**
     * Unknown request codes fall to default and are ignored, so results from the fragment's other
     * requests have no effect here.
     */
    static void onRequestPermissionsResult(ChatFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_AUDIOPERMISSION:
                // verifyPermissions needs every result granted. On a denial,
                // audioNeverAskPermission runs only when shouldShowRequestPermissionRationale
                // returns false; otherwise nothing is called.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.audioPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_AUDIOPERMISSION)) {
                    target.audioNeverAskPermission();
                }
                break;
            case REQUEST_CAMERAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAPERMISSION)) {
                    target.cameraNeverAskPermission();
                }
                break;
            case REQUEST_CAMERASTORAGEPERMISSION:
                // This group has only the grant branch, so a denial leads to no call back into the
                // fragment.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraStoragePermission();
                }
                break;
            case REQUEST_LOCATIONPERMISSION:
                // Same grant-or-never-ask handling as audio, using the location group and its
                // handler.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.locationPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATIONPERMISSION)) {
                    target.locationNeverAskPermission();
                }
                break;
            case REQUEST_STORAGEPERMISSION:
                // Same grant-or-never-ask handling as audio, using the storage group and its
                // handler.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.storagePermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGEPERMISSION)) {
                    target.storageNeverAskPermission();
                }
                break;
            default:
                break;
        }

    }
}
