/*
 * Works in two steps. locationPermissionWithPermissionCheck either calls locationPermission at
 * once or asks for both location permissions. The activity's onRequestPermissionsResult must then
 * pass the answer here, where request code 0 picks one of three MainActivity callbacks.
 */
package com.torlenor.xiaoju;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Routes the location-permission request of the main page, calling back into the activity once
 * permission is granted, denied, or permanently denied.
 */
final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_LOCATIONPERMISSION = 0;

  private static final String[] PERMISSION_LOCATIONPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private MainActivityPermissionsDispatcher() {
  }

  static void locationPermissionWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATIONPERMISSION)) {
      target.locationPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONPERMISSION, REQUEST_LOCATIONPERMISSION);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      // Other request codes are ignored.
      case REQUEST_LOCATIONPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.locationPermission();
        } else {
          // After a denial, no rationale to show means the system will not ask again, so the
          // never-ask callback runs.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATIONPERMISSION)) {
            target.locationNeverAskPermission();
          } else {
            target.locationDeniedPermission();
          }
        }
        break;
      default:
        break;
    }
  }
}
