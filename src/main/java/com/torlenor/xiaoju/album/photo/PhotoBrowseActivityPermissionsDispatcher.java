/*
 * Gates a PhotoBrowseActivity action behind the read and write external storage permissions.
 * Callers go through storagePermissionWithPermissionCheck, which runs the action at once when both
 * are held and otherwise asks for them. The activity must pass its permission result to
 * onRequestPermissionsResult, where a full grant runs the action and a refusal may report
 * never-ask.
 */
package com.torlenor.xiaoju.album.photo;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PhotoBrowseActivityPermissionsDispatcher {
  /**
   * Request code that links the permission request to its result; results with any other code are
   * ignored.
   */
  private static final int REQUEST_STORAGEPERMISSION = 13;

  private static final String[] PERMISSION_STORAGEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PhotoBrowseActivityPermissionsDispatcher() {
  }

  static void storagePermissionWithPermissionCheck(PhotoBrowseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGEPERMISSION)) {
      target.storagePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(PhotoBrowseActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STORAGEPERMISSION:
        // Every entry in grantResults must be granted; one refusal takes the else branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.storagePermission();
        } else {
          // The never-ask callback fires only when no rationale should be shown; other refusals
          // are dropped without a callback.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGEPERMISSION)) {
            target.storageNeverAskPermission();
          }
        }
        break;
      default:
        break;
    }
  }
}
