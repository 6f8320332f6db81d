/*
 * Full-screen guide overlay that back press and outside touch cannot close. It dismisses itself
 * when ll_layout is tapped, so callers pass no listener.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torlenor.xiaoju.R;

public class PublishDatingMaskDialog extends Dialog {

    public PublishDatingMaskDialog(Context context) {
        super(context, R.style.fullScreenDialog);
        //获取Dialog的Window
        Window window = getWindow();
        //获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        //一定要重新设置, 才能生效
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        //设置生效
        window.setAttributes(attributes);
        setContentView(R.layout.publish_dating_mask_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // This handler is the only way the dialog closes, because both cancel paths are turned off
        // just above.
        findViewById(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
