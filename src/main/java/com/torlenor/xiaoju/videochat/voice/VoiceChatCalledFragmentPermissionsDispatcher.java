package com.torlenor.xiaoju.videochat.voice;

import permissions.dispatcher.PermissionUtils;

final class VoiceChatCalledFragmentPermissionsDispatcher {
  private static final int REQUEST_CAMERAAUDIOPERMISSION = 28;

  /**
   * Despite the name, only microphone access is requested.
   */
  private static final String[] PERMISSION_CAMERAAUDIOPERMISSION = new String[] {"android.permission.RECORD_AUDIO"};

  private VoiceChatCalledFragmentPermissionsDispatcher() {
  }

  /**
   * Runs the action immediately if already granted, otherwise requests it under code 28.
   */
  static void cameraAudioPermissionWithPermissionCheck(VoiceChatCalledFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
      target.cameraAudioPermission();
    } else {
      target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
    }
  }

  static void onRequestPermissionsResult(VoiceChatCalledFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CAMERAAUDIOPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.cameraAudioPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION)) {
        target.cameraAudioNeverAskPermission();
      } else {
        target.cameraAudioPermissionDenied();
      }
      break;
      default:
      break;
    }
  }
}
