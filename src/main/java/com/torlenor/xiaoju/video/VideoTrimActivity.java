/*
 * Lets the user pick a time range of a local video, trims it, saves a cover frame, and then either
 * hands the results to another screen or uploads them. onCreate reads the launch extras and builds
 * the trimmer, and the selection starts as the whole video. The clip view sets mSelectedBeginMs
 * and mSelectedEndMs, and the preview replays that range in a loop through a 100 ms poll on
 * mHandler. onDone runs trim, then takeVideoFrame, then one of three branches: a skill
 * notification, a web notification, or uploadVideo. As an Observer of MessageNotifyCenter, the
 * activity also closes itself when any of the three upload notifications arrives.
 */
package com.torlenor.xiaoju.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.solnevel.beyond.listener.ResponseListener;
import com.uber.autodispose.AutoDispose;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.common.model.UploadVideoConfig;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.skill.SkillVideo;
import com.torlenor.xiaoju.servicer.video.UploadVideoInfo;
import com.torlenor.xiaoju.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.torlenor.xiaoju.servicer.video.utils.LoadingUtil;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;
import com.torlenor.xiaoju.video.model.ThumbnailPart;
import com.torlenor.xiaoju.video.util.Config;
import com.torlenor.xiaoju.video.util.IThumbnailFactory;
import com.torlenor.xiaoju.video.view.FullScreenVideoView;
import com.torlenor.xiaoju.video.view.VideoClipView;
import com.torlenor.xiaoju.video.view.VideoThumbnailView;
import com.torlenor.xiaoju.widgets.PressImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Supplies thumbnails and the duration to the clip views through IThumbnailFactory, and receives
 * range changes and the thumbnail-ready signal back from them.
 */
public class VideoTrimActivity extends VideoBasicAct implements IThumbnailFactory,
        VideoClipView.OnSeekBarChangeListener, VideoThumbnailView.onStatusListener, Observer {
    /**
     * The log tag is the string "RecordActivity", not this class's name.
     */
    private static final String TAG = "RecordActivity";

    /**
     * Intent extra key for the source video path; onCreate reads it into videoPath.
     */
    private final static String MP4_PATH = "MP4_PATH";

    private FullScreenVideoView mPreviewView;
    private View mRecordPlay;
    private TextView tv_video_clip;

    VideoClipView videoClipView;

    /**
     * Start of the chosen range in milliseconds; stays 0 until the user drags the clip view.
     */
    private long mSelectedBeginMs;
    /**
     * End of the chosen range in milliseconds; init sets it to the full source duration, so the
     * whole video is selected at first.
     */
    private long mSelectedEndMs;
    private PLShortVideoTrimmer mShortVideoTrimmer;

    /**
     * Runs the playback-tracking loop and the trim-success callback; stopTrackPlayProgress clears
     * every callback and message queued on it.
     */
    private Handler mHandler = new Handler();

    ArrayList<ThumbnailPart> thumbnailParts = new ArrayList<>();

    private UpConfig mUpConfig;
    private boolean mIsFromFace;
    private boolean mIsFromSkill;
    /**
     * When true, the range selector is hidden and a finished trim is handed back through events
     * instead of being uploaded.
     */
    private boolean hindBottom;

    private ConfirmDialog2 mConfirmDialog;
    private int pageCode;
    /**
     * Holds the last frame fetched by getThumbnailImage so getBitmapRotation can report its
     * rotation.
     */
    private PLVideoFrame mVideoFrame;
    private String trimPath;
    private String frameImagePath;
    /**
     * Set only by onThumbsPreparedComplete with a non-empty list; onDone refuses to trim until it
     * is true.
     */
    private boolean loadThumbnailComplete;
    private String videoPath;

    /**
     * Launches without the hindBottom extra, so onCreate reads it as false and the normal selector
     * and upload path are used.
     */
    public static void start(Activity context, String videoPath, boolean isFromFace, UpConfig upConfig, boolean isFromSkill, int pageCode) {
        Intent intent = new Intent(context, VideoTrimActivity.class);
        intent.putExtra(MP4_PATH, videoPath);
        intent.putExtra(RecordHelper.EXTRA_IS_FROM_FACE, isFromFace);
        intent.putExtra(RecordHelper.EXTRA_UP_CONFIG, upConfig);
        intent.putExtra(RecordHelper.EXTRA_IS_FROM_SKILL, isFromSkill);
        intent.putExtra(RecordHelper.EXTRA_PAGE_CODE, pageCode);
        context.startActivity(intent);
    }

    /**
     * Same as the shorter overload, but also passes hindBottom, which hides the selector and skips
     * the upload after trimming.
     */
    public static void start(Activity context, String videoPath, boolean isFromFace,
                             UpConfig upConfig, boolean isFromSkill, int pageCode, boolean hindBottom) {
        Intent intent = new Intent(context, VideoTrimActivity.class);
        intent.putExtra(MP4_PATH, videoPath);
        intent.putExtra(RecordHelper.EXTRA_IS_FROM_FACE, isFromFace);
        intent.putExtra(RecordHelper.EXTRA_UP_CONFIG, upConfig);
        intent.putExtra(RecordHelper.EXTRA_IS_FROM_SKILL, isFromSkill);
        intent.putExtra(RecordHelper.EXTRA_PAGE_CODE, pageCode);
        // The key is a plain string literal, and onCreate reads it back with the same literal.
        intent.putExtra("hindBottom", hindBottom);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_trim_act);

        videoPath = getIntent().getStringExtra(MP4_PATH);
        mUpConfig = getIntent().getParcelableExtra(RecordHelper.EXTRA_UP_CONFIG);
        mIsFromFace = getIntent().getBooleanExtra(RecordHelper.EXTRA_IS_FROM_FACE, false);
        mIsFromSkill = getIntent().getBooleanExtra(RecordHelper.EXTRA_IS_FROM_SKILL, false);
        hindBottom = getIntent().getBooleanExtra("hindBottom", false);
        pageCode = getIntent().getIntExtra(RecordHelper.EXTRA_PAGE_CODE, 0);

        MLog.i("mIsFromFace = " + mIsFromFace);
        MLog.i("mIsFromSkill = " + mIsFromSkill);
        MLog.i("hindBottom = " + hindBottom);
        MLog.i("pageCode = " + pageCode);

        mPreviewView = findViewById(R.id.trim_video_view);
        mPreviewView.setOnTouchEventListener(mOnVideoTouchListener);

        TextView tv_upload = findViewById(R.id.ptv_upload);
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDone();
            }
        });

        PressImageView piv_close = findViewById(R.id.piv_close);
        piv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRecordPlay = findViewById(R.id.trim_record_play);
        tv_video_clip = findViewById(R.id.tv_video_clip);

        // Must run before the clip view is set up: the clip view asks this activity for thumbnails
        // and duration, and those calls need mShortVideoTrimmer.
        init();

        videoClipView = findViewById(R.id.video_trim_selection_view);
        // Waits for the first layout pass so the clip view has real dimensions before init builds
        // its thumbnail strip.
        videoClipView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes the listener first so that later layout passes do not run init again.
                videoClipView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                videoClipView.init(VideoTrimActivity.this);
            }
        });
        videoClipView.setOnSeekBarChangeListener(this);

        if (hindBottom) {
            videoClipView.setVisibility(View.INVISIBLE);
            tv_video_clip.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the trimmer that writes to Config.TRIM_FILE_PATH, points the preview at the source
     * file, and registers this activity as an observer until onDestroy.
     */
    void init() {
        MLog.i(TAG, "videoPath = " + videoPath);
        MLog.i(TAG, "TRIM_FILE_PATH = " + Config.TRIM_FILE_PATH);

        mShortVideoTrimmer = new PLShortVideoTrimmer(this, videoPath, Config.TRIM_FILE_PATH);
        mSelectedEndMs = mShortVideoTrimmer.getSrcDurationMs();

        MLog.i(TAG, "Video total time mSelectedEndMs : " + mSelectedEndMs);

        mPreviewView.setVideoPath(videoPath);
        mPreviewView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Tells the tap handler to restart from the range start rather than resume where
                // playback stopped.
                playEnd = true;
                mRecordPlay.setVisibility(View.VISIBLE);
            }
        });

        MessageNotifyCenter.getInstance().register(this);
    }

    /**
     * A tap pauses playback when it is running. Otherwise it restarts through play() after a
     * completion, or resumes in place.
     */
    private FullScreenVideoView.OnTouchEventListener mOnVideoTouchListener = new FullScreenVideoView.OnTouchEventListener() {

        @Override
        public boolean onClick() {
            if (mPreviewView.isPlaying()) {
                mPreviewView.pause();
                mRecordPlay.setVisibility(View.VISIBLE);
            } else {
                if (playEnd) {
                    playEnd = false;
                    play();
                } else {
                    mPreviewView.start();
                    mRecordPlay.setVisibility(View.GONE);
                }
            }
            return true;
        }
    };

    private boolean playEnd;

    // video trim
    public void onDone() {
        if (!loadThumbnailComplete) {
            ToastUtils.showToast("正在加载缩略图，请稍后");
            return;
        }

        MLog.i("mSelectedBeginMs = " + mSelectedBeginMs);
        MLog.i("mSelectedEndMs = " + mSelectedEndMs);

        // The dialog stays open through trimming, frame capture and upload; each ending branch
        // dismisses it.
        LoadingUtil.showProgressDialog("", false, this);

        mShortVideoTrimmer.trim(mSelectedBeginMs, mSelectedEndMs, PLShortVideoTrimmer.TRIM_MODE.ACCURATE,
                new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(String s) {
                        MLog.e("currentThread = " + Thread.currentThread().getId());
                        MLog.e("path = " + s);
                        // The trimmer reports success through this listener; posting to mHandler
                        // moves the result onto the main thread before the fields are set and the
                        // frame step starts.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                trimPath = s;
                                takeVideoFrame();
                            }
                        });
                    }

                    @Override
                    public void onSaveVideoFailed(final int errorCode) {
                        // A failed or cancelled trim only closes the dialog and logs the code; the
                        // user can press upload again.
                        LoadingUtil.dismissLoadingDialog();
                        MLog.e(TAG, "trim video failed, error code: " + errorCode);
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        LoadingUtil.dismissLoadingDialog();
                    }

                    @Override
                    public void onProgressUpdate(float v) {
                    }
                });
    }

    /**
     * Captures the frame at the range start as a 540x960 bitmap on an IO thread, writes it to a
     * file, and delivers the file path on the main thread. AutoDispose ties the subscription to
     * the activity lifecycle.
     */
    private void takeVideoFrame() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                MLog.e("-------------takeVideoFrame------------------");
                Bitmap bm = mShortVideoTrimmer.getVideoFrameByTime(mSelectedBeginMs, true, 540, 960).toBitmap();
                // The path is emitted only when a bitmap was produced.
                if (bm != null) {
                    MLog.i("------------------FileUtils.writeFile----------------");
                    frameImagePath = FileUtils.writeFile(DatingApp.get(), bm);
                    e.onNext(frameImagePath);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleScopeProvider()))
                .subscribe(new ObserverAdapter<String>() {
                    @Override
                    public void onNext(String filename) {
                        if (filename == null) {
                            ToastUtils.showToast("截取视频第一帧做封面出错，请重试");
                            LoadingUtil.dismissLoadingDialog();
                            return;
                        }

                        // The cast applies to the millisecond difference before the division, so
                        // the value is whole seconds, truncated. For example, 2500 to 17800 gives
                        // 15300, and 15300 / 1000 gives 15.
                        int durationMs = (int) (mSelectedEndMs - mSelectedBeginMs) / 1000;
                        MLog.i("durationMs = " + durationMs);

                        // Skill flow: send the cover path, clip path and seconds as a SkillVideo
                        // through MessageNotifyCenter and close without uploading.
                        if (mIsFromSkill) {
                            MLog.i("-----------------2-------------");
                            LoadingUtil.dismissLoadingDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("method", EventType.OBSERVABLE_UPLOAD_SKILL_VIDEO);
                            SkillVideo video = new SkillVideo();
                            video.filename = filename;
                            video.video_filename = trimPath;
                            video.video_seconds = String.valueOf(durationMs);
                            bundle.putParcelable("data", video);
                            MessageNotifyCenter.getInstance().doNotify(bundle);
                            finish();
                        } else {
                            MLog.i("activity.hindBottom = " + hindBottom);
                            // Hidden-selector flow: publish the same three values on RxBus and
                            // through MessageNotifyCenter, and leave the upload to the receiver.
                            if (hindBottom) {
                                LoadingUtil.dismissLoadingDialog();
                                MLog.i("-----------------3------------");
                                Bundle bundle = new Bundle();
                                bundle.putString("picPath", filename);
                                bundle.putString("trimPath", trimPath);
                                bundle.putString("duration", String.valueOf(durationMs));
                                bundle.putInt("method", EventType.OBSERVABLE_WEB_UPLOAD_VIDEO);
                                RxBus.get().post(EventType.WEB_FINISH_VIDEO_TRIM, bundle);
                                MessageNotifyCenter.getInstance().doNotify(bundle);
                                finish();
                            } else {
                                MLog.i("----------------4----------");
                                uploadVideo();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops only the range-loop poll; play() in onResume seeks back to the range start and
        // starts it again.
        stopTrackPlayProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The trimmer exists once init has run; destroying it releases the trimmer's resources.
        if (mShortVideoTrimmer != null) {
            mShortVideoTrimmer.destroy();
        }
        // Pairs with the register call in init so the notify center no longer calls update on a
        // destroyed activity.
        MessageNotifyCenter.getInstance().unregister(this);
    }

    /**
     * Posts the cover image and trimmed clip as a multipart upload, using the form field names and
     * URL from mUpConfig.facevideo. Nothing is sent if either path is empty. The retry button in
     * showDialog calls this again with the same files.
     */
    public void uploadVideo() {
        MLog.i("-------------uploadVideo----------------");
        MLog.i("frameImagePath = " + frameImagePath);
        MLog.i("trimPath = " + trimPath);

        if (!TextUtils.isEmpty(frameImagePath) && !TextUtils.isEmpty(trimPath)) {
            // 封面图和视频文件参数
            Map<String, String> fileMap = new HashMap<>();
            UploadVideoConfig upVideo = mUpConfig.facevideo;
            fileMap.put(upVideo.filename, frameImagePath);
            fileMap.put(upVideo.video_filename, trimPath);

            MLog.i("--------2-----uploadVideo----------------");
            int durationMs = (int) (mSelectedEndMs - mSelectedBeginMs) / 1000;
            MLog.i("durationMs = " + durationMs);
            // Builds the base parameters from the config's postData, then adds the clip length in
            // seconds, the current time in milliseconds, and the is_take flag.
            HashMap<String, String> params = UploadPhotoUtil.addPostParam(upVideo.postData);
            params.put("video_seconds", String.valueOf(durationMs));
            params.put("c_mtime", String.valueOf(System.currentTimeMillis()));
            params.put("is_take", "1");

            // 视频上传
            MLog.i("upVideo.url = " + upVideo.url);
            OKUpload<Video> okUpload = new OKUpload<>(upVideo.url, fileMap, params,
                    new ResponseListener<Video>() {
                        @Override
                        public void onErrorResponse(Exception error) {
                            MLog.i("---------8----uploadVideo----------------");
                            LoadingUtil.dismissLoadingDialog();
                            String hint;
                            // Socket, DNS, connect, timeout and EOF failures get a network hint;
                            // every other failure gets a general upload error.
                            if (error instanceof UnknownHostException || error instanceof EOFException
                                    || error instanceof ConnectException || error instanceof SocketTimeoutException
                                    || error instanceof SocketException) {
                                hint = "网络连接失败，请检查你的网络";
                            } else {
                                hint = "上传视频出错，请稍后重试";
                            }

                            showDialog(hint);
                        }

                        @Override
                        public void onResponse(final Video video) {
                            // Switches to the UI thread before touching the dialog, sending
                            // notifications or finishing.
                            VideoTrimActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingUtil.dismissLoadingDialog();
                                    MLog.i("----------------5-----------");
                                    UploadVideoInfo uploadVideoInfo = new UploadVideoInfo();
                                    uploadVideoInfo.upImgInfo = video;
                                    uploadVideoInfo.isFromFace = mIsFromFace;
                                    uploadVideoInfo.isTake = true;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("method", EventType.OBSERVABLE_UPLOAD_VIDEO);
                                    bundle.putParcelable("data", uploadVideoInfo);
                                    MessageNotifyCenter.getInstance().doNotify(bundle);

                                    MLog.i("mIsFromFace = " + mIsFromFace);
                                    MLog.i("pageCode = " + pageCode);

                                    // 从录制页进入且为首次申请时，通知上传结果
                                    if (pageCode == RecordHelper.FROM_RECORD) {
                                        if (AppConfig.isFirstApplyServicer.get()) {
                                            RxBus.get().post(EventType.OBSERVABLE_OPEN_BASE_INFO, uploadVideoInfo);
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(videoPath)) {
                                            FileUtils.deleteFile(videoPath);
                                        }
                                    }
                                    MLog.e("videoPath = " + videoPath);
                                    // Clears the recording storage folder whichever branch ran
                                    // above, then closes the screen.
                                    FileUtils.deleteFolderFile(Config.VIDEO_STORAGE_DIR);
                                    finish();
                                }
                            });
                        }
                    }, Video.class);

            okUpload.enqueue();
        }
    }

    private void showDialog(String message) {
        // Builds a new dialog only when none is showing, so repeated failures do not stack
        // dialogs.
        if (mConfirmDialog == null || !mConfirmDialog.isShowing()) {
            mConfirmDialog = new ConfirmDialog2(this);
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
                    uploadVideo();
                }
            });
            mConfirmDialog.show();
        }
    }

    /**
     * Polls every 100 ms and jumps back to the range start once playback reaches the range end.
     * Stopping first keeps only one poll loop on the handler.
     */
    private void startTrackPlayProgress() {
        stopTrackPlayProgress();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPreviewView.getCurrentPosition() >= mSelectedEndMs) {
                    mPreviewView.seekTo((int) mSelectedBeginMs);
                }
                // Each run schedules the next one, so the loop continues until
                // stopTrackPlayProgress clears the handler.
                mHandler.postDelayed(this, 100);
            }
        }, 100);
    }

    private void stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Always starts from the range start, hides the play overlay and restarts the range loop. It
     * does nothing if the preview view has not been found yet.
     */
    private void play() {
        if (mPreviewView != null) {
            mPreviewView.seekTo((int) mSelectedBeginMs);
            MLog.i(TAG, "mSelectedBeginMs: " + mSelectedBeginMs);
            mPreviewView.start();
            mRecordPlay.setVisibility(View.GONE);
            startTrackPlayProgress();
        }
    }

    @Override
    public Bitmap getThumbnailImage(long timePoint, int outWidth, int outHeight) {
        MLog.i(TAG, "getThumbnailImage timePoint: " + timePoint);
        mVideoFrame = mShortVideoTrimmer.getVideoFrameByTime(timePoint, true, outWidth, outHeight);
        if (mVideoFrame != null) {
            return mVideoFrame.toBitmap();
        }
        return null;
    }

    @Override
    public long getVideoDuration() {
        return mShortVideoTrimmer.getSrcDurationMs();
    }

    @Override
    public int getBitmapRotation() {
        if (mVideoFrame != null) {
            return mVideoFrame.getRotation();
        }
        return 0;
    }

    @Override
    public void onProgressChanged() {
        MLog.i(TAG, "onProgressChanged");
        MLog.i(TAG, "mSelectedBeginMs: " + mSelectedBeginMs);
        MLog.i(TAG, "mSelectedEndMs: " + mSelectedEndMs);
    }

    @Override
    public void onProgressEnd() {
        MLog.i(TAG, "onProgressEnd");
        MLog.i(TAG, "mSelectedBeginMs: " + mSelectedBeginMs);
        MLog.i(TAG, "mSelectedEndMs: " + mSelectedEndMs);
        mSelectedBeginMs = videoClipView.getStartTime();
        mSelectedEndMs = videoClipView.getEndTime();

        play();
    }

    @Override
    public void onComplete(int current) {

    }

    @Override
    public void onThumbsPreparedComplete(ArrayList<ThumbnailPart> parts) {
        if (parts != null && parts.size() > 0) {
            thumbnailParts.clear();
            thumbnailParts.addAll(parts);
            loadThumbnailComplete = true;
        }
    }

    @Override
    public void drawFrameBitmap(Bitmap bitmap) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void update(java.util.Observable o, Object arg) {
        MLog.i(TAG, "update method called in VideoTrimActivity");
        if (arg == null) {
            return;
        }
        Bundle bundle = (Bundle) arg;
        // A bundle without "method" reads as 0, which matches none of the handled codes unless one
        // of them is 0.
        int method = bundle.getInt("method");
        MLog.i(TAG, "method = " + method);

        if (EventType.OBSERVABLE_UPLOAD_VIDEO == method
                || EventType.OBSERVABLE_UPLOAD_SKILL_VIDEO == method
                || EventType.OBSERVABLE_WEB_UPLOAD_VIDEO == method) {
            finish();
        }
    }
}
