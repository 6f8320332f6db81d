/*
 * Offers three share targets for a BeautyInfo and reports a successful share to the server and to
 * the caller. Each icon records a numeric shareType, dismisses the dialog and calls share().
 * share() fetches a ShareBlock for that type and hands it to the QQ share activity or the WX share
 * helper, falling back to an install prompt when the client is missing. Completion arrives later
 * through two static callbacks set in the constructor. Both read the shared shareType field, so
 * they report whichever target was chosen last. dismiss also closes the install prompts and drops
 * the view binding.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.BeautyInfo;
import com.torlenor.xiaoju.common.model.ShareBlock;
import com.torlenor.xiaoju.databinding.VdbVideochatShareDialogBinding;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.web.share.QQShareActivity;
import com.torlenor.xiaoju.web.share.QQShareData;
import com.torlenor.xiaoju.web.share.QQShareEntity;
import com.torlenor.xiaoju.wxapi.WXEntryActivity;
import com.torlenor.xiaoju.wxapi.WXShare;
import com.torlenor.xiaoju.wxapi.listener.IWxCallback;
import com.torlenor.xiaoju.wxapi.model.WeiXinData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoChatShareDialog extends Dialog {

    private VdbVideochatShareDialogBinding mDialogBinding;
    private BeautyInfo mBeautyInfo;

    private Context mContext;
    private IShareResult mShareResult;
    /**
     * Set by the icon handlers just before share() runs: 2 for ivShareWx, 1 for
     * ivSharePengyouquan, 3 for ivShareQq. It is passed to both getShareInfo and shareResult, and
     * only 3 selects the QQ branch.
     */
    private int shareType;
    /**
     * Both prompts are created lazily and cleared in dismiss, so a later call builds a fresh one.
     */
    private ConfirmDialog mWXInstallDialog;
    private ConfirmDialog mInstallDialog;

    public VideoChatShareDialog(Context context, BeautyInfo beautyInfo, IShareResult shareResult) {
        super(context, R.style.confirm_dialog);
        mBeautyInfo = beautyInfo;
        mContext = context;
        mShareResult = shareResult;
        // initView must run before the listeners below are attached, since they reach the views
        // through mDialogBinding.
        initView();
        // Overwrites the static WX callback held by WXEntryActivity, replacing any callback set
        // earlier. A non-zero error_code or unparsable data reports false. Empty data or an
        // error_code of 0 goes on to the server report.
        WXEntryActivity.sWxCallback = new IWxCallback() {
            @Override
            public void callBack(int state, String data) {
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
                // Uses the constructor's beautyInfo argument, not mBeautyInfo, and passes no order
                // id. mShareResult hears true only when this request succeeds, and hears nothing
                // on failure.
                Apis.shareResult(beautyInfo.callback_url, null, shareType, new ResponseListener<BaseInfo>() {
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
        // The QQ callback is also static. Only onComplete leads to a server report; onError and
        // onCancel end the flow with no result for the caller.
        QQShareActivity.setCallback(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Apis.shareResult(beautyInfo.callback_url, null, shareType, new ResponseListener<BaseInfo>() {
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

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
        mDialogBinding.ivShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first nulls mDialogBinding, but share() never touches the binding, so
                // it still works after the views are gone.
                dismiss();
                shareType = 2;
                share();
            }
        });
        mDialogBinding.ivSharePengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                shareType = 1;
                share();
            }
        });
        mDialogBinding.ivShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                shareType = 3;
                share();
            }
        });
        mDialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Scans every installed package for the exact name com.tencent.mobileqq. Returns false when
     * the list is null or holds no match.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void initView() {
        mDialogBinding = VdbVideochatShareDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        // Outside taps are ignored, but setCancelable is never turned off here, so the back key
        // can still cancel this dialog.
        setCanceledOnTouchOutside(false);
    }

    public VideoChatShareDialog setTitle(String title) {
        // After dismiss the binding is null, so this method and setMessage do nothing but still
        // return this for chaining.
        if (mDialogBinding == null || mDialogBinding.tvTitle == null) {
            return this;
        }

        // An empty or null title leaves tvTitle's text and visibility exactly as they were.
        if (!TextUtils.isEmpty(title)) {
            mDialogBinding.tvTitle.setText(title);
            mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public VideoChatShareDialog setMessage(String message) {
        if (mDialogBinding == null || mDialogBinding.tvMessage == null) {
            return this;
        }
        Spanned html;
        // Html.fromHtml(String) is deprecated from API 24, so the overload with
        // FROM_HTML_MODE_LEGACY is used there and the single-argument form on older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            html = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            html = Html.fromHtml(message);
        }
        mDialogBinding.tvMessage.setText(html);
        return this;
    }


    @Override
    public void dismiss() {
        // A prompt still open from an earlier share() closes together with this dialog. Nulling
        // the fields forces the next show call to rebuild it.
        super.dismiss();
        if (mWXInstallDialog != null) {
            mWXInstallDialog.dismiss();
            mWXInstallDialog = null;
        }
        if (mInstallDialog != null) {
            mInstallDialog.dismiss();
            mInstallDialog = null;
        }
        mDialogBinding = null;
    }

    private void share() {
        // Without a share URL nothing is fetched and no result is ever reported.
        if (mBeautyInfo == null || TextUtils.isEmpty(mBeautyInfo.share_url)) {
            return;
        }
        Apis.getShareInfo(mBeautyInfo.share_url, shareType, new ResponseListener<ShareBlock>() {
            @Override
            public void onResponse(ShareBlock share) {
                // This response can arrive after the dialog is dismissed, so the install prompts
                // shown from here are built anew, because dismiss cleared them.
                if (shareType == 3) {
                    if (isQQClientAvailable(mContext)) {
                        // Copies the WX share payload field by field into a QQShareData, wraps it
                        // in an entity with type 2, and passes the entity to QQShareActivity.
                        WeiXinData data = share.share_info.data;
                        QQShareEntity e = new QQShareEntity();
                        e.type = 2;
                        QQShareData sd = new QQShareData();
                        sd.share_id = data.share_id;
                        sd.title = data.title;
                        sd.content = data.content;
                        sd.img_path = data.img_path;
                        sd.voice_path = data.voice_path;
                        sd.jump_url = data.jump_url;
                        e.data = sd;
                        QQShareActivity.startAct(mContext, e);
                    } else {
                        showQQInstallDialog();
                    }
                } else {
                    if (WXEntryActivity.getApiInstance(mContext).isWXAppInstalled()) {
                        WXShare.wxShare(share.share_info);
                    } else {
                        showWXInstallDialog();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
            }

        });
    }
    /**
     * Builds a single-button prompt once with the WX install message and reuses it.
     * setCancelable(false) means only its button closes it.
     */
    public void showWXInstallDialog() {
        if (mWXInstallDialog == null) {
            mWXInstallDialog = new ConfirmDialog(mContext);
            mWXInstallDialog.setCancelable(false);
            mWXInstallDialog.setMessage(mContext.getString(R.string.uninstall_weixin))
                    .setLeftTitle(mContext.getString(R.string.confirm))
                    .onlyShowOK()
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
        mWXInstallDialog.show();
    }

    /**
     * Same lazy single-button prompt as showWXInstallDialog, built with the QQ install message.
     */
    public void showQQInstallDialog() {
        if (mInstallDialog == null) {
            mInstallDialog = new ConfirmDialog(mContext);
            mInstallDialog.setCancelable(false);
            mInstallDialog.setMessage(mContext.getString(R.string.uninstall_qq))
                    .setLeftTitle(mContext.getString(R.string.confirm))
                    .onlyShowOK()
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
        mInstallDialog.show();
    }

    public interface IShareResult {
        void onResult(boolean result);
    }
}
