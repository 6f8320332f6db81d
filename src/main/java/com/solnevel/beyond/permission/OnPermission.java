package com.solnevel.beyond.permission;

import java.util.List;

/**
 * The answer to a permission request.
 */
public interface OnPermission {

    /**
     * @param granted the permissions granted
     * @param isAll   true when every permission asked for was granted
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * @param denied the permissions denied
     * @param quick  true when the system no longer asks (denied for good): only the app's
     *               settings page can grant them now
     */
    void noPermission(List<String> denied, boolean quick);
}
