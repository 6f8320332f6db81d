/*
 * Lets the user turn two push categories on or off, "off_push_online" and "off_push_outdoor", with
 * one switch each. The constructor reads the starting switch states, the tips text and the request
 * url from an AcceptOrderEntity. It then attaches listeners, and each toggle sends the new value
 * (1 or 0) to that url through Apis.switcherOfCategory. Both the server's reply message and any
 * error message are posted on RxBus as banner tips rather than shown in the dialog, so whoever
 * listens for OBSERVABLE_BANNER_TIPS shows the feedback.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dating.rxbus.RxBus;
import com.suke.widget.SwitchButton;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.databinding.VdbGrabOrderSwitcherDialogBinding;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.AcceptOrderEntity;

/**
 * 开关提示-弹框
 */
public class GrabOrderSwitcherDialog extends Dialog {
    private VdbGrabOrderSwitcherDialogBinding mBinding;
    /**
     * Read only in the constructor; later changes through the setter do not reach the switches or
     * the url.
     */
    public AcceptOrderEntity acceptOrderEntity;

    public GrabOrderSwitcherDialog(AcceptOrderEntity acceptOrderEntity, Context context) {
        super(context, R.style.confirm_dialog);
        this.acceptOrderEntity = acceptOrderEntity;
        mBinding = VdbGrabOrderSwitcherDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // With no entity or empty tips, the message keeps whatever text the layout defines.
        if (acceptOrderEntity != null && !TextUtils.isEmpty(acceptOrderEntity.tips)) {
            mBinding.tvMessage.setText(acceptOrderEntity.tips);
        }

        if (acceptOrderEntity != null) {
            // Captured once here. If the entity is null it stays null, and toggles then send
            // requests with a null url.
            onOffLineUrl = acceptOrderEntity.url;

            int onLineAccept = Integer.valueOf(acceptOrderEntity.off_push_online);
            // The switches are set before their listeners are attached below, so showing the
            // stored state does not send a request back to the server.
            mBinding.onlineBtn.setChecked(onLineAccept == 0 ? false : true);
            int outDoorAccept = Integer.valueOf(acceptOrderEntity.off_push_outdoor);
            mBinding.offlineBtn.setChecked(outDoorAccept == 0 ? false : true);
        }

        mBinding.offlineBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each toggle sends its own request with no debounce, so quick on-off taps produce
                // one call per change. A failed call leaves the switch in its new position.
                Apis.switcherOfCategory(onOffLineUrl, "off_push_outdoor", isChecked ? 1 : 0, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo response) {
                        if (response != null && !TextUtils.isEmpty(response.msg)) {
                            // A null response or empty msg posts nothing, so a silent success
                            // shows no banner.
                            RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, response.msg);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception exception) {
                        if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
                            RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, exception.getMessage());
                        }
                    }
                });
            }
        });

        mBinding.onlineBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Apis.switcherOfCategory(onOffLineUrl, "off_push_online", isChecked ? 1 : 0, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo response) {
                        if (response != null && !TextUtils.isEmpty(response.msg)) {
                            RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, response.msg);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception exception) {
                        if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
                            RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, exception.getMessage());
                        }
                    }
                });
            }
        });

        // Cancel is the only way to close the dialog, since the constructor disables both
        // outside-touch and back-key cancelling.
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.executePendingBindings();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        mBinding = null;
    }

    /**
     * Replaces only the field. The displayed tips, switch states and onOffLineUrl keep the values
     * the constructor set.
     */
    public void setacceptOrderEntity(AcceptOrderEntity acceptOrderEntity) {
        this.acceptOrderEntity = acceptOrderEntity;
    }

    /**
     * Declared after the methods but initialised with the object, before the constructor body
     * assigns it.
     */
    private String onOffLineUrl = null;
}
