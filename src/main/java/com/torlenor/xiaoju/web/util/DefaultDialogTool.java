/*
 * Builds, shows and returns a platform AlertDialog in one call, so the caller gets a dialog
 * already on screen. A button press closes the dialog first and then tells the listener. Button
 * colours are applied only after the dialog is shown.
 */
package com.torlenor.xiaoju.web.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;

import com.torlenor.xiaoju.web.listener.IDialogListener;

/**
 * Plain two-button message dialogs (a page's showConfirm, the upgrade prompt).
 */
public class DefaultDialogTool {

    /**
     * Shows a dialog with both buttons; it closes only through them.
     */
    public static AlertDialog createWebDialog(Context context, String msg, String positive, String negative,
                                              IDialogListener listener) {
        // An empty or null negative label falls back to the default text. The dialog has no
        // colours, shows the negative button and is not cancelable, so the back key and outside
        // taps do nothing.
        return createWebDlg(context, msg, positive, TextUtils.isEmpty(negative) ? "取消" : negative,
                null, null, true, false, listener);
    }

    /**
     * Shows a message dialog.
     *
     * @param positiveColor  colour of the positive button ("#RRGGBB"), null for the default
     * @param negativeColor  colour of the negative button, null for the default
     * @param showNegative   whether the negative button shows
     * @param cancelable     whether back or a tap outside closes it
     */
    public static AlertDialog createWebDlg(Context context, String msg, String positive, String negative,
                                           String positiveColor, String negativeColor, boolean showNegative,
                                           boolean cancelable, final IDialogListener listener) {
        // The same cancelable flag governs the back key here and outside taps below.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the listener runs, so the listener runs
                        // with this dialog already closing.
                        dialog.dismiss();
                        // A null listener is allowed, and the button then only closes the dialog.
                        if (listener != null) {
                            listener.onPositiveClick();
                        }
                    }
                });
        // Without this the dialog has a single button, and the negative label and colour are
        // ignored.
        if (showNegative) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onNegativeClick();
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        // Colours are set after show because AlertDialog creates its buttons only when it is
        // shown. Before that, getButton returns null.
        setColor(dialog, DialogInterface.BUTTON_POSITIVE, positiveColor);
        setColor(dialog, DialogInterface.BUTTON_NEGATIVE, negativeColor);
        return dialog;
    }

    /**
     * Does nothing for an empty colour or a missing button, such as a hidden negative. A string
     * Color.parseColor rejects, such as "#12345", leaves the default colour instead of throwing.
     */
    private static void setColor(AlertDialog dialog, int which, String color) {
        if (!TextUtils.isEmpty(color) && dialog.getButton(which) != null) {
            try {
                dialog.getButton(which).setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
