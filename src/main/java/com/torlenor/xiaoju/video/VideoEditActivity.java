/*
 * Lets the user pick and crop a cover frame from a recorded video, then uploads the video, the
 * cropped cover and the first thumbnail as one multipart request. onCreate reads the intent
 * extras, and init binds the views and hands this activity to the thumbnail strip as its frame
 * source. updateView then opens the trimmer and wires the listeners. Touches on the strip go
 * through seekTo to the strip, which reports a position back to showPointBigImage; that method
 * loads the matching frame into the crop layout. upload writes the two JPEGs on an IO thread and
 * then calls uploadVideo, which reads the paths and the shared mThumbs list that upload has just
 * filled.
 */
package com.torlenor.xiaoju.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.common.model.UploadVideoConfig;
import com.torlenor.xiaoju.crop.ClipImageLayout;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.video.UploadVideoInfo;
import com.torlenor.xiaoju.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.torlenor.xiaoju.servicer.video.utils.LoadingUtil;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.video.model.ThumbnailPart;
import com.torlenor.xiaoju.video.util.Config;
import com.torlenor.xiaoju.video.util.IThumbnailFactory;
import com.torlenor.xiaoju.video.view.VideoThumbnailView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the frame source for VideoThumbnailView: getThumbnailImage and getBitmapRotation are
 * both answered from the same trimmer instance.
 */
public class VideoEditActivity extends VideoBasicAct implements IThumbnailFactory {

    private static final String TAG = "RecordActivity";

    /**
     * Intent extra key for the source video path; both start overloads write it and onCreate reads
     * it.
     */
    private static final String MP4_PATH = "MP4_PATH";

    private TextView videoUploadBtn;
    private ClipImageLayout mBigIv;
    private SimpleDraweeView mSliderImageView;

    private View mSlider;
    private FrameLayout.LayoutParams mSliderParam;
    private VideoThumbnailView mCovers;
    private GestureDetector mGestureDetector;

    private String videoPath;

    private ConfirmDialog2 mConfirmDialog;

    private int mScreenWidth;

    private PLShortVideoTrimmer mShortVideoTrimmer;
    private PLVideoFrame frame;
    /**
     * Read once in updateView and reused later for the video_seconds upload field.
     */
    private long mDurationMs;  // 视频时长

    /**
     * Filled once in onThumbsPreparedComplete, and indexed by the position the strip reports. Each
     * entry's full-size bitmap is decoded lazily on an IO thread. Element 0 becomes
     * first_thumb.jpg.
     */
    ArrayList<ThumbnailPart> mThumbs = new ArrayList<>();

    /**
     * Starts at -1 so the first reported position, including 0, is never skipped by the duplicate
     * check in showPointBigImage.
     */
    private int mPosition = -1;

    /**
     * Both paths stay null until upload's background step assigns them; uploadVideo runs only
     * after that step completes, so it sees them set.
     */
    private String coverPath;
    private String thumb0Path;

    private boolean mIsFromFace;
    private UpConfig mUpConfig;

    /**
     * When true, the request carries only_face=1 and leaves out the video file part.
     */
    private boolean mIsOnlyFace;


    /**
     * Omits EXTRA_IS_CHANGE_FACE, so init reads mIsOnlyFace as false and the video file is
     * included in the upload.
     */
    public static void start(Activity context, String videoPath, boolean isFromFace, UpConfig upConfig) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra(MP4_PATH, videoPath);
        intent.putExtra(RecordHelper.EXTRA_IS_FROM_FACE, isFromFace);
        intent.putExtra(RecordHelper.EXTRA_UP_CONFIG, upConfig);
        context.startActivity(intent);
    }

    public static void start(Activity context, String videoPath, boolean isFromFace, UpConfig upConfig, boolean isOnlyFace) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra(MP4_PATH, videoPath);
        intent.putExtra(RecordHelper.EXTRA_IS_FROM_FACE, isFromFace);
        intent.putExtra(RecordHelper.EXTRA_UP_CONFIG, upConfig);
        intent.putExtra(RecordHelper.EXTRA_IS_CHANGE_FACE, isOnlyFace);
        context.startActivity(intent);
    }

    @Override
    public long getVideoDuration() {
        // Depends on mShortVideoTrimmer, which updateView creates, so the strip must not call this
        // before onCreate has finished.
        return this.mShortVideoTrimmer.getSrcDurationMs();
    }

    @Override
    public int getBitmapRotation() {
        // frame holds the last frame fetched by getThumbnailImage, so the rotation reported is
        // that of the most recent thumbnail; it is 0 before any fetch succeeds.
        if (frame != null) {
            return frame.getRotation();
        }
        return 0;
    }

    @Override
    public void drawFrameBitmap(final Bitmap bitmap) {
        // Posts to the UI thread so callers on worker threads can hand over frames; the view may
        // only be touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MLog.i(TAG, "drawFrameBitmap bitmap.getWidth(): "+bitmap.getWidth());
                MLog.i(TAG, "drawFrameBitmap bitmap.getHeight(): "+bitmap.getHeight());

                mBigIv.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_edit_act);
        // May be null if the extra is missing; uploadVideo checks for empty or missing files
        // before sending.
        videoPath = getIntent().getStringExtra(MP4_PATH);
        // init must run first because updateView uses mCovers and videoUploadBtn, which are bound
        // there.
        init();
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the trimmer opened in updateView.
        if (mShortVideoTrimmer != null) {
            mShortVideoTrimmer.destroy();
        }

        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }
    }

    /**
     * Left empty so the back key does nothing; the close button's finish() is the only way out of
     * this screen.
     */
    @Override
    public void onBackPressed() {
    }

    void init() {

        mIsFromFace = getIntent().getBooleanExtra(RecordHelper.EXTRA_IS_FROM_FACE, false);
        mUpConfig = getIntent().getParcelableExtra(RecordHelper.EXTRA_UP_CONFIG);

        mIsOnlyFace = getIntent().getBooleanExtra(RecordHelper.EXTRA_IS_CHANGE_FACE, false);

        videoUploadBtn = findViewById(R.id.ptv_upload);

        mBigIv = findViewById(R.id.edit_iv_big);
        mSliderImageView = findViewById(R.id.edit_slide_view);
        mSlider = findViewById(R.id.edit_slider);
        // Cached once; seekTo changes its leftMargin and reapplies it to move the slider.
        mSliderParam = (FrameLayout.LayoutParams) mSlider.getLayoutParams();

        mCovers = (VideoThumbnailView) findViewById(R.id.edit_covers);
        mCovers.prepareThumbs(this);
        mGestureDetector = new GestureDetector(this, new CoverGestureListener());
        mCovers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches count as consumed only while the detector exists.
                // CoverGestureListener.onDown returns true, so the detector keeps receiving the
                // rest of the gesture.
                return mGestureDetector != null && mGestureDetector.onTouchEvent(event);
            }
        });

        findViewById(R.id.piv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public Bitmap getThumbnailImage(long timePoint, int width, int height) {
        MLog.i(TAG,"getThumbnailImage timePoint: "+timePoint);
        MLog.i(TAG,"getThumbnailImage width: "+width);
        MLog.i(TAG,"getThumbnailImage height: "+height);

        // Stored in the field so getBitmapRotation matches this frame. The method returns null
        // when the trimmer cannot produce a frame at timePoint.
        frame = mShortVideoTrimmer.getVideoFrameByTime(timePoint, true, width, height);
        if(frame != null){
            return frame.toBitmap();
        }

        return null;
    }

    private String formatTime(long timeMs) {
        // Prints whole minutes and the leftover seconds. For example, 125000 ms gives 2 minutes
        // and 125 - 120 = 5 seconds, so "02:05"; minutes are not wrapped at 60.
        return String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeMs),
                TimeUnit.MILLISECONDS.toSeconds(timeMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeMs)));
    }

    private void updateView() {

        mShortVideoTrimmer = new PLShortVideoTrimmer(this, videoPath, Config.TRIM_FILE_PATH);
        mDurationMs = mShortVideoTrimmer.getSrcDurationMs();
        MLog.i(TAG, "时长: " + formatTime(mDurationMs));

        // The strip width is the screen width minus 36dp, which matches the 18dp left and right
        // bounds that seekTo clamps the slider to.
        mScreenWidth = DeviceUtils.getScreenWidth(this) - DensityUtil.dipToPixels(this, 36);
        mCovers.init(mScreenWidth);
        mCovers.setonStatusListener(new VideoThumbnailView.onStatusListener() {
            @Override
            public void onThumbsPreparedComplete(ArrayList<ThumbnailPart> result) {
                if (result != null && result.size() > 0) {
                    mThumbs.addAll(result);
                }

                // x = 0 is clamped to the left bound, so once thumbnails are ready the slider sits
                // at the start and the first frame gets selected.
                seekTo(0);
            }

            @Override
            public void onComplete(int position) {
                MLog.i(TAG, "onComplete position: "+position);

                showPointBigImage(position);
            }
        });

        videoUploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i(TAG, "showProgressDialog");
                upload();
            }
        });
    }

    private void seekTo(float x) {
        int minPos = DeviceUtils.dipToPX(this, 18);
        // Example: a 1080px screen, a 100px slider and 18dp = 54px give the range 54..926, so a
        // touch at x = 10 moves the slider to 54 and a touch at 1000 moves it to 926.
        int maxPos = DeviceUtils.getScreenWidth(getApplicationContext()) - mSlider.getWidth() - DeviceUtils.dipToPX(this, 18);
        x = x < minPos ? minPos : (x > maxPos ? maxPos : x);

        // Passes half the slider width along with its left edge; the strip resolves the slider's
        // centre to a thumbnail and calls onComplete with its index.
        mCovers.onPositionSelected(mSlider.getWidth() / 2, x);
        mSliderParam.leftMargin = (int) x;
        mSlider.setLayoutParams(mSliderParam);
    }

    private void showPointBigImage(final int position) {
        MLog.i(TAG,"showPointBigImage position = " + position);

        // Scroll events keep reporting the same index while the finger stays on one thumbnail;
        // returning here avoids reloading that frame each time.
        if (mPosition == position) {
            return;
        }

        mPosition = position;

        Observable.create(new ObservableOnSubscribe<ThumbnailPart>() {
            @Override
            public void subscribe(ObservableEmitter<ThumbnailPart> observable) throws Exception {

                // When position is outside mThumbs, nothing is emitted and the stream never
                // completes, so the big image stays unchanged.
                if (mThumbs != null && mThumbs.size() > position) {

                    ThumbnailPart part = mThumbs.get(position);

                    // The decoded 540x960 frame is cached on the part, so each thumbnail is
                    // decoded at most once across repeated selections.
                    if (part != null && part.bitmap == null) {

                        PLVideoFrame frame = mShortVideoTrimmer.getVideoFrameByTime(part.thumbnailId, true, 540, 960);

                        if (frame != null) {
                            part.bitmap = frame.toBitmap();
                        }
                    }

                    observable.onNext(part);
                    observable.onComplete();
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdapter<ThumbnailPart>() {
                    @Override
                    public void onNext(ThumbnailPart part) {
                        // Shows the full frame in the crop layout and the small thumbnail in the
                        // slider preview; parts whose frame failed to decode are ignored.
                        if (part != null && part.bitmap != null) {
                            mBigIv.setImageBitmap(part.bitmap);
                            mSliderImageView.setImageBitmap(part.mThumbnailBitmap);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private class CoverGestureListener extends GestureDetector.SimpleOnGestureListener {
        // when finger first touch the screen
        @Override
        public boolean onDown(MotionEvent e) {
            seekTo(e.getX());
            return true;
        }

        // when finger move on the screen
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float x = e2.getX();
            seekTo(x);
            // Each move event updates the slider from the current finger x; e1 and the distances
            // are not used.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }


    /**
     * Must only run after upload's background step has set coverPath and thumb0Path. Each failed
     * check below dismisses the loading dialog and opens the retry dialog.
     */
    public void uploadVideo() {
        MLog.i(TAG, "uploadVideo ");

        MLog.i(TAG, "uploadVideo videoPath " + videoPath);
        if (TextUtils.isEmpty(videoPath)) {
            LoadingUtil.dismissLoadingDialog();
            showDialog("视频剪辑出错");
            return;
        }

        boolean isVideoExist = new File(videoPath).exists();

        MLog.i(TAG, "uploadVideo isVideoExist " + isVideoExist);
        if (!isVideoExist) {
            LoadingUtil.dismissLoadingDialog();
            showDialog("视频剪辑出错");
            return;
        }

        if (TextUtils.isEmpty(coverPath)) {
            LoadingUtil.dismissLoadingDialog();
            showDialog("头像选择出错");
            return;
        }

        boolean isCoverExist = new File(coverPath).exists();

        MLog.i(TAG, "uploadVideo isCoverExist " + isCoverExist);
        if (!isCoverExist) {
            LoadingUtil.dismissLoadingDialog();
            showDialog("头像选择出错");
            return;
        }


        // The facevideo config supplies the upload URL, the base post fields and the multipart
        // part names for the video, thumbnail and cover.
        final UploadVideoConfig upFaceVideo = mUpConfig.facevideo;
        Map<String, String> fileMap = new HashMap<>();
        HashMap<String, String> textMap = UploadPhotoUtil.addPostParam(upFaceVideo.postData);


        MLog.i(TAG, "mIsOnlyFace: " + mIsOnlyFace);
        // In only-face mode the server is told by only_face=1, and only the thumbnail and cover
        // files are attached.
        if (mIsOnlyFace) {
            textMap.put("only_face", "1");
        } else {
            fileMap.put(upFaceVideo.video_filename, videoPath);
        }

        fileMap.put(upFaceVideo.filename, thumb0Path);
        fileMap.put(upFaceVideo.facename, coverPath);


        // The cast applies before the division, and integer division drops the fraction; for
        // example, 15500 ms becomes 15.
        int vSeconds = (int) mDurationMs / 1000;
        MLog.e(TAG, "vSeconds = " + vSeconds);
        textMap.put("video_seconds", String.valueOf(vSeconds));
        textMap.put("c_mtime", String.valueOf(System.currentTimeMillis()));

        MLog.e(TAG, textMap.toString());
        MLog.e(TAG, "upFaceVideo.url = " + upFaceVideo.url);

        // 进行带宽采样监测
        DeviceBandwidthSampler.getInstance().startSampling();

        OKUpload<Video> requester = new OKUpload<>(upFaceVideo.url, fileMap, textMap, new ResponseListener<Video>() {
            @Override
            public void onErrorResponse(Exception error) {
                LoadingUtil.dismissLoadingDialog();
                MLog.i(TAG, "error.getMessage()： " + error.getMessage());
                error.printStackTrace();

                // Skips the dialog once the activity is destroyed, because a dialog cannot be
                // shown on a dead window.
                if (!isDestroyed()) {
                    String str;
                    // These exception types get the network-failure message; any other error gets
                    // the generic retry message.
                    if (error instanceof UnknownHostException
                            || error instanceof EOFException
                            || error instanceof ConnectException
                            || error instanceof SocketTimeoutException
                            || error instanceof SocketException) {

                        str = "网络连接失败，请检查你的网络";
                    } else {
                        str = "上传视频出错，请稍后重试";
                    }

                    showDialog(str);
                }

                // Builds a crash report from the network type, the bandwidth quality, the download
                // speed and the full stack trace, then sends it; the finally block stops sampling
                // even if building the report throws.
                try {
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter, true);
                    error.printStackTrace(printWriter);
                    String errorString = stringWriter.toString();
                    stringWriter.close();

                    // 获取网络质量，当前带宽宽带
                    ConnectionQuality quality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
                    double kb = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
                    errorString = "| 网络类型：" + Utils.getNetworkType() +
                            "| 网络质量：" + quality +
                            "| 速度：" + kb + " kb/s" +
                            "|" + errorString;

                    // 请求日志上传接口
                    Apis.sendCrashLog(errorString);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // 停止带宽采样
                    DeviceBandwidthSampler.getInstance().stopSampling();
                }
            }

            @Override
            public void onResponse(final Video response) {

                // 停止带宽采样
                DeviceBandwidthSampler.getInstance().stopSampling();

                // The UI updates, the notifications and finish() are posted to the main thread
                // because this callback may arrive off it.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        MLog.i(TAG, "onResponse ");
                        LoadingUtil.dismissLoadingDialog();

                        Bundle msgBundle = new Bundle();
                        // Listeners registered with MessageNotifyCenter receive the upload result
                        // under the key "data", tagged with the method OBSERVABLE_UPLOAD_VIDEO.
                        msgBundle.putInt("method", EventType.OBSERVABLE_UPLOAD_VIDEO);

                        UploadVideoInfo uploadVideoInfo = new UploadVideoInfo();
                        uploadVideoInfo.upImgInfo = response;
                        uploadVideoInfo.isFromFace = mIsFromFace;
                        uploadVideoInfo.isReChangeFace = mIsOnlyFace;
                        uploadVideoInfo.isTake = true;
                        msgBundle.putParcelable("data", uploadVideoInfo);
                        MessageNotifyCenter.getInstance().doNotify(msgBundle);

                        // The RxBus event that opens the base-info step is posted only during the
                        // first service application.
                        if (AppConfig.isFirstApplyServicer.get()) {
                            RxBus.get().post(EventType.OBSERVABLE_OPEN_BASE_INFO, uploadVideoInfo);
                        }
                        MLog.i(TAG, "uploadVideoInfo.toString(): "+uploadVideoInfo.toString());

                        // 上传成功后删除录制的视频文件
                        FileUtils.deleteFolderFile(Config.VIDEO_STORAGE_DIR);
                        // Runs after Config.VIDEO_STORAGE_DIR, which holds first_thumb.jpg and
                        // final_thumb.jpg, has been deleted, so a later upload writes them again.
                        finish();
                    }
                });
            }

        }, Video.class);
        requester.enqueue();
    }

    private void showDialog(String message) {

        // Only one dialog is shown at a time; a second error message is dropped while the first
        // dialog is still open.
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            return;
        }

        mConfirmDialog = new ConfirmDialog2(VideoEditActivity.this);
        mConfirmDialog.setMessage(message);
        mConfirmDialog.setRightTitle("重新上传");
        mConfirmDialog.setLeftTitle("取消");

        mConfirmDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 dialog) {
                dialog.dismiss();
            }
        });

        mConfirmDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {

            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                dialog.dismiss();
                // Retry runs the whole upload again, including rewriting both JPEGs from the
                // current crop.
                upload();
            }
        });

        mConfirmDialog.show();

    }

    private void upload() {

        LoadingUtil.showProgressDialog("上传中...", false, VideoEditActivity.this);

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {

                // Fixed file names, so each upload attempt overwrites the files from the previous
                // attempt.
                thumb0Path = FileUtils.concatPath(Config.VIDEO_STORAGE_DIR, "first_thumb.jpg");
                coverPath = FileUtils.concatPath(Config.VIDEO_STORAGE_DIR, "final_thumb.jpg");

                // Takes the current crop of the big image, so the cover matches what the user
                // framed in the clip layout.
                final Bitmap cropBitmap = mBigIv.getClipImageResult();

                // If there is no crop result, the cover file is not written, and uploadVideo
                // rejects it only if no earlier file exists at that path.
                if (cropBitmap != null) {
                    BitmapUtil.writeFile(coverPath, cropBitmap);
                }

                if (mThumbs != null && mThumbs.size() > 0) {
                    ThumbnailPart part = mThumbs.get(0);
                    if (part != null && part.bitmap != null) {
                        BitmapUtil.writeFile(thumb0Path, part.bitmap);
                    }
                }

                // The emitted path is ignored; uploadVideo is started from onComplete on the main
                // thread, after both files have been written.
                e.onNext(coverPath);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdapter<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onComplete() {
                        uploadVideo();
                    }
                });
    }

}
