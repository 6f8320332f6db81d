/*
 * Alert built from a FirstPayAlert, like the other first-pay dialogs but with no badge, an
 * optional link line and a confirm callback. setData fills the image, highlighted message, labels
 * and title, then the link line, then the two buttons. Confirm calls the listener given to
 * setOnClickListener and then closes. Cancel only closes. The listener field is read at click
 * time, so it can be set after construction and before the user taps.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.databinding.VdbVideochatFirstPayOfflineDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;

import io.reactivex.functions.Consumer;

public class VideoChatFirstPayOffLineDialog extends Dialog {

    private VdbVideochatFirstPayOfflineDialogBinding mDialogBinding;
    private Context mContext;
    private OnClickListener mOnClickListener;

    public VideoChatFirstPayOffLineDialog(Context context, FirstPayAlert response) {
        super(context, R.style.confirm_dialog);
        mContext = context;
        initView();
        setData(response);
    }

    public void initView() {
        mDialogBinding = VdbVideochatFirstPayOfflineDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    private void setData(final FirstPayAlert response) {
        Phoenix.with(mDialogBinding.ivIcon).load(response.img);
        // Text between the first [ and ] is coloured and the brackets are dropped. "Pay [10]
        // coins" gives start 4 and end 7, so the span 4 to 6 of "Pay 10 coins" covers "10".
        if (response.content.contains("[")) {
            String content = response.content;
            int start = content.indexOf("[");
            int end = content.indexOf("]");

            String text = content.replace("[", "").replace("]", "");

            if (start < 1)
                start = 1;
            SpannableString mSpannableString = new SpannableString(text);
            mSpannableString.setSpan(new ForegroundColorSpan(0xFFFF4F54), start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDialogBinding.tvMessage.setText(mSpannableString);
        } else {
            mDialogBinding.tvMessage.setText(response.content);
        }

        mDialogBinding.tvConfirm.setText(response.enterLabel);
        mDialogBinding.tvCancel.setText(response.cancelLabel);
        mDialogBinding.tvTitle.setText(response.title);


        // Any exception in the link section is caught and printed, so the confirm and cancel
        // buttons below are still wired.
        try {
            // The link line starts hidden and is shown only when link_content is non-empty.
            mDialogBinding.tvMedalLinkTxt.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(response.link_content)) {
                mDialogBinding.tvMedalLinkTxt.setVisibility(View.VISIBLE);
                // Uses the same bracket rule as the message, with a different highlight colour.
                if (response.link_content.contains("[")) {
                    String content = response.link_content;
                    int start = content.indexOf("[");
                    int end = content.indexOf("]");

                    String text = content.replace("[", "").replace("]", "");

                    if (start < 1)
                        start = 1;
                    SpannableString mSpannableString = new SpannableString(text);
                    mSpannableString.setSpan(new ForegroundColorSpan(0xFF4C76FF), start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mDialogBinding.tvMedalLinkTxt.setText(mSpannableString);
                } else {
                    mDialogBinding.tvMedalLinkTxt.setText(response.link_content);
                }

                // The url is stored as the view's tag. Without a link_url the tag is left unset,
                // so tapping the link only closes the dialog.
                if (!TextUtils.isEmpty(response.link_url)) {
                    mDialogBinding.tvMedalLinkTxt.setTag(response.link_url);
                }

                RxView.clicks(mDialogBinding.tvMedalLinkTxt, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mDialogBinding.tvMedalLinkTxt.getTag() != null) {
                            Navigator.goToWebFragment(mDialogBinding.tvMedalLinkTxt.getTag().toString());
                        }
                        VideoChatFirstPayOffLineDialog.this.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With no listener set, confirm only dismisses.
                if (mOnClickListener != null) {
                    mOnClickListener.onConfirm();
                }
                VideoChatFirstPayOffLineDialog.this.dismiss();
            }
        });

        RxView.clicks(mDialogBinding.tvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                VideoChatFirstPayOffLineDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }

    /**
     * May be called at any time before the confirm tap.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Receives confirm taps. It runs before the dialog dismisses.
     */
    public interface OnClickListener {
        void onConfirm();
    }
}
