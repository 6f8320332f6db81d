/*
 * A press-and-hold button that records a voice message through a pluggable RecordStrategy.
 * Pressing down with microphone permission readies and starts the recorder, shows a dialog and
 * starts a thread. About every 100 ms that thread adds to the elapsed time, samples amplitude and
 * posts to a main-thread Handler, which redraws the volume image or, near the limit, a countdown.
 * Sliding up cancels. Lifting the finger or reaching the limit stops everything and then either
 * deletes the file or hands its path and whole seconds to the VoiceRecorderCallback. Nothing
 * records until setAudioRecord supplies a strategy.
 */
package com.torlenor.xiaoju.chat.layout.recorder;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.XPermissions;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.ToastUtils;

import java.util.List;

/**
 * 语音按钮
 */
public class RecordButton extends AppCompatTextView {

    private static final int MIN_RECORD_TIME = 1; // 最短录音时间，单位秒
    private static final int RECORD_OFF = 0; // 不在录音
    private static final int RECORD_ON = 1; // 正在录音
    /**
     * Elapsed seconds after which the volume image gives way to a countdown of the remaining
     * seconds.
     */
    private static final int WARMING_TIME = 50;
    /**
     * Upper limit in seconds, used while no maximum has been set.
     */
    private static final int MAX_TIME = 60;
    /**
     * Pixel thresholds converted from dp in init. Upward travel beyond CANCEL_MOVE (55dp) cancels,
     * and travel back under CLICK_MOVE (30dp) restores; in between, the state stays as it was.
     */
    private int CLICK_MOVE = 0
            ;
    private int CANCEL_MOVE = 0;
    private Dialog mRecordDialog;
    /**
     * RECORD_ON from a successful start until release. The timing thread uses it as its loop
     * condition.
     */
    private int recordState;
    /**
     * Elapsed seconds, advanced by 0.1 on the timing thread and read on the main thread.
     */
    private float recodeTime;
    private float downY;
    /**
     * Latest amplitude reading, bucketed into seven volume images.
     */
    private int voiceValue;
    private ImageView dialogImg;
    private TextView tvCountDown;
    private boolean isCanceled;
    private TextView dialogTextView;
    /**
     * Dialog mode last drawn; -1 forces the next showVoiceDialog to redraw.
     */
    private int mLastFlag = -1;
    private RecordStrategy mAudioRecorder;
    private Context mContext;
    /**
     * Last countdown value shown, so the vibration fires once per new whole second.
     */
    private int mRemainingTime;
    /**
     * Zero means unset, which falls back to MAX_TIME and MIN_RECORD_TIME.
     */
    private int mMaxRecordTime;
    private int mMinRecordTime;
    /**
     * Set when the limit ends the take, so later moves and the lift are ignored.
     */
    private boolean isMaxTime;
    private Vibrator mVibrator;
    private VoiceRecorderCallback listener;
    private Thread mRecordThread;
    private Toast mWarnToast;


    public RecordButton(Context context) {
        super(context);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        recordState = RECORD_OFF;
        recodeTime = 0.0f;
        voiceValue = 0;
        isCanceled = false;
        CANCEL_MOVE = DensityUtil.dip2px(context, 55);
        CLICK_MOVE = DensityUtil.dip2px(context, 30);
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // 录音按钮的初始显示
        setText("按住 说话");
    }

    public void setAudioRecord(RecordStrategy audioRecord) {
        this.mAudioRecorder = audioRecord;
    }

    public void setRecordListener(VoiceRecorderCallback listener) {
        this.listener = listener;
    }

    /**
     * Builds the dialog lazily on first use and redraws only when the flag changes. 0 is the
     * normal recording prompt and any other value is the release-to-cancel prompt. show is called
     * every time.
     */
    private void showVoiceDialog(int flag) {
        if (mRecordDialog == null) {
            mRecordDialog = new Dialog(mContext, R.style.voice_dialog_style);
            mRecordDialog.setContentView(R.layout.dialog_voice_record);
            dialogImg = (ImageView) mRecordDialog.findViewById(R.id.record_dialog_img);
            tvCountDown = (TextView) mRecordDialog.findViewById(R.id.tv_count_down);
            dialogTextView = (TextView) mRecordDialog.findViewById(R.id.record_dialog_txt);
        }

        if (flag != mLastFlag) {
            switch (flag) {
                case 0: // 手指未离开按钮
                    dialogImg.setImageResource(R.drawable.chat_recording_volume1);
                    dialogTextView.setText("手指上划 取消发送");
                    setText("松开 结束");
                    break;
                default:
                    dialogImg.setImageResource(R.drawable.chat_recording_cancel);
                    dialogTextView.setText("松开手指 取消发送");
                    setText("松开手指 取消发送");
                    break;
            }
            mLastFlag = flag;
        }

        mRecordDialog.show();
    }

    /**
     * Reuses one Toast and cancels the previous showing before attaching a fresh warning view, so
     * repeated short takes don't queue up toasts.
     */
    private void showWarnToast() {
        if (mWarnToast == null) {
            mWarnToast = new Toast(mContext);
        } else {
            mWarnToast.cancel();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_toast_warn, null);
        mWarnToast.setView(view);
        mWarnToast.setDuration(Toast.LENGTH_SHORT);
        mWarnToast.setGravity(Gravity.CENTER, 0, 0);
        mWarnToast.show();
    }

    /**
     * Created on the thread that builds the view, normally the main thread, so setDialogImage
     * touches views there rather than on the timing thread.
     */
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setDialogImage();
        }
    };

    /**
     * 录音计时线程
     */
    private void callRecordTimeThread() {
        // A new thread starts for each take, and the interrupt in release targets the most recent
        // one.
        mRecordThread = new Thread(recordThread);
        mRecordThread.start();
    }

    /**
     * 获取话筒音量的线程
     */
    private Runnable recordThread = new Runnable() {

        @Override
        public void run() {

            recodeTime = 0.0f;
            // The loop ends once release sets RECORD_OFF. The interrupt alone doesn't end it,
            // because sleep's InterruptedException clears the flag and is swallowed.
            while (recordState == RECORD_ON && !mRecordThread.isInterrupted()) {
                try {
                    Thread.sleep(100);// 休眠0.1秒
                    recodeTime += 0.1;// 计时累加
                    // While the take is cancelled, time still advances, but no amplitude is read
                    // and no redraw is posted, so the dialog keeps the cancel image.
                    if (!isCanceled) {
                        voiceValue = (int) mAudioRecorder.getAmplitude();
                        recordHandler.sendEmptyMessage(1);//通知
                    }
                } catch (InterruptedException e) {
                }
            }
        }

    };

    private void setDialogImage() {
        // Reaching the limit finishes the take here, once, as if the finger had lifted.
        if (recodeTime >= getMaxRecordTime()) {
            if (!isMaxTime) {
                isMaxTime = true;
                recordWhenUp();
            }
        } else if (recodeTime >= WARMING_TIME) {
            if (tvCountDown.getVisibility() == GONE)
                tvCountDown.setVisibility(VISIBLE);
            if (dialogImg.getVisibility() == VISIBLE)
                dialogImg.setVisibility(GONE);
            int countdown = getMaxRecordTime() - ((int) recodeTime);
            tvCountDown.setText(String.valueOf(countdown));

            if (mRemainingTime != countdown) {
                if (mVibrator != null) {
                    mVibrator.vibrate(50);
                }

                mRemainingTime = countdown;
            }
        } else {
            if (tvCountDown.getVisibility() == VISIBLE)
                tvCountDown.setVisibility(GONE);
            if (dialogImg.getVisibility() == GONE)
                dialogImg.setVisibility(VISIBLE);
            MLog.d("VoiceValue", voiceValue);
            // Buckets the amplitude into seven images: below 5, 10, 20, 30, 40 or 50, and 50 or
            // more.
            if (voiceValue < 5) {
                dialogImg.setImageResource(R.drawable.chat_recording_volume1);
            } else if (voiceValue < 10) {
                dialogImg.setImageResource(R.drawable.chat_recording_volume2);
            } else if (voiceValue < 20) {
                dialogImg.setImageResource(R.drawable.chat_recording_volume3);
            } else if (voiceValue < 30) {
                dialogImg.setImageResource(R.drawable.chat_recording_volume4);
            } else if (voiceValue < 40) {
                dialogImg.setImageResource(R.drawable.chat_recording_volume5);
            } else if (voiceValue < 50) {
                dialogImg.setImageResource(R.drawable.chat_recording_volume6);
            } else {
                dialogImg.setImageResource(R.drawable.chat_recording_volume7);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without permission, this press only makes the request and records nothing. The
                // user presses again after granting.
                if (XPermissions.isHasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                    startRecord(event);
                    startRecord(event);
                } else {
                    XPermissions.with((Activity) mContext)
                            .constantRequest()
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {

                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // quick marks a permanent denial, as the toast says, so the
                                    // user is sent to the permission settings.
                                    if (quick) {
                                        ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                        XPermissions.gotoPermissionSettings(mContext);
                                    } else {
                                        ToastUtils.showToast("获取权限失败");
                                    }
                                }
                            });
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the limit has ended the take, moves are not consumed.
                if (isMaxTime)
                    return false;

                float moveY = event.getY();
                // Distances are measured from downY, the y at press, so upward motion makes downY
                // - moveY positive.
                if ((downY - moveY) > CANCEL_MOVE && recordState == RECORD_ON) { // 上滑取消
                    isCanceled = true;
                    showVoiceDialog(1);
                }
                if ((downY - moveY) < CLICK_MOVE && recordState == RECORD_ON) { // 滑回恢复
                    isCanceled = false;
                    showVoiceDialog(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The pressed background is restored even when the limit has already ended the
                // take.
                setBackgroundResource(R.drawable.chat_speak_btn_normal);
                if (isMaxTime)
                    return false;

                // Only an active take is finished. release switches recordState off, so a take
                // finishes at most once.
                if (recordState == RECORD_ON) {
                    recordWhenUp();
                }

                break;
        }
        return true;
    }

    private int getMinRecordTime() {
        // With no setter call the minimum is 1 second.
        return mMinRecordTime == 0 ? MIN_RECORD_TIME : mMinRecordTime;
    }

    public void setMinRecordTime(int mMinRecordTime) {
        this.mMinRecordTime = mMinRecordTime;
    }

    private int getMaxRecordTime() {
        return mMaxRecordTime == 0 ? MAX_TIME : mMaxRecordTime;
    }

    public void setMaxRecordTime(int mMaxRecordTime) {
        this.mMaxRecordTime = mMaxRecordTime;
    }

    /**
     * Stops first so the file is closed before it is deleted or reported. Cancelling takes
     * precedence over length. A take shorter than the minimum warns and deletes. Otherwise the
     * callback gets the path and the time truncated to whole seconds, so 3.9 s becomes 3.
     */
    private void recordWhenUp() {
        release();
        if (isCanceled) {
            mAudioRecorder.deleteOldFile();
        } else if (recodeTime < getMinRecordTime()) {
            showWarnToast();
            mAudioRecorder.deleteOldFile();
        } else {
            if (listener != null)
                listener.onVoiceRecordComplete(mAudioRecorder.getFilePath(), (int) recodeTime);
        }
    }

    /**
     * Turns recordState off so the timing loop exits. It also dismisses the dialog, stops the
     * recorder and restores the idle label.
     */
    private void release() {
        recordState = RECORD_OFF;
        if (mRecordDialog != null && mRecordDialog.isShowing()) {
            mRecordDialog.dismiss();
        }
        mAudioRecorder.stop();
        if (mRecordThread != null) {
            mRecordThread.interrupt();
        }
        voiceValue = 0;
        setText("按住 说话");
    }

    /**
     * Per-press flags reset on every call, but the recorder starts only when no take is running.
     */
    private void startRecord(MotionEvent event) {
        setBackgroundResource(R.drawable.chat_speak_btn_pressed);
        isMaxTime = false;
        isCanceled = false;
        mLastFlag = -1;
        if (recordState != RECORD_ON) {
            downY = event.getY();
            if (mAudioRecorder != null) {
                // If ready or start throws, recordState stays off, so no dialog or timer appears
                // and the lift does nothing.
                try {
                    mAudioRecorder.ready();
                    mAudioRecorder.start();
                    recordState = RECORD_ON;
                    showVoiceDialog(0);
                    callRecordTimeThread();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
