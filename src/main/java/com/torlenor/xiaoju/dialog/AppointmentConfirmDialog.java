/*
 * Shows a modal notice to check time and place before joining, warning that a cancellation is
 * charged 15% of the order amount. Back press and outside touches are disabled, so only the
 * confirm click closes it, after writing false to AppConfig.mAppointmentOfflineLimit.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbAppointmentConfirmDialogBinding;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

public class AppointmentConfirmDialog extends Dialog {
  private VdbAppointmentConfirmDialogBinding mDialogBinding;

  public AppointmentConfirmDialog(Context context) {
    super(context, R.style.confirm_dialog);
    initView();
    setData();
  }

  public void initView() {
    mDialogBinding = VdbAppointmentConfirmDialogBinding.inflate(LayoutInflater.from(getContext()));
    setContentView(mDialogBinding.getRoot());

    setCanceledOnTouchOutside(false);
    setCancelable(false);
  }

  private void setData() {
    Phoenix.with(mDialogBinding.ivIcon)
        .load(R.drawable.yonghuchakanfuwuzhefayuexiangqing_yindao);
    mDialogBinding.tvMessage.setText("赴约前请仔细检查时间、地点等信息，加入邀约成功后若因你的原因取消订单，将扣除订单金额的15%作为违约金。");
    mDialogBinding.tvConfirm.setText("我知道了");
    RxView.clicks(mDialogBinding.tvConfirm, obj -> {
      AppConfig.mAppointmentOfflineLimit.put(false);
      dismiss();
    });
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // After this the binding field is null, so no code may touch it once the dialog is dismissed.
    mDialogBinding = null;
  }
}
