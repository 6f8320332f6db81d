/*
 * Lets the user edit a video description in a text field with a live character counter, and
 * returns the text through a callback. The constructor builds the views and installs the text
 * watcher before filling in any existing content, so the counter reflects the prefilled text. Both
 * buttons close the keyboard, notify the listener, then dismiss.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.solnevel.beyond.utils.KeyboardUtils;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbEditVideoDescDialogBinding;

/**
 * 编辑视频描述弹窗组件
 */
public class EditVideoDescDialog extends Dialog {

    protected VdbEditVideoDescDialogBinding mDialogBinding;
    /**
     * Current length of the text field, kept in step by the text watcher.
     */
    private int totalCount;

    public EditVideoDescDialog(Context context, String content) {
        super(context, R.style.confirm_dialog);
        initView();
        // Set after initView so the watcher fires: content "abc" makes the counter read 3/10.
        if (!TextUtils.isEmpty(content)) {
            mDialogBinding.etMessage.setText(content);
        }
    }

    public void initView() {
        mDialogBinding = VdbEditVideoDescDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);

        totalCount = mDialogBinding.etMessage.getText().toString().length();
        // The starting text is empty here, so the counter opens at 0/10 until content or typing
        // updates it.
        if (totalCount == 0) {
            mDialogBinding.countText.setText("0/10");
        }

        mDialogBinding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the length over a fixed 10; for example, 7 characters reads
                // 7/10.
                totalCount = editable.length();
                mDialogBinding.countText.setText(totalCount + "/10");
            }
        });
        mDialogBinding.executePendingBindings();
    }

    /**
     * One listener serves both buttons. Each button dismisses the dialog itself, whether or not a
     * listener is given.
     */
    public EditVideoDescDialog setOnClickListener(final EditVideoDescDialog.OnClickListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.close(view);
                    if (listener != null) {
                        // Read before dismiss(), which nulls the binding.
                        String editable = mDialogBinding.etMessage.getText().toString();

                        listener.onConfirm(EditVideoDescDialog.this, editable);
                    }
                    dismiss();
                }
            });
        }

        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.close(view);
                    if (listener != null) {
                        listener.onCancel(EditVideoDescDialog.this);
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
        // Resets the counter value along with the binding.
        totalCount = 0;
    }

    public interface OnClickListener {
        void onCancel(EditVideoDescDialog dialog);

        void onConfirm(EditVideoDescDialog dialog, String inputText);
    }
}
