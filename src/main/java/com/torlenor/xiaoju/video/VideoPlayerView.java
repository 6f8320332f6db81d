/*
 * Wraps a VideoView in a self-built overlay. Children are added video first, then cover, play
 * button and bottom bar, so each later one draws above the earlier ones. The source is handed to
 * the VideoView only on the first start() after setPlayerPath, tracked by mPathSet; volume, total
 * time and progress wait for onPrepared. A main-thread Runnable reports progress every 500 ms
 * while playing and stops itself otherwise, so every path that starts playback posts it again.
 * Callers set the path and listeners, call start(), and forward the page's onPause, onResume and
 * onDestroy.
 */
package com.torlenor.xiaoju.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;

import java.util.Locale;

/**
 * A video player: a VideoView under a cover image, a centre play button and a bottom bar with the
 * progress and the times. Remote videos stream through the VideoCacheManager proxy. Listeners hear
 * when playback starts, its progress (0-100 and "mm:ss") and its end.
 */
public class VideoPlayerView extends FrameLayout {

    /**
     * Half a second between progress reports, so the bar and the mm:ss labels only change this
     * often.
     */
    private static final int PROGRESS_INTERVAL_MS = 500;

    public interface OnStartListener {
        void onStartListener();
    }

    public interface OnCurrentProgressChange {
        /**
         * @param progress    0-100
         * @param currentTime the position played, "mm:ss"
         */
        void onCurrentProgressChange(int progress, String currentTime);

        /**
         * @param position the position played, ms
         * @param total    the duration, ms
         */
        void onCurrentPlayPosition(int position, int total);
    }

    public interface OnVideoCompletionListener {
        void doOnVideoCompletionListener();
    }

    private final VideoView mVideoView;
    private final SimpleDraweeView mCoverView;
    private final ImageView mCenterPlayBtn;
    private final LinearLayout mBottomBar;
    private final ProgressBar mProgressBar;
    private final TextView mCurrentTimeTv;
    private final TextView mTotalTimeTv;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Captured in onPrepared and used only for volume. It is null before preparation, after
     * onDestroy, and once setVolume has thrown.
     */
    private MediaPlayer mMediaPlayer;
    private String mPath;
    /**
     * True once mPath has been given to the VideoView. A new path or onDestroy clears it, so the
     * next start loads the source again.
     */
    private boolean mPathSet;
    private boolean mMute;
    private boolean mShowCenterBtn = true;
    private boolean mShowBottomBar = true;
    /**
     * Set only when onPause stopped a playing video, so onResume doesn't start a video the user
     * had paused.
     */
    private boolean mPausedByLifecycle;
    /**
     * Makes OnStartListener fire once per path; stop() and onDestroy re-arm it.
     */
    private boolean mStartReported;
    private Activity mActivity;

    private OnStartListener mOnStartListener;
    private OnCurrentProgressChange mOnCurrentProgressChange;
    private OnVideoCompletionListener mOnVideoCompletionListener;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            // The task reposts only while playing, so pausing, completion or an error end the loop
            // without extra bookkeeping.
            if (mVideoView.isPlaying()) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        mVideoView = new VideoView(context);
        // The height wraps the video until setScaleType makes it fill the view.
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mCoverView = new SimpleDraweeView(context);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mCenterPlayBtn = new ImageView(context);
        mCenterPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        addView(mCenterPlayBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mBottomBar = new LinearLayout(context);
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mBottomBar.setBackgroundColor(0x66000000);
        mCurrentTimeTv = newTimeView(context);
        mTotalTimeTv = newTimeView(context);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mBottomBar.addView(mCurrentTimeTv);
        mBottomBar.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBottomBar.addView(mTotalTimeTv);
        addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Hidden until start() loads a source, since there is no progress to show before that.
        mBottomBar.setVisibility(GONE);

        mCenterPlayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer = mp;
                // Volume and duration can only be applied once the MediaPlayer exists, so a mute
                // set earlier takes effect here.
                applyVolume();
                mTotalTimeTv.setText(getTotalTime());
                mHandler.removeCallbacks(mProgressTask);
                // A start() before preparation finds isPlaying false, so its task stops after one
                // report; the loop is restarted here. Removing it first keeps only one loop
                // running.
                mHandler.post(mProgressTask);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.removeCallbacks(mProgressTask);
                // A last report shows the final position before the play button returns.
                reportProgress();
                showPaused();
                if (mOnVideoCompletionListener != null) {
                    mOnVideoCompletionListener.doOnVideoCompletionListener();
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mHandler.removeCallbacks(mProgressTask);
                showPaused();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and doesn't call the completion listener.
                return true;
            }
        });
    }

    private static TextView newTimeView(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        // Padding is in pixels.
        tv.setPadding(12, 6, 12, 6);
        tv.setText(formatTime(0));
        return tv;
    }

    /**
     * Sets the video to play: a file path or an http(s) url (streamed through the cache proxy).
     */
    public VideoPlayerView setPlayerPath(String path) {
        // Setting the same path again keeps the loaded source and position; a different path takes
        // effect at the next start(), not at once.
        if (!TextUtils.equals(mPath, path)) {
            mPath = path;
            mPathSet = false;
            mStartReported = false;
        }
        return this;
    }

    /**
     * Shows this image until the video plays.
     */
    public VideoPlayerView setCoverView(String url) {
        if (!TextUtils.isEmpty(url)) {
            Phoenix.with(mCoverView).load(url);
        }
        // The cover becomes visible even when url is empty.
        mCoverView.setVisibility(VISIBLE);
        return this;
    }

    public VideoPlayerView setOnVideoCompletionListener(OnVideoCompletionListener listener) {
        mOnVideoCompletionListener = listener;
        return this;
    }

    public void setOnStartListener(OnStartListener listener) {
        mOnStartListener = listener;
    }

    public void setOnCurrentProgressChange(OnCurrentProgressChange listener) {
        mOnCurrentProgressChange = listener;
    }

    /**
     * The activity whose orientation onClickSwitchScreen turns.
     */
    public void setOnFullScreenClickListener(Activity activity) {
        mActivity = activity;
    }

    /**
     * Turns the activity set by setOnFullScreenClickListener to landscape, or back to portrait.
     */
    public VideoPlayerView onClickSwitchScreen() {
        if (mActivity != null) {
            // Any requested orientation other than landscape, including unspecified, turns to
            // landscape.
            boolean landscape = mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        return this;
    }

    /**
     * Lets the video fill the whole view.
     */
    public void setScaleType() {
        mVideoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void isShowCenterPlayerBtn(boolean show) {
        mShowCenterBtn = show;
        // Turning it on doesn't show the button now; it appears at the next pause, completion or
        // error.
        if (!show) {
            mCenterPlayBtn.setVisibility(GONE);
        }
    }

    public void isShowPlayerBottomBar(boolean show) {
        mShowBottomBar = show;
        // The bar stays hidden until a source has been loaded, even when asked to show.
        mBottomBar.setVisibility(show && mPathSet ? VISIBLE : GONE);
    }

    public void setIsHideBottomLayout(boolean hide) {
        isShowPlayerBottomBar(!hide);
    }

    public void setSoundOpen() {
        mMute = false;
        applyVolume();
    }

    public void setSoundOff() {
        mMute = true;
        applyVolume();
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            try {
                float volume = mMute ? 0f : 1f;
                mMediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                mMediaPlayer = null;
            }
        }
    }

    /**
     * Plays from where it stands (the start at first).
     */
    public void start() {
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        if (!mPathSet) {
            // The path goes through VideoCacheManager.get().getProxyUrl before reaching the
            // VideoView, and only once per path.
            mVideoView.setVideoPath(VideoCacheManager.get().getProxyUrl(mPath));
            mPathSet = true;
        }
        mPausedByLifecycle = false;
        mVideoView.start();
        mCoverView.setVisibility(GONE);
        mCenterPlayBtn.setVisibility(GONE);
        mBottomBar.setVisibility(mShowBottomBar ? VISIBLE : GONE);
        // Only the first start after a new path, stop() or onDestroy notifies the start listener;
        // resuming after a pause doesn't.
        if (!mStartReported) {
            mStartReported = true;
            if (mOnStartListener != null) {
                mOnStartListener.onStartListener();
            }
        }
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    public void pause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        // Runs even when nothing is playing, so it always ends the progress loop and brings back
        // the play button.
        mHandler.removeCallbacks(mProgressTask);
        showPaused();
    }

    /**
     * Stops and goes back to the start, showing the cover.
     */
    public void stop() {
        pause();
        if (mPathSet) {
            // Rewinds only once a source has been loaded.
            mVideoView.seekTo(0);
        }
        mCoverView.setVisibility(VISIBLE);
        // Re-arms the start listener for the next start().
        mStartReported = false;
    }

    public void repeatPlay() {
        if (mPathSet) {
            mVideoView.seekTo(0);
        }
        start();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    /**
     * Pauses for the page's onPause; onResume plays on if it was playing.
     */
    public void onPause() {
        if (mVideoView.isPlaying()) {
            mPausedByLifecycle = true;
            pause();
        }
    }

    public void onResume() {
        if (mPausedByLifecycle) {
            start();
        }
    }

    /**
     * Plays on after the page was left (its player paused or stopped), whatever paused it.
     */
    public void onResumeByEdit() {
        // Unlike onResume, this ignores mPausedByLifecycle and plays even if the user had paused.
        start();
    }

    public void onDestroy() {
        // Drops every pending task on the handler, not only progress, before playback stops.
        mHandler.removeCallbacksAndMessages(null);
        mVideoView.stopPlayback();
        mMediaPlayer = null;
        // With mPathSet cleared, a later start() loads the source again.
        mPathSet = false;
        mStartReported = false;
        mPausedByLifecycle = false;
    }

    /**
     * @return the duration, "mm:ss" ("00:00" until it is known)
     */
    public String getTotalTime() {
        // VideoView gives -1 before preparation, which is clamped to 0.
        return formatTime(mPathSet ? Math.max(0, mVideoView.getDuration()) : 0);
    }

    private void showPaused() {
        if (mShowCenterBtn) {
            mCenterPlayBtn.setVisibility(VISIBLE);
        }
    }

    private void reportProgress() {
        int total = Math.max(0, mVideoView.getDuration());
        int position = Math.max(0, mVideoView.getCurrentPosition());
        // Multiplying as a long keeps position * 100 from overflowing int on long videos. Example:
        // 45000 ms of 180000 gives 25 and "00:45"; an unknown duration gives 0.
        int progress = total > 0 ? (int) (position * 100L / total) : 0;
        String current = formatTime(position);
        mProgressBar.setProgress(progress);
        mCurrentTimeTv.setText(current);
        mTotalTimeTv.setText(formatTime(total));
        if (mOnCurrentProgressChange != null) {
            mOnCurrentProgressChange.onCurrentProgressChange(progress, current);
            mOnCurrentProgressChange.onCurrentPlayPosition(position, total);
        }
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        // Locale.US keeps ASCII digits in any device locale. Minutes aren't capped, so 3725000 ms
        // gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops only the progress loop, so a detached view isn't updated; playback itself is left
        // to pause or onDestroy.
        mHandler.removeCallbacks(mProgressTask);
        super.onDetachedFromWindow();
    }
}
