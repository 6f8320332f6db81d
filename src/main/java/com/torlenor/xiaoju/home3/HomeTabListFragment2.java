/*
 * Runs the home screen as a two-tab pager, with the recommended tab as type 0 and the new-users
 * tab as type 2, plus a sex/city filter panel and a right-side toolbar button that depends on the
 * user's role. On the first loadData it sets a default filter sex and fetches the banner config
 * into mHomeBlock, which is handed to the tab adapter. After that first load it may run a one-time
 * new-user guide. Confirming the filter saves it to AppConfig, drops the other tab's cached data,
 * and posts a reload event over RxBus. Picking a city leaves for another page, so
 * hasFiltratePanel, tempSex and tempCity hold the panel's state until onActivityCreated or the
 * city-result event restores it.
 */
package com.torlenor.xiaoju.home3;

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
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.customer.model.CityInfo;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.guide.highlight.GuideManager;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;
import com.torlenor.xiaoju.home3.adapter.HomeTabAdapter;
import com.torlenor.xiaoju.home3.host.IHomeTabFragment;
import com.torlenor.xiaoju.home3.model.HomeBlock;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeTabListFragment2 extends BaseViewPagerFragment<BaseObject, BaseView, BaseViewModel> implements BaseView,HomeFiltrateLayout2.OnFiltrateListener,IHomeTabFragment{
    private HomeTabAdapter mHomeTabAdapter;
    private TextView mTvToolbarRight;
    private FrameLayout mToolbarRightSwitch;
    private FrameLayout mToolbarRightAdd;
    /**
     * Stays null until loadBanner succeeds; loadData fetches while it is null and reuses it
     * otherwise, and resetInstanceState sets it back to null.
     */
    private HomeBlock mHomeBlock;
    private FrameLayout mFlFiltrate;
    private HomeFiltrateLayout2 mFlFiltratePanel;
    /**
     * The values shown when the panel opens, read from AppConfig, and the values written back to
     * AppConfig on confirm.
     */
    private String mCity;
    private int mSex;
    /**
     * Hold the panel's sex and chosen city while the city list page is open, so the panel can be
     * refilled on return.
     */
    private String tempCity;
    private int tempSex;
    /**
     * Set by openCityList and cleared on confirm or cancel; onActivityCreated reads it to decide
     * whether the panel reappears.
     */
    private boolean hasFiltratePanel;
    private GuideManager mGuideManager;
    /**
     * Invisible anchor views that the two guide steps highlight and place their images next to.
     */
    private View v_grab_city_mask;
    private View v_add_service_mask;


    public static HomeTabListFragment2 newInstance() {
        HomeTabListFragment2 fragment = new HomeTabListFragment2();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_tab2;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
            mPageFragmentHost.toggleTabBar(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFlFiltrate = (FrameLayout) view.findViewById(R.id.fl_filtrate);
        mFlFiltratePanel = (HomeFiltrateLayout2) view.findViewById(R.id.fl_filtrate_panel);
        mTvToolbarRight = (TextView) view.findViewById(R.id.tv_toolbar_right);
        mToolbarRightAdd = (FrameLayout) view.findViewById(R.id.fl_add_service);
        mToolbarRightSwitch= (FrameLayout) view.findViewById(R.id.toolbar_right_switch);
        v_grab_city_mask=view.findViewById(R.id.v_grab_city_mask);
        v_add_service_mask=view.findViewById(R.id.v_add_service_mask);
        // Opening always reloads sex and city from AppConfig, so unconfirmed edits from an earlier
        // opening are dropped; tapping while the panel is visible only hides it.
        RxView.clicks(mFlFiltrate, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(mFlFiltratePanel.getVisibility()==View.GONE){
                    mSex = AppConfig.homeFiltrateSex.get();
                    mCity= AppConfig.homeFiltrateCity.get();
                    MLog.i("-->mSex = "+mSex);
                    MLog.i("-->mCity = "+mCity);
                    mFlFiltratePanel.setSex(mSex);
                    mFlFiltratePanel.setCity(mCity);
                    mFlFiltratePanel.setVisibility(View.VISIBLE);
                    mFlFiltratePanel.setOnFiltrateListener(HomeTabListFragment2.this);
                    mFlFiltratePanel.showContent();
                    mFlFiltratePanel.showFiltratePanel();
                }else{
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
        MLog.i("hasFiltratePanel = "+hasFiltratePanel);
        if(hasFiltratePanel) {
            mFlFiltratePanel.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(tempCity)){
                mFlFiltratePanel.setCity(tempCity);
                mFlFiltratePanel.setSex(tempSex);
                mFlFiltratePanel.setOnFiltrateListener(this);
                mFlFiltratePanel.showContent();
            }
        }else{
            mFlFiltratePanel.setVisibility(View.GONE);
        }
    }

    @Override
    protected List<TabData> getTabData() {
        List<TabData> mTabList = new ArrayList<>();

        TabData<Object> tab1 = new TabData<>();
        tab1.type = 0;
        tab1.title = "推荐";
        tab1.host = this;
        mTabList.add(tab1);

        TabData<Object> tab2 = new TabData<>();
        tab2.type = 2;
        tab2.title = "新人";
        tab2.host = this;
        mTabList.add(tab2);

        return mTabList;
    }

    @Override
    protected BaseViewPagerAdapter createAdapter(Context context, List<TabData> mTabList) {
        mHomeTabAdapter = new HomeTabAdapter(context, mTabList, mHomeBlock);
        return mHomeTabAdapter;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void setData(BaseObject result) {

    }

    @Override
    protected void showTabIndicator() {
        mTabContainer.setTabTextSizes(15, 18);
        mTabContainer.setTabTextColors(ContextCompat.getColor(mContext, R.color.black_40404e), ContextCompat.getColor(mContext, R.color.red_ff4f54));
        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(mContext, R.color.red_ff4f54));
        mTabContainer.setTabTextLeftPadding(DensityUtil.dipToPixels(mContext, 20));
        mTabContainer.setTabTextRightPadding(DensityUtil.dipToPixels(mContext, 20));

        mTabContainer.setOnItemClickListener(this);
        mTabContainer.setData(mTabDataList, mRestoreSelectedPanel);
        mTabContainer.setVisibility(View.VISIBLE);
        mTabContainer.onPageSelected(mRestoreSelectedPanel);

        mViewPager.setCurrentItem(mRestoreSelectedPanel);
    }

    @Override
    public void loadData(boolean isVisibleToUser) {
        if(mHomeBlock == null) {
            if (AppConfig.homeFiltrateSex.get() == -1) {
                int sex;
                if (AppConfig.sex.get() == Constants.SEX_FEMALE) {
                    sex = Constants.SEX_MALE;
                } else {
                    sex = Constants.SEX_FEMALE;
                }
                AppConfig.homeFiltrateSex.put(sex);
            }
            loadBanner();
        }else{
            showTabs(mRestoreSelectedPanel);
        }
    }

    private void loadBanner() {
        // Each call builds a new HomeBlock. A null or empty banner list or toutiao list leaves
        // that field of the block null. On success the pager is reset to tab 0. The guide runs
        // only when hasReview is false and showNewUserGuide is true. On error mHomeBlock stays
        // null, so the next loadData tries again.
        Apis.getBannerConfig(new ResponseListener<BannerBlock>() {
            @Override
            public void onResponse(BannerBlock response) {
                mHomeBlock = new HomeBlock();
                if(response.banner != null && response.banner.size() > 0) {
                    BannerBlock bannerBlock = new BannerBlock();
                    bannerBlock.banner = response.banner;
                    mHomeBlock.banners = bannerBlock;
                }
                if(response.toutiao != null && response.toutiao.size() > 0) {
                    TouTiaoBlock touTiaoBlock = new TouTiaoBlock();
                    touTiaoBlock.toutiao_list = response.toutiao;
                    mHomeBlock.toutiao = touTiaoBlock;
                }
                showTabs(0);
                showContent();
                if(!AppConfig.hasReview.get()) {
                    if (AppConfig.showNewUserGuide.get()) {
                        showGuide();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                showError(exception);
            }
        });
    }

    @Override
    public void setActionBar() {
        if (UserManager.get().isServicer() && !UserManager.get().isPermanent()) {
            mToolbarRightAdd.setVisibility(View.GONE);
            mTvToolbarRight.setVisibility(View.GONE);
            mToolbarRightSwitch.setVisibility(View.VISIBLE);
            RxView.clicks(mToolbarRightSwitch, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if(mPageFragmentHost != null){
                        boolean isWaitGrabPage = ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
                        MLog.i("isWaitGrabPage = "+isWaitGrabPage);
                        if(isWaitGrabPage){
                            ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(false);
                        }else{
                            ((DatingPageHost) mPageFragmentHost).showServerHomePage(false);
                        }
                    }
                }
            });
        } else {
            if(mPageFragmentHost != null){
                boolean isWaitGrabPage = ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
                MLog.i("isWaitGrabPage = "+isWaitGrabPage);
                if(isWaitGrabPage){
                    mToolbarRightAdd.setVisibility(View.GONE);
                    mTvToolbarRight.setVisibility(View.GONE);
                    mToolbarRightSwitch.setVisibility(View.VISIBLE);
                    RxView.clicks(mToolbarRightSwitch, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if(mPageFragmentHost != null){
                                ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(false);
                            }
                        }
                    });
                }else {
                    mToolbarRightSwitch.setVisibility(View.GONE);
                    MainInfo mainInfo = DatingApp.get().getMainConfig();
                    if (AppConfig.sex.get() == Constants.SEX_FEMALE && mainInfo != null && mainInfo.applyCoachStatus > 0) {
                        mToolbarRightAdd.setVisibility(View.VISIBLE);
                        mTvToolbarRight.setVisibility(View.GONE);
                        RxView.clicks(mToolbarRightAdd, new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Navigator.goToServiceApplyFragment();
                            }
                        });
                    } else {
                        mToolbarRightAdd.setVisibility(View.GONE);
                        mTvToolbarRight.setVisibility(View.GONE);
                    }
                }
            }else {
                mToolbarRightAdd.setVisibility(View.GONE);
                mTvToolbarRight.setVisibility(View.GONE);
                mToolbarRightSwitch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if(mFlFiltratePanel!=null) {
            mFlFiltratePanel.hideFiltratePanel();
        }
    }

    @Override
    public void onDestroyView() {
        if(mFlFiltratePanel!=null){
            mFlFiltratePanel.setVisibility(View.GONE);
        }

        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        if(mGuideManager != null) {
            mGuideManager.dismiss();
            mGuideManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void resetInstanceState() {
        if(mHomeBlock != null) {
            mHomeBlock = null;
        }
        super.resetInstanceState();
    }

    /**
     * 显示新手引导
     */
    private void showGuide() {
        // Waits for a layout pass so the mask views have real positions before they are
        // highlighted. The listener removes itself first so the guide is built only once. An
        // existing manager is cleared and reused. On click, a female non-servicer moves on to the
        // second step; everyone else ends the guide by posting OBSERVABLE_SHOW_NEW_USER_GUIDE.
        // setCanceledOnTouch(false) keeps the overlay from closing on a stray touch.
        mFlFiltrate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mFlFiltrate.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ImageView imageView = new ImageView(mContext);
                imageView.setId(View.generateViewId());
                imageView.setImageResource(R.drawable.shouye_shaixuan);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                if(mGuideManager == null){
                    mGuideManager = new GuideManager(mContext);
                }else{
                    mGuideManager.clear();
                }
                mGuideManager.highlightViewInCircle(v_grab_city_mask).addViewRelativeTo(imageView, v_grab_city_mask, 8, DensityUtil.dip2px(mContext, -15), DensityUtil.dip2px(mContext, 10)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(AppConfig.sex.get() == Constants.SEX_FEMALE && !UserManager.get().isServicer()){
                            if(mGuideManager!=null) mGuideManager.clear();
                            showNextGuideOne();
                        }else{
                            RxBus.get().post(EventType.OBSERVABLE_SHOW_NEW_USER_GUIDE, new Bundle());
                            if(mGuideManager!=null) mGuideManager.dismiss();
                        }
                    }
                }).setCanceledOnTouch(false).setAlpha(0.7f);
                mGuideManager.show();
            }
        });
    }

    /**
     * Called only from the first step's click handler, after clear(), so mGuideManager is non-null
     * here and no show() is issued. Its click ends the guide the same way as the first step's
     * non-female branch.
     */
    private void showNextGuideOne(){
        ImageView imageView = new ImageView(mContext);
        imageView.setId(View.generateViewId());
        imageView.setImageResource(R.drawable.shouye_jiarufuwu2);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mGuideManager.highlightViewInRect(v_add_service_mask);
        mGuideManager.addViewRelativeTo(imageView,v_add_service_mask,72,0,DensityUtil.dip2px(mContext, 5));
        mGuideManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.get().post(EventType.OBSERVABLE_SHOW_NEW_USER_GUIDE, new Bundle());
                if(mGuideManager!=null) mGuideManager.dismiss();
            }
        });
    }

    //筛选面板确定按钮结果回调
    @Override
    public void onFiltrateResult(int sex, String cityName) {
        // Clearing hasFiltratePanel stops onActivityCreated from reopening the panel. The choice
        // is persisted before the reload so that the tabs read the new values.
        MLog.i("onFiltrateResult sex = "+sex);
        MLog.i("onFiltrateResult city = "+cityName);
        hasFiltratePanel=false;
        mSex=sex;
        mCity=cityName;
        AppConfig.homeFiltrateSex.put(mSex);
        AppConfig.homeFiltrateCity.put(mCity);
        reLoadData();
    }



    @Override
    public void onFiltrateCancel() {
        hasFiltratePanel=false;
    }

    //打开城市选择页面
    @Override
    public void openCityList(int sex) {
        // The sex picked so far is kept in tempSex because the panel is refilled from the temp
        // fields when this fragment's view returns.
        hasFiltratePanel=true;
        tempSex=sex;
        Navigator.goToCityListFragment();
    }

    //选择城市事件
    @Subscribe(code = EventType.SELECT_CITY_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectCityResult(CityInfo cityInfo) {
        // Delivered on the main thread. An empty city name leaves the panel as it was. Otherwise
        // the panel is refilled with the new city and the remembered sex.
        MLog.i("city_name = " + cityInfo.city_name);
        tempCity=cityInfo.city_name;
        if(!TextUtils.isEmpty(tempCity)){
            mFlFiltratePanel.setCity(tempCity);
            mFlFiltratePanel.setSex(tempSex);
            mFlFiltratePanel.setOnFiltrateListener(this);
            mFlFiltratePanel.showContent();
        }
    }

    //根据筛选条件重新加载数据
    private void reLoadData() {
        // Clears the cached data and state of the tab that is not selected, so it loads fresh with
        // the new filter when next shown. For example, with position 0 selected, the type 2 tab is
        // cleared. The selected tab is left to the HOME_TAB_DATA_RELOAD event posted afterwards.
        // Positions other than 0 or 1 clear nothing.
        if(mTabDataList != null){
            if(mRestoreSelectedPanel == 0){
                for(TabData tabData:mTabDataList){
                    if(tabData.type == 2){
                        tabData.dataSource = null;
                        tabData.instanceState = null;
                    }
                }
            }else if(mRestoreSelectedPanel == 1){
                for(TabData tabData:mTabDataList){
                    if(tabData.type == 0){
                        tabData.dataSource = null;
                        tabData.instanceState = null;
                    }
                }
            }
        }
        RxBus.get().post(EventType.HOME_TAB_DATA_RELOAD, "HomeListTab");
    }

    @Override
    public void onNavTabItemClick(View view, int position) {
        super.onNavTabItemClick(view, position);
        if(mHomeTabAdapter != null) {
            if (position == 0) {
                HomeRecommendTab homeRecommendTab = mHomeTabAdapter.getHomeRecommendTab();
                if (homeRecommendTab != null) homeRecommendTab.scrollToTop();
            } else {
                HomeListTab homeListTab = mHomeTabAdapter.getHomeListTab();
                if (homeListTab != null) homeListTab.scrollToTop();
            }
        }
    }

    @Override
    public void showWaitGrabPage(boolean isShowBack) {
        if(mPageFragmentHost != null) ((DatingPageHost)mPageFragmentHost).showWaitGrabPage(isShowBack);
    }

    @Override
    public boolean isWaitGrabPage() {
        if(mPageFragmentHost != null) return ((DatingPageHost)mPageFragmentHost).isWaitGrabPage();
        return false;
    }

    @Subscribe(code = EventType.HOME_TAB_PUBLISH_DATING, threadMode = ThreadMode.MAIN)
    public void onPublishDating(CategoryInfo categoryInfo) {
        MLog.i("onPublishDating: " + categoryInfo);
        ReleaseConfig releaseConfig = DatingApp.get().getReleaseConfig();
        if (releaseConfig != null) {
            Navigator.goToPublishFragment(categoryInfo, releaseConfig, false);
        }
    }
}
