/*
 * Bridges a web page and the native app: the page calls the @JavascriptInterface methods with one
 * JSON string each, and each method parses it and then acts natively. Depending on the call, it
 * forwards the request to the attached ICommonWebView, posts events on RxBus or
 * MessageNotifyCenter, stores flags in AppConfig, or sends requests through Apis. Results return
 * to the page through invokeJs, which runs a JavaScript callback whose name the page supplied,
 * usually as successFunc or errorFunc. The upload methods share uploadJson, noPaths and
 * mUploadFileCount with callJsResult, so only one upload batch may be in flight at a time. Each
 * upload method must store uploadJson before its results reach callJsResult.
 */
package com.torlenor.xiaoju.web.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BaseWebViewViewModel;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.callback.NewOrderCallback;
import com.torlenor.xiaoju.callback.OrderDetailStatusCallback;
import com.torlenor.xiaoju.callback.OrderListStatusCallback;
import com.torlenor.xiaoju.callback.ResetMessageCount;
import com.torlenor.xiaoju.chat.layout.recorder.VoiceRecorderCallback;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageType;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.customer.model.CouponBlock;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.dialog.ProgressDialog;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.OKUploadProgress;
import com.torlenor.xiaoju.network.okhttp.listener.UploadProgressListener;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.servicer.listener.OnCompressStrategyListener;
import com.torlenor.xiaoju.servicer.model.HomeQa;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.model.WxSell;
import com.torlenor.xiaoju.servicer.skill.CompressManager;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.BaseParser;
import com.torlenor.xiaoju.utils.ClickHelper;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.UaUtils;
import com.torlenor.xiaoju.utils.UploadFileQueueUtils;
import com.torlenor.xiaoju.utils.UrlUtils;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.video.util.Config;
import com.torlenor.xiaoju.web.CommonWebView;
import com.torlenor.xiaoju.web.jsmethod.JsCommon;
import com.torlenor.xiaoju.web.jsmethod.JsDialog;
import com.torlenor.xiaoju.web.jsmethod.JsInfo;
import com.torlenor.xiaoju.web.jsmethod.JsMedia;
import com.torlenor.xiaoju.web.jsmethod.JsView;
import com.torlenor.xiaoju.web.model.AjaxRequestInfo;
import com.torlenor.xiaoju.web.model.ButtonEntity;
import com.torlenor.xiaoju.web.model.DialogEntity;
import com.torlenor.xiaoju.web.model.FilterInfo;
import com.torlenor.xiaoju.web.model.ParamUtils;
import com.torlenor.xiaoju.web.model.SelectCityInfo;
import com.torlenor.xiaoju.web.model.UrlEntity;
import com.torlenor.xiaoju.web.model.WebAuthEntity;
import com.torlenor.xiaoju.web.model.WebCallbackInfo;
import com.torlenor.xiaoju.web.model.WebMenuImg;
import com.torlenor.xiaoju.web.model.WebPlayVoiceEntity;
import com.torlenor.xiaoju.web.model.WebTimeEditEntity;
import com.torlenor.xiaoju.web.model.WebVoiceEntity;
import com.torlenor.xiaoju.web.view.ICommonWebView;
import com.torlenor.xiaoju.wxapi.WXEntryActivity;
import com.torlenor.xiaoju.wxapi.WXPayEntryActivity;
import com.torlenor.xiaoju.wxapi.listener.IWxCallback;
import com.torlenor.xiaoju.wxapi.model.WeiXinEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model for the shared web screen. It implements every JavaScript-facing interface, so a
 * single instance can be registered as the page's bridge object. View access goes through the
 * inherited isViewAttached and getView, and most bridge methods check isViewAttached before
 * touching the view, so calls that arrive after detach are dropped.
 */
public class CommonWebViewModel extends BaseWebViewViewModel<ICommonWebView>
        implements JsCommon, JsMedia, JsDialog, JsInfo, JsView {

    /**
     * Log tag shared by the MLog calls that pass a tag; several calls pass only a message.
     */
    private static final String TAG = "WebView";

    private ProgressDialog mProgressDialog;

    /**
     * Number of upload callbacks still expected in the current image batch. The count is set to
     * the batch size when a batch starts and goes down by one per callback, and the batch finishes
     * when it reaches zero. Starting a second batch before the first ends resets the count, so
     * batches must not overlap.
     */
    private int mUploadFileCount;

    /**
     * JSON object strings that callJsResult sends to the page's errorFunc when no upload produced
     * a result. Every upload method clears this list first, so entries never carry over from an
     * earlier batch.
     */
    private ArrayList<String> noPaths = new ArrayList<>();

    /**
     * The page's JSON request for the upload in progress. callJsResult reads successFunc or
     * errorFunc from it, so it must be set before any result comes back.
     */
    private String uploadJson;

    @JavascriptInterface
    @Override
    public void cleanNotification(String json) {
        // Removes a chat conversation natively when the page asks. It builds a placeholder text
        // message for the given chat_uid and broadcasts it as a deleted-conversation event.
        MLog.i(TAG, "cleanNotification json=" + json);

        // Empty input is ignored. A missing chat_uid makes getLong throw, and the broad catch
        // absorbs that, so nothing is broadcast.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                long chat_uid = jsonObject.getLong("chat_uid");
                ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
                chatMessageInfo.chat_uid = chat_uid;
                chatMessageInfo.type = ChatMessageType.TXT;
                // The message carries no content; listeners need only chat_uid to find the
                // conversation.
                chatMessageInfo.content = "";
                Bundle bundle = new Bundle();
                bundle.putInt("method", EventType.OBSERVABLE_DELETED_CHAT_CONVERSATION);
                bundle.putParcelable("data", chatMessageInfo);
                // The event is keyed by the "method" int and the "data" parcelable, and
                // MessageNotifyCenter listeners dispatch on that pair.
                MessageNotifyCenter.getInstance().doNotify(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Override
    public void isAlipayInstall(String json) {
        // Tells the page whether Alipay is installed by calling successFunc with "1" for installed
        // and "0" for not.
        MLog.i(TAG, "IsAlipayInstall json: " + json);
        if (isViewAttached()) {
            // The cast assumes the attached view is a CommonWebView; its Context is needed for the
            // package check.
            Context context = ((CommonWebView) getView()).getContext();
            if (context != null) {
                boolean aliPayInstalled = Utils.isAliPayInstalled(context);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String successFunc = jsonObject.getString("successFunc");
                    // The answer goes back as a string, so a page receiving "0" must not treat it
                    // as truthy.
                    invokeJs(ParamUtils.getFunc(successFunc, aliPayInstalled ? "1" : "0"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @JavascriptInterface
    @Override
    public void weixinCheck(String json) {
        // Same shape as isAlipayInstall, but the check uses the WeChat API instance that
        // WXEntryActivity provides. The page's successFunc receives "1" or "0".
        MLog.i(TAG, "weixinCheck: " + json);
        if (isViewAttached()) {
            Context context = ((CommonWebView) getView()).getContext();
            if (context != null) {
                boolean wxAppInstalled = WXEntryActivity.getApiInstance(context).isWXAppInstalled();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String successFunc = jsonObject.getString("successFunc");
                    invokeJs(ParamUtils.getFunc(successFunc, wxAppInstalled ? "1" : "0"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @JavascriptInterface
    @Override
    public void qqShare(String json) {
        // Hands the raw JSON straight to the view's QQ share. This class does no parsing for it.
        MLog.i(TAG, "showTips json: " + json);
        if (isViewAttached()){
            getView().shareQQ(json);
        }
    }

    @JavascriptInterface
    @Override
    public void showTips(String json) {
        // Shows a banner tip. The msg text is posted on RxBus, and whichever screen subscribes to
        // the banner event displays it.
        MLog.i(TAG, "showTips json: " + json);

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // isNull is true both when msg is missing and when it is JSON null, so neither
                // case posts an empty banner.
                if (!jsonObject.isNull("msg")) {
                    String msg = jsonObject.getString("msg");
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Override
    public void weixinSubmitOrder(String json) {
        // Drops a second payment request that arrives during the debounce window of ClickHelper.
        // This keeps a double tap from starting two WeChat payments.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }

        MLog.i("weixinSubmitOrder json: " + json);

        Gson gson = new Gson();

        // The JSON must carry successFunc and a data object holding the prepay fields, which are
        // copied one to one into the PayReq.
        WeiXinEntity weiXinEntity = gson.fromJson(json, WeiXinEntity.class);
        final String successFunc = weiXinEntity.successFunc;
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = weiXinEntity.data.partnerId;
        request.prepayId = weiXinEntity.data.prepayId;
        request.nonceStr = weiXinEntity.data.nonceStr;
        request.timeStamp = weiXinEntity.data.timeStamp;
        request.packageValue = weiXinEntity.data.packageValue;
        request.sign = weiXinEntity.data.sign;

        wxPay(successFunc, request);
    }


    /**
     * Starts a WeChat payment and routes its result back to the page. The callback is stored in a
     * static field of WXPayEntryActivity, so it is shared by all instances and the latest call's
     * successFunc wins.
     */
    public void wxPay(String successFunc, PayReq request) {
        // The callback is installed before the payment screen opens, so it is in place when the
        // result comes back.
        WXPayEntryActivity.sWxCallback = new IWxCallback() {
            @Override
            public void callBack(int code, String jsStr) {
                MLog.i(TAG, "callBack mJsStr: " + jsStr);
                // The result string from the payment screen is passed unchanged as the argument of
                // successFunc.
                invokeJs(ParamUtils.getFunc(successFunc, jsStr));
            }
        };

        if (isViewAttached()) {
            getView().wxPay(request);
        }
    }

    @JavascriptInterface
    public void evaluateAPP(String json) {
        // Opens the app store review page through the view. The JSON is only logged.
        MLog.i(TAG, " evaluateAPP json: " + json);
        if (isViewAttached()) {
            getView().goAppStoreComment();
        }
    }

    @JavascriptInterface
    @Override
    public void setTitle(String json) {
        // Sets the native title bar text. getString throws when title is missing, and the catch
        // below then skips the update.
        MLog.i(TAG, " setTitle json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (isViewAttached()) {
                ICommonWebView mCommonWebView = getView();
                mCommonWebView.showTitle(jsonObject.getString("title"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void call_video_chat(String json) {
        // Forwards the unparsed JSON to the view, which starts the video chat.
        MLog.i(TAG, "call_video_chat json: " + json);
        if (isViewAttached()) {
            getView().callVideoChat(json);
        }
    }

    @JavascriptInterface
    @Override
    public void selectMenu(String json) {
        MLog.i(TAG, "selectMenu json: " + json);
        // Gson maps the JSON onto WebMenuImg, and the view builds the menu from it. Fields missing
        // from the JSON are left at their defaults.
        Gson gson = new Gson();
        WebMenuImg webMenuImg = gson.fromJson(json, WebMenuImg.class);
        if (isViewAttached()) {
            getView().selectMenu(webMenuImg);
        }
    }

    @JavascriptInterface
    @Override
    public void editOrderTime(String json) {
        MLog.i(TAG, "editOrderTime json: " + json);
        // Parses the time editor options into WebTimeEditEntity and asks the view to show a time
        // picker.
        Gson gson = new Gson();
        WebTimeEditEntity webTimeEditEntity = gson.fromJson(json, WebTimeEditEntity.class);
        if (isViewAttached()) {
            getView().selectTime(webTimeEditEntity);
        }
    }

    @JavascriptInterface
    @Override
    public void setRightButton(String json) {
        MLog.i(TAG, "setRightButton json: " + json);
        // Parses the button settings into ButtonEntity for the right side of the native title bar.
        Gson gson = new Gson();
        ButtonEntity buttonEntity = gson.fromJson(json, ButtonEntity.class);
        if (isViewAttached()) {
            getView().showRightButton(buttonEntity);
        }
    }

    @JavascriptInterface
    @Override
    public void setUpload(String json) {
        // Turns the page's file upload hook on or off. Upload is on only when allow is exactly 1,
        // and loadFunc is wrapped into a callable JS string for the view to run later.
        MLog.i(TAG, "setUpload json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Both allow and loadFunc are required. If either is missing, getString or getInt
            // throws and the view is left unchanged.
            int allow = jsonObject.getInt("allow");
            String loadFunc = jsonObject.getString("loadFunc");
            if (isViewAttached()) {
                ICommonWebView mCommonWebView = getView();
                mCommonWebView.setUpload(allow == 1, ParamUtils.getFunc(loadFunc));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void playWebVideo(String json) {
        // Plays a video natively. optString gives "" for a missing url, and the emptiness check
        // below then skips playback.
        MLog.i(TAG, "PlayWebVideo json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String url = jsonObject.optString("url");
            if (!TextUtils.isEmpty(url)) {
                if (isViewAttached()) {
                    getView().playWebVideo(url);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void uploadMedia(String json) {
        // Forwards the raw JSON to the view, which picks the media and later calls
        // uploadMediaWithImg or uploadVideo with it.
        MLog.i(TAG, "uploadMedia json: " + json);
        if (isViewAttached()) {
            getView().uploadMedia(json);
        }
    }

    @JavascriptInterface
    @Override
    public void show_img(String json) {
        // Opens the native image viewer on the imgArr list, starting at position index. For
        // example, {"imgArr":["a","b","c"],"index":1} opens on "b".
        MLog.i(TAG, "show_img json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray imgArr = jsonObject.getJSONArray("imgArr");
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < imgArr.length(); i++) {
                // Each array entry is cast to String, so the array must hold only strings.
                list.add((String) imgArr.get(i));
            }
            int index = jsonObject.getInt("index");
            if (isViewAttached()) {
                getView().showImgArrays(list, index);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void cacheSet(String json) {
        // Stores a page setting in AppConfig. Only the keys pushDetailHidden, appVoice and
        // appShake are recognised, and any other key is ignored.
        MLog.i(TAG, "cacheSet json: " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            // pushDetailHidden also updates the open view at once: a value of 1 hides message
            // details, and any other value shows them.
            if (!jsonObject.isNull("key") && TextUtils.equals(jsonObject.getString("key"), "pushDetailHidden")) {
                int value = jsonObject.getInt("value");
                AppConfig.isHidden.put(value);
                MLog.i(TAG,"AppConfig.isHidden.get(): "+ value);
                if (isViewAttached()) {
                    getView().setMessageHide(value == 1);
                }
            }else if (!jsonObject.isNull("key") && TextUtils.equals(jsonObject.getString("key"), "appVoice")) {
                int value = jsonObject.getInt("value");
                AppConfig.voiceOnOff.put(value);
            }else if (!jsonObject.isNull("key") && TextUtils.equals(jsonObject.getString("key"), "appShake")) {
                int value = jsonObject.getInt("value");
                AppConfig.shakeOrNot.put(value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void setDownRefresh(String json) {
        MLog.i(TAG, "setDownRefresh json: " + json);
        // The default of 1 keeps pull-to-refresh enabled when the JSON is malformed or has no
        // allow. For example, "{}" leaves allow at 1 and turns refresh on; only an explicit allow
        // other than 1 turns it off.
        int allow = 1;
        try {
            JSONObject jsonObject = new JSONObject(json);
            allow = jsonObject.getInt("allow");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isViewAttached()) {
            getView().setDownRefresh(allow == 1);
        }
    }

    @JavascriptInterface
    @Override
    public void showConfirmDialog(String json) {
        MLog.i(TAG, "showConfirmDialog json: " + json);
        // BaseParser turns the JSON into a DialogEntity, and the view shows it as a confirm
        // dialog.
        DialogEntity dialogEntity = BaseParser.parserDialogJson(json);
        if (isViewAttached()) {
            getView().showConfirmDialog(dialogEntity);
        }

    }

    @JavascriptInterface
    @Override
    public void ajaxRequest(final String json) {
        try {

            // JavascriptInterface methods run on the WebView's bridge thread, not the main thread,
            // and this log records which thread that is.
            MLog.i(TAG, "Thread.currentThread().getName(): " + Thread.currentThread().getName());
            MLog.i("ajaxRequest json: " + json);
            final Gson gson = new Gson();
            // Gson throws JsonSyntaxException on malformed JSON; the outer catch absorbs it, and
            // then no request is sent.
            final AjaxRequestInfo ajaxRequestInfo = gson.fromJson(json, AjaxRequestInfo.class);

            // Sends the page's request natively. postData is turned into a parameter map, and the
            // response goes back through the page's successFunc or errorFunc.
            Apis.ajaxReq(ajaxRequestInfo.url, ParamUtils.bornPostParam(ajaxRequestInfo.postData),
                    new ResponseListener<String>() {
                        @Override
                        public void onErrorResponse(Exception error) {
                            // On a network failure, errorFunc is called with no argument.
                            invokeJs(ParamUtils.getFunc(ajaxRequestInfo.errorFunc, null));
                        }

                        @Override
                        public void onResponse(String response) {

                            MLog.i(TAG, "callback = " + response);
                            try {
                                // The response is checked for side effects before the page gets
                                // it. A body that is not JSON skips these checks but still reaches
                                // successFunc below.
                                JSONObject responseObj = new JSONObject(response);
                                String action = responseObj.optString("action");

                                // A clear_wish or clear_all action means native status lists are
                                // stale, so listeners are told to reset them.
                                if (TextUtils.equals("clear_wish", action)
                                        || TextUtils.equals("clear_all", action)) {
                                    RxBus.get().post(EventType.RESET_STATUS_LIST_DATA, new Bundle());
                                }

                                int ok = responseObj.optInt("ok");
                                int become_black_vip = responseObj.optInt("become_black_vip");
                                // An opt call returns 0 for a missing key, so both ok and
                                // become_black_vip must be present. The VIP event is posted only
                                // for a successful response with become_black_vip set to 1 or 2.
                                if (ok == HttpRespondCode.OK && (become_black_vip == 1 || become_black_vip == 2)) {
                                    RxBus.get().post(EventType.OPEN_BLACK_VIP_SUCCESS, new Bundle());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The raw response text always goes to successFunc, whatever the
                            // checks above found.
                            invokeJs(ParamUtils.getFunc(ajaxRequestInfo.successFunc, response));
                        }
                    });
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void refresh(String json) {
        // Same as the no-argument refresh below; the JSON is only logged.
        MLog.i(TAG, "refresh json: " + json);
        if (isViewAttached()) {
            getView().refresh();
        }
    }

    @JavascriptInterface
    @Override
    public void refresh() {
        MLog.i(TAG, "refresh no params.");
        if (isViewAttached()) {
            getView().refresh();
        }
    }

    @JavascriptInterface
    @Override
    public void clearCache(String json) {

    }

    @JavascriptInterface
    @Override
    public void reload(String json) {
        // Mapped to the view's refresh. This method does not reload from a new URL.
        MLog.i(TAG, "reload json: " + json);

        if (isViewAttached()) {
            getView().refresh();
        }

    }

    @JavascriptInterface
    @Override
    public void downLoadInstall(String json) {
        // Passes downLoadUrl to the view's APK download. A missing key becomes "", since optString
        // never returns null.
        MLog.i(TAG, "downLoadInstall json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String downLoadUrl = jsonObject.optString("downLoadUrl");
            if (isViewAttached()) {
                getView().downApk(downLoadUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void uploadPhoto(String json) {
        // Opens the photo picker with a cap of maxFileNum; a missing key gives 0. The whole JSON
        // is passed on too, so the page's callback names survive until the upload.
        MLog.i(TAG, "uploadPhoto json: " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            int maxFileNum = jsonObject.optInt("maxFileNum");
            if (isViewAttached()) {
                getView().uploadPhoto(json, maxFileNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void recordVoice(final String json) {
        // Records a voice clip, uploads it to the page's url, and reports the server reply to the
        // page.
        MLog.i("recordVoice json: " + json);
        final Gson gson = new Gson();
        WebVoiceEntity webVoiceEntity = gson.fromJson(json, WebVoiceEntity.class);
        if (isViewAttached()) {
            // Any voice that is playing is stopped first, so playback and recording never overlap.
            getView().stopWebVoice();
            getView().showWebVoiceDlg(webVoiceEntity, new VoiceRecorderCallback() {
                @Override
                public void onVoiceRecordComplete(String voiceFilePath, final int seconds) {

                    MLog.i("onVoiceRecordComplete voiceFilePath : " + voiceFilePath);

                    // The page's postData plus voice_seconds is sent with the file. For example, a
                    // 7-second clip adds voice_seconds=7.
                    HashMap<String, String> mParamsMap = ParamUtils.bornPostParam(webVoiceEntity.postData);
                    mParamsMap.put("voice_seconds", String.valueOf(seconds));

                    Apis.sendVoiceFeedback(webVoiceEntity.url, voiceFilePath, mParamsMap, new ResponseListener<String>() {
                        @Override
                        public void onErrorResponse(Exception error) {
                            // The error text, from the exception's toString, goes to the page's
                            // errorFunc.
                            invokeJs(ParamUtils.getFunc(webVoiceEntity.errorFunc, error.toString()));
                        }

                        @Override
                        public void onResponse(String response) {
                            MLog.i("response: " + response);
                            invokeJs(ParamUtils.getFunc(webVoiceEntity.successFunc, response));
                        }
                    });
                }
            });
        }
    }

    @JavascriptInterface
    @Override
    public void playVoice(String json) {
        // Parsing happens only while a view is attached, since nothing can play otherwise.
        MLog.i("playVoice json: " + json);
        if (isViewAttached()) {
            final Gson gson = new Gson();
            WebPlayVoiceEntity webPlayVoiceEntity = gson.fromJson(json, WebPlayVoiceEntity.class);
            getView().playWebVoice(webPlayVoiceEntity);
        }
    }

    @JavascriptInterface
    @Override
    public void stopVoice(String json) {
        MLog.i("--->stopVoice");
        if (isViewAttached()) {
            getView().stopWebVoice();
        }
    }

    /**
     * Reports playback status for a voice clip to the page as a small JSON object. For example, id
     * "v1" with status 2 calls successFunc with {"id":"v1","status":2}; key order is not fixed
     * because a HashMap is used.
     */
    public void executePlayCallback(String id, String successFunc, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        Gson gson = new Gson();
        String js = ParamUtils.getFunc(successFunc, gson.toJson(map));
        invokeJs(js);
    }

    /**
     * Turns the extras in the Bundle into a UrlEntity. The "url" extra becomes the URL, and every
     * other extra becomes a key=value pair in an &-joined parameter string. A null Bundle returns
     * an empty UrlEntity.
     */
    public UrlEntity parseUrlParam(Bundle bundle) {
        UrlEntity urlEntity = new UrlEntity();
        if (bundle != null) {
            Set<String> keySet = bundle.keySet();
            Iterator<String> iterator = keySet.iterator();
            boolean isFirst = true;

            StringBuffer sb = new StringBuffer();
            // The order of keys follows the Bundle's key set, so it is not fixed. For example,
            // extras url, id=5 and from=x give param "id=5&from=x" or "from=x&id=5".
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (TextUtils.equals(key, "url")) {
                    urlEntity.url = bundle.getString("url");
                    continue;
                }
                // isFirst keeps a leading "&" off the string. It still changes only when a non-url
                // key arrives, so the url extra can appear anywhere in the iteration.
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append("&");
                }

                // bundle.get returns the value as an Object, so numbers and other types are
                // written through their string form.
                sb.append(key + "=" + bundle.get(key));
            }
            urlEntity.param = sb.toString();
            urlEntity = assembleUrlAndParam(urlEntity);
        }
        return urlEntity;
    }

    /**
     * Adds the user-agent marker to both the URL and the post data. Entities with an empty or null
     * URL come back untouched, so their param stays raw.
     */
    public UrlEntity assembleUrlAndParam(UrlEntity urlEntity) {
        if (urlEntity != null && !TextUtils.isEmpty(urlEntity.url)) {
            Context context = DatingApp.get().getApplicationContext();

            // The URL goes through UrlUtils.bornWithUaUrl with mode 1, the same mode passed to
            // UaUtils.getUa below.
            urlEntity.url = UrlUtils.bornWithUaUrl(context, urlEntity.url, 1);

            String postData = UrlUtils.bornPostParam(urlEntity.param);
            // A _ua pair is always present after this step. Empty post data becomes just
            // "_ua=<ua>". Otherwise "&_ua=<ua>" is appended unless the string already contains
            // "_ua", so it is never added twice.
            if (TextUtils.isEmpty(postData)) {
                postData = "_ua=" + UaUtils.getUa(context, 1);
            } else {
                if (!postData.contains("_ua")) {
                    postData += "&_ua=" + UaUtils.getUa(context, 1);
                }
            }
            urlEntity.param = postData;
        }
        return urlEntity;
    }

    /**
     * Runs a prepared JavaScript string, but only while a view is attached.
     */
    public void submitRequest(String js) {
        if (isViewAttached()) {
            invokeJs(js);
        }
    }

    @JavascriptInterface
    @Override
    public void cacheGet(String json) {
        // Returns a stored setting to the page's successFunc as its string form, for example "1".
        // Only appVoice and appShake are answered; any other key gets no callback.
        MLog.i(TAG, "cacheGet json: " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);

            if (!jsonObject.isNull("key") && TextUtils.equals(jsonObject.getString("key"), "appVoice")) {
                String successFunc = jsonObject.getString("successFunc");
                invokeJs(ParamUtils.getFunc(successFunc, String.valueOf(AppConfig.voiceOnOff.get())));
            }else if (!jsonObject.isNull("key") && TextUtils.equals(jsonObject.getString("key"), "appShake")) {
                String successFunc = jsonObject.getString("successFunc");
                invokeJs(ParamUtils.getFunc(successFunc, String.valueOf(AppConfig.shakeOrNot.get())));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void close(String json) {
        // Closes the page. The JSON is only logged, and the view's goBack is asked to close it.
        MLog.i(TAG, "close json: " + json);

        if (isViewAttached()) {
            getView().goBack();
        }
    }

    /**
     * Single exit point for calling back into the page. Every result in this class passes through
     * here.
     */
    public void invokeJs(String js) {
        MLog.i(TAG, "js: " + js);
        // Empty or null strings are dropped, so a callback that produced no script does nothing.
        if (TextUtils.isEmpty(js)) {
            return;
        }

        // The javascript: scheme is added only when missing. For example, "cb('1')" becomes
        // "javascript:cb('1')", and a string that already starts with the scheme is passed through
        // unchanged.
        if (!js.startsWith("javascript:")) {
            js = "javascript:" + js;
        }

        MLog.e(TAG, "=======4=======alipayPay=============== ");
        if (isViewAttached()) {
            getView().invokeJs(js);
        }
    }

    @JavascriptInterface
    @Override
    public void showAlertDialog(String json) {
        // Unlike showConfirmDialog, this returns early on empty JSON, so BaseParser never sees it.
        MLog.i("showAlertDialog:" + json);

        if (TextUtils.isEmpty(json)) {
            return;
        }

        DialogEntity dialogEntity = BaseParser.parserDialogJson(json);

        if (isViewAttached()) {
            getView().showAlertDialog(dialogEntity);
        }
    }

    @JavascriptInterface
    @Override
    public void open(String json) {
        // Opens a native page. WebCallbackInfo supplies pageName and the data string, and each
        // top-level field of data becomes a String extra in the Bundle.
        MLog.i(TAG, "open json: " + json);

        WebCallbackInfo webCallbackInfo = new WebCallbackInfo(json);
        Bundle bundle = new Bundle();

        // A page with no data still opens, with an empty Bundle.
        if (!TextUtils.isEmpty(webCallbackInfo.data)) {
            try {
                JSONObject dataJson = new JSONObject(webCallbackInfo.data);
                Iterator it = dataJson.keys();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    // Values are stored through toString, so every extra is a String. For example,
                    // {"id":5,"opt":{"a":1}} gives id="5" and opt="{\"a\":1}", and the receiving
                    // page must convert them back.
                    bundle.putString(key, (dataJson.get(key)).toString());
                }
            } catch (JSONException e) {
                // A malformed data string stops the copy at the failing field, but the page still
                // opens with the extras copied so far.
                e.printStackTrace();
            }
        }

        openCallBack(webCallbackInfo.pageName, bundle);
    }

    @JavascriptInterface
    @Override
    public void refreshClient(String json) {
        // Tells native screens to reload after a change made on the web side. The page field picks
        // which RxBus events are posted, and an unknown page does nothing.
        MLog.i(TAG, "refreshClient json: " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws when page is missing, and the catch below then ends the call
            // without posting anything.
            String page = jsonObject.getString("page");
            if (TextUtils.equals(page, "order_detail")) {
                // An order detail change refreshes both the detail screen and the order list. The
                // list event also carries the action field, which the order_list case does not
                // set.
                OrderDetailStatusCallback orderDetailStatusCallback = new OrderDetailStatusCallback();
                RxBus.get().post(orderDetailStatusCallback);

                OrderListStatusCallback orderListStatusCallback = new OrderListStatusCallback();
                // optString turns missing fields into "", never null, so list subscribers always
                // get strings.
                String order_no = jsonObject.optString("order_no");
                String from = jsonObject.optString("from");
                String key_do = jsonObject.optString("key_do");
                String action = jsonObject.optString("action");
                orderListStatusCallback.order_no = order_no;
                orderListStatusCallback.from = from;
                orderListStatusCallback.key_do = key_do;
                orderListStatusCallback.action = action;
                RxBus.get().post(orderListStatusCallback);

            } else if (TextUtils.equals(page, "add_comment_success")) {
                // nothing to refresh on the client side
            } else if (TextUtils.equals(page, "order_list")) {
                OrderListStatusCallback orderListStatusCallback = new OrderListStatusCallback();

                String order_no = jsonObject.optString("order_no");
                String from = jsonObject.optString("from");
                String key_do = jsonObject.optString("key_do");

                orderListStatusCallback.order_no = order_no;
                orderListStatusCallback.from = from;
                orderListStatusCallback.key_do = key_do;

                RxBus.get().post(orderListStatusCallback);
            } else if (TextUtils.equals(page, "menu")) {
                // The menu change refreshes the left menu data and then the user info.
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, new PushMessageInfo());

                RxBus.get().post(EventType.OBSERVABLE_UPDATE_USER_INFO, new Bundle());
            } else if (TextUtils.equals(page, "cancel_speedy")) {
                RxBus.get().post(EventType.OBSERVABLE_UPDATE_GRAB_FRAGMENT, "user");
            } else if (TextUtils.equals(page, "speedy_center")) {
                RxBus.get().post(EventType.OBSERVABLE_UPDATE_PUBLISH_HOME_DATA, "speedy_center");
            } else if (TextUtils.equals(page, "speedy_order")) {
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_SPEEDY_ORDER, new Bundle());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a native page through the view. This is the same route that open uses after it builds
     * the Bundle.
     */
    public void openCallBack(String pageName, Bundle bundle) {
        if (isViewAttached()) {
            getView().open(pageName, bundle);
        }
    }

    /**
     * Uploads the chosen images through UploadFileQueueUtils and reports all results to the page
     * at once. The form field name comes from the page's filename, and the results use
     * callJsResult's getFunc encoding.
     */
    public void uploadMediaWithImg(String json, ArrayList<LocalMedia> paths) {
        noPaths.clear();
        uploadJson = json;

        try {
            // The counter is set before any upload starts, so that the final callback can tell it
            // is the last one.
            mUploadFileCount = paths.size();
            final ArrayList<String> results = new ArrayList<>();

            // photoUrl, filename and postData are required. If one is missing, getString throws
            // before any upload starts, and the catch below absorbs it.
            JSONObject jsonObject = new JSONObject(json);
            String photoUrl = jsonObject.getString("photoUrl");
            String filename = jsonObject.getString("filename");

            UploadPhotoConfig uploadPhotoConfig = new UploadPhotoConfig();
            uploadPhotoConfig.filename = filename;
            uploadPhotoConfig.postData = jsonObject.getString("postData");

            UploadFileQueueUtils.uploadFiles(photoUrl, paths, uploadPhotoConfig, new Consumer<String>() {
                @Override
                public void accept(String splitPath) throws Exception {
                    mUploadFileCount--;

                    // A callback value of "empty" marks a file that produced no result. It counts
                    // toward the total but is not reported.
                    if (!"empty".equals(splitPath)) {
                        results.add(splitPath);
                    }

                    // Results are sent only once the last callback arrives. For example, with 3
                    // files where the second returns "empty", the page gets a 2-element array
                    // after the third callback.
                    if (mUploadFileCount == 0) {
                        MLog.i("results.size() = " + results.size());
                        // When every file returned "empty", no success callback runs, but the
                        // progress dialog is still hidden.
                        if (results.size() > 0) {
                            callJsResult(results, true);
                        }

                        if (isViewAttached()) {
                            getView().hideProgressDlg(true);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads a recorded video with a cover image to the page's videoUrl. Files over the size
     * limit are compressed first, and all progress and results are reported to the view and the
     * page.
     */
    public void uploadVideo(final String json, final String videofile, final String durationtime, final Context context, final boolean hasVideoFrame, final String picfile) {
        noPaths.clear();
        uploadJson = json;

        try {
            JSONObject jsonObject = new JSONObject(json);
            final String url = jsonObject.getString("videoUrl");

            MLog.e("==>videoUrl = " + url);
            final String video_filename = jsonObject.getString("video_filename");
            final String filename = jsonObject.getString("filename");
            final String postData = jsonObject.getString("postData");
            // successFunc is read only so that getString throws when it is missing, which stops
            // the upload before it starts. callJsResult reads the actual value later from
            // uploadJson.
            jsonObject.getString("successFunc");

            // A video path that does not exist is ignored and produces no callback.
            if (FileUtils.exists(videofile)) {

                final File file = new File(videofile);
                // videos larger than 62 MB are compressed before upload
                if (file.length() > 65011712L) {
                    CompressManager.compressVideoResource(context, videofile, new OnCompressStrategyListener() {
                        @Override
                        public void onCompressSaveVideoCanceled() {
                            MLog.i("CompressManager", "onCompressSaveVideoCanceled");
                        }

                        @Override
                        public void onCompressProgressUpdate(float progress) {
                            MLog.i("CompressManager", "onCompressProgressUpdate:" + progress);
                            getView().upCompressProgress(progress);
                        }

                        @Override
                        public void onCompressSaveVideoFailed(String errorMsg) {
                            MLog.i("CompressManager", "onCompressSaveVideoFailed:" + errorMsg);
                            getView().upCompressFailed(errorMsg);
                        }

                        @Override
                        public void onCompressSaveVideoSuccess(String newVideoFile) {
                            MLog.i("CompressManager", "onCompressSaveVideoSuccess:" + newVideoFile);
                            getView().upCompressSuccess();
                            // After compression, the compressed file is uploaded instead of the
                            // original, with all the page's other fields unchanged.
                            uploadVideoAction(newVideoFile, durationtime, context, hasVideoFrame, picfile, url, video_filename, filename, postData);
                        }

                        @Override
                        public void onCompressVideoLimitSize() {
                            // A compression size limit is reported as a failure with a null
                            // message.
                            getView().upCompressFailed(null);
                        }
                    });
                } else {
                    uploadVideoAction(videofile, durationtime, context, hasVideoFrame, picfile, url, video_filename, filename, postData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the cover image off the main thread, then builds and starts the multipart upload of
     * cover plus video.
     */
    private void uploadVideoAction(final String videofile, final String durationtime, final Context context, final boolean hasVideoFrame, final String picfile
            , final String url, final String video_filename, final String filename, final String postData) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String file = "";
                if (!hasVideoFrame) {
                    file = videofile;
                    Bitmap bitmap = CompressManager.getBitmap(context, file);
                    // When no bitmap can be taken, nothing is emitted, so no upload starts and the
                    // view gets no error.
                    if (bitmap != null) {
                        emitter.onNext(FileUtils.writeFile(context, bitmap));
                    }
                } else {
                    emitter.onNext(picfile);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String file) throws Exception {

                        // File parts are keyed by the form field names the page chose: filename
                        // maps to the cover, and video_filename maps to the video.
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put(filename, file);
                        paramsMap.put(video_filename, videofile);

                        Map<String, String> postMap = new HashMap<>();
                        postMap.put("video_seconds", durationtime);
                        postMap.put("postData", postData);
                        // The c_mtime field carries the current time in milliseconds, taken when
                        // the upload starts.
                        postMap.put("c_mtime", String.valueOf(System.currentTimeMillis()));
                        if (isViewAttached()) {
                            getView().upPrepare();
                        }
                        OKUploadProgress<Video> progress = new OKUploadProgress<>(
                                url, paramsMap, postMap,
                                new UploadProgressListener<Video>() {
                                    @Override
                                    public void onResponse(Video video) {
                                        if (isViewAttached()) {
                                            ArrayList<String> jsonArray = new ArrayList<>();
                                            // The server's Video object is serialised back to JSON
                                            // and sent as a one-element array. This matches the
                                            // array the image uploads deliver.
                                            jsonArray.add(new Gson().toJson(video));
                                            callJsResult(jsonArray, true);

                                            getView().upSuccess();
                                        }
                                        // The video storage folder is cleared after every
                                        // successful upload, whether or not the view is still
                                        // attached.
                                        FileUtils.deleteFolderFile(Config.VIDEO_STORAGE_DIR);
                                    }

                                    @Override
                                    public void onErrorResponse(Exception error) {
                                        if (isViewAttached()) {
                                            getView().upError(error.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress, long xferred, long total) {
                                        if (isViewAttached()) {
                                            getView().onProgress(progress, xferred, total);
                                        }
                                    }
                                },
                                Video.class
                        );

                        // The upload runs asynchronously; its outcome reaches only the listener
                        // above.
                        progress.enqueue();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures in cover preparation arrive here and are reported to the view
                        // like upload errors.
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getView().upError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as uploadMediaWithImg with three differences: the target comes from url, the form
     * field is always "file", and results go through callJsResult's getFunc2 encoding.
     */
    public void uploadImg(String json, ArrayList<LocalMedia> paths) {
        noPaths.clear();
        uploadJson = json;

        try {
            mUploadFileCount = paths.size();
            final ArrayList<String> results = new ArrayList<>();

            JSONObject jsonObject = new JSONObject(json);
            String photoUrl = jsonObject.getString("url");

            UploadPhotoConfig uploadPhotoConfig = new UploadPhotoConfig();
            uploadPhotoConfig.filename = "file";
            uploadPhotoConfig.postData = jsonObject.getString("postData");

            UploadFileQueueUtils.uploadFiles(photoUrl, paths, uploadPhotoConfig, new Consumer<String>() {
                @Override
                public void accept(String splitPath) throws Exception {
                    mUploadFileCount--;

                    if (!"empty".equals(splitPath)) {
                        results.add(splitPath);
                    }

                    // Completion works as in uploadMediaWithImg: only the callback that brings the
                    // counter to zero reports the collected results and hides the progress dialog.
                    if (mUploadFileCount == 0) {
                        MLog.i("results.size() = " + results.size());
                        if (results.size() > 0) {
                            callJsResult(results, false);
                        }

                        if (isViewAttached()) {
                            getView().hideProgressDlg(true);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void loadUrl(String json) {
        // Loads a new page in the same web view. A missing or null url or postData becomes null,
        // and assembleUrlAndParam then adds _ua only if a URL is present.
        MLog.i(TAG, "loadUrl json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String url = null;
            String postData = null;
            if (!jsonObject.isNull("url")) {
                url = jsonObject.getString("url");
            }
            if (!jsonObject.isNull("postData")) {
                postData = jsonObject.getString("postData");
            }
            UrlEntity urlEntity = new UrlEntity();
            urlEntity.url = url;
            urlEntity.param = postData;
            urlEntity = assembleUrlAndParam(urlEntity);
            if (isViewAttached()) {
                getView().loadUrl(urlEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void setLeftButton(String json) {
        MLog.i(TAG, "setLeftButton json: " + json);
        // Mirrors setRightButton for the left button of the title bar.
        Gson gson = new Gson();
        ButtonEntity buttonEntity = gson.fromJson(json, ButtonEntity.class);
        if (isViewAttached()) {
            getView().showLeftButton(buttonEntity);
        }
    }

    @JavascriptInterface
    @Override
    public void closePages(String json) {
        // Closes the given number of pages. A missing pageNum gives 0, which is passed to the view
        // as is.
        MLog.i(TAG, "ClosePages json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int pageNum = jsonObject.optInt("pageNum");
            if (isViewAttached()) {
                getView().closePages(pageNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void alipaySubmitOrder(String json) {
        // Alipay payment is handled entirely by the view, which receives the raw order JSON.
        MLog.i(TAG, "alipaySubmitOrder json: " + json);
        if (isViewAttached()) {
            MLog.e(TAG, "======2========alipayPay=============== ");
            getView().alipayPay(json);
        }
    }

    @JavascriptInterface
    @Override
    public void cmccSubmitOrder(String json) {
        MLog.i(TAG, "uploadPhoto json: " + json);

    }

    @JavascriptInterface
    public void saveImageToPhoto(String json) {
        // Saves the image at url to the photo album through the view; a missing url is passed on
        // as "".
        MLog.i(TAG, "saveImageToPhoto json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String url = jsonObject.optString("url");
            if (isViewAttached()) {
                getView().saveImageToPhoto(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void qqpaySubmitOrder(String json) {
        MLog.i(TAG, "uploadPhoto json: " + json);

    }

    @JavascriptInterface
    @Override
    public void getClientInfo(String json) {
        MLog.i(TAG, "uploadPhoto json: " + json);

    }

    @JavascriptInterface
    @Override
    public void setUserInfo(String json) {
        MLog.i(TAG, "uploadPhoto json: " + json);

    }

    @JavascriptInterface
    @Override
    public void logout(String json) {
        MLog.i(TAG, "logout json: " + json);

    }

    @JavascriptInterface
    @Override
    public void setCloseFunc(String json) {
        // Stores the raw JSON in AppConfig.webCallbackJson, where other screens can read it when
        // this page closes. Empty input leaves the stored value as it was.
        MLog.i(TAG, this + " setCloseFunc json: " + json);
        if (!TextUtils.isEmpty(json)) {
            AppConfig.webCallbackJson.put(json);
        }
    }

    @JavascriptInterface
    @Override
    public void weixinShare(String json) {
        MLog.i(TAG, "weixinShare json: " + json);
        if (isViewAttached()){
            getView().shareWeixin(json);
        }
    }

    @JavascriptInterface
    @Override
    public void openShare(String json) {
        MLog.i(TAG, "openShare json: " + json);
        if (isViewAttached()){
            getView().openShare(json);
        }
    }

    @JavascriptInterface
    @Override
    public void selectList(String json){
        // Parses a city list request into SelectCityInfo and has the view show the list.
        MLog.e("selectList",json);
        SelectCityInfo selectCityInfo = new Gson().fromJson(json,SelectCityInfo.class);
        getView().selectList(selectCityInfo);
    }

    @JavascriptInterface
    @Override
    public void selectPicker(String json){
        // Parses picker options into FilterInfo and has the view show a filter list.
        MLog.e("selectList",json);
        FilterInfo selectCityInfo = new Gson().fromJson(json,FilterInfo.class);
        getView().filterList(selectCityInfo);
    }

    @JavascriptInterface
    @Override
    public void clearAllChatMsg(String json) {
        // Deletes all locally stored chat messages and message records, then tells listeners to
        // reset unread counts and reload the conversation list.
        MLog.i("clearAllChatMsg: " + json);
        // The deletions run before the JSON is parsed, so they happen even when the JSON is
        // malformed and no callback follows.
        DBOpenHelper.get().getChatMessageInfoDao().deleteAll();
        DBOpenHelper.get().getMessageInfoDao().deleteAll();
        RxBus.get().post(new ResetMessageCount());
        RxBus.get().post(EventType.REFRESH_CONVERSATION_LIST_CODE,new Bundle());

        try {
            JSONObject jsonObject = new JSONObject(json);
            String successFunc = jsonObject.optString("successFunc");
            // The page's successFunc gets "1" to confirm the clear; a missing successFunc gives
            // "".
            invokeJs(ParamUtils.getFunc(successFunc, "1"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    @Override
    public void callPhone(String json) {

        MLog.i("callPhone: " + json);

        // Only devices with a SIM card place calls. On other devices the request is ignored
        // without any reply to the page.
        if (DeviceUtils.isSimCard(DatingApp.get())) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws when phone is missing, so the view is never asked to dial an
                // empty number.
                String phone = jsonObject.getString("phone");
                if (isViewAttached()) {
                    getView().callPhone(phone);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Override
    public void getCacheSize(String json) {
        MLog.i(TAG, "uploadPhoto json: " + json);

    }

    @JavascriptInterface
    @Override
    public void selectCity(String json) {
        MLog.i(TAG, "uploadPhoto json: " + json);

    }

    @JavascriptInterface
    @Override
    public void passWebData(String json) {
        // Sends a coupon choice from the web page to the native publish flow. The type field picks
        // single-coupon or multi-coupon handling.
        MLog.i(TAG, "passWebData json: " + json);

        try {

            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.optString("type");
            if (TextUtils.equals("use_coupon", type)) {
                UseCouponInfo info = new UseCouponInfo();

                // For a single coupon, the display text comes from data.price and the id from
                // data.coupon_id. The numeric price comes from the top-level money field, not from
                // data.
                JSONObject coupon = jsonObject.optJSONObject("data");
                info.text = coupon.optString("price");
                info.id = coupon.optString("coupon_id");

                int price = jsonObject.optInt("money");

                info.price = price;
                RxBus.get().post(EventType.PUBLISH_USE_COUPON_CODE, info);

            } else if (TextUtils.equals("use_coupons", type)) {
                CouponBlock block = new CouponBlock();

                UseCouponInfo info = new UseCouponInfo();

                // For several coupons, the text comes from price_text and the numeric price from
                // data.price. The ids come from the coupon_ids array, in array order.
                JSONObject coupon = jsonObject.optJSONObject("data");
                info.text = coupon.optString("price_text");
                info.price = coupon.optInt("price");
                block.row = info;

                ArrayList<String> couponList = new ArrayList<>();
                JSONArray coupon_ids = coupon.optJSONArray("coupon_ids");
                for (int i = 0; i < coupon_ids.length(); i++) {
                    String id = coupon_ids.getString(i);
                    couponList.add(id);
                }
                block.coupon_list = couponList;

                // The block is posted by its type alone, so subscribers match on the CouponBlock
                // class.
                RxBus.get().post(block);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void notice(String json) {
        // Dispatches a web-side notice to native screens, keyed by noticeType. Most cases post an
        // RxBus event or navigate through the view, and unknown types do nothing.
        MLog.i(TAG, "notice json: " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString gives "" for a missing noticeType, which matches no case.
            String noticeType = jsonObject.optString("noticeType");

            if (TextUtils.equals("publish_dating_success", noticeType)) {
                if (isViewAttached()) {
                    getView().gotoChatList();
                }
            } else if (TextUtils.equals("add_online_success", noticeType)) {
                if (isViewAttached()) {
                    getView().gotoCallVideo();
                }
            } else if (TextUtils.equals("create_video_success", noticeType)) {
                if (isViewAttached()) {
                    getView().refreshOrderAgain();
                }
            } else if (TextUtils.equals("wait_grab", noticeType)) {
                if (isViewAttached()) {
                    getView().gotoGrabList();
                }
            } else if (TextUtils.equals("server_auth", noticeType)) {
                // For server_auth, the whole JSON is parsed again into WebAuthEntity. job_auth is
                // checked first; idcard_auth is handled only when job_auth is absent and also
                // refreshes the space data. Both then close data.closePages pages.
                Gson gson = new Gson();
                WebAuthEntity webAuthEntity = gson.fromJson(json, WebAuthEntity.class);
                if (webAuthEntity!= null && webAuthEntity.data != null &&webAuthEntity.data.job_auth != null) {
                    if (isViewAttached()) {
                        RxBus.get().post(EventType.OBSERVABLE_UPDATE_AUTH, webAuthEntity);
                        if (isViewAttached()) {
                            getView().closePages(webAuthEntity.data.closePages);
                        }
                    }
                } else if (webAuthEntity!= null && webAuthEntity.data != null &&webAuthEntity.data.idcard_auth != null) {
                    if (isViewAttached()) {
                        RxBus.get().post(EventType.OBSERVABLE_UPDATE_AUTH, webAuthEntity);
                        RxBus.get().post(EventType.UPDATE_SPACE_DATA_CODE, "");
                        if (isViewAttached()) {
                            getView().closePages(webAuthEntity.data.closePages);
                        }
                    }
                }
            } else if (TextUtils.equals("hide_video_create_order", noticeType)) {
                RxBus.get().post(EventType.OBSERVABLE_HIDE_VIDEO_CREATE_ORDER, "hide_video_create_order");
            } else if (TextUtils.equals("open_home", noticeType)) {
                // open_home and common_diamond_recharge post the same recharge event, carrying
                // data.money as the "diamond" int.
                JSONObject jsonData = jsonObject.optJSONObject("data");
                int money = jsonData.optInt("money");
                Bundle bundle = new Bundle();
                bundle.putInt("diamond", money);
                RxBus.get().post(EventType.COMMON_DIAMOND_RECHARGE_CODE, bundle);
            } else if (TextUtils.equals("common_diamond_recharge", noticeType)) {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                int money = jsonData.optInt("money");
                Bundle bundle = new Bundle();
                bundle.putInt("diamond", money);
                RxBus.get().post(EventType.COMMON_DIAMOND_RECHARGE_CODE, bundle);
            } else if (TextUtils.equals("speedy_intro_disable", noticeType)) {

            } else if (TextUtils.equals("open_chat", noticeType)) {
                // coach_uid must be numeric because Long.valueOf parses it. A missing data object
                // or a non-numeric id throws, and the broad catch ends the call quietly.
                JSONObject jsonData = jsonObject.optJSONObject("data");
                String coach_uid = jsonData.optString("coach_uid");
                if (!TextUtils.isEmpty(coach_uid)) {
                    MLog.i("coach_uid=" + coach_uid);
                    Bundle bundle = new Bundle();
                    bundle.putLong("chat_uid", Long.valueOf(coach_uid));
                    if (isViewAttached()) {
                        getView().gotoChatList(bundle);
                    }
                }
            } else if (TextUtils.equals("again_open_chat", noticeType)) {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                jsonData.optString("coach_uid");
                // again_open_chat closes the page first and then posts the gift amount as a
                // string.
                String money = jsonData.optString("money");

                if (isViewAttached()) {
                    getView().goBack();
                }
                RxBus.get().post(EventType.OBSERVABLE_CHAT_GIFT, money);

            } else if (TextUtils.equals("open_wish", noticeType)) {
                if (isViewAttached()) {
                    getView().goBack();
                }
                RxBus.get().post(EventType.OBSERVABLE_WISH_GIFT, "open_wish");
            }else if(TextUtils.equals("game_turntable_pay",noticeType)){
                if (isViewAttached()) {
                    getView().goBack();
                }
            }else if(TextUtils.equals("refresh_coach_home", noticeType)){
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_SPACE, "refresh_coach_home");
            } else if (TextUtils.equals("refresh_card_info", noticeType)) {
                if (isViewAttached()) {
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_USER_CARD, "refresh_card_info" );
                }
            } else if (TextUtils.equals("home_qa", noticeType)){
                        // The data object is parsed into HomeQa, and the home space is refreshed
                        // as well. Both events are posted only while a view is attached.
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        HomeQa type = new Gson().fromJson(jsonData.toString(),HomeQa.class);
                    if (isViewAttached()){
                        RxBus.get().post(EventType.OBSERVABLE_REFRESH_QA,type);
                        RxBus.get().post(EventType.OBSERVABLE_REFRESH_SPACE, "server_show_home");
                    }
            } else if (TextUtils.equals("wx_sell", noticeType)) {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                // The wx_sell data is parsed into WxSell and handled the same way as home_qa, with
                // its own refresh event.
                WxSell wxSell = new Gson().fromJson(jsonData.toString(), WxSell.class);
                if (isViewAttached()) {
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_WX, wxSell);
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_SPACE, "server_show_home");
                }

            } else if (TextUtils.equals("coach_score_read", noticeType)) {
                RxBus.get().post(EventType.OBSERVABLE_ADD_OR_MINUS_SORCE, "minus");
            } else if (TextUtils.equals("open_coach_speedy_list", noticeType)) {
                // Both speedy list notices open the same list.
                RxBus.get().post(EventType.OPEN_PUBLISH_DATING_LIST, new Bundle());
            } else if (TextUtils.equals("renew_open_coach_speedy_list", noticeType)) {
                RxBus.get().post(EventType.OPEN_PUBLISH_DATING_LIST, new Bundle());
            } else if (TextUtils.equals("buy_coach_speedy_open_chat", noticeType)) {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                String coach_uid = jsonData.optString("coach_uid");
                if (!TextUtils.isEmpty(coach_uid)) {
                    MLog.i("coach_uid=" + coach_uid);
                    Bundle bundle = new Bundle();
                    bundle.putLong("chat_uid", Long.valueOf(coach_uid));
                    if (isViewAttached()) {
                        // Unlike open_chat, which goes to the chat list, this opens the chat with
                        // that coach directly.
                        getView().gotoChat(bundle);
                    }
                }
            }else if (TextUtils.equals("open_gentleman_success", noticeType)) {
                RxBus.get().post(EventType.BUY_MEDAL_VIP_SUCCESS, new Bundle());
            }else if (TextUtils.equals("open_gold_vip_success", noticeType) || TextUtils.equals("open_black_vip_success", noticeType)) {
                RxBus.get().post(EventType.OPEN_BLACK_VIP_SUCCESS, new Bundle());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    @Override
    public void closeKeyboard(String json) {
        MLog.i(TAG, "uploadPhoto json: " + json);

    }

    @JavascriptInterface
    public void closeSelf(String json) {
        // Closes pages by the sid string, using the view's String overload of closePages rather
        // than the page count. A missing sid is passed on as "".
        MLog.i(TAG, "closeSelf json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String sid = jsonObject.optString("sid");

            if (isViewAttached()) {
                getView().closePages(sid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showConfirm(String json) {
        MLog.i(TAG, "showConfirm json: " + json);
        // Parsed like showConfirmDialog but shown through the view's separate showConfirm.
        DialogEntity dialogEntity = BaseParser.parserDialogJson(json);
        if (isViewAttached()) {
            getView().showConfirm(dialogEntity);
        }
    }

    @JavascriptInterface
    @Override
    public void hideLoader(String json) {
        MLog.i(TAG, "hideLoader json: " + json);

    }

    @JavascriptInterface
    @Override
    public void showAlert(String json) {
        MLog.i(TAG, "showAlert json: " + json);
    }

    @JavascriptInterface
    @Override
    public void uploadPhotos(String json) {
        MLog.i(TAG, "uploadPhoto json: " + json);

    }

    @JavascriptInterface
    @Override
    public void showLoader(String json) {

    }

    @JavascriptInterface
    @Override
    public void cutVideoPhoto(String json) {
        MLog.i(TAG, "cutVideoPhoto json: " + json);

    }

    @JavascriptInterface
    @Override
    public void recordVideo(String json) {
        MLog.i(TAG, "recordVideo json: " + json);

    }

    @JavascriptInterface
    @Override
    public void hideLeftButton(String json) {
        MLog.i(TAG, "uploadPhoto json: " + json);

    }

    /**
     * Only status 4 posts a NewOrderCallback with value 1; every other status is ignored.
     */
    public void updateOrderTips(int status) {
        if (status == 4) {
            RxBus.get().post(new NewOrderCallback(1));
        }
    }

    /**
     * Reports upload results to the page using the callback names stored in uploadJson. Each path
     * entry must itself be a JSON object string, and they are combined into one JSON array
     * argument.
     */
    public void callJsResult(ArrayList<String> paths, boolean utf8) {
        MLog.e(TAG, "uploadJson = " + uploadJson);

        try {
            // uploadJson must have been set by an upload method. A null or malformed value throws
            // here, the catch absorbs it, and the page gets no reply.
            JSONObject jsonObject = new JSONObject(uploadJson);
            JSONArray jsonArray = new JSONArray();
            // With no results, errorFunc gets the array of noPaths entries, but only when noPaths
            // has any. If both lists are empty, no callback runs at all.
            if (paths == null || paths.size() == 0) {
                if (noPaths.size() > 0) {
                    for (int i = 0; i < noPaths.size(); i++) {
                        jsonArray.put(new JSONObject(noPaths.get(i)));
                    }
                    MLog.i(TAG, "noPaths jsonArray: " + jsonArray.toString());
                    String errorFunc = jsonObject.optString("errorFunc");
                    invokeJs(ParamUtils.getFunc(errorFunc, jsonArray.toString()));
                }
            } else {
                for (int i = 0; i < paths.size(); i++) {
                    // Empty entries are skipped. For example, ["{\"a\":1}", ""] gives the array
                    // [{"a":1}]. An entry that is not a JSON object throws and cancels the whole
                    // reply.
                    if (!TextUtils.isEmpty(paths.get(i))) {
                        jsonArray.put(new JSONObject(paths.get(i)));
                    }
                }
                MLog.e(TAG, "=============callJsResult====================");
                MLog.i(TAG, "okPaths jsonArray: " + jsonArray.toString());
                String successFunc = jsonObject.optString("successFunc");
                MLog.i("successFunc =" + successFunc);
                MLog.i("utf =" + utf8);
                // The utf8 flag chooses between ParamUtils.getFunc and getFunc2 for building the
                // call. Image uploads through uploadImg pass false; media and video uploads pass
                // true.
                if (utf8) {
                    invokeJs(ParamUtils.getFunc(successFunc, jsonArray.toString()));
                } else {
                    invokeJs(ParamUtils.getFunc2(successFunc, jsonArray.toString()));
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the QQ share result to Apis.qqShare, passing the page's successFunc name.
     */
    public void shareQQCallback(String successFunc) {

        Apis.qqShare(successFunc);

    }


}
