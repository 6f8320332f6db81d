/*
 * Non-cancelable overlay whose only exit is the caller's listener on tv_know, which has to dismiss
 * the dialog itself.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.torlenor.xiaoju.R;

public class Publish2MaskDialog extends Dialog {

    public Publish2MaskDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.confirm_dialog);
        setContentView(R.layout.release_mask_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.tv_know).setOnClickListener(onClickListener);
    }
}
