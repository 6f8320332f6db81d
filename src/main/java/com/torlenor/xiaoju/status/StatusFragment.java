/*
 * Shows a two-page feed screen, with a follow page at index 0 and a square page at index 1, in a
 * ViewPager driven by a ScaleTabLayout. RxBus events for deletes, likes, follows and blocks are
 * passed to each page's DiscoverListRequest, so that both lists stay in step. While the fragment
 * is resumed, a Handler runnable polls the server for new feeds and turns the left and right red
 * dots on or off. mRestoreSelectedPanel tracks the selected page for refreshes and the gender
 * filter. onViewCreated must find the views before onActivityCreated calls showTabs.
 */
package com.torlenor.xiaoju.status;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.solnevel.beyond.fragment.BaseFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.dialog.StatusMoreDialogFragment;
import com.torlenor.xiaoju.home.home.PopupGenderFiltrateView;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.FeedMsgInfo;
import com.torlenor.xiaoju.status.model.LikeInfo;
import com.torlenor.xiaoju.status.tab.DiscoverListRequest;
import com.torlenor.xiaoju.status.tab.StatusTabHost;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.widgets.ScaleTabLayout;
import com.torlenor.xiaoju.widgets.favorlayout.FavorLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StatusFragment extends BaseFragment implements StatusTabHost
        , ViewPager.OnPageChangeListener, ScaleTabLayout.OnTabClickListener, PopupGenderFiltrateView.OnChooseGenderListener {

    /**
     * Bundle keys written by recordState and read back by restoreState.
     */
    private static final String TAB_LAYOUT_INSTANCE_STATES = "TabLayoutInstanceStates";
    private static final String CURRENT_SELECTED_ITEM = "CurrentSelectedItem";

    private ScaleTabLayout mScaleTabLayout;
    private ViewPager mViewPager;
    private List<TabData> mTabDataList;
    private StatusVpAdapter mTabbedAdapter;

    /**
     * New-feed flags taken from the last poll: mIsFollowNew drives the left dot and mIsIndexNew
     * the right dot, and any value above 0 shows the dot.
     */
    private int mIsIndexNew;
    private int mIsFollowNew;

    /**
     * Selected page index, where 0 is follow and 1 is square; it is set to 1 when showTabs first
     * builds the tab list.
     */
    private int mRestoreSelectedPanel;

    /**
     * Gender filter shared by the filter popup, onSelectGender and checkNewFeed; it starts at 0.
     */
    private int sex;
    private StatusMoreDialogFragment mMoreDialogFragment;
    private BasePopupView mFiltratePopupView;

    private FavorLayout favorLayout;

    /**
     * True only between onResume and onPause; the poll runnable checks it before calling the
     * server.
     */
    private boolean showRedDot;
    /**
     * Poll delay in milliseconds.
     */
    private int feedRefreshTime = 60 * 1000;// 默认60秒

    private FrameLayout flFiltrate;
    private FrameLayout flPublishStatus;

    /**
     * Count of flowers played so far in the current addFavor chain.
     */
    private int playFlowerIndex = 0;

    public static StatusFragment newInstance() {
        return new StatusFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_discover;
    }

    @Override
    public void rebindActionBar() {

        // The host can be null while the fragment is not attached, so every host call is guarded.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
            mPageFragmentHost.toggleTabBar(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        favorLayout = findViewById(R.id.favor_layout);
        flFiltrate = findViewById(R.id.fl_filtrate);
        flPublishStatus = findViewById(R.id.fl_publish_status);
        mScaleTabLayout = findViewById(R.id.scale_tab_layout);
        mViewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tabs are built before the config is read, so the first poll, started later in onResume,
        // uses the configured interval.
        showTabs();
        if (mPageFragmentHost != null) {
            MainInfo mainConfig = ((DatingPageHost) mPageFragmentHost).getMainConfig();
            if (mainConfig != null) {
                // The config value is in seconds; for example 45 becomes 45000 ms.
                feedRefreshTime = mainConfig.feed_refresh_time * 1000;
            }
        }

        // The button toggles the popup: a tap while it is showing dismisses it and clears the
        // field, so the next tap builds a new one.
        RxView.clicks(flFiltrate, unused -> {

            if (mFiltratePopupView != null && mFiltratePopupView.isShow()) {
                mFiltratePopupView.dismiss();
                mFiltratePopupView = null;
                return;
            }
            MLog.i("sex = " + sex);

            // The popup is anchored under the filter button and raised 5dp. It gets the current
            // sex so it can mark it, and gets this fragment so the choice comes back to
            // onSelectGender.
            mFiltratePopupView = new XPopup.Builder(getContext())
                    .offsetY(-DensityUtil.dipToPixels(mContext, 5))
                    .hasShadowBg(false)
                    .atView(flFiltrate)
                    .asCustom(new PopupGenderFiltrateView(mContext, sex, this));
            mFiltratePopupView.show();
        });

        // The publish button is shown and wired only for servicer users.
        if (UserManager.get().isServicer()) {
            flPublishStatus.setVisibility(View.VISIBLE);
            RxView.clicks(flPublishStatus, unused -> Navigator.goToPublishStatus());
        } else {
            flPublishStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The tab list is built only once. When it already exists, for example after restoreState
     * filled its instance states, the existing list and the selected panel are kept.
     */
    private void showTabs() {
        if (mTabDataList == null) {
            mTabDataList = getTabData();
            mRestoreSelectedPanel = 1;
        }

        if (mViewPager != null) {
            mTabbedAdapter = new StatusVpAdapter(mContext, mTabDataList);
            mViewPager.setAdapter(mTabbedAdapter);
            // The listener is removed before it is added, so calling showTabs more than once never
            // registers this fragment twice.
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);
            MLog.i("mIsFollowNew = " + mIsFollowNew + "\t mIsIndexNew = " + mIsIndexNew);
            MLog.i("mRestoreSelectedPanel = " + mRestoreSelectedPanel);
            // The tab bar gets the stored page and the stored dot flags before the pager moves to
            // that page.
            mScaleTabLayout.setCurrentPagerPosition(mRestoreSelectedPanel);
            mScaleTabLayout.setOnTabClickListener(this);
            mScaleTabLayout.setViewPager(mViewPager);
            mScaleTabLayout.showLeftRedDot(mIsFollowNew > 0);
            mScaleTabLayout.showRightRedDot(mIsIndexNew > 0);
            mViewPager.setCurrentItem(mRestoreSelectedPanel);
        }
    }

    /**
     * Order matters: checkNewFeed reads index 0 as follow and index 1 as square. host is this
     * fragment, so each tab can reach the StatusTabHost callbacks.
     */
    private List<TabData> getTabData() {

        List<TabData> tabDataList = new ArrayList<>();

        TabData tabData = new TabData();
        tabData.type = 0;// 关注
        tabData.title = "关注";
        tabData.host = this;
        tabDataList.add(tabData);

        tabData = new TabData();
        tabData.type = 1;// 广场
        tabData.title = "广场";
        tabData.host = this;
        tabDataList.add(tabData);

        return tabDataList;
    }

    // 保存tab页状态
    @Override
    protected void recordState(Bundle outState) {

        // Nothing is saved before the views and tabs exist.
        if (mViewPager == null
                || mTabDataList == null || mTabDataList.size() == 0) {
            return;
        }
        final ArrayList<Bundle> states = new ArrayList<>();
        // Only non-null tab states are saved, so the list can be shorter than the tab list.
        // restoreState then ignores it, because it needs the sizes to match.
        for (TabData tabData : mTabDataList) {
            if (tabData.instanceState != null) {
                states.add(tabData.instanceState);
            }
        }
        outState.putParcelableArrayList(TAB_LAYOUT_INSTANCE_STATES, states);
        final int selectedIndex = mViewPager.getCurrentItem();
        // Page 0 is not stored, so after a restore the panel stays at whatever showTabs or
        // resetInstanceState set.
        if (selectedIndex > 0) {
            outState.putInt(CURRENT_SELECTED_ITEM, mViewPager.getCurrentItem());
        }
    }

    // 恢复状态
    @Override
    protected void restoreState(Bundle savedInstanceState) {

        if (mViewPager == null
                || mTabDataList == null || mTabDataList.size() == 0) {
            return;
        }

        if (savedInstanceState.containsKey(TAB_LAYOUT_INSTANCE_STATES)) {
            final List<Bundle> states = savedInstanceState.getParcelableArrayList(TAB_LAYOUT_INSTANCE_STATES);
            // States are matched to tabs by index, so they are applied only when the counts match
            // exactly, for example 2 states for 2 tabs.
            if (states != null && states.size() > 0 && states.size() == mTabDataList.size()) {
                for (int i = 0; i < states.size(); i++) {
                    mTabDataList.get(i).instanceState = states.get(i);
                }
            }
        }

        if (savedInstanceState.containsKey(CURRENT_SELECTED_ITEM)) {
            final int restore = savedInstanceState.getInt(CURRENT_SELECTED_ITEM, 0);
            // Only a positive saved page replaces the panel; for example a saved 1 restores the
            // square page.
            if (restore > 0) {
                mRestoreSelectedPanel = savedInstanceState.getInt(CURRENT_SELECTED_ITEM, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume restarts the poll countdown from the full delay.
        showRedDot = true;
        refreshRedDot();//只在可见的时候刷
    }

    @Override
    public void onPause() {
        super.onPause();
        // A runnable that is already queued still fires, but it skips the check. Because only a
        // successful check schedules the next one, polling stops until the next resume.
        showRedDot = false;
    }

    // 首页删除动态回调
    @Subscribe(code = EventType.HOME_FEED_STATUS_DELETE_CALLBACK, threadMode = ThreadMode.MAIN)
    public void onHomeDeleteStatusCallback(Bundle bundle) {

        // Deletes from the home screen and from the feed list both end in removeAndNotify.
        long feedId = bundle.getLong("feedId");
        removeAndNotify(feedId);
    }

    // 动态列表删除
    @Subscribe(code = EventType.FEED_STATUS_DELETE_CALLBACK, threadMode = ThreadMode.MAIN)
    public void onDeleteStatusCallback(Bundle bundle) {

        long feedId = bundle.getLong("feedId");
        removeAndNotify(feedId);
    }

    // 删除或举报动态
    @Subscribe(code = EventType.FEED_STATUS_DELETE, threadMode = ThreadMode.MAIN)
    public void onDeleteStatus(Bundle bundle) {

        // The dialog is kept in a field so that onDestroyView can dismiss it.
        mMoreDialogFragment = StatusMoreDialogFragment.createInstance(bundle, new StatusMoreDialogFragment.OnSelectedListener() {

            @Override
            public void onStatusDelete(long uid, long feedId) {

                // Deleting goes through the server first; the lists change only after deleteFeed
                // succeeds.
                deleteFeed(feedId);
            }

            @Override
            public void onStatusReport(long uid, long feedId) {
                Navigator.goToStatusReport(feedId);
            }
        });

        mMoreDialogFragment.show(getChildFragmentManager(), "showStatusMoreDialog");
    }

    // 动态点赞
    @Subscribe(code = EventType.FEED_STATUS_LIKE, threadMode = ThreadMode.MAIN)
    public void onLikeStatus(LikeInfo likeInfo) {
        MLog.i("likeInfo.feedId = " + likeInfo.feedId);
        MLog.i("likeInfo.flag = " + likeInfo.flag);
        if (mTabDataList == null || mTabDataList.size() == 0) {
            return;
        }

        // Every tab's request is updated, because the same feed can appear on both pages.
        for (TabData tabData : mTabDataList) {
            if (tabData.dataSource instanceof DiscoverListRequest) {
                ((DiscoverListRequest) tabData.dataSource).changeLike(likeInfo.feedId, likeInfo.flag);
            }
        }
        // The flower animation plays for every like event, whatever the flag is.
        addFavor();
    }

    // 关注或拉黑用户
    @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton wishButton) {
        MLog.i("wishButton.uid = " + wishButton.uid);
        MLog.i("wishButton.status = " + wishButton.status);
        if (mTabDataList == null || mTabDataList.size() == 0) {
            return;
        }

        for (TabData tabData : mTabDataList) {
            if (tabData.dataSource instanceof DiscoverListRequest) {
                DiscoverListRequest request = ((DiscoverListRequest) tabData.dataSource);
                // Status 1 is passed to the lists as 0, and any other status is passed unchanged;
                // for example 2 stays 2.
                request.changeFollow(wishButton.uid, wishButton.status == 1 ? 0 : wishButton.status);

                // 有猜你喜欢时自动刷新
                if (request.hasGuessLike()) {
                    request.pullToRefreshItems();
                }
            }
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onVipCollectUser(AjaxResultBlock response) {
        MLog.e("=================onVipCollectUser================");

        WishButton wishButton = response.wish_btn;
        if (wishButton == null) {
            return;
        }

        // newSize stays 0 for status 3 or any unlisted status, so a SyncMessageCount of 0 is
        // posted. For example, with wishNew at 4, status 1 posts 3 and status 2 posts 5.
        int newSize = 0;
        switch (wishButton.status) {
            case 1:
                newSize = AppConfig.wishNew.get() - 1;
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, String.valueOf(EventType.OBSERVABLE_REFRESH_WISH));
                break;
            case 2:
                newSize = AppConfig.wishNew.get() + 1;
                break;
            case 3:
                MLog.i("response.wish_btn.status-->" + wishButton.status);
                break;
        }
        RxBus.get().post(new SyncMessageCount(newSize));
        // After the counters are synced, the lists are updated the same way as for a plain follow
        // event.
        onCollectUser(wishButton);
    }

    // 刷新动态列表
    @Subscribe(code = EventType.OPEN_PUBLISH_STATUS_LIST, threadMode = ThreadMode.MAIN)
    public void onRefreshData(Bundle bundle) {
        // After 200 ms both dots and both flags are cleared, and then both pages are reloaded.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (mScaleTabLayout != null) {
                    mIsIndexNew = 0;
                    mIsFollowNew = 0;
                    mScaleTabLayout.showRedDot(false);
                }
                if (mTabbedAdapter != null) {
                    // 刷新广场
                    mTabbedAdapter.refreshData();
                    // 刷新关注
                    mTabbedAdapter.refreshFollowData();
                }

            }
        }, 200);
    }

    @Subscribe(code = EventType.REST_FEED_RED_DOT, threadMode = ThreadMode.MAIN)
    public void notifyChangeRedDot(Bundle bundle) {
        // Type 0 clears the follow (left) dot, and any other type clears the square (right) dot.
        if (mScaleTabLayout != null) {
            int type = bundle.getInt("type");
            MLog.i("type = " + type);
            if (type == 0) {
                mIsFollowNew = 0;
                mScaleTabLayout.showLeftRedDot(false);
            } else {
                mIsIndexNew = 0;
                mScaleTabLayout.showRightRedDot(false);
            }
        }
    }

    @Subscribe(code = EventType.SERVICE_HOME_PAGE_ADD_BLACK_NOTICE, threadMode = ThreadMode.MAIN)
    public void onAddBlackUser(Bundle bundle) {
        MLog.e("=================onAddBlackUser================");

        long uid = bundle.getLong("uid");
        MLog.i("uid = " + uid);
        if (mTabDataList == null || mTabDataList.size() == 0) {
            return;
        }

        for (TabData tabData : mTabDataList) {
            if (tabData.dataSource instanceof DiscoverListRequest) {
                ((DiscoverListRequest) tabData.dataSource).changeFollow(uid, 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MLog.i("-->onPageSelected-->position = " + position);
        // The new page is recorded before the adapter check, so refreshData and onSelectGender
        // still see it if the adapter is gone.
        mRestoreSelectedPanel = position;
        if (mTabbedAdapter == null) {
            return;
        }

        // Only the square page shows the gender filter button.
        if (mRestoreSelectedPanel == 1) {
            flFiltrate.setVisibility(View.VISIBLE);
            mTabbedAdapter.refreshData2();
        } else {
            flFiltrate.setVisibility(View.GONE);
            mTabbedAdapter.refreshFollowData2();// 关注tab
        }
    }

    @Override
    public void onTabClick(int position) {
        mRestoreSelectedPanel = position;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onSelectGender(int gender) {
        MLog.i("onSelectGender gender = " + gender);
        // Picking the gender that is already active does nothing. A new gender is stored every
        // time, but it reloads the list only when the square page is selected.
        if (sex == gender) {
            return;
        }

        sex = gender;
        if (mRestoreSelectedPanel == 1 && null != mTabbedAdapter) {
            mTabbedAdapter.loadDataByGender(sex);
        }
    }

    // 删除动态
    private void deleteFeed(final long feedId) {

        // On success the feed is removed from every list and a toast is shown; on error the lists
        // are left unchanged and the error is shown.
        Apis.deleteFeed(feedId, new ResponseListener<BaseInfo>() {

            @Override
            public void onResponse(BaseInfo response) {
                removeAndNotify(feedId);
                ToastUtils.showToast("删除成功");
            }

            @Override
            public void onErrorResponse(Exception error) {

                showErrorMessage(error);
            }
        });
    }

    private void removeAndNotify(long feedId) {
        if (mTabDataList == null || mTabDataList.size() == 0) {
            return;
        }

        for (TabData tabData : mTabDataList) {
            if (tabData.dataSource instanceof DiscoverListRequest) {
                ((DiscoverListRequest) tabData.dataSource).deleteFeed(feedId);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The dialog is dismissed and the pager is detached before the adapter is recycled.
        // mViewPager is set to null, so later calls to showTabs, recordState and restoreState skip
        // their work.
        if (mMoreDialogFragment != null) {
            mMoreDialogFragment.dismiss();
            mMoreDialogFragment = null;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.setAdapter(null);
            mViewPager = null;
        }
        if (mTabbedAdapter != null) {
            mTabbedAdapter.recycler();
            mTabbedAdapter = null;
        }
    }

    /*
     * 还原初始状态
     */
    public void resetInstanceState() {
        // The next showTabs rebuilds the tab list and then sets the panel to 1, so the 0 set here
        // lasts only until that call.
        mIsIndexNew = 0;
        mIsFollowNew = 0;
        mRestoreSelectedPanel = 0;
        if (mTabDataList != null) {
            mTabDataList = null;
        }
    }

    // 刷新当前tab
    public void refreshData() {
        if (mTabbedAdapter != null) {
            // Panel 1 pulls to refresh the square page, and any other panel pulls to refresh the
            // follow page.
            if (mRestoreSelectedPanel == 1) {// 广场
                mTabbedAdapter.autoRefresh();
            } else {// 关注
                mTabbedAdapter.autoRefreshFollow();
            }
        }
    }

    public void refreshFollowData() {

        if (mTabbedAdapter != null) {
            mTabbedAdapter.autoRefreshFollow();
        }
    }

    private void refreshRedDot() {
        // The old callback is removed first, so at most one poll is queued, even after repeated
        // resumes or responses.
        mHandler.removeCallbacks(mRefreshRedDotRunnable);
        mHandler.postDelayed(mRefreshRedDotRunnable, feedRefreshTime);
    }

    private final Runnable mRefreshRedDotRunnable = new Runnable() {
        @Override
        public void run() {
            // showRedDot is read when the runnable fires rather than when it is posted, so a pause
            // in between cancels the check.
            if (showRedDot) {
                checkNewFeed();
            }
        }
    };

    private void checkNewFeed() {

        // When the tab list is null, both ids are sent as 0.
        long lastFollowFeedId = 0;
        long lastIndexFeedId = 0;

        if (mTabDataList != null) {
            TabData tabData = mTabDataList.get(0);
            if (tabData.dataSource instanceof DiscoverListRequest) {
                lastFollowFeedId = ((DiscoverListRequest) tabData.dataSource).getLastFollowFeedId();
            }

            tabData = mTabDataList.get(1);
            if (tabData.dataSource instanceof DiscoverListRequest) {
                lastIndexFeedId = ((DiscoverListRequest) tabData.dataSource).getLastIndexFeedId();
            }
        }
        MLog.i("lastIndexFeedId = " + lastIndexFeedId);
        MLog.i("lastFollowFeedId = " + lastFollowFeedId);
        Apis.checkNewFeed(lastIndexFeedId, lastFollowFeedId, sex, new ResponseListener<FeedMsgInfo>() {
            @Override
            public void onResponse(FeedMsgInfo response) {
                // The flags are stored even when the tab bar is missing. The next poll is
                // scheduled only after a successful response while the tab bar exists, so an error
                // ends the chain until the next onResume.
                mIsFollowNew = response.is_follow_new;
                mIsIndexNew = response.is_index_new;
                if (mScaleTabLayout != null) {
                    mScaleTabLayout.showLeftRedDot(response.is_follow_new > 0);
                    mScaleTabLayout.showRightRedDot(response.is_index_new > 0);
                    refreshRedDot();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {

            }
        });
    }

    @Override
    public void toggleTabBar(boolean visible, boolean animate) {
        // Forwards to the host and does nothing when there is no host.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleTabBar(visible, animate);
        }
    }

    @Override
    public void showWaitGrabPage(boolean visible) {

        if (mPageFragmentHost != null) {
            ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(visible);
        }
    }

    @Override
    public boolean isWaitGrabPage() {
        // Returns false when no host is attached.
        if (mPageFragmentHost != null) {
            return ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
        }
        return false;
    }

    // 当前rawY
    @Override
    public void onFlowerRawY(float height) {
        // The raw Y from the tab is cut to an int and used as the flower start height.
        if (favorLayout != null) {
            favorLayout.setHeight((int) height);
        }
    }

    /**
     * Posts a chain of runnables 100 ms apart, and each one adds a flower of random type 0 to 3.
     * After the sixth flower the counter resets to 0, so one like plays 6 flowers over about 600
     * ms.
     */
    private void addFavor() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (favorLayout != null) {
                    int random = new Random().nextInt(4);
                    favorLayout.addFavor(random);

                    playFlowerIndex++;
                    if (playFlowerIndex < 6) {
                        addFavor();
                    } else {
                        playFlowerIndex = 0;
                    }
                }
            }
        }, 100);
    }
}
