/*
 * Text-entry dialog with a title, an edit field and two buttons, set up through chained setters
 * that each return the dialog. setOnClickListener wires both buttons: confirm passes the typed
 * text to onConfirm, cancel calls onCancel, and both then dismiss. dismiss clears the binding,
 * after which the null checks turn every setter into a no-op. Only outside-touch cancel is
 * disabled, so back press still closes the dialog without calling the listener.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbSendMessageDialogBinding;

public class SendMessageDialog extends Dialog {

    protected VdbSendMessageDialogBinding mDialogBinding;

    public interface OnClickListener {
        /**
         * The message is the field's text exactly as typed, which may be empty.
         */
        void onConfirm(SendMessageDialog dialog, String message);

        void onCancel(SendMessageDialog dialog);
    }

    public SendMessageDialog(Context context) {
        super(context, R.style.confirm_dialog);
        initView();
    }

    public void initView() {
        mDialogBinding = VdbSendMessageDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * The title view is shown only for a non-empty title; otherwise its text and visibility stay
     * as they were.
     */
    public SendMessageDialog setTitle(String title) {
        if (mDialogBinding != null && mDialogBinding.tvTitle != null && !TextUtils.isEmpty(title)) {
            mDialogBinding.tvTitle.setText(title);
            mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Unlike setTitle, this writes the label as given, even when it is empty.
     */
    public SendMessageDialog setLeftTitle(String leftTitle) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setText(leftTitle);
        }
        return this;
    }

    public SendMessageDialog setRightTitle(String rightTitle) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setText(rightTitle);
        }
        return this;
    }

    /**
     * The listener may be null; in that case both buttons only dismiss. A later call replaces both
     * handlers.
     */
    public SendMessageDialog setOnClickListener(final OnClickListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            final VdbSendMessageDialogBinding binding = mDialogBinding;
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The text is read from the binding kept here, because dismiss sets the
                        // field to null.
                        String message = binding.etMessage.getText().toString();
                        listener.onConfirm(SendMessageDialog.this, message);
                    }
                    dismiss();
                }
            });
        }

        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel(SendMessageDialog.this);
                    }
                    dismiss();
                }
            });
        }

        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the binding here is why every setter checks for null and why the confirm
        // handler keeps its own reference.
        mDialogBinding = null;
    }
}
