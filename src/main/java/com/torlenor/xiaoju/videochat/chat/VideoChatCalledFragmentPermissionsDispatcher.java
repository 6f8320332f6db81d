/*
 * Gates the called-side video chat fragment's camera and microphone work behind runtime
 * permissions. cameraAudioPermissionWithPermissionCheck runs the action at once if both are held,
 * otherwise it requests them. onRequestPermissionsResult, fed from the fragment's result callback,
 * routes the outcome to the granted, denied or never-ask handler.
 */
package com.torlenor.xiaoju.videochat.chat;

import permissions.dispatcher.PermissionUtils;

final class VideoChatCalledFragmentPermissionsDispatcher {

	/**
	 * Request code matched in onRequestPermissionsResult; results for any other code are ignored.
	 */
	private static final int REQUEST_CAMERAAUDIOPERMISSION = 26;

	private static final String[] PERMISSION_CAMERAAUDIOPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

	private VideoChatCalledFragmentPermissionsDispatcher() {
	}

	static void cameraAudioPermissionWithPermissionCheck(VideoChatCalledFragment target) {
		if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
			target.cameraAudioPermission();
		} else {
			target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
		}
	}

	static void onRequestPermissionsResult(VideoChatCalledFragment target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_CAMERAAUDIOPERMISSION:
			if (PermissionUtils.verifyPermissions(grantResults)) {
				target.cameraAudioPermission();
			} else {
				// After a denial, having no rationale to show means the user chose not to be asked
				// again, so the never-ask handler runs instead of the denied one.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION)) {
					target.cameraAudioNeverAskPermission();
				} else {
					target.cameraAudioPermissionDenied();
				}
			}
			break;
		default:
			break;
		}
	}
}
