/*
 * Runs the home screen's paged list of service providers, filtered by a type from three tabs, a
 * gender and a city name. Loading happens in two steps: loadData asks the view model for banner
 * config, and onBannerConfigSuccess stores banners in the shared mHomeBlock and then loads the
 * list. Tab clicks, the gender popup and the city event all write the fields type, sex and city,
 * push them into mList with setParameter and call autoRefresh. A scroll listener shows a pinned
 * tab bar once the list passes item 2. setActionBar picks the toolbar's right-hand button from the
 * user's role and the host page. On first use, showGuide chains up to three highlight steps on one
 * GuideManager.
 */
package com.torlenor.xiaoju.home.home;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.widgets.viewpagertab.NavTabContainer;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.customer.model.CityInfo;
import com.torlenor.xiaoju.guide.highlight.GuideManager;
import com.torlenor.xiaoju.home.home.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home.home.listener.OnTabItemClickListener;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home.home.model.HomeBlock;
import com.torlenor.xiaoju.home.home.model.HomeFiltrateBlock;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.video.VideoPlayActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 fragment
 */
public class HomeListFragment extends BasePagingListFragment<HomeListRequest, HomeListView, HomeListViewModel> implements HomeListView, OnTabItemClickListener, OnBannerClickListener, OnItemClickListener<CoachUserInfo>,
        PopupGenderFiltrateView.OnChooseGenderListener {

    /**
     * Takes no arguments, so every instance starts from the filter defaults set in getList.
     */
    public static HomeListFragment newInstance() {

        return new HomeListFragment();
    }

    /**
     * Gender codes. They are compared with AppConfig.sex and with the value the gender popup sends
     * to onSelectGender.
     */
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 2;

    /**
     * Current list filter: 0, 1 or 2, matching the tab type values built in getList and mapped in
     * onNavTabItemClick.
     */
    private int type;
    /**
     * Current gender filter, either GENDER_MALE or GENDER_FEMALE; onSelectGender sets it and the
     * gender popup is opened with it.
     */
    private int sex;
    /**
     * City name sent as the city filter; it stays "全国" until a city selection event replaces it.
     */
    private String city = "全国";
    /**
     * Records whether the scroll listener last showed the pinned tab bar; onActivityCreated
     * reapplies it to mTabNav.
     */
    private boolean hasTabbar = false;

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar, since this layout carries its own top bar, rl_top_navbar.
        mPageFragmentHost.toggleActionBar(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.main_home_fragment;
    }

    @Override
    protected HomeListRequest getList() {
        // The tab list is rebuilt on each call; each tab's type value is the same number as its
        // position, which onNavTabItemClick relies on.
        mTabDataList = new ArrayList<>();
        TabData tabData = new TabData<>();
        tabData.title = "全部";
        tabData.type = 0;
        mTabDataList.add(tabData);

        TabData tabData1 = new TabData<>();
        tabData1.title = "热门推荐";
        tabData1.type = 1;
        mTabDataList.add(tabData1);

        TabData tabData2 = new TabData<>();
        tabData2.title = "新人推荐";
        tabData2.type = 2;
        mTabDataList.add(tabData2);

        // The request holds this same HomeBlock, so onBannerConfigSuccess can fill in banners
        // later without touching the request.
        mHomeBlock = new HomeBlock();
        HomeListRequest homeListRequest = new HomeListRequest(mHomeBlock, mTabDataList, mSelectedPosition);
        type = 0;
        // The default filter is the opposite gender: a stored 2 (female) gives 1 (male), and any
        // other stored value, including an unset one, gives 2.
        sex = AppConfig.sex.get() != GENDER_FEMALE ? GENDER_FEMALE : GENDER_MALE;
        city = "全国";
        homeListRequest.setParameter(type, sex, city);

        return homeListRequest;
    }

    @Override
    protected HomeListViewModel createViewModel() {

        return new HomeListViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(HomeListRequest list) {
        // The adapter is kept because showNextGuideTwo asks it for the avatar view to highlight.
        mHomeListAdapter = new HomeListAdapter(list, this, this, this);
        return mHomeListAdapter;
    }

    private NavTabContainer mTabContainer;
    private RelativeLayout mTabNav;
    private List<TabData> mTabDataList;
    private int mSelectedPosition = 0;
    private FrameLayout mToolbarRightAdd;
    private FrameLayout mToolbarRightSwitch;
    private FrameLayout flFiltrate;
    /**
     * Holds the last gender popup opened from either entry point so onDestroyView can dismiss it.
     */
    private BasePopupView mFiltratePopupView;

    private TextView tv_grab_city;
    private TextView tv_toolbar_right;

    private View v_grab_city_mask;
    private View v_add_service_mask;
    private RelativeLayout rl_top_navbar;

    private HomeBlock mHomeBlock;

    /**
     * Only starts the banner request; the list load follows from onBannerConfigSuccess. It does
     * nothing while viewModel is still null.
     */
    @Override
    public void loadData() {
        if (viewModel != null) {
            viewModel.loadBannerData();
        }
    }

    @Override
    public void setData(HomeListRequest data) {
        // When item 2 of the current list is the filter block, it gets the current tab position
        // before super.setData rebinds, so the tab row inside the list matches mSelectedPosition.
        if (mList.size() >= 3) {
            IModel model = mList.getItems().get(2);
            if (model instanceof HomeFiltrateBlock) {
                HomeFiltrateBlock block = (HomeFiltrateBlock) model;
                block.selectedPosition = mSelectedPosition;
            }
        }
        super.setData(data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rl_top_navbar = view.findViewById(R.id.rl_top_navbar);
        mTabNav = view.findViewById(R.id.tab_nav);
        flFiltrate = view.findViewById(R.id.fl_filtrate);
        mTabContainer = view.findViewById(R.id.pager_tab_container);
        tv_grab_city = view.findViewById(R.id.tv_grab_city);
        v_grab_city_mask = view.findViewById(R.id.v_grab_city_mask);
        v_add_service_mask = view.findViewById(R.id.v_add_service_mask);

        tv_toolbar_right = view.findViewById(R.id.tv_toolbar_right);
        mToolbarRightAdd = view.findViewById(R.id.toolbar_right_add);
        mToolbarRightSwitch = view.findViewById(R.id.toolbar_right_switch);

        // The filter button opens the gender popup 5dp above its usual anchor point under
        // flFiltrate, with no shadow. The choice returns through onSelectGender.
        RxView.clicks(flFiltrate, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mFiltratePopupView = new XPopup.Builder(getContext())
                        .offsetY(-DensityUtil.dipToPixels(view.getContext(), 5f))
                        .hasShadowBg(false)
                        .atView(flFiltrate)
                        .asCustom(new PopupGenderFiltrateView(mContext, sex, HomeListFragment.this));
                mFiltratePopupView.show();
            }
        });

        // The city picker returns its result as an RxBus event handled by onSelectCityResult.
        RxView.clicks(tv_grab_city, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToCityListFragment();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        // Once item 2 or later is the first visible row, meaning items 0 and 1 have scrolled away,
        // the pinned tab bar is shown. Scrolling back to item 0 or 1 hides it. The visibility
        // checks stop repeat updates on every scroll pixel, and hasTabbar mirrors the result.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                if (firstVisibleItem >= 2) {
                    if (mTabNav.getVisibility() == View.GONE) {
                        mTabNav.setVisibility(View.VISIBLE);
                        hasTabbar = true;
                    }
                } else {
                    if (mTabNav.getVisibility() == View.VISIBLE) {
                        mTabNav.setVisibility(View.GONE);
                        hasTabbar = false;
                    }
                }
            }
        });

        setActionBar();
        // Shows the current filter city in the top bar.
        if (!TextUtils.isEmpty(city)) {
            tv_grab_city.setText(city);
        }

        showTabs();

        /**
         * 顶上固定的Tab
         */
        if (hasTabbar) {
            // Reapplies the state recorded by the scroll listener, so the pinned bar matches
            // hasTabbar when this runs again.
            if (mTabNav.getVisibility() == View.GONE) {
                mTabNav.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTabNav.getVisibility() == View.VISIBLE) {
                mTabNav.setVisibility(View.GONE);
            }
        }

        // The new-user guide starts only when AppConfig.hasReview is false and
        // AppConfig.showNextUserGuide... the showNewUserGuide flag is true.
        if (!AppConfig.hasReview.get() && AppConfig.showNewUserGuide.get()) {
            showGuide();
        }
    }

    /**
     * Picks the toolbar's right side. A servicer who is not permanent gets only the switch button.
     * Everyone else depends on the host: on the wait-grab page they get the switch button;
     * otherwise a female user with applyCoachStatus 1 gets the add button and with 2 gets the
     * "审核中" text, and all other users get neither. With no host, all three are hidden.
     */
    public void setActionBar() {
        if (UserManager.get().isServicer() && !UserManager.get().isPermanent()) {
            mToolbarRightAdd.setVisibility(View.GONE);
            tv_toolbar_right.setVisibility(View.GONE);
            mToolbarRightSwitch.setVisibility(View.VISIBLE);
            RxView.clicks(mToolbarRightSwitch, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mPageFragmentHost != null) {
                        // The switch target depends on which page the host reports as current: the
                        // wait-grab page or the server home page.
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
                if (isWaitGrabPage) {
                    mToolbarRightAdd.setVisibility(View.GONE);
                    tv_toolbar_right.setVisibility(View.GONE);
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
                    // An applyCoachStatus above 2 passes this check but matches neither branch
                    // below, so the add button and the text keep their earlier visibility.
                    if (AppConfig.sex.get() == GENDER_FEMALE && mainInfo != null && mainInfo.applyCoachStatus > 0) {
                        if (mainInfo.applyCoachStatus == 1) {
                            mToolbarRightAdd.setVisibility(View.VISIBLE);
                            tv_toolbar_right.setVisibility(View.GONE);
                            RxView.clicks(mToolbarRightAdd, new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    Navigator.goToServiceApplyFragment();
                                }
                            });
                        } else if (mainInfo.applyCoachStatus == 2) {
                            tv_toolbar_right.setVisibility(View.VISIBLE);
                            mToolbarRightAdd.setVisibility(View.GONE);
                            tv_toolbar_right.setText("审核中");
                        }
                    } else {
                        mToolbarRightAdd.setVisibility(View.GONE);
                        tv_toolbar_right.setVisibility(View.GONE);
                    }
                }
            } else {
                mToolbarRightAdd.setVisibility(View.GONE);
                tv_toolbar_right.setVisibility(View.GONE);
                mToolbarRightSwitch.setVisibility(View.GONE);
            }
        }
    }

    private HomeListAdapter mHomeListAdapter;

    /**
     * Selected and unselected tabs use the same 14 text size and differ only in color. setData
     * followed by onPageSelected marks mSelectedPosition, so a recreated view highlights the tab
     * chosen before.
     */
    private void showTabs() {
        mTabContainer.setTabTextSizes(14, 14);
        mTabContainer.setTabTextColors(
                ContextCompat.getColor(mContext, R.color.grey_40404e),
                ContextCompat.getColor(mContext, R.color.red_ff4f54));

        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(mContext, R.color.red_ff4f54));

        mTabContainer.setOnItemClickListener(this);
        mTabContainer.setData(mTabDataList, mSelectedPosition);
        mTabContainer.onPageSelected(mSelectedPosition);
    }

    @Override
    public void onBannerConfigSuccess(BannerBlock blocks) {
        if (mHomeBlock != null) {
            if (blocks.banner != null && blocks.banner.size() > 0) {
                BannerBlock bannerBlock = new BannerBlock();
                bannerBlock.banner = blocks.banner;
                mHomeBlock.banners = bannerBlock;
            }

            if (blocks.toutiao != null && blocks.toutiao.size() > 0) {
                TouTiaoBlock touTiaoBlock = new TouTiaoBlock();
                touTiaoBlock.toutiao_list = blocks.toutiao;
                mHomeBlock.toutiao = touTiaoBlock;
            }
        }
        loadData(false);
    }

    @Override
    public void onBannerConfigFail(Exception e) {
        // A failed banner request shows the error view; onErrorViewClicked restarts from the
        // banner step.
        showError(e);
    }

    @Override
    public void showContent() {
        // The top bar is made visible the first time content shows; nothing in this class hides it
        // again.
        if (rl_top_navbar.getVisibility() == View.GONE) {
            rl_top_navbar.setVisibility(View.VISIBLE);
        }
        super.showContent();
    }

    @Override
    protected void onErrorViewClicked() {
        // A retry goes back through loadData, so the banner request runs before the list reloads.
        showLoading(false);
        loadData();
    }

    @Override
    public void onSelectGender(int gender) {
        MLog.i("onSelectGender gender = " + gender);
        // Picking the gender already in use does nothing, so no reload is triggered. Any value
        // other than 1 is stored as female.
        if (sex == gender) {
            return;
        }
        if (gender == GENDER_MALE) {
            sex = GENDER_MALE;
        } else {
            sex = GENDER_FEMALE;
        }
        // The list jumps to the top before the filtered refresh, but only once the RecyclerView
        // and adapter exist.
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }
        mList.setParameter(type, sex, city);
        autoRefresh();
    }

    @Subscribe(code = EventType.SELECT_CITY_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectCityResult(final CityInfo cityInfo) {
        MLog.i("city_name = " + cityInfo.city_name);
        // The update is applied 150 ms later through mHandler; the label is set only if the view
        // has been bound.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tv_grab_city != null) {
                    tv_grab_city.setText(cityInfo.city_name);
                }
                city = cityInfo.city_name;
                if (mRecyclerView != null && mAdapter != null) {
                    mRecyclerView.scrollToPosition(0);
                }
                mList.setParameter(type, sex, city);
                autoRefresh();
            }
        }, 150);
    }

    @Override
    public void onBannerClicked(BannerInfo bannerInfo, int position) {
        MLog.i("onBannerClicked:" + bannerInfo);
        // The click is reported before routing, for every banner type, including one that then
        // goes nowhere.
        Apis.clickBanner(bannerInfo.banner_id);
        // Type 1 routes by event_type: 1 goes to a web page, 2 to a service space tagged "banner",
        // and 3 to a details page. Any other event_type, or an empty event_param, only reports the
        // click. Type 2 plays video_path when it is non-empty; any other type is ignored.
        if (bannerInfo.type == 1) {
            // 图片类
            if (TextUtils.isEmpty(bannerInfo.event_param)) {
                return;
            }
            if (bannerInfo.event_type == 1) {
                // 跳转到webview 页面
                Navigator.goToWebFragment(bannerInfo.event_param);
            } else if (bannerInfo.event_type == 2) {
                // 跳转到服务 space 页面
                Navigator.goToServiceSpaceFragment(bannerInfo.event_param, "banner");
            } else if (bannerInfo.event_type == 3) {
                // 跳转到详情页面
                Navigator.goToCarefulDetails(bannerInfo.event_param);
            }
        } else if (bannerInfo.type == 2) {
            // 视频类
            if (!TextUtils.isEmpty(bannerInfo.video_path)) {
                VideoPlayActivity.start(mContext, bannerInfo.video_path, false);
            }
        }
    }

    @Override
    public void onNavTabItemClick(View view, int position) {
        MLog.i("OnNavTabItemClick position = " + position);
        // Re-clicking the selected tab is ignored. The tab highlight is moved before the reload.
        if (mSelectedPosition == position) {
            return;
        }
        mSelectedPosition = position;

        mTabContainer.onPageSelected(mSelectedPosition);

        // Positions 0 to 2 map to the same type number. A position above 2 keeps the previous type
        // but still reloads.
        if (position == 0) {
            // 全部
            type = 0;
        } else if (position == 1) {
            // 热门
            type = 1;
        } else if (position == 2) {
            // 新人
            type = 2;
        }

        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }

        mList.setParameter(type, sex, city);
        autoRefresh();
    }

    @Override
    public void onItemClick(View view, CoachUserInfo data, int position) {
        // Passes "index" as the source, while banner clicks pass "banner".
        Navigator.goToServiceSpaceFragment(data.coach_uid, "index");
    }

    @Override
    public void onFiltrate(View view) {
        // Builds the same gender popup as the flFiltrate button but anchors it at the view passed
        // in, and also keeps it in mFiltratePopupView.
        mFiltratePopupView = new XPopup.Builder(getContext())
                .offsetY(-DensityUtil.dipToPixels(view.getContext(), 5f))
                .hasShadowBg(false)
                .atView(view)
                .asCustom(new PopupGenderFiltrateView(mContext, sex, this));
        mFiltratePopupView.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps an open popup from outliving the view it was anchored to.
        if (mFiltratePopupView != null) {
            mFiltratePopupView.dismiss();
        }
    }

    private GuideManager mGuideManager;

    @Override
    public void onDestroy() {
        // Nulling mGuideManager makes any pending guide click handler, each of which checks it, do
        // nothing.
        if (mGuideManager != null) {
            mGuideManager.dismiss();
            mGuideManager = null;
        }
        super.onDestroy();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Only an opening fragment entering and a closing fragment leaving get the card-flip
        // animators; every other transition falls back to the base class.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                Animator animator = AnimatorInflater.loadAnimator(mContext, R.animator.card_flip_left_in);
                animator.setTarget(this);
                return animator;
            }
        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
            if (!enter) {
                Animator animator =
                        AnimatorInflater.loadAnimator(mContext, R.animator.card_flip_right_out);
                animator.setTarget(this);
                return animator;
            }
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public void resetInstanceState() {
        // Only delegates; this class resets no state of its own.
        super.resetInstanceState();
    }

    private void showGuide() {
        // Waits for the first layout pass so tv_grab_city has its on-screen position, then removes
        // the listener right away so the guide is built only once.
        tv_grab_city.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_grab_city.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ImageView toastImageView = new ImageView(mContext);
                toastImageView.setId(View.generateViewId());
                toastImageView.setImageResource(R.drawable.shouye_dingwei);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                toastImageView.setLayoutParams(layoutParams);
                mGuideManager = new GuideManager(mContext);
                // Step one highlights the city mask in an oval with a hint image placed against
                // tv_grab_city. Touches outside do not cancel it. Its click clears the step and
                // moves to showNextGuideOne for a female user who is not a servicer, otherwise
                // straight to showNextGuideTwo.
                mGuideManager.highlightViewInOval(v_grab_city_mask)
                        .addViewRelativeTo(toastImageView, tv_grab_city,
                                8,
                                DensityUtil.dip2px(mContext, 10f),
                                DensityUtil.dip2px(mContext, 40f))
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mGuideManager != null) {
                                    mGuideManager.clear();
                                    if (AppConfig.sex.get() == GENDER_FEMALE && !UserManager.get().isServicer()) {
                                        showNextGuideOne();
                                    } else {
                                        showNextGuideTwo();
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

    private void showNextGuideOne() {
        ImageView toastImageView = new ImageView(mContext);
        toastImageView.setId(View.generateViewId());
        toastImageView.setImageResource(R.drawable.shouye_jiarufuwu);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toastImageView.setLayoutParams(layoutParams);
        // Reuses the GuideManager that showGuide already showed, so show is not called again. It
        // highlights the add-service mask as a rectangle and continues to showNextGuideTwo.
        mGuideManager.highlightViewInRect(v_add_service_mask);
        mGuideManager.addViewRelativeTo(toastImageView, v_add_service_mask,
                72,
                0,
                DensityUtil.dip2px(mContext, 5f));
        mGuideManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGuideManager != null) {
                    mGuideManager.clear();
                    showNextGuideTwo();
                }
            }
        });
    }

    private void showNextGuideTwo() {
        // Without an adapter nothing new is added, so the guide stays on the cleared previous
        // step.
        if (mHomeListAdapter != null) {
            ImageView toastImageView = new ImageView(mContext);
            toastImageView.setId(View.generateViewId());
            toastImageView.setImageResource(R.drawable.shouye_yonghutouxiang);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            toastImageView.setLayoutParams(layoutParams);
            // Highlights the avatar view that the adapter returns from getSdvAvatar, in a circle.
            mGuideManager.highlightViewInCircle(mHomeListAdapter.getSdvAvatar());
            mGuideManager.addViewRelativeTo(toastImageView, mHomeListAdapter.getSdvAvatar(),
                    4,
                    DensityUtil.dip2px(mContext, -20f),
                    DensityUtil.dip2px(mContext, 10f));
            mGuideManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last click posts OBSERVABLE_SHOW_NEW_USER_GUIDE with an empty Bundle and
                    // then dismisses the guide.
                    RxBus.get().post(EventType.OBSERVABLE_SHOW_NEW_USER_GUIDE, new Bundle());
                    if (mGuideManager != null) {
                        mGuideManager.dismiss();
                    }
                }
            });
        }
    }
}
