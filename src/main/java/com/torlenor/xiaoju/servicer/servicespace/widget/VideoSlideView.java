/*
 * A video panel: a swipeable pager of videos with a dot indicator, a progress bar and action
 * buttons, whose clicks go to an OnViewClickListener set by the host. The host fills it with
 * setVideoList or setSkillVideoList; each call builds a new VideoGalleryAdapter and registers this
 * view for that adapter's playback, trial-time and payment callbacks. Page swipes update the dots,
 * scroll the indicator strip and tell the adapter which video to show, using the shared videos
 * list and currentPosition. The lifecycle methods only pass through to the adapter, so they do
 * nothing until a list has been set.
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
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.BottomRightButton;
import com.torlenor.xiaoju.servicer.model.ServiceSkillVideo;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.video.gallery.VideoGalleryAdapter;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as both the container and the listener for its adapter. The three implemented interfaces
 * carry progress, completion, first-play and purchase events back into this class.
 */
public class VideoSlideView extends FrameLayout implements VideoGalleryAdapter.OnVideoChangedListener, VideoGalleryAdapter.OnFirstVideoPlay, VideoGalleryAdapter.OnVideoPay {

    public static String TAG = "VideoSlideView";

    /**
     * Kept so the purchase dialog in onPlay can be built from the same context that created the
     * view.
     */
    private Context mContext;

    private View viewContent;

    private ViewPager videosViewPager;
    private VideoGalleryAdapter videoGalleryAdapter;

    private HorizontalScrollView hsv_indicator_content;
    private LinearLayout mIndicatorContentView;
    private ProgressBar mProgressView;

    /**
     * The list behind setVideoList. onCompleted reads its size, and onPageSelected looks up the
     * selected video here by pager position.
     */
    private List<Video> videos;

    /**
     * Reused by setSkillVideoList, which clears and refills it on each call rather than allocating
     * a new list.
     */
    private List<ServiceSkillVideo> mServiceVideoList;

    /**
     * The last page that onPageSelected handled. It is compared with a newly selected page to pick
     * the scroll direction and to decide whether the video must change.
     */
    private int currentPosition = 0;

    private Button mChooseBtn;
    private Button btn_next_order;
    private View mVideoListView;
    private View mVoiceView;
    private ImageView mVioceImg;
    private RelativeLayout mRlBottom;

    private TextView mVideoCountTv;

    /**
     * True while sound is on. The voice button flips it on each click.
     */
    private boolean isHasVioce = true;

    private OnViewClickListener mOnViewClickListener;

    private ConfirmDialog2 mConfirmDialog;

    private boolean mNeedHind;

    private LinearLayout ll_gift;
    private LinearLayout ll_chat;
    private RelativeLayout rl_collect_tips;
    private TextView tv_multi_select_tips;

    private View mShoucangView;
    private View mShareView;
    private ImageView mShoucangIvg;

    private LinearLayout ll_buy_num;
    private TextView tv_buy_num;

    /**
     * The horizontal scroll, in pixels, that onPageSelected believes the indicator strip has. It
     * changes only through that method's own smoothScrollBy calls.
     */
    private int offset = 0;
    private int scrollViewWidth = 0;

    public VideoSlideView(Context context) {
        super(context);
        init(context);
    }

    public VideoSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor, after field initializers have run, so videosPageChangedListener
     * already exists when it is registered below.
     */
    private void init(Context context) {

        this.mContext = context;

        // With attachToRoot true, inflate returns this FrameLayout itself. Lookups on viewContent
        // and plain findViewById therefore search the same tree.
        viewContent = LayoutInflater.from(context).inflate(R.layout.view_video_slide, this, true);

        mIndicatorContentView = findViewById(R.id.indicator_content);
        mProgressView = findViewById(R.id.pb_video);
        hsv_indicator_content= (HorizontalScrollView) findViewById(R.id.hsv_indicator_content);
        hsv_indicator_content.setSmoothScrollingEnabled(true);
        videos = new ArrayList<>();

        mServiceVideoList = new ArrayList<>();

        videosViewPager = viewContent.findViewById(R.id.video_viewpager);
        videosViewPager.addOnPageChangeListener(videosPageChangedListener);

        mChooseBtn = viewContent.findViewById(R.id.btn_choose);
        btn_next_order = viewContent.findViewById(R.id.btn_next_order);
        mVideoListView = viewContent.findViewById(R.id.ll_video_list);
        mVoiceView = viewContent.findViewById(R.id.ll_voice);
        mVioceImg = viewContent.findViewById(R.id.iv_voice);
        mVideoCountTv = viewContent.findViewById(R.id.tv_video_count);
        mRlBottom = viewContent.findViewById(R.id.rl_bottom);
        ll_gift = viewContent.findViewById(R.id.ll_gift);
        ll_chat = viewContent.findViewById(R.id.ll_chat);
        rl_collect_tips = viewContent.findViewById(R.id.rl_collect_tips);
        tv_multi_select_tips = viewContent.findViewById(R.id.tv_multi_select_tips);

        mShoucangView = viewContent.findViewById(R.id.ll_shoucang);
        mShareView = viewContent.findViewById(R.id.ll_share);
        mShoucangIvg = viewContent.findViewById(R.id.iv_shou_cang);

        ll_buy_num = viewContent.findViewById(R.id.ll_buy_num);
        tv_buy_num = viewContent.findViewById(R.id.tv_buy_num);

        // The bar works on a 0–100 scale. onProgress writes adapter values straight into it.
        mProgressView.setProgress(0);
        mProgressView.setMax(100);
        mProgressView.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.space_video_progressbar));

        // The up-arrow GIF is given a looping count and then started. If it is already running it
        // is reset first, so it always begins from its first frame.
        gif_up_arrows = findViewById(R.id.gif_up_arrows);
        gifDrawable = (GifDrawable) gif_up_arrows.getDrawable();
        gifDrawable.setLoopCount(0xFFFF);
        if (gifDrawable.isRunning()) {
            gifDrawable.reset();
            gifDrawable.start();
        } else {
            gifDrawable.start();
        }

        // Each click handler below forwards to mOnViewClickListener only if one is set. Clicks
        // before setOnViewClickListener are dropped.
        RxView.clicks(mShoucangView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i("============mShoucangView===============");
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onShoucang();
                }
            }
        });

        RxView.clicks(ll_gift, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onShowGiftPanel();
                }
            }
        });

        RxView.clicks(ll_chat, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onClickChat();
                }
            }
        });

        RxView.clicks(btn_next_order, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onPublishOrder();
                }
            }
        });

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

        RxView.clicks(mVideoListView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onVideoListClick();
                }
            }
        });

        // Swaps the speaker icon and mutes or unmutes the current adapter. The flag flips even
        // when no adapter exists yet.
        RxView.clicks(mVoiceView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isHasVioce) {
                    mVioceImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.fuwuzhezhuye_shengyinguanbi));
                    if (videoGalleryAdapter != null) {
                        videoGalleryAdapter.setSoundOff();
                    }
                    isHasVioce = false;
                } else {
                    mVioceImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.fuwuzhezhuye_shengyin));
                    if (videoGalleryAdapter != null) {
                        videoGalleryAdapter.setSoundOpen();
                    }
                    isHasVioce = true;
                }
            }
        });

        // Applies hiding only if the flag is already set at this point. setNeedHind applies it
        // directly.
        if (mNeedHind) {
            hindWidget(viewContent);
        }

    }

    /**
     * Stores the flag and hides the widgets. The hiding runs for either argument value, and
     * nothing here makes those widgets visible again.
     */
    public void setNeedHind(boolean needHind) {
        this.mNeedHind = needHind;
        hindWidget(viewContent);
    }

    /**
     * Hides the bottom background and video-control views found under the given root. It also
     * hides the bottom bar, share, shoucang and next-order views held in fields.
     */
    private void hindWidget(View view) {

        ImageView imageView = view.findViewById(R.id.bottom_backgound);
        RelativeLayout relativeLayout = view.findViewById(R.id.video_control);

        imageView.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.GONE);
        mRlBottom.setVisibility(View.GONE);
        mShareView.setVisibility(View.GONE);
        mShoucangView.setVisibility(View.GONE);
        btn_next_order.setVisibility(View.GONE);

    }

    /**
     * Rebuilds one dot per video, with the first dot on. The row is shown only when there are two
     * or more videos. Fewer than six dots are centred; six or more start at the left edge and
     * scroll as pages change.
     */
    private void initIndicator(int size) {

        if (size > 1) {
            mIndicatorContentView.setVisibility(View.VISIBLE);
        } else {
            mIndicatorContentView.setVisibility(View.GONE);
        }

        mIndicatorContentView.removeAllViews();

        for (int j = 0; j < size; j++) {
            final int position = j;

            // 指示点
            ImageView indicator = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.screenshots_indicator, null);
            if (position == 0) {
                indicator.setImageResource(R.drawable.welcomepage_label_on);
            } else {
                indicator.setImageResource(R.drawable.welcomepage_label_off);
            }
            mIndicatorContentView.addView(indicator, createIndicatorLayoutParam(position));
        }

        // The cast needs the container's parent to supply FrameLayout.LayoutParams; any other
        // parent type would throw here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIndicatorContentView.getLayoutParams();
        if (size < 6) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            layoutParams.gravity = Gravity.LEFT;
        }
    }

    /**
     * Each dot is 8dp square, and every dot after the first gets a 10dp left gap. For example,
     * five dots span 5×8 + 4×10 = 80dp.
     */
    private LinearLayout.LayoutParams createIndicatorLayoutParam(int position) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dipToPixels(getContext(), 8), DensityUtil.dipToPixels(getContext(), 8));

        if (position != 0) {
            layoutParams.leftMargin = DensityUtil.dipToPixels(getContext(), 10);
        }

        return layoutParams;

    }

    /**
     * Resets and resizes the single shared progress bar, 120×6dp with layout weight 16. It returns
     * that same instance whatever position is passed.
     */
    private ProgressBar getProgressView(int position) {
        mProgressView.setProgress(0);
        mProgressView.setMax(100);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 120), DensityUtil.dip2px(getContext(), 6), 16);
        if (position != 0) {
            layoutParams.leftMargin = DensityUtil.dipToPixels(getContext(), 10);
        }
        mProgressView.setLayoutParams(layoutParams);
        mProgressView.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.space_video_progressbar));

        return mProgressView;
    }

    /**
     * Returns the adapter's position, or 0 before any list has been set.
     */
    public int getCurrentPosition() {

        if (videoGalleryAdapter != null)
            return videoGalleryAdapter.getCurrentPosition();

        return 0;
    }

    public void setCurrentPosition(int position) {

        if (videoGalleryAdapter != null) {
            videoGalleryAdapter.setCurrentPosition(position);
        }

    }

    /**
     * Moves the pager, then asks the adapter to show that video, passing 0 as the previous index.
     * If the page actually changes, the page listener also calls showVideo.
     */
    public void play(int position) {
        videosViewPager.setCurrentItem(position);
        if (videoGalleryAdapter != null) {
            videoGalleryAdapter.showVideo(position, 0);
        }
    }


    /**
     * Trial length in seconds for unpaid videos. It defaults to 3 and is replaced by each
     * setVideoList call.
     */
    private int video_free_time = 3;
    @Override
    public void onCurrentPlayPosition(Video video, int position, int current, int duration) {
        if (current / 1000 == video_free_time) {
            if (video.type == 5) {
                // 未购买的视频在试看时间到后暂停
                if (video.has_buy == 0) {
                    if (video.video_id != 0) {
                        if (videoGalleryAdapter != null) {
                            if (videoGalleryAdapter.getCurrentPosition() != position) {
                                return;
                            }
                            videoGalleryAdapter.onPause();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onProgress(int position) {
        mProgressView.setProgress(position);

    }

    @Override
    public void onCompleted(int position) {
        if (videos.size() > 1) {
            if (position != videos.size() - 1) {
                videosViewPager.setCurrentItem(position + 1);

                if (videoGalleryAdapter != null) {
                    videoGalleryAdapter.showVideo(position + 1, position);
                }
            }
        }
    }

    /**
     * Passed to the adapter only in setSkillVideoList, and only when mScaleScreen is set.
     */
    private int videoWidth;
    private int videoHeight;

    private boolean mScaleScreen;

    /**
     * Takes effect only if called before setSkillVideoList, because setVideoList never reads it.
     */
    public void setScaleScreen(boolean scale) {
        mScaleScreen = scale;
    }

    public void setVideoScreenWidth(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * Builds the list with video_data first, and only if its url is non-empty, then video. For
     * example, both given yields [video_data, video]. A new adapter replaces any previous one. A
     * null button hides the shoucang view; otherwise status 1 picks one icon and any other status
     * picks the red one.
     */
    public void setSkillVideoList(ServiceSkillVideo video, ServiceSkillVideo video_data, WishButton button) {

        if (mServiceVideoList.size() > 0) {
            mServiceVideoList.clear();
        }


        if (video != null) {
            mServiceVideoList.add(video);
        }


        if (video_data != null) {
            if (!TextUtils.isEmpty(video_data.url)) {
                mServiceVideoList.add(0, video_data);
            }
        }

        int size = mServiceVideoList.size();
        videoGalleryAdapter = new VideoGalleryAdapter(mServiceVideoList);
        videoGalleryAdapter.setOnVideoChangedListener(this);
        videoGalleryAdapter.setOnFirstVideoPlay(this);
        videoGalleryAdapter.setOnVideoPay(this);

        if (mScaleScreen) {
            videoGalleryAdapter.setScaleScreen(true);
            videoGalleryAdapter.setVideoWidthHegiht(videoWidth, videoHeight);
        }

        videosViewPager.setAdapter(videoGalleryAdapter);

        initIndicator(size);

        if (button == null) {
            mShoucangView.setVisibility(GONE);
        } else {
            if (button.status == 1) {
                mShoucangIvg.setImageResource(R.drawable.gerenzhuye_shoucang);
            } else {
                mShoucangIvg.setImageResource(R.drawable.gerenzhuye_shoucang_red);
            }
        }
    }

    /**
     * Skips type-4 entries, then puts the separate video first if it has a url. That Video object
     * is changed in place to type 2 and is_take 1. For example, [A type 1, B type 4, C type 5]
     * plus V gives [V, A, C], with 3 centred dots. An empty result leaves the count text
     * unchanged.
     */
    public void setVideoList(List<Video> list, Video video, int video_free_time) {

        this.video_free_time = video_free_time;
        videos = new ArrayList<>();

        if (list != null) {
            for (Video v : list) {
                if (v.type == 4) {
                    // type 4 的视频不加入列表
                } else {
                    videos.add(v);
                }
            }
        }

        // 将单独传入的视频放在第一个
        if (video != null) {
            if (!TextUtils.isEmpty(video.video_url)) {
                video.type = 2;
                video.is_take = 1;
                videos.add(0, video);
            }
        }

        int size = videos.size();
        MLog.i("size = " + size);
        if (size > 0) {
            mVideoCountTv.setText(String.valueOf(videos.size()));
        }

        // The second argument, false, is passed here but not by setSkillVideoList.
        videoGalleryAdapter = new VideoGalleryAdapter(videos, false);
        videoGalleryAdapter.setOnVideoChangedListener(this);
        videoGalleryAdapter.setOnFirstVideoPlay(this);
        videoGalleryAdapter.setOnVideoPay(this);
        videosViewPager.setAdapter(videoGalleryAdapter);

        initIndicator(size);
    }



    /**
     * Set by setBtnInfo. onPageSelected reads it so the buy count appears only when is_self was
     * true.
     */
    private boolean mIsSelf;

    /**
     * info must be non-null, since its fields are read at once. When is_self is true, ordering,
     * choose, gift and chat controls are hidden. Otherwise each control is shown or hidden from
     * the server flags and buttons, and its click handlers are wired.
     */
    public void setBtnInfo(boolean is_self, ServicerSpaceInfo info) {
        BottomRightButton left_button = info.left_button;
        BottomRightButton bottom_button = info.bottom_button;
        WishButton wish_btn = info.wish_btn;

        mIsSelf = is_self;

        if (wish_btn == null) {
            mShoucangView.setVisibility(GONE);
        } else {
            if (wish_btn.status == 1) {
                mShoucangIvg.setImageResource(R.drawable.gerenzhuye_shoucang);
            } else {
                mShoucangIvg.setImageResource(R.drawable.gerenzhuye_shoucang_red);
            }
        }

        if (is_self) {

            mChooseBtn.setVisibility(GONE);
            btn_next_order.setVisibility(GONE);
            ll_gift.setVisibility(GONE);
            ll_chat.setVisibility(GONE);
        } else {
            ll_chat.setVisibility(info.is_show_chat == 1 ? VISIBLE : GONE);

            // 是否显示关注提示
            boolean showCollectTip = AppConfig.showCollectTip.get();
            if (showCollectTip) {

                if (wish_btn != null && wish_btn.status == 1) {

                    rl_collect_tips.setVisibility(VISIBLE);

                    // Picks one of two prompt strings by whether sex equals Constants.SEX_FEMALE.
                    // The text is left unchanged when userinfo is null.
                    if (info.userinfo != null) tv_multi_select_tips.setText(info.userinfo.sex == Constants.SEX_FEMALE ? "点击这里关注，可稍后对她下单" : "点击这里关注，可稍后对他下单");

                    rl_collect_tips.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppConfig.showCollectTip.put(false);
                            rl_collect_tips.setVisibility(GONE);
                        }
                    });

                }
            } else {
                rl_collect_tips.setVisibility(GONE);
            }


            if (left_button != null) {
                btn_next_order.setVisibility(VISIBLE);
                btn_next_order.setText(left_button.text);
                MLog.i("leftButton.disabled = " + left_button.disabled);
                // A disabled button gets red text on a white background, and this branch adds no
                // click handler of its own.
                if (left_button.disabled) {

                    // 不可用状态
                    btn_next_order.setTextColor(ContextCompat.getColor(getContext(), R.color.red_eb5c60));
                    btn_next_order.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_all_50_white_5));
                } else {

                    btn_next_order.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    btn_next_order.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_all_yellow_100));

                    RxView.clicks(btn_next_order, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mOnViewClickListener != null) {
                                mOnViewClickListener.onPublishOrder();
                            }
                        }
                    });
                }
            } else {
                btn_next_order.setVisibility(GONE);
            }

            if (bottom_button != null) {

                // When hasReview is true the button is hidden, but its text and style below are
                // still applied.
                if (AppConfig.hasReview.get()) {
                    mChooseBtn.setVisibility(GONE);
                } else {
                    mChooseBtn.setVisibility(View.VISIBLE);
                }

                mChooseBtn.setText(bottom_button.text);
                if (bottom_button.disabled) {
                    mChooseBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.red_eb5c60));
                    mChooseBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_all_50_white_5));
                } else {

                    mChooseBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    mChooseBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_all_red_50));

                    RxView.clicks(mChooseBtn, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // A non-empty url opens the web fragment and stores share type 1.
                            // Without a url, status 1 calls callVideo, and every other status
                            // calls onChooseBtnClick.
                            if (!TextUtils.isEmpty(bottom_button.url)) {
                                Navigator.goToWebFragment(bottom_button.url);
                                AppConfig.shareType.put(1);

                            } else {
                                if (mOnViewClickListener != null) {
                                    int status = bottom_button.status;
                                    if (status == 1) {
                                        mOnViewClickListener.callVideo();
                                    } else if (status == 2) {
                                        mOnViewClickListener.onChooseBtnClick();
                                    } else {
                                        mOnViewClickListener.onChooseBtnClick();
                                    }
                                }
                            }
                        }
                    });
                }
            } else {
                mChooseBtn.setVisibility(GONE);
            }
        }
    }

    /**
     * Uses the same icon rule as setSkillVideoList and setBtnInfo, so the host can refresh the
     * icon after a shoucang change.
     */
    public void setWishBtn(WishButton wishButton) {

        if (wishButton == null) {
            mShoucangView.setVisibility(GONE);
        } else {
            if (wishButton.status == 1) {
                mShoucangIvg.setImageResource(R.drawable.gerenzhuye_shoucang);
            } else {
                mShoucangIvg.setImageResource(R.drawable.gerenzhuye_shoucang_red);
            }
        }

    }

    /**
     * Assigned in init. The drawable is cast from the GifImageView's current drawable there.
     */
    private GifImageView gif_up_arrows;
    private GifDrawable gifDrawable;

    /**
     * This and the three methods below pass lifecycle events to the adapter. They do nothing
     * before a list has been set.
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
    /**
     * Created by a field initializer, so it exists before init registers it with the pager.
     */
    private ViewPager.OnPageChangeListener videosPageChangedListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (videos != null && mIsSelf) {
                Video video = videos.get(position);
                if (video.type == 5) {
                    ll_buy_num.setVisibility(VISIBLE);
                    tv_buy_num.setText(video.buy_num + "次");
                } else {
                    ll_buy_num.setVisibility(GONE);
                }
            } else {
                ll_buy_num.setVisibility(GONE);
            }

            // The dots, scroll and video are updated only when the page really changed.
            // currentPosition is recorded either way.
            if (currentPosition != position) {

                int childCount = mIndicatorContentView.getChildCount();

                for (int j = 0; j < childCount; j++) {
                    ImageView imageView = (ImageView) mIndicatorContentView.getChildAt(j);
                    if (j == position) {
                        imageView.setImageResource(R.drawable.welcomepage_label_on);
                    } else {
                        imageView.setImageResource(R.drawable.welcomepage_label_off);
                    }
                }

                // Targets the dot one step beyond the new page in the direction of travel, so the
                // next dot stays in view. The index is clamped to the dot range. With 10 dots,
                // moving from 2 to 3 targets 4, moving from 3 to 2 targets 1, and moving from 1 to
                // 0 targets -1, which becomes 0.
                int index;
                if (position > currentPosition) {
                    index = position + 1;
                    if (index >= childCount) {
                        index = childCount - 1;
                    }
                } else {
                    index = position - 1;
                }

                if (index < 0) index = 0;

                ImageView imageView = (ImageView) mIndicatorContentView.getChildAt(index);

                // Scrolls right if the target dot's right edge lies past the visible right edge,
                // then left if its left edge lies before offset. For example, width 200, offset 0
                // and dot right 230 scrolls by 30 and sets offset to 30.
                scrollViewWidth = hsv_indicator_content.getWidth();
                if (scrollViewWidth + offset < imageView.getRight()) {
                    hsv_indicator_content.smoothScrollBy(imageView.getRight() - (scrollViewWidth + offset), 0);
                    offset += imageView.getRight() - (scrollViewWidth + offset);
                }
                if (offset > imageView.getLeft()) {
                    hsv_indicator_content.smoothScrollBy(imageView.getLeft() - offset, 0);
                    offset += imageView.getLeft() - offset;
                }

                // Tells the adapter both the new index and the old one, so it can switch from one
                // video to the other.
                if (videoGalleryAdapter != null) {
                    videoGalleryAdapter.showVideo(position, currentPosition);
                }

            }

            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    /**
     * Fires when the adapter plays its first video. It shows index 0 with -1 as the previous
     * index, then unregisters itself, so it runs once per adapter. Each set-list call registers it
     * again on the new adapter.
     */
    @Override
    public void showFirstVideo(Video video, int position) {
        currentPosition = 0;
        if (videoGalleryAdapter != null) {

            videoGalleryAdapter.showVideo(currentPosition, -1);

            videoGalleryAdapter.setOnFirstVideoPlay(null);
        }
    }

    /**
     * Restarts playback through repeatPlay.
     */
    @Override
    public void onClose(Video video, int position) {
        if (videoGalleryAdapter != null) {
            videoGalleryAdapter.repeatPlay();
        }
    }

    /**
     * Asks the user to confirm the charge shown from video.price. Cancel only dismisses the
     * dialog. Confirm dismisses it and calls buyVideo. On success it sets has_buy to 1, so the
     * trial pause in onCurrentPlayPosition no longer applies, adds one to buy_num, posts the
     * purchase event on RxBus and replays. On failure it shows the error message, if any, and
     * leaves the video unchanged.
     */
    @Override
    public void onPlay(Video video, int position) {

        mConfirmDialog = new ConfirmDialog2(mContext);
        mConfirmDialog.setMessage("即将从您的账户中扣除" + video.price + "元");
        mConfirmDialog.setLeftTitle("取消");
        mConfirmDialog.setRightTitle("确定");
        mConfirmDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 dialog) {
                MLog.i("onCancel");
                dialog.dismiss();
            }
        });
        mConfirmDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();
                Apis.buyVideo(video.coach_uid, video.video_id, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo info) {
                        if (!TextUtils.isEmpty(info.msg)) {
                            ToastUtils.showToast(info.msg);
                        }
                        video.has_buy = 1;

                        video.buy_num = video.buy_num + 1;
                        RxBus.get().post(EventType.OBSERVABLE_BUG_VIDEO_SUCCESS, video);

                        if (videoGalleryAdapter != null) {
                            videoGalleryAdapter.repeatPlay();
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception exception) {
                        if (!TextUtils.isEmpty(exception.getMessage())) {
                            ToastUtils.showToast(exception.getMessage());
                        }
                    }
                });
            }
        });

        mConfirmDialog.show();
    }

    @Override
    public void onStartPlay(Video video, int position) {

    }

    /**
     * Host callbacks for the panel's controls. onPublishOrder comes from the next-order button.
     * callVideo comes from the choose button when its status is 1, and onChooseBtnClick from any
     * other status.
     */
    public interface OnViewClickListener {
        void onJumpClick();
        void onVideoListClick();
        void onChooseBtnClick();
        void onClickChat();
        void onShare();
        void onShoucang();
        void onPublishOrder();
        void onShowGiftPanel();

        void callVideo();
    }

}
