/*
 * Both methods get the InputMethodManager through the view's context and do nothing for a null
 * view.
 */
package com.solnevel.beyond.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for a view.
 */
public class KeyboardUtils {

    /**
     * Shows the keyboard for view, which should have the focus.
     */
    public static void open(View view) {
        InputMethodManager imm = inputMethodManager(view);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not one the user explicitly made.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard from the window that holds view.
     */
    public static void close(View view) {
        InputMethodManager imm = inputMethodManager(view);
        if (imm != null) {
            // The window token names the window to hide the keyboard from; a view that is not
            // attached has none.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static InputMethodManager inputMethodManager(View view) {
        if (view == null) {
            return null;
        }
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
