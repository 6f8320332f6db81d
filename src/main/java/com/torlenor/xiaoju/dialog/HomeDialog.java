/*
 * Shows a home page pop-up whose background image and tap action come from a HomepageLayer.
 * Tapping the image routes by layer.type: 1 opens a web page, 2 opens a service-space page tagged
 * "homepage_layer", and 3 opens a detail page. Each of these uses layer.param as the target. The
 * close icon only dismisses.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.HomepageLayer;
import com.torlenor.xiaoju.databinding.VdbHomeDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;

import io.reactivex.functions.Consumer;

/**
 * 首页展示链接弹窗.
 */
public class HomeDialog extends Dialog {
    /**
     * Must be non-null. initView reads it immediately for the image url and later in the click
     * handler.
     */
    private HomepageLayer mHomepageLayer;
    private Context mContext;
    private VdbHomeDialogBinding mDialogBinding;

    public HomeDialog(Context context, HomepageLayer homepageLayer) {
        super(context, R.style.confirm_dialog);
        mContext = context;
        mHomepageLayer = homepageLayer;
        initView();
    }

    public void initView() {
        mDialogBinding = VdbHomeDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        RxView.clicks(mDialogBinding.ivClose, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        Phoenix.with(mDialogBinding.sdvBg).load(mHomepageLayer.img_url);
        RxView.clicks(mDialogBinding.sdvBg, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty param, or a type other than 1, 2 or 3, ignores the tap and leaves the
                // dialog open.
                if (!TextUtils.isEmpty(mHomepageLayer.param)) {
                    if (mHomepageLayer.type == 1) {
                        Navigator.goToWebFragment(mHomepageLayer.param);
                        // Dismiss follows navigation within each branch, so only a handled tap
                        // closes the dialog.
                        dismiss();
                    } else if (mHomepageLayer.type == 2) {
                        Navigator.goToServiceSpaceFragment(mHomepageLayer.param, "homepage_layer");
                        dismiss();
                    } else if (mHomepageLayer.type == 3) {
                        Navigator.goToCarefulDetails(mHomepageLayer.param);
                        dismiss();
                    }
                }
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }
}
