/*
 * A modal dialog that starts recording in its constructor through its own CustomRecordStrategy. It
 * stays up until the user taps complete or close, or the maximum time passes. A background thread
 * advances the time about every 100 ms and posts to a main-thread Handler, which updates the
 * elapsed-time label and volume image and ends the take at the limit. Finishing stops the
 * recorder, then deletes the file or reports its path and whole seconds to the
 * VoiceRecorderCallback, and finally dismisses the dialog.
 */
package com.torlenor.xiaoju.chat.layout.recorder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.web.model.WebVoiceEntity;

public class WebVoiceDialog extends Dialog implements View.OnClickListener{
    private static final int MIN_RECORD_TIME = 1; // 最短录音时间，单位秒
    private static final int MAX_TIME = 60;
    private static final int RECORD_OFF = 0; // 不在录音
    private static final int RECORD_ON = 1; // 正在录音
    private int recordState = RECORD_OFF;
    /**
     * Also set when starting fails, so a later complete only deletes the file.
     */
    public boolean isCanceled = false;
    private float recordTime = 0.0f;
    private int voiceValue = 0;
    private ImageView dialogImg;
    private TextView recordTimeTxt;
    private RecordStrategy mAudioRecorder;
    private TextView recordCompleteTxt;
    private FrameLayout recordVoiceClose;
    private VoiceRecorderCallback listener;
    private Thread mRecordThread;
    /**
     * Zero, whether unset or supplied by config, means the defaults of 60 and 1 second.
     */
    private int mMaxRecordTime;
    private int mMinRecordTime;

    public WebVoiceDialog(Context context) {
        super(context, R.style.voice_dialog_style);
        setContentView(R.layout.vdb_web_voice_record);
        dialogImg = (ImageView) findViewById(R.id.record_dialog_img);
        recordTimeTxt = (TextView) findViewById(R.id.record_time_txt);
        recordCompleteTxt = (TextView) findViewById(R.id.record_complete_txt);
        recordCompleteTxt.setOnClickListener(this);
        recordVoiceClose = (FrameLayout) findViewById(R.id.record_voice_close);
        recordVoiceClose.setOnClickListener(this);
        // Back presses and outside taps don't close it, so the two buttons and the time limit are
        // its built-in exits.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Recording starts before a listener or config can be set. The limits are read on each
        // tick, and the listener only at the end.
        initVoiceView();
    }

    public void setRecordListener(VoiceRecorderCallback listener) {
        this.listener = listener;
    }

    public void setConfig(WebVoiceEntity config) {
        if(config != null) {
            mMaxRecordTime = config.maxTime;
            mMinRecordTime = config.minTime;
        }
    }

    public void initVoiceView() {

        if (mAudioRecorder == null) {
            mAudioRecorder = new CustomRecordStrategy();
        }

        // On failure recordState stays off and the take is marked cancelled. Only a
        // RuntimeException prompts the user to check recording permission.
        try {
            mAudioRecorder.ready();
            mAudioRecorder.start();
            recordState = RECORD_ON;
            callRecordTimeThread();
        } catch (Exception e) {
            isCanceled = true;
            if (e instanceof RuntimeException) {
                ToastUtils.showToast("请检查是否有录音权限");
            }
        }
    }
    /**
     * 录音计时线程
     */
    private void callRecordTimeThread() {
        mRecordThread =  new Thread(recordThread);
        mRecordThread.start();
    }

    /**
     * 获取话筒音量的线程
     */
    private Runnable recordThread = new Runnable() {

        @Override
        public void run() {

            recordTime = 0.0f;
            // The loop ends through recordState. An interrupt during sleep is caught and logged,
            // and the loop then rechecks the state.
            while (recordState == RECORD_ON && !mRecordThread.isInterrupted()) {
                try {
                    Thread.sleep(100);// 休眠0.1秒
                    recordTime += 0.1;// 计时累加
                    // Close sets isCanceled just before finishing, so no further redraws are
                    // posted for that take.
                    if (!isCanceled) {
                        voiceValue = (int) mAudioRecorder.getAmplitude();
                        recordHandler.sendEmptyMessage(1);//通知
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    };

    private int getMinRecordTime() {
        return mMinRecordTime == 0 ? MIN_RECORD_TIME : mMinRecordTime;
    }

    private int getMaxRecordTime() {
        return mMaxRecordTime == 0 ? MAX_TIME : mMaxRecordTime;
    }

    // 用于显示音量
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshVolumnBar();
        }
    };

    public void refreshVolumnBar() {
        MLog.d("recordTime : " + recordTime);
        MLog.d("getMinRecordTime()" + getMinRecordTime());
        // At the limit the take ends here, but the label and image below still update for this
        // tick.
        if (recordTime >= getMaxRecordTime()) {
            recordCompleted();
        }
        // The cast applies before the multiply, so the label moves in whole seconds: 12.7 s
        // becomes 12000 ms.
        recordTimeTxt.setText(TimeHelper.getTimeMinute((int) recordTime * 1000));
        MLog.d("VoiceValue", voiceValue);
        MLog.d("VoiceValue", voiceValue);
        // Same seven volume buckets as the record button: below 5, 10, 20, 30, 40 or 50, and 50 or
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

    @Override
    public void onClick(View view) {
        // Complete keeps isCanceled as it is, while close forces the file to be discarded.
        if(view.getId()==R.id.record_complete_txt){
            recordCompleted();
        }else if(view.getId()==R.id.record_voice_close){
            isCanceled = true;
            recordCompleted();
        }
    }


    /**
     * release runs first, so the recorder is stopped and recordState is RECORD_OFF before the
     * branch. With a 1 s minimum, 0.8 s warns and deletes, while 5.3 s reports 5 seconds.
     */
    private void recordCompleted() {
        release();
        if (isCanceled) {
            mAudioRecorder.deleteOldFile();
        } else if (recordTime < getMinRecordTime()) {

            ToastUtils.showToast(R.string.record_time_short);
            mAudioRecorder.deleteOldFile();
        } else {

            if (recordState == RECORD_OFF) {
                if (listener != null)
                    listener.onVoiceRecordComplete(mAudioRecorder.getFilePath(), (int) recordTime);
            }
        }
        // The dialog closes whatever the outcome, including a cancelled or too-short take.
        dismiss();
    }

    /**
     * Clears mRecordThread after interrupting it, so a second completion has no thread to
     * interrupt.
     */
    private void release() {
        recordState = RECORD_OFF;
        mAudioRecorder.stop();
        if (mRecordThread != null) {
            mRecordThread.interrupt();
            mRecordThread = null;
        }
        voiceValue = 0;
    }
}
