/*
 * Lets recording start only when CAMERA and RECORD_AUDIO are both held; if they are missing it
 * requests them with code 27. The fragment forwards the result here, which either resumes
 * recording on a full grant or calls cameraAudioNeverAskPermission when no rationale may be shown.
 */
package com.torlenor.xiaoju.servicer;

import permissions.dispatcher.PermissionUtils;

final class VideoListFrangmentPermissionsDispatcher {
  private static final int REQUEST_CAMERAAUDIOPERMISSION = 27;

  private static final String[] PERMISSION_CAMERAAUDIOPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private VideoListFrangmentPermissionsDispatcher() {
  }

  static void cameraAudioPermissionWithPermissionCheck(VideoListFrangment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
      target.cameraAudioPermission();
    } else {
      target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
    }
  }

  static void onRequestPermissionsResult(VideoListFrangment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CAMERAAUDIOPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.cameraAudioPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION)) {
        target.cameraAudioNeverAskPermission();
      }
      break;
      default:
      break;
    }
  }
}
