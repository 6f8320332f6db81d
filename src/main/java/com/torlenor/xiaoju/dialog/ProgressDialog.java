/*
 * Non-cancelable dialog with a progress bar and a text line, which callers update through
 * setProgress and setText while it is shown.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbProgressDialogBinding;

public class ProgressDialog extends Dialog {

    protected VdbProgressDialogBinding mDialogBinding;

    public ProgressDialog(Context context) {
        super(context, R.style.confirm_dialog);
        mDialogBinding = VdbProgressDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mDialogBinding.progressBar.setTextColor(ContextCompat.getColor(context, R.color.black_40404e));
        // The maximum is 100, so values are on a 0 to 100 scale; setProgress(45) fills 45 of 100.
        mDialogBinding.progressBar.setMax(100);
        mDialogBinding.progressBar.setProgress(0);
    }

    /**
     * The value is passed on unchanged, with no clamping here.
     */
    public void setProgress(int progress) {
        mDialogBinding.progressBar.setProgress(progress);
    }

    public void setText(String text) {
        mDialogBinding.progresstext.setText(text);
    }

}
