/*
 * Confirms a paid like on a StatusInfo, with a "don't remind again" checkbox and a tip that may
 * show an inline icon. Confirm first saves the opt-out if it was ticked, then closes, then hands
 * the StatusInfo to the listener. The tip comes from AppConfig.mFeedLikeTips, or a built-in
 * default when that is empty.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbLikePayDiamondDialogBinding;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.StatusInfo;

/**
 * 发表说说后赞的支付钻石提示
 */
public class LikePayDiamondDialog extends Dialog {
    private VdbLikePayDiamondDialogBinding mDialogBinding;

    private OnLikePayDiamondListener mOnLikePayDiamondListener;
    private StatusInfo mStatusInfo;

    /**
     * Local toggle state, starting unticked. It is only saved to AppConfig on confirm, not when
     * the user closes with the icon.
     */
    private boolean check = false;

    public LikePayDiamondDialog(Context context, StatusInfo statusInfo, OnLikePayDiamondListener listener) {
        super(context, R.style.confirm_dialog);
        mStatusInfo = statusInfo;
        mOnLikePayDiamondListener = listener;
        initView();

    }

    public void initView() {
        mDialogBinding = VdbLikePayDiamondDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        mDialogBinding.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps arriving after dismiss has nulled the binding.
                if (mDialogBinding == null || mDialogBinding.ivCheck == null) {
                    return;
                }
                check = !check;
                mDialogBinding.ivCheck.setImageResource(check ? R.drawable.buzaitishi_gouxuan : R.drawable.buzaitishi);
            }
        });

        mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i("check = " + check);
                if (check) {
                    // Only a ticked box writes false. An unticked confirm leaves the stored
                    // preference unchanged rather than setting it to true.
                    AppConfig.showLikePayDiamondDialog.put(false);
                }
                // Dismissed before calling the listener, so the listener must not rely on this
                // dialog's views.
                dismiss();
                if (mOnLikePayDiamondListener != null) {
                    mOnLikePayDiamondListener.onLikePayDiamondConfirm(mStatusInfo);
                }
            }
        });
        mDialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        String message = AppConfig.mFeedLikeTips.get();
        if (TextUtils.isEmpty(message)) {
            message = "送[花]即刻引起TA的关注，每次关注消耗60钻石";
        }
        // The length check keeps the fixed span end of 4 within the text. Shorter messages are
        // shown plain.
        if (message.length() > 5) {
            // Replace the "[花]" placeholder with the like icon
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.dianzan_tianchong, DynamicDrawableSpan.ALIGN_BASELINE);
            // The span covers characters 1 to 3. In the default text "送[花]…" those are '[', '花'
            // and ']', which the icon replaces. A server tip has to put its placeholder at the
            // same position, since the indices are fixed.
            spannableStringBuilder.setSpan(imageSpan, 1, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mDialogBinding.tvMessage.setText(spannableStringBuilder);
        } else {
            mDialogBinding.tvMessage.setText(message);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }

    public interface OnLikePayDiamondListener {
        void onLikePayDiamondConfirm(StatusInfo statusInfo);
    }
}
