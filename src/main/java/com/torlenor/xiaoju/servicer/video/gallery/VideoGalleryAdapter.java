/*
 * Runs a ViewPager of full-screen video pages, fed by either a list of ServiceSkillVideo or a list
 * of Video, depending on the constructor used. instantiateItem inflates each page and stores its
 * player and overlay views in a VideoLayout, keyed by page position in mediaPlayerSparseArray.
 * prepareVideo, playVideo and the lifecycle methods all look pages up by that key. showVideo loads
 * a page's URL, starts it, stops the previous page and records mCurrentPosition, which onPause,
 * onResumeVideo, onStop, repeatPlay and the other current-page methods then act on. For Video
 * pages whose type is 5 and has_buy is 0, cover and pay overlays are hidden while playing and
 * shown on pause or resume.
 */
package com.torlenor.xiaoju.servicer.video.gallery;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.blur.BitmapBlurHelper;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ServiceSkillVideo;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.video.VideoPlayerView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class VideoGalleryAdapter extends PagerAdapter {

    /**
     * Each constructor assigns only one of these two lists and leaves the other null. getCount,
     * prepareVideo and releaseAll test mServiceVideoList first, so it wins if both were ever set.
     */
    private List<ServiceSkillVideo> mServiceVideoList;
    private List<Video> mVideoList;
    /**
     * Passed to each player's isShowPlayerBottomBar. It also decides whether showFirstVideo fires
     * for every page that is not playing yet, or only for position 0. The skill-video constructor
     * always sets it to false.
     */
    private boolean fromCode;
    private LayoutInflater mLayoutInflater;
    /**
     * Key of the page the current-page methods act on. It is set only by showVideo and
     * setCurrentPosition, and starts at 0.
     */
    private int mCurrentPosition;

    /**
     * Page position to VideoLayout. An entry is added when a page is instantiated and replaced if
     * that position is instantiated again. Only removeVideo deletes one; destroyItem destroys the
     * player but keeps the entry.
     */
    private SparseArray<VideoLayout> mediaPlayerSparseArray;

    /**
     * Read only to check whether both dimensions are positive. If they are, full-screen pages
     * centre the player at wrap-content height instead of calling setScaleType.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Sound state that prepareVideo applies to each newly loaded player. setSoundOff and
     * setSoundOpen update it along with the already recorded players.
     */
    private boolean isHasVioce = true;

    private OnVideoChangedListener onVideoChangedListener;

    /**
     * 是否全屏
     */
    private boolean mScaleScreen;

    private OnFirstVideoPlay mOnFirstVideoPlay;

    private OnVideoPay mOnVideoPay;

    /**
     * Countdown used by getItemPosition to force a rebuild of existing pages after
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    /**
     * Read only in instantiateItem, so it affects pages created after the call, not pages already
     * on screen.
     */
    public void setScaleScreen(boolean isFullScreen) {
        this.mScaleScreen = isFullScreen;
    }

    /**
     * Like setScaleScreen, it must be called before pages are instantiated to change their player
     * layout.
     */
    public void setVideoWidthHegiht(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    /**
     * mVideoList stays null, so every page takes the skill-video branch of instantiateItem and has
     * no Video attached.
     */
    public VideoGalleryAdapter(List<ServiceSkillVideo> mServiceVideoList) {
        this.mServiceVideoList = mServiceVideoList;
        this.fromCode = false;
        mediaPlayerSparseArray = new SparseArray<>();
    }

    public VideoGalleryAdapter(List<Video> videoList, boolean fromCode) {
        this.mVideoList = videoList;
        this.fromCode = fromCode;
        mediaPlayerSparseArray = new SparseArray<>();
    }

    @Override
    public int getCount() {
        // Counts the skill list if set, otherwise the Video list, and 0 when neither list exists.
        return mServiceVideoList != null ? mServiceVideoList.size() :
                (mVideoList != null ? mVideoList.size() : 0);
    }

    @Override
    public void notifyDataSetChanged() {
        // The count is stored before calling super, because super makes the ViewPager call
        // getItemPosition for its existing pages, and those calls consume the count.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated item view itself, since instantiateItem returns
        // itemView.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // With 3 pages, the first three calls after notifyDataSetChanged return POSITION_NONE so
        // the ViewPager destroys and re-creates those views. The fourth call falls through to
        // super, which reports the page as unchanged.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is cached from the first container's context and reused for every later
        // page.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(container.getContext());
        }

        // Inflated with no parent so the view can be added to the container explicitly at the end
        // of this method.
        View itemView = mLayoutInflater.inflate(R.layout.item_video, null);
        ImageView mIvTalent = (ImageView) itemView.findViewById(R.id.talent);
        SimpleDraweeView mIvVideoCoverMask = (SimpleDraweeView) itemView.findViewById(R.id.iv_video_cover_mask);
        RelativeLayout rl_red_package = (RelativeLayout) itemView.findViewById(R.id.rl_red_package);
        TextView tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        TextView tv_buy_num = (TextView) itemView.findViewById(R.id.tv_buy_num);
        ImageView iv_new = (ImageView) itemView.findViewById(R.id.iv_new);
        ImageView iv_close = (ImageView) itemView.findViewById(R.id.iv_close);
        Button btn_pay = (Button) itemView.findViewById(R.id.btn_pay);
        RelativeLayout rl_red_package_container = (RelativeLayout) itemView.findViewById(R.id.rl_red_package_container);
        TextView tv_video_desc = (TextView) itemView.findViewById(R.id.tv_video_desc);

        // Only pages from the Video list are populated with covers, badges and pay controls. A
        // page built from mServiceVideoList registers just its player, so prepareVideo can load
        // it.
        if (mVideoList != null && mVideoList.get(position) != null) {
            mIvVideoCoverMask.setVisibility(View.GONE);
            rl_red_package.setVisibility(View.GONE);
            rl_red_package_container.setVisibility(View.GONE);
            tv_video_desc.setVisibility(View.GONE);

            final Video video = mVideoList.get(position);
            // For type 5 with has_buy 0, the blurred cover, price, buyer count and new badge are
            // filled in but left hidden. onPause and onResumeVideo reveal them later. Example:
            // price 12 shows as "12.00", and buy_num 8 gives the text with 8 in it.
            if (video.type == 5 && video.has_buy == 0) {
                Phoenix.with(mIvVideoCoverMask)
                        .setWidth(DensityUtil.getDisplayWidth(container.getContext()))
                        .setHeight(DeviceUtils.getRealScreenHeight(container.getContext()))
                        .setNeedBlur(true)
                        .load(video.big_img_url);

                tv_price.setText(video.price + ".00");
                tv_buy_num.setText("已有" + video.buy_num + "人打赏");
                if (video.is_new == 1) {
                    iv_new.setVisibility(View.VISIBLE);
                } else {
                    iv_new.setVisibility(View.GONE);
                }

                // Both click handlers capture this page's video and position, and read mOnVideoPay
                // at click time, so a listener set after the page was built still receives the
                // clicks.
                RxView.clicks(btn_pay, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnVideoPay != null) {
                            mOnVideoPay.onPlay(video, position);
                        }
                    }
                });

                RxView.clicks(iv_close, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnVideoPay != null) {
                            mOnVideoPay.onClose(video, position);
                        }
                    }
                });

                // An empty listener still makes the mask clickable, so taps on the cover are
                // consumed and do not reach the views underneath.
                mIvVideoCoverMask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Badge choice: type 3 is checked first and gets its own drawable. Type 2, or
                // is_take equal to 1, gets the other drawable. Anything else hides the badge.
                if (video.type == 3) {
                    mIvTalent.setVisibility(View.VISIBLE);
                    mIvTalent.setImageResource(R.drawable.gerenzhuye_caiyizhanshi);
                } else if (video.type == 2 || video.is_take == 1) {
                    mIvTalent.setVisibility(View.VISIBLE);
                    mIvTalent.setImageResource(R.drawable.fuwuzhezhuye_guanfangrenzhengshiping);
                } else {
                    mIvTalent.setVisibility(View.GONE);
                }
            }

            VideoPlayerView mPlayerView = (VideoPlayerView) itemView.findViewById(R.id.common_video_player_view);
            // In full-screen mode with known video dimensions, the player keeps its aspect by
            // being centred at wrap-content height. Without dimensions it falls back to the
            // player's own scale type.
            if (mScaleScreen) {
                if (videoWidth > 0 && videoHeight > 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    mPlayerView.setLayoutParams(params);
                } else {
                    //设置全屏
                    mPlayerView.setScaleType();
                }
            }

            mPlayerView.isShowPlayerBottomBar(fromCode);

            // Keeps the views that playVideo, onPause, onResumeVideo and repeatPlay toggle later,
            // so they need no second findViewById.
            VideoLayout videoLayout = new VideoLayout();
            videoLayout.playerView = mPlayerView;
            videoLayout.position = position;
            videoLayout.video = video;
            videoLayout.rl_red_package = rl_red_package;
            videoLayout.iv_video_cover_mask = mIvVideoCoverMask;
            videoLayout.rl_red_package_container = rl_red_package_container;
            videoLayout.tv_video_desc = tv_video_desc;
            mediaPlayerSparseArray.put(position, videoLayout);

            MLog.i("video.playVideo = " + video.playVideo);
            // A page flagged playVideo shows its cover straight away, with the big image blurred
            // by a postprocessor at strength 70. Other pages instead notify mOnFirstVideoPlay.
            if (video.playVideo) {
                mIvVideoCoverMask.setVisibility(View.VISIBLE);
                Phoenix.with(mIvVideoCoverMask)
                        .setWidth(DensityUtil.getDisplayWidth(container.getContext()))
                        .setHeight(DeviceUtils.getRealScreenHeight(container.getContext()))
                        .setBasePostprocessor(new BasePostprocessor() {
                            @Override
                            public void process(Bitmap bitmap) {
                                // The postprocessor may get no bitmap, in which case blurring is
                                // skipped and the image is left as is.
                                if (bitmap == null) {
                                    return;
                                }
                                BitmapBlurHelper.blur(bitmap, 70);
                            }

                            @Override
                            public String getName() {
                                return "blurPostprocessor";
                            }
                        })
                        .load(video.big_img_url);
            } else {
                // Without fromCode, only position 0 reports as the first video. With fromCode,
                // every instantiated page reports, including the neighbouring pages the ViewPager
                // builds ahead of time.
                if (!fromCode) {
                    if (mOnFirstVideoPlay != null && position == 0) {
                        mOnFirstVideoPlay.showFirstVideo(video, position);
                    }
                } else {
                    if (mOnFirstVideoPlay != null) {
                        mOnFirstVideoPlay.showFirstVideo(video, position);
                    }
                }
            }
        } else if (mServiceVideoList != null && mServiceVideoList.get(position) != null) {
            mIvVideoCoverMask.setVisibility(View.GONE);
            rl_red_package.setVisibility(View.GONE);
            rl_red_package_container.setVisibility(View.GONE);
            tv_video_desc.setVisibility(View.GONE);

            VideoLayout videoLayout = new VideoLayout();
            videoLayout.playerView = (VideoPlayerView) itemView.findViewById(R.id.common_video_player_view);
            videoLayout.position = position;
            mediaPlayerSparseArray.put(position, videoLayout);
        }

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any player recorded for this position is destroyed before the view is removed, but the
        // SparseArray entry stays in place.
        VideoLayout videoLayout = mediaPlayerSparseArray.get(position);

        if (videoLayout != null) {
            videoLayout.playerView.onDestroy();
        }
        container.removeView((View) object);
    }

    /**
     * Pauses the current page, drops the entry at position and removes the video from the list by
     * identity. Entries for later positions keep their old keys, and notifyDataSetChanged is not
     * called here.
     */
    public void removeVideo(Video video, int position) {
        onPauseVideo();
        mediaPlayerSparseArray.remove(position);
        mVideoList.remove(video);
    }

    /**
     * Walks positions 0 to size-1 of whichever list is set, and stops only the players that report
     * they are playing. Positions never instantiated have no entry and are skipped.
     */
    public void releaseAll() {
        if (mServiceVideoList != null) {
            for (int i = 0; i < mServiceVideoList.size(); i++) {
                VideoLayout videoLayout = mediaPlayerSparseArray.get(i);
                if (videoLayout != null && videoLayout.playerView.isPlaying()) {
                    videoLayout.playerView.stop();
                }
            }
        } else {
            for (int i = 0; i < mVideoList.size(); i++) {
                VideoLayout videoLayout = mediaPlayerSparseArray.get(i);
                if (videoLayout != null && videoLayout.playerView.isPlaying()) {
                    videoLayout.playerView.stop();
                }
            }
        }
    }

    /**
     * Does nothing unless the page at position has been instantiated and its URL is non-empty. It
     * sets the cover image and the player path (url and img for skill videos, video_url and
     * big_img_url for Video), then applies the stored sound state.
     */
    public void prepareVideo(int position) {
        if (mServiceVideoList != null && mediaPlayerSparseArray != null
                && mediaPlayerSparseArray.get(position) != null) {
            if (!TextUtils.isEmpty(mServiceVideoList.get(position).url)) {
                String videoUrl = mServiceVideoList.get(position).url;
                VideoLayout videoLayout = mediaPlayerSparseArray.get(position);
                if (videoLayout != null) {
                    if (fromCode) {
                        videoLayout.playerView.setCoverView(mServiceVideoList.get(position).img)
                                .setPlayerPath(videoUrl);
                    } else {
                        videoLayout.playerView.setCoverView(mServiceVideoList.get(position).img)
                                .setPlayerPath(videoUrl);
                    }
                    if (isHasVioce) {
                        videoLayout.playerView.setSoundOpen();
                    } else {
                        videoLayout.playerView.setSoundOff();
                    }
                }
            }
        } else if (mVideoList != null && mediaPlayerSparseArray != null
                && mediaPlayerSparseArray.get(position) != null) {
            if (!TextUtils.isEmpty(mVideoList.get(position).video_url)) {
                String videoUrl = mVideoList.get(position).video_url;
                VideoLayout videoLayout = mediaPlayerSparseArray.get(position);
                if (videoLayout != null) {
                    if (fromCode) {
                        videoLayout.playerView.setCoverView(mVideoList.get(position).big_img_url)
                                .setPlayerPath(videoUrl);
                    } else {
                        videoLayout.playerView.setCoverView(mVideoList.get(position).big_img_url)
                                .setPlayerPath(videoUrl);
                    }
                    if (isHasVioce) {
                        videoLayout.playerView.setSoundOpen();
                    } else {
                        videoLayout.playerView.setSoundOff();
                    }
                }
            }
        }
    }

    /**
     * Passing -1 as lastPosition means there is no previous page to stop. Equal positions also
     * skip the stop, which is how onStartVideo restarts the current page.
     */
    public void playVideo(final int currentPosition, final int lastPosition) {
        // 滑动到其他Item的时候停止上一个视频
        if (currentPosition != lastPosition && lastPosition != -1) {
            VideoLayout videoLayout1 = mediaPlayerSparseArray.get(lastPosition);
            if (videoLayout1 != null) {
                videoLayout1.playerView.stop();
                Video video = videoLayout1.video;
                if (video != null && video.type == 5 && video.has_buy == 0) {        // 滑走的视频type为5并且没有打赏则隐藏相关布局
                    videoLayout1.iv_video_cover_mask.setVisibility(View.GONE);
                    videoLayout1.rl_red_package.setVisibility(View.GONE);
                    videoLayout1.rl_red_package_container.setVisibility(View.GONE);
                    videoLayout1.tv_video_desc.setVisibility(View.GONE);
                }
            }
        }

        final VideoLayout videoLayout = mediaPlayerSparseArray.get(currentPosition);
        if (videoLayout != null) {
            Video video = videoLayout.video;
            if (video != null && video.type == 5 && video.has_buy == 0) {        // 播放的视频type为5并且没有打赏则隐藏相关布局
                videoLayout.iv_video_cover_mask.setVisibility(View.GONE);
                videoLayout.rl_red_package.setVisibility(View.GONE);
                videoLayout.rl_red_package_container.setVisibility(View.GONE);
                videoLayout.tv_video_desc.setVisibility(View.GONE);
            }

            // The start, progress and completion listeners are set after start() and replace any
            // listeners left by an earlier call for this page.
            videoLayout.playerView.start();

            videoLayout.playerView.setOnStartListener(new VideoPlayerView.OnStartListener() {
                @Override
                public void onStartListener() {
                    if (onVideoChangedListener != null) {
                        onVideoChangedListener.onStartPlay(videoLayout.video, videoLayout.position);
                    }
                }
            });

            // onProgress receives only the first int the player reports; the string form is
            // dropped.
            videoLayout.playerView.setOnCurrentProgressChange(new VideoPlayerView.OnCurrentProgressChange() {
                @Override
                public void onCurrentProgressChange(int duration, String durationStr) {
                    if (onVideoChangedListener != null) {
                        onVideoChangedListener.onProgress(duration);
                    }
                }

                @Override
                public void onCurrentPlayPosition(int position, int total) {
                    // A skill-video page has no Video, so listeners get no play position for it.
                    if (onVideoChangedListener != null && videoLayout.video != null) {
                        onVideoChangedListener.onCurrentPlayPosition(videoLayout.video,
                                videoLayout.position, position, total);
                    }
                }
            });

            videoLayout.playerView.setOnVideoCompletionListener(new VideoPlayerView.OnVideoCompletionListener() {
                @Override
                public void doOnVideoCompletionListener() {
                    if (onVideoChangedListener != null) {
                        // Reports the position captured when playVideo was called, not the
                        // VideoLayout's own position field.
                        onVideoChangedListener.onCompleted(currentPosition);
                    }
                }
            });
        }
    }

    /**
     * Preparing first makes sure the player has its path and sound state before playVideo starts
     * it. The current position is recorded only after both steps.
     */
    public void showVideo(int currentPosition, int lastPosition) {
        prepareVideo(currentPosition);
        playVideo(currentPosition, lastPosition);

        mCurrentPosition = currentPosition;
    }

    public void setOnVideoChangedListener(OnVideoChangedListener listener) {
        onVideoChangedListener = listener;
    }

    public void setOnFirstVideoPlay(OnFirstVideoPlay onFirstVideoPlay) {
        this.mOnFirstVideoPlay = onFirstVideoPlay;
    }

    public void setOnVideoPay(OnVideoPay onVideoPay) {
        this.mOnVideoPay = onVideoPay;
    }


    /**
     * The flag is stored for pages prepared later, and the change is pushed to every player
     * currently recorded, whether or not it is on screen.
     */
    public void setSoundOff() {
        isHasVioce = false;
        for (int i = 0; i < mediaPlayerSparseArray.size(); i++) {
            VideoLayout videoLayout = mediaPlayerSparseArray.valueAt(i);
            videoLayout.playerView.setSoundOff();
        }
    }

    public void setSoundOpen() {
        isHasVioce = true;
        for (int i = 0; i < mediaPlayerSparseArray.size(); i++) {
            VideoLayout videoLayout = mediaPlayerSparseArray.valueAt(i);
            videoLayout.playerView.setSoundOpen();
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    /**
     * Passes the current position as both arguments, so no other page is stopped. The current
     * player restarts with fresh listeners.
     */
    public void onStartVideo() {
        if (mediaPlayerSparseArray.get(mCurrentPosition) != null) {
            playVideo(mCurrentPosition, mCurrentPosition);
        }
    }

    /**
     * Returns false when the current position has no recorded page.
     */
    public boolean isPlaying() {
        if (mediaPlayerSparseArray.get(mCurrentPosition) != null) {
            return mediaPlayerSparseArray.get(mCurrentPosition).playerView.isPlaying();
        }

        return false;
    }

    /**
     * Calls the player's onPause without touching any overlays, unlike onPause below, which also
     * shows the pay overlays.
     */
    public void onPauseVideo() {
        if (mediaPlayerSparseArray.get(mCurrentPosition) != null) {
            mediaPlayerSparseArray.get(mCurrentPosition).playerView.onPause();
        }
    }

    /**
     * Pauses the current player. For type 5 with has_buy 0 it then shows the cover and pay panels.
     * The description text is shown only when buy_desc is non-empty, otherwise it is hidden.
     */
    public void onPause() {
        if (mediaPlayerSparseArray.get(mCurrentPosition) != null) {
            VideoLayout videoLayout = mediaPlayerSparseArray.get(mCurrentPosition);
            if (videoLayout != null) {
                videoLayout.playerView.pause();
                Video video = videoLayout.video;
                MLog.i("video =" + video);
                if (video != null && video.type == 5 && video.has_buy == 0) {        // 当前视频type为5并且没有被打赏就显示相关布局和视频封面

                    videoLayout.iv_video_cover_mask.setVisibility(View.VISIBLE);
                    videoLayout.rl_red_package.setVisibility(View.VISIBLE);
                    videoLayout.rl_red_package_container.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(video.buy_desc)) {
                        videoLayout.tv_video_desc.setVisibility(View.VISIBLE);
                        videoLayout.tv_video_desc.setText(video.buy_desc);
                    } else {
                        videoLayout.tv_video_desc.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Stops only the current page's player. releaseAll stops every player that is playing.
     */
    public void onStop() {
        if (mediaPlayerSparseArray.get(mCurrentPosition) != null) {
            mediaPlayerSparseArray.get(mCurrentPosition).playerView.stop();
        }
    }

    /**
     * Replays the current video and hides the overlays for any type 5 video, whatever its has_buy
     * value. playVideo and onPause check has_buy as well.
     */
    public void repeatPlay() {
        if (mediaPlayerSparseArray.get(mCurrentPosition) != null) {
            VideoLayout videoLayout = mediaPlayerSparseArray.get(mCurrentPosition);
            if (videoLayout != null) {
                videoLayout.playerView.repeatPlay();
                Video video = videoLayout.video;
                MLog.i("video =" + video);
                if (video != null && video.type == 5) {        // 当前播放的视频type为5就隐藏相关布局
                    videoLayout.iv_video_cover_mask.setVisibility(View.GONE);
                    videoLayout.rl_red_package.setVisibility(View.GONE);
                    videoLayout.rl_red_package_container.setVisibility(View.GONE);
                    videoLayout.tv_video_desc.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Destroys only the current page's player and keeps its entry, so later calls for this
     * position still find the destroyed player.
     */
    public void onDestroyVideo() {
        MLog.i("onDestroyVideo mCurrentPosition = " + mCurrentPosition);
        if (mediaPlayerSparseArray.get(mCurrentPosition) != null) {
            mediaPlayerSparseArray.get(mCurrentPosition).playerView.onDestroy();
        }
    }

    /**
     * For type 5 with has_buy 0 it shows the pay overlays and does not resume playback. Every
     * other page, including skill-video pages with no Video, resumes through onResumeByEdit.
     */
    public void onResumeVideo() {
        MLog.e("onResumeVideo mCurrentPosition = " + mCurrentPosition);
        if (mediaPlayerSparseArray.get(mCurrentPosition) != null) {
            VideoLayout videoLayout = mediaPlayerSparseArray.get(mCurrentPosition);
            if (videoLayout != null) {
                Video video = videoLayout.video;
                MLog.i("video =" + video);
                if (video != null && video.type == 5 && video.has_buy == 0) {        // 恢复的时候如果视频type为5并且没有被打赏就显示相关布局
                    videoLayout.iv_video_cover_mask.setVisibility(View.VISIBLE);
                    videoLayout.rl_red_package.setVisibility(View.VISIBLE);
                    videoLayout.rl_red_package_container.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(video.buy_desc)) {
                        videoLayout.tv_video_desc.setVisibility(View.VISIBLE);
                        videoLayout.tv_video_desc.setText(video.buy_desc);
                    } else {
                        videoLayout.tv_video_desc.setVisibility(View.GONE);
                    }
                } else {
                    videoLayout.playerView.onResumeByEdit();
                }
            }
        }
    }

    /**
     * Callbacks wired to the player in playVideo. They are read on each event, so
     * setOnVideoChangedListener can be called before or after playback starts.
     */
    public interface OnVideoChangedListener {

        void onStartPlay(Video video, int position);

        void onProgress(int progress);

        /**
         * Reports the Video, its page position and the player's current and total values. It is
         * not called for skill-video pages.
         */
        void onCurrentPlayPosition(Video video, int position, int currentPosition, int totalPosition);

        void onCompleted(int currentPosition);
    }

    /**
     * Fired from instantiateItem for pages whose Video is not flagged playVideo. With fromCode
     * false, it fires only for position 0.
     */
    public interface OnFirstVideoPlay {

        void showFirstVideo(Video video, int position);
    }

    /**
     * onPlay is fired by the pay button and onClose by the close icon, both only on type 5 pages
     * with has_buy 0.
     */
    public interface OnVideoPay {

        void onPlay(Video video, int position);
        void onClose(Video video, int position);
    }
}
