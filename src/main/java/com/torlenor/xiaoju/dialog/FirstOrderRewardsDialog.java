/*
 * Shows a reminder dialog with a title, a plain-text message and up to two buttons, configured
 * through chained setters that return the dialog. The binding is inflated in the constructor and
 * cleared in dismiss(). Each setter writes only while the binding exists, so set everything
 * between construction and show(). Button taps go to the caller's listener, which then decides
 * whether to dismiss; when the listener is null, the tap dismisses directly.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbVideochatFirstOrderRewardsDialogBinding;

/**
 * 视频聊天首次下单奖励提醒
 */
public class FirstOrderRewardsDialog extends Dialog {

    /**
     * Inflated layout views, non-null from construction until dismiss().
     */
    private VdbVideochatFirstOrderRewardsDialogBinding mDialogBinding;

    public FirstOrderRewardsDialog(Context context) {
        super(context, R.style.confirm_dialog);
        initView();
    }

    public void initView() {
        mDialogBinding = VdbVideochatFirstOrderRewardsDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        // Outside taps don't close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Hides cancel and its divider, leaving a single-action reminder.
     */
    public FirstOrderRewardsDialog onlyShowOK() {
        if (mDialogBinding != null && mDialogBinding.dividerVertical != null) {
            mDialogBinding.dividerVertical.setVisibility(View.GONE);
        }

        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * A null or empty title is skipped; otherwise the title is set and shown.
     */
    public FirstOrderRewardsDialog setTitle(String title) {
        if (mDialogBinding != null && mDialogBinding.tvTitle != null && !TextUtils.isEmpty(title)) {
            mDialogBinding.tvTitle.setText(title);
            mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * Takes plain String text only; there is no Spanned overload here.
     */
    public FirstOrderRewardsDialog setMessage(String message) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setText(message);
        }

        return this;
    }

    /**
     * Uses android.view.Gravity flags; for example, Gravity.CENTER centres the message.
     */
    public FirstOrderRewardsDialog setMessageGravity(int gravity) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setGravity(gravity);
        }

        return this;
    }

    /**
     * Left is the cancel view and right is the confirm view.
     */
    public FirstOrderRewardsDialog setLeftTitle(String leftTitle) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setText(leftTitle);
        }

        return this;
    }

    public FirstOrderRewardsDialog setRightTitle(String rightTitle) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setText(rightTitle);
        }

        return this;
    }

    /**
     * A non-null listener gets the dialog and must dismiss it; null makes the tap dismiss only.
     */
    public FirstOrderRewardsDialog setOnCancelListener(final OnCancelListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCancel(FirstOrderRewardsDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
        }

        return this;
    }

    /**
     * Same split for the confirm view.
     */
    public FirstOrderRewardsDialog setOnConfirmListener(final OnConfirmListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onConfirm(FirstOrderRewardsDialog.this);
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
        // Setters called after this do nothing.
        mDialogBinding = null;
    }

    public interface OnConfirmListener {
        void onConfirm(FirstOrderRewardsDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(FirstOrderRewardsDialog dialog);
    }
}
