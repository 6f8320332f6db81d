/*
 * Builds a confirm dialog from a data-bound layout and configures it through chained setters that
 * each return the dialog. The binding is created once in the constructor. Each setter writes to it
 * only while it is non-null, and dismiss() clears it, so setters called after dismissal do
 * nothing. Set text and listeners before show(). When a listener is attached, the click is handed
 * to it and the dialog stays open until the listener dismisses it.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbConfirmDialog2Binding;

/**
 * 公共弹窗控件
 */
public class ConfirmDialog2 extends Dialog {

    /**
     * Views of the inflated layout. The field is null after dismiss(), which is why every setter
     * checks it first.
     */
    protected VdbConfirmDialog2Binding mDialogBinding;

    public ConfirmDialog2(Context context) {
        super(context, R.style.confirm_dialog);
        initView();
    }

    public void initView() {
        mDialogBinding = VdbConfirmDialog2Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        // Taps outside the window don't close the dialog.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Single-button mode: hides the cancel text and the divider between the two buttons, leaving
     * only the confirm button.
     */
    public ConfirmDialog2 onlyShowOK() {
        if (mDialogBinding != null && mDialogBinding.dividerVertical != null) {
            mDialogBinding.dividerVertical.setVisibility(View.GONE);
        }

        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * A null or empty title is ignored, so the title view keeps whatever visibility the layout
     * gives it. A non-empty title is set and made visible.
     */
    public ConfirmDialog2 setTitle(String title) {
        if (mDialogBinding != null && mDialogBinding.tvTitle != null && !TextUtils.isEmpty(title)) {
            mDialogBinding.tvTitle.setText(title);
            mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * The Spanned overload keeps styled text, such as bold or colored spans, in the message.
     */
    public ConfirmDialog2 setMessage(Spanned message) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setText(message);
        }

        return this;
    }

    public ConfirmDialog2 setMessage(String message) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setText(message);
        }

        return this;
    }

    public ConfirmDialog2 setMessageGravity(int gravity) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setGravity(gravity);
        }

        return this;
    }

    /**
     * Left is the cancel view and right is the confirm view.
     */
    public ConfirmDialog2 setLeftTitle(String leftTitle) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setText(leftTitle);
        }

        return this;
    }

    public ConfirmDialog2 setRightTitle(String rightTitle) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setText(rightTitle);
        }

        return this;
    }

    /**
     * Replaces the cancel click handler. A non-null listener receives the dialog and must dismiss
     * it itself; passing null makes the button just dismiss.
     */
    public ConfirmDialog2 setOnCancelListener(final OnCancelListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCancel(ConfirmDialog2.this);
                    } else {
                        dismiss();
                    }
                }
            });
        }

        return this;
    }

    /**
     * Same contract as the cancel listener, on the confirm button: the listener owns dismissal,
     * and null means dismiss only.
     */
    public ConfirmDialog2 setOnConfirmListener(final OnConfirmListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onConfirm(ConfirmDialog2.this);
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
        super.dismiss();
        // Drops the binding, so later setter calls on this instance become no-ops.
        mDialogBinding = null;
    }

    public interface OnConfirmListener {
        void onConfirm(ConfirmDialog2 dialog);
    }

    public interface OnCancelListener {
        void onCancel(ConfirmDialog2 dialog);
    }
}
