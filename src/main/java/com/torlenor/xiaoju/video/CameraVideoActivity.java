/*
 * Plays back a recorded video whose path and duration arrive as intent extras, looping it until
 * the page closes. Playback follows the lifecycle: it starts in onResume, pauses in onPause and is
 * stopped in onDestroy. A tap on the video toggles pause and resume, and the play icon shows only
 * while paused. Cancel deletes the video storage directory and goes back. Confirm posts a close
 * event, then a result Bundle carrying the path and duration on the RxBus.
 */
package com.torlenor.xiaoju.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.video.util.Config;
import com.torlenor.xiaoju.video.view.FullScreenVideoView;

import io.reactivex.functions.Consumer;

public class CameraVideoActivity extends VideoBasicAct implements FullScreenVideoView.OnTouchEventListener, MediaPlayer.OnCompletionListener {

    private FullScreenVideoView mPreviewView;
    private ImageView mRecordPlay;
    private ImageView ivCancel;
    private ImageView ivUseImage;


    private String filePath;
    private long durationTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_video);

        mPreviewView = findViewById(R.id.trim_video_view);
        mRecordPlay = findViewById(R.id.trim_record_play);
        ivCancel = findViewById(R.id.iv_cancel);
        ivUseImage = findViewById(R.id.iv_use_image);

        Intent intent = getIntent();
        filePath = intent.getStringExtra("filePath");
        // Duration defaults to 0 when the extra is absent and is passed through unchanged in the
        // result Bundle.
        durationTime = intent.getLongExtra("durationTime", 0);
        MLog.i("filePath = " + filePath);
        MLog.i("durationTime = " + durationTime);

        mPreviewView.setVideoPath(filePath);
        mPreviewView.setOnTouchEventListener(this);
        // Registering this activity for completion is what makes playback loop, because
        // onCompletion restarts it.
        mPreviewView.setOnCompletionListener(this);

        RxView.clicks(ivCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Removes the storage directory as a whole, not only the file at filePath, before
                // going back.
                FileUtils.deleteFolderFile(Config.VIDEO_STORAGE_DIR);
                onBackPressed();
            }
        });

        RxView.clicks(ivUseImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //先关闭相机回到拍摄视频界面
                RxBus.get().post(EventType.PUBLISH_STATUS_CAMERA_CLOSE_CODE, new Bundle());
                // finish only schedules the close, so the result post below still runs, and
                // listeners see the close event before the result event.
                finish();

                //触发回调
                Bundle bundle = new Bundle();
                bundle.putString("filePath", filePath);
                bundle.putLong("durationTime", durationTime);
                RxBus.get().post(EventType.PUBLISH_STATUS_CAMERA_VIDEO_CODE, bundle);
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mPreviewView != null) {
            MLog.i("isPlaying = " + mPreviewView.isPlaying());
            // Starts on every resume, including the first, so onCreate issues no separate start;
            // the play icon is left as it is.
            mPreviewView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPreviewView != null) {
            mPreviewView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPreviewView != null) {
            mPreviewView.stopPlayback();
        }
        super.onDestroy();
    }


    @Override
    public boolean onClick() {
        if (mPreviewView != null) {
            // Branches on the current state: pausing shows the play icon and resuming hides it;
            // the method returns true in every case.
            if (mPreviewView.isPlaying()) {
                mPreviewView.pause();
                mRecordPlay.setVisibility(View.VISIBLE);
            } else {
                mPreviewView.start();
                mRecordPlay.setVisibility(View.GONE);
            }
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MLog.i("=================onCompletion===============");
        //循环播放
        if (mPreviewView != null)
            mPreviewView.start();
    }
}
