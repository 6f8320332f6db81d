/*
 * Asks the user to share through WX and reports whether the share went through, reusing
 * ConfirmDialog's layout and buttons. The constructor installs a callback on WXEntryActivity's
 * static sWxCallback. Confirming dismisses this dialog and then either starts the share or shows a
 * cached install prompt. When the callback fires, a failed or unparsable result reports false at
 * once. Otherwise the share is registered with the server, and true is reported only after that
 * call succeeds.
 */
package com.torlenor.xiaoju.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.ShareBlock;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.wxapi.WXEntryActivity;
import com.torlenor.xiaoju.wxapi.WXShare;
import com.torlenor.xiaoju.wxapi.listener.IWxCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoChatShareDelayDialog extends ConfirmDialog {

    private ShareBlock mShareBlock;
    private Context mContext;
    private IShareResult mShareResult;

    private ConfirmDialog mWXInstallDialog;

    public VideoChatShareDelayDialog(Context context, ShareBlock share, IShareResult shareResult) {
        super(context);
        mShareBlock = share;
        mContext = context;
        mShareResult = shareResult;
        // Assigning the static field replaces whatever callback was set before it, so the most
        // recently built dialog receives the result.
        WXEntryActivity.sWxCallback = new IWxCallback() {
            @Override
            public void callBack(int state, String data) {
                // Empty data skips parsing and counts as success. Data such as {"error_code":5}
                // reports false, while {} gives optInt 0 and goes on to the server report.
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.optInt("error_code") != 0) {
                            if (mShareResult != null) {
                                mShareResult.onResult(false);
                            }
                            return;
                        }
                    }
                } catch (JSONException e) {
                    if (mShareResult != null) {
                        mShareResult.onResult(false);
                    }
                    return;
                }
                // Sends the block's callback URL and order id with a literal 0 as the third
                // argument. If this request fails, mShareResult is never called.
                Apis.shareResult(mShareBlock.callback_url, mShareBlock.order_id, 0, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo response) {
                        if (mShareResult != null) {
                            mShareResult.onResult(true);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                    }

                });
            }
        };
        mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The install check runs after dismissing, so the prompt appears on its own rather
                // than over this dialog.
                if (WXEntryActivity.getApiInstance(mContext).isWXAppInstalled()) {
                    WXShare.wxShare(mShareBlock.share_info);
                } else {
                    showWXInstallDialog();
                }
            }
        });
        mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    /**
     * Builds the prompt on the first call and reuses it on later calls; its single button only
     * dismisses it.
     */
    public void showWXInstallDialog() {
        if (mWXInstallDialog == null) {
            mWXInstallDialog = new ConfirmDialog(mContext);
            mWXInstallDialog.setCancelable(false);
            mWXInstallDialog.setMessage(mContext.getString(R.string.uninstall_weixin))
                    .setLeftTitle(mContext.getString(R.string.confirm))
                    .onlyShowOK()
                    .setOnConfirmListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
        mWXInstallDialog.show();
    }

    public interface IShareResult {
        void onResult(boolean result);
    }
}
