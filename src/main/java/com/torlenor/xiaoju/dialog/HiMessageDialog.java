/*
 * Shows a greeting input dialog with a live "n/30" character counter and chainable setters for
 * title, button labels and a listener. Confirm passes the typed text to the listener and closes
 * the dialog; cancel notifies the listener and always closes. The setters only work while the
 * binding exists, from construction until dismiss, so callers configure the dialog before showing
 * it.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbHiMessageDialogBinding;
import com.torlenor.xiaoju.utils.ToastUtils;

/**
 * 打招呼dialog
 */
public class HiMessageDialog extends Dialog {
    protected VdbHiMessageDialogBinding mDialogBinding;
    /**
     * Mirrors the current text length, and only for the counter display. The 30 is shown but not
     * enforced by this code.
     */
    private int totalCount;

    public HiMessageDialog(Context context) {
        super(context, R.style.confirm_dialog);
        initView();
    }

    public void initView() {
        mDialogBinding = VdbHiMessageDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        totalCount = mDialogBinding.etMessage.getText().toString().length();
        // If the field starts non-empty, the counter keeps its layout text until the first edit
        // triggers afterTextChanged.
        if (totalCount == 0) {
            mDialogBinding.countText.setText("0/30");
        }
        mDialogBinding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                totalCount = s.length();
                // For example, typing "hello" makes s.length() 5 and the counter reads "5/30".
                mDialogBinding.countText.setText(totalCount + "/30");
                mDialogBinding.executePendingBindings();
            }
        });
    }

    public HiMessageDialog setTitle(String title) {
        // The title view is only revealed when a non-empty title is given, so calling with null or
        // "" leaves it as laid out.
        if (mDialogBinding != null && mDialogBinding.tvTitle != null && !TextUtils.isEmpty(title)) {
            mDialogBinding.tvTitle.setText(title);
            mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public HiMessageDialog setLeftTitle(String left) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setText(left);
        }
        return this;
    }

    public HiMessageDialog setRightTitle(String right) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setText(right);
        }
        return this;
    }

    /**
     * Overwrites both button listeners each time it is called, so only the last listener is used.
     */
    public HiMessageDialog setOnClickListener(final OnClickListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, confirm does nothing at all, not even dismiss, while
                    // cancel still dismisses.
                    if (listener != null) {
                        String message = mDialogBinding.etMessage.getText().toString();
                        // Empty input shows a toast and keeps the dialog open. Whitespace-only
                        // text is not empty by TextUtils.isEmpty and is passed on.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast("请输入打招呼的信息");
                            return;
                        }
                        // The listener runs before dismiss, so it can still read the dialog; the
                        // binding is cleared right after.
                        listener.onConfirm(HiMessageDialog.this, message);
                        dismiss();
                    }
                }
            });
        }
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel(HiMessageDialog.this);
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
        mDialogBinding = null;
        totalCount = 0;
    }

    /**
     * This nested interface hides the OnClickListener that Dialog inherits from DialogInterface,
     * so the plain name refers to this one inside this class.
     */
    public interface OnClickListener {
        void onConfirm(HiMessageDialog dialog, String message);

        void onCancel(HiMessageDialog dialog);
    }

}
