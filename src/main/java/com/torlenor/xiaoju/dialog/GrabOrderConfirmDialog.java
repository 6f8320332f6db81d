/*
 * Shows a non-cancellable notice with a fixed icon, message and confirm label. The constructor
 * builds the view first and then fills it, because setData reads the binding that initView
 * creates. Tapping confirm stores false in AppConfig.mGrabOrderOfflineLimit and closes the dialog,
 * so whoever shows the dialog can check that flag to decide whether to show it again.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbGrabOrderConfirmDialogBinding;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import io.reactivex.functions.Consumer;

public class GrabOrderConfirmDialog extends Dialog {
    /**
     * Set in initView and cleared in dismiss, so it is only usable between those two calls.
     */
    private VdbGrabOrderConfirmDialogBinding mDialogBinding;

    public GrabOrderConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);
        initView();
        setData();

    }

    public void initView() {
        mDialogBinding = VdbGrabOrderConfirmDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        // Together with setCancelable(false), neither an outside tap nor the back key closes the
        // dialog, so the confirm button is the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void setData() {
        Phoenix.with(mDialogBinding.ivIcon)
                .load(R.drawable.qiangdan_tankuang);
        mDialogBinding.tvMessage.setText("抢单前请仔细查看时间、地点等信息，抢单成功后若因你的原因取消订单，将受到相应惩罚。");
        mDialogBinding.tvConfirm.setText("我知道了");
        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag is written before dismiss so it is already stored by the time any
                // dismiss handling runs.
                AppConfig.mGrabOrderOfflineLimit.put(false);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the view binding after closing; the confirm handler must not touch it after this.
        mDialogBinding = null;
    }
}
