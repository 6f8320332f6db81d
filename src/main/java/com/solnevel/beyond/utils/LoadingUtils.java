/*
 * Holds the one dialog in a static field. Every show cancels the previous one first, so at most
 * one dialog is referenced.
 */
package com.solnevel.beyond.utils;

import android.app.Activity;
import android.content.Context;

import com.solnevel.beyond.dialog.LoadingDialog;

/**
 * One loading dialog for the whole app: {@link #show} replaces the one showing, {@link #cancel}
 * closes it.
 */
public class LoadingUtils {

    private static LoadingDialog sDialog;

    public static void show(Context context, String message) {
        cancel();
        // A finishing activity gets no dialog, and sDialog stays null after the cancel above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sDialog = new LoadingDialog.Builder(context).setMessage(message).create();
        // Back and outside taps don't close it; only cancel does.
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void cancel() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                try {
                    sDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its window is gone with its activity
                }
            }
            // Cleared even if dismiss failed, so the dialog is no longer held.
            sDialog = null;
        }
    }
}
