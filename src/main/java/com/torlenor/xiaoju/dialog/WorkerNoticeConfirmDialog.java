/*
 * Shows a worker notice taken from a CoachNoticeInfo and records that it was seen. Back presses
 * and outside taps are disabled, so only the confirm button or the close icon dismisses it. Both
 * clear AppConfig.workerNoticeGuide first, and confirm then opens btn_url in a web page when it is
 * present.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CoachNoticeInfo;
import com.torlenor.xiaoju.databinding.VdbWorkerNoticeConfirmDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import io.reactivex.functions.Consumer;

public class WorkerNoticeConfirmDialog extends Dialog {

    private VdbWorkerNoticeConfirmDialogBinding mDialogBinding;
    private CoachNoticeInfo coachNoticeInfo;

    public WorkerNoticeConfirmDialog(Context context, CoachNoticeInfo info) {
        super(context, R.style.confirm_dialog);
        coachNoticeInfo = info;
        // initView must run first, since setData writes into the views and attaches listeners
        // through mDialogBinding.
        initView();
        setData();
    }

    public void initView() {
        mDialogBinding = VdbWorkerNoticeConfirmDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void setData() {
        // Empty content or btn_text leaves the layout's own text in place. A null info still wires
        // both buttons.
        if (coachNoticeInfo != null) {
            if (!TextUtils.isEmpty(coachNoticeInfo.content)) {
                mDialogBinding.tvMessage.setText(coachNoticeInfo.content);
            }
            if (!TextUtils.isEmpty(coachNoticeInfo.btn_text)) {
                mDialogBinding.tvConfirm.setText(coachNoticeInfo.btn_text);
            }
        }
        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag is written before dismissing, so it is stored whether or not the
                // navigation below happens.
                AppConfig.workerNoticeGuide.put(false);
                dismiss();
                // Navigation happens after dismiss, so the web page is not opened underneath a
                // visible dialog.
                if (coachNoticeInfo != null && !TextUtils.isEmpty(coachNoticeInfo.btn_url)) {
                    Navigator.goToWebFragment(coachNoticeInfo.btn_url);
                }
            }
        });
        RxView.clicks(mDialogBinding.ivClose, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppConfig.workerNoticeGuide.put(false);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the binding so the dialog stops holding its inflated views.
        mDialogBinding = null;
    }
}
