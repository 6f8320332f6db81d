/*
 * Shows a confirm dialog with a tick box and records the tick in app preferences when the user
 * confirms. Clicking the check row flips the check field and swaps the tick icon. The confirm
 * handler reads that field and writes false to AppConfig.showCustomThemeDialog if it is set. It
 * then hands off to the listener, or dismisses when there is none. Text and listener setters chain
 * and become no-ops once dismiss() has cleared the binding, so configure the dialog before show().
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbCustomThemeDialogBinding;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

/**
 * 自定义主题弹窗
 */
public class CustomThemeDialog extends Dialog {

    private VdbCustomThemeDialogBinding mDialogBinding;

    /**
     * Tick box state, starting unticked. Only the check row toggles it and only the confirm
     * handler reads it; dismiss() doesn't reset it.
     */
    private boolean check = false;

    public CustomThemeDialog(Context context) {
        super(context, R.style.confirm_dialog);
        initView();
    }

    public void initView() {
        mDialogBinding = VdbCustomThemeDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);

        // Wired in initView, so the tick box works whether or not any setter is called.
        mDialogBinding.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded because dismiss() nulls the binding. Each click inverts check: the first
                // click gives true with the ticked icon, the second gives false with the empty
                // one.
                if (mDialogBinding != null && mDialogBinding.ivCheck != null) {
                    check = !check;
                    mDialogBinding.ivCheck.setImageResource(check ? R.drawable.shipinliaotian_liwu_gouxuan : R.drawable.shipinliaotian_liwu_weixuan);
                }
            }
        });
    }

    /**
     * Hides cancel and the divider, leaving the confirm button alone.
     */
    public CustomThemeDialog onlyShowOK() {
        if (mDialogBinding != null && mDialogBinding.dividerVertical != null) {
            mDialogBinding.dividerVertical.setVisibility(View.GONE);
        }

        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Empty or null titles are skipped and leave the title view's visibility as laid out.
     */
    public CustomThemeDialog setTitle(String title) {
        if (mDialogBinding != null && mDialogBinding.tvTitle != null && !TextUtils.isEmpty(title)) {
            mDialogBinding.tvTitle.setText(title);
            mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public CustomThemeDialog setMessage(Spanned message) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setText(message);
        }

        return this;
    }

    public CustomThemeDialog setMessage(String message) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setText(message);
        }

        return this;
    }

    public CustomThemeDialog setMessageGravity(int gravity) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setGravity(gravity);
        }

        return this;
    }

    public CustomThemeDialog setLeftTitle(String leftTitle) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setText(leftTitle);
        }

        return this;
    }

    public CustomThemeDialog setRightTitle(String rightTitle) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setText(rightTitle);
        }

        return this;
    }

    /**
     * With a listener, the click is delegated and the dialog stays open unless the listener
     * dismisses it. With null, the click only dismisses. The tick box is not saved on this path.
     */
    public CustomThemeDialog setOnCancelListener(final OnCancelListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCancel(CustomThemeDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
        }

        return this;
    }

    /**
     * The tick is saved before the listener runs, so it is stored even if the listener leaves the
     * dialog open.
     */
    public CustomThemeDialog setOnConfirmListener(final OnConfirmListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MLog.i("check = " + check);
                    if (check) {
                        // Only a ticked box writes; an unticked confirm leaves the stored value
                        // unchanged.
                        AppConfig.showCustomThemeDialog.put(false);
                    }

                    if (listener != null) {
                        listener.onConfirm(CustomThemeDialog.this);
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
        // Afterwards every setter and the check-row handler skip their work.
        mDialogBinding = null;
    }

    public interface OnConfirmListener {
        void onConfirm(CustomThemeDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(CustomThemeDialog dialog);
    }
}
