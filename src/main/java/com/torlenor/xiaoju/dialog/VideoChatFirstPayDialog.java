/*
 * Alert built from a FirstPayAlert: it loads the image and fills the title, message, badge text
 * and button labels. setData runs once from the constructor, after initView has created the
 * binding it writes into. Confirm opens the alert's url in a web screen when one is given and then
 * closes. Cancel only closes.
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
import com.torlenor.xiaoju.databinding.VdbVideochatFirstPayDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;

import io.reactivex.functions.Consumer;

public class VideoChatFirstPayDialog extends Dialog {

    private VdbVideochatFirstPayDialogBinding mDialogBinding;
    private Context mContext;

    public VideoChatFirstPayDialog(Context context, final FirstPayAlert response) {
        super(context, R.style.confirm_dialog);
        mContext = context;
        initView();
        setData(response);
    }

    public void initView() {
        mDialogBinding = VdbVideochatFirstPayDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    private void setData(final FirstPayAlert response) {
        Phoenix.with(mDialogBinding.ivIcon).load(response.img);
        // Text between the first [ and ] is coloured and the brackets are removed. The indices map
        // onto the stripped text as start and end-1. For example, "Pay [10] coins" has start 4 and
        // end 7 and becomes "Pay 10 coins"; the span 4 to 6 covers "10".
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

        // The badge container is shown only when icon_text has content, but its text is set either
        // way.
        if (TextUtils.isEmpty(response.icon_text)) {
            mDialogBinding.xinshoull.setVisibility(View.GONE);
        } else {
            mDialogBinding.xinshoull.setVisibility(View.VISIBLE);
        }
        mDialogBinding.tvRed.setText(response.icon_text);

        mDialogBinding.tvConfirm.setText(response.enterLabel);
        mDialogBinding.tvCancel.setText(response.cancelLabel);
        mDialogBinding.tvTitle.setText(response.title);


        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A null or empty url skips navigation, but the dialog still closes.
                if (!TextUtils.isEmpty(response.url)) {
                    Navigator.goToWebFragment(response.url);
                }
                VideoChatFirstPayDialog.this.dismiss();
            }
        });

        RxView.clicks(mDialogBinding.tvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                VideoChatFirstPayDialog.this.dismiss();
            }
        });
    }

    /**
     * Drops the binding once the dialog has closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }
}
