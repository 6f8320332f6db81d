/*
 * Shows a non-cancellable guide dialog with a confirm button and a close icon. Both buttons store
 * false in AppConfig.greenNoticeGuide and close the dialog. Confirm then also opens the given url
 * in a web page titled "绿色公告", but only when that url is non-empty. The url is saved before the
 * view is built, and setData runs after initView because it attaches listeners to the binding.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbGreenNoticeConfirmDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import io.reactivex.functions.Consumer;

public class GreenNoticeConfirmDialog extends Dialog {
    private VdbGreenNoticeConfirmDialogBinding mDialogBinding;
    private String mUrl;

    public GreenNoticeConfirmDialog(Context context, String url) {
        super(context, R.style.confirm_dialog);
        mUrl = url;
        initView();
        setData();

    }

    public void initView() {
        mDialogBinding = VdbGreenNoticeConfirmDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void setData() {
        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The guide flag is cleared on either button, so reaching the page or skipping it
                // both count as having seen the notice.
                AppConfig.greenNoticeGuide.put(false);
                dismiss();
                // mUrl is not cleared by dismiss, so it is still readable after the dialog closes.
                // A null or empty url just closes the dialog.
                if (!TextUtils.isEmpty(mUrl)) {
                    Navigator.goToWebFragment(mUrl, "绿色公告");
                }
            }
        });
        RxView.clicks(mDialogBinding.ivClose, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppConfig.greenNoticeGuide.put(false);
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }
}
