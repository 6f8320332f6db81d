/*
 * Uploads a list of local photos one after another on an RxJava io thread and hands each result to
 * a consumer on the Android main thread. Each LocalMedia is copied to a fresh upload path,
 * compressed in place, and posted with OKUpload using the field name and form pairs from
 * UploadPhotoConfig. uploadFiles emits the raw response text, while uploadReleaseFiles parses it
 * into UpImgInfo. Both emit a placeholder instead of failing, so the stream carries one item per
 * photo.
 */
package com.torlenor.xiaoju.utils;

import android.content.Context;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.utils.StreamTool;
import com.google.gson.Gson;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.network.okhttp.OKUpload;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Response;

public class UploadFileQueueUtils {
    private static final String TAG = "UploadFileQueueUtils";

    /**
     * Emits one String per item, in list order. The string is the response body, or "empty" when
     * the upload throws, is unsuccessful or returns an empty body; a thrown failure also posts a
     * banner tip on RxBus.
     */
    public static void uploadFiles(final String url, ArrayList<LocalMedia> dataList, final UploadPhotoConfig uploadPhotoConfig, Consumer<String> consumer) {
        Observable.fromIterable(dataList).map(new Function<LocalMedia, String>() {
            @Override
            public String apply(LocalMedia localMedia) throws Exception {
                MLog.i(TAG, "call localMedia.path: " + localMedia.path);
                MLog.i(TAG, "Thread.currentThread().getId(): " + Thread.currentThread().getId());
                try {
                    Context context = DatingApp.get().getApplicationContext();
                    // 转到新的文件
                    String filePath = FileUtils.getUploadPhotoPath(context);
                    // Works on a copy so compression never alters the picked file; the caller's
                    // LocalMedia.path is overwritten with the copy's path.
                    StreamTool.copy(localMedia.path, filePath);
                    localMedia.path = filePath;
                    // 压缩图片
                    BitmapUtil.compressFile(context, localMedia.path);
                    // add  params
                    HashMap<String, String> mParam = UploadPhotoUtil.addPostParam(uploadPhotoConfig.postData);
                    // Waits here for the Response; this map runs on Schedulers.io(), not the main
                    // thread.
                    Response response = new OKUpload<>(url, uploadPhotoConfig.filename, localMedia.path, mParam).execute();
                    MLog.i(TAG, "url: " + url);
                    MLog.i(TAG, "uploadPhotoConfig.filename: " + uploadPhotoConfig.filename);
                    MLog.i(TAG, "localMedia.path: " + localMedia.path);
                    MLog.i(TAG, "params: " + mParam);
                    if (response.isSuccessful()) {
                        String jsonString = response.body().string();
                        MLog.i("jsonString = " + jsonString);
                        if (TextUtils.isEmpty(jsonString) == false) {
                            return jsonString;
                        }
                    }
                } catch (Exception e) {
                    MLog.i(TAG, e);
                    String string = e.getMessage();
                    if (e instanceof UnknownHostException || e instanceof EOFException
                            || e instanceof ConnectException || e instanceof SocketTimeoutException
                            || e instanceof SocketException) {
                        // Common connection exceptions are replaced by one user-facing network
                        // message; other exceptions show their own message.
                        string = "网络连接失败，请检查你的网络";
                    }
                   RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, string);
                }
                // A placeholder is returned because an RxJava 2 map may not emit null, and
                // throwing would end the stream for the remaining photos.
                return "empty";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }


    /**
     * upload multiple photos
     */
    public static void uploadReleaseFiles(final String url, ArrayList<LocalMedia> dataList, final UploadPhotoConfig uploadPhotoConfig, Consumer<UpImgInfo> consumer) {
        // Same pipeline as uploadFiles, but the body is parsed with Gson into UpImgInfo. Errors
        // are only printed; no banner tip is posted.
        Observable.fromIterable(dataList).map(new Function<LocalMedia, UpImgInfo>() {
            @Override
            public UpImgInfo apply(LocalMedia localMedia) throws Exception {
                MLog.i(TAG, "call localMedia.path = " + localMedia.path);
                MLog.i(TAG, "currentThread = " + Thread.currentThread().getId());
                try {
                    Context context = DatingApp.get().getApplicationContext();
                    // 转到新的文件
                    String filePath = FileUtils.getUploadPhotoPath(context);
                    StreamTool.copy(localMedia.path, filePath);
                    localMedia.path = filePath;
                    // 压缩图片
                    BitmapUtil.compressFile(context, localMedia.path);
                    // add  params
                    HashMap<String, String> mParam = UploadPhotoUtil.addPostParam(uploadPhotoConfig.postData);
                    Response response = new OKUpload<>(url, uploadPhotoConfig.filename, localMedia.path, mParam).execute();
                    if (response.isSuccessful()) {
                        String jsonString = response.body().string();
                        if (TextUtils.isEmpty(jsonString) == false) {
                            Gson mGson = new Gson();
                            UpImgInfo upImgInfo = mGson.fromJson(jsonString, UpImgInfo.class);
                            if (upImgInfo != null) {
                                MLog.i("upImgInfo.toString() : " + upImgInfo.toString());
                                return upImgInfo;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty UpImgInfo marks a failed item, so the consumer still gets one value per
                // photo.
                return new UpImgInfo();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }
}
