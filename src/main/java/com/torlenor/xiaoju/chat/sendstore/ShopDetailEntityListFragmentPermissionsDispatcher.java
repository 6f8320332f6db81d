/*
 * Checks and requests fine and coarse location for the shop list fragment. When both are held it
 * calls locationPermission at once; otherwise it requests them under code 21. Results for that
 * code call locationPermission when granted, locationDeniedPermission when a rationale may still
 * be shown, and locationNeverAskPermission otherwise. Other request codes are ignored.
 */
package com.torlenor.xiaoju.chat.sendstore;

import permissions.dispatcher.PermissionUtils;

final class ShopDetailEntityListFragmentPermissionsDispatcher {
  private static final int REQUEST_LOCATIONPERMISSION = 21;

  private static final String[] PERMISSION_LOCATIONPERMISSION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private ShopDetailEntityListFragmentPermissionsDispatcher() {
  }

  static void locationPermissionWithPermissionCheck(ShopDetailEntityListFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LOCATIONPERMISSION)) {
      target.locationPermission();
    } else {
      target.requestPermissions(PERMISSION_LOCATIONPERMISSION, REQUEST_LOCATIONPERMISSION);
    }
  }

  static void onRequestPermissionsResult(ShopDetailEntityListFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOCATIONPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.locationPermission();
      } else {
        // No rationale after a denial means the user chose never to be asked again.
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
