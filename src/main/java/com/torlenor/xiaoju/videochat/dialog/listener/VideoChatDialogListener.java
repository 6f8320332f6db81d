/*
 * Pair of callbacks for a dialog being shown and being dismissed.
 */
package com.torlenor.xiaoju.videochat.dialog.listener;

public interface VideoChatDialogListener {
    void onShow();

    void onDismiss();
}
