/*
 * Callback a dialog calls with the one of its two buttons that was pressed.
 */
package com.torlenor.xiaoju.web.listener;

/**
 * The button of a two-button dialog that was tapped.
 */
public interface IDialogListener {

    void onPositiveClick();

    void onNegativeClick();
}
