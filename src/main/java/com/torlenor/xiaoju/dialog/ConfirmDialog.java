/*
 * Base confirm dialog with a message, an optional title and two buttons, configured through
 * chained setters that each return this. tvConfirm is the left button and tvCancel the right one;
 * onlyShowOK hides tvCancel and the divider to leave a single button. Every setter checks the
 * binding first, so calls made after dismiss() change nothing.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbConfirmDialogBinding;

public class ConfirmDialog extends Dialog {

    /**
     * Protected so subclasses can reach the views; null after dismiss().
     */
    protected VdbConfirmDialogBinding mDialogBinding;

    public interface OnConfirmListener {
        void onConfirm(ConfirmDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(ConfirmDialog dialog);
    }

    /**
     * The views are inflated here, so the setters work right after construction and before show().
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);
        initView();
    }

    /**
     * Touches outside never close the dialog; the back key still can unless setCancelable(false)
     * is called, as the share sheet's install prompts do.
     */
    public void initView() {
        mDialogBinding = VdbConfirmDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    public ConfirmDialog onlyShowOK() {
        if (mDialogBinding != null && mDialogBinding.dividerVertical != null) {
            mDialogBinding.dividerVertical.setVisibility(View.GONE);
        }

        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Only a non-empty title is applied, and applying it also makes tvTitle visible; an empty or
     * null title leaves the view as the layout has it.
     */
    public ConfirmDialog setTitle(String title) {
        if (mDialogBinding != null && mDialogBinding.tvTitle != null && !TextUtils.isEmpty(title)) {
            mDialogBinding.tvTitle.setText(title);
            mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The Spanned overload keeps styling and spans in the message.
     */
    public ConfirmDialog setMessage(Spanned message) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setText(message);
        }
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setText(message);
        }
        return this;
    }

    /**
     * Takes android.view.Gravity flags for the message text.
     */
    public ConfirmDialog setMessageGravity(int gravity) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setGravity(gravity);
        }
        return this;
    }

    public ConfirmDialog setLeftTitle(String text) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setText(text);

        }
        return this;
    }

    public ConfirmDialog setRightTitle(String text) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setText(text);
        }
        return this;
    }

    /**
     * A null listener makes the button dismiss; a non-null one must dismiss the dialog itself if
     * it should close. Until this runs, this class sets no click handler on the button.
     */
    public ConfirmDialog setOnCancelListener(final OnCancelListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel(ConfirmDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
        }
        return this;
    }

    /**
     * Same contract as setOnCancelListener, applied to tvConfirm.
     */
    public ConfirmDialog setOnConfirmListener(final OnConfirmListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm(ConfirmDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
        }
        return this;
    }

    @Override
    public void dismiss() {
        // Drops only the binding reference; the content view and its click handlers stay, so a
        // dialog shown again keeps its earlier setup but ignores further setter calls.
        super.dismiss();
        mDialogBinding = null;
    }

}
