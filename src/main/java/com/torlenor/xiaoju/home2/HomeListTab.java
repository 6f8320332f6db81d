/*
 * Shows a two-column paged list of coach entries inside a tab, with a lucky-activity badge laid
 * over the list. Each HomeListRequest result arrives in setData, which switches the footer error
 * and loading panel and the empty placeholder. On success it also reads the activity info and
 * shows either a static image (type 1) or a downloaded GIF (type 2) in the badge. A scroll
 * listener slides the badge out to the right during scrolling and back when scrolling stops. The
 * retry button asks the view model to reload after a short delay, and onDestroy releases the GIF
 * drawable that the download callback created.
 */
package com.torlenor.xiaoju.home2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.solnevel.beyond.tab.BasePagingListTab;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.home.home.HomeListRequest;
import com.torlenor.xiaoju.home.home.HomeListView;
import com.torlenor.xiaoju.home.home.HomeListViewModel;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.Utils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class HomeListTab extends BasePagingListTab<HomeListRequest, HomeListView, HomeListViewModel> implements
        HomeListView, OnItemClickListener<CoachUserInfo> {

    /**
     * Empty-data placeholder; setData shows it only on a successful load whose request reports
     * hasEmptyData.
     */
    private FrameLayout mFlEmptyData;

    /**
     * Badge container: setData sets its visibility and click target, and the scroll listener
     * animates its translationX.
     */
    private FrameLayout fl_luck_activity;
    private SimpleDraweeView sdvLuckActivity;
    private GifImageView gif_luck_activity;
    /**
     * Activity info from the latest successful load; the scroll listener returns early while it is
     * null or has an empty img_url, so a hidden badge is never animated.
     */
    private LuckActivityInfo mLuckActivityInfo;

    /**
     * Adapter的状态：加载失败 & 加载中
     */
    private FrameLayout mLlErrorLayout;
    private LinearLayout llNetworkError;
    private LinearLayout llLoading;
    private TextView retryButton;

    /**
     * Kept after the GIF download callback builds it, so releaseGif can stop and recycle it later.
     */
    private GifDrawable mGifDrawable;

    public HomeListTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_tab_layout;
    }

    @Override
    protected HomeListViewModel createViewModel() {
        return new HomeListViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(HomeListRequest dataRequest) {
        // The adapter gets this tab as its item click listener, which routes taps to onItemClick.
        return new HomeListAdapter2(dataRequest, this);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        mFlEmptyData = (FrameLayout) findViewById(R.id.fl_empty_data);

        fl_luck_activity = (FrameLayout) findViewById(R.id.fl_luck_activity);
        sdvLuckActivity = (SimpleDraweeView) findViewById(R.id.sdv_luck_activity);
        gif_luck_activity = (GifImageView) findViewById(R.id.gif_luck_activity);

        mLlErrorLayout = (FrameLayout) findViewById(R.id.fl_footer_error);
        // A no-op listener still makes the panel clickable, so taps on it are consumed rather than
        // passing to views beneath.
        mLlErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llNetworkError = (LinearLayout) mLlErrorLayout.findViewById(R.id.ll_network_error);
        llLoading = (LinearLayout) mLlErrorLayout.findViewById(R.id.ll_loading);
        retryButton = (TextView) mLlErrorLayout.findViewById(R.id.retry_button);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel switches to the loading state at once, and the actual retry runs 300
                // ms later through mHandler; viewModel is checked again then because it may no
                // longer exist.
                llLoading.setVisibility(View.VISIBLE);
                llNetworkError.setVisibility(View.GONE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewModel != null) {
                            viewModel.retryLoadingItems();
                        }
                    }
                }, 300);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mLuckActivityInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(mLuckActivityInfo.img_url)) {
                    return;
                }

                // When scrolling stops, the badge is made visible and slid from 60 dp right of its
                // place back to 0 over 500 ms.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (fl_luck_activity.getVisibility() == View.GONE) {
                        fl_luck_activity.setVisibility(View.VISIBLE);
                    }

                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fl_luck_activity,
                            "translationX", DensityUtil.dipToPixels(mContext, 60), 0);
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fl_luck_activity,
                            "translationY", 0, 0);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimator, objectAnimator2);
                    animatorSet.setDuration(500);
                    animatorSet.start();
                } else {
                    // While scrolling, a badge already shifted right is left alone, so repeated
                    // state changes (drag, then settling) do not restart the 200 ms hide; only a
                    // fully shown badge starts hiding.
                    if (fl_luck_activity.getTranslationX() > 0) {
                        return;
                    }
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fl_luck_activity,
                            "translationX", 0, DensityUtil.dipToPixels(mContext, 60));
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fl_luck_activity,
                            "translationY", 0, 0);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimator, objectAnimator2);
                    animatorSet.setDuration(200);
                    animatorSet.start();
                }
            }
        });

        // The footer panel and both of its states start hidden until setData reports an error.
        mLlErrorLayout.setVisibility(View.GONE);
        llNetworkError.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Grid of two columns per row.
        return new GridLayoutManager(mContext, 2);
    }

    /**
     * Passes the new filter to the view model, then jumps to the first item so new results are
     * shown from the top; the scroll happens only once the list and adapter exist.
     */
    public void setParameter(int selectItemData, int oppositeSex, String city) {
        if (viewModel != null) {
            viewModel.setParameter(selectItemData, oppositeSex, city);
        }
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setData(HomeListRequest dataRequest) {
        super.setData(dataRequest);

        // A failed pull-to-refresh leaves the panels untouched; only other failed loads show the
        // network-error state with its retry button.
        if (dataRequest.inErrorState()) {
            if (!dataRequest.isPullToRefresh()) {
                mLlErrorLayout.setVisibility(View.VISIBLE);
                llLoading.setVisibility(View.GONE);
                llNetworkError.setVisibility(View.VISIBLE);
            }

        } else {
            // A successful load hides every footer state before the empty placeholder and the
            // badge are updated.
            mLlErrorLayout.setVisibility(View.GONE);
            llNetworkError.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            mFlEmptyData.setVisibility(dataRequest.hasEmptyData ? View.VISIBLE : View.GONE);

            // Replaced on every successful load; a null info or an empty img_url falls to the else
            // branch, which hides the badge.
            mLuckActivityInfo = dataRequest.getLuckActivityInfo();
            if (mLuckActivityInfo != null && !TextUtils.isEmpty(mLuckActivityInfo.img_url)) {
                if (fl_luck_activity.getVisibility() == View.GONE) {
                    fl_luck_activity.setVisibility(View.VISIBLE);
                }
                MLog.i("mLuckActivityInfo.type = " + mLuckActivityInfo.type);
                // Type 1 loads a static image into the drawee view, and type 2 shows a GIF. Any
                // other type leaves the badge visible without changing either child or its click
                // target.
                if (mLuckActivityInfo.type == 1) {
                    gif_luck_activity.setVisibility(View.GONE);
                    sdvLuckActivity.setVisibility(View.VISIBLE);

                    Phoenix.with(sdvLuckActivity)
                            .load(mLuckActivityInfo.img_url);

                    fl_luck_activity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mLuckActivityInfo is read at click time, so the tap opens the url of
                            // the most recently loaded activity.
                            Navigator.goToWebFragment(mLuckActivityInfo.url);
                        }
                    });

                } else if (mLuckActivityInfo.type == 2) {
                    /**
                     * gif版本，动态图片。
                     * 先用Phoenix的setUrl和download把GIF下载到本地，
                     * 再在setResult的回调里把本地GIF图片添加到控件展示。
                     */
                    gif_luck_activity.setVisibility(View.VISIBLE);
                    sdvLuckActivity.setVisibility(View.GONE);
                    // The local file path is handed to IDownloadResult; onResult then receives the
                    // path that was actually written.
                    final String path = FileUtils.getImageDownloadPath(mContext, mLuckActivityInfo.img_url);
                    Phoenix.with(DatingApp.get())
                            .setUrl(mLuckActivityInfo.img_url)
                            .setResult(new IDownloadResult(path) {
                                @Override
                                public void onResult(final String filePath) {
                                    // Only an existing file is decoded. The view update is posted
                                    // through mHandler, and a decode failure is caught and
                                    // printed, which leaves the GIF view without an image.
                                    if (FileUtils.exists(filePath)) {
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
                            })
                            .download();

                    fl_luck_activity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goToWebFragment(mLuckActivityInfo.url);
                        }
                    });
                }

            } else {
                if (fl_luck_activity.getVisibility() == View.VISIBLE) {
                    fl_luck_activity.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, CoachUserInfo item, int position) {
        // Without a network, a banner tip is shown and the tap does not navigate.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }

        // Opens the item's page by its coach_uid.
        Navigator.goToServiceSpaceFragment(item.coach_uid, "index");
    }

    /**
     * Runs on the main thread when the HOME_TAB_DATA_RELOAD bus event arrives; it first scrolls to
     * the top, then starts a fresh load.
     */
    @Subscribe(code = EventType.HOME_TAB_DATA_RELOAD, threadMode = ThreadMode.MAIN)
    public void onReload(String event) {
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }
        loadData(true);
    }

    @Override
    public void onBannerConfigSuccess(BannerBlock banner) {

    }

    @Override
    public void onBannerConfigFail(Exception e) {

    }

    /**
     * The GIF is released before the base class tears the tab down.
     */
    @Override
    public void onDestroy() {
        releaseGif();
        super.onDestroy();
    }

    /**
     * Clears the view's drawable first, then stops the GIF and recycles it only if it is not
     * already recycled. Setting the field to null makes a second call do nothing.
     */
    private void releaseGif() {
        if (null != gif_luck_activity) {
            gif_luck_activity.setImageDrawable(null);
            if (null != mGifDrawable) {
                mGifDrawable.stop();
                if (!mGifDrawable.isRecycled()) {
                    mGifDrawable.recycle();
                }
                mGifDrawable = null;
            }
        }
    }
}
