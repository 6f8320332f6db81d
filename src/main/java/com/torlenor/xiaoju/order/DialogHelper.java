/*
 * Fetches an order's comment info through Apis.getUserComment and shows an evaluation dialog when
 * the response allows it. An error that carries a message is posted to RxBus as a banner-tips
 * event. The dialog that was last shown is kept in a static field, so hideEvaluateServicerDialog
 * can dismiss it later from anywhere.
 */
package com.torlenor.xiaoju.order;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.order.model.UserComment;

public class DialogHelper {

    /**
     * Set only when a dialog is shown; hide acts on whichever instance was stored last, and
     * nothing here resets the field to null.
     */
    private static EvaluateServicerDialogFragment evaluateDialogFragment;

    public static void showEvaluateServicerDialog(String orderNo , int type , FragmentManager manage) {
        Apis.getUserComment(orderNo, new ResponseListener<UserComment>() {
            @Override
            public void onResponse(UserComment response) {
                // Only a show_comment of exactly 1 creates and shows the dialog; any other value
                // shows nothing and leaves the stored field as it was.
                if (response.show_comment == 1) {
                    evaluateDialogFragment = EvaluateServicerDialogFragment.createInstance();
                    evaluateDialogFragment.setOrderNo(orderNo, type , response);
                    evaluateDialogFragment.show(manage, "evaluateDialogFragment");
                }
            }
            @Override
            public void onErrorResponse(Exception error) {
                // A null error, or one with an empty message, is dropped without posting anything.
                if (error != null && !TextUtils.isEmpty(error.getMessage())){
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, error.getMessage());
                }
            }
        });
    }

    public static void hideEvaluateServicerDialog() {
        if (evaluateDialogFragment != null) {
            evaluateDialogFragment.dismiss();
        }
    }
}
