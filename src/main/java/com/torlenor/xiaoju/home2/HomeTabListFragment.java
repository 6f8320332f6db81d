/*
 * Hosts the home screen's three list tabs and the filter panel that narrows them by sex and city.
 * loadData fetches banner and headline content once into mHomeBlock, which createAdapter hands to
 * HomeTabAdapter before the tabs are shown. Filter choices are saved in AppConfig and broadcast
 * over RxBus as a reload event. Choosing a city is a round trip through a separate city-list
 * screen, so hasFiltratePanel, tempSex and tempCity carry the panel's state until
 * onSelectCityResult or onActivityCreated puts it back. Once content first loads, a one-time guide
 * overlay may highlight two toolbar areas in sequence.
 */
package com.torlenor.xiaoju.home2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.fragment.BaseViewPagerFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.model.BaseObject;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.view.BaseView;
import com.solnevel.beyond.viewmodel.BaseViewModel;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.customer.model.CityInfo;
import com.torlenor.xiaoju.guide.highlight.GuideManager;
import com.torlenor.xiaoju.home.home.model.HomeBlock;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;
import com.torlenor.xiaoju.home3.host.IHomeTabFragment;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeTabListFragment extends BaseViewPagerFragment<BaseObject, BaseView, BaseViewModel> implements BaseView, HomeFiltrateLayout.OnFiltrateListener, IHomeTabFragment {

    private FrameLayout mFlFiltrate;
    private HomeFiltrateLayout mFlFiltratePanel;
    private TextView mTvToolbarRight;
    private FrameLayout mToolbarRightAdd;
    private FrameLayout mToolbarRightSwitch;

    private HomeTabAdapter mHomeTabAdapter;
    private HomeBlock mHomeBlock;

    /**
     * Set by openCityList just before leaving for the city list, and cleared when the panel
     * reports a result or a cancel; onActivityCreated reads it to decide whether to reopen the
     * panel.
     */
    private boolean hasFiltratePanel;
    /**
     * Sex picked in the panel before leaving for the city list, restored into the panel once a
     * city comes back.
     */
    private int tempSex;
    private String tempCity;
    /**
     * Last sex and city either loaded from AppConfig when the panel opened or applied through
     * onFiltrateResult.
     */
    private int mSex;
    private String mCity;

    private GuideManager mGuideManager;
    private View v_grab_city_mask;
    private View v_add_service_mask;

    public static HomeTabListFragment newInstance() {
        return new HomeTabListFragment();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
            mPageFragmentHost.toggleTabBar(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFlFiltrate = (FrameLayout) view.findViewById(R.id.fl_filtrate);
        mFlFiltratePanel = (HomeFiltrateLayout) view.findViewById(R.id.fl_filtrate_panel);
        mTvToolbarRight = (TextView) view.findViewById(R.id.tv_toolbar_right);
        mToolbarRightAdd = (FrameLayout) view.findViewById(R.id.fl_add_service);
        mToolbarRightSwitch = (FrameLayout) view.findViewById(R.id.toolbar_right_switch);
        v_grab_city_mask = view.findViewById(R.id.v_grab_city_mask);
        v_add_service_mask = view.findViewById(R.id.v_add_service_mask);
        // Toggles the panel: when hidden it is refilled from the values saved in AppConfig, so an
        // earlier unapplied edit is dropped. setHasCity receives the current tab index so the
        // panel can adjust to the tab.
        RxView.clicks(mFlFiltrate, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mFlFiltratePanel.getVisibility() == View.GONE) {
                    mSex = AppConfig.homeFiltrateSex.get();
                    mCity = AppConfig.homeFiltrateCity.get();
                    MLog.i("-->mSex = " + mSex);
                    MLog.i("-->mCity = " + mCity);
                    MLog.i("-->mRestoreSelectedPanel = " + mRestoreSelectedPanel);
                    mFlFiltratePanel.setHasCity(mRestoreSelectedPanel);
                    mFlFiltratePanel.setSex(mSex);
                    mFlFiltratePanel.setCity(mCity);
                    mFlFiltratePanel.setVisibility(View.VISIBLE);
                    mFlFiltratePanel.setOnFiltrateListener(HomeTabListFragment.this);
                    mFlFiltratePanel.showContent();
                    mFlFiltratePanel.showFiltratePanel();
                } else {
                    mFlFiltratePanel.hideFiltratePanel();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        setActionBar();

        MLog.i("hasFiltratePanel = " + hasFiltratePanel);

        // When returning from the city list the view is rebuilt; the panel is shown again, and it
        // is refilled only if a city name has already arrived in tempCity.
        if (hasFiltratePanel) {
            mFlFiltratePanel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tempCity)) {
                mFlFiltratePanel.setCity(tempCity);
                mFlFiltratePanel.setSex(tempSex);
                mFlFiltratePanel.setHasCity(mRestoreSelectedPanel);
                mFlFiltratePanel.setOnFiltrateListener(this);
                mFlFiltratePanel.showContent();
            }
        } else {
            mFlFiltratePanel.setVisibility(View.GONE);
        }
    }

    @Override
    protected List<TabData> getTabData() {
        // Each tab's type equals its index (0, 1, 2); onFiltrateResult and reLoadData compare
        // mRestoreSelectedPanel with these types, so the order here must not change.
        List<TabData> tabDataList = new ArrayList<>();

        TabData<Object> recommend = new TabData<>();
        recommend.type = 0;
        recommend.title = "推荐";
        recommend.host = this;
        tabDataList.add(recommend);

        TabData<Object> hot = new TabData<>();
        hot.type = 1;
        hot.title = "热门";
        hot.host = this;
        tabDataList.add(hot);

        TabData<Object> newest = new TabData<>();
        newest.type = 2;
        newest.title = "最新";
        newest.host = this;
        tabDataList.add(newest);

        return tabDataList;
    }

    @Override
    protected BaseViewPagerAdapter createAdapter(Context context, List<TabData> tabDataList) {
        // Keeps the adapter and passes the current mHomeBlock, which is null until loadBanner
        // succeeds.
        mHomeTabAdapter = new HomeTabAdapter(context, tabDataList, mHomeBlock);
        return mHomeTabAdapter;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected void showTabIndicator() {
        mTabContainer.setTabTextSizes(15, 18);
        mTabContainer.setTabTextColors(
                ContextCompat.getColor(mContext, R.color.black_40404e),
                ContextCompat.getColor(mContext, R.color.red_ff4f54));
        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(mContext, R.color.red_ff4f54));
        mTabContainer.setOnItemClickListener(this);
        // The tab strip and the pager are both set to mRestoreSelectedPanel so the highlighted tab
        // matches the visible page.
        mTabContainer.setData(mTabDataList, mRestoreSelectedPanel);
        mTabContainer.setVisibility(View.VISIBLE);
        mTabContainer.onPageSelected(mRestoreSelectedPanel);
        mViewPager.setCurrentItem(mRestoreSelectedPanel);
    }

    @Override
    public void setData(BaseObject data) {
    }

    @Override
    public void loadData(boolean clearData) {
        // A null mHomeBlock means content has not been fetched or was reset. On that path the sex
        // filter defaults to the opposite of the user's sex: a female user gets SEX_MALE, and
        // anyone else gets SEX_FEMALE.
        if (mHomeBlock == null) {
            int sex = AppConfig.sex.get() == Constants.SEX_FEMALE ? Constants.SEX_MALE : Constants.SEX_FEMALE;
            AppConfig.homeFiltrateSex.put(sex);
            MLog.i( "===============loadData=================");
            loadBanner();
        } else {
            showTabs(mRestoreSelectedPanel);
        }
    }

    private void loadBanner() {
        Apis.getBannerConfig(new ResponseListener<BannerBlock>() {
            @Override
            public void onResponse(BannerBlock response) {
                // A fresh block is built on each response. Banners and headlines are attached only
                // when their lists are non-empty, so consumers see null instead of an empty block.
                mHomeBlock = new HomeBlock();

                if (response.banner != null && response.banner.size() > 0) {
                    BannerBlock banner = new BannerBlock();
                    banner.banner = response.banner;
                    mHomeBlock.banners = banner;
                }

                if (response.toutiao != null && response.toutiao.size() > 0) {
                    TouTiaoBlock toutiao = new TouTiaoBlock();
                    toutiao.toutiao_list = response.toutiao;
                    mHomeBlock.toutiao = toutiao;
                }

                // The first load opens on index 1, the tab whose type is 1; later loads reuse
                // mRestoreSelectedPanel instead.
                showTabs(1);

                showContent();

                // The guide runs only when both flags allow it, and only after content is shown,
                // so the views it highlights exist.
                if (!AppConfig.hasReview.get() && AppConfig.showNewUserGuide.get()) {
                    showGuide();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                showError(error);
            }
        });
    }

    @Override
    public void setActionBar() {
        // A servicer who is not permanent gets a switch that flips the host between the wait-grab
        // page and the servicer home page. The casts require the host to be a DatingPageHost.
        boolean isCoach = UserManager.get().isServicer() && !UserManager.get().isPermanent();
        if (isCoach) {
            mToolbarRightAdd.setVisibility(View.GONE);
            mTvToolbarRight.setVisibility(View.GONE);
            mToolbarRightSwitch.setVisibility(View.VISIBLE);
            RxView.clicks(mToolbarRightSwitch, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mPageFragmentHost != null) {

                        boolean isWaitGrabPage = ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
                        MLog.i("isWaitGrabPage = " + isWaitGrabPage);

                        if (isWaitGrabPage) {
                            ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(false);
                        } else {
                            ((DatingPageHost) mPageFragmentHost).showServerHomePage(false);
                        }
                    }
                }
            });
        } else {
            if (mPageFragmentHost != null) {
                boolean isWaitGrabPage = ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
                MLog.i("isWaitGrabPage = " + isWaitGrabPage);
                // While the host shows the wait-grab page, the switch button only reopens that
                // page; the add-service and status views are hidden.
                if (isWaitGrabPage) {
                    mToolbarRightAdd.setVisibility(View.GONE);
                    mTvToolbarRight.setVisibility(View.GONE);
                    mToolbarRightSwitch.setVisibility(View.VISIBLE);
                    RxView.clicks(mToolbarRightSwitch, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mPageFragmentHost != null) {
                                ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(false);
                            }
                        }
                    });
                } else {
                    mToolbarRightSwitch.setVisibility(View.GONE);
                    MainInfo mainInfo = DatingApp.get().getMainConfig();
                    // Only a female user with a positive applyCoachStatus sees something: status 1
                    // shows the add button leading to the service application, and status 2 shows
                    // the text "审核中" in its place.
                    if (AppConfig.sex.get() == Constants.SEX_FEMALE
                            && mainInfo != null && mainInfo.applyCoachStatus > 0) {
                        if (mainInfo.applyCoachStatus == 1) {
                            mToolbarRightAdd.setVisibility(View.VISIBLE);
                            mTvToolbarRight.setVisibility(View.GONE);
                            RxView.clicks(mToolbarRightAdd, new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    Navigator.goToServiceApplyFragment();
                                }
                            });
                        } else if (mainInfo.applyCoachStatus == 2) {
                            mTvToolbarRight.setVisibility(View.VISIBLE);
                            mToolbarRightAdd.setVisibility(View.GONE);
                            mTvToolbarRight.setText("审核中");
                        }
                    } else {
                        mToolbarRightAdd.setVisibility(View.GONE);
                        mTvToolbarRight.setVisibility(View.GONE);
                    }
                }
            } else {
                mToolbarRightAdd.setVisibility(View.GONE);
                mTvToolbarRight.setVisibility(View.GONE);
                mToolbarRightSwitch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageSelected(final int position) {
        super.onPageSelected(position);
        if (mFlFiltratePanel != null) {
            // The city view is hidden only on the hot tab. Changing tab always closes an open
            // filter panel.
            mFlFiltratePanel.hideCityView(mRestoreSelectedPanel == 1);
            mFlFiltratePanel.hideFiltratePanel();
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the panel before the base class tears the view down, so a rebuilt view does not
        // inherit a visible panel unless onActivityCreated reopens it.
        if (mFlFiltratePanel != null) {
            mFlFiltratePanel.setVisibility(View.GONE);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismisses any guide overlay still on screen and drops the manager so no overlay outlives
        // the fragment.
        if (mGuideManager != null) {
            mGuideManager.dismiss();
            mGuideManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void resetInstanceState() {
        // Clearing the block makes the next loadData fetch banners again instead of just
        // re-showing the tabs.
        if (mHomeBlock != null) {
            mHomeBlock = null;
        }
        super.resetInstanceState();
    }

    private void showGuide() {
        // Waits for a layout pass so the mask views have their on-screen positions before they are
        // highlighted. The listener removes itself first, so the guide is built once per call.
        mFlFiltrate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mFlFiltrate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int viewId1 = View.generateViewId();
                ImageView imageView1 = new ImageView(mContext);
                imageView1.setId(viewId1);
                imageView1.setImageResource(R.drawable.shouye_shaixuan);
                imageView1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // One manager is reused across calls; an existing one is cleared of earlier
                // highlights instead of replaced.
                if (mGuideManager == null) {
                    mGuideManager = new GuideManager(mContext);
                } else {
                    mGuideManager.clear();
                }

                mGuideManager
                        .highlightViewInCircle(v_grab_city_mask)
                        .addViewRelativeTo(imageView1, v_grab_city_mask, 8, DensityUtil.dip2px(mContext, -15.0F), DensityUtil.dip2px(mContext, 10.0F))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a female user who is not a servicer goes on to the second
                                // step about adding a service. Everyone else ends the guide here
                                // and posts OBSERVABLE_SHOW_NEW_USER_GUIDE so other screens can
                                // continue their own guide.
                                if (AppConfig.sex.get() == Constants.SEX_FEMALE && !UserManager.get().isServicer()) {
                                    if (mGuideManager != null) {
                                        mGuideManager.clear();
                                    }

                                    showNextGuideOne();
                                } else {
                                    RxBus.get().post(EventType.OBSERVABLE_SHOW_NEW_USER_GUIDE, new Bundle());
                                    if (mGuideManager != null) {
                                        mGuideManager.dismiss();
                                    }
                                }
                            }
                        })
                        .setCanceledOnTouch(false)
                        .setAlpha(0.7f);

                mGuideManager.show();
            }
        });
    }

    /**
     * Second guide step, reached only from the first step's click, so mGuideManager is already
     * built and was just cleared. It highlights the add-service area with a rectangle instead of a
     * circle.
     */
    private void showNextGuideOne() {
        int viewId4 = View.generateViewId();
        ImageView imageView4 = new ImageView(mContext);
        imageView4.setId(viewId4);
        imageView4.setImageResource(R.drawable.shouye_jiarufuwu2);
        imageView4.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGuideManager.highlightViewInRect(v_add_service_mask);
        mGuideManager.addViewRelativeTo(imageView4, v_add_service_mask, 72, 0, DensityUtil.dip2px(mContext, 5.0F));

        mGuideManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing this step posts the same event as ending the guide after step one, so
                // listeners see one signal whichever path the user took.
                RxBus.get().post(EventType.OBSERVABLE_SHOW_NEW_USER_GUIDE, new Bundle());
                if (mGuideManager != null) {
                    mGuideManager.dismiss();
                }
            }
        });
    }

    /**
     * This screen is never the wait-grab page, so the IHomeTabFragment query answers false and the
     * request to show it does nothing.
     */
    @Override
    public boolean isWaitGrabPage() {
        return false;
    }

    @Override
    public void showWaitGrabPage(boolean scrollToTop) {

    }

    @Override
    public void onFiltrateResult(int sex, String city) {
        MLog.i("onFiltrateResult sex = " + sex);
        MLog.i("onFiltrateResult city = " + city);

        hasFiltratePanel = false;
        mSex = sex;
        mCity = city;

        // On the hot tab (index 1) only the sex is saved; on the recommend and newest tabs the
        // city is saved as well.
        if (mRestoreSelectedPanel == 1) {
            // 热门
            AppConfig.homeFiltrateSex.put(mSex);
        } else {
            // 推荐、最新
            AppConfig.homeFiltrateSex.put(mSex);
            AppConfig.homeFiltrateCity.put(mCity);
        }

        // The filter values are saved in AppConfig before the reload is requested.
        reLoadData();
    }

    @Override
    public void onFiltrateCancel() {
        hasFiltratePanel = false;
    }

    @Override
    public void openCityList(int sex) {
        hasFiltratePanel = true;
        tempSex = sex;
        Navigator.goToCityListFragment();
    }

    /**
     * Delivered on the main thread because it updates views. The panel is refilled only for a
     * non-empty city name, and tempCity is kept for onActivityCreated.
     */
    @Subscribe(code = EventType.SELECT_CITY_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectCityResult(CityInfo cityInfo) {
        MLog.i("city_name = " + cityInfo.city_name);

        tempCity = cityInfo.city_name;

        if (!TextUtils.isEmpty(tempCity)) {
            mFlFiltratePanel.setCity(tempCity);
            mFlFiltratePanel.setSex(tempSex);
            mFlFiltratePanel.setHasCity(mRestoreSelectedPanel);
            mFlFiltratePanel.setOnFiltrateListener(this);
            mFlFiltratePanel.showContent();
        }
    }

    /**
     * Tabs 0 and 2 both filter by city, so changing the filter on one drops the cached data and
     * state of the other, which then reloads when next shown. On the hot tab nothing is dropped.
     * The current tab is refreshed through the HOME_TAB_DATA_RELOAD event tagged "HomeListTab".
     */
    private void reLoadData() {
        if (mTabDataList != null) {
            if (mRestoreSelectedPanel == 0) {
                for (TabData<Object> tabData : mTabDataList) {
                    if (tabData.type == 2) {
                        tabData.dataSource = null;
                        tabData.instanceState = null;
                    }
                }
            } else if (mRestoreSelectedPanel == 2) {
                for (TabData<Object> tabData : mTabDataList) {
                    if (tabData.type == 0) {
                        tabData.dataSource = null;
                        tabData.instanceState = null;
                    }
                }
            }
        }
        String data = "HomeListTab";
        RxBus.get().post(EventType.HOME_TAB_DATA_RELOAD, data);
    }
}
