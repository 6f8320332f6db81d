/*
 * Runs the home screen's paging list tab. It shows coach items through HomeListAdapter, a loading
 * and network-error overlay with a retry button, a category block, a publish entry with rotating
 * faces, and a side panel of LuckActivityInfo items. setData, called with each HomeListRequest,
 * decides what is visible. A scroll listener slides the side panel out while the list moves and
 * back in when it stops. Click handlers first check whether the host is showing its wait-grab
 * page; if so, they only dismiss that page, and otherwise they navigate. onViewCreated must run
 * before setData, because setData and the listeners use the views looked up there.
 */
package com.torlenor.xiaoju.home3;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.solnevel.beyond.adapter.BaseListAdapter;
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
import com.torlenor.xiaoju.home3.adapter.HomeListAdapter;
import com.torlenor.xiaoju.home3.adapter.LuckActivityAdapter;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home3.model.HomeCategoryBlock;
import com.torlenor.xiaoju.home3.model.HomeCategoryInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Acts as its own HomeListView and as both click listeners, so the adapter and the category layout
 * call back into this one object.
 */
public class HomeListTab extends BasePagingListTab<HomeListRequest, HomeListView, HomeListViewModel> implements HomeListView, OnBannerClickListener, OnItemClickListener<CoachUserInfo> {

    /**
     * The luck activity list from the latest successful setData. A non-empty list is the only
     * thing that turns on the panel's slide animations in the scroll listener.
     */
    private ArrayList<LuckActivityInfo> mLuckActivityList;
    private HomePublishJkyLayout homePublishJkyLayout;
    private RecyclerView mRecyclerLuckActivity;
    private LuckActivityAdapter mLuckActivityAdapter;
    private HomeCategoryLayout jkyGoLayout;
    private FrameLayout flLuckActivityPanel;
    private FrameLayout mLlErrorLayout;
    private LinearLayout llNetworkError;
    private LinearLayout llLoading;
    private TextView retryButton;
    private FrameLayout mFlEmptyData;
    /**
     * The category block from the latest successful setData, or null when the request carried
     * none.
     */
    private HomeCategoryBlock jkyGoBlock;

    public HomeListTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_tab_layout3;
    }

    @Override
    protected HomeListViewModel createViewModel() {
        return new HomeListViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(HomeListRequest data) {
        // The tab is passed twice, once as the banner and icon listener and once as the coach item
        // click listener.
        return new HomeListAdapter(data, this, this);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        mFlEmptyData = (FrameLayout) findViewById(R.id.fl_empty_data);
        homePublishJkyLayout = (HomePublishJkyLayout) findViewById(R.id.jky_publish_home);
        jkyGoLayout = (HomeCategoryLayout) findViewById(R.id.jky_go_enter);
        flLuckActivityPanel = (FrameLayout) findViewById(R.id.fl_luck_activity_panel);
        mRecyclerLuckActivity = (RecyclerView) findViewById(R.id.recycler_luck_activity);
        mLlErrorLayout = (FrameLayout) findViewById(R.id.fl_footer_error);
        mLlErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //为了阻止点击事件继续向底层传递。
            }
        });
        llNetworkError = (LinearLayout) mLlErrorLayout.findViewById(R.id.ll_network_error);
        llLoading = (LinearLayout) mLlErrorLayout.findViewById(R.id.ll_loading);
        retryButton = (TextView) mLlErrorLayout.findViewById(R.id.retry_button);
        // Retry switches the overlay to its loading state at once, then asks the view model to
        // reload 300 ms later on mHandler. The viewModel null check covers a tab whose view model
        // is gone by then.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show loading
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
        // Relies on mRecyclerView, which this method does not look up itself, so it has to come
        // after super.onViewCreated.
        setLuckActivityScrollListener();
        // The whole overlay starts hidden; only setData shows it again.
        mLlErrorLayout.setVisibility(View.GONE);
        llNetworkError.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        // Same rule as onEnterPublishHome: an open wait-grab page is dismissed instead of opening
        // the publish screen.
        homePublishJkyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPageHost != null && mPageHost.isWaitGrabPage()) {
                    mPageHost.showWaitGrabPage(false);
                } else {
                    Navigator.goToPublishHomeFragment();
                }
            }
        });
    }


    @Override
    public void setData(HomeListRequest data) {
        super.setData(data);
        // A failed pull-to-refresh leaves the overlay as it is; only a normal load failure shows
        // the network-error view over the list.
        if (data.inErrorState()) {
            if (!data.isPullToRefresh()) {
                mLlErrorLayout.setVisibility(View.VISIBLE);
                llLoading.setVisibility(View.GONE);
                llNetworkError.setVisibility(View.VISIBLE);
            }
        } else {
            mLlErrorLayout.setVisibility(View.GONE);
            llNetworkError.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            mLuckActivityList = data.getLuckActivityList();
            // Each successful setData with a non-empty list builds a new layout manager and
            // adapter, so the panel always reflects the latest request.
            if (null != mLuckActivityList && mLuckActivityList.size() > 0) {
                flLuckActivityPanel.setVisibility(View.VISIBLE);
                mRecyclerLuckActivity.setLayoutManager(new LinearLayoutManager(mContext));
                mLuckActivityAdapter = new LuckActivityAdapter(mContext, mLuckActivityList);
                mRecyclerLuckActivity.setAdapter(mLuckActivityAdapter);
            } else {
                flLuckActivityPanel.setVisibility(View.GONE);
            }

            jkyGoBlock = data.getJkyGoBlock();
            if (jkyGoBlock != null) {
                jkyGoLayout.setVisibility(View.VISIBLE);
                jkyGoLayout.setOnBannerClickListener(this);
                jkyGoLayout.bind(jkyGoBlock);
            } else {
                jkyGoLayout.setVisibility(View.GONE);
            }

            // The faces for the publish entry come from the app-wide main config, not from the
            // request. If rand_coach_info is null, the layout keeps whatever it was bound to
            // before.
            MainInfo mainConfig = DatingApp.get().getMainConfig();
            if (mainConfig != null && mainConfig.rand_coach_info != null) {
                ArrayList<CoachUserInfo> coachUserInfos = mainConfig.rand_coach_info;
                homePublishJkyLayout.bind(coachUserInfos);
            }
        }
    }
    @Override
    public void onItemClick(View itemView, CoachUserInfo data, int position) {
        // Checks the network before opening a coach's page, so an offline tap only shows a tip.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
        } else {
            Navigator.goToServiceSpaceFragment(data.coach_uid, "index");
        }
    }

    /**
     * Handles the reload event on the main thread: it jumps the list to its first row, then calls
     * loadData(true), which the view model treats as a pull-to-refresh.
     */
    @Subscribe(code = EventType.HOME_TAB_DATA_RELOAD, threadMode = ThreadMode.MAIN)
    public void onReload(String message) {
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }
        loadData(true);
    }

    private void setLuckActivityScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A dy of zero or less, meaning the scroll moves toward the top or not at all,
                // passes true to toggleTabBar; scrolling down passes false.
                boolean isTop = dy <= 0;
                if (mPageHost != null) {
                    mPageHost.toggleTabBar(isTop, false);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the panel slides in from 60 dp to the right back to its
                // resting place over 500 ms.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动。
                    if (null != mLuckActivityList && mLuckActivityList.size() > 0) {
                        if (flLuckActivityPanel.getVisibility() == View.GONE) {
                            flLuckActivityPanel.setVisibility(View.VISIBLE);
                        }
                        ObjectAnimator animator = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationX",
                                DensityUtil.dipToPixels(mContext, 60), 0);

                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationY",
                                0, 0);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(animator, scaleYAnimator);
                        set.setDuration(500);
                        set.start();
                    }

                } else {
                    // Dragging or settling slides the panel out to 60 dp right over 200 ms. Any
                    // positive translationX, including one partway through a slide, skips it, so a
                    // drag that turns into a fling does not restart the slide.
                    if (null != mLuckActivityList && mLuckActivityList.size() > 0) {
                        //已经隐藏好了，就不要再执行动画了
                        float luckActivityTransX = flLuckActivityPanel.getTranslationX();
                        if (luckActivityTransX > 0) {
                            return;
                        }
                        ObjectAnimator animator = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationX",
                                0, DensityUtil.dipToPixels(mContext, 60));
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationY",
                                0, 0);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(animator, scaleYAnimator);
                        set.setDuration(200);
                        set.start();
                    }
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onBannerClicked(BannerInfo item, int action) {

    }

    /**
     * Opens a publish screen for the tapped category. Before that, it copies the city lists cached
     * as JSON in AppConfig into the release config's speedyData. With no release config, no
     * speedyData or an empty category list, the tap does nothing.
     */
    @Override
    public void onIconClick(HomeCategoryInfo info, int positionOnPager) {

        if (mPageHost != null && mPageHost.isWaitGrabPage()) {
            mPageHost.showWaitGrabPage(false);
            return;
        }

        ReleaseConfig releaseConfig = DatingApp.get().getReleaseConfig();
        if (releaseConfig != null) {
            // Parsed with Gson as a list of strings; the result replaces select_city only when
            // both the list and speedyData are present.
            String offlineCityListStr = AppConfig.offlineCityList.get();
            if (offlineCityListStr != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> list = gson.fromJson(offlineCityListStr, type);
                if (list != null) {
                    MLog.i("offlineCityList.size() = " + list.size());
                    if (releaseConfig.speedyData != null) {
                        releaseConfig.speedyData.select_city = list;
                    }
                }
            }

            // Parsed as a list of CoachCityList; a null result keeps the existing coach_city_list.
            String onlineCityListStr = AppConfig.onlineCityList.get();
            if (onlineCityListStr != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<CoachCityList>>() {
                }.getType();
                ArrayList<CoachCityList> list = gson.fromJson(onlineCityListStr, type);
                if (list != null && releaseConfig.speedyData != null) {
                    releaseConfig.speedyData.coach_city_list = list;
                }
            }

            if (releaseConfig.speedyData != null) {
                ArrayList<CategoryInfo> categoryInfoList = releaseConfig.speedyData.category_list;
                if (categoryInfoList != null && categoryInfoList.size() > 0) {
                    // A category_id of -1 opens the new-dating category screen with all of
                    // speedyData. Any other id must match an entry in category_list; an unknown id
                    // opens nothing.
                    if (info.category_id == -1) {
                        Navigator.gotoNewDatingCategory(EventType.HOME_TAB_PUBLISH_DATING, releaseConfig.speedyData);
                    } else {
                        CategoryInfo categoryInfo = getCategoryInfo(categoryInfoList, info.category_id);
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
        if (mPageHost != null && mPageHost.isWaitGrabPage()) {
            mPageHost.showWaitGrabPage(false);
            return;
        }
        Navigator.goToPublishHomeFragment();
    }

    /**
     * Linear search that returns the first entry with the given id, or null when none matches.
     */
    private CategoryInfo getCategoryInfo(ArrayList<CategoryInfo> categoryInfoList, int id) {
        for (int i = 0; i < categoryInfoList.size(); i++) {
            CategoryInfo categoryInfo = categoryInfoList.get(i);
            if (categoryInfo.category_id == id) {
                return categoryInfo;
            }
        }
        return null;
    }
}
