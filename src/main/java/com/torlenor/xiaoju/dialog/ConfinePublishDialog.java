/*
 * Shows a CancelAlert message with one confirm button, turning a bracketed part of the text into a
 * link when the alert has a url. initView() builds the text, then installs a default confirm
 * handler that only dismisses, which setOnConfirmListener can replace. Tapping the link dismisses
 * the dialog and opens the url through Navigator.goToWebFragment.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.CancelAlert;
import com.torlenor.xiaoju.databinding.VdbConfinePublishDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;

public class ConfinePublishDialog extends Dialog {

    private VdbConfinePublishDialogBinding mDialogBinding;

    /**
     * Read only in initView(); a null alert throws inside its try and leaves the message unset.
     */
    private CancelAlert mCancelAlert;

    public interface OnConfirmListener {
        void onConfirm(ConfinePublishDialog dialog);
    }


    public ConfinePublishDialog(Context context, CancelAlert cancelAlert) {
        super(context, R.style.confirm_dialog);
        mCancelAlert = cancelAlert;
        initView();
    }

    public void initView() {
        mDialogBinding = VdbConfinePublishDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        try {
            // Only a non-empty url turns on link parsing; otherwise the text is shown as it is.
            if (TextUtils.isEmpty(mCancelAlert.url)) {
                mDialogBinding.tvMessage.setText(mCancelAlert.text);
            } else {
                // the text between "[" and "]" becomes a link to the url
                String mat = mCancelAlert.text;
                // Splits at the first "[" and first "]": "Read the [rules] first" gives "Read the
                // ", "rules" and " first". Text missing either bracket, or with "]" before "[",
                // makes substring throw, the catch swallows it, and tvMessage stays unset.
                String textStr = mat.substring(0, mat.indexOf("["));
                String bottomStr = mat.substring(mat.indexOf("]") + 1);
                String linktextstr = mat.substring(mat.indexOf("[") + 1, mat.indexOf("]"));
                MLog.i("linkStr = " + linktextstr);
                SimplifySpanBuild custom =
                        new SimplifySpanBuild();
                custom.append(textStr);
                // The link text gets the given color and a white pressed background; its click
                // dismisses first, then opens the url.
                custom.append(new SpecialTextUnit(linktextstr, 0xFF4B76FF).setClickableUnit(
                        new SpecialClickableUnit(mDialogBinding.tvMessage, new OnClickableSpanListener() {
                            @Override
                            public void onClick(TextView widget, CustomClickableSpan clickableSpan) {
                                dismiss();
                                if (!TextUtils.isEmpty(mCancelAlert.url)) {
                                    Navigator.goToWebFragment(mCancelAlert.url);
                                }
                            }
                        }).setPressBgColor(0xFFFFFFFF)

                ));
                custom.append(bottomStr);
                mDialogBinding.tvMessage.setText(custom.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Until a caller supplies another listener, the confirm button only dismisses.
        setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm(ConfinePublishDialog dialog) {
                dismiss();
            }
        });
    }


    /**
     * Replaces the confirm click handler, and a null listener falls back to dismiss. After
     * dismiss() the binding is null, so this does nothing; returns this for chaining.
     */
    public ConfinePublishDialog setOnConfirmListener(final OnConfirmListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm(ConfinePublishDialog.this);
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
        // Drops only the binding reference; the content view and its click handlers stay on the
        // dialog.
        mDialogBinding = null;
    }

}
