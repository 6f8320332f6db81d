/*
 * Full-screen overlay that cannot be cancelled. The caller's listener on iv_image is the only exit
 * and is responsible for dismissing.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.torlenor.xiaoju.R;

public class PublishMaskDialog extends Dialog {

    public PublishMaskDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.fullScreenDialog);
        setContentView(R.layout.publish_mask_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.iv_image).setOnClickListener(onClickListener);
    }
}
