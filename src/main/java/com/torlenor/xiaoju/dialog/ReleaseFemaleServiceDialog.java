/*
 * Full-screen guide that cannot be cancelled. The window is stretched to MATCH_PARENT, and the
 * content starts below the status bar because its RelativeLayout gets a top margin equal to the
 * status bar height.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.DeviceUtils;

public class ReleaseFemaleServiceDialog extends Dialog {

    public ReleaseFemaleServiceDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.female_guide);
        setContentView(R.layout.release_female_service_dialog);
        Window window = getWindow();
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The listener is optional; with null, know_btn has no handler and the user has no way to
        // close the dialog.
        if (null != onClickListener)
            findViewById(R.id.know_btn).setOnClickListener(onClickListener);
        RelativeLayout relativeLayout = findViewById(R.id.female_reg_guide_layout);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) relativeLayout
                .getLayoutParams();
        // The cast expects the RelativeLayout's parent to be a FrameLayout, and the margin is
        // applied only when layout params already exist.
        if (null != params) {
            params.topMargin = DeviceUtils.getStatusHeight(getContext());
            relativeLayout.setLayoutParams(params);
        }
    }
}
