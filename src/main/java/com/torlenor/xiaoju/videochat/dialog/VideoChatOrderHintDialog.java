/*
 * Shows a non-cancelable prompt during a video chat offering to publish an order, with a close
 * button and a publish button. Each button dismisses the dialog first and then calls the matching
 * OnSelectListener method. Since back and outside touches are disabled, these two buttons are the
 * user's only way out.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbVideochatOrderHintDialogBinding;

import io.reactivex.functions.Consumer;

/**
 * 视频聊天发布订单提示
 */
public class VideoChatOrderHintDialog extends Dialog {
    private VdbVideochatOrderHintDialogBinding mDialogBinding;

    private OnSelectListener mVideoChatDialogListener;

    public VideoChatOrderHintDialog(Context context, OnSelectListener videoChatDialogListener) {
        super(context, R.style.confirm_dialog);
        mVideoChatDialogListener = videoChatDialogListener;
        initView();
    }


    public void initView() {
        mDialogBinding = VdbVideochatOrderHintDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // 点击关闭
        RxView.clicks(mDialogBinding.flClose, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                if (mVideoChatDialogListener != null)
                    mVideoChatDialogListener.onCancel();
            }
        });

        // 点击发布
        RxView.clicks(mDialogBinding.btnPublishOrder, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                if (mVideoChatDialogListener != null)
                    mVideoChatDialogListener.onPublish();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the views. Neither click handler reads the binding, so clearing it after
        // dismissal is harmless to them.
        mDialogBinding = null;
    }

    /**
     * onCancel is called for the close button and onPublish for the publish button; neither is
     * called by back or an outside touch.
     */
    public interface OnSelectListener {
        void onCancel();

        void onPublish();
    }
}
