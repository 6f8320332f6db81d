/*
 * Full-screen camera screen that takes a photo or records a short video with PLShortVideoRecorder;
 * the cameraType extra decides which modes are allowed. onCreate wires the views, prepares the
 * recorder on the GLSurfaceView and adds a CaptureButton whose callbacks drive the recorder. A tap
 * captures a frame to a file and opens CameraPhotoActivity. A press-and-hold records one section,
 * which is merged into Config.RECORD_FILE_PATH and then opened in CameraVideoActivity. The
 * lifecycle methods pause, resume and destroy the recorder, and an RxBus close event finishes the
 * screen.
 */
package com.torlenor.xiaoju.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.fresco.helper.utils.StreamTool;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLFrameCaptureListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.a_2;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.video.util.Config;
import com.torlenor.xiaoju.video.view.FocusView;
import com.torlenor.xiaoju.widgets.CaptureButton;

import java.io.IOException;

/**
 * 自定义视频录制
 */
public class Camera2Activity extends VideoBasicAct implements PLRecordStateListener, PLFocusListener, PLVideoSaveListener, CaptureButton.CaptureListener {

    private ImageView ivFlashlight;//闪光灯
    private TextView tvRecordTime;//录制时间
    private ImageView mCancelIvg;//取消
    private CaptureButton btnCapture;//拍摄按钮
    private FrameLayout flRecord;
    private PLShortVideoRecorder mShortVideoRecorder;
    private GLSurfaceView mGLSurfaceView;
    private FocusView mFocusView; // 手动聚焦 View
    /**
     * Top-left margin for the focus indicator. onSingleTapUp computes it so the view is centred on
     * the tap, and onManualFocusStart applies it.
     */
    private int mFocusViewX;
    private int mFocusViewY;
    /**
     * Mirrors the flash state last sent to the recorder; the flash icon is chosen from this value.
     */
    private boolean mFlashEnabled;
    private GestureDetector mGestureDetector;
    private Handler mHandler;
    private ImageView mCameraSwitch;
    private TextView tvHint;
    private String mVideoFilepath;
    private int cameraType;//类型
    /**
     * Length in milliseconds of the last finished recording, passed on to the video preview as
     * durationTime.
     */
    private long mRecordTime;
    /**
     * 0 selects the rear camera and 1 the front one. Each switch click toggles it, and
     * chooseCameraFacingId reads it.
     */
    private int useFrontCamera = 0;
    /**
     * The from_page_code extra, forwarded unchanged to CameraPhotoActivity.
     */
    private int mFromPageCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2);
        // 检测密钥是否正确
        PLShortVideoEnv.checkAuthentication(this, new a_2() {
            @Override
            public void a(int errorCode) {
                MLog.e("checkAuthentication i = " + errorCode);
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // 1 means photo only and 2 means video only. Any other value, including 0 from a
            // missing extra, allows both. The value sets the CaptureButton mode and the hint shown
            // by resetState.
            cameraType = intent.getIntExtra("cameraType", 0);
            MLog.i("cameraType = " + cameraType);
            mFromPageCode = intent.getIntExtra("from_page_code",0);
        }
        // Registered so onCameraCompleted can receive the close event; onDestroy unregisters it.
        RxBus.get().register(this);
        mVideoFilepath = Config.RECORD_FILE_PATH;
        MLog.i("mVideoFilepath = " + mVideoFilepath);
        mHandler = new Handler();
        tvRecordTime = findViewById(R.id.tv_record_time);
        tvHint = findViewById(R.id.tv_hint);
        flRecord = findViewById(R.id.fl_record);
        mCancelIvg = findViewById(R.id.iv_recorder_cancel);
        ivFlashlight = findViewById(R.id.iv_flashlight);
        mCameraSwitch = findViewById(R.id.camera_switch);
        mGLSurfaceView = findViewById(R.id.preview_video_view);
        mFocusView = findViewById(R.id.camera_focus_indicator);
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Example: a tap at x=300 with a focus view 100 px wide gives a left margin of
                // 250, which centres the indicator on the tap. The raw tap point goes to
                // manualFocus.
                mFocusViewX = ((int) e.getX()) - mFocusView.getWidth() / 2;
                mFocusViewY = ((int) e.getY()) - mFocusView.getHeight() / 2;
                mShortVideoRecorder.manualFocus(mFocusView.getWidth(), mFocusView.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        // Returning true consumes every touch, including ACTION_DOWN, so the GestureDetector gets
        // the whole sequence it needs to recognise a single tap.
        mGLSurfaceView.setOnTouchListener((v, event) -> {
                    mGestureDetector.onTouchEvent(event);
                    return true;
                }
        );

        //闪光灯
        RxView.clicks(ivFlashlight, o -> {
            if (null != mShortVideoRecorder) {
                // The recorder gets the new state before the field flips, so mFlashEnabled and the
                // icon follow what was sent.
                mShortVideoRecorder.setFlashEnabled(!mFlashEnabled);
                mFlashEnabled = !mFlashEnabled;
                ivFlashlight.setImageResource(mFlashEnabled ? R.drawable.shanguangdeng_dakai : R.drawable.shanguangdeng_guanbi);
            }
        });

        //切换摄像头
        RxView.clicks(mCameraSwitch, o -> {
            if (null != mShortVideoRecorder) {
                mShortVideoRecorder.switchCamera();
                // Flips between 0 and 1 after the recorder switches, keeping useFrontCamera in
                // step with the camera in use.
                if (useFrontCamera == 1) {//前置
                    useFrontCamera = 0;
                } else {
                    useFrontCamera = 1;
                }
                if (useFrontCamera == 0) {
                    ivFlashlight.setVisibility(View.VISIBLE);
                } else {
                    // On the front camera the flash button is hidden and flash is forced off, in
                    // both the field and the recorder. Switching back to the rear camera then
                    // shows the off icon, in agreement with mFlashEnabled.
                    ivFlashlight.setVisibility(View.GONE);
                    mFlashEnabled = false;
                    mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
                    ivFlashlight.setImageResource(R.drawable.shanguangdeng_guanbi);
                }
            }
        });

        //取消
        RxView.clicks(mCancelIvg, o -> {
            onBackPressed();
        });
        // The button is 76 dp converted to pixels for this screen's density, and it is centred in
        // fl_record.
        btnCapture = new CaptureButton(this, DensityUtil.dipToPixels(this, 76));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        btnCapture.setLayoutParams(layoutParams);
        if (cameraType == 1) {
            btnCapture.setButtonFeatures(CaptureButton.BUTTON_STATE_ONLY_CAPTURE);//拍照
        } else if (cameraType == 2) {
            btnCapture.setButtonFeatures(CaptureButton.BUTTON_STATE_ONLY_RECORDER);//仅录像
        } else {
            btnCapture.setButtonFeatures(CaptureButton.BUTTON_STATE_BOTH);//都可以
        }
        btnCapture.setCaptureListener(this);
        flRecord.addView(btnCapture);
        // This must run before the flash setup below, which calls into mShortVideoRecorder and
        // would otherwise reach a null recorder.
        buildShortVideoRecorder();
        // useFrontCamera is still 0 at this point, so the screen opens on the rear-preferring
        // camera with its flash button shown and flash off.
        if (useFrontCamera == 0) {
            ivFlashlight.setVisibility(View.VISIBLE);
            //默认关闭闪光灯
            mFlashEnabled = false;
            mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
            ivFlashlight.setImageResource(R.drawable.shanguangdeng_guanbi);
        } else {
            ivFlashlight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the idle hint and hides the timer, for example when coming back from a preview
        // screen.
        resetState();
        try {
            if (mShortVideoRecorder != null) {
                // Recorder calls are wrapped so that an exception during resume or pause is logged
                // instead of ending the activity.
                mShortVideoRecorder.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mShortVideoRecorder != null) {
                mShortVideoRecorder.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops pending posts, such as the delayed CameraVideoActivity start, so nothing is
            // launched after this screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        try {
            if (mShortVideoRecorder != null) {
                mShortVideoRecorder.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * CameraPhotoActivity posts this event when a photo is used directly; the handler runs on the
     * main thread and closes this camera screen.
     */
    @Subscribe(code = EventType.PUBLISH_STATUS_CAMERA_CLOSE_CODE, threadMode = ThreadMode.MAIN)
    public void onCameraCompleted(Bundle data) {
        finish();
    }

    @Override
    public void takePictures() {
        MLog.i("-->takePictures()");
        if (mShortVideoRecorder != null) {
            // The frame is written to the upload photo path before CameraPhotoActivity is started.
            // The start goes through mHandler, which was created on the main thread in onCreate. A
            // null bitmap or an IOException leaves the screen as it is.
            mShortVideoRecorder.captureFrame(new PLFrameCaptureListener() {
                @Override
                public void onFrameCaptured(PLVideoFrame capturedFrame) {
                    try {
                        Bitmap bitmap = capturedFrame.toBitmap();
                        if (bitmap != null) {
                            String photoPath = FileUtils.getUploadPhotoPath(Camera2Activity.this);
                            MLog.i("photoPath = " + photoPath);
                            StreamTool.write(photoPath, StreamTool.read(bitmap));
                            mHandler.post(() -> {
                                        Intent intent = new Intent(Camera2Activity.this, CameraPhotoActivity.class);
                                        intent.putExtra("filePath", photoPath);
                                        intent.putExtra("from_page_code", mFromPageCode);
                                        startActivity(intent);
                                    }
                            );
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }, false);
        }
    }

    @Override
    public void recordStart() {
        MLog.i("-->recordShort()");
        // Switches the hint and shows the timer; recordProgress updates the timer and resetState
        // hides it again.
        tvHint.setText("松手完成拍摄");
        tvRecordTime.setVisibility(View.VISIBLE);
        if (mShortVideoRecorder != null) {
            // Old sections are cleared before a new one begins, so each press produces a file made
            // from that press alone.
            mShortVideoRecorder.deleteAllSections();
            mShortVideoRecorder.beginSection();
        }
    }

    @Override
    public void recordShort(long time) {
        MLog.i("-->recordShort() time = " + time);
        // Called instead of recordEnd when the press was too short. The section is ended here and
        // left for the next recordStart to clear.
        ToastUtils.showToast("拍摄时间过短");
        if (mShortVideoRecorder != null) {
            mShortVideoRecorder.endSection();
        }
        resetState();
    }

    @Override
    public void recordEnd(long time) {
        MLog.i("-->recordEnd() time = " + time);
        mRecordTime = time;
        // Integer division shows whole seconds, so 3999 ms displays as 3s.
        tvRecordTime.setText((time / 1000) + "s");
        if (mShortVideoRecorder != null) {
            mShortVideoRecorder.endSection();
            // Merges the recorded sections into the file set in buildShortVideoRecorder. Because
            // this activity is the save listener, success arrives in onSaveVideoSuccess.
            mShortVideoRecorder.concatSections(this);
        }
    }

    @Override
    public void recordZoom(float zoom) {

    }

    @Override
    public void recordProgress(long time) {
        // Called while recording and uses the same whole-second rounding as recordEnd.
        tvRecordTime.setText((time / 1000) + "s");
    }

    /**
     * Restores the idle hint for the current cameraType, then blanks and hides the timer.
     */
    private void resetState() {
        if (cameraType == 1) {
            tvHint.setText("点击拍照");
        } else if (cameraType == 2) {
            tvHint.setText("按住录视频");
        } else {
            //都可以
            tvHint.setText("点击拍照，按住录视频");
        }
        tvRecordTime.setText(" ");
        tvRecordTime.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onProgressUpdate(float percent) {

    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onSectionRecording(long incDuration, long totalDuration, int sectionCount) {
    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        MLog.i("onSaveVideoSuccess filePath = " + filePath);
        // After a 500 ms delay this opens CameraVideoActivity with the merged file path and the
        // duration from recordEnd. If the screen is destroyed first, onDestroy removes the post.
        mHandler.postDelayed(() -> {
            Intent intent = new Intent(Camera2Activity.this, CameraVideoActivity.class);
            intent.putExtra("filePath", mVideoFilepath);
            intent.putExtra("durationTime", mRecordTime);
            startActivity(intent);
        }, 500);
    }

    @Override
    public void onSaveVideoFailed(int i) {

    }

    @Override
    public void onSaveVideoCanceled() {

    }

    @Override
    public void onDurationTooShort() {
        MLog.i("-->onDurationTooShort()");
    }

    @Override
    public void onRecordStarted() {
        MLog.i("-->onRecordStarted()");
    }

    @Override
    public void onRecordStopped() {
        MLog.i("-->onRecordStopped()");
    }

    @Override
    public void onRecordCompleted() {
        MLog.i("-->onRecordCompleted()");
    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onManualFocusStart(boolean b) {
        if (b) {
            // Applies the margins computed in onSingleTapUp; the cast requires the focus view's
            // parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFocusView.getLayoutParams();
            layoutParams.leftMargin = mFocusViewX;
            layoutParams.topMargin = mFocusViewY;
            mFocusView.setLayoutParams(layoutParams);
            mFocusView.focus();
        } else {
            mFocusView.focusCancel();
        }
    }

    @Override
    public void onManualFocusStop(boolean b) {
        // Shows success or failure on the focus indicator according to the recorder's result.
        if (b) {
            mFocusView.focusSuccess();
        } else {
            mFocusView.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        mFocusView.focusCancel();
    }

    /**
     * Sets up the recorder with the chosen camera and 720x1280 video at 2306867 bits per second
     * (2.2 × 1024 × 1024), software encoded. Audio is mono, 44.1 kHz and software encoded. The
     * beauty filter has all three levels at 0.8. Config.MAX_RECORD_DURATION is the maximum total
     * recording time. Sections are cached in Config.VIDEO_STORAGE_DIR before being merged into
     * mVideoFilepath.
     */
    private void buildShortVideoRecorder() {
        PLCameraSetting cameraSetting = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = chooseCameraFacingId(useFrontCamera);
        cameraSetting.setCameraId(cameraFacingId);
        PLVideoEncodeSetting encodeSetting = new PLVideoEncodeSetting(this);//当前配置1280x720的录制
        encodeSetting.setPreferredEncodingSize(720, 1280);//设置目标视频编码分辨率
        encodeSetting.setEncodingBitrate(2306867);//2.2M设置目标视频编码码率
        encodeSetting.setHWCodecEnabled(false);//关闭硬编码
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(false);
        audioEncodeSetting.setSampleRate(44100);
        audioEncodeSetting.setChannels(1);
        audioEncodeSetting.setBitrate(44100);//设置音频码率
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(Config.MAX_RECORD_DURATION);//分段录制的总时长，单位是毫秒 ms,即 mRecordSetting.setMaxRecordDuration(3 * 1000)  代表 3 秒
        recordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);//默认的分段视频存放路径 VideoStorageDir
        recordSetting.setVideoFilepath(mVideoFilepath);//视频合并后的文件
        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(0.8f, 0.8f, 0.8f);//美颜
        mShortVideoRecorder = new PLShortVideoRecorder();
        // Listeners are attached before prepare, so state and focus callbacks are wired from the
        // start. prepare binds the preview to mGLSurfaceView, which onCreate must have found
        // first.
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);
        mShortVideoRecorder.prepare(mGLSurfaceView, cameraSetting, microphoneSetting, encodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);
    }

    /**
     * Index 0 tries the back camera first, then the third facing, then the front. Any other index
     * tries the front, then the third, then the back. An id is always returned, even on a device
     * without the wanted side.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId(int index) {
        if (index == 0) {
            //设置打开后置摄像头
            if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)) {
                return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
                return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            } else {
                return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            }
        } else {
            //设置打开前置摄像头
            if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
                return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
                return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            } else {
                return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            }
        }
    }
}
