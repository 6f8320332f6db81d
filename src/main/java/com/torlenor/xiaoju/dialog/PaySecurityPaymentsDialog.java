/*
 * Builds a confirm/cancel dialog from a server-supplied CallbackInfo. The constructor inflates the
 * view binding, and setData then fills the icon, title, message and button labels from funcData. A
 * button gets a click handler only when its label is non-empty. A click first dismisses the
 * dialog, then acts on the func string: it sends a background request through ajaxRequest, opens a
 * web page, or navigates back. Back press and outside touch are disabled, and the click handlers
 * read only the captured funcData, never the binding that dismiss clears.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.databinding.VdbPaySecurityPaymentsDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.network.model.EnterData;
import com.torlenor.xiaoju.network.model.FuncDataInfo;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.web.model.ParamUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PaySecurityPaymentsDialog extends Dialog {
    private CallbackInfo     mCallbackInfo;
    private VdbPaySecurityPaymentsDialogBinding mDialogBinding;

    /**
     * initView must run before setData, because setData writes into the binding that initView
     * creates.
     */
    public PaySecurityPaymentsDialog(Context context, CallbackInfo callbackInfo) {
        super(context, R.style.confirm_dialog);
        mCallbackInfo = callbackInfo;
        initView();
        setData();
    }

    public void initView() {
        mDialogBinding = VdbPaySecurityPaymentsDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    private void setData() {
        //图标
        String imgurl = mCallbackInfo.funcImg;
        // TextUtils.isEmpty treats null as empty, so a missing funcImg hides the icon with GONE
        // instead of loading nothing.
        if (!TextUtils.isEmpty(imgurl)) {
            mDialogBinding.ivIcon.setVisibility(View.VISIBLE);
            Phoenix.with(mDialogBinding.ivIcon).load(imgurl);
        } else {
            mDialogBinding.ivIcon.setVisibility(View.GONE);
        }

        FuncDataInfo funcData = mCallbackInfo.funcData;

        //标题
        String title = funcData.title;
        // An empty or null title keeps whatever text the layout already holds; the message below
        // follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            mDialogBinding.tvTitle.setText(title);
        }

        //显示内容
        String msg = funcData.msg;
        if (!TextUtils.isEmpty(msg)) {
            // Only the exact value "left" changes the alignment, to START; "center", "right" or
            // any other value keeps the layout's own gravity.
            mDialogBinding.tvMessage.setText(msg);
            //left center right
            if (TextUtils.equals("left", mCallbackInfo.align))
                mDialogBinding.tvMessage.setGravity(Gravity.START);
        }

        //确定文字
        String enterLabel = funcData.enterLabel;
        // Without a confirm label, no handler is attached, so the confirm view does nothing when
        // tapped.
        if (!TextUtils.isEmpty(enterLabel)) {
            mDialogBinding.tvConfirm.setText(enterLabel);

            RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Dismiss comes first, so the dialog is already gone before any request or
                    // navigation starts.
                    dismiss();
                    //确定
                    EnterData enterData = funcData.enterData;
                    // "ajaxRequest" posts enterData, and "open" navigates only when pageName is
                    // "web". "close" goes back, and any other value just leaves the dialog
                    // dismissed.
                    if (TextUtils.equals("ajaxRequest", funcData.enterFunc)) {
                        ajaxRequest(enterData);
                    } else if (TextUtils.equals("open", funcData.enterFunc)) {
                        if (TextUtils.equals("web", enterData.pageName)) {
                            Navigator.goToWebFragment(enterData.data.url);
                        }
                    } else if (TextUtils.equals("close", funcData.enterFunc)) {
                        //关闭当前窗口
                        Navigator.goBack();
                    }
                }
            });
        }


        String cancelLabel = funcData.cancelLabel;
        if (!TextUtils.isEmpty(cancelLabel)) {
            mDialogBinding.tvCancel.setText(cancelLabel);
            RxView.clicks(mDialogBinding.tvCancel, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    dismiss();
                    //取消
                    EnterData cancelData = funcData.cancelData;
                    // The cancel side matches "cancel_ajaxRequest", not "ajaxRequest"; otherwise
                    // it follows the same dispatch as confirm, using cancelData.
                    if (TextUtils.equals("cancel_ajaxRequest", funcData.cancelFunc)) {
                        ajaxRequest(cancelData);
                    } else if (TextUtils.equals("open", funcData.cancelFunc)) {
                        if (TextUtils.equals("web", cancelData.pageName)) {
                            Navigator.goToWebFragment(cancelData.data.url);

                        }
                    } else if (TextUtils.equals("close", funcData.cancelFunc)) {//关闭当前窗口
                        Navigator.goBack();
                    }
                }
            });
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the binding drops the view references; only initView creates a new one.
        mDialogBinding = null;
    }

    /**
     * Converts postData into a parameter map with ParamUtils.bornPostParam and sends it to
     * enterData.url. The outcome shows only as a toast: the server's msg when non-empty, or the
     * exception message on error.
     */
    public void ajaxRequest(EnterData enterData){
        HashMap<String, String> parames = ParamUtils.bornPostParam(enterData.postData);
        Apis.ajaxRequest(enterData.url, parames, new ResponseListener<AjaxResultBlock>() {
            @Override
            public void onResponse(AjaxResultBlock response) {
                if (!TextUtils.isEmpty(response.msg)){
                    ToastUtils.showToast(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }


}
