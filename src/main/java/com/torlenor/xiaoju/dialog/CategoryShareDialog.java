/*
 * Shows a full-screen share sheet that asks the server for share content and hands it to WeChat
 * (friend or moments) or QQ, reporting the outcome through IShareResult. The constructor installs
 * static result callbacks on WXEntryActivity and QQShareActivity and wires the buttons. Each share
 * button sets shareType and calls share(), which posts mShareinfo to Apis.getCommonShareInfo with
 * that type. On a response the matching client is started if installed, mHandedOff is set and
 * dismiss() runs, so the client callback delivers the result instead; if the client is missing, an
 * install prompt appears. show() and getRealHeight() cast mContext to Activity, so the dialog must
 * be built with an Activity context.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CommonShare;
import com.torlenor.xiaoju.customer.carefullydating.model.CommonSharePostData;
import com.torlenor.xiaoju.databinding.VdbCategoryShareDialogBinding;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.web.share.QQShareActivity;
import com.torlenor.xiaoju.web.share.QQShareData;
import com.torlenor.xiaoju.web.share.QQShareEntity;
import com.torlenor.xiaoju.wxapi.WXEntryActivity;
import com.torlenor.xiaoju.wxapi.WXShare;
import com.torlenor.xiaoju.wxapi.listener.IWxCallback;
import com.torlenor.xiaoju.wxapi.model.WeiXinData;
import com.torlenor.xiaoju.wxapi.model.WeiXinEntity;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryShareDialog extends Dialog {
    private CommonSharePostData mShareinfo;
    private Context mContext;
    private VdbCategoryShareDialogBinding mDialogBinding;
    /**
     * Share target code sent to the server and to WXShare: 1 from the moments button, 2 from the
     * WeChat friend button, 3 from the QQ button. It is read again inside the response callback,
     * so a second tap before the first response arrives changes which branch that response takes.
     */
    private int shareType;
    private IShareResult mShareResult;
    /**
     * Install prompts are created lazily, reused while this dialog lives and released by
     * dismiss().
     */
    private ConfirmDialog mWXInstallDialog,mInstallDialog;
    /**
     * Set just before a hand-off dismiss so that dismiss() skips its false result; dismiss()
     * clears it again, so it covers exactly one dismiss.
     */
    private boolean mHandedOff;
    /**
     * With the callbacks installed here, onResult can fire more than once per dialog. For example,
     * onErrorResponse reports false and leaves the sheet open, and closing it afterwards reports
     * false again.
     */
    public interface IShareResult {
        /***
         * @param result 分享结果
         */
        void onResult(boolean result);
    }
    /**
     * initView() must run first because the click listeners below are set on views of
     * mDialogBinding, which initView() creates.
     */
    public CategoryShareDialog(Context context,IShareResult shareResult,CommonSharePostData shareInfo) {
        super(context,R.style.Dialog_Fullscreen);
        mContext = context;
        mShareResult = shareResult;
        mShareinfo = shareInfo;
        initView();
        // Assigning the static field replaces any callback an earlier dialog installed, so only
        // the most recently constructed dialog receives WeChat results. The message is parsed as
        // JSON. A nonzero error_code reports false, while zero or a missing error_code reports
        // true. A parse failure reports false, and an empty message reports nothing.
        WXEntryActivity.sWxCallback = new IWxCallback() {
            @Override
            public void callBack(int result, String msg) {
                try {
                    if (!TextUtils.isEmpty(msg)) {
                        JSONObject jsonObj = new JSONObject(msg);
                        int error_code = jsonObj.optInt("error_code");
                        if (error_code != 0) {
                            if (mShareResult != null) {
                                mShareResult.onResult(false);
                            }
                            return;
                        }
                        if (mShareResult != null) {
                            mShareResult.onResult(true);
                        }
                    }
                } catch (JSONException e) {
                    if (mShareResult != null) {
                        mShareResult.onResult(false);
                    }
                }
            }
        };

        // A cancelled QQ share reports false, as the dismiss after the hand-off no longer does.
        QQShareActivity.setCallback(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                if (mShareResult != null) {
                    mShareResult.onResult(true);
                }
            }

            @Override
            public void onError(UiError uiError) {
                if (mShareResult != null) {
                    mShareResult.onResult(false);
                }
            }

            @Override
            public void onCancel() {
                if (mShareResult != null) {
                    mShareResult.onResult(false);
                }
            }
        });

        //微信好友分享
        mDialogBinding.ivShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareType must be set before share(), which reads it both for the request and
                // when the response arrives.
                shareType = 2;
                share();
            }
        });
        //分享到朋友圈
        mDialogBinding.ivSharePengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 1;
                share();
            }
        });

        //分享到QQ
        mDialogBinding.ivShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /*
    * @description 判断qq是否可用
    */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package for the QQ client package name; returns false when the
        // list is null or has no match.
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
        // Content is sized to DensityUtil's display width and height in pixels. Outside touches
        // are ignored, so only the close button, back or a hand-off closes the sheet.
        mDialogBinding = VdbCategoryShareDialogBinding.inflate(LayoutInflater.from(getContext()));
        int width = DensityUtil.getDisplayWidth(mContext);
        int height = DensityUtil.getDisplayHeight(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        setContentView(mDialogBinding.getRoot(), params);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        // A dismiss reports false to mShareResult unless it follows a hand-off to WeChat or QQ,
        // whose result arrives through the client callback instead.
        super.dismiss();
        if (mShareResult != null && !mHandedOff) {
            mShareResult.onResult(false);
        }
        // Reset on every dismiss, so a later plain close reports false again.
        mHandedOff = false;
        if (mWXInstallDialog != null) {
            mWXInstallDialog.dismiss();
            mWXInstallDialog = null;
        }
        if (mInstallDialog != null) {
            mInstallDialog.dismiss();
            mInstallDialog = null;
        }
        // The binding is released on every dismiss, so no code may use mDialogBinding after
        // dismiss().
        if (mDialogBinding != null) {
            mDialogBinding = null;
        }
    }

    private void share() {
        // Nothing is requested, and no result is reported, when the share info is null or its url
        // or post data is empty.
        if (mShareinfo != null && !TextUtils.isEmpty(mShareinfo.url) && !TextUtils.isEmpty(mShareinfo.postData)) {
            Apis.getCommonShareInfo(mShareinfo.url, mShareinfo.postData, shareType, new ResponseListener<CommonShare>() {
                @Override
                public void onResponse(CommonShare response) {
                    // The response fields are read without null checks, so share_info and its data
                    // must be non-null for every target.
                    if (shareType == 3) {
                        if (isQQClientAvailable(mContext)) {
                            QQShareData mQQShareData = new QQShareData();
                            mQQShareData.share_id = response.share_info.data.share_id;
                            mQQShareData.title = response.share_info.data.title;
                            mQQShareData.content = response.share_info.data.content;
                            mQQShareData.img_path = response.share_info.data.img_path;
                            mQQShareData.jump_url = response.share_info.data.jump_url;
                            QQShareEntity mQQShareEntity = new QQShareEntity();
                            mQQShareEntity.type = 2;
                            mQQShareEntity.data = mQQShareData;
                            // The QQ share runs in QQShareActivity, and its result returns through
                            // the listener set in the constructor.
                            QQShareActivity.startAct(mContext, mQQShareEntity);
                            // Setting the flag before dismiss() keeps that dismiss from reporting
                            // false.
                            mHandedOff = true;
                            dismiss();
                        } else {
                            showQQInstallDialog();
                        }
                    } else {
                        if (WXEntryActivity.getApiInstance(mContext).isWXAppInstalled()) {
                            // A share_mini value of "1" selects a mini-program share that also
                            // carries mini_data. Any other value, including null, takes the plain
                            // share.
                            if ("1".equals(response.share_info.data.share_mini)) { //小程序分享
                                WeiXinEntity weiXinEntity = new WeiXinEntity();
                                WeiXinData data = new WeiXinData();
                                data.content = response.share_info.data.content;
                                data.img_path = response.share_info.data.img_path;
                                // In both branches img_url is filled from jump_url.
                                data.img_url = response.share_info.data.jump_url;
                                data.title = response.share_info.data.title;
                                data.share_id = response.share_info.data.share_id;
                                data.jump_url = response.share_info.data.jump_url;
                                data.mini_data = response.share_info.data.mini_data;
                                data.is_video = 0;
                                weiXinEntity.data = data;
                                // The WeChat entity type is shareType unchanged, so it is 1 or 2
                                // here.
                                weiXinEntity.type = shareType;
                                WXShare.wxMinProgramShare(weiXinEntity);
                            } else {
                                WeiXinEntity weiXinEntity = new WeiXinEntity();
                                WeiXinData data = new WeiXinData();
                                data.content = response.share_info.data.content;
                                data.img_path = response.share_info.data.img_path;
                                data.img_url = response.share_info.data.jump_url;
                                data.title = response.share_info.data.title;
                                data.share_id = response.share_info.data.share_id;
                                data.jump_url = response.share_info.data.jump_url;
                                data.is_video = 0;
                                weiXinEntity.data = data;
                                weiXinEntity.type = shareType;
                                WXShare.wxShare(weiXinEntity);
                            }
                            mHandedOff = true;
                            dismiss();
                        } else {
                            // Without WeChat the sheet stays open behind the prompt, and no result
                            // is reported yet.
                            showWXInstallDialog();
                        }
                    }
                }

                @Override
                public void onErrorResponse(Exception e) {
                    // A failed request reports false and leaves the sheet open for another try.
                    if (mShareResult != null) {
                        mShareResult.onResult(false);
                    }
                }
            });
        }
    }
    /*
     * @description 显示微信未安装dialog
     */
    public void showWXInstallDialog() {
        // The prompt is built once and then reused. Its only button closes the prompt and leaves
        // the share sheet open.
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

    /*
     * @description 显示QQ未安装dialog
     */
    public void showQQInstallDialog() {
        // Same pattern as the WeChat prompt, but with the QQ message.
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

    @Override
    public void show() {
        super.show();
        // Worked case: a real height of 2340 with a usable height of 2214 gives 126 > 0, so the
        // else branch caps the window height at 2214. A real height of 0 from a failed lookup
        // always takes the first branch.
        int realHeight = getRealHeight();
        Window window = getWindow();
        // This compares the real screen height from getRealHeight() with the usable display
        // height. When they are equal there is no navigation bar, so the window fills the screen
        // with a bottom slide animation and a transparent background. Otherwise the window height
        // is capped to the usable height so it doesn't sit under the bar. This cast requires the
        // Context to be an Activity.
        if (realHeight - ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight() <= 0) {//无虚拟按键
            window.setWindowAnimations(R.style.anim_dialog);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight());
        }

    }

    /**
     * Returns the real display height in pixels, read via reflection on getRealMetrics. It
     * returns 0 when the call fails, and 0 always counts as "no virtual keys" in show().
     */
    private int getRealHeight() {
        int realHeight = 0;
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            // getRealMetrics is looked up by name and invoked on the default display, which fills
            // displayMetrics in place.
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            realHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realHeight;
    }
}
