/*
 * Shows a horizontally paged set of skill videos, built by a SkillVideoAdapter in a ViewPager,
 * with a row of dot indicators inside a horizontal scroll view, a progress bar the adapter feeds
 * through its callbacks, and action buttons whose clicks go to an OnViewClickListener. Callers set
 * the scaling options before setSkillVideoList, because that method reads them once when it builds
 * the adapter, and call setBtnInfo to set the self flag that page selection reads. When a swipe
 * settles, the page listener moves the highlighted dot, scrolls its neighbour into view and tells
 * the adapter which page to play, sharing currentPosition with onCompleted and showFirstVideo. The
 * lifecycle methods forward to the adapter and do nothing before a list has been set.
 */
package com.torlenor.xiaoju.servicer.servicespace.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.BottomRightButton;
import com.torlenor.xiaoju.servicer.model.ServiceSkillVideo;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.video.gallery.SkillVideoAdapter;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SkillVideoView extends FrameLayout implements SkillVideoAdapter.OnVideoChangedListener, SkillVideoAdapter.OnFirstVideoPlay {

    public static String TAG = "VideoSlideView";
    private Context mContext;
    private LinearLayout mIndicatorContentView;
    private List<Video> videos;
    private List<ServiceSkillVideo> mServiceVideoList;
    private ViewPager videosViewPager;
    private int currentPosition = 0;
    private SkillVideoAdapter videoGalleryAdapter;
    private ProgressBar mProgressView;
    /**
     * Sound state for the voice toggle; it starts true, so the first tap mutes.
     */
    private boolean isHasVioce = true;
    /**
     * Horizontal distance this class has scrolled the indicator strip, kept by hand so dot edges
     * can be compared with the visible window without reading the scroll view's position.
     */
    private int offset = 0; // 移动的距离
    private int scrollViewWidth = 0;
    private HorizontalScrollView hsv_indicator_content;
    /**
     * Selection only records the page and updates the buy-count row; dots, indicator scrolling and
     * playback change only once scrolling goes idle.
     */
    private ViewPager.OnPageChangeListener videosPageChangedListener = new ViewPager.OnPageChangeListener() {
        // Page chosen most recently, copied into currentPosition when the pager settles.
        int tempPosition = 0;

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            tempPosition = arg0;
            // The buy-count row appears only when the viewer is the owner, as set by setBtnInfo,
            // and the selected video has type 5; every other case hides it.
            if (null != videos && mIsSelf) {
                Video video = videos.get(arg0);
                if (video.type == 5) {
                    ll_buy_num.setVisibility(VISIBLE);
                    tv_buy_num.setText(video.buy_num + "次");
                } else {
                    ll_buy_num.setVisibility(GONE);
                }
            } else {
                ll_buy_num.setVisibility(GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            MLog.e("onPageScrollStateChanged", currentPosition + "+" + tempPosition + "");
            // Waiting for idle means one settled swipe switches the video once, even if several
            // pages were selected during the drag.
            if (ViewPager.SCROLL_STATE_IDLE == arg0) {
                // A swipe that settles back on the same page leaves the dots and playback
                // unchanged.
                if (currentPosition != tempPosition) {
                    int count = mIndicatorContentView.getChildCount();
                    for (int i = 0; i < count; i++) {
                        ImageView child = (ImageView) mIndicatorContentView.getChildAt(i);
                        if (i == tempPosition) {
                            child.setImageResource(R.drawable.welcomepage_label_on);
                        } else {
                            child.setImageResource(R.drawable.welcomepage_label_off);
                        }
                    }

                    // Picks the dot next to the new one in the direction of travel so it stays
                    // visible too. For example, with 8 dots, going from 2 to 3 gives 4, going from
                    // 6 to 7 gives 8 and is clamped to 7, and going from 1 to 0 gives -1 and is
                    // clamped to 0.
                    int index;
                    if (tempPosition > currentPosition) {
                        index = tempPosition + 1;

                        if (index >= count) {
                            index = count - 1;
                        }
                    } else {
                        index = tempPosition - 1;
                    }

                    index = index < 0 ? 0 : index;

                    ImageView imageView = (ImageView) mIndicatorContentView.getChildAt(index);
                    // 水平滑动条的宽度
                    scrollViewWidth = hsv_indicator_content.getWidth();

                    // 让相邻的指示点保持在可见区域内
                    if (scrollViewWidth + offset < imageView.getRight()) {
                        hsv_indicator_content.smoothScrollBy(imageView.getRight() - (scrollViewWidth + offset), 0);
                        offset += imageView.getRight() - (scrollViewWidth + offset);
                    }
                    if (offset > imageView.getLeft()) {
                        hsv_indicator_content.smoothScrollBy(imageView.getLeft() - offset, 0);
                        offset += imageView.getLeft() - offset;
                    }

                    // Passes the new page and the page being left so the adapter can switch
                    // playback between them.
                    if (videoGalleryAdapter != null) {
                        videoGalleryAdapter.showVideo(tempPosition, currentPosition);
                    }
                }

                // Runs at every idle, so currentPosition follows the pager even when nothing
                // changed.
                currentPosition = tempPosition;
            }
        }
    };
    private GifImageView gif_up_arrows;
    private GifDrawable gifDrawable;
    private int video_free_time = 3;
    private View viewContent;
    private Button btn_next_order;
    private View mVideoListView;
    private View mVoiceView;
    private ImageView mVioceImg;
    private TextView mVideoCountTv;
    private ConfirmDialog2 mConfirmDialog;
    private Button mChooseBtn;
    private RelativeLayout mRlBottom;
    private OnViewClickListener mOnViewClickListener;
    private View mShoucangView;
    private View mShareView;
    private boolean mNeedHind;
    private boolean mIsSelf;
    private boolean mScaleScreen;
    private int videoWidth;
    private int videoHeight;
    private ImageView mShoucangIvg;
    private LinearLayout ll_gift;
    private TextView tv_buy_num;
    private LinearLayout ll_buy_num;

    public SkillVideoView(Context context) {
        super(context);
        init(context);
    }

    public SkillVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SkillVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context mContext) {
        this.mContext = mContext;
        // With attachToRoot true the inflater returns this view, so viewContent and this refer to
        // the same view and both lookups search the same tree.
        viewContent = LayoutInflater.from(mContext).inflate(R.layout.view_video_slide, this, true);
        mIndicatorContentView = (LinearLayout) findViewById(R.id.indicator_content);
        mProgressView = (ProgressBar) findViewById(R.id.pb_video);
        hsv_indicator_content = (HorizontalScrollView) findViewById(R.id.hsv_indicator_content);
        hsv_indicator_content.setSmoothScrollingEnabled(true);

        videos = new ArrayList<>();
        mServiceVideoList = new ArrayList<>();
        videosViewPager = (ViewPager) viewContent.findViewById(R.id.video_viewpager);
        videosViewPager.addOnPageChangeListener(videosPageChangedListener);

        //礼物
        ll_gift = (LinearLayout) viewContent.findViewById(R.id.ll_gift);

        mChooseBtn = (Button) viewContent.findViewById(R.id.btn_choose);
        btn_next_order = (Button) viewContent.findViewById(R.id.btn_next_order);
        mVideoListView = viewContent.findViewById(R.id.ll_video_list);
        mVoiceView = viewContent.findViewById(R.id.ll_voice);
        mVioceImg = (ImageView) viewContent.findViewById(R.id.iv_voice);
        mVideoCountTv = (TextView) viewContent.findViewById(R.id.tv_video_count);
        mRlBottom = (RelativeLayout) viewContent.findViewById(R.id.rl_bottom);
        mShoucangView = viewContent.findViewById(R.id.ll_shoucang);
        mShareView = viewContent.findViewById(R.id.ll_share);
        mShoucangIvg = (ImageView) viewContent.findViewById(R.id.iv_shou_cang);
        ll_buy_num = (LinearLayout) viewContent.findViewById(R.id.ll_buy_num);
        tv_buy_num = (TextView) viewContent.findViewById(R.id.tv_buy_num);


        mProgressView.setProgress(0);
        mProgressView.setMax(100);
        mProgressView.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.space_video_progressbar));

        gif_up_arrows = (GifImageView) findViewById(R.id.gif_up_arrows);
        // The cast assumes the layout gives this view a GIF drawable. A running animation is reset
        // before starting so it always begins from its first frame.
        gifDrawable = (GifDrawable) gif_up_arrows.getDrawable();
        gifDrawable.setLoopCount(65535);
        if (gifDrawable.isRunning()) {
            gifDrawable.reset();
            gifDrawable.start();
        } else {
            gifDrawable.start();
        }

        //收藏
        RxView.clicks(mShoucangView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onShoucang();
                }
            }
        });

        //立即下单
        RxView.clicks(btn_next_order, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onPublishOrder();
                }
            }
        });

        //分享
        RxView.clicks(mShareView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onShare();
                }
            }
        });

        RxView.clicks(mRlBottom, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onJumpClick();
                }
            }
        });
        //视频列表
        RxView.clicks(mVideoListView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onVideoListClick();
                }
            }
        });
        //声音切换
        RxView.clicks(mVoiceView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag and icon flip even when no adapter exists yet. Before setSkillVideoList
                // only the icon and flag change, because there is no adapter to tell.
                if (isHasVioce) {
                    mVioceImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.space_no_voice_selector));
                    if (videoGalleryAdapter != null) {
                        videoGalleryAdapter.setSoundOff();
                    }
                    isHasVioce = false;
                } else {
                    mVioceImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.space_voice_selector));
                    if (videoGalleryAdapter != null) {
                        videoGalleryAdapter.setSoundOpen();
                    }
                    isHasVioce = true;
                }
            }
        });

        // During construction no setter has run yet, so mNeedHind still has its default of false
        // here; hiding in practice comes from setNeedHind.
        if (mNeedHind) {
            hindWidget(viewContent);
        }
    }


    /**
     * Hides the widgets whatever value is passed, and nothing in this class shows them again.
     */
    public void setNeedHind(boolean mNeedHind) {
        this.mNeedHind = mNeedHind;
        hindWidget(viewContent);
    }

    /**
     * Hides the bottom background, the player controls, the bottom bar, share, collect, the order
     * button and the gift row. The choose button, voice toggle, video list entry and indicator are
     * left as they are.
     */
    private void hindWidget(View view) {
        ImageView bottom_backgound = (ImageView) view.findViewById(R.id.bottom_backgound);
        RelativeLayout video_control = (RelativeLayout) view.findViewById(R.id.video_control);
        bottom_backgound.setVisibility(View.GONE);
        video_control.setVisibility(View.GONE);
        mRlBottom.setVisibility(View.GONE);
        mShareView.setVisibility(View.GONE);
        mShoucangView.setVisibility(View.GONE);
        btn_next_order.setVisibility(View.GONE);
        ll_gift.setVisibility(GONE);
    }

    /**
     * 初始化轮播的指示器
     *
     * @param imageCount 指示点的数量
     */
    private void initIndicator(int imageCount) {
        // Dots are shown only when there is more than one. The old dots are removed first so
        // repeated calls don't stack them.
        if (imageCount > 1) {
            mIndicatorContentView.setVisibility(View.VISIBLE);
        } else {
            mIndicatorContentView.setVisibility(View.GONE);
        }
        mIndicatorContentView.removeAllViews();
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.screenshots_indicator, null);

             // The first dot starts highlighted, matching currentPosition 0.
             if (i == 0) {
                 imageView.setImageResource(R.drawable.welcomepage_label_on);
            } else {
                imageView.setImageResource(R.drawable.welcomepage_label_off);
            }
               mIndicatorContentView.addView(imageView, createIndicatorLayoutParam(i));
        }

        // Fewer than 6 dots are centred. With 6 or more the row is left-aligned so the horizontal
        // scroll view can scroll it. The cast requires the indicator's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mIndicatorContentView.getLayoutParams();
        if (imageCount < 6) {
            layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            layoutParams1.gravity = Gravity.LEFT;
        }
    }

    /**
     * 创建底部指示器的LinearLayout.LayoutParams
     *
     * @return 底部指示器的LinearLayout.LayoutParams
     */
    private LinearLayout.LayoutParams createIndicatorLayoutParam(int i) {
        // Each dot is 8 dp square and has a 10 dp gap before it, except the first. So n dots span
        // 8n + 10(n - 1) dp, for example 80 dp for 5 dots.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DensityUtil.dipToPixels(getContext(), 8),
                DensityUtil.dipToPixels(getContext(), 8));
        if(i!=0){

            layoutParams.leftMargin = DensityUtil.dipToPixels(getContext(), 10);
        }
        return layoutParams;
    }

    /**
     * Resets and resizes the one shared progress bar to 120 × 6 dp with weight 16, plus the same
     * 10 dp left margin the dots use after the first. It returns that same bar, not a new one.
     */
    private ProgressBar getProgressView(int i) {
        mProgressView.setProgress(0);
        mProgressView.setMax(100);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(getContext(), 120),
                DensityUtil.dip2px(getContext(), 6), 16);
        if(i!=0){
            layoutParams.leftMargin = DensityUtil.dipToPixels(getContext(), 10);

        }
        mProgressView.setLayoutParams(layoutParams);
        mProgressView.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.space_video_progressbar));
        return mProgressView;
    }


    @Override
    public void onProgress(int progress) {
        // The value goes straight to a bar whose max is 100, so the adapter should report percent.
        mProgressView.setProgress(progress);
    }

    @Override
    public void onCompleted(int position) {
        // Advances to the next page only when there are several videos and the one that ended was
        // not the last; at the last video playback stops there. The adapter is told directly with
        // (next, finished) rather than waiting for the page listener.
        if (videos.size() > 1 && position != videos.size() - 1) {
            videosViewPager.setCurrentItem(position + 1);
            if (videoGalleryAdapter != null) {
                videoGalleryAdapter.showVideo(position + 1, position);
            }
        }
    }

    @Override
    public void onStartPlay(int position) {
    }

    /**
     * Read only when setSkillVideoList builds the adapter, so set it before that call.
     */
    public void setScaleScreen(boolean radio) {
        mScaleScreen = radio;
    }

    /**
     * Passed to the adapter only when scale-screen is on, and likewise only when setSkillVideoList
     * runs.
     */
    public void setVideoScreenWidth(int videoWidth, int videoHeigth) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeigth;
    }

    /**
     * The list always ends up holding just the one video passed in, so initIndicatorCount is 1 and
     * the indicator is hidden. Every call builds a new adapter that replaces the pager's current
     * one.
     */
    public void setSkillVideoList(final ServiceSkillVideo video, WishButton mWishButton) {

        if (mServiceVideoList.size() > 0) {
            mServiceVideoList.clear();
        }
        mServiceVideoList.add(video);
        final int initIndicatorCount = mServiceVideoList.size();
        MLog.i("initIndicatorCount = " + initIndicatorCount);

        videoGalleryAdapter = new SkillVideoAdapter(mServiceVideoList);
        videoGalleryAdapter.setOnVideoChangedListener(this);
        videoGalleryAdapter.setOnFirstVideoPlay(this);
        if (mScaleScreen) {
            videoGalleryAdapter.setScaleScreen(true);
            videoGalleryAdapter.setVideoWidthHegiht(videoWidth, videoHeight);
        }
        videosViewPager.setAdapter(videoGalleryAdapter);
        initIndicator(initIndicatorCount);

        // Wish status 1 shows the plain collect icon and any other status the red one; with no
        // wish button the collect entry is hidden.
        if (null != mWishButton) {
            if (mWishButton.status == 1) {
                mShoucangIvg.setImageResource(R.drawable.gerenzhuye_shoucang);

            } else {
                mShoucangIvg.setImageResource(R.drawable.gerenzhuye_shoucang_red);
            }
        } else {
            mShoucangView.setVisibility(View.GONE);
        }

    }

    /**
     * Stores mIsSelf for the page listener. For the owner both buttons are hidden and nothing else
     * is set. For others each button is shown only when its model is non-null; a disabled button
     * gets red text on white and no new click handler.
     */
    public void setBtnInfo(boolean mIsSelf, BottomRightButton mHaveSuit, final BottomRightButton mNoSuit) {
        this.mIsSelf = mIsSelf;
        if (mIsSelf) {
            mChooseBtn.setVisibility(GONE);
            btn_next_order.setVisibility(GONE);
            return;
        }
        if (null != mHaveSuit) {
            btn_next_order.setVisibility(VISIBLE);
            btn_next_order.setText(mHaveSuit.text);
            if (mHaveSuit.disabled) {
                btn_next_order.setTextColor(ContextCompat.getColor(getContext(), R.color.red_eb5c60));
                btn_next_order.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_all_50_white_5));
            } else {
                btn_next_order.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                btn_next_order.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_all_yellow_100));

                // An enabled order button calls onChooseBtnClick, not the onPublishOrder handler
                // from init.
                RxView.clicks(btn_next_order, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnViewClickListener != null) {
                            mOnViewClickListener.onChooseBtnClick();
                        }
                    }
                });
            }
        } else {
            btn_next_order.setVisibility(GONE);
        }

        if (null != mNoSuit) {
            mChooseBtn.setVisibility(VISIBLE);
            mChooseBtn.setText(mNoSuit.text);
            if (mNoSuit.disabled) {
                mChooseBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.red_eb5c60));
                mChooseBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_all_50_white_5));
            } else {
                mChooseBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mChooseBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_all_red_50));

                // mNoSuit is read at click time. A non-empty url opens a web page and puts 1 into
                // AppConfig.shareType without using the listener. Otherwise status 1 starts a
                // video call, and every other status, including 2, calls onChooseBtnClick.
                RxView.clicks(mChooseBtn, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!TextUtils.isEmpty(mNoSuit.url)) {
                            Navigator.goToWebFragment(mNoSuit.url);
                            AppConfig.shareType.put(1);
                        } else if (mOnViewClickListener != null) {
                            if (mNoSuit.status == 1) {
                                mOnViewClickListener.callVideo();
                            } else if (mNoSuit.status == 2) {
                                mOnViewClickListener.onChooseBtnClick();
                            } else {
                                mOnViewClickListener.onChooseBtnClick();
                            }
                        }
                    }
                });
            }
        } else {
            mChooseBtn.setVisibility(GONE);
        }
    }


    /**
     * The four lifecycle methods below forward to the current adapter, so they act on the adapter
     * built by the latest setSkillVideoList.
     */
    public void onStartVideo() {
        if (videoGalleryAdapter != null) {
            videoGalleryAdapter.onStartVideo();
        }
    }

    public void onPauseVideo() {
        if (videoGalleryAdapter != null) {
            videoGalleryAdapter.onPauseVideo();
        }
    }

    public void onDestroyVideo() {
        if (videoGalleryAdapter != null) {
            videoGalleryAdapter.onDestroyVideo();
        }
    }

    public void onResumeVideo() {
        if (videoGalleryAdapter != null) {
            videoGalleryAdapter.onResumeVideo();
        }
    }

    public void setOnViewClickListener(OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }

    /**
     * Every method is called from a click handler in this class, and only when a listener has been
     * set.
     */
    public interface OnViewClickListener {
        /**
         * 预约
         */
        void onChooseBtnClick();

        /**
         * 视频通话
         */
        void callVideo();

        /**
         * 视频列表
         */
        void onVideoListClick();

        /**
         * 点击底部栏跳转
         */
        void onJumpClick();

        /**
         * 收藏
         */
        void onShoucang();

        /**
         * 分享
         */
        void onShare();

        /**
         * 立即下单
         */
        void onPublishOrder();
    }

    /**
     * Called by the adapter through the first-play callback. It resets currentPosition to 0 and
     * shows page 0, passing -1 where other calls pass the page being left. It then clears the
     * callback, which the next setSkillVideoList registers again on its new adapter.
     */
    @Override
    public void showFirstVideo(int position) {
        currentPosition = 0;
        if (videoGalleryAdapter != null) {
            videoGalleryAdapter.showVideo(currentPosition, -1);
            videoGalleryAdapter.setOnFirstVideoPlay(null);
        }
    }
}
