/*
 * Shows a full-screen share sheet for one CommonSharePostData and turns a tap on one of three
 * icons into a WeChat or QQ share. A tap stores shareType, asks Apis.getCommonShareInfo for the
 * share payload, and on the response either hands the payload to the QQ or WeChat entry point and
 * dismisses, or shows a prompt that the client is missing. Outcomes reach IShareResult from the
 * WeChat and QQ callbacks registered in the constructor, from a failed request and from dismiss().
 * mShareStarted links the hand-off to dismiss() so the SDK callback alone reports a launched
 * share.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import com.facebook.fresco.helper.ImageLoader;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.blur.BitmapBlurHelper;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CommonShare;
import com.torlenor.xiaoju.customer.carefullydating.model.CommonSharePostData;
import com.torlenor.xiaoju.databinding.VdbCommonShareDialogBinding;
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

public class CommonShareDialog extends Dialog {
    private VdbCommonShareDialogBinding mDialogBinding;
    private ConfirmDialog mInstallDialog;
    private ConfirmDialog mWXInstallDialog;
    private Context mContext;
    private CommonSharePostData mShareinfo;
    /**
     * May be null, and every report site checks for that. One dialog can report more than once,
     * for example false on a failed request and false again when the user then closes the sheet.
     */
    private IShareResult mShareResult;
    /**
     * Set by the tapped icon before share(): 1 for ivSharePengyouquan, 2 for ivShareWx, 3 for
     * ivShareQq. It is sent with the request, selects the QQ branch when 3, and otherwise becomes
     * the WeiXinEntity type.
     */
    private int shareType;
    /**
     * True only between a successful hand-off and the dismiss() that directly follows it.
     */
    private boolean mShareStarted;

    /**
     * shareInfo must not be null, because initView() reads its fields without a check; context
     * must be an Activity, because show() casts it.
     */
    public CommonShareDialog(Context context, IShareResult shareResult, CommonSharePostData shareInfo) {
        super(context, R.style.Dialog_Fullscreen);
        mContext = context;
        mShareResult = shareResult;
        mShareinfo = shareInfo;
        initView();
        // The callback goes into a static slot, so the dialog constructed last receives WeChat
        // results; an empty result reports nothing at all.
        WXEntryActivity.sWxCallback = new IWxCallback() {
            @Override
            public void callBack(int code, String result) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt gives 0 when the key is missing or not a number, so a result
                        // without error_code counts as success.
                        int errorCode = jsonObject.optInt("error_code");
                        if (errorCode == 0) {
                            if (mShareResult != null) {
                                mShareResult.onResult(true);
                            }

                        } else {
                            if (mShareResult != null) {
                                mShareResult.onResult(false);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A result that is not valid JSON counts as failure.
                    if (mShareResult != null) {
                        mShareResult.onResult(false);
                    }
                }
            }
        };
        // Set through a static setter, so as with WeChat the newest dialog receives the QQ
        // outcome.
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

            // A cancel from QQ reports false here, as the dismiss after the hand-off no longer
            // does.
            @Override
            public void onCancel() {
                if (mShareResult != null) {
                    mShareResult.onResult(false);
                }
            }
        });
        mDialogBinding.ivShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType = 2;
                share();
            }
        });
        mDialogBinding.ivSharePengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType = 1;
                share();
            }
        });
        mDialogBinding.ivShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType = 3;
                share();
            }
        });
        mDialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Scans every installed package for this exact name; returns false when the list is null or no
     * entry matches.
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
        mDialogBinding = VdbCommonShareDialogBinding.inflate(LayoutInflater.from(getContext()));
        // The content is sized to the display width and height from DensityUtil, not to the
        // layout's own size.
        int screenWidth = DensityUtil.getDisplayWidth(mContext);
        int screenHeight = DensityUtil.getDisplayHeight(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(screenWidth, screenHeight);
        setContentView(mDialogBinding.getRoot(), lp);
        setCanceledOnTouchOutside(false);
        // Without a ready blurred image URL, the plain image is loaded at display size and a
        // Fresco postprocessor passes the decoded bitmap through BitmapBlurHelper before it is
        // shown.
        if (TextUtils.isEmpty(mShareinfo.blurimg)) {
            ImageLoader.loadImage(mDialogBinding.sdvBg, mShareinfo.img, DensityUtil.getDisplayWidth(getContext()), DensityUtil.getDisplayHeight(getContext()), new BasePostprocessor() {
                @Override
                public void process(Bitmap bitmap) {
                    BitmapBlurHelper.blur(bitmap, 60);
                }

                @Override
                public String getName() {
                    return "blurPostprocessor";
                }
            });
        } else {

            Phoenix.with(mDialogBinding.sdvBg).load(mShareinfo.blurimg);
        }
        Phoenix.with(mDialogBinding.sdvHeader).load(mShareinfo.img);
        // An empty content leaves tvTitle with the text the layout gives it.
        if (!TextUtils.isEmpty(mShareinfo.content)) {
            mDialogBinding.tvTitle.setText(mShareinfo.content);
        }
    }

    /**
     * A dismiss reports false unless it follows a launched share, whose outcome then comes only
     * from the SDK callback.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mShareResult != null && !mShareStarted) {
            mShareResult.onResult(false);
        }
        // Cleared after the check so the suppression covers only the dismiss that follows a
        // hand-off.
        mShareStarted = false;
        // The install prompts close and are dropped with the sheet, so a later prompt is built
        // fresh.
        if (mWXInstallDialog != null) {
            mWXInstallDialog.dismiss();
            mWXInstallDialog = null;
        }
        if (mInstallDialog != null) {
            mInstallDialog.dismiss();
            mInstallDialog = null;
        }
        // initView() does not run again, so code that runs after dismiss must not read
        // mDialogBinding.
        mDialogBinding = null;

    }

    /**
     * Returns without reporting any result when the share info, its url or its postData is
     * missing.
     */
    private void share() {
        if (mShareinfo == null || TextUtils.isEmpty(mShareinfo.url) || TextUtils.isEmpty(mShareinfo.postData)) {
            return;
        }
        Apis.getCommonShareInfo(mShareinfo.url, mShareinfo.postData, shareType, new ResponseListener<CommonShare>() {

            @Override
            public void onResponse(CommonShare response) {
                if (shareType == 3) {
                    // QQ path: five payload fields are copied, the entity type is fixed at 2, and
                    // mShareStarted is set before dismiss() so it does not report false while the
                    // share activity runs.
                    if (isQQClientAvailable(mContext)) {
                        QQShareData data = new QQShareData();
                        data.share_id = response.share_info.data.share_id;
                        data.title = response.share_info.data.title;
                        data.content = response.share_info.data.content;
                        data.img_path = response.share_info.data.img_path;
                        data.jump_url = response.share_info.data.jump_url;
                        QQShareEntity entity = new QQShareEntity();
                        entity.type = 2;
                        entity.data = data;
                        QQShareActivity.startAct(mContext, entity);
                        mShareStarted = true;
                        dismiss();
                    } else {
                        // A missing client keeps the sheet open with a prompt and reports nothing.
                        showQQInstallDialog();
                    }
                } else {
                    // WeChat path for shareType 1 and 2: share_mini equal to "1" selects a
                    // mini-program share carrying mini_data, any other value a normal share; both
                    // copy jump_url into img_url as well and set is_video to 0.
                    if (WXEntryActivity.getApiInstance(mContext).isWXAppInstalled()) {
                        if ("1".equals(response.share_info.data.share_mini)) {
                            WeiXinEntity entity = new WeiXinEntity();
                            WeiXinData data = new WeiXinData();
                            data.content = response.share_info.data.content;
                            data.img_path = response.share_info.data.img_path;
                            data.img_url = response.share_info.data.jump_url;
                            data.title = response.share_info.data.title;
                            data.share_id = response.share_info.data.share_id;
                            data.jump_url = response.share_info.data.jump_url;
                            data.mini_data = response.share_info.data.mini_data;
                            data.is_video = 0;
                            entity.data = data;
                            entity.type = shareType;
                            WXShare.wxMinProgramShare(entity);
                        } else {
                            WeiXinEntity entity = new WeiXinEntity();
                            WeiXinData data = new WeiXinData();
                            data.content = response.share_info.data.content;
                            data.img_path = response.share_info.data.img_path;
                            data.img_url = response.share_info.data.jump_url;
                            data.title = response.share_info.data.title;
                            data.share_id = response.share_info.data.share_id;
                            data.jump_url = response.share_info.data.jump_url;
                            data.is_video = 0;
                            entity.data = data;
                            entity.type = shareType;
                            WXShare.wxShare(entity);
                        }
                        // Set for either WeChat share so dismiss() leaves the report to the WeChat
                        // callback.
                        mShareStarted = true;
                        dismiss();
                    } else {
                        showWXInstallDialog();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (mShareResult != null) {
                    mShareResult.onResult(false);
                }
            }
        });
    }


    /**
     * Builds the non-cancelable prompt once and reuses it; its single button is tvConfirm, labeled
     * through setLeftTitle, and it closes only the prompt, not the sheet.
     */
    public void showWXInstallDialog() {

        if (mWXInstallDialog == null) {
            mWXInstallDialog = new ConfirmDialog(mContext);
            mWXInstallDialog.setCancelable(false);
            mWXInstallDialog.setMessage(mContext.getString(R.string.uninstall_weixin))
                    .setLeftTitle(mContext.getString(R.string.confirm))
                    .onlyShowOK().setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        mWXInstallDialog.show();
    }

    /**
     * Same pattern as showWXInstallDialog, with the QQ message and its own cached instance.
     */
    public void showQQInstallDialog() {

        if (mInstallDialog == null) {
            mInstallDialog = new ConfirmDialog(mContext);
            mInstallDialog.setCancelable(false);
            mInstallDialog.setMessage(mContext.getString(R.string.uninstall_qq))
                    .setLeftTitle(mContext.getString(R.string.confirm))
                    .onlyShowOK().setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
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
        // Both height readings cast mContext to Activity.
        int realHeight = getRealHeight();
        Window window = getWindow();
        // Display.getHeight() reports the app area while the real height includes system bars, so
        // a positive difference means a navigation bar; for example 2340 real and 2214 reported
        // gives 126, and the window is then limited to 2214.
        if (realHeight - ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight() > 0) {// 判断是否存在导航栏
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ((Activity) mContext).getWindowManager()
                    .getDefaultDisplay().getHeight());// 设置充满整个屏幕
        } else {
            // With no bar, or when the real height could not be read, the window fills the screen
            // at bottom gravity with the anim_dialog animation and a transparent background.
            window.setWindowAnimations(
                    R.style.anim_dialog);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Returns the real display height in pixels, including system bars. It returns 0 if the
     * reflective call fails, and 0 makes the navigation-bar check in show() false.
     */
    private int getRealHeight() {
        int realHeight = 0;
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class<?> c;
        try {
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            realHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realHeight;
    }

    /**
     * A true result comes only from the WeChat callback with error_code 0 or from QQ onComplete.
     */
    public interface IShareResult {
        void onResult(boolean isSuccess);
    }
}
