/*
 * Shows the hot home list as a paged RecyclerView tab and overlays a floating promotional badge
 * driven by the list data. The adapter built in createAdapter is kept so getViewFlow can reach its
 * banner, and onViewCreated then binds the views, a next-batch button and a scroll listener that
 * slides the badge in and out. Each setData call rebuilds the badge from the request's
 * LuckActivityInfo, using a static image or a downloaded GIF, and stops the reload spin. Item,
 * banner and reload-event callbacks go to Navigator or the view model, and onDestroy frees the GIF
 * before the base teardown.
 */
package com.torlenor.xiaoju.home2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IDownloadResult;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.tab.BasePagingListTab;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.OptAnimationLoader;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.home.home.HomeListRequest;
import com.torlenor.xiaoju.home.home.HomeListView;
import com.torlenor.xiaoju.home.home.HomeListViewModel;
import com.torlenor.xiaoju.home.home.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.video.VideoPlayActivity;
import com.torlenor.xiaoju.widgets.banner.ViewFlow;

import io.reactivex.functions.Consumer;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own list view, banner click listener and coach item listener, so createAdapter hands
 * this tab to the adapter for both callbacks.
 */
public class HomeHotListTab extends BasePagingListTab<HomeListRequest, HomeListView, HomeListViewModel> implements HomeListView, OnBannerClickListener, OnItemClickListener<CoachUserInfo> {
    /**
     * Container for the floating badge; setData shows or hides it and the scroll listener slides
     * it horizontally.
     */
    private FrameLayout fl_luck_activity;
    private SimpleDraweeView sdvLuckActivity;
    private GifImageView gif_luck_activity;
    /**
     * Latest badge data from setData; the click and scroll listeners read this field at event
     * time, so a later setData changes where a tap goes and whether the badge animates at all.
     */
    private LuckActivityInfo mLuckActivityInfo;

    /**
     * GIF decoded for badge type 2; this tab owns it, and releaseGif stops and recycles it.
     */
    private GifDrawable mGifDrawable;
    private LinearLayout mLlNextCargo;
    /**
     * Spin on mIvReload, started by the next-batch button and cleared 500 ms after the following
     * setData.
     */
    private Animation mLoadAnimation;
    private ImageView mIvReload;
    /**
     * Kept only for getViewFlow; it stays null until createAdapter runs.
     */
    private HomeHotListAdapter mHomeHotListAdapter;

    public HomeHotListTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected HomeListViewModel createViewModel() {
        return new HomeListViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(HomeListRequest repository) {
        mHomeHotListAdapter = new HomeHotListAdapter(repository, this, this);
        return mHomeHotListAdapter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_hot_tab_layout;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        fl_luck_activity = (FrameLayout) findViewById(R.id.fl_luck_activity);
        sdvLuckActivity = (SimpleDraweeView) findViewById(R.id.sdv_luck_activity);
        gif_luck_activity = (GifImageView) findViewById(R.id.gif_luck_activity);
        mLlNextCargo = (LinearLayout) findViewById(R.id.ll_next_cargo);
        mIvReload = (ImageView) findViewById(R.id.iv_reload);
        mLoadAnimation = OptAnimationLoader.loadAnimation(mContext, R.anim.rote_load);
        // Without network the button shows the tip and returns before the spin starts, so the icon
        // never spins for a request that was not made.
        RxView.clicks(mLlNextCargo, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!Utils.isNetworkAvailable()) {
                    showBannerTips("网络连接失败，请检查你的网络");
                    return;
                }
                mIvReload.startAnimation(mLoadAnimation);
                if (viewModel != null) {
                    viewModel.loadMore();
                }
            }
        });

        // The badge hides while the list moves and comes back when it stops; with no info or an
        // empty img_url nothing animates.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mLuckActivityInfo == null || TextUtils.isEmpty(mLuckActivityInfo.img_url)) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (fl_luck_activity.getVisibility() == View.GONE) {
                        fl_luck_activity.setVisibility(View.VISIBLE);
                    }
                    // Slides in from 60 dp to the right back to 0 over 500 ms; the start value is
                    // fixed, so every idle state replays the slide from the 60 dp offset.
                    ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(fl_luck_activity, "translationX", DensityUtil.dipToPixels(mContext, 60), 0);
                    // Runs from 0 to 0, so only the X position actually moves.
                    ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(fl_luck_activity, "translationY", 0, 0);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(translationXAnimator, translationYAnimator);
                    animatorSet.setDuration(500);
                    animatorSet.start();
                } else {
                    // Dragging and settling both land here; once the badge is already offset to
                    // the right, later calls return so the 200 ms hide does not restart.
                    if (fl_luck_activity.getTranslationX() > 0) {
                        return;
                    }
                    ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(fl_luck_activity, "translationX", 0, DensityUtil.dipToPixels(mContext, 60));
                    ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(fl_luck_activity, "translationY", 0, 0);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(translationXAnimator, translationYAnimator);
                    animatorSet.setDuration(200);
                    animatorSet.start();
                }
            }
        });
    }


    @Override
    public void pullRefreshData() {
        // Uses the same network check and loadMore call as the next-batch button, so a pull
        // behaves like a tap on that button.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }
        if (viewModel != null) {
            viewModel.loadMore();
        }
    }

    @Override
    public void setData(HomeListRequest data) {
        super.setData(data);
        // A null info or empty img_url hides the badge; type 1 loads a static image, type 2
        // downloads a GIF, and any other type shows the container without changing either child.
        mLuckActivityInfo = data.getLuckActivityInfo();
        if (mLuckActivityInfo == null || TextUtils.isEmpty(mLuckActivityInfo.img_url)) {
            if (fl_luck_activity.getVisibility() == View.VISIBLE) {
                fl_luck_activity.setVisibility(View.GONE);
            }
        } else {
            if (fl_luck_activity.getVisibility() == View.GONE) {
                fl_luck_activity.setVisibility(View.VISIBLE);
            }
            MLog.i("mLuckActivityInfo.type = " + mLuckActivityInfo.type);
            if (mLuckActivityInfo.type == 1) {
                gif_luck_activity.setVisibility(View.GONE);
                sdvLuckActivity.setVisibility(View.VISIBLE);
                Phoenix.with(sdvLuckActivity).load(mLuckActivityInfo.img_url);
                fl_luck_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goToWebFragment(mLuckActivityInfo.url);
                    }
                });
            } else if (mLuckActivityInfo.type == 2) {
                gif_luck_activity.setVisibility(View.VISIBLE);
                sdvLuckActivity.setVisibility(View.GONE);
                // The GIF is saved to a local path first because GifDrawable is built here from a
                // file path.
                final String savePath = FileUtils.getImageDownloadPath(mContext, mLuckActivityInfo.img_url);
                Phoenix.with(DatingApp.get()).setUrl(mLuckActivityInfo.img_url).setResult(new IDownloadResult(savePath) {
                    @Override
                    public void onResult(final String filePath) {
                        if (FileUtils.exists(filePath)) {
                            // The result is handed to mHandler so the drawable is created and set
                            // there; a path with no file skips this entirely.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (gif_luck_activity != null) {
                                            mGifDrawable = new GifDrawable(filePath);
                                            mGifDrawable.setLoopCount(65535);
                                            gif_luck_activity.setImageDrawable(mGifDrawable);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }).download();
                // Both badge types open the current info's url in the web page when tapped.
                fl_luck_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goToWebFragment(mLuckActivityInfo.url);
                    }
                });
            }
        }
        // Runs after every setData, whatever the badge state, stopping the spin half a second
        // after data arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIvReload != null) {
                    mIvReload.clearAnimation();
                }
            }
        }, 500);
    }

    @Override
    public void onItemClick(View view, CoachUserInfo data, int position) {
        // Without network the tap only shows the tip; otherwise the coach's space opens with the
        // source tag index.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }
        Navigator.goToServiceSpaceFragment(data.coach_uid, "index");
    }

    @Override
    public void onBannerConfigSuccess(BannerBlock bannerBlock) {

    }

    @Override
    public void onBannerConfigFail(Exception e) {

    }

    @Override
    public void onBannerClicked(BannerInfo banner, int position) {
        MLog.i("onBannerClicked:" + banner);
        // The click is reported before any checks, so banners with an empty target are still
        // counted.
        Apis.clickBanner(banner.banner_id);
        if (banner.type == 1) { //图片
            // Image banners need a non-empty event_param, which goes to the web page, the service
            // space or the details screen for event_type 1, 2 or 3; any other event_type does
            // nothing.
            if (TextUtils.isEmpty(banner.event_param)) {
                return;
            }
            if (banner.event_type == 1) { //h5
                Navigator.goToWebFragment(banner.event_param);
            } else if (banner.event_type == 2) {
                Navigator.goToServiceSpaceFragment(banner.event_param, "banner");
            } else if (banner.event_type == 3) {
                Navigator.goToCarefulDetails(banner.event_param);
            }
        } else if (banner.type == 2) { //视频
            // Video banners play video_path and do nothing when it is empty; any banner type other
            // than 1 or 2 is only reported.
            if (TextUtils.isEmpty(banner.video_path)) {
                return;
            }
            VideoPlayActivity.start(mContext, banner.video_path, false);
        }
    }

    /**
     * Returns null before the adapter exists.
     */
    public ViewFlow getViewFlow() {
        if (mHomeHotListAdapter != null) {
            return mHomeHotListAdapter.getViewFlow();
        }
        return null;
    }

    /**
     * Filters go to the view model; the list scrolls back to the top only when the RecyclerView
     * and the adapter both exist.
     */
    public void setParameter(int filter_hobby, int filter_gender, String filter_age) {
        if (viewModel != null) {
            viewModel.setParameter(filter_hobby, filter_gender, filter_age);
        }
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Runs on the main thread for each reload event; the tag is ignored and the tab reloads with
     * loadData(true).
     */
    @Subscribe(code = EventType.HOME_TAB_DATA_RELOAD, threadMode = ThreadMode.MAIN)
    public void onReload(String tag) {
        loadData(true);
    }

    @Override
    public void onDestroy() {
        // The GIF is released before the base teardown runs.
        releaseGif();
        super.onDestroy();
    }

    private void releaseGif() {
        // The drawable is detached from the view before it is stopped and recycled, so the view no
        // longer draws it; the isRecycled check keeps recycle from running twice, and nulling the
        // field lets a later call skip it.
        if (gif_luck_activity != null) {
            gif_luck_activity.setImageDrawable(null);
            if (mGifDrawable != null) {
                mGifDrawable.stop();
                if (!mGifDrawable.isRecycled()) {
                    mGifDrawable.recycle();
                }
                mGifDrawable = null;
            }
        }
    }
}
