/*
 * Lists everything the JavaScript bridge can ask of the screen that hosts a page: navigation,
 * dialogs, pickers, payments, sharing, media, and upload and compression feedback. Some requests
 * arrive as parsed model objects from the web model package. Others arrive as raw JSON strings
 * that the implementation reads itself, such as alipayPay, the share methods and uploadMedia.
 */
package com.torlenor.xiaoju.web.view;

import android.os.Bundle;

import com.solnevel.beyond.view.IWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.torlenor.xiaoju.chat.layout.recorder.VoiceRecorderCallback;
import com.torlenor.xiaoju.web.model.ButtonEntity;
import com.torlenor.xiaoju.web.model.DialogEntity;
import com.torlenor.xiaoju.web.model.FilterInfo;
import com.torlenor.xiaoju.web.model.SelectCityInfo;
import com.torlenor.xiaoju.web.model.UrlEntity;
import com.torlenor.xiaoju.web.model.WebMenuImg;
import com.torlenor.xiaoju.web.model.WebPlayVoiceEntity;
import com.torlenor.xiaoju.web.model.WebTimeEditEntity;
import com.torlenor.xiaoju.web.model.WebVoiceEntity;

import java.util.ArrayList;

/**
 * The web page as its JavaScript bridge (CommonWebViewModel) drives it.
 */
public interface ICommonWebView extends IWebView {

    void open(String pageName, Bundle bundle);

    void wxPay(PayReq payRequest);

    void invokeJs(String js);

    void alipayPay(String json);

    void shareWeixin(String json);

    void shareQQ(String json);

    void openShare(String shareJson);

    void showTips(String msg);

    void callPhone(String phone);

    void showAlertDialog(DialogEntity entity);

    void uploadPhoto(String json, int maxFileNum);

    void showRightButton(ButtonEntity entity);

    void showLeftButton(ButtonEntity entity);

    void showConfirmDialog(DialogEntity entity);

    void showConfirm(DialogEntity entity);

    void gotoChatList();

    void gotoChatList(Bundle bundle);

    void gotoChat(Bundle bundle);

    void gotoGrabList();

    void goBack();

    void showTitle(String title);

    void loadUrl(UrlEntity urlEntity);

    /**
     * The two overloads close pages either by a count, the int form that WebAuthEntity's
     * closePages carries, or by a string key.
     */
    void closePages(int value);

    void closePages(String key);

    void refresh();

    void setDownRefresh(boolean isCanRefresh);

    void setUpload(boolean isUpload, String func);

    void playWebVideo(String url);

    /**
     * The entity carries the recording limits and the upload target, and the recorder callback is
     * handed over with it.
     */
    void showWebVoiceDlg(WebVoiceEntity entity, VoiceRecorderCallback callBack);

    void showProgressDlg(boolean value);

    void hideProgressDlg(boolean value);

    void downApk(String url);

    void selectMenu(WebMenuImg entity);

    void playWebVoice(WebPlayVoiceEntity entity);

    void stopWebVoice();

    void callVideoChat(String msg);

    void gotoCallVideo();

    void setMessageHide(boolean hide);

    void selectTime(WebTimeEditEntity entity);

    void refreshOrderAgain();

    void goAppStoreComment();

    void selectList(SelectCityInfo selectCityInfo);

    void filterList(FilterInfo filterInfo);

    void showBannerTips(String msg);

    void uploadMedia(String json);

    /**
     * upPrepare, onProgress, upSuccess and upError report an upload's stages. onProgress passes
     * current against total as longs, with global as an extra int.
     */
    void upSuccess();

    void upError(String error);

    void onProgress(int global, long current, long total);

    void upPrepare();

    void showImgArrays(ArrayList<String> listUrl, int index);

    /**
     * The upCompress methods report compression: a float progress value, then either success or a
     * failure message.
     */
    void upCompressProgress(float slide);

    void upCompressSuccess();

    void upCompressFailed(String msg);

    void saveImageToPhoto(String url);
}
