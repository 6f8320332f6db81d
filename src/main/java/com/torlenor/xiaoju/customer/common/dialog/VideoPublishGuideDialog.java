/*
 * Shows a full-screen dialog that plays the video at the given path as soon as it is created.
 * Progress callbacks from the player update the time labels and the progress bar. Tapping the
 * video shows the bottom controls for three seconds. The back icon and playback completion both
 * stop the player and dismiss the dialog, and onStop stops the player as well.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.video.VideoPlayerView;

/**
 * 视频录制规范说明
 */

public class VideoPublishGuideDialog extends Dialog implements VideoPlayerView.OnVideoCompletionListener {
    private TextView mCurrentTimeTv;
    private TextView mTotalTimeTv;
    private ProgressBar mProgressBar;
    private ImageView mBackIvg;
    private View mVideoView;
    private View mBottomView;
    private VideoPlayerView mVideoPlayerView;
    private String videoPath;

    public VideoPublishGuideDialog(Context context, String videoPath) {
        // The style comes from resources; onCreate also forces the window to full width and
        // height.
        super(context, R.style.video_fullScreen_dialog);
        this.videoPath = videoPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_for_video);
        // Back presses and outside touches cannot close it, so the back icon and playback
        // completion are the ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.anim_dialog);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }
        mProgressBar = findViewById(R.id.progress_bar);
        mCurrentTimeTv = findViewById(R.id.tv_current_time);
        mTotalTimeTv = findViewById(R.id.tv_total_time);
        mBackIvg = findViewById(R.id.iv_back);
        mBottomView = findViewById(R.id.ll_bottom);
        // The controls stay hidden until the video area is tapped.
        mBottomView.setVisibility(View.INVISIBLE);
        mVideoPlayerView = findViewById(R.id.video_player_dialog_view);
        mVideoPlayerView.setOnCurrentProgressChange(new VideoPlayerView.OnCurrentProgressChange() {
            @Override
            public void onCurrentProgressChange(int process, String current) {
                // Total time is re-read on every progress tick, and process goes straight into the
                // progress bar.
                mTotalTimeTv.setText(mVideoPlayerView.getTotalTime());
                mCurrentTimeTv.setText(current);
                mProgressBar.setProgress(process);
            }

            @Override
            public void onCurrentPlayPosition(int playPosition, int seekToProcess) {

            }
        });
        mVideoView = findViewById(R.id.video_player_dialog_all_view);
        mBackIvg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnVideoCompletionListener();
            }
        });
        // Playback starts at creation, with this dialog registered to receive the completion
        // callback.
        mVideoPlayerView.setPlayerPath(videoPath).setOnVideoCompletionListener(this).start();
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomView.setVisibility(View.VISIBLE);
                // The Handler is bound to the thread handling the click and hides the controls
                // 3000 ms after each tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBottomView.setVisibility(View.INVISIBLE);
                    }
                }, 3000);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback whenever the dialog stops, including after dismiss().
        if (mVideoPlayerView != null) {
            mVideoPlayerView.stop();
        }
    }

    @Override
    public void doOnVideoCompletionListener() {
        // Shared by the back icon and the player's completion callback: stop the player, then
        // dismiss.
        if (mVideoPlayerView != null) {
            mVideoPlayerView.stop();
        }
        dismiss();
    }
}
