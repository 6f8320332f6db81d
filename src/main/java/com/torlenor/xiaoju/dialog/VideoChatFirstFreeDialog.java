/*
 * Confirm dialog whose title, message, button labels and button actions are set through chained
 * setters that each return the dialog. The constructor inflates the data-binding layout, and every
 * setter writes into that binding. dismiss drops the binding, so any setter called afterwards does
 * nothing. The buttons have no click handlers until setOnCancelListener or setOnConfirmListener is
 * called.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbVideochatFirstfreeDialogBinding;

public class VideoChatFirstFreeDialog extends Dialog {

    private VdbVideochatFirstfreeDialogBinding mDialogBinding;

    public VideoChatFirstFreeDialog(Context context) {
        super(context, R.style.confirm_dialog);
        initView();
    }

    public void initView() {
        mDialogBinding = VdbVideochatFirstfreeDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * Hides both the cancel button and the divider between the buttons, leaving only confirm.
     */
    public VideoChatFirstFreeDialog onlyShowOK() {
        if (mDialogBinding != null && mDialogBinding.dividerVertical != null)
            mDialogBinding.dividerVertical.setVisibility(View.GONE);
        if (mDialogBinding != null && mDialogBinding.tvCancel != null)
            mDialogBinding.tvCancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * Null or empty text is ignored, and the title keeps its layout visibility. Otherwise the text
     * is set and the title is made visible.
     */
    public VideoChatFirstFreeDialog setTitle(String text) {
        if (mDialogBinding != null && mDialogBinding.tvTitle != null && !TextUtils.isEmpty(text)) {
            mDialogBinding.tvTitle.setText(text);
            mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public VideoChatFirstFreeDialog setMessage(String text) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null)
            mDialogBinding.tvMessage.setText(text);
        return this;
    }

    public VideoChatFirstFreeDialog setMessageGravity(int gravity) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null)
            mDialogBinding.tvMessage.setGravity(gravity);
        return this;
    }

    public VideoChatFirstFreeDialog setLeftTitle(String text) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) mDialogBinding.tvCancel.setText(text);
        return this;
    }

    public VideoChatFirstFreeDialog setRightTitle(String text) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) mDialogBinding.tvConfirm.setText(text);
        return this;
    }

    /**
     * A non-null listener receives the dialog and must dismiss it itself. A null listener makes
     * the button simply dismiss.
     */
    public VideoChatFirstFreeDialog setOnCancelListener(final OnCancelListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel(VideoChatFirstFreeDialog.this);
                    } else {
                        VideoChatFirstFreeDialog.this.dismiss();
                    }

                }
            });
        }
        return this;
    }

    /**
     * Same rule as the cancel side: a listener replaces the default dismiss rather than running
     * after it.
     */
    public VideoChatFirstFreeDialog setOnConfirmListener(final OnConfirmListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm(VideoChatFirstFreeDialog.this);
                    } else {
                        VideoChatFirstFreeDialog.this.dismiss();
                    }
                }
            });
        }
        return this;
    }

    /**
     * Clearing the binding after closing turns later setter calls into no-ops through their null
     * checks.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }


    public interface OnCancelListener {
        void onCancel(VideoChatFirstFreeDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(VideoChatFirstFreeDialog dialog);
    }
}
