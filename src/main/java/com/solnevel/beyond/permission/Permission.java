/*
 * Constants only: each Group array lists the manifest permissions asked for together, ready to
 * pass to XPermissions.permission as varargs.
 */
package com.solnevel.beyond.permission;

import android.Manifest;

/**
 * Runtime permissions asked for together.
 */
public final class Permission {

    /**
     * Private, so the class is never instantiated; Group's constructor does the same.
     */
    private Permission() {
    }

    public static final class Group {

        private Group() {
        }

        public static final String[] LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
