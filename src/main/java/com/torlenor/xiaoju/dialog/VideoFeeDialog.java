/*
 * Shows a fee message with a tip checkbox and two buttons. The chat button reports whether the tip
 * box is checked through OnVideoClickListener.onConfirm, then dismisses. The cancel button only
 * dismisses.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbVideoFeeDialogBinding;

import io.reactivex.functions.Consumer;

public class VideoFeeDialog extends Dialog {
    private VdbVideoFeeDialogBinding mBinding;

    /**
     * onVideoClickListener may be null, in which case the chat button just closes the dialog.
     */
    public VideoFeeDialog(Context context, String message, OnVideoClickListener onVideoClickListener) {
        super(context, R.style.confirm_dialog);
        mBinding = VdbVideoFeeDialogBinding.inflate(LayoutInflater.from(context));
        mBinding.tvMessage.setText(message);
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);
        RxView.clicks(mBinding.tvChat, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (onVideoClickListener != null) {
                    // The checkbox is read before dismiss nulls mBinding; reversing the two steps
                    // would dereference null.
                    onVideoClickListener.onConfirm(mBinding.tvTip.isChecked());
                }
                dismiss();
            }
        });
        RxView.clicks(mBinding.tvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

    }
    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the binding so the dialog stops holding its inflated views.
        mBinding = null;
    }
    public interface OnVideoClickListener {
        void onCancel();

        void onConfirm(boolean jump);
    }
}
