/*
 * Full-screen modal that cannot be cancelled; its only interaction is the caller's listener on
 * iv_image, which must dismiss it, since the dialog never does.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.torlenor.xiaoju.R;

public class CategoryMaskDialog extends Dialog {

  public CategoryMaskDialog(Context context, View.OnClickListener listener) {
    super(context, R.style.fullScreenDialog);
    setContentView(R.layout.category_mask_dialog);
    setCanceledOnTouchOutside(false);
    setCancelable(false);

    findViewById(R.id.iv_image).setOnClickListener(listener);
  }
}
