/*
 * Alert built from a FirstPayAlert, with the same behaviour as the other first-pay alert but on
 * its own layout binding. The constructor creates the binding in initView and then fills it once
 * in setData: image, highlighted message, badge, labels and title. Confirm navigates to the
 * alert's url when present and then closes. Cancel just closes.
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
import com.torlenor.xiaoju.databinding.VdbVideochatFirstPayInSpaceDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;

import io.reactivex.functions.Consumer;

public class VideoChatFirstPayInSpaceDialog extends Dialog {

    private VdbVideochatFirstPayInSpaceDialogBinding mDialogBinding;
    private Context mContext;

    public VideoChatFirstPayInSpaceDialog(Context context, final FirstPayAlert response) {
        super(context, R.style.confirm_dialog);
        mContext = context;
        initView();
        setData(response);
    }

    public void initView() {
        mDialogBinding = VdbVideochatFirstPayInSpaceDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    private void setData(final FirstPayAlert response) {
        Phoenix.with(mDialogBinding.ivIcon).load(response.img);
        // Highlights the part of content wrapped in the first [ and ] and strips the brackets. For
        // "Get [3] free", start is 4 and end is 6, giving "Get 3 free" with the span 4 to 5 over
        // "3".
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

        // The badge row is hidden when icon_text is empty and visible otherwise.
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
                // Navigation happens only for a non-empty url. Dismissal follows in both cases.
                if (!TextUtils.isEmpty(response.url)) {
                    Navigator.goToWebFragment(response.url);
                }
                VideoChatFirstPayInSpaceDialog.this.dismiss();
            }
        });

        RxView.clicks(mDialogBinding.tvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                VideoChatFirstPayInSpaceDialog.this.dismiss();
            }
        });
    }

    /**
     * Clears the binding after closing the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }
}
