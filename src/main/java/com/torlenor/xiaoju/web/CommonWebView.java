/*
 * Hosts a web page inside the app and serves as the native side of its JavaScript bridge.
 * setWebSetting exposes the view model to page scripts under the name "android". The
 * ICommonWebView methods here answer the page's requests: they post UI work through mHandler, open
 * native dialogs, pickers, payment and share flows, or move between screens with Navigator.
 * Results go back to the page as JavaScript built by ParamUtils.getFunc from callback names the
 * page supplied, and run through invokeJs. Picker results arrive later as RxBus events, and
 * permission-gated actions finish in permissionAgree, so the callback name or argument is always
 * stored in a field first and read back when the answer comes.
 */
package com.torlenor.xiaoju.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import com.alipay.sdk.app.PayTask;
import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.Phoenix;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.solnevel.beyond.layout.BaseWebView;
import com.solnevel.beyond.widgets.BWebView;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.actionbar.WebActionBar;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.chat.layout.recorder.VoiceRecorderCallback;
import com.torlenor.xiaoju.chat.layout.recorder.WebVoiceDialog;
import com.torlenor.xiaoju.chat.utils.ServiceUtils;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.LaunchMarketDetail;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.model.UploadVideoConfig;
import com.torlenor.xiaoju.customer.common.dialog.SimpleTimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.model.CoachCityList;
import com.torlenor.xiaoju.dialog.CategoryShareDialog;
import com.torlenor.xiaoju.dialog.CityDialogFragment;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.DialogFactory;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.push.ReceiverPushMessageService;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.update.UpdateDialog;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;
import com.torlenor.xiaoju.voice.VoicePresenter;
import com.torlenor.xiaoju.voice.callback.AudioPlayerListener;
import com.torlenor.xiaoju.web.listener.IDialogListener;
import com.torlenor.xiaoju.web.model.ButtonEntity;
import com.torlenor.xiaoju.web.model.CommonWebShareInfo;
import com.torlenor.xiaoju.web.model.DialogEntity;
import com.torlenor.xiaoju.web.model.FilterInfo;
import com.torlenor.xiaoju.web.model.ParamUtils;
import com.torlenor.xiaoju.web.model.PickInfo;
import com.torlenor.xiaoju.web.model.ReturnCityInfo;
import com.torlenor.xiaoju.web.model.SelectCityInfo;
import com.torlenor.xiaoju.web.model.UrlEntity;
import com.torlenor.xiaoju.web.model.WebMenuImg;
import com.torlenor.xiaoju.web.model.WebPlayVoiceEntity;
import com.torlenor.xiaoju.web.model.WebTimeEditEntity;
import com.torlenor.xiaoju.web.model.WebVoiceEntity;
import com.torlenor.xiaoju.web.share.QQShareActivity;
import com.torlenor.xiaoju.web.share.QQShareEntity;
import com.torlenor.xiaoju.web.util.DefaultDialogTool;
import com.torlenor.xiaoju.web.view.ICommonWebView;
import com.torlenor.xiaoju.web.viewmodel.CommonWebViewModel;
import com.torlenor.xiaoju.wxapi.WXEntryActivity;
import com.torlenor.xiaoju.wxapi.WXPayEntryActivity;
import com.torlenor.xiaoju.wxapi.WXShare;
import com.torlenor.xiaoju.wxapi.listener.IWxCallback;
import com.torlenor.xiaoju.wxapi.model.WeiXinEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below hold state that must survive from a page request until the later dialog click,
 * bus event or permission answer that completes it.
 */
public class CommonWebView extends BaseWebView<ICommonWebView, CommonWebViewModel> implements ICommonWebView {

    private static final String TAG = "WebView";

    /**
     * Built once in createActionbar; every later title or button change from the page goes through
     * this bar.
     */
    private WebActionBar mActionBar;

    /**
     * May be null, so most callers check it first; several paths also cast it to WebFragment to
     * reach its child fragment manager.
     */
    private WebPageHost mWebPageHost;

    /**
     * Stays null until showLeftButton runs; submitRequest reads it to decide whether the left
     * action is handled by the page.
     */
    private ButtonEntity mButtonEntity;

    /**
     * Kept by showAlertMenuDialog so that delOneImage, which runs later from a bus event, still
     * knows which enterFunc to call.
     */
    private WebMenuImg entity;

    /**
     * Kept by showTimeDialog so that onCancelEditTime can find successFunc once the picker reports
     * a time.
     */
    private WebTimeEditEntity entityTime;

    /**
     * Each dialog is kept so onDetachedFromWindow can dismiss it. mInstallDialog is shared by the
     * WeChat and QQ prompts, is built once and is then reused, and its message is set only when it
     * is created.
     */
    private ConfirmDialog mConfirmDialog, mPromptDialog, mCallPhoneDialog, mInstallDialog;

    private UpdateDialog mUpdateDialog;

    /**
     * Holds the last value passed to setDownRefresh; the posted runnable reads this field rather
     * than its own argument.
     */
    public boolean isCanRefresh = true;

    /**
     * JavaScript that runs each time a scroll ends within 10 pixels of the page bottom; set
     * through setUpload.
     */
    private String jsUpload;

    /**
     * Read from the launch bundle with a default of true; when true the back arrow also posts
     * WEB_BACK_CODE and pops this page.
     */
    private boolean marginTop;

    /**
     * Bundle passed with open("face_video"), held until permissionAgree builds the recording
     * intent from it.
     */
    private Bundle subBundle;

    /**
     * Last upload description passed to uploadMedia.
     */
    String upJson;

    @Override
    protected View createActionbar() {
        mActionBar = new WebActionBar(mContext);
        // The host's left menu is shown on every click; the back event and the pop happen only
        // when marginTop is set, and the event is posted before the pop.
        mActionBar.displayActionBarBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebPageHost != null) {
                    mWebPageHost.showLeftMenu();
                }
                if (marginTop){
                    RxBus.get().post(EventType.WEB_BACK_CODE, "back");
                    Navigator.goBack();
                }
            }
        });
        return mActionBar;
    }

    @Override
    protected CommonWebViewModel createViewModel() {
        return new CommonWebViewModel();
    }

    /**
     * Launch arguments, read by loadData for the URL and by permissionAgree for the face-video
     * settings; the constructor needs it to be non-null.
     */
    private Bundle mBundle;

    /**
     * Relies on mActionBar being built before this body runs, since it sets the title right after
     * super(context).
     */
    public CommonWebView(Context context, Bundle mBundle, WebPageHost webPageHost) {
        super(context);
        this.mBundle = mBundle;
        this.mWebPageHost = webPageHost;

        // The title from the bundle is applied only when it is non-empty, so the bar keeps its
        // default otherwise.
        String title = mBundle.getString("title");
        if (!TextUtils.isEmpty(title)) {
            mActionBar.setActionBarTitle(title);
        }
        marginTop = mBundle.getBoolean("marginTop",true);
    }


    @Override
    public void loadData(boolean doNotify) {
        // parseUrlParam turns the launch bundle into a URL plus a parameter string for
        // loadUrlAndParam.
        UrlEntity urlEntity = viewModel.parseUrlParam(mBundle);

        // When notification is asked for and the URL points at the notification index, the system
        // chat's unread count is reset by sending a method code and the system uid to
        // MessageNotifyCenter. The local bundle shadows the field of the same name.
        if (doNotify && !TextUtils.isEmpty(urlEntity.url) && urlEntity.url.contains("notification/index")){
            Bundle mBundle = new Bundle();
            mBundle.putInt("method", EventType.OBSERVABLE_RESET_SYSTEM_UNREAD);
            mBundle.putLong("coach_uid", Constants.SYSTEM_MESSAGE_CHAT_UID);
            MessageNotifyCenter.getInstance().doNotify(mBundle);
        }

        // Called directly, not posted; loadUrlAndParam does its own posting.
        loadUrlAndParam(urlEntity);
    }

    @Override
    protected void setWebSetting() {
        super.setWebSetting();
        mWebView.requestFocus();
        // Fires the stored upload script when the visible bottom is near the end of the content.
        // It fires on every scroll event inside that band, not just once.
        mWebView.setScrollChangeListener(new BWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int l, int t, int old_l, int old_t) {
                final float webViewHeight = mWebView.getHeight();
                final float webContentHeight = mWebView.getContentHeight() * mWebView.getScale();
                // Distance left to the bottom in pixels. For example, a 1000 px view, content
                // height 2000 at scale 1.5 (3000 px) and scrollY 1995 give 3000 - (1000 + 1995) =
                // 5, which is within 10, so jsUpload runs.
                final float error = webContentHeight - (webViewHeight + mWebView.getScrollY());
                if(error <= 10 && !TextUtils.isEmpty(jsUpload)){
                    viewModel.invokeJs(jsUpload);
                }
            }
        });
        // Colour 0 is fully transparent, so whatever lies behind the web view shows through until
        // the page paints.
        mWebView.setBackgroundColor(0);
        // From here on, scripts in the page reach the view model as window.android; this is the
        // entry point for every request handled below.
        mWebView.addJavascriptInterface(viewModel, "android");
        // The client gets this view so it can call back into it while pages load.
        mWebView.setWebViewClient(new MyWebViewClient(this));
    }

    @Override
    public void refresh() {
        super.refresh();
    }


    @Override
    public void showContent() {
        super.showContent();
        // Only stops the pull-to-refresh spinner when a pull started the load.
        if (mPullToRefresh) {
            onRefreshComplete();
        }
    }

    @Override
    public void open(final String pageName, final Bundle bundle) {
        // Page requests may come from the bridge thread, so navigation runs through mHandler.
        // pageName chooses one branch, and any name not listed falls through to Navigator.goToPage
        // with the bundle unchanged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The web page is popped first, then the main screen is told to refresh its
                // speeding state, then the host switches to the wait-grab page.
                if (TextUtils.equals("wait_grab", pageName)) {
                    Navigator.goBack();
                    RxBus.get().post(EventType.OBSERVABLE_UPDATE_MAININFO_SPEEDING, "speeding");
                    if (mWebPageHost != null) {
                        mWebPageHost.showWaitGrabPage();
                    }
                } else if (TextUtils.equals("coach_recommend_index", pageName)) {
                    Navigator.goBack();
                    if (mWebPageHost != null) {
                        mWebPageHost.showCustomerHomePage();
                    }
                } else if (TextUtils.equals("grab_order", pageName)) {
                    Navigator.goBack();
                    if (mWebPageHost != null) {
                        mWebPageHost.showServerHomePage();
                    }
                } else if (TextUtils.equals("home_index", pageName)) {
                    // see_coach equal to "1" opens the service-side space; any other value,
                    // including a missing one, opens the customer space. uid and sid are passed
                    // through as given.
                    String uid = bundle.getString("uid");
                    final String seePhotos = bundle.getString("see_coach");
                    String carefully_id = bundle.getString("sid");
                    if (TextUtils.equals("1", seePhotos)) {
                        Navigator.goToServiceSpaceFragment(uid, carefully_id);
                    } else {
                        Navigator.goToCusSpaceFragment(uid, false, null, carefully_id);
                    }
                } else if (TextUtils.equals("chat", pageName)) {
                    String nickname = bundle.getString("nickname");
                    String chat_uid = bundle.getString("chat_uid");
                    // A chat opens only when chat_uid is present. The inner bundle shadows the
                    // argument and carries the uid as a long.
                    if (!TextUtils.isEmpty(chat_uid)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("chat_uid", Long.valueOf(chat_uid));
                        Navigator.goToChat(bundle);
                    }
                } else if (TextUtils.equals("face_video", pageName)) {
                    if (mWebPageHost != null) {
                        // The permission answer comes back through permissionAgree, which reads
                        // subBundle inside a runnable it posts. Storing the bundle after the check
                        // therefore still reaches that runnable, even when the check answers at
                        // once.
                        mWebPageHost.checkPermission(EventType.CAMERA_AUDIO_PERMISSION);
                    }
                    subBundle = bundle;
                }else if (TextUtils.equals("carefully_detail", pageName)){
                    String careful = bundle.getString("carefully_id");
                    Navigator.goToCarefulDetails(careful);
                }else if (TextUtils.equals("coach_speedy_admin_list", pageName)){
                    Navigator.goToPublishDatingManager(0);
                }else if (TextUtils.equals("modify_info", pageName)){
                    String skillUrl = bundle.getString("skill_url");
                    String upConfig = bundle.getString("up_config");
                    String postData = bundle.getString("postData");
                    String userString = bundle.getString("userinfo");
                    // userinfo arrives as JSON text and is parsed into UserInfo; the other values
                    // are passed on as raw strings.
                    UserInfo userInfo = new Gson().fromJson(userString, UserInfo.class);
                    Navigator.goToServiceInfoFragment(upConfig,skillUrl,postData,userInfo,true,"webskill",true);
                }else if (TextUtils.equals("custom_speedy", pageName)){
                    // Acts on the share type stored in AppConfig. Type 2 coming from the
                    // order-again screen refreshes speed, sends the stored category to that
                    // screen's bus code and pops two pages; type 2 from anywhere else pops one
                    // page and announces that sharing is complete; type 1 only posts the
                    // share-space event; other types do nothing.
                    if (AppConfig.shareType.get() == 2){
                        int form = AppConfig.shareFromPage.get();
                        if (form == EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT){
                            RxBus.get().post(EventType.OBSERVABLE_UPDATE_SPEED, "update_speed");
                            CategoryInfo info = new Gson().fromJson(AppConfig.customCategory.get(), CategoryInfo.class);
                            String customUid = String.valueOf(AppConfig.uid.get());
                            RxBus.get().post(form,info);
                            Navigator.goBack();
                            Navigator.goBack();
                        }else {
                            Navigator.goBack();
                            RxBus.get().post(EventType.OBSERVABLE_SHARE_CUSTOM_SPEED_COMPLITE, "share_complete");
                        }
                    }else if (AppConfig.shareType.get() == 1){
                        RxBus.get().post(EventType.OBSERVABLE_SHARE_SPACE, "share_space");
                    }
                }
                else {
                    Navigator.goToPage(pageName, bundle);
                }
            }
        });
    }

    @Override
    public void wxPay(final PayReq payRequest) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The WeChat API instance is asked whether the app is installed; if not, the
                // shared install prompt is shown instead of sending the request.
                if (WXPayEntryActivity.getApiInstance(mContext).isWXAppInstalled()) {
                    WXPayEntryActivity.getApiInstance(mContext).sendReq(payRequest);
                } else {
                    showWXInstallDialog();
                }
            }
        });
    }

    @Override
    public void invokeJs(final String js) {
        MLog.i(TAG, "invokeJs value: " + js);
        // Null or empty script returns at once without posting anything.
        if (TextUtils.isEmpty(js)) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MLog.e(TAG, "---------------invokeJs--------------");
                String temp = js;
                // Scripts without the scheme get it added, e.g. "done(1)" becomes
                // "javascript:done(1)", which loadUrl needs on older platforms.
                if (!js.startsWith("javascript:")) {
                    temp = "javascript:" + js;
                }

                // From KitKat on, evaluateJavascript runs the script without a navigation, and its
                // return value is only logged; older versions run it through loadUrl.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript(temp, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            MLog.i(TAG, "onReceiveValue value: " + value);
                        }
                    });
                } else {
                    mWebView.loadUrl(temp);
                }
            }
        });
    }

    @Override
    public void alipayPay(final String json) {
        // payV2 blocks until the payment UI returns, so the whole order flow runs on a new thread;
        // alipaySubmitOrder sends its result back through invokeJs, which posts to mHandler.
        new Thread() {
            @Override
            public void run() {
                alipaySubmitOrder(json);
            }
        }.start();
    }

    @Override
    public void shareWeixin(final String json) {
        // Parsing happens on the calling thread, so a malformed JSON string fails here before
        // anything is posted.
        final WeiXinEntity weiXinEntity = new Gson().fromJson(json, WeiXinEntity.class);
        // The callback is a static slot on WXEntryActivity and is set before sharing starts, so
        // the response reaches this page's successFunc; a later share from another page replaces
        // it.
        WXEntryActivity.sWxCallback = new IWxCallback() {
            @Override
            public void callBack(int wxRespCode, String mJsCode) {
                MLog.i(TAG, "callBack mJsCode: " + mJsCode);
                // The code returned by WeChat is passed as the argument to the page's successFunc.
                String js = ParamUtils.getFunc(weiXinEntity.successFunc, mJsCode);
                viewModel.invokeJs(js);
            }
        };
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (WXEntryActivity.getApiInstance(mContext).isWXAppInstalled()) {
                    WXShare.wxShare(weiXinEntity);
                } else {
                    showWXInstallDialog();
                }

            }
        });
    }

    @Override
    public void shareQQ(final String json) {
        final QQShareEntity qqShareEntity = new Gson().fromJson(json, QQShareEntity.class);

        final IUiListener qqShareListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {

                // A non-null response is passed to successFunc as JSON text, and the share id is
                // reported to the view model; a null response is only logged.
                if (null != response) {
                    JSONObject responseJson = (JSONObject) response;
                    if (null != responseJson) {
                        MLog.e("onComplete ok" + responseJson.toString());
                        String js = ParamUtils.getFunc(qqShareEntity.successFunc, responseJson.toString());
                        viewModel.invokeJs(js);
                        viewModel.shareQQCallback(qqShareEntity.data.share_id);
                        return;
                    }
                }
                MLog.e("onComplete response=null");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(UiError uiError) {

            }
        };
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Whether QQ is installed is decided by scanning installed packages; the listener
                // is set on QQShareActivity before it starts, so it is in place when the share
                // answers.
                boolean isQQAvilible = isQQClientAvailable(mContext);
                if (isQQAvilible) {
                    QQShareActivity.setCallback(qqShareListener);
                    QQShareActivity.startAct(getContext(), qqShareEntity);
                } else {
                    showQQInstallDialog();
                }
            }
        });
    }

    @Override
    public void openShare(final String shareJson) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // The share image is fetched into the bitmap cache before the dialog opens, so
                    // it is likely ready when a share needs it. Any parse or display error is
                    // caught and printed, and no dialog is shown.
                    CommonWebShareInfo webShareInfo = new Gson().fromJson(shareJson, CommonWebShareInfo.class);
                    Phoenix.prefetchToBitmapCache(webShareInfo.data.img);

                    if (webShareInfo != null) {
                        CategoryShareDialog categoryShareDialog = new CategoryShareDialog(mContext, new CategoryShareDialog.IShareResult() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                // Only a successful share shows a toast; a failed one is silent.
                                if (isSuccess) {
                                    ToastUtils.showToast("分享成功");
                                }
                            }
                        }, webShareInfo.data);
                        categoryShareDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showTips(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Expects a JSON object; a banner is shown only when the "msg" key is present
                    // and not null, and bad JSON is printed and ignored.
                    JSONObject object = new JSONObject(msg);
                    if (!object.isNull("msg")) {
                        final String bannerMsg = object.getString("msg");
                        showBannerTips(bannerMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void callPhone(final String phone) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new confirm dialog showing the number.
                showCallPhoneDialog(phone);
            }
        });
    }

    @Override
    public void showAlertDialog(final DialogEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A missing enter label is filled with the confirm string by changing the entity
                // itself, so the page's object keeps the default afterwards.
                if (entity.enterLabel == null) {
                    entity.enterLabel = mContext.getString(R.string.confirm);
                }
                showPromptDialog(entity);
            }
        });
    }

    @Override
    public void uploadPhoto(final String json, final int maxFileNum) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The JSON and the maximum file count are passed unchanged to the host's photo
                // menu; this call does not check the host for null.
                mWebPageHost.showPhotoMenu(json, maxFileNum);
            }
        });
    }

    @Override
    public void showRightButton(final ButtonEntity entity) {
        // The checks run on the caller's thread before posting: nothing happens unless display is
        // 1 and text is non-empty.
        if (entity == null) return;
        int display = entity.display;
        MLog.i("showFuncButton in display: " + entity.display);
        if (display != 1) return;
        if (TextUtils.isEmpty(entity.text)) return;
        MLog.i("showRightButton:  " + entity.text);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mActionBar.displayActionBarRightText(entity.redDot, entity.text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getFunc is given only the function name, so the page callback runs with
                        // no argument.
                        String js = ParamUtils.getFunc(entity.buttonFunc);
                        viewModel.submitRequest(js);
                    }
                });
            }
        });
    }


    @Override
    public void showLeftButton(final ButtonEntity entity) {
        if (entity == null) return;
        // Stored before posting, so submitRequest can use it as soon as this method returns, even
        // before the label appears.
        mButtonEntity = entity;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The back arrow is hidden and replaced by a text button; empty text falls back to
                // a fixed default label.
                mActionBar.displayActionBarBack(false);
                mActionBar.displayActionBarLeftText(TextUtils.isEmpty(entity.text) ? "返回" : entity.text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitRequest();
                    }
                });
            }
        });
    }

    /**
     * Runs the page's left-button function. It returns true when a left button has been set, which
     * tells the caller the page handles the back action; otherwise it returns false so the caller
     * can fall back.
     */
    public boolean submitRequest() {
        if (mButtonEntity != null) {
            String js = ParamUtils.getFunc(mButtonEntity.buttonFunc);
            viewModel.submitRequest(js);
            return true;
        }
        return false;
    }

    @Override
    public void showConfirmDialog(final DialogEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (entity.enterLabel == null) {
                    entity.enterLabel = mContext.getString(R.string.confirm);
                }
                // A two-button dialog whose cancel button also calls back to the page; see
                // showConfDialog.
                showConfDialog(entity);
            }
        });
    }

    @Override
    public void showConfirm(final DialogEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (entity.enterLabel == null) {
                    entity.enterLabel = mContext.getString(R.string.confirm);
                }
                // Uses DefaultDialogTool, and each button calls back only if its function name is
                // set; see showWebConfirm.
                showWebConfirm(entity);
            }
        });
    }

    @Override
    public void gotoChatList() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The wait-grab page is closed before the message list is opened with an empty
                // bundle.
                if (mWebPageHost != null) {
                    mWebPageHost.closeWaitGrabPage();
                }
                RxBus.get().post(EventType.OPEN_CHAT_MESSAGE_LIST, new Bundle());
            }
        });

    }

    @Override
    public void gotoChat(final Bundle bundle) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list behind is told to refresh, this page is popped, and then the chat
                // opens; the order keeps the chat on top.
                RxBus.get().post(EventType.BUY_COACH_SPEEDY_OPEN_CHAT, "refresh");//刷新列表
                Navigator.goBack();
                Navigator.goToChat(bundle);
            }
        });
    }

    @Override
    public void gotoGrabList() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.goBack();
                RxBus.get().post(EventType.OBSERVABLE_UPDATE_MAININFO_SPEEDING, "speeding");
                // Unlike open("wait_grab"), this path does not check mWebPageHost for null.
                mWebPageHost.showWaitGrabPage();
            }
        });
    }

    @Override
    public void goBack() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.goBack();
            }
        });
    }

    @Override
    public void showTitle(final String title) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mActionBar.setActionBarTitle(title);
            }
        });
    }

    @Override
    public void loadUrl(final UrlEntity urlEntity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // loadUrlAndParam posts again, so the page load starts one handler turn after this
                // runnable runs.
                loadUrlAndParam(urlEntity);
            }
        });
    }

    @Override
    public void closePages(final int value) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Pops exactly value pages; zero or a negative count does nothing.
                for (int i = 0; i < value; i++) {
                    Navigator.goBack();
                }
            }
        });
    }

    @Override
    public void setDownRefresh(final boolean isCanRefresh) {
        // Set at once, so the posted runnable applies whatever value is current when it runs; when
        // several calls are queued, the last one wins.
        this.isCanRefresh = isCanRefresh;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPtrFrameLayout.setEnabled(CommonWebView.this.isCanRefresh);
            }
        });
    }

    @Override
    public void setUpload(boolean isUpload, String func) {
        // A false flag leaves the previous script in place rather than clearing it.
        if (isUpload) {
            jsUpload = func;
        }
    }

    @Override
    public void playWebVideo(String url) {
        mWebPageHost.playVideo(url);
    }

    WebVoiceEntity mWebVoiceEntity;

    VoiceRecorderCallback mVoiceCallback;

    private WebVoiceDialog mRecordDialog;

    @Override
    public void showWebVoiceDlg(final WebVoiceEntity entity, final VoiceRecorderCallback callBack) {
        // The entity and callback are held until the audio permission answer; permissionAgree
        // builds the dialog from them.
        mWebVoiceEntity = entity;
        mVoiceCallback = callBack;
        if (mWebPageHost != null) {
            mWebPageHost.checkPermission(EventType.AUDIO_PERMISSION);
        }
    }

    @Override
    public void showProgressDlg(final boolean value) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(value);
            }
        });
    }

    @Override
    public void hideProgressDlg(final boolean value) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is not read; the progress dialog is always dismissed.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void downApk(final String url) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MLog.i("DownLoadService", "url = " + url);
                // An empty URL does nothing; otherwise a new update dialog replaces the reference
                // held in mUpdateDialog.
                if (!TextUtils.isEmpty(url)) {
                    mUpdateDialog = new UpdateDialog(mContext, url, 0);
                    mUpdateDialog.show();
                }
            }
        });
    }


    @Override
    public void selectMenu(final WebMenuImg entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The chosen item comes back through the OBSERVABLE_DELETE_ONE_IMAGE event handled
                // by delOneImage.
                if (entity != null) {
                    showAlertMenuDialog(entity);
                }
            }
        });
    }

    @Override
    public void playWebVoice(final WebPlayVoiceEntity entity) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mWebPageHost != null) {
                    // Player states are sent to the page's statusFunc with the entry id: start
                    // becomes VOICE_PLAYING, loading becomes VOICE_LOADING and end becomes
                    // VOICE_PLAY_END. Errors only show a toast and do not reach the page.
                    mWebPageHost.playVoice(entity, new AudioPlayerListener() {
                        @Override
                        public void onStart() {
                            viewModel.executePlayCallback(entity.id,entity.statusFunc,VoicePresenter.VOICE_PLAYING);
                        }

                        @Override
                        public void onLoading() {
                            viewModel.executePlayCallback(entity.id,entity.statusFunc,VoicePresenter.VOICE_LOADING);
                        }

                        @Override
                        public void onEnd() {
                            viewModel.executePlayCallback(entity.id,entity.statusFunc,VoicePresenter.VOICE_PLAY_END);
                        }

                        @Override
                        public void onError(String errMsg) {
                            ToastUtils.showToast(errMsg);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void stopWebVoice() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mWebPageHost != null) {
                    mWebPageHost.stopVoice();
                }
            }
        });
    }

    @Override
    public void callVideoChat(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Two pages are popped before the JSON is read, so they close even when
                    // parsing fails. The call starts only when both coach_uid and order_no are
                    // present, since optString gives an empty string for a missing key.
                    Navigator.goBack();
                    Navigator.goBack();
                    JSONObject jsonObject = new JSONObject(msg);
                    String uid = jsonObject.optString("coach_uid");
                    String order_no = jsonObject.optString("order_no");
                    if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(order_no)) {
                        Navigator.goToVideoChat(VideoChatConsts.CALLING_RING, uid, "", order_no, "web_pay_call");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void gotoCallVideo() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.goBack();
                RxBus.get().post(EventType.OBSERVABLE_CALL_VIDEO_CODE, String.valueOf(EventType.OBSERVABLE_CALL_VIDEO_CODE));
            }
        });

    }

    @Override
    public void setMessageHide(final boolean hide) {
        MLog.i("setMessageHide hide = " + hide);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The hide flag goes to the push service as an intent extra, sent with the
                // application context so it does not depend on this view's context.
                Intent intent = new Intent(DatingApp.get(), ReceiverPushMessageService.class);
                intent.setAction("com.torlenor.xiaoju.message.push.service.HIDE_MESSAGE");
                intent.putExtra("hideMessage", hide);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ServiceUtils.startServiceSafely(DatingApp.get().getApplicationContext(), intent);
            }
        });
    }

    @Override
    public void selectTime(final WebTimeEditEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showTimeDialog(entity);
            }
        });
    }

    @Override
    public void refreshOrderAgain() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // This page is popped before the refresh event is posted, so the screen underneath
                // receives it.
                Navigator.goBack();
                RxBus.get().post(EventType.ORDER_AGAIN_REFRESH_VIDEO_CHAT_CODE, String.valueOf(EventType.ORDER_AGAIN_REFRESH_VIDEO_CHAT_CODE));
            }
        });
    }

    @Override
    public void goAppStoreComment() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A market app is used when one is available; otherwise a browser VIEW intent
                // opens the app's web page, and only when mContext is set.
                if (LaunchMarketDetail.isAvailable(getContext())) {
                    LaunchMarketDetail.launchApp(getContext());
                } else {
                    if (mContext != null) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.torlenor.xiaoju");
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void selectList(final SelectCityInfo selectCityInfo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The success and cancel names are stored before the picker opens, because
                // chooseCity and chooseCancelCity read them when the bus events arrive.
                mSelectInfoFunc = selectCityInfo.successFunc;
                mCancelSelectInfoFunc = selectCityInfo.cancelFunc;
                ArrayList<CoachCityList> cityList = selectCityInfo.listData;

                // Builds two parallel lists: provinces[i] is the province of entry i, and
                // cities[i] is its list of cities.
                ArrayList<String> provinces = new ArrayList<>();
                ArrayList<ArrayList<String>> cities = new ArrayList<>();
                for (int i = 0; i < cityList.size(); i++) {
                    provinces.add(cityList.get(i).prov);
                    cities.add(cityList.get(i).city);
                }

                String selectedProvince = null, selectedCity = null;

                // When the page passes either value, the picker preselects the first province and
                // that province's first city.
                if (!TextUtils.isEmpty(selectCityInfo.first) || !TextUtils.isEmpty(selectCityInfo.second)) {
                    selectedProvince = provinces.get(0);
                    selectedCity = cities.get(0).get(0);
                    MLog.i(TAG, "prov = " + selectedProvince);
                    MLog.i(TAG, "city = " + selectedCity);
                }

                CityDialogFragment cityDialogFragment = CityDialogFragment.createInstance(selectedProvince, selectedCity, provinces, cities, "希望对方在哪");

                if (mWebPageHost != null) {
                    // The picker answers through these two RxBus codes, which chooseCity and
                    // chooseCancelCity subscribe to; it is shown only when a host exists, and the
                    // host is treated as a WebFragment.
                    cityDialogFragment.setCancelFromCode(EventType.OBSERVABLE_CANCEL_CHOOSE_CITY);
                    cityDialogFragment.setFromCode(EventType.OBSERVABLE_CHOOSE_CITY);
                    cityDialogFragment.show(((WebFragment) mWebPageHost).getChildFragmentManager(), "CityDialogFragment");
                }
            }
        });
    }

    private String mSelectInfoFunc;

    private String mCancelSelectInfoFunc;

    /**
     * Runs on the main thread for OBSERVABLE_CHOOSE_CITY while this view is registered. It sends a
     * ReturnCityInfo, with first set to the province and second to the city, as JSON to the
     * success function stored by selectList.
     */
    @Subscribe(code = EventType.OBSERVABLE_CHOOSE_CITY, threadMode = ThreadMode.MAIN)
    public void chooseCity(Bundle data) {
        if (data != null) {
            String provName = data.getString("prov"), cityName = data.getString("city");

            if (viewModel != null) {
                ReturnCityInfo cityInfo = new ReturnCityInfo();
                cityInfo.first = provName;
                cityInfo.second = cityName;
                String js = ParamUtils.getFunc(mSelectInfoFunc, new Gson().toJson(cityInfo));
                viewModel.invokeJs(js);
            }
        }
    }

    /**
     * A null bundle is ignored; otherwise the stored cancel function is called with no argument.
     */
    @Subscribe(code = EventType.OBSERVABLE_CANCEL_CHOOSE_CITY, threadMode = ThreadMode.MAIN)
    public void chooseCancelCity(Bundle data) {
        if (data != null) {
            String js = ParamUtils.getFunc(mCancelSelectInfoFunc);
            viewModel.invokeJs(js);
        }

    }

    @Override
    public void filterList(final FilterInfo filterInfo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // getWheelDialog shows the picker before this listener is attached, and the
                // listener is set right after on the same handler turn.
                WheelDialogFragment wheelDialogFragment = getWheelDialog(filterInfo.listData, "", filterInfo.selectedValue);
                wheelDialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                    @Override
                    public void onItemSelected(Object o) {
                        if (viewModel != null) {
                            PickInfo pickInfo = new PickInfo();
                            // The index is looked up by string value. For example, listData
                            // ["5km","10km"] with "10km" chosen gives index 1; a value not in the
                            // list gives -1.
                            pickInfo.index = filterInfo.listData.indexOf(String.valueOf(o));
                            pickInfo.value = String.valueOf(o);
                            viewModel.invokeJs(ParamUtils.getFunc(filterInfo.successFunc, new Gson().toJson(pickInfo)));
                        }
                    }


                    @Override
                    public void onCanceled() {
                        if (viewModel != null) {
                            viewModel.invokeJs(ParamUtils.getFunc(filterInfo.cancelFunc));
                        }
                    }
                });
            }
        });

    }

    @Override
    public void closePages(final String key) {
        // Pops a number of pages that depends on key, after always posting the publish-home
        // refresh first. "next_order_more" and "call_video_more" pop four; "next_order_history",
        // "next_order" and "call_video_history" pop three; "order_list" pops one and asks the
        // order list to refresh; every other key, including unknown ones, pops two.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                RxBus.get().post(EventType.OBSERVABLE_UPDATE_PUBLISH_HOME_DATA, "speedy_center");
                if (TextUtils.equals("next_order_history", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("next_order_more", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("next_order", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("call_video", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("call_video_more", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("call_video_history", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("order_list", key)) {
                    Navigator.goBack();
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_ORDER_LIST, String.valueOf(EventType.OBSERVABLE_REFRESH_ORDER_LIST));
                } else if (TextUtils.equals("top", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("order_list_offline", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("order_list_online", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("order_detail", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("wish", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("chat_detail", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("top_list", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("orderlist", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("orderdetail", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("chat", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("wish_search", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("index", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("rocket", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else if (TextUtils.equals("home", key)) {
                    Navigator.goBack();
                    Navigator.goBack();
                } else {
                    Navigator.goBack();
                    Navigator.goBack();
                }
            }
        });

    }

    @Override
    public void gotoChatList(final Bundle bundle) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same as the no-argument version, but the caller's bundle is passed on to the
                // message list.
                if (mWebPageHost != null) {
                    mWebPageHost.closeWaitGrabPage();
                }
                RxBus.get().post(EventType.OPEN_CHAT_MESSAGE_LIST, bundle);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here lets the @Subscribe methods receive picker and menu results; events
        // posted while the view is detached do not reach it.
        RxBus.get().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering comes first so no late event runs against dialogs that are being torn
        // down. The dialogs are then dismissed and cleared, so the next request builds a fresh
        // one.
        RxBus.get().unregister(this);
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
            mPromptDialog = null;
        }
        if (mCallPhoneDialog != null) {
            mCallPhoneDialog.dismiss();
            mCallPhoneDialog = null;
        }
        if (mInstallDialog != null) {
            mInstallDialog.dismiss();
            mInstallDialog = null;
        }
        super.onDetachedFromWindow();
    }

    public void loadUrlAndParam(final UrlEntity urlEntity) {

        // Returns only when both URL and parameter are empty; a URL with no parameter still loads.
        if (TextUtils.isEmpty(urlEntity.url) && TextUtils.isEmpty(urlEntity.param)) return;
        // The parameter is turned into bytes on the calling thread, using EncodingUtils with the
        // charset name given here.
        final byte[] pd = EncodingUtils.getBytes(urlEntity.param, "BASE64");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // postUrl sends the bytes as the body of an HTTP POST to the URL rather than
                // loading it with GET.
                mWebView.postUrl(urlEntity.url, pd);
            }
        });
    }

    /**
     * Shows the picker only when a host exists, but returns it either way so the caller can attach
     * listeners.
     */
    private WheelDialogFragment getWheelDialog(ArrayList<String> list, String title, String value) {
        WheelDialogFragment wheelDialogFragment = WheelDialogFragment.createInstance(list, title, value);
        if (mWebPageHost != null) {
            wheelDialogFragment.show(((WebFragment) mWebPageHost).getChildFragmentManager(), "");
        }
        return wheelDialogFragment;
    }

    private void showTimeDialog(WebTimeEditEntity entity) {
        this.entityTime = entity;
        // initBeginTime builds the picker's start time from the entity's begin-time fields; the
        // request code makes the picker answer through the OBSERVABLE_CANCEL_TIME_SET event.
        SimpleTimeDialogFragment simpleTimeDialogFragment = SimpleTimeDialogFragment.createInstance(SimpleTimeDialogFragment.initBeginTime(entity.begin_time_all, entity.max_begin_day, entity.delay_seconds, entity.min_begin_time, entity.max_begin_time));
        simpleTimeDialogFragment.setRequestCode(EventType.OBSERVABLE_CANCEL_TIME_SET);
        if (mWebPageHost != null) {
            simpleTimeDialogFragment.show(((WebFragment) mWebPageHost).getChildFragmentManager(), "TimeDialogFragment");
        }
    }

    /**
     * Despite the code's name, this handler passes the Bundle's beginTime to the stored
     * successFunc; nothing happens if no time request was made.
     */
    @Subscribe(code = EventType.OBSERVABLE_CANCEL_TIME_SET, threadMode = ThreadMode.MAIN)
    public void onCancelEditTime(Bundle data) {
        MLog.i(TAG, "onCancelEditTime: " + data.toString());
        if (viewModel != null && entityTime != null) {
            String beginTime = data.getString("beginTime");
            String js = ParamUtils.getFunc(entityTime.successFunc, beginTime);
            viewModel.invokeJs(js);
        }
    }

    private void showAlertMenuDialog(WebMenuImg entity) {
        this.entity = entity;
        MLog.i("entity.enterLabel "+entity.enterLabel);
        MLog.i("entity.cancelLabel "+entity.cancelLabel);
        // An empty cancel label falls back to a fixed default, so the menu is shown only when an
        // enter label is also present.
        if (TextUtils.isEmpty(entity.cancelLabel)) {
            entity.cancelLabel = "取消";
        }
        if (!TextUtils.isEmpty(entity.enterLabel) && !TextUtils.isEmpty(entity.cancelLabel)) {
            DialogFactory.showDelMenu(new String[]{entity.enterLabel,entity.cancelLabel}, mContext);
        }
    }

    /**
     * The menu result arrives as a string array, and its first element is sent as the argument to
     * enterFunc.
     */
    @Subscribe(code = EventType.OBSERVABLE_DELETE_ONE_IMAGE, threadMode = ThreadMode.MAIN)
    public void delOneImage(String[] value) {
        if (viewModel != null&&entity!=null) {
            viewModel.invokeJs(ParamUtils.getFunc(entity.enterFunc, value[0]));
        }
    }

    public void showWXInstallDialog() {
        // Built on first use only, with a single OK button that just dismisses it; it cannot be
        // cancelled with back.
        if (mInstallDialog == null) {
            mInstallDialog = new ConfirmDialog(mContext);
            mInstallDialog.setCancelable(false);
            mInstallDialog.setMessage(mContext.getString(R.string.uninstall_weixin)).setLeftTitle(mContext.getString(R.string.confirm)).onlyShowOK().setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        mInstallDialog.show();
    }

    /**
     * Scans every installed package and returns true once a name matches the QQ package, false
     * when none does.
     */
    public static boolean isQQClientAvailable(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equals("com.tencent.mobileqq")) {
                return true;
            }
        }
        return false;
    }

    public void showQQInstallDialog() {
        // Shares mInstallDialog with showWXInstallDialog, so only the first call that creates it
        // sets the message.
        if (mInstallDialog == null) {
            mInstallDialog = new ConfirmDialog(mContext);
            mInstallDialog.setCancelable(false);
            mInstallDialog.setMessage(mContext.getString(R.string.uninstall_qq)).setLeftTitle(mContext.getString(R.string.confirm)).onlyShowOK().setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        mInstallDialog.show();
    }

    public void showCallPhoneDialog(final String phone) {
        // Confirming dismisses the dialog and hands the number to the host to dial; cancelling
        // only dismisses.
        mCallPhoneDialog = new ConfirmDialog(getContext());
        mCallPhoneDialog.setLeftTitle(getContext().getString(R.string.call));
        mCallPhoneDialog.setRightTitle(getContext().getString(R.string.cancel));
        mCallPhoneDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                if (mWebPageHost != null) {
                    mWebPageHost.callPhone(phone);
                }
            }
        });
        mCallPhoneDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        mCallPhoneDialog.setMessage(phone);
        mCallPhoneDialog.show();
    }

    public void showPromptDialog(final DialogEntity entity) {
        mPromptDialog = new ConfirmDialog(mContext);
        if (!TextUtils.isEmpty(entity.title)) {
            mPromptDialog.setTitle(entity.title);
        }
        mPromptDialog.setMessage(entity.msg);
        mPromptDialog.setLeftTitle(entity.enterLabel);
        // With no cancelData the dialog has only an OK button; otherwise cancelData becomes the
        // label of the second button, which has no listener of its own.
        if (TextUtils.isEmpty(entity.cancelData)) {
            mPromptDialog.onlyShowOK();
        } else {
            mPromptDialog.setRightTitle(entity.cancelData);
        }
        mPromptDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                // On confirm, enterFunc receives the enterData value, or null when enterData is
                // missing.
                String notifyJs = ParamUtils.getFunc(entity.enterFunc == null ? null : entity.enterFunc, entity.enterData != null ? entity.enterData.getValue() : null);
                viewModel.invokeJs(notifyJs);
            }
        });
        // Not cancellable with back, so the page always gets its enter callback unless the view is
        // detached.
        mPromptDialog.setCancelable(false);
        mPromptDialog.show();
    }

    public void showWebConfirm(final DialogEntity entity) {
        DefaultDialogTool.createWebDialog(mContext, entity.msg, entity.enterLabel, entity.cancelLabel, new IDialogListener() {

            @Override
            public void onPositiveClick() {
                // Each button calls the page only when its function name is set, and it calls it
                // with a null argument.
                if (!TextUtils.isEmpty(entity.enterFunc)) {
                    String js = ParamUtils.getFunc(entity.enterFunc, null);
                    viewModel.invokeJs(js);
                }
            }

            @Override
            public void onNegativeClick() {
                if (!TextUtils.isEmpty(entity.cancelFunc)) {
                    String js = ParamUtils.getFunc(entity.cancelFunc, null);
                    viewModel.invokeJs(js);
                }

            }
        });
    }

    public void showConfDialog(final DialogEntity entity) {
        MLog.i(TAG, this + " mContext: " + mContext);
        mConfirmDialog = new ConfirmDialog(mContext);
        if (!TextUtils.isEmpty(entity.title)) {
            mConfirmDialog.setTitle(entity.title);
        }
        mConfirmDialog.setMessage(entity.msg);
        mConfirmDialog.setLeftTitle(entity.enterLabel);
        // The second button is labelled with cancelData, or with the cancel string when cancelData
        // is empty.
        if (TextUtils.isEmpty(entity.cancelData)) {
            mConfirmDialog.setRightTitle(mContext.getString(R.string.cancel));
        } else {
            mConfirmDialog.setRightTitle(entity.cancelData);
        }
        mConfirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                String notifyJs = ParamUtils.getFunc(entity.enterFunc, entity.enterData == null ? null : entity.enterData.getValue());
                viewModel.invokeJs(notifyJs);
            }
        });
        mConfirmDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
                // cancelData serves twice: as the button label and as the argument passed to
                // cancelFunc.
                String notifyJs = ParamUtils.getFunc(entity.cancelFunc, entity.cancelData);
                viewModel.invokeJs(notifyJs);
            }
        });
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.show();
    }

    public void uploadImg(String upJson, ArrayList<LocalMedia> list) {
        // The progress dialog is shown before the upload starts; hiding it is left to later calls
        // such as hideProgressDlg.
        showProgressDlg(true);
        viewModel.uploadImg(upJson, list);
    }
    public void uploadMediaWithImg(String upJson, ArrayList<LocalMedia> list) {
        showProgressDlg(true);
        viewModel.uploadMediaWithImg(upJson, list);
    }

    public void uploadVideo(String localPath, String localImgPath, Context context, String upJson, boolean isCompress, String rawPath) {
        // Unlike the image uploads, this shows no progress dialog here; progress comes back
        // through the compress and upload callbacks below.
        viewModel.uploadVideo(localPath, localImgPath,upJson,context,isCompress,rawPath);
    }
    @Override
    public void showBannerTips(String msg){
        if (mWebPageHost != null) {
            mWebPageHost.showBannerTips(msg);
        }
    }

    @Override
    public void permissionAgree(int code, final int useFrontCamera) {
        MLog.e("permissionAgree permissionType = " + code);
        if (code == EventType.AUDIO_PERMISSION) {
            // The audio branch waits 100 ms, then builds the recording dialog from the entity and
            // callback stored by showWebVoiceDlg; the dialog is shown only when it does not report
            // itself cancelled.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecordDialog = new WebVoiceDialog(mContext);
                    mRecordDialog.setRecordListener(mVoiceCallback);
                    mRecordDialog.setConfig(mWebVoiceEntity);
                    if (!mRecordDialog.isCanceled) {
                        mRecordDialog.show();
                    }
                }

            }, 100);

        } else if (code == EventType.CAMERA_AUDIO_PERMISSION) {

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This local bundle shadows the field; the field is read explicitly through
                    // CommonWebView.this.
                    Bundle subBundle = new Bundle();
                    Intent intent = RecordHelper.gotoRecord(mContext);

                    // Three cases. If the launch bundle sets face_video_change, its face_video
                    // config is used. If open("face_video") left no bundle, the bottom bar is
                    // hidden and the camera choice is passed on. Otherwise the facevideo JSON from
                    // that bundle is parsed into the upload config.
                    if (mBundle.getBoolean("face_video_change")){
                        UpConfig upConfig = new UpConfig();
                        upConfig.facevideo = mBundle.getParcelable("face_video");
                        subBundle.putParcelable(RecordHelper.EXTRA_UP_CONFIG, upConfig);
                        subBundle.putBoolean(RecordHelper.EXTRA_IS_FROM_FACE, true);
                    }else {
                        if (CommonWebView.this.subBundle == null) {
                            subBundle.putBoolean("hindBottom", true);
                            subBundle.putInt("useFrontCamera", useFrontCamera);
                        } else {
                            String strUpFaceVideo = CommonWebView.this.subBundle.getString("facevideo");
                            UpConfig upConfig = new UpConfig();
                            upConfig.facevideo = new Gson().fromJson(strUpFaceVideo, UploadVideoConfig.class);
                            subBundle.putParcelable(RecordHelper.EXTRA_UP_CONFIG, upConfig);
                            subBundle.putBoolean(RecordHelper.EXTRA_IS_FROM_FACE, true);
                        }
                    }

                    intent.putExtras(subBundle);
                    getContext().startActivity(intent);
                }
            });

        }
    }

    /**
     * Runs a page function with one argument, e.g. func "reload" and arg "1" become the script
     * built by getFunc.
     */
    public void refreshByCloseFuncArg(String func, String arg) {
        viewModel.invokeJs(ParamUtils.getFunc(func, arg));
    }

    public void alipaySubmitOrder(String json) {
        try {
            final JSONObject response = new JSONObject(json);
            //拿到返回结果里的data内容进行支付宝支付
            String data = response.getString("data");
            JSONObject orderObj = new JSONObject(data);
            // Builds the signed order string from the data object, e.g. sign_content "a=1" and
            // sign_key "k" give a=1&sign="k"&sign_type="RSA".
            String orderInfo = orderObj.getString("sign_content") + "&sign=\"" + orderObj.getString("sign_key") + "\"&sign_type=\"RSA\"";
            final String successFunc = response.getString("successFunc");
            // A missing context stops the flow before payment, with only a log line.
            if (mContext == null) {
                MLog.e("mContext == null");
                return;
            }
            // mContext must be an Activity, since PayTask is built from it.
            Activity markActivity = (Activity) mContext;
            PayTask alipay = new PayTask(markActivity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            String resultstatus = result.get("resultStatus");
            String resultinfo = result.get("result");
            String memo = result.get("memo");
            MLog.i(TAG, "resultStatus = " + resultstatus);
            MLog.i(TAG, "resultInfo: " + resultinfo);
            // The code treats only status 9000 as success: result, status and memo are wrapped in
            // JSON for successFunc. Any other status is only logged, and the page gets no
            // callback.
            if (TextUtils.equals(resultstatus, "9000")) {
                JSONObject res = new JSONObject();
                res.put("result", resultinfo);
                res.put("ResultStatus", resultstatus);
                res.put("memo", memo);
                invokeJs(ParamUtils.getFunc(successFunc, res.toString()));
            } else {
                //支付失败
                MLog.i("支付失败");
            }
        } catch (Exception e) {
            // Any JSON or payment error is caught here, so the page receives nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void uploadMedia(final String json) {
        // The JSON is kept in upJson before the host's media menu opens; this call does not check
        // the host for null.
        this.upJson = json;
        mWebPageHost.showUpMediaMenu(json);
    }

    @Override
    public void upSuccess(){
        // The upload and compress callbacks below reach the host only when it is a WebFragment;
        // with any other host they are dropped.
        if (mWebPageHost instanceof WebFragment){
            ((WebFragment) mWebPageHost).upSuccess();
        }
    }

    @Override
    public void upError(String error){
        if (mWebPageHost instanceof WebFragment){
            ((WebFragment) mWebPageHost).upError(error);
        }
    }

    @Override
    public void onProgress(int global, long current, long total){
        if (mWebPageHost instanceof WebFragment){
            ((WebFragment) mWebPageHost).onProgress(global, current, total);
        }
    }
    @Override
    public void upPrepare(){
        if (mWebPageHost instanceof WebFragment){
            ((WebFragment) mWebPageHost).upPrepare();
        }
    }

    @Override
    public void showImgArrays(ArrayList<String> listUrl, int index){
        if (mWebPageHost instanceof WebFragment){
            ((WebFragment) mWebPageHost).showImgArrays(listUrl, index);
        }
    }

    @Override
    public void upCompressProgress(float slide){
        // slide is the compress progress value, passed on unchanged.
        if (mWebPageHost instanceof WebFragment){
            ((WebFragment) mWebPageHost).upCompressProgress(slide);
        }
    }

    @Override
    public void upCompressSuccess(){
        if (mWebPageHost instanceof WebFragment){
            ((WebFragment) mWebPageHost).upCompressSuccess();
        }
    }

    @Override
    public void upCompressFailed(String msg){
        if (mWebPageHost instanceof WebFragment){
            ((WebFragment) mWebPageHost).upCompressFailed(msg);
        }
    }

    @Override
    public void saveImageToPhoto(final String url) {
        // Saving the image is forwarded to the host only when it is a WebFragment; with any other
        // host nothing happens.
        if (mWebPageHost instanceof WebFragment){
            ((WebFragment) mWebPageHost).saveImageToPhoto(url);
        }
    }
}
