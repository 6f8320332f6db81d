/*
 * Builds a non-dismissable-by-touch hint from a ShowAlert, styling two server strings with spans.
 * The first string gets colored and enlarged text after its last "差", and the second string colors
 * and underlines everything from its last "购". Tapping the second text view closes the dialog and
 * opens the purchase web page from data.buy_url, and the cancel view only closes it. The ShowAlert
 * is also bound to the layout as its model.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbGrabOrderHintDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.ShowAlert;

public class GrabOrderHintDialog extends Dialog {
    private VdbGrabOrderHintDialogBinding mBinding;

    public GrabOrderHintDialog(Context context, ShowAlert data) {
        super(context, R.style.confirm_dialog);
        mBinding = VdbGrabOrderHintDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());


        setCanceledOnTouchOutside(false);
        // The text must contain "差" before a later "单", or the computed range is invalid and
        // setSpan rejects it. For "ab差12单x", lastIndexOf("差") is 2 so start is 3, and end is 5.
        // The color runs over "12单x", while the size span covers only "12".
        String str = data.getNextLevel();
        int start = str.lastIndexOf("差") + 1;
        int end = str.lastIndexOf("单");
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_eb5c60));
        spannableString.setSpan(colorSpan, start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second argument marks 24 as dip rather than pixels, so the number keeps its size
        // across screen densities.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(24, true);
        spannableString.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.tvMessage.setText(spannableString);

        //计算颜色文字位置，这里以购为例
        final String message = data.getMaxLevleStr();
        SpannableString spannable = new SpannableString(message);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_3a0000)), message.lastIndexOf("购"), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Forces the link color and underline after the default link styling, so the text
                // keeps this dark red instead of the theme link color.
                ds.setColor(Color.parseColor("#3A0000"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

            }

        }, message.lastIndexOf("购"), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvGradeServiceLvRight.setText(spannable);

        // Navigation is handled by this listener on the whole text view, and the dialog is
        // dismissed before the web page is opened.
        mBinding.tvGradeServiceLvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Navigator.goToWebFragment(data.buy_url, "购买特权");
            }
        });

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Binding the model and running pending bindings right away lets layout expressions fill
        // their views before the dialog is shown.
        mBinding.setModel(data);
        mBinding.executePendingBindings();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mBinding = null;
    }
}
