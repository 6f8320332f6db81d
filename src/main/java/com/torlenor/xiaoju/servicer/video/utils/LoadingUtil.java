/*
 * Keeps one loading dialog in a static field. showProgressDialog builds and shows a dialog unless
 * one is already showing. dismissLoadingDialog hides it and clears the field, so the next show
 * builds a fresh dialog.
 */
package com.torlenor.xiaoju.servicer.video.utils;

import android.content.Context;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.dialog.LoadingDialog;

public class LoadingUtil {

    /**
     * Shared by both methods; null means no dialog has been built since the last dismissal.
     */
    protected static LoadingDialog mProgressDialog;


    /**
     * 显示一个不可取消的加载框，已在显示时不重复弹出
     */
    public static void showProgressDialog(String msg, boolean cancellAble, final Context context) {

        // A dialog already on screen is kept, so a second call's message and context have no
        // effect.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        LoadingDialog.Builder builder = new LoadingDialog.Builder(context);

        // A null or empty message leaves the builder's default text.
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }

        mProgressDialog = builder.create();
        // Back presses and outside touches cannot close the dialog; only dismissLoadingDialog
        // does.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    public static void dismissLoadingDialog() {
        MLog.i("VideoEditActivity", "dismissLoadingDialog mProgressDialog " + mProgressDialog);
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // The field is cleared even when the dialog had already stopped showing, so the next
            // show builds a new dialog.
            mProgressDialog = null;
        }

    }

}
