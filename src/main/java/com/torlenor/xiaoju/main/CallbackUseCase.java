/*
 * Turns one CallbackInfo command into app actions. execute matches funcName and, depending on the
 * name, builds a dialog, navigates through Navigator, posts RxBus events or calls back into the
 * ICallbackUseCase host. The confirm and alert dialogs set up their buttons from funcData. A
 * button whose func asks for a request sends its EnterData through ajaxRequest, and the reply
 * comes back as an RxBus event, a toast or a banner. Dialogs are kept in fields so destroy can
 * dismiss them and drop the host and last command. After that, showBannerTips does nothing because
 * it checks the host for null.
 */
package com.torlenor.xiaoju.main;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.dialog.BuyMedalConfirmDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.PaySecurityPaymentsDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.CallbackData;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.network.model.EnterData;
import com.torlenor.xiaoju.network.model.FuncDataInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.web.model.ParamUtils;

import java.util.HashMap;

/**
 * Implements IUseCase for CallbackInfo. One instance can run execute many times, and each call
 * replaces mCallbackInfo and, for dialog commands, the matching dialog field.
 */
public class CallbackUseCase implements IUseCase<CallbackInfo> {

    private Context mContext;
    /**
     * Host callbacks for the wait-grab page and banner tips. It may be null, so every use in this
     * class is guarded, and destroy sets it to null.
     */
    private ICallbackUseCase mICallbackUseCase;

    /**
     * Last command passed to execute, cleared in destroy.
     */
    private CallbackInfo mCallbackInfo;
    /**
     * The dialog fields are kept so destroy can dismiss whatever is still showing; a new command
     * of the same kind overwrites the reference.
     */
    private ConfirmDialog mGlobalConfirmDialog;
    private ConfirmDialog mGlobalAlertDialog;
    private PaySecurityPaymentsDialog mPaySecurityPaymentsDialog;
    private BuyMedalConfirmDialog mBuyMedalConfirmDialog;

    public CallbackUseCase(Context context, ICallbackUseCase iCallbackUseCase) {
        mContext = context;
        mICallbackUseCase = iCallbackUseCase;
    }


    @Override
    public void execute(CallbackInfo callbackInfo) {
        mCallbackInfo = callbackInfo;
        // Names are compared with TextUtils.equals, so a null funcName matches no branch and
        // execute only logs.
        final String funcName = mCallbackInfo.funcName;
        MLog.i("CallbackUseCase funcName = " + funcName);
        // Read once here; the open, refreshClient and close branches dereference it, so those
        // commands need a non-null funcData.
        final FuncDataInfo funcData = mCallbackInfo.funcData;
        if (TextUtils.equals(funcName, "showConfirmDialog")) {
            showConfirmDialog(mContext, mCallbackInfo, false);
        } else if (TextUtils.equals(funcName, "showAlertDialog")) {
            showAlertDialog(mContext, mCallbackInfo);
        } else if (TextUtils.equals(funcName, "showConfirmDialogVip")) {
            // The VIP and image variants hand the whole CallbackInfo to their own dialog classes,
            // and no funcData check is done here.
            mBuyMedalConfirmDialog = new BuyMedalConfirmDialog(mContext, mCallbackInfo);
            mBuyMedalConfirmDialog.show();
        } else if (TextUtils.equals(funcName, "showConfirmDialogImg")) {
            mPaySecurityPaymentsDialog = new PaySecurityPaymentsDialog(mContext, mCallbackInfo);
            mPaySecurityPaymentsDialog.show();
        } else if (TextUtils.equals(funcName, "showConfirm")) {
            // Same dialog as showConfirmDialog, except isHtml is true, so msg is rendered through
            // Html.fromHtml instead of as plain text.
            showConfirmDialog(mContext, mCallbackInfo, true);
        } else if (TextUtils.equals("video_chat", funcName)) {
        } else if (TextUtils.equals("open", funcName)) {
            final String pageName = funcData.pageName;
            if (TextUtils.equals("chat", pageName)) { // 跳转到聊天界面
                // Opening chat first clears the red-dot flag and resets grab status in the host,
                // and only then looks at the chat target.
                AppConfig.addRedDot.put(false);
                if (mICallbackUseCase != null) {
                    mICallbackUseCase.restGrabStatus();
                }
                final CallbackData data = funcData.data;
                if (funcData.data != null) {
                    if (!TextUtils.isEmpty(funcData.data.coach_uid)) {
                        MLog.i("coach_uid=" + data.coach_uid);
                        Bundle args = new Bundle();
                        // coach_uid arrives as a string and is parsed with Long.valueOf, for
                        // example "12345" becomes 12345L. A non-numeric value throws
                        // NumberFormatException.
                        args.putLong("chat_uid", Long.valueOf(data.coach_uid));
                        // The chat screen is not opened directly. The Bundle is posted on
                        // OPEN_CHAT_MESSAGE_LIST for whichever subscriber handles it.
                        RxBus.get().post(EventType.OPEN_CHAT_MESSAGE_LIST, args);
                    }
                }
                final String msg = funcData.msg;
                if (!TextUtils.isEmpty(msg)) {
                    showBannerTips(msg);
                }
            } else if (TextUtils.equals("web", pageName)) {
                if (!TextUtils.isEmpty(funcData.data.url)) {
                    Navigator.goToWebFragment(funcData.data.url);
                }
            } else if (TextUtils.equals(pageName, "order_list")) {
                // Without data the order list opens with type 0; otherwise data.type decides the
                // tab.
                if (funcData.data != null) {
                    Navigator.goToOrderList(funcData.data.type);
                } else {
                    Navigator.goToOrderList(0);
                }
            } else if (TextUtils.equals(pageName, "order_detail")) {
                // order_detail without data does nothing, since there is no order_no to pass.
                if (funcData.data != null) {
                    Bundle args = new Bundle();
                    args.putString("order_no", funcData.data.order_no);
                    Navigator.goToOrderDetail(args);
                }
            }
        } else if (TextUtils.equals(funcName, "refreshClient")) {
            final String pageName = funcData.pageName;
            if (TextUtils.equals(pageName, "cancel_speedy")) {
                if (mICallbackUseCase != null) {
                    mICallbackUseCase.closeWaitGrabPage();
                }
            } else if (TextUtils.equals(pageName, "order_list")) {
                MLog.i("OBSERVABLE_REFRESH_ORDER_LIST");
                // Both the list and sub-list refresh events are posted, each carrying its own
                // event code as a string.
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_ORDER_LIST, String.valueOf(EventType.OBSERVABLE_REFRESH_ORDER_LIST));
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_ORDER_SUB_LIST, String.valueOf(EventType.OBSERVABLE_REFRESH_ORDER_SUB_LIST));
            } else if (TextUtils.equals(pageName, "server_show_home")) {
                // Home and skill refresh events are posted together for both server_show pages;
                // only their order differs.
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_SPACE, "server_show_home");
                RxBus.get().post(EventType.OBSERVABLE_SERVICE_SKILL, "server_show_skill");
            } else if (TextUtils.equals(pageName, "server_show_skill")) {
                RxBus.get().post(EventType.OBSERVABLE_SERVICE_SKILL, "server_show_skill");
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_SPACE, "server_show_home");
            } else if (TextUtils.equals(pageName, "wait_grab")) {
                if (mICallbackUseCase != null) {
                    // Marks the wait as done with 1, then calls showWaitGrabPage with false.
                    mICallbackUseCase.setWaitGrabOK(1);
                    mICallbackUseCase.showWaitGrabPage(false);
                }
            }
        } else if (TextUtils.equals("emptyPageConfig", funcName)) {
        } else if (TextUtils.equals("close", funcName)) {
            // The optional tip is handed to the host before navigating back.
            if (!TextUtils.isEmpty(funcData.msg)) {
                showBannerTips(funcData.msg);
            }
            Navigator.goBack();
        }
    }

    @Override
    public void destroy() {
        // Each dialog is dismissed and cleared only if it exists, so calling destroy twice just
        // finds null fields.
        if (mGlobalConfirmDialog != null) {
            mGlobalConfirmDialog.dismiss();
            mGlobalConfirmDialog = null;
        }
        if (mGlobalAlertDialog != null) {
            mGlobalAlertDialog.dismiss();
            mGlobalAlertDialog = null;
        }
        if (mPaySecurityPaymentsDialog != null) {
            mPaySecurityPaymentsDialog.dismiss();
            mPaySecurityPaymentsDialog = null;
        }
        if (mBuyMedalConfirmDialog != null) {
            mBuyMedalConfirmDialog.dismiss();
            mBuyMedalConfirmDialog = null;
        }
        if (mCallbackInfo != null) {
            mCallbackInfo = null;
        }
        // Once this is null, showBannerTips and the host calls inside execute are skipped.
        if (mICallbackUseCase != null) {
            mICallbackUseCase = null;
        }
    }

    /**
     * 显示一个对话框
     */
    public void showConfirmDialog(Context context, CallbackInfo info, boolean isHtml) {
        // Nothing is shown when funcData is missing or when title and msg are both empty. Either
        // one alone is enough to show the dialog.
        if (info == null || info.funcData == null) {
            return;
        }

        if (TextUtils.isEmpty(info.funcData.title) && TextUtils.isEmpty(info.funcData.msg)) {
            return;
        }

        mGlobalConfirmDialog = new ConfirmDialog(context);
        // The dialog is not cancelable, so each button listener dismisses it itself before acting.
        mGlobalConfirmDialog.setCancelable(false);

        final FuncDataInfo funcData = info.funcData;

        if (!TextUtils.isEmpty(funcData.title)) {
            mGlobalConfirmDialog.setTitle(funcData.title);
        }

        if (!TextUtils.isEmpty(funcData.msg)) {
            if (isHtml) {
                mGlobalConfirmDialog.setMessage(Html.fromHtml(funcData.msg));
            } else {
                mGlobalConfirmDialog.setMessage(funcData.msg);
            }

            // Only the value "left" changes alignment, to Gravity.START, and only when a message
            // is set; any other value keeps the dialog default.
            if (TextUtils.equals("left", info.align)) {
                mGlobalConfirmDialog.setMessageGravity(Gravity.START);
            }
        }
        // A button is wired only when its label is non-empty. With neither label set, the dialog
        // gets no listeners from this method.
        if (!TextUtils.isEmpty(funcData.enterLabel)) { // 左边（确定）
            mGlobalConfirmDialog.setLeftTitle(funcData.enterLabel);
            mGlobalConfirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    final EnterData enterData = funcData.enterData;
                    // enterFunc picks the action: ajaxRequest, open (web or cancel_black) or
                    // close. Any other value only dismisses.
                    if (TextUtils.equals("ajaxRequest", funcData.enterFunc)) {
                        ajaxRequest(enterData);
                    } else if (TextUtils.equals("open", funcData.enterFunc)) {
                        final String pageName = enterData.pageName;
                        if (TextUtils.equals("web", pageName)) {
                            Navigator.goToWebFragment(enterData.data.url);
                        } else if (TextUtils.equals("cancel_black", pageName)) {
                            // Unblocking is left to subscribers of CANCEL_BLACK_USER, which
                            // receive black_uid.
                            RxBus.get().post(EventType.CANCEL_BLACK_USER, enterData.data.black_uid);
                        }
                    } else if (TextUtils.equals("close", funcData.enterFunc)) {
                        Navigator.goBack();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(funcData.cancelLabel)) { // 右边（取消）
            mGlobalConfirmDialog.setRightTitle(funcData.cancelLabel);
            mGlobalConfirmDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    dialog.dismiss();
                    final EnterData cancelData = funcData.cancelData;
                    // The cancel side expects "cancel_ajaxRequest" rather than "ajaxRequest", and
                    // its open only handles the web page.
                    if (TextUtils.equals("cancel_ajaxRequest", funcData.cancelFunc)) {
                        ajaxRequest(cancelData);
                    } else if (TextUtils.equals("open", funcData.cancelFunc)) {
                        final String pageName = cancelData.pageName;
                        if (TextUtils.equals("web", pageName)) {
                            Navigator.goToWebFragment(cancelData.data.url);
                        }
                    } else if (TextUtils.equals("close", funcData.cancelFunc)) {
                        Navigator.goBack();
                    }
                }
            });
        }
        mGlobalConfirmDialog.show();
    }

    /**
     * Alert form of showConfirmDialog: plain-text message only, no cancel_black page, and the
     * cancel button just dismisses.
     */
    public void showAlertDialog(Context context, CallbackInfo info) {
        if (info == null || info.funcData == null) {
            return;
        }

        if (TextUtils.isEmpty(info.funcData.title) && TextUtils.isEmpty(info.funcData.msg)) {
            return;
        }

        mGlobalAlertDialog = new ConfirmDialog(context);
        mGlobalAlertDialog.setCancelable(false);

        final FuncDataInfo funcData = info.funcData;

        if (!TextUtils.isEmpty(funcData.title)) {
            mGlobalAlertDialog.setTitle(funcData.title);
        }

        if (!TextUtils.isEmpty(funcData.msg)) {
            mGlobalAlertDialog.setMessage(funcData.msg);
            if (TextUtils.equals("left", info.align)) {
                mGlobalAlertDialog.setMessageGravity(Gravity.START);
            }
        }
        if (!TextUtils.isEmpty(funcData.enterLabel)) { // 左边（确定）
            mGlobalAlertDialog.setLeftTitle(funcData.enterLabel);
            mGlobalAlertDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    final EnterData enterData = funcData.enterData;
                    if (TextUtils.equals("ajaxRequest", funcData.enterFunc)) {
                        ajaxRequest(enterData);
                    } else if (TextUtils.equals("open", funcData.enterFunc)) {
                        final String pageName = enterData.pageName;
                        if (TextUtils.equals("web", pageName)) {
                            Navigator.goToWebFragment(enterData.data.url);
                        }
                    } else if (TextUtils.equals("close", funcData.enterFunc)) {
                        Navigator.goBack();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(funcData.cancelLabel)) { // 右边（取消）
            mGlobalAlertDialog.setRightTitle(funcData.cancelLabel);
            mGlobalAlertDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            // With no cancel label, onlyShowOK is called on the dialog instead of wiring a cancel
            // listener.
            mGlobalAlertDialog.onlyShowOK();
        }
        mGlobalAlertDialog.show();
    }

    /**
     * Builds POST parameters from data.postData with ParamUtils and sends them to data.url. The
     * reply arrives later through the listener, which may be after destroy.
     */
    public void ajaxRequest(EnterData data) {
        final HashMap<String, String> params = ParamUtils.bornPostParam(data.postData);
        Apis.ajaxRequest(data.url, params, new ResponseListener<AjaxResultBlock>() {
            @Override
            public void onResponse(AjaxResultBlock response) {
                MLog.e("Apis.ajaxRequest response = " + response.toString());

                if (response.wish_btn != null) {
                    // A uid of 0 counts as unset and is filled from coach_uid; for example,
                    // wish_btn.uid 0 and coach_uid 88 gives 88 before the event is posted.
                    if (response.wish_btn.uid == 0L) {
                        response.wish_btn.uid = response.coach_uid;
                    }
                    RxBus.get().post(EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, response);
                }

                // The toast is independent of wish_btn, so a reply can produce both an event and a
                // toast.
                if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showToast(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // Failures reach the user as a banner with the exception message, going through
                // showBannerTips so they are dropped after destroy.
                showBannerTips(exception.getMessage());
            }
        });
    }

    /**
     * Shared banner route for the chat and close commands and for request errors.
     */
    public void showBannerTips(String msg) {
        // the listener is cleared in destroy(); late request errors may still arrive
        if (mICallbackUseCase != null) {
            mICallbackUseCase.showBannerTips(msg);
        }
    }

}
