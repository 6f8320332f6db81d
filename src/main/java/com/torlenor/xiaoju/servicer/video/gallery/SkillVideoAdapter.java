/*
 * Backs a ViewPager with one VideoPlayerView page per skill video. Live players are kept in a
 * SparseArray keyed by position, so showVideo can find them and destroyItem can release them.
 * Creating a page only inflates its player; nothing loads until the host calls showVideo with the
 * new and old positions, which stops one page and starts the other. The lifecycle methods act on
 * mCurrentPosition, which showVideo sets. mHasVoice holds the sound choice so that pages loaded
 * later start muted or not in the same way.
 */
package com.torlenor.xiaoju.servicer.video.gallery;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ServiceSkillVideo;
import com.torlenor.xiaoju.video.VideoPlayerView;

import java.util.List;

/**
 * Pages of a skill's videos, one player each (layout item_video); plays one page at a time and
 * reports start, progress and completion to the skill page.
 */
public class SkillVideoAdapter extends PagerAdapter {

    /**
     * The list is kept as given, not copied; the page count and each page's data are read from it
     * every time.
     */
    private final List<ServiceSkillVideo> mServiceVideoList;
    /**
     * Holds only pages the pager has created and not yet destroyed; a position outside that window
     * gives null.
     */
    private final SparseArray<VideoPlayerView> mPlayers = new SparseArray<>();
    private LayoutInflater mLayoutInflater;
    private int mCurrentPosition;
    /**
     * Sound is on by default; setSoundOff and setSoundOpen update existing players and this flag,
     * and showVideo applies the flag to the next page it plays.
     */
    private boolean mHasVoice = true;
    /**
     * Read only in instantiateItem, so it affects pages created after it is set.
     */
    private boolean mScaleScreen;
    private int videoWidth;
    private int videoHeight;
    private OnVideoChangedListener onVideoChangedListener;
    private OnFirstVideoPlay mOnFirstVideoPlay;

    public SkillVideoAdapter(List<ServiceSkillVideo> serviceVideoList) {
        this.mServiceVideoList = serviceVideoList;
    }

    public void setScaleScreen(boolean isFullScreen) {
        this.mScaleScreen = isFullScreen;
    }

    /**
     * Only whether both values are above zero is read, in instantiateItem; the numbers themselves
     * are not used for sizing.
     */
    public void setVideoWidthHegiht(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mServiceVideoList != null ? mServiceVideoList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object, so identity comparison
        // is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is made once, from the first container's context, and reused for every
        // page.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(container.getContext());
        }
        View itemView = mLayoutInflater.inflate(R.layout.item_video, container, false);
        VideoPlayerView playerView = itemView.findViewById(R.id.common_video_player_view);
        // In scale mode with a known video size, the player is full width, wraps its height and is
        // centred; without a size, the player's own scale type is applied instead.
        if (mScaleScreen) {
            if (videoWidth > 0 && videoHeight > 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                playerView.setLayoutParams(params);
            } else {
                playerView.setScaleType();
            }
        }
        // Registered so showVideo and destroyItem can find the player; an earlier entry for the
        // same position is replaced.
        mPlayers.put(position, playerView);
        container.addView(itemView);
        // Fires on every creation of page 0, including when the pager rebuilds it after the user
        // scrolls back.
        if (position == 0 && mOnFirstVideoPlay != null) {
            mOnFirstVideoPlay.showFirstVideo(position);
        }
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Releases the player and drops it from the map, so showVideo for this position returns
        // early until the page is created again.
        VideoPlayerView playerView = mPlayers.get(position);
        if (playerView != null) {
            playerView.onDestroy();
            mPlayers.remove(position);
        }
        container.removeView((View) object);
    }

    /**
     * Stops the page at lastPosition (-1: none), then loads and plays the one at currentPosition.
     */
    public void showVideo(final int currentPosition, int lastPosition) {
        // For example, showVideo(2, 1) stops page 1 first; showVideo(2, 2) stops nothing; -1 means
        // there was no earlier page.
        if (lastPosition != -1 && lastPosition != currentPosition) {
            VideoPlayerView last = mPlayers.get(lastPosition);
            if (last != null) {
                last.stop();
            }
        }
        // Set before the early returns, so the lifecycle methods follow this position even when
        // nothing starts playing.
        mCurrentPosition = currentPosition;
        VideoPlayerView playerView = mPlayers.get(currentPosition);
        // Returns when the page has not been created yet or the position is past the end of the
        // list.
        if (playerView == null || currentPosition >= getCount()) {
            return;
        }
        ServiceSkillVideo video = mServiceVideoList.get(currentPosition);
        // A video with no URL is not loaded, though the previous page has already been stopped.
        if (TextUtils.isEmpty(video.url)) {
            return;
        }
        playerView.setCoverView(video.img).setPlayerPath(video.url);
        if (mHasVoice) {
            playerView.setSoundOpen();
        } else {
            playerView.setSoundOff();
        }
        // The listeners capture currentPosition, so their callbacks report the position this call
        // started; each showVideo replaces them.
        playerView.setOnStartListener(new VideoPlayerView.OnStartListener() {
            @Override
            public void onStartListener() {
                if (onVideoChangedListener != null) {
                    onVideoChangedListener.onStartPlay(currentPosition);
                }
            }
        });
        playerView.setOnCurrentProgressChange(new VideoPlayerView.OnCurrentProgressChange() {
            @Override
            public void onCurrentProgressChange(int progress, String currentTime) {
                if (onVideoChangedListener != null) {
                    onVideoChangedListener.onProgress(progress);
                }
            }

            @Override
            public void onCurrentPlayPosition(int position, int total) {
            }
        });
        playerView.setOnVideoCompletionListener(new VideoPlayerView.OnVideoCompletionListener() {
            @Override
            public void doOnVideoCompletionListener() {
                if (onVideoChangedListener != null) {
                    onVideoChangedListener.onCompleted(currentPosition);
                }
            }
        });
        // Started last, once the source, sound and listeners are all set.
        playerView.start();
    }

    public void setOnVideoChangedListener(OnVideoChangedListener listener) {
        onVideoChangedListener = listener;
    }

    public void setOnFirstVideoPlay(OnFirstVideoPlay onFirstVideoPlay) {
        this.mOnFirstVideoPlay = onFirstVideoPlay;
    }

    /**
     * Also clears mHasVoice, so pages loaded later start muted too.
     */
    public void setSoundOff() {
        mHasVoice = false;
        for (int i = 0; i < mPlayers.size(); i++) {
            mPlayers.valueAt(i).setSoundOff();
        }
    }

    public void setSoundOpen() {
        mHasVoice = true;
        for (int i = 0; i < mPlayers.size(); i++) {
            mPlayers.valueAt(i).setSoundOpen();
        }
    }

    /**
     * Replays the current page through showVideo with equal positions, so nothing is stopped first
     * and the source, sound and listeners are set again.
     */
    public void onStartVideo() {
        if (mPlayers.get(mCurrentPosition) != null) {
            showVideo(mCurrentPosition, mCurrentPosition);
        }
    }

    public void onPauseVideo() {
        VideoPlayerView playerView = mPlayers.get(mCurrentPosition);
        if (playerView != null) {
            playerView.onPause();
        }
    }

    public void onResumeVideo() {
        VideoPlayerView playerView = mPlayers.get(mCurrentPosition);
        if (playerView != null) {
            playerView.onResume();
        }
    }

    /**
     * Releases only the current page's player; other live pages are released through destroyItem.
     */
    public void onDestroyVideo() {
        VideoPlayerView playerView = mPlayers.get(mCurrentPosition);
        if (playerView != null) {
            playerView.onDestroy();
        }
    }

    /**
     * Reports playback of the page started by showVideo: start and completion carry that page's
     * position, and progress carries the value the player reports.
     */
    public interface OnVideoChangedListener {

        void onStartPlay(int position);

        void onProgress(int progress);

        void onCompleted(int position);
    }

    /**
     * Called from instantiateItem whenever page 0 is created.
     */
    public interface OnFirstVideoPlay {

        void showFirstVideo(int position);
    }
}
