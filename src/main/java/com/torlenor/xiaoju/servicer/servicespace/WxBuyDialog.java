/*
 * Builds a modal WeChat purchase dialog from a WxBuyBtn and takes up to two actions: close, or pay
 * through a web page. Members (is_gentleman == 1) see a styled price line and description, and
 * others see the plain content text. Span setup runs inside a try so a malformed button cannot
 * stop the dialog from being built. The close and pay listeners are attached after the try, so
 * both buttons work even when text setup fails.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.WxBuyBtn;

import io.reactivex.functions.Consumer;

public class WxBuyDialog extends Dialog {

    public WxBuyDialog(@NonNull Context context, final WxBuyBtn wxBuyBtn) {
        super(context, R.style.confirm_dialog);
        setContentView(R.layout.wx_buy_dialog);
        // Taps outside do not close the dialog, so it closes only through the close or pay button.
        setCanceledOnTouchOutside(false);

        TextView tv_desc = findViewById(R.id.tv_desc);

        TextView tv_vip_title = findViewById(R.id.tv_vip_title);
        TextView tv_vip_desc = findViewById(R.id.tv_vip_desc);

        ImageView iv_close = findViewById(R.id.iv_close);
        Button btn_pay = findViewById(R.id.btn_pay);


        try {
            if(wxBuyBtn.is_gentleman == 1){
                //vip
                tv_desc.setVisibility(View.GONE);
                tv_vip_title.setVisibility(View.VISIBLE);
                tv_vip_desc.setVisibility(View.VISIBLE);
                String vip_title_content = "\uffe5"+wxBuyBtn.price+" \uffe5"+wxBuyBtn.ori_price;
                String vip_desc_content = wxBuyBtn.content;

                SpannableStringBuilder buildertitle = new SpannableStringBuilder(vip_title_content);
                buildertitle.setSpan(new RelativeSizeSpan(0.5f), 0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                buildertitle.setSpan(new RelativeSizeSpan(0.6f), vip_title_content.lastIndexOf("\uffe5"),vip_title_content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                buildertitle.setSpan(new StrikethroughSpan(), vip_title_content.lastIndexOf("\uffe5"), vip_title_content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_vip_title.setText(buildertitle);

                SpannableStringBuilder builderdesc = new SpannableStringBuilder(vip_desc_content);
                builderdesc.setSpan(new RelativeSizeSpan(0.7f), 1+vip_desc_content.lastIndexOf("\u201d"), vip_desc_content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_vip_desc.setText(builderdesc);

            }else {
                //非vip
                tv_vip_title.setVisibility(View.GONE);
                tv_vip_desc.setVisibility(View.GONE);
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setText(wxBuyBtn.content);
            }


        }catch (Exception e){
            e.printStackTrace();
        }
        RxView.clicks(iv_close, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(btn_pay, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog closes before the web page opens, so it is gone when the user
                // returns.
                dismiss();
                Navigator.goToWebFragment(wxBuyBtn.url);
            }
        });
    }
}
