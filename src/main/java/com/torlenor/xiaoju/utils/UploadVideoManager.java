/*
 * Drives picking, optional compression and upload of one video while showing progress dialogs and
 * toasts. compressVideo either starts CompressManager, whose callbacks arrive through the
 * OnCompressStrategyListener methods, or goes straight to uploadVideo; successful compression also
 * leads to uploadVideo. uploadVideo grabs or reuses a cover image on an io thread, then sends the
 * video, cover and form fields with OKUploadProgress. Each state change is posted as a numbered
 * Message to uploadHandler, which shows, updates and dismisses the two ProgressDialogs. The
 * server's Video result goes to the UploadResult callback.
 */
package com.torlenor.xiaoju.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.Permission;
import com.solnevel.beyond.permission.XPermissions;
import com.torlenor.xiaoju.album.video.VideoInfo;
import com.torlenor.xiaoju.dialog.ProgressDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.okhttp.OKUploadProgress;
import com.torlenor.xiaoju.network.okhttp.listener.UploadProgressListener;
import com.torlenor.xiaoju.servicer.listener.OnCompressStrategyListener;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.skill.CompressManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

/**
 * @ClassName: UploadVideoManager
 */
public class UploadVideoManager implements OnCompressStrategyListener {
    private static final String TAG = "UploadVideoManager";
    /**
     * Used for dialogs, permissions and file paths; takeLocalVideo casts it to Activity.
     */
    private Context mContext;
    /**
     * Holds the upload URL and field names. When it is null or has no video part, uploads are
     * skipped with only a log line.
     */
    private UpConfig mUpConfig;
    private UploadResult mUploadResult;

    /**
     * Duration of the video passed to compressVideo, kept so the later compression callback can
     * send it as video_seconds. Uploads only start when it is above 0.
     */
    private long mDuration;

    /**
     * Both dialogs are created in every constructor; one is used for compression (messages 1 to 4)
     * and the other for upload (messages 5 to 8).
     */
    private ProgressDialog mCompressProgressDialog;
    private ProgressDialog mUploadProgressDialog;

    /**
     * Leaves mUpConfig and mUploadResult null, so setUpConfig must be called before compressVideo
     * for any upload to start.
     */
    public UploadVideoManager(Context context) {
        mContext = context;
        mCompressProgressDialog = new ProgressDialog(mContext);
        mUploadProgressDialog = new ProgressDialog(mContext);
    }

    public UploadVideoManager(Context context, UpConfig mUpConfig, UploadResult uploadResult) {
        mContext = context;
        this.mUpConfig = mUpConfig;
        this.mUploadResult = uploadResult;
        mCompressProgressDialog = new ProgressDialog(mContext);
        mUploadProgressDialog = new ProgressDialog(mContext);
    }

    public UploadVideoManager(Context context, UploadResult uploadResult) {
        mContext = context;
        this.mUploadResult = uploadResult;
        mCompressProgressDialog = new ProgressDialog(mContext);
        mUploadProgressDialog = new ProgressDialog(mContext);
    }

    public void setUpConfig(UpConfig upConfig) {
        this.mUpConfig = upConfig;
    }

    public void setUploadResult(UploadResult uploadResult) {
        this.mUploadResult = uploadResult;
    }

    /**
     * 从相册里选视频
     */
    public void takeLocalVideo(final int minSelectedSize, final int maxSelectedSize, final int requestCode) {
        // With storage permission granted, the album opens at once; otherwise it opens from the
        // grant callback.
        if (XPermissions.isHasPermission(mContext, Permission.Group.STORAGE)) {
            Navigator.goToVideoAlbum(1, minSelectedSize, maxSelectedSize, requestCode);
        } else {
            // mContext must be an Activity here, or the cast throws ClassCastException.
            XPermissions.with((Activity) mContext).constantRequest().permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            Navigator.goToVideoAlbum(1, minSelectedSize, maxSelectedSize, requestCode);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // quick signals a permanent denial, so the user is sent to the system
                            // settings instead.
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * try to compress， then upload video  file
     *
     * @param video
     */
    public void compressVideo(VideoInfo video) {
        // A null video, empty path or missing file returns without any dialog or callback.
        if (video == null || TextUtils.isEmpty(video.filePath) || FileUtils.exists(video.filePath) == false) {
            return;
        }
        mDuration = video.duration_time;
        // try to compress
        if (new File(video.filePath).length() > 62 * 1024 * 1024) {
            // Files over 62 MiB (65,011,712 bytes) are compressed first. CompressManager reports
            // back through this listener, and onCompressSaveVideoSuccess uploads the new file.
            onCompressStart();
            CompressManager.compressVideoResource(mContext, video.filePath, this);
        } else {
            // startUploadVideo
            if (mDuration > 0 && mUpConfig != null && mUpConfig.video != null) {
                // Smaller files are uploaded as they are. mUpConfig.video.filename is the cover's
                // form field and video_filename is the video's.
                uploadVideo(video.filePath, String.valueOf(mDuration), mContext, false, "", mUpConfig.video.url, mUpConfig.video.video_filename, mUpConfig.video.filename, mUpConfig.video.postData);
            } else {
                MLog.e("-->压缩完成，参数出错");
            }
        }
    }

    /**
     * upload video
     *
     * @param again          whether a cover image file already exists
     * @param imageFile      cover image file, used when again is true
     * @param url            upload video url
     * @param prepostData    params
     */
    private void uploadVideo(final String filePath, final String video_duration, final Context context, final boolean again, final String imageFile, final String url,
                             final String filename_video, final String filename_image, final String prepostData) {
        /**
         * 1.get video cover pic
         * 2.upload video
         */
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // With again false, a frame is taken from the video and written as the cover. If
                // no bitmap comes back, nothing is emitted, so no upload starts and no error is
                // shown.
                if (again == false) {
                    Bitmap bitmap = CompressManager.getBitmap(context, filePath);
                    if (bitmap != null) {
                        String coverPath = FileUtils.writeFile(context, bitmap);
                        emitter.onNext(coverPath);
                    }
                } else {
                    emitter.onNext(imageFile);
                }
                MLog.i("---->currentThread=" + Thread.currentThread().getId());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Map<String, String> fileParams = new HashMap<>();
                // Maps each multipart field name to a local file path: the cover under
                // filename_image and the video under filename_video.
                fileParams.put(filename_image, s);
                fileParams.put(filename_video, filePath);

                Map<String, String> paramMap = UploadPhotoUtil.addPostParam(prepostData);
                // The form carries the parsed postData pairs plus the raw postData string, the
                // duration in seconds and the current time in milliseconds.
                paramMap.put("postData", prepostData);
                paramMap.put("video_seconds", video_duration);
                paramMap.put("c_mtime", String.valueOf(System.currentTimeMillis()));

                MLog.i("---2->currentThread=" + Thread.currentThread().getId());
                // Shows the upload dialog before the request is queued, so later progress messages
                // update a visible dialog.
                upPrepare();
                new OKUploadProgress<>(url, fileParams, paramMap, new UploadProgressListener<Video>() {
                    @Override
                    public void onResponse(Video response) {
                        // Passes the cover path s to upSuccess, which deletes a file named from
                        // it, then hands the parsed Video to the callback if one is set.
                        upSuccess(s);
                        MLog.i("--3-->currentThread=" + Thread.currentThread().getId());
                        if (mUploadResult != null) {
                            mUploadResult.onUploadResult(response);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        String string = error.getMessage();
                        if (error instanceof UnknownHostException || error instanceof EOFException
                                || error instanceof SSLException || error instanceof ConnectException
                                || error instanceof SocketException) {
                            string = "网络连接失败，请检查网络";
                        }
                        // Connection, DNS, SSL and socket failures become a single network
                        // message; upError posts message 8, which closes the upload dialog.
                        upError(string);
                    }

                    @Override
                    public void onProgress(int percentage, long currentSize, long totalSize) {
                        onUpProgress(percentage, currentSize, totalSize);
                    }
                }, Video.class).enqueue();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.e(TAG, "uploadVideo cover failed: " + throwable.getMessage());
                // Reached when reading the frame or writing the cover throws on the io thread.
                upError(throwable.getMessage());
            }
        });
    }

    // -----------------------------------压缩进度提示----------------------------------------
    public void onCompressStart() {
        MLog.i(TAG, "onCompressStart");
        // UI changes are posted to uploadHandler rather than done here, so the dialogs are only
        // touched on the handler's thread.
        Message msg = uploadHandler.obtainMessage();
        Bundle bundle = new Bundle();
        msg.what = 1;
        msg.setData(bundle);
        uploadHandler.sendMessage(msg);
    }

    @Override
    public void onCompressProgressUpdate(float percentage) {
        MLog.i(TAG, "onCompressProgressUpdate:" + percentage);
        Message msg = uploadHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putFloat("percentage", percentage);
        msg.what = 2;
        msg.setData(bundle);
        // The handler multiplies this value by 100, so a fraction is expected: 0.42 shows as 42.
        uploadHandler.sendMessage(msg);
    }

    @Override
    public void onCompressSaveVideoSuccess(String filePath) {
        MLog.i(TAG, "onCompressSaveVideoSuccess:" + filePath);
        Message msg = uploadHandler.obtainMessage();
        msg.what = 3;
        // Message 3 closes the compression dialog before uploadVideo posts message 5 for the
        // upload dialog.
        uploadHandler.sendMessage(msg);
        // startUploadVideo
        if (mDuration > 0 && !TextUtils.isEmpty(filePath) && mUpConfig != null && mUpConfig.video != null) {
            uploadVideo(filePath, String.valueOf(mDuration), mContext, false, "", mUpConfig.video.url, mUpConfig.video.video_filename, mUpConfig.video.filename, mUpConfig.video.postData);
        } else {
            MLog.e("压缩完成，参数出错");
        }
    }

    @Override
    public void onCompressVideoLimitSize() {

    }

    @Override
    public void onCompressSaveVideoFailed(String error) {
        MLog.i(TAG, "onCompressSaveVideoFailed:" + error);
        Message msg = uploadHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("error", error);
        msg.what = 4;
        msg.setData(bundle);
        // Message 4 closes the compression dialog and shows a failure toast; no upload follows.
        uploadHandler.sendMessage(msg);
    }

    @Override
    public void onCompressSaveVideoCanceled() {
        MLog.i(TAG, "onCompressSaveVideoCanceled");
    }

    // ----------------------------------上传------------------------
    public void upPrepare() {
        MLog.i(TAG, "upPrepare");
        Message msg = uploadHandler.obtainMessage();
        Bundle bundle = new Bundle();
        msg.what = 5;
        msg.setData(bundle);
        uploadHandler.sendMessage(msg);
    }

    public void onUpProgress(int percentage, long currentSize, long totalSize) {
        // 提示上传进度
        Message msg = uploadHandler.obtainMessage();
        msg.what = 6;
        Bundle bundle = new Bundle();
        bundle.putInt("progress", percentage);
        bundle.putBoolean("isVideo", true);
        msg.setData(bundle);
        // The handler passes this progress to the dialog as it is, unlike compression progress,
        // which it scales.
        uploadHandler.sendMessage(msg);
    }

    public void upSuccess(String filePath) {
        MLog.i(TAG, "upSuccess");
        // 删除截取的临时缩略图
        FileUtils.deleteFile(FileUtils.getImageDownloadDir(mContext) + "/" + filePath);
        Message msg = uploadHandler.obtainMessage();
        msg.what = 7;
        uploadHandler.sendMessage(msg);
    }

    public void upError(String error) {
        MLog.i(TAG, "upError");
        Message msg = uploadHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("error", error);
        msg.what = 8;
        msg.setData(bundle);
        uploadHandler.sendMessage(msg);
    }

    /**
     * Drops queued dialog messages; call it when the host screen goes away so no dialog is touched
     * afterwards. It only clears the queue.
     */
    public void relese() {
        if (uploadHandler != null) {
            uploadHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Handler() with no Looper binds to the thread that constructs this manager, so the manager
     * must be built on a Looper thread, normally the main one. Codes: 1 compress start, 2 compress
     * progress, 3 compress done, 4 compress failed, 5 upload start, 6 upload progress, 7 upload
     * done, 8 upload failed.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            MLog.i("--5555-->currentThread=" + Thread.currentThread().getId());
            if (msg.what == 1) {
                // 压缩开始
                if (mCompressProgressDialog != null) {
                    mCompressProgressDialog.setText("压缩中");
                    mCompressProgressDialog.show();
                }
            } else if (msg.what == 2) {
                Bundle bundle = msg.getData();
                float percentage = bundle.getFloat("percentage");
                if (mCompressProgressDialog != null) {
                    mCompressProgressDialog.setProgress((int) (percentage * 100));
                }
            } else if (msg.what == 3) {
                if (mCompressProgressDialog != null) {
                    mCompressProgressDialog.dismiss();
                }
                ToastUtils.showToast("压缩完成");
            } else if (msg.what == 4) {
                if (mCompressProgressDialog != null) {
                    mCompressProgressDialog.dismiss();
                }
                ToastUtils.showToast("压缩失败");

            } else if (msg.what == 5) {
                // 准备上传
                if (mUploadProgressDialog != null) {
                    mUploadProgressDialog.setText("上传中");
                    mUploadProgressDialog.show();
                }
            } else if (msg.what == 6) {
                Bundle bundle = msg.getData();
                int progress = bundle.getInt("progress");
                if (mUploadProgressDialog != null) {
                    mUploadProgressDialog.setProgress(progress);
                }
            } else if (msg.what == 7) {
                if (mUploadProgressDialog != null) {
                    mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast("上传成功");
            } else if (msg.what == 8) {
                if (mUploadProgressDialog != null) {
                    mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast("上传失败");
            }
        }
    };

    /**
     * Receives the Video parsed from a successful upload response; it is not called on failure.
     */
    public interface UploadResult {
        void onUploadResult(Video video);
    }
}
