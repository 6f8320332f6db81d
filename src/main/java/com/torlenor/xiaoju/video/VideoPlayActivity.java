/*
 * Plays one video whose path arrives in the launching intent's extras, set by either static start
 * overload and read back in onCreate under the same keys. onCreate makes the window full screen,
 * registers a headset and Bluetooth receiver, and configures the player view. It then starts
 * playback, or shows a confirm dialog that closes the screen when the path is null or empty. The
 * lifecycle callbacks forward resume, pause and destroy to the player view, and onDestroy also
 * unregisters the receiver registered in onCreate. Volume keys are handled here so they always
 * adjust the media stream.
 */
package com.torlenor.xiaoju.video;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.HeadsetPlugReceiver;
import com.torlenor.xiaoju.dialog.ConfirmDialog;

/**
 * 类描述：视频播放
 */
public class VideoPlayActivity extends VideoBasicAct {

    private static final String TAG = "VideoPlayActivity";

    private VideoPlayerView mPlayerView;
    private String mVideoPath;
    /**
     * Defaults to true, and onCreate overwrites it from the intent, where a missing extra also
     * yields true.
     */
    private boolean mIsFullScreen = true;

    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * Guards both registration and unregistration, so the receiver is registered at most once and
     * unregistered only while registered.
     */
    private boolean mReceiverTag = false;

    /**
     * Leaves the full-screen extra unset, so onCreate falls back to true and the player goes
     * through onClickSwitchScreen before starting.
     */
    public static void start(Context context, String videoPath, boolean isHideProgress) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", videoPath);
        bundle.putBoolean("EXTRA_HIDE_PROGRESS",isHideProgress);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void start(Context context, String videoPath, boolean isHideProgress, boolean isFullScreen) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", videoPath);
        bundle.putBoolean("EXTRA_HIDE_PROGRESS",isHideProgress);
        // The key spelling must match the one read in onCreate exactly, otherwise the flag is
        // ignored and the default true applies.
        bundle.putBoolean("EXTRA_KEY_VIDEO_FULLSRCCEN",isFullScreen);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar and then lets the window extend beyond the screen decoration
        // limits.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_play);

        registerHeadsetPlugReceiver();

        mPlayerView = (VideoPlayerView) findViewById(R.id.common_video_player_view);
        boolean isHideProgress = getIntent().getBooleanExtra("EXTRA_HIDE_PROGRESS",false);
        mPlayerView.setIsHideBottomLayout(isHideProgress);
        mPlayerView.setOnFullScreenClickListener(this);
        mVideoPath = getIntent().getStringExtra("path");
        mIsFullScreen = getIntent().getBooleanExtra("EXTRA_KEY_VIDEO_FULLSRCCEN",true);
        MLog.i("mVideoPath = " + mVideoPath);

        // TextUtils.isEmpty treats both null and "" as empty, so a missing path extra also ends in
        // the error dialog and playback never starts.
        if (!TextUtils.isEmpty(mVideoPath)) {
            MLog.i("mIsFullScreen=" + mIsFullScreen);
            // When full screen is false the player starts directly; otherwise onClickSwitchScreen
            // is applied on the chained result before start.
            if (!mIsFullScreen) {
                mPlayerView.setPlayerPath(mVideoPath).start();
            } else {
                mPlayerView.setPlayerPath(mVideoPath).onClickSwitchScreen().start();
            }
        } else {
            showDialog("播放路径出错，请重试");
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void registerHeadsetPlugReceiver() {
        if (!mReceiverTag) {
            headsetPlugReceiver = new HeadsetPlugReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(headsetPlugReceiver, intentFilter);
            mReceiverTag = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlayerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        MLog.e("VideoPlayerView", "activity onDestroy");
        mPlayerView.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // hence the flag check; clearing the flag keeps a second call from unregistering again.
        if (headsetPlugReceiver != null && mReceiverTag) {
            unregisterReceiver(headsetPlugReceiver);
            mReceiverTag = false;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed by returning true and applied to STREAM_MUSIC with the system
        // volume UI and a feedback sound; every other key goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager audioManager1 = (AudioManager) getSystemService(AUDIO_SERVICE);
                audioManager1.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager audioManager2 = (AudioManager) getSystemService(AUDIO_SERVICE);
                audioManager2.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animation resources disables the transition when the screen
        // closes.
        overridePendingTransition(0,0);
    }

    private void showDialog(String msg) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(msg);
        dialog.setLeftTitle("确认");
        dialog.onlyShowOK();
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // The dialog's only button closes the activity, since without a path there is
                // nothing to play.
                VideoPlayActivity.this.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
