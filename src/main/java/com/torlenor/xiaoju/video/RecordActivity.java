/*
 * Runs a segmented short-video recording screen: it prepares a camera recorder on a GL preview,
 * starts and ends sections as the record button reports presses, and joins the sections into one
 * file that is handed to the trimming screen. Recorder callbacks (section counts, focus, errors,
 * save results) arrive through the implemented listener interfaces and are posted to the UI thread
 * before views change. sectionCount, isRecording and the progress bar's break points together
 * drive which of the cancel, delete, concat, beauty and camera-switch controls are shown. It also
 * registers as an observer so that certain upload events close the screen, and it unregisters in
 * onDestroy.
 */
package com.torlenor.xiaoju.video;

import android.content.Context;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.a_2;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.BeautyInfo;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.torlenor.xiaoju.servicer.video.utils.LoadingUtil;
import com.torlenor.xiaoju.video.util.Config;
import com.torlenor.xiaoju.video.util.IRecordCallback;
import com.torlenor.xiaoju.video.util.ITouchListener;
import com.torlenor.xiaoju.video.view.ClickPressView;
import com.torlenor.xiaoju.video.view.FocusView;
import com.torlenor.xiaoju.video.view.SectionProgressBar;
import com.torlenor.xiaoju.web.WebActivity;

import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description 视频录制页
 */
public class RecordActivity extends VideoBasicAct implements Observer,
        PLRecordStateListener,
        PLFocusListener,
        PLVideoSaveListener, ITouchListener {

    private static final String TAG = "RecordActivity";

    private FocusView mFocusView;

    private GLSurfaceView mGLSurfaceView;
    private GestureDetector mGestureDetector;

    private ClickPressView mRecordBtn;
    private CheckedTextView mCancelBtn;
    private CheckedTextView mDeleteBtn;
    private View mConcatBtn;

    private SectionProgressBar mSectionProgressBar;
    private PLShortVideoRecorder mShortVideoRecorder;

    private PLCameraSetting mCameraSetting;

    private int mFocusViewX;
    private int mFocusViewY;

    private ImageView mCameraSwitch;
    private TextView mCountTextView;
    /**
     * Static, so the value chosen by the latest initView is shared by every instance; true means
     * the recorder gets the built-in beauty setting and the beauty button stays hidden.
     */
    private static boolean USE_FACE_BEAUTY = true;
    /**
     * Any value other than 0 prefers the front camera, so the intent default of 1 and, for
     * example, 2 both pick the front camera first.
     */
    private int useFrontCamera = 1; // 0 后置摄像头 1 使用前置

    /**
     * Set once the countdown has been started for a face recording, so later presses record at
     * once; cancelCountdown clears it so the next press counts down again.
     */
    private boolean isNew;
    /**
     * Mirrors whether a section is being recorded; onPause, the concat button and
     * onRecordCompleted read it to end an open section before continuing.
     */
    private boolean isRecording;
    private View mCancelIvg;

    /**
     * Raised from the recorder's own count in onSectionIncreased but lowered locally in
     * deleteVideoPart; it decides whether the cancel button is shown.
     */
    int sectionCount; // 视频的分段数
    private View record_beauty_btn; // 美颜按钮
    private BeautyInfo mBeautyInfo; // 美颜服务器控制配置
    private UpConfig mUpConfig;
    private boolean mIsFromFace;
    private boolean mIsFromChangeVideo;
    private boolean mIsFromSkill;
    private boolean hindBottom;  // true :时隐藏视频播放器的那种底部

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_act);

        // Registers for update(); the matching unregister happens in onDestroy, so an instance is
        // not left registered after the screen is gone.
        MessageNotifyCenter.getInstance().register(this);

        try {
            // Read before initView because initView and onSectionCountChanged decide beauty
            // handling from mBeautyInfo; any exception here leaves it null, which means no
            // built-in beauty and a visible beauty button.
            MainInfo mainInfo = DatingApp.get().getMainConfig();
            if (mainInfo != null && mainInfo.myinfo != null && mainInfo.myinfo.use_beauty != null) {
                mBeautyInfo = mainInfo.myinfo.use_beauty;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PLShortVideoEnv.checkAuthentication(this, new a_2() {
            @Override
            public void a(int i) {
                MLog.e("checkAuthentication i = " + i);
            }
        });

        // Must run before initView, since chooseCameraFacingId uses the useFrontCamera value read
        // from the intent.
        loadIntent();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mShortVideoRecorder != null) {
            mShortVideoRecorder.pause();
        }

        // Pausing the recorder alone would leave the button and isRecording in the recording
        // state, so an active section is ended through the button as well.
        if (isRecording && mRecordBtn != null) {
            mRecordBtn.consumeClick();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions from resuming are caught and only printed, so the screen stays open even if
        // the recorder cannot restart.
        try {
            if (mShortVideoRecorder != null) {
                mShortVideoRecorder.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShortVideoRecorder != null) {
            mShortVideoRecorder.destroy();
        }
        // The timer is cancelled and cleared so a pending countdown tick cannot call startRecord
        // after the recorder has been destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        MessageNotifyCenter.getInstance().unregister(this);
    }

    private void loadIntent() {
        mUpConfig = getIntent().getParcelableExtra(RecordHelper.EXTRA_UP_CONFIG);
        mIsFromFace = getIntent().getBooleanExtra(RecordHelper.EXTRA_IS_FROM_FACE, false);
        mIsFromChangeVideo = getIntent().getBooleanExtra(RecordHelper.EXTRA_IS_CHANGE_FACE, false);
        mIsFromSkill = getIntent().getBooleanExtra(RecordHelper.EXTRA_IS_FROM_SKILL, false);
        hindBottom = getIntent().getBooleanExtra("hindBottom", false);
        useFrontCamera = getIntent().getIntExtra("useFrontCamera", 1);
    }

    private void initView() {
        record_beauty_btn = findViewById(R.id.record_beauty_btn);

        // With open_beauty equal to 1 the recorder applies the built-in beauty and the button is
        // hidden; any other value, or no config, shows a button that opens the configured page and
        // disables built-in beauty.
        if (mBeautyInfo != null && mBeautyInfo.open_beauty == 1) {
            record_beauty_btn.setVisibility(View.GONE);
            USE_FACE_BEAUTY = true;
        } else {
            USE_FACE_BEAUTY = false;
            record_beauty_btn.setVisibility(View.VISIBLE);
            record_beauty_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing when there is no config or its url is empty.
                    if (mBeautyInfo != null && !TextUtils.isEmpty(mBeautyInfo.url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mBeautyInfo.url);
                        WebActivity.startActivity(RecordActivity.this, bundle);
                    }
                }
            });
        }

        mSectionProgressBar = (SectionProgressBar) findViewById(R.id.record_progress);
        // The callback always returns 0, whatever second is passed in.
        mSectionProgressBar.setListener(new IRecordCallback() {
            @Override
            public long observeRecordTime(int sec) {
                return 0;
            }
        });
        mGLSurfaceView = (GLSurfaceView) findViewById(R.id.preview_video_view);

        mRecordBtn = (ClickPressView) findViewById(R.id.record_start_btn);
        mRecordBtn.registerTouchEvent(this);
        mConcatBtn = findViewById(R.id.concat);
        mConcatBtn.setOnClickListener(new View.OnClickListener() {
            // If recording is still active, it is ended through the button so that UI state and
            // isRecording are reset before the sections are joined. The loading dialog is
            // dismissed when saving succeeds, fails or is cancelled.
            @Override
            public void onClick(View v) {
                MLog.i("RecordActivity", "isRecording:  " + isRecording);
                if (isRecording) {
                    mRecordBtn.consumeClick();
                }
                mShortVideoRecorder.concatSections(RecordActivity.this);
                LoadingUtil.showProgressDialog("", false, RecordActivity.this);
                MLog.i("RecordActivity", "-->concatSections");
            }
        });

        // The recorder is created and given its listeners before prepare, so state and focus
        // callbacks are wired when preparation starts.
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);
        mFocusView = (FocusView) findViewById(R.id.camera_focus_indicator);
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Offsets the tap point by half the indicator size so the indicator is centred on
                // the tap; a tap at (300, 500) with a 100 by 100 indicator gives margins (250,
                // 450), applied later in onManualFocusStart.
                mFocusViewX = (int) e.getX() - mFocusView.getWidth() / 2;
                mFocusViewY = (int) e.getY() - mFocusView.getHeight() / 2;
                mShortVideoRecorder.manualFocus(mFocusView.getWidth(), mFocusView.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        mGLSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGestureDetector.onTouchEvent(motionEvent);
                // Returning true consumes every touch on the preview, so only the gesture detector
                // sees them.
                return true;
            }
        });

        mCameraSetting = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = chooseCameraFacingId(useFrontCamera);
        mCameraSetting.setCameraId(cameraFacingId);
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        // Requests 540 by 960 frames with hardware encoding turned off.
        videoEncodeSetting.setPreferredEncodingSize(540, 960);
        videoEncodeSetting.setEncodingBitrate(2306867);
        videoEncodeSetting.setHWCodecEnabled(false);
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(Config.MAX_RECORD_DURATION);
        //视频临时缓存文件夹
        recordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        //录制后生成的视频文件
        recordSetting.setVideoFilepath(Config.RECORD_FILE_PATH);
        //美颜
        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(0.8f, 0.8f, 0.8f);
        // The beauty setting is passed only when USE_FACE_BEAUTY was set earlier in this method;
        // otherwise null is passed.
        mShortVideoRecorder.prepare(mGLSurfaceView, mCameraSetting, microphoneSetting,
                videoEncodeSetting, audioEncodeSetting, USE_FACE_BEAUTY ? faceBeautySetting : null,
                recordSetting);

        mCountTextView = (TextView) findViewById(R.id.tv_count_time);
        mCameraSwitch = (ImageView) findViewById(R.id.camera_switch);
        mCameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShortVideoRecorder.switchCamera();
            }
        });

        // The same minimum is the threshold in onSectionCountChanged for showing the concat button.
        mSectionProgressBar.setMinTime(Config.DEFAULT_MIN_RECORD_DURATION);
        // The progress bar's total comes from the record setting, so both use the same maximum
        // duration.
        mSectionProgressBar.setTotalTime(getApplicationContext(), recordSetting.getMaxRecordDuration());

        mCancelIvg = findViewById(R.id.iv_recorder_cancel);
        mCancelIvg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon and the back key open the same confirmation list.
                showWhiteListDialogFragment();
            }
        });

        mCancelBtn = (CheckedTextView) findViewById(R.id.record_cancel_btn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelVideoPart();
            }
        });

        mDeleteBtn = (CheckedTextView) findViewById(R.id.record_delete_btn);
        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteVideoPart();
            }
        });
    }

    /**
     * 收到指定的消息时关闭该页
     */
    @Override
    public void update(Observable arg0, Object arg1) {
        // Only non-null arguments are handled, and they are cast to Bundle, so the notifier must
        // send a Bundle carrying an int under "method".
        if (arg1 == null) {
            return;
        }
        int method = ((Bundle) arg1).getInt("method");
        MLog.i(TAG, "method = " + method);
        // Any of the three upload events closes this screen; every other method value is only
        // logged.
        if (EventType.OBSERVABLE_UPLOAD_VIDEO == method
                || EventType.OBSERVABLE_UPLOAD_SKILL_VIDEO == method
                || EventType.OBSERVABLE_WEB_UPLOAD_VIDEO == method) {
            finish();
        }
    }

    @Override
    public void onReady() {
        MLog.i(TAG, "onReady");
    }

    @Override
    public void onError(int code) {
        MLog.i(TAG, "onError code = " + code);
        MLog.i(TAG, "currentThread=" + Thread.currentThread().getId());
        final int finalCode = code;
        // The callback thread is logged and the dialog is posted to the UI thread, because a
        // dialog must be created and shown there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPermissionDialog(finalCode);
            }
        });

    }

    @Override
    public void onRecordStarted() {
        // Progress bar state follows the recorder: START while a section records and PAUSE once it
        // stops.
        mSectionProgressBar.setCurrentState(SectionProgressBar.State.START);
    }

    @Override
    public void onProgressUpdate(float v) {

    }

    @Override
    public void onRecordStopped() {
        mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
    }

    @Override
    public void onSectionRecording(long millisecond, long l1, int i) {

    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        MLog.i(TAG, "section increased incDuration: " + incDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        this.sectionCount = sectionCount;
        onSectionCountChanged(sectionCount, totalDuration);
        mSectionProgressBar.addBreakPointTime(totalDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        MLog.i(TAG, "section decreased decDuration: " + decDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        onSectionCountChanged(sectionCount, totalDuration);

        mSectionProgressBar.removeLastBreakPoint();
    }

    @Override
    public void onRecordCompleted() {
        MLog.i(TAG, "onRecordCompleted");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MLog.i(TAG, "isRecording:  " + isRecording);
                if (isRecording) {
                    mRecordBtn.consumeClick();
                }
                mShortVideoRecorder.concatSections(RecordActivity.this);
            }
        });
    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onManualFocusStart(boolean success) {
        MLog.i(TAG, "onManualFocusStart result: " + success);
        if (!success) {
            mFocusView.focusCancel();
            MLog.i(TAG, "manual focus not supported");
        } else {
            MLog.i(TAG, "manual focus begin success");
            FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) mFocusView.getLayoutParams();
            layout.leftMargin = mFocusViewX;
            layout.topMargin = mFocusViewY;
            mFocusView.setLayoutParams(layout);
            mFocusView.focus();
        }
    }

    @Override
    public void onManualFocusStop(boolean success) {
        MLog.i(TAG, "manual focus end result: " + success);
        if (success) {
            mFocusView.focusSuccess();
        } else {
            mFocusView.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        MLog.i(TAG, "manual focus canceled");
        mFocusView.focusCancel();
    }

    /**
     * Falls back in a fixed order: for 0 it tries back, then the third facing, then front; for any
     * other value it tries front, then the third facing, then back, returning the last choice
     * without checking that it exists.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId(int useFrontCamera) {
        PLCameraSetting.CAMERA_FACING_ID facingId;
        if (useFrontCamera == 0) {
            if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)) {
                facingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
                facingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            } else {
                facingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            }
        } else {
            if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
                facingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
                facingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            } else {
                facingId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            }
        }
        return facingId;
    }

    /**
     * Posted to the UI thread because it is called from recorder callbacks and changes views.
     * Cancel shows once there is at least one section; the beauty button hides once sections exist
     * unless built-in beauty is on, in which case it stays hidden.
     */
    private void onSectionCountChanged(final int count, final long totalTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCancelBtn.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                if (mBeautyInfo != null && mBeautyInfo.open_beauty == 1) {
                    record_beauty_btn.setVisibility(View.GONE);
                } else {
                    record_beauty_btn.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
                }
                // The concat button is made INVISIBLE rather than GONE so it keeps its layout
                // space; if the minimum were 3000 ms, a total of 2500 hides it and 3200 shows it.
                if (totalTime >= Config.DEFAULT_MIN_RECORD_DURATION) {
                    // Visibility is only set when it differs from the current value.
                    if (mConcatBtn.getVisibility() != View.VISIBLE) {
                        mConcatBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mConcatBtn.getVisibility() != View.INVISIBLE) {
                        mConcatBtn.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * On success the joined file goes to trimming with the flags read from the intent. Failure and
     * cancel log and dismiss any dialog shown by the concat button.
     */
    @Override
    public void onSaveVideoSuccess(final String filePath) {
        MLog.i(TAG, "onSaveVideoSuccess filePath: " + filePath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtil.dismissLoadingDialog();
                MLog.i(TAG, "-->onSaveVideoSuccess");
                // Passes RecordHelper.FROM_RECORD so the trimming screen receives this screen as
                // the source, along with the intent flags read in loadIntent.
                VideoTrimActivity.start(RecordActivity.this, filePath, mIsFromFace, mUpConfig, mIsFromSkill, RecordHelper.FROM_RECORD, hindBottom);
            }
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        // The error code is only logged; the user sees the dialog closed and can try joining
        // again.
        MLog.i(TAG, "拼接视频段失败: " + errorCode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtil.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        MLog.i(TAG, "onSaveVideoCanceled");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtil.dismissLoadingDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the music stream with the system volume UI and a sound, and both are
        // consumed; back is consumed too and opens the confirmation list instead of closing the
        // screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
            }
            return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
            }
            return true;

            case KeyEvent.KEYCODE_BACK: {
                showWhiteListDialogFragment();
            }
            return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void showWhiteListDialogFragment() {
        Bundle config = new Bundle();
        // The list holds one entry, so clicking any item finishes the screen, while cancelling
        // leaves everything as it is.
        final String[] mList = {getResources().getString(R.string.cancel_video)};
        config.putStringArray(WhiteListDialogFragment.EXTRA_LIST, mList);

        WhiteListDialogFragment dialog = WhiteListDialogFragment.createInstance(config);
        dialog.show(getSupportFragmentManager(), "tag");
        dialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                finish();
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * First step of removing a section: the last chip is marked with 1 and the delete button
     * replaces cancel, so a second tap on delete performs the removal.
     */
    private void cancelVideoPart() {
        mDeleteBtn.setChecked(true);
        mDeleteBtn.setVisibility(View.VISIBLE);
        mCancelBtn.setVisibility(View.GONE);
        mSectionProgressBar.markLastChip(1);
    }

    private void deleteVideoPart() {
        // The local count is lowered before the recorder deletes the section, so the cancel button
        // below reflects the state after deletion; the recorder then reports the change through
        // onSectionDecreased.
        sectionCount--;
        mDeleteBtn.setChecked(false);
        mDeleteBtn.setVisibility(View.GONE);
        mShortVideoRecorder.deleteLastSection();
        if (sectionCount < 1) {
            mCancelBtn.setVisibility(View.GONE);
        } else {
            mCancelBtn.setVisibility(View.VISIBLE);
        }
        // Marked with 2 after deletion, following the 1 set in cancelVideoPart.
        mSectionProgressBar.markLastChip(2);
    }

    private void updateRecordingBtns(boolean isRecording) {
        // While recording, the edit and camera-switch controls are hidden; after stopping, camera
        // switch returns and cancel shows only if sections remain. The beauty button is not shown
        // again here; onSectionCountChanged decides that.
        this.isRecording = isRecording;
        if (isRecording) {
            record_beauty_btn.setVisibility(View.INVISIBLE);
            mCancelBtn.setVisibility(View.GONE);
            mDeleteBtn.setVisibility(View.GONE);
            mCameraSwitch.setVisibility(View.INVISIBLE);
        } else {
            mCameraSwitch.setVisibility(View.VISIBLE);

            if (sectionCount < 1) {
                mCancelBtn.setVisibility(View.GONE);
            } else {
                mCancelBtn.setVisibility(View.VISIBLE);
            }
        }

        record_beauty_btn.setEnabled(!isRecording);
        // The activated state of the record button follows isRecording.
        mRecordBtn.setActivated(isRecording);
    }

    @Override
    public boolean isCountDown() {
        // A visible count label is taken as a countdown in progress; finishTimer hides it, so this
        // is false once recording starts or the countdown is cancelled.
        return mCountTextView.getVisibility() == View.VISIBLE;
    }

    /**
     * STAR_RECORD starts a section, possibly after a countdown; STOP_RECORD ends the current one.
     * Other values are ignored.
     */
    @Override
    public void record(int type) {
        if (type == ClickPressView.STAR_RECORD) {
            MLog.e("=======================STAR_RECORD============================");
            MLog.i("videoCacheDir = " + Config.VIDEO_STORAGE_DIR);
            MLog.i("videoFilepath = " + Config.RECORD_FILE_PATH);

            // Face recordings get a countdown before the first section only; every other press, or
            // any press in other modes, starts at once.
            if (mIsFromFace && !isNew) {
                isNew = true;
                showCountDown();
            } else {
                startRecord();
            }
        } else if (type == ClickPressView.STOP_RECORD) {
            MLog.e("=======================STOP_RECORD============================");
            mRecordBtn.setBackgroundResource(R.drawable.gerenzhuye_recording_icon);
            // Ending the section makes the recorder report the new count through
            // onSectionIncreased, which updates the progress bar and concat button.
            mShortVideoRecorder.endSection();
            updateRecordingBtns(false);
        }
    }

    void startRecord() {
        // Posted to the UI thread because the countdown calls it from a timer task as well as from
        // button presses.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBtn.setBackgroundResource(R.drawable.gerenzhuye_recording_suspend);
                mShortVideoRecorder.beginSection();
                updateRecordingBtns(true);
            }
        });
    }

    private int timeLength;
    Timer timer = new Timer();

    /**
     * The label starts at 5 and each tick lowers timeLength: 4, 3, 2, 1 are shown, 0 shows the
     * start text, and the sixth tick reaches -1, stops the timer and begins recording.
     */
    private void showCountDown() {
        mCountTextView.setVisibility(View.VISIBLE);
        mCountTextView.setText(String.valueOf(5));
        timeLength = 5;
        // 倒计时5秒
        if (timer == null) {
            timer = new Timer();
        }
        // First tick after one COUNT_SPACE_TIME, then one every COUNT_SPACE_TIME; the task hops to
        // the UI thread because it changes the label and may start recording.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MLog.i(TAG, "timeLength: " + timeLength);
                        timeLength--;
                        if (timeLength == 0) {
                            mCountTextView.setText("开始");
                        } else {
                            mCountTextView.setText(String.valueOf(timeLength));
                        }
                        if (timeLength < 0) {
                            finishTimer();
                            startRecord();
                        }
                    }
                });
            }
        }, Config.COUNT_SPACE_TIME, Config.COUNT_SPACE_TIME);
    }

    /**
     * Cancels and drops the timer so no further ticks run, then hides the label so isCountDown
     * turns false.
     */
    private void finishTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        mCountTextView.setText("");
        mCountTextView.setVisibility(View.GONE);
    }

    @Override
    public void cancelCountdown() {
        finishTimer();
        isNew = false;
    }

    private void showPermissionDialog(final int errorCode) {
        String msg = "在设置-应用-即刻约-权限中开启相机、录音权限，以正常使用录像功能";
        // Error code 4 selects the camera-only message and 5 the microphone-only one; any other
        // code keeps the combined camera and microphone message.
        switch (errorCode) {
            case 4:
                msg = "在设置-应用-即刻约-权限中开启相机权限，以正常使用拍照功能";
                break;
            case 5:
                msg = "在设置-应用-即刻约-权限中开启录音权限，以正常使用录音功能";
                break;
        }

        ConfirmDialog dialog = new ConfirmDialog(this);
        // The code is appended to the message so it is visible to the user.
        dialog.setMessage(msg + "[code = " + errorCode + "]");
        dialog.onlyShowOK();
        dialog.setLeftTitle("确定");
        // The only button dismisses the dialog and closes the screen, so recording cannot go on
        // after an error.
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();
                RecordActivity.this.finish();
            }
        });

        dialog.show();
    }
}
