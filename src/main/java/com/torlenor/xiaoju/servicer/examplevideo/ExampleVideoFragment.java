/*
 * Plays one video full screen, with a custom progress bar and elapsed and total time labels. When
 * playback ends it leaves this page and, if a jump path was given, opens that path in a web page.
 * Both paths come from the arguments bundle; onActivityCreated reads it again because fields set
 * in newInstance are lost when the system recreates the fragment from its saved arguments. The
 * player's resume, pause and destroy follow the fragment's own lifecycle, and onDestroy undoes the
 * full-screen mode set during setup.
 */
package com.torlenor.xiaoju.servicer.examplevideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BasePageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.video.VideoPlayerView;

import io.reactivex.functions.Consumer;

public class ExampleVideoFragment extends BasePageFragment {

    private VideoPlayerView mVideoPlayerView;
    private ProgressBar mProgressBar;
    private TextView mCurrentTimeTv,mTotalTimeTv;
    private String videoPath;
    private String jumpToPath;
    private ImageView mBackIvg;

    /**
     * Both values are kept as fragment arguments and read into fields. A missing key
     * leaves the field null, and args itself must not be null.
     */
    public static ExampleVideoFragment newInstance(Bundle args) {
        ExampleVideoFragment fragment = new ExampleVideoFragment();
        fragment.setArguments(args);
        fragment.videoPath = args.getString("VIDEO_PATH");
        fragment.jumpToPath = args.getString("JUMP_TO_PATH");
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            videoPath = args.getString("VIDEO_PATH");
            jumpToPath = args.getString("JUMP_TO_PATH");
        }
        // Turned on before the views are set up; onDestroy calls clearFullscreen to undo it.
        mPageFragmentHost.showFullscreen();
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mCurrentTimeTv = (TextView) findViewById(R.id.tv_current_time);
        mTotalTimeTv = (TextView) findViewById(R.id.tv_total_time);
        mVideoPlayerView = (VideoPlayerView) findViewById(R.id.common_video_player_view);
        mBackIvg = (ImageView) findViewById(R.id.iv_back);

        // The bar is the display width less 150dp, for example 1080px minus 450px at density 3,
        // giving 630px. It is 6dp high and passes 17 as the LinearLayout weight.
        int mWidth = DensityUtil.getDisplayWidth(getContext()) - DensityUtil.dipToPixels(getContext(),150);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(mWidth, DensityUtil.dip2px(getContext(), 6), 17);
        mLayoutParams.gravity = Gravity.CENTER;
        mProgressBar.setLayoutParams(mLayoutParams);

        // Playback starts here, before the progress and completion listeners below are attached.
        mVideoPlayerView.setPlayerPath(videoPath).start();
        mVideoPlayerView.setOnCurrentProgressChange(new VideoPlayerView.OnCurrentProgressChange() {
            @Override
            public void onCurrentProgressChange(int progress,String timeStr) {
                // The total time is set again on every progress tick, not once, so the label shows
                // whatever the player reports at that moment.
                mTotalTimeTv.setText(mVideoPlayerView.getTotalTime());
                mCurrentTimeTv.setText(timeStr);
                mProgressBar.setProgress(progress);
            }

            @Override
            public void onCurrentPlayPosition(int currentPosition, int totalDuration) {

            }
        });

        mVideoPlayerView.setOnVideoCompletionListener(new VideoPlayerView.OnVideoCompletionListener() {
            @Override
            public void doOnVideoCompletionListener() {
                // Leaves the video page first, then opens jumpToPath only when it is non-empty;
                // null and "" both skip the web page.
                Navigator.goBack();
                if(!TextUtils.isEmpty(jumpToPath)){
                    Navigator.goToWebFragment(jumpToPath);
                }
            }
        });
        mVideoPlayerView.isShowCenterPlayerBtn(false);

        // Leaving with the back icon skips the completion handler, so the jump path is not opened.
        RxView.clicks(mBackIvg, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goBack();
            }
        });
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(false);
        mPageFragmentHost.setActionBarTitle("");
        mPageFragmentHost.displayActionBarBack(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayerView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoPlayerView.onDestroy();
        // The host is checked for null here before full-screen mode is cleared.
        if(mPageFragmentHost != null){
            mPageFragmentHost.clearFullscreen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayerView.onPause();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_example_video;
    }
}
