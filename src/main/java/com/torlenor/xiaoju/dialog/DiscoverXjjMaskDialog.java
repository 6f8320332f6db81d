/*
 * Wraps the discover_xjj_mask_dialog layout in the fullScreenDialog style and gives the caller's
 * click listener to its iv_image view.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.torlenor.xiaoju.R;

/**
 * Full-screen guide mask that back and outside taps don't close; the listener on iv_image must
 * dismiss it.
 */
public class DiscoverXjjMaskDialog extends Dialog {

    public DiscoverXjjMaskDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.fullScreenDialog);
        setContentView(R.layout.discover_xjj_mask_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // This must come after setContentView because findViewById searches that content; the
        // listener receives the tapped image view, not the dialog.
        findViewById(R.id.iv_image).setOnClickListener(onClickListener);
    }
}
