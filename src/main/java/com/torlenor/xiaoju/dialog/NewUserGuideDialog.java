/*
 * Shows a full-screen guide overlay that neither back press nor an outside touch can close, so the
 * caller's listener on tv_know is the only exit and must dismiss the dialog itself.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;

public class NewUserGuideDialog extends Dialog {

    public NewUserGuideDialog(Context context, View.OnClickListener onClickListener) {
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
        setContentView(R.layout.new_user_guide_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.tv_know).setOnClickListener(onClickListener);
        ImageView iv_02 = (ImageView) findViewById(R.id.iv_02);
        //显示男 或者 女
        if (AppConfig.sex.get() == Constants.SEX_FEMALE && !UserManager.get().isServicer()) {
            // Both conditions must hold for iv_02 to show: the stored sex equals
            // Constants.SEX_FEMALE and UserManager reports no servicer role. In every other case
            // iv_02 is set to GONE, so it takes no space.
            iv_02.setVisibility(View.VISIBLE);
        } else {
            iv_02.setVisibility(View.GONE);
        }
    }
}
