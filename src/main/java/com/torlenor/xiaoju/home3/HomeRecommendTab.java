/*
 * Shows the home recommendation tab: a paged list of coach users with a floating category block, a
 * luck activity panel and a publish entry on top. The base paging tab supplies the recycler view
 * and view model, and calls rebindAdapter and setData with each loaded HomeListRequest. setData
 * drives the error footer, the luck panel and the category block from that request. The scroll
 * listener then shows or hides the category block by scroll position and slides the luck panel out
 * while scrolling. Clicks on banners, icons and coaches are routed through Navigator, and several
 * of them first close the host's wait-grab page if it is showing. onViewCreated must run before
 * setData, because it looks up the views that setData uses.
 */
package com.torlenor.xiaoju.home3;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.tab.BasePagingListTab;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.customer.model.CoachCityList;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home3.adapter.HomeRecommendAdapter;
import com.torlenor.xiaoju.home3.adapter.LuckActivityAdapter;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home3.model.HomeCategoryBlock;
import com.torlenor.xiaoju.home3.model.HomeCategoryInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.video.VideoPlayActivity;
import com.torlenor.xiaoju.widgets.banner.ViewFlow;

import java.util.ArrayList;

/**
 * Serves as its own list view and as both click listeners, so the adapter built in rebindAdapter
 * reports banner, icon and coach clicks back here.
 */
public class HomeRecommendTab extends BasePagingListTab<HomeListRequest, HomeListView, HomeListViewModel> implements HomeListView, OnBannerClickListener, OnItemClickListener<CoachUserInfo> {

    public HomeRecommendTab(Context context, TabData data) {
        super(context, data);
    }

    /**
     * Created once in rebindAdapter and reused for later loads; getViewFlow returns null until it
     * exists.
     */
    private HomeRecommendAdapter mHomeListAdapter;

    private HomePublishJkyLayout homePublishJkyLayout;
    private HomeCategoryLayout jkyGoLayout;
    /**
     * Category block from the latest successful load; the scroll listener reads it to decide
     * whether the floating category layout may appear.
     */
    private HomeCategoryBlock jkyGoBlock;


    private FrameLayout mLlErrorLayout;
    private LinearLayout llNetworkError;
    private LinearLayout llLoading;
    private TextView retryButton;


    private FrameLayout flLuckActivityPanel;
    private RecyclerView mRecyclerLuckActivity;
    private LuckActivityAdapter mLuckActivityAdapter;

    /**
     * Luck activities from the latest successful load, shared with the scroll listener, which
     * animates the panel only while this list is non-empty.
     */
    private ArrayList<LuckActivityInfo> mLuckActivityList;


    @Override
    protected HomeListViewModel createViewModel() {
        return new HomeListViewModel();
    }

    @Override
    protected void rebindAdapter(HomeListRequest loadAction) {
        // A new adapter is built when none exists yet or when the recycler view has none attached;
        // otherwise the existing one is given the new request.
        if (mHomeListAdapter == null || mRecyclerView.getAdapter() == null) {
            mHomeListAdapter = new HomeRecommendAdapter(loadAction, this,this);
            mRecyclerView.setAdapter(mHomeListAdapter);
        } else {
            mHomeListAdapter.updateAdapterData(loadAction);
        }
    }


    @Override
    public void onViewCreated() {
        super.onViewCreated();

        homePublishJkyLayout = (HomePublishJkyLayout) findViewById(R.id.jky_publish_home);
        jkyGoLayout = (HomeCategoryLayout) findViewById(R.id.jky_go_enter);
        flLuckActivityPanel = (FrameLayout) findViewById(R.id.fl_luck_activity_panel);
        mRecyclerLuckActivity = (RecyclerView) findViewById(R.id.recycler_luck_activity);

        mLlErrorLayout = (FrameLayout) findViewById(R.id.fl_footer_error);
        // Registering a no-op listener makes the footer clickable, so taps on it are consumed
        // instead of reaching the list beneath.
        mLlErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        llNetworkError = (LinearLayout) mLlErrorLayout.findViewById(R.id.ll_network_error);
        llLoading = (LinearLayout) mLlErrorLayout.findViewById(R.id.ll_loading);
        retryButton = (TextView) mLlErrorLayout.findViewById(R.id.retry_button);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading state shows at once, and the retry request goes out 300 ms later; if
                // the view model is gone by then, nothing is retried.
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

        // Needs mRecyclerView to exist, so it must follow super.onViewCreated().
        setLuckActivityScrollListener();

        // The footer and both of its states start hidden until setData reports an error.
        mLlErrorLayout.setVisibility(View.GONE);
        llNetworkError.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);

        // When the host is showing the wait-grab page, a tap only closes that page and does not
        // open the publish screen.
        homePublishJkyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPageHost!=null && mPageHost.isWaitGrabPage()){
                    mPageHost.showWaitGrabPage(false);
                }else {
                    Navigator.goToPublishHomeFragment();
                }

            }
        });
    }


    @Override
    public void setData(HomeListRequest loadAction) {
        super.setData(loadAction);

        // On error, the footer is shown only for loads that are not pull-to-refresh. A failed pull
        // refresh leaves the footer as it was.
        if (loadAction.inErrorState()) {
            if (!loadAction.isPullToRefresh()) {
                mLlErrorLayout.setVisibility(View.VISIBLE);
                llLoading.setVisibility(View.GONE);
                llNetworkError.setVisibility(View.VISIBLE);
            }
        } else {
            mLlErrorLayout.setVisibility(View.GONE);
            llNetworkError.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            // On success, the luck panel is shown only for a non-empty list, and a fresh layout
            // manager and adapter are attached on every load.
            mLuckActivityList = loadAction.getLuckActivityList();
            if (mLuckActivityList != null && mLuckActivityList.size() > 0) {
                flLuckActivityPanel.setVisibility(View.VISIBLE);
                mRecyclerLuckActivity.setLayoutManager(new LinearLayoutManager(mContext));
                mLuckActivityAdapter = new LuckActivityAdapter(mContext, mLuckActivityList);
                mRecyclerLuckActivity.setAdapter(mLuckActivityAdapter);
            } else {
                flLuckActivityPanel.setVisibility(View.GONE);
            }

            // A missing block hides the floating layout. setData never makes it visible again;
            // only the scroll listener does, once the list has scrolled past the first item.
            jkyGoBlock = loadAction.getJkyGoBlock();
            if (jkyGoBlock != null) {
                jkyGoLayout.setOnBannerClickListener(this);
                jkyGoLayout.bind(jkyGoBlock);
            } else {
                jkyGoLayout.setVisibility(View.GONE);
            }
            // The publish entry is filled from the app-wide main config's random coach list. If
            // the config or the list is absent, the entry keeps whatever it showed before.
            MainInfo mainConfig = DatingApp.get().getMainConfig();
            if(null != mainConfig && null != mainConfig.rand_coach_info) {
                ArrayList<CoachUserInfo> rand_coach_info = mainConfig.rand_coach_info;
                homePublishJkyLayout.bind(rand_coach_info);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_tab_layout2;
    }


    @Override
    public void onItemClick(View view, CoachUserInfo coachUserInfo, int position) {
        // Without a network connection, the tab shows a tip and stays on the list.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }
        // "index" is passed as the source tag; banner clicks pass "banner" instead.
        Navigator.goToServiceSpaceFragment(coachUserInfo.coach_uid, "index");
    }

    /**
     * Runs on the main thread when the reload event arrives. The list jumps to the top only once
     * an adapter is attached, then loadData(true) runs in either case.
     */
    @Subscribe(code = EventType.HOME_TAB_DATA_RELOAD, threadMode = ThreadMode.MAIN)
    public void onReload(String tag) {
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }
        loadData(true);
    }

    @Override
    public void onBannerClicked(BannerInfo bannerInfo, int position) {
        MLog.i("onBannerClicked:" + bannerInfo);

        // The click is reported before any checks, so it is recorded even when no navigation
        // follows.
        Apis.clickBanner(bannerInfo.banner_id);

        // Type 1 navigates by event_type (1 opens the web page, 2 opens the service space) and
        // needs a non-empty event_param. Type 2 plays video_path if it is set. Any other type only
        // reports the click.
        if (bannerInfo.type == 1) {
            if (TextUtils.isEmpty(bannerInfo.event_param)) {
                return;
            }
            if (bannerInfo.event_type == 1) {
                Navigator.goToWebFragment(bannerInfo.event_param);
            } else if (bannerInfo.event_type == 2) {
                Navigator.goToServiceSpaceFragment(bannerInfo.event_param, "banner");
            }
        } else if (bannerInfo.type == 2) {
            if (!TextUtils.isEmpty(bannerInfo.video_path)) {
                VideoPlayActivity.start(mContext, bannerInfo.video_path, false);
            }
        }
    }

    @Override
    public void onIconClick(HomeCategoryInfo homeCategoryInfo, int position) {
        // Same wait-grab guard as the publish entry: close that page and stop.
        if (mPageHost!=null && mPageHost.isWaitGrabPage()){
            mPageHost.showWaitGrabPage(false);
            return;
        }

        // With no release config, a tap does nothing.
        ReleaseConfig releaseConfig = DatingApp.get().getReleaseConfig();
        if (releaseConfig != null) {

            // The cached offline city JSON is parsed on every tap and written into
            // releaseConfig.speedyData.select_city. A null cache or a null speedyData leaves that
            // field unchanged.
            String jsonCityList = AppConfig.offlineCityList.get();
            if (jsonCityList != null) {
                Gson gson = new Gson();
                ArrayList<String> cityList = gson.fromJson(jsonCityList, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (cityList != null && releaseConfig.speedyData != null) {
                    MLog.i("offlineCityList.size() = " + cityList.size());
                    releaseConfig.speedyData.select_city = cityList;
                }
            }
            // The online coach city list is merged the same way, into speedyData.coach_city_list.
            String jsonCoachCityList = AppConfig.onlineCityList.get();
            if (jsonCoachCityList != null) {
                Gson gson = new Gson();
                ArrayList<CoachCityList> coachCityList = gson.fromJson(jsonCoachCityList, new TypeToken<ArrayList<CoachCityList>>() {
                }.getType());
                if (coachCityList != null && releaseConfig.speedyData != null) {
                    releaseConfig.speedyData.coach_city_list = coachCityList;
                }
            }
            if (releaseConfig.speedyData != null) {
                ArrayList<CategoryInfo> categoryInfoList = releaseConfig.speedyData.category_list;

                // A missing or empty category list ends the tap with no navigation.
                if (categoryInfoList != null && categoryInfoList.size() > 0) {

                    // Id -1 opens the general category chooser with the whole speedyData. Any
                    // other id must match an entry in category_list, and an unmatched id does
                    // nothing.
                    if (homeCategoryInfo.category_id == -1) {
                        Navigator.gotoNewDatingCategory(EventType.HOME_TAB_PUBLISH_DATING, releaseConfig.speedyData);
                    } else {

                        CategoryInfo categoryInfo = getCategoryInfo(categoryInfoList, homeCategoryInfo.category_id);
                        if (categoryInfo != null) {
                            Navigator.goToPublishFragment(categoryInfo, releaseConfig, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onEnterPublishHome() {
        // Mirrors the publish-entry click: close the wait-grab page if it is shown, otherwise open
        // the publish screen.
        if (mPageHost!=null && mPageHost.isWaitGrabPage()){
            mPageHost.showWaitGrabPage(false);
            return;
        }
        Navigator.goToPublishHomeFragment();
    }

    /**
     * Returns null before the first rebindAdapter call.
     */
    public ViewFlow getViewFlow() {
        if (mHomeListAdapter != null) {
            return mHomeListAdapter.getViewFlow();
        }
        return null;
    }

    private void setLuckActivityScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The cast assumes the base tab uses a LinearLayoutManager. With a first visible
                // position of 0, the category layout is hidden. At 3 it is shown, but only if a
                // block was loaded.
                if (mLayoutManager != null) {

                    LinearLayoutManager manager = (LinearLayoutManager) mLayoutManager;
                    int firstPosition = manager.findFirstVisibleItemPosition();

                    if (firstPosition >= 1) {

                        if (jkyGoBlock != null) {
                            if (jkyGoLayout.getVisibility() == View.GONE) {
                                jkyGoLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            jkyGoLayout.setVisibility(View.GONE);
                        }
                    } else {
                        jkyGoLayout.setVisibility(View.GONE);
                    }
                }

                if (mPageHost != null) {
                    // Scrolling content down (dy > 0) hides the tab bar. Any other delta,
                    // including 0, shows it.
                    mPageHost.toggleTabBar(dy > 0 ? false : true, false);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * newState 有三个状态：
                 * SCROLL_STATE_IDLE = 0；
                 * SCROLL_STATE_DRAGGING = 1；
                 * SCROLL_STATE_SETTLING = 2；
                 */
                MLog.i("onScrollStateChanged newState = " + newState);
                // When scrolling becomes idle, the panel slides back from 60 dp to the right to
                // its resting place over 500 ms.
                if (newState == 0) {
                    // idle: slide the panel back in
                    if (mLuckActivityList != null && mLuckActivityList.size() > 0) {
                        if (flLuckActivityPanel.getVisibility() == View.GONE) {
                            flLuckActivityPanel.setVisibility(View.VISIBLE);
                        }
                        ObjectAnimator ANIM_ACTION_X = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationX", DensityUtil.dipToPixels(mContext, 60), 0);
                        ObjectAnimator ANIM_ACTION_Y = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationY", 0, 0);
                        AnimatorSet setAction = new AnimatorSet();
                        setAction.playTogether(ANIM_ACTION_X, ANIM_ACTION_Y);
                        setAction.setDuration(500);
                        setAction.start();
                    }


                } else {
                    // scrolling: slide the panel out to the right

                    if (mLuckActivityList != null && mLuckActivityList.size() > 0) {
                        // Once the panel has moved right, later non-idle states such as settling
                        // after a drag return early, so the 200 ms hide animation is not
                        // restarted.
                        if (flLuckActivityPanel.getTranslationX() > 0) {
                            return;
                        }
                        ObjectAnimator ANIM_ACTION_X = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationX", 0, DensityUtil.dipToPixels(mContext, 60));
                        ObjectAnimator ANIM_ACTION_Y = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationY", 0, 0);
                        AnimatorSet setAction = new AnimatorSet();
                        setAction.playTogether(ANIM_ACTION_X, ANIM_ACTION_Y);
                        setAction.setDuration(200);
                        setAction.start();
                    }
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        // Jumps without animation; a call before the view exists does nothing.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Linear search that returns the first entry whose category_id matches, or null when none
     * does.
     */
    private CategoryInfo getCategoryInfo(ArrayList<CategoryInfo> categoryInfoList, int category_id) {
        for (int i = 0; i < categoryInfoList.size(); i++) {
            CategoryInfo categoryInfo = categoryInfoList.get(i);
            if (categoryInfo.category_id == category_id) {
                return categoryInfo;
            }
        }
        return null;
    }

}
